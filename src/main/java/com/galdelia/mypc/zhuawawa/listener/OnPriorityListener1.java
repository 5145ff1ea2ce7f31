package com.galdelia.mypc.zhuawawa.listener;

/**
 * Same callback as OnPriorityListener, but the priority is passed as an int instead of a boolean.
 */
public interface OnPriorityListener1 {
    /**
     * 刷新优先级相关的界面
     */
    void refreshPriorityUI(int priority);
}
