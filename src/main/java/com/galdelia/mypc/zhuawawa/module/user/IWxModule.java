/*
 * Pairs a user view and presenter: the presenter fetches a login token, refreshes it or posts a
 * share-income request, and reports each outcome to onSetData tagged by an int.
 */
package com.galdelia.mypc.zhuawawa.module.user;

import com.galdelia.mypc.zhuawawa.base.base.IBasePresenter;
import com.galdelia.mypc.zhuawawa.base.base.IBaseView;

public interface IWxModule {

    interface Presenter extends IBasePresenter {

        void doSetData(int what, String uid);

        void doGetToken(String... params);

        void doGetRefreshToken(String... params);
        void doShareIncome(String... params);
    }

    interface View extends IBaseView<Presenter> {

        void onSetData(int what, String uid);

        void onLoadData(int what);
    }
}
