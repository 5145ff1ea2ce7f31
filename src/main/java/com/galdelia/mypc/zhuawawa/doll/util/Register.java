/*
 * Each method registers one or two item classes on the caller's MultiTypeAdapter, pairing each
 * class with the binder that draws it. The adapter then picks a binder by the class of each item
 * in its list. An item whose class has no registered binder cannot be shown, so call the matching
 * method before filling the adapter. Each binder is built with the same adapter it is registered
 * on.
 */
package com.galdelia.mypc.zhuawawa.doll.util;

import android.support.annotation.NonNull;

import com.galdelia.mypc.zhuawawa.doll.bean.DaRenBoardBean;
import com.galdelia.mypc.zhuawawa.doll.bean.DollBean;
import com.galdelia.mypc.zhuawawa.doll.bean.GrabRecordBean;
import com.galdelia.mypc.zhuawawa.doll.bean.RoomListBean;
import com.galdelia.mypc.zhuawawa.doll.bean.VipLevelBean;
import com.galdelia.mypc.zhuawawa.doll.provider.CatchRecordProvider;
import com.galdelia.mypc.zhuawawa.doll.provider.DaRenBoardProvider;
import com.galdelia.mypc.zhuawawa.doll.provider.DollProvider;
import com.galdelia.mypc.zhuawawa.doll.provider.PrivilegeProvider;
import com.galdelia.mypc.zhuawawa.doll.provider.RoomProvider;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Static helpers that register the doll item classes and their binders on a MultiTypeAdapter.
 */
public class Register {

    /**
     * 娃娃机房间列表 (rooms of the home page; DollBean tiles of DollMainActivity)
     */
    public static void registerDollListItem(@NonNull MultiTypeAdapter multiTypeAdapter) {
        // This ListBean is also the element type of DollRoomInfo's room_list, so both room replies
        // render through RoomProvider.
        multiTypeAdapter.register(RoomListBean.DataBean.ListBean.class, new RoomProvider(multiTypeAdapter));
        multiTypeAdapter.register(DollBean.class, new DollProvider(multiTypeAdapter));
    }

    /**
     * VIP权限列表
     */
    public static void registerPrivilegeListItem(@NonNull MultiTypeAdapter multiTypeAdapter) {
        multiTypeAdapter.register(VipLevelBean.DataBean.PermissionsBean.class, new PrivilegeProvider(multiTypeAdapter));
    }

    /**
     * 抓中记录
     */
    public static void registerGrabRecordListItem(@NonNull MultiTypeAdapter multiTypeAdapter) {
        multiTypeAdapter.register(GrabRecordBean.DataBean.ListBean.class, new CatchRecordProvider(multiTypeAdapter));
    }

    /**
     * 达人榜
     */
    public static void registerDaRenListItem(@NonNull MultiTypeAdapter multiTypeAdapter) {
        // The DataBean itself is the row type, since the board's data is the list of these beans.
        multiTypeAdapter.register(DaRenBoardBean.DataBean.class, new DaRenBoardProvider(multiTypeAdapter));
    }
}
