/*
 * Contract between the exchange view and its presenter. The view adds an error setter and a load
 * trigger to the base list view, and the presenter adds the two loads plus doSetAdapter, whose
 * flag reaches the view's onSetData.
 */
package com.galdelia.mypc.zhuawawa.module.exchange;

import com.galdelia.mypc.zhuawawa.base.base.IBaseListView;
import com.galdelia.mypc.zhuawawa.base.base.IBasePresenter;

import java.util.List;

public interface IExchangeModule {

    interface View extends IBaseListView<Presenter>{
        void onSetNetError(String message);

        void onLoadData();
    }

    interface Presenter extends IBasePresenter {
        void doLoadData(String... strings);

        void doGetAddressList(String... strings);

        void doSetAdapter(int flag,List<?> data,String hasTreasureLimit);

        void doLoadMoreData(String url);

        void doShowNoMore();
    }
}
