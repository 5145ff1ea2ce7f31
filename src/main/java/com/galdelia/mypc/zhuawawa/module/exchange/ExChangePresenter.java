/*
 * Presenter for an exchange screen: it fetches two lists from the server and hands each to its
 * view with a numeric flag. Each request runs on the RxJava io scheduler, delivers on the Android
 * main thread and is bound through the view's bindAutoDispose converter. A reply with code 200
 * goes through doSetAdapter, which forwards the data and hides loading. Any other code, or a
 * thrown error, goes through doShowNetError, which turns the message into display text and also
 * hides loading. doRefresh only shows the loading state and starts no request.
 */
package com.galdelia.mypc.zhuawawa.module.exchange;

import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.RetrofitFactory;
import com.galdelia.mypc.zhuawawa.base.base.BaseApplication;
import com.galdelia.mypc.zhuawawa.bean.treasure.AddressListBean;
import com.galdelia.mypc.zhuawawa.bean.treasure.ExChangeRecord2Bean;
import com.galdelia.mypc.zhuawawa.common.Constants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ExChangePresenter implements IExchangeModule.Presenter {

    IExchangeModule.View mView;

    public ExChangePresenter(IExchangeModule.View view) {
        this.mView = view;
    }

    @Override
    public void doLoadData(String... strings) {
        // Only strings[0] is read, and it must be JSON text sent as the request body. Calling with
        // no arguments throws ArrayIndexOutOfBoundsException here, before any request starts.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strings[0]);
        RetrofitFactory.getInstance()
                .getIWaLeService()
                .getExchangeSuccessList(Constants.TOKEN, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe((ExChangeRecord2Bean exChangeRecord2Bean) -> {
                    // On success, flag 70 marks this result for the view's onSetData, and the
                    // server desc goes in the third slot.
                    if (exChangeRecord2Bean.getCode() != 200) doShowNetError(exChangeRecord2Bean.getDesc());
                    else doSetAdapter(70, exChangeRecord2Bean.getData().getList(), exChangeRecord2Bean.getDesc());
                }, throwable -> {
                    doShowNetError(throwable.getMessage());
                });
    }

    @Override
    public void doGetAddressList(String... strings) {
        // The varargs are ignored; only the token constant is sent. A successful result is
        // reported with flag 80 and the whole data list.
        RetrofitFactory.getInstance()
                .getIWaLeService()
                .getAddressList(Constants.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe((AddressListBean addressListBean) -> {
                    if (addressListBean.getCode() != 200) doShowNetError(addressListBean.getDesc());
                    else doSetAdapter(80, addressListBean.getData(), addressListBean.getDesc());
                }, throwable -> {
                    doShowNetError(throwable.getMessage());
                });
    }

    @Override
    public void doSetAdapter(int flag, List<?> data, String hasTreasureLimit) {
        // Loading is hidden after the data is set, so the loading state shown by doRefresh ends on
        // the success path.
        mView.onSetData(flag, data, hasTreasureLimit);
        mView.onHideLoading();
    }

    @Override
    public void doLoadMoreData(String url) {

    }

    @Override
    public void doRefresh(String... strings) {
        mView.onShowLoading();
    }

    @Override
    public void doShowNoMore() {

    }

    @Override
    public void doShowNetError(String message) {
        // A missing message, or one starting with "Failed", is replaced by a fixed server-error
        // text before the host check below.
        if (message == null || message.startsWith("Failed")) {
            message = "服务器内部异常";
        }
        // For example, "Unable to resolve host ..." becomes the check_network_link string
        // resource. "Failed to connect" is first replaced by the server-error text, which does not
        // match the host prefix, so it is shown as is.
        String errorMsg = message.startsWith("Unable to resolve host") ? BaseApplication
                .getInstance().getString(R.string.check_network_link) : message;
        mView.onShowNetError(errorMsg);
        // The error path hides loading too, so both outcomes of a request end the loading state.
        mView.onHideLoading();
    }
}
