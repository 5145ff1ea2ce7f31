/*
 * Loads the VIP level list, the charge parameters and the VIP award, and passes each reply to the
 * view. Each call uses Constants.TOKEN, runs on an io thread, is observed on the main thread and
 * is bound to the view's bindAutoDispose scope. Success is checked against the literal code 200.
 * The single result object is wrapped in a one-element list and tagged 814, 815 or 816 through
 * doSetData. Other codes and null data go to doHintInfo, and thrown errors go to doShowNetError.
 */
package com.galdelia.mypc.zhuawawa.doll.module.vip;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galdelia.mypc.zhuawawa.doll.base.Retrofit2Factory;
import com.galdelia.mypc.zhuawawa.doll.bean.VipAwardBean;
import com.galdelia.mypc.zhuawawa.doll.bean.VipLevelBean;
import com.galdelia.mypc.zhuawawa.doll.bean.WeChatPayBean;
import com.galdelia.mypc.zhuawawa.doll.common.Constants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VipPresenter implements IVipModule.Presenter {
    IVipModule.View mView;

    public VipPresenter(IVipModule.View view) {
        mView = view;
    }

    @Override
    public void doGetVipList(String... strArr) {
        // This request sends no body, so strArr is ignored.
        Retrofit2Factory.getInstance().getIVipService().getVipChargeList(Constants.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose()).subscribe(new Consumer<VipLevelBean>() {
            @Override
            public void accept(VipLevelBean result) throws Exception {
                // The literal 200 is compared here rather than a Constants value.
                if (result.getCode() != 200) {
                    doHintInfo(result.getCode(),result.getDesc());
                    return;
                }
                if (result.getData() != null) {
                    // The whole response bean is wrapped, not its data, so the view must call
                    // getData() on the element itself.
                    List<VipLevelBean> dataList = new ArrayList<>();
                    dataList.add(result);
                    doSetData(814,dataList,result.getDesc());
                } else {
                    doHintInfo(result.getCode(),result.getDesc());
                }
            }
        },new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                doShowNetError(throwable.getMessage());
            }
        });
    }

    @Override
    public void doGetVipChargeParams(String... strArr) {
        // strArr[0] is required here, as in doTestApi; an empty call throws
        // ArrayIndexOutOfBoundsException before the request is made.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                strArr[0]);

        Retrofit2Factory.getInstance().getIVipService().getVipChargeParams(Constants.TOKEN,requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose()).subscribe(new Consumer<WeChatPayBean>() {
            @Override
            public void accept(WeChatPayBean result) throws Exception {
                if (result.getCode() != 200) {
                    doHintInfo(result.getCode(),result.getDesc());
                    return;
                }
                if (result.getData() != null) {
                    // Only the inner DataBean is wrapped, tagged 815.
                    List<WeChatPayBean.DataBean> dataList = new ArrayList<>();
                    dataList.add(result.getData());
                    doSetData(815,dataList,result.getDesc());
                } else {
                    doHintInfo(result.getCode(),result.getDesc());
                }
            }
        },new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                doShowNetError(throwable.getMessage());
            }
        });
    }

    @Override
    public void doGetVipAward(String... strArr) {
        Retrofit2Factory.getInstance().getIVipService().getVipAward(Constants.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose()).subscribe(new Consumer<JsonObject>() {
            @Override
            public void accept(JsonObject jsonObject) throws Exception {
                // The reply is read as a raw JsonObject. If the code or desc field is missing, get
                // returns null and the resulting NullPointerException is routed by RxJava to the
                // error consumer below, which only hides loading.
                int code = jsonObject.get("code").getAsInt();
                String desc = jsonObject.get("desc").getAsString();

                if (code!=200) {
                    doHintInfo(code,desc);
                } else {
                    // Data is parsed only after a 200 code. If there is no data field, get returns
                    // null and Gson's fromJson returns null for it, so the hint branch runs.
                    VipAwardBean.DataBean data = new Gson().fromJson(jsonObject.get("data"),
                            VipAwardBean.DataBean.class);
                    if (data!=null) {
                        List<VipAwardBean.DataBean> dataBeanList = new ArrayList<>();
                        dataBeanList.add(data);
                        doSetData(816,dataBeanList,desc);
                    } else {
                        doHintInfo(code,desc);
                    }
                }
            }
        },new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                doShowNetError(throwable.getMessage());
            }
        });
    }

    @Override
    public void doSetData(int requestAction, List<?> data, String desc) {
        // Unlike the detail presenter, this does not hide loading before handing the data on.
        mView.onSetData(requestAction,data,desc);
    }

    @Override
    public void doRefresh(String... strArr) {

    }

    @Override
    public void doTestApi(String... strArr) {
        // The response and any error are both discarded.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                strArr[0]);

        Retrofit2Factory.getInstance().getIVipService().testApi(Constants.TOKEN,requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose()).subscribe(new Consumer<JsonObject>() {
            @Override
            public void accept(JsonObject jsonObject) throws Exception {

            }
        },new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    @Override
    public void doHintInfo(int requestAction, String desc) {
        mView.onHintInfo(requestAction,desc);
    }

    @Override
    public void doShowNetError(String desc) {
        // desc is ignored; the only effect is hiding the loading indicator.
        mView.onHideLoading();
    }
}
