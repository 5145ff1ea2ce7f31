/*
 * Defines how the treasure screen and its presenter talk: the presenter takes varargs JSON request
 * strings and answers through flag-tagged onSetData, doShowNoMore when paging ends, and the base
 * view's loading and error callbacks.
 */
package com.galdelia.mypc.zhuawawa.module.digtreasure;

import com.galdelia.mypc.zhuawawa.base.base.IBasePresenter;
import com.galdelia.mypc.zhuawawa.base.base.IBaseView;

import java.util.List;

public interface IDigTreasureModule {
    interface View extends IBaseView<Presenter> {
        void onSetData(int flag, List<?> list, String des);

        void onLoadData();

        void doShowNoMore();
    }

    interface Presenter extends IBasePresenter {
        void doGetDigTreasureNotes(String... jsonstr);

        void doGetTreasureProductList(String... jsonstr);

        void doGetAllData(String... jsonstr);

        void doExchangePrize(String... jsonstr);

        void doGetPrizeDetail(String... jsonstr);

        void doGetHelpDigRecordList(String... jsonstr);

        void doGetHelpDigData(String... jsonstr);

        void doSetData(int flag, List<?> list, String des);

        void doShowNoMore();

        /**
         * Requests the next award page, using the count of awards already held as the offset.
         */
        void doLoadMoreData();
    }
}
