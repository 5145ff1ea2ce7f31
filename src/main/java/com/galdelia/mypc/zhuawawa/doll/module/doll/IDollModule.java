/*
 * Pairs a view with a presenter for this package. The presenter's do* methods start requests, and
 * results come back through the view's inherited onSetData and loading callbacks and through
 * onHintInfo. Request methods take their parameters as varargs, of which DollPresenter reads at
 * most the first, a JSON string for most endpoints.
 */
package com.galdelia.mypc.zhuawawa.doll.module.doll;

import com.galdelia.mypc.zhuawawa.base.base.IBaseListView;
import com.galdelia.mypc.zhuawawa.base.base.IBasePresenter;
import com.galdelia.mypc.zhuawawa.componentservice.IAppServiceProvider;

import java.util.List;

public interface IDollModule {
    interface View extends IBaseListView<Presenter> {

        void onLoadData();

        /**
         * Receives a server response code together with its message. DollPresenter calls this
         * without hiding loading first.
         */
        void onHintInfo(int code, String msg);

    }

    interface Presenter extends IBasePresenter {

        void doLoadMoreData();

        void doSetData(int requestCode, List<?> list, String msg);

        void doRequestRoomList(String... args);

        void doRequestDollDeviceList(String... args);

        void doRequestDollDeviceInfo(String... args);

        void doRequestDollDeviceOne(String... args);

        void doGetUserInfo(IAppServiceProvider serviceProvider);

        void doRequestDollList(String... args);

        //获取奖品详情
        void doGetAwardDetail(String... args);

        void doEnterCatchDoll(String... args);

        void doStartCatchDoll(String... args);

        void doDollPollingLinks(String... args);

        void doGetChestStatus(String... args);

        void doOpenChest(String... args);

        void doSendChestHeartBeat(String... args);

        void doGetVipList(String... args);

        void doGetVipChargeParams(String... args);

        void doGetVipAward(String... args);

        void doTestApi(String... args);

        void doHintInfo(int code, String msg);

    }
}
