/*
 * Presenter contract: refresh with variable string parameters, and report a network error by type.
 */
package com.galdelia.mypc.zhuawawa.base.base;

public interface IBasePresenter {
    void doRefresh(String... params);

    /**
     * 显示网络异常
     */
    void doShowNetError(String type);
}
