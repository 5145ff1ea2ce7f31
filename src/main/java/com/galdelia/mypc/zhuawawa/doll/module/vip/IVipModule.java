/*
 * Contract between the VIP screen and its presenter. VipPresenter delivers each successful reply
 * through onSetData as a one-element list tagged 814, 815 or 816. Failures reach onHintInfo with
 * the server code.
 */
package com.galdelia.mypc.zhuawawa.doll.module.vip;

import com.galdelia.mypc.zhuawawa.base.base.IBasePresenter;
import com.galdelia.mypc.zhuawawa.base.base.IBaseView;

import java.util.List;

public interface IVipModule {
    interface View extends IBaseView<Presenter> {
        void onLoadData();

        void onHintInfo(int requestAction, String desc);

        /**
         * The element type depends on the tag: the whole VipLevelBean for 814,
         * WeChatPayBean.DataBean for 815 and VipAwardBean.DataBean for 816.
         */
        void onSetData(int requestAction, List<?> data, String desc);
    }
    interface Presenter extends IBasePresenter {

        void doGetVipList(String... strArr);
        void doGetVipChargeParams(String... strArr);
        void doGetVipAward(String... strArr);
        void doTestApi(String... strArr);
        void doHintInfo(int requestAction, String desc);
        void doSetData(int requestAction, List<?> data, String desc);
    }
}
