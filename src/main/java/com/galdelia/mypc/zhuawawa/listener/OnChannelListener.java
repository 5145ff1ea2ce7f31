/*
 * Declares three callbacks, each reporting a move as a start position and an end position.
 */
package com.galdelia.mypc.zhuawawa.listener;

public interface OnChannelListener {
    /**
     * 移动到我的频道
     */
    void onMoveToMyChannel(int starPos, int endPos);

    /**
     * 移动到其他频道
     */
    void onMoveToOtherChannel(int starPos, int endPos);

    /**
     * 拖拽结束后移动到目的位置
     */
    void onItemMove(int starPos, int endPos);
}
