/*
 * Sends address list, add, modify and delete requests through the shared Retrofit service, each
 * authorised with Constants.TOKEN, running the call on the io scheduler and handling the reply on
 * the Android main thread. Each success is forwarded to the view through doSetData with its own
 * flag (80 list, 81 add, 83 modify, 82 delete), so one onSetData callback can tell the results
 * apart. A non-200 code or a stream error goes to doShowNetError instead. The view must be set
 * before any request, because its bindAutoDispose scopes every subscription.
 */
package com.galdelia.mypc.zhuawawa.module.address;

import com.google.gson.JsonObject;
import com.galdelia.mypc.zhuawawa.base.RetrofitFactory;
import com.galdelia.mypc.zhuawawa.bean.treasure.AddressBean;
import com.galdelia.mypc.zhuawawa.bean.treasure.AddressListBean;
import com.galdelia.mypc.zhuawawa.common.Constants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddressPresenter implements IAddresssModule.Presenter {
    /**
     * Set once by the constructor; both the auto-dispose scope and every result callback go
     * through it.
     */
    IAddresssModule.View mView;

    public AddressPresenter(IAddresssModule.View view) {
        mView = view;
    }

    /**
     * 获取地址列表
     *
     * @param jsonstr
     */
    @Override
    public void doGetAddressList(String... jsonstr) {
        // The varargs argument is ignored here; only the token decides whose addresses come back.
        // as(mView.bindAutoDispose()) ties the subscription to the scope the view supplies, so
        // replies that arrive after that scope ends are not delivered.
        RetrofitFactory.getInstance()
                .getIWaLeService()
                .getAddressList(Constants.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<AddressListBean>() {
                    @Override
                    public void accept(AddressListBean addressListBean) throws Exception {
                        // Any code other than 200 counts as failure, and its desc goes to the
                        // error path instead of data.
                        if (addressListBean.getCode() != 200) {
                            doShowNetError(addressListBean.getDesc());
                        } else {
                            // The list is passed on as received under flag 80, without copying or
                            // filtering.
                            doSetData(80, addressListBean.getData(), addressListBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        doShowNetError(throwable.getMessage());
                    }
                });
    }

    /**
     * 添加地址
     *
     * @param jsonstr
     */
    @Override
    public void doAddAddress(String... jsonstr) {
        // jsonstr[0] must hold the complete JSON request body; calling with no arguments throws
        // ArrayIndexOutOfBoundsException before any request is made.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonstr[0]);
        RetrofitFactory.getInstance()
                .getIWaLeService()
                .addAddress(Constants.TOKEN, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<AddressBean>() {
                    @Override
                    public void accept(AddressBean addressBean) throws Exception {
                        if (addressBean.getCode() != 200) {
                            doShowNetError(addressBean.getDesc());
                        } else {
                            // The single added address is wrapped in a one-element list because
                            // onSetData only takes lists, so the view finds it at index 0 for flag
                            // 81.
                            List<Object> datalist = new ArrayList<>();
                            datalist.add(addressBean.getData());
                            doSetData(81, datalist, addressBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        doShowNetError(throwable.getMessage());
                    }
                });

    }

    /**
     * 修改地址
     *
     * @param jsonstr
     */
    @Override
    public void doModifyAddress(String... jsonstr) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonstr[0]);
        RetrofitFactory.getInstance()
                .getIWaLeService()
                .modifyAddress(Constants.TOKEN, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // The reply is read as a raw JsonObject; a missing code or desc field
                        // makes get return null and the following getAs call throw inside accept.
                        int code = jsonObject.get("code").getAsInt();
                        String message = jsonObject.get("desc").getAsString();
                        if (code != 200) {
                            doShowNetError(message);
                        } else {
                            // A modify returns no payload, so the list is null and only flag 83
                            // and the message reach the view.
                            doSetData(83, null, message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        doShowNetError(throwable.getMessage());
                    }
                });
    }

    /**
     * 删除地址
     *
     * @param jsonstr
     */
    @Override
    public void doDeleteAddress(String... jsonstr) {
        // Same body rule as doAddAddress: jsonstr[0] is sent as the JSON body exactly as given.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonstr[0]);
        RetrofitFactory.getInstance()
                .getIWaLeService()
                .deteleAddress(Constants.TOKEN, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        int code = jsonObject.get("code").getAsInt();
                        String message = jsonObject.get("desc").getAsString();
                        if (code != 200) {
                            doShowNetError(message);
                        } else {
                            // Delete success carries flag 82 with a null list.
                            doSetData(82, null, message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        doShowNetError(throwable.getMessage());
                    }
                });
    }

    /**
     * Data is handed to the view before the loading indicator is hidden, so onSetData runs while
     * loading is still shown.
     */
    @Override
    public void doSetData(int flag, List<?> lists, String message) {
        mView.onSetData(flag, lists, message);
        mView.onHideLoading();
    }

    @Override
    public void doRefresh(String... jsonstr) {
        // Only the loading indicator is shown here; this method starts no request.
        mView.onShowLoading();
    }

    @Override
    public void doShowNetError(String throwable) {

    }
}
