/*
 * Declares the contract between the address screen and its presenter: the presenter issues
 * requests from varargs JSON strings and reports results back through a flag-tagged onSetData.
 */
package com.galdelia.mypc.zhuawawa.module.address;

import com.galdelia.mypc.zhuawawa.base.base.IBasePresenter;
import com.galdelia.mypc.zhuawawa.base.base.IBaseView;

import java.util.List;

public interface IAddresssModule {
    interface View extends IBaseView<Presenter> {
        /**
         * One callback serves every operation; the flag tells which result the list and message
         * belong to.
         */
        void onSetData(int falg, List<?> list, String des);
    }

    interface Presenter extends IBasePresenter {
        void doGetAddressList(String... jsonstr);

        void doAddAddress(String... jsonstr);

        void doModifyAddress(String... jsonstr);

        void doDeleteAddress(String... jsonstr);

        void doSetData(int falg, List<?> list, String des);
    }
}
