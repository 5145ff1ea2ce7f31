/*
 * Receives WeChat SDK callbacks and turns successful ones into server requests through an
 * IWxModule presenter. onResp reads the global Constants.WXFLAG to pick a path: flag 0 stores the
 * auth code and loads with key 33, flags 1 and 2 load with key 36, and any other flag or any
 * failed response just closes the activity. onLoadData builds a JSON body with Gson and calls the
 * presenter, while onSetData handles results keyed by the same 33/36 values by navigating or
 * showing a reward dialog and then finishing. A hand-driven LifecycleRegistry makes the activity a
 * LifecycleOwner so AutoDispose can end streams at ON_DESTROY.
 */
package com.galdelia.mypc.zhuawawa.wxapi;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.socialize.weixin.view.WXCallbackActivity;
import com.galdelia.mypc.zhuawawa.base.utils.RxBus;
import com.galdelia.mypc.zhuawawa.common.AppManager;
import com.galdelia.mypc.zhuawawa.common.Constants;
import com.galdelia.mypc.zhuawawa.module.user.IWxModule;
import com.galdelia.mypc.zhuawawa.module.user.WxPresenter;
import com.galdelia.mypc.zhuawawa.ui.UIHelper;
import com.galdelia.mypc.zhuawawa.ui.activity.login.LoginphoneActivity;
import com.galdelia.mypc.zhuawawa.ui.dialog.Dialog3;

import java.util.LinkedHashMap;

public class WXEntryActivity extends WXCallbackActivity implements IWxModule.View, LifecycleOwner {
    /**
     * Authorization code from the last successful SendAuth response, read when onLoadData builds
     * the key-33 body.
     */
    private String wx_code;
    /**
     * Advanced by hand in onCreate and onDestroy; getLifecycle returns it and bindAutoDispose
     * observes it.
     */
    private LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);
    IWxModule.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onDestroy() {
        // Dispatching ON_DESTROY before the superclass teardown lets AutoDispose-bound streams end
        // first.
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == 0) {
            switch (Constants.WXFLAG) {
                case 0:
                    // The cast assumes WXFLAG is 0 only when the pending request was a SendAuth
                    // login; any other response type here would throw ClassCastException.
                    SendAuth.Resp resp1 = (SendAuth.Resp) resp;
                    wx_code = resp1.code;
                    onLoadData(33);
                    break;
                case 1:
                    onLoadData(36);
                    break;
                case 2:
                    onLoadData(36);
                    break;
                case 3:
                    finish();
                    break;
                default:
                    finish();
                    break;
            }
        } else {
            finish();
        }
    }


    @Override
    public void setPresenter(IWxModule.Presenter presenter) {
        // A WxPresenter is built only when the argument is null, so onLoadData passing mPresenter
        // creates it on first use and keeps the same one afterwards.
        if (presenter == null)
            mPresenter = new WxPresenter(this);
    }

    @Override
    public <X> AutoDisposeConverter<X> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    @Override
    public void onLoadData(int definitionData) {
        setPresenter(mPresenter);
        switch (definitionData) {
            case 33:
                Gson gson = new Gson();
                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                map.put("code", wx_code);
                String json = gson.toJson(map);
                mPresenter.doGetToken(json);
                break;
            // With a negative SHARE_ARTICLE_ID the body is {"type":1}; with an id of 5 it is
            // {"type":2,"post_id":5}, and LinkedHashMap keeps the keys in that order in the JSON.
            case 36:
                //分享收益
                if (Constants.SHARE_ARTICLE_ID < 0) {
                    Gson gson1 = new Gson();
                    LinkedHashMap<String, Object> map1 = new LinkedHashMap<>();
                    map1.put("type", 1);
                    String json1 = gson1.toJson(map1);
                    mPresenter.doShareIncome(json1);
                } else {
                    Gson gson2 = new Gson();
                    LinkedHashMap<String, Object> map2 = new LinkedHashMap<>();
                    map2.put("type", 2);
                    map2.put("post_id", Constants.SHARE_ARTICLE_ID);
                    String json2 = gson2.toJson(map2);
                    mPresenter.doShareIncome(json2);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onSetData(int definitionData, String data) {
        switch (definitionData) {
            case 33:
                // A completed key-33 request opens the main activity with "login" and closes the
                // phone-login screen before this one finishes.
                UIHelper.showMainActivity(this, "login");
                AppManager.getAppManager().finishActivity(LoginphoneActivity.class);
                finish();
                break;
            case 36:

                new Dialog3(this).showDialog(0, "分享奖励", "+10");

                // Posts 98 on the RxBus so subscribers to that value receive it, then this
                // activity finishes.
                RxBus.getInstance().post(Integer.valueOf(98));
                finish();
                break;
            default:
                finish();
                break;
        }
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onShowNetError(String msg) {

    }


}
