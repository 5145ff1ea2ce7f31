/*
 * Contract between the doll detail screen and its presenter. Besides the two methods declared
 * here, the presenter also calls onSetData, onHideLoading and bindAutoDispose, which the View
 * inherits through IBaseListView.
 */
package com.galdelia.mypc.zhuawawa.doll.module.doll.detail;

import com.galdelia.mypc.zhuawawa.base.base.IBaseListView;
import com.galdelia.mypc.zhuawawa.base.base.IBasePresenter;

import java.util.List;

public interface IDollDetailModule {
    interface View extends IBaseListView<Presenter> {
        void onLoadData();
        /**
         * requestAction carries the server's response code, not a request tag.
         */
        void onHintInfo(int requestAction, String desc);
    }

    interface Presenter extends IBasePresenter {
        void doTestApi(String... strArr);
        void doGrabRecordList(String... strArr) ;
        void doDaRenList(String... strArr) ;
        void doHintInfo(int requestAction, String desc);
        /**
         * requestAction is a Constants.RequestApiNum tag naming which request produced the data.
         */
        void doSetData(int requestAction, List<?> data, String desc);
    }
}
