/*
 * Contract between the team views and GroupListPresenter. The view adds an error callback, a load
 * trigger and operateRxBus to the base list view. The presenter declares one method per team
 * request plus doSetData, whose results reach the view's onSetData with a numeric code. Methods
 * the presenter calls on the view but that are not declared here, such as onSetData and
 * bindAutoDispose, are inherited from IBaseListView.
 */
package com.galdelia.mypc.zhuawawa.module.group;

import com.galdelia.mypc.zhuawawa.base.base.IBaseListView;
import com.galdelia.mypc.zhuawawa.base.base.IBasePresenter;

import java.util.ArrayList;

public interface IGroupModule {

    interface View extends IBaseListView<Presenter> {
        void onErrorMessage(String message);

        void onLoadData();

        void operateRxBus();
    }

    interface Presenter extends IBasePresenter {
        void doLoadData(String... strings);

        /**
         * doSetData takes no code, so an implementation has to supply it from its own state, as
         * GroupListPresenter does through API_NUM.
         */
        void doSetData(ArrayList<?> data, String hasTreasureLimit);

        void doLoadMoreData();

        void doShowNoMore();

        void doGetConfig(String... strings);

        void doAddGroup(String... strings);

        void doGroupInfoById(String... strings);

        void doUpdateGroup(String... strings);

        void doDeleteGroup(String... strings);

        void doGroupListAll(String... strings);

        void doGetArticleList(String... strings);

        void doGetGroupHomePageInfo(String... strings);

        void doGetYesterdayEarns(String... strings);

        void doGetHistoricalIncome(String... strings);

        /**
         * Expects three string arguments, unlike the two-argument income calls it combines.
         */
        void doGetIncomeRecord(String... strings);
    }
}
