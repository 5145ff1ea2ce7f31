/*
 * Handles three user-service calls: a token login, a token refresh and a share-income post, each
 * run on an IO thread with the reply handled on the main thread. A successful login writes the
 * token and uid into both the static Constants fields and ClientConfig storage, and saves the
 * whole reply as JSON. The refresh reads the stored ClientConfig token and then updates both
 * copies. The share-income call sends Constants.TOKEN, so a token must be set first. Each success
 * stores a result code in API_NUM and passes it to the view through doSetData; a non-200 code or a
 * thrown error goes to the view's onShowNetError.
 */
package com.galdelia.mypc.zhuawawa.module.user;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galdelia.mypc.zhuawawa.base.RetrofitFactory;
import com.galdelia.mypc.zhuawawa.bean.other.LoginBean;
import com.galdelia.mypc.zhuawawa.bean.other.TokenBean;
import com.galdelia.mypc.zhuawawa.common.ClientConfig;
import com.galdelia.mypc.zhuawawa.common.Constants;
import com.galdelia.mypc.zhuawawa.utils.SharedPreferences;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WxPresenter implements IWxModule.Presenter  {

    IWxModule.View mView;
    private static final String TAG = "WxPresenter";
    /**
     * Static, so its last value is shared by every WxPresenter; each success handler assigns it
     * just before calling doSetData, where it is read only as the argument.
     */
    private static int API_NUM;

    public WxPresenter(IWxModule.View view) {
        mView = view;
    }

    @Override
    public void doGetToken(String... params) {
        // params[0] is the JSON login body; with no arguments this throws before any request is
        // made.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), params[0]);

        RetrofitFactory.getInstance().getIUserService().getToken(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<LoginBean>() {
                    @Override
                    public void accept(LoginBean daoShuaBean) throws Exception {
                        if (daoShuaBean.getCode() != 200) {
                            doShowNetError(daoShuaBean.getDesc());
                        } else {
                            API_NUM = 33;
                            // 获取token后存储数据
                            ClientConfig.setValue(ClientConfig.ISLOGIN, true);
                            // Constants holds the in-memory copy that later requests such as
                            // doShareIncome send, while ClientConfig keeps the same values stored
                            // for doGetRefreshToken to read.
                            Constants.TOKEN = daoShuaBean.getData().getToken();
                            Constants.UID = daoShuaBean.getData().getUser().getUid();
                            ClientConfig.setValue(ClientConfig.USER_ID, Constants.UID);
                            ClientConfig.setValue(ClientConfig.USER_TOKEN, Constants.TOKEN);
                            // Kept as the phone login keeps it (HttpClient.login); the red packet screens read it.
                            SharedPreferences.getInstance().putString("login", new Gson().toJson(daoShuaBean));
                            doSetData(API_NUM, daoShuaBean.getDesc());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        doShowNetError(throwable.getMessage());
                    }
                });
    }

    @Override
    public void doGetRefreshToken(String... params) {
        // The token sent here comes from ClientConfig storage, not Constants.TOKEN, so it is
        // whatever token was last saved there, for example by doGetToken or an earlier refresh.
        RetrofitFactory.getInstance().getIUserService().getRefreshToken(ClientConfig.getString(ClientConfig.USER_TOKEN))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<TokenBean>() {
                    @Override
                    public void accept(TokenBean tokenBean) throws Exception {
                        if (tokenBean.getCode() != 200) {
                            doShowNetError(tokenBean.getDesc());
                        } else {
                            API_NUM = 34;
                            // Only the token is replaced; UID and ISLOGIN keep the values set at
                            // login.
                            Constants.TOKEN = tokenBean.getData().getToken();
                            ClientConfig.setValue(ClientConfig.USER_TOKEN, Constants.TOKEN);
                            doSetData(API_NUM, tokenBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        doShowNetError(throwable.getMessage());
                    }
                });
    }

    @Override
    public void doShareIncome(String... params) {
        // params[0] is the JSON body; Constants.TOKEN is sent as it stands, so it must already
        // hold a token, for example from doGetToken.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), params[0]);

        RetrofitFactory.getInstance().getIUserService().getShareIncome(Constants.TOKEN, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        int code = jsonObject.get("code").getAsInt();
                        String desc = jsonObject.get("desc").getAsString();
                        if (code != 200) {
                            doShowNetError(desc);
                        } else {
                            API_NUM = 36;
                            doSetData(API_NUM, desc);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        doShowNetError(throwable.getMessage());
                    }
                });
    }

    @Override
    public void doSetData(int what, String uid) {
        // Unlike the mail presenter, this passes the result on without changing the loading
        // indicator.
        mView.onSetData(what, uid);
    }

    @Override
    public void doRefresh(String... params) {

    }

    @Override
    public void doShowNetError(String msg) {
        mView.onShowNetError(msg);
    }

}
