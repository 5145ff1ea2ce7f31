/*
 * Pairs a mail view and presenter: the presenter loads a stamp count or submits a mail request and
 * hands each result to onSetData, tagged by an int.
 */
package com.galdelia.mypc.zhuawawa.module.mail;

import com.galdelia.mypc.zhuawawa.base.base.IBasePresenter;
import com.galdelia.mypc.zhuawawa.base.base.IBaseView;

public interface IMailModule
{
    interface View extends IBaseView<Presenter>
    {
        void onSetData(int what, String msg);
    }

    interface Presenter extends IBasePresenter
    {
        void doGetStampCount(String... params);

        void doApplyMail(String... params);

        void doSetData(int what, String msg);
    }
}
