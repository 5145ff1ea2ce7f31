package com.galdelia.mypc.zhuawawa.listener;

import com.chad.library.adapter.base.BaseViewHolder;

/***
 * 这个接口提供编辑状态下的拖拽事件
 */
public interface OnChannelDragListener extends OnChannelListener {
    /***
     * 拖拽开始
     */
    void onStarDrag(BaseViewHolder starViewHolder);
}
