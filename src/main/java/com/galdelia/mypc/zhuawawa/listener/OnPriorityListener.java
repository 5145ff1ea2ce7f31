package com.galdelia.mypc.zhuawawa.listener;

/**
 * Declares one callback that passes a boolean priority flag to code that refreshes the UI.
 */
public interface OnPriorityListener {
    /**
     * 刷新优先级相关的界面
     */
    void refreshPriorityUI(boolean isPriority);
}
