/*
 * Takes a phone number and an SMS code, sends them as small JSON bodies through HttpClient.login,
 * and reacts to the result codes posted back to one shared Handler. Because the code request and
 * the login request share that handler, msg.what alone decides the reaction: HANDLER_3 starts the
 * resend countdown, HANDLER_1 stores the session and opens the main screen, and HANDLER_9 and
 * HANDLER_99 only show a toast. The WeChat button only sends the auth request from here. onDestroy
 * stops the countdown.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.BaseActivity;
import com.galdelia.mypc.zhuawawa.bean.other.LoginBean;
import com.galdelia.mypc.zhuawawa.common.AppManager;
import com.galdelia.mypc.zhuawawa.common.ClientConfig;
import com.galdelia.mypc.zhuawawa.common.Constants;
import com.galdelia.mypc.zhuawawa.doll.VipFragment;
import com.galdelia.mypc.zhuawawa.http.HttpClient;
import com.galdelia.mypc.zhuawawa.http.HttpUrl;
import com.galdelia.mypc.zhuawawa.ui.UIHelper;
import com.galdelia.mypc.zhuawawa.utils.CountDownTimerUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 登录: by phone and SMS code (mobile/getcode, mobile/login), or by WeChat. The WeChat answer
 * reaches wxapi.WXEntryActivity, which logs in with its code (WXFLAG 0) and closes this screen.
 */
public class LoginphoneActivity extends BaseActivity {
    private static final String URL_GET_CODE = HttpUrl.MOBLIECODE;
    private static final String URL_LOGIN = HttpUrl.MOBILELOGIN;

    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.phone_num)
    EditText phoneNum;
    @BindView(R.id.ver_code)
    EditText verCode;
    @BindView(R.id.huoqu)
    TextView huoqu;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.weixin_login)
    TextView weixinLogin;

    /**
     * Created in processLogic over the huoqu view and started only when HttpClient reports the
     * code as sent.
     */
    private CountDownTimerUtils mCountDownTimerUtils;

    /**
     * HttpClient.login calls handleMessage on its worker thread, so the views are touched on the UI
     * thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Any what other than these four is ignored and the screen stays as it is.
                    switch (msg.what) {
                        case HttpClient.HANDLER_3://验证码已发送
                            UIHelper.ToastMessage(LoginphoneActivity.this, "发送成功");
                            // The countdown starts only after the send is confirmed, so a failed
                            // request does not start it.
                            mCountDownTimerUtils.start();
                            break;
                        case HttpClient.HANDLER_1://登录成功
                            // msg.obj is cast without a check, so a HANDLER_1 message must carry a
                            // LoginBean.
                            onLogin((LoginBean) msg.obj);
                            break;
                        case HttpClient.HANDLER_9:
                            UIHelper.ToastMessage(LoginphoneActivity.this, "手机号或验证码错误");
                            break;
                        case HttpClient.HANDLER_99:
                            UIHelper.ToastMessage(LoginphoneActivity.this, "服务器繁忙");
                            break;
                    }
                }
            });
        }
    };

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_loginphone);
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        textHeadTitle.setText("登录");
        // 60000 ms in total with 1000 ms ticks, driving the huoqu view: a 60-second countdown in
        // 60 steps.
        mCountDownTimerUtils = new CountDownTimerUtils(huoqu, 60000, 1000);
    }

    @Override
    protected void onDestroy() {
        // Cancelled here so the countdown does not keep ticking on a view of a finished screen.
        mCountDownTimerUtils.cancel();
        super.onDestroy();
    }

    @Override
    protected void setListener() {
    }

    @OnClick({R.id.huoqu, R.id.login, R.id.weixin_login})
    public void onViewClicked(View view) {
        // Read once for all three buttons; the WeChat branch does not use it.
        String tel = phoneNum.getText().toString().trim();
        switch (view.getId()) {
            case R.id.huoqu:
                // A bad number stops before any network call; break leaves the switch right after
                // the toast.
                if (!isPhoneNumber(tel)) {
                    UIHelper.ToastMessage(this, "请输入正确的手机号");
                    break;
                }
                // Body {"tel":"..."}; the LinkedHashMap keeps the keys in insertion order in the
                // JSON.
                Map<String, Object> codeMap = new LinkedHashMap<>();
                codeMap.put("tel", tel);
                HttpClient.getInstance().login(handler, URL_GET_CODE, new Gson().toJson(codeMap));
                break;
            case R.id.login:
                if (!isPhoneNumber(tel)) {
                    UIHelper.ToastMessage(this, "请输入正确的手机号");
                    break;
                }
                // Only emptiness is checked locally; whether the code is right is decided by the
                // server.
                if (TextUtils.isEmpty(verCode.getText().toString().trim())) {
                    UIHelper.ToastMessage(this, "请输入验证码");
                    break;
                }
                // Body {"tel":...,"code":...}, with the code trimmed like the number.
                Map<String, Object> loginMap = new LinkedHashMap<>();
                loginMap.put("tel", tel);
                loginMap.put("code", verCode.getText().toString().trim());
                HttpClient.getInstance().login(handler, URL_LOGIN, new Gson().toJson(loginMap));
                break;
            case R.id.weixin_login:
                IWXAPI api = WXAPIFactory.createWXAPI(this, VipFragment.WXAPP_ID, true);
                // Without the WeChat app the auth request cannot be answered, so the branch ends
                // with a toast.
                if (!api.isWXAppInstalled()) {
                    UIHelper.ToastMessage(this, "请先安装微信");
                    break;
                }
                // The app id is registered before the request is sent, using the same id the api
                // was created with.
                api.registerApp(VipFragment.WXAPP_ID);
                // WXEntryActivity reads flag 0 as "this answer is a login".
                Constants.WXFLAG = 0;
                SendAuth.Req req = new SendAuth.Req();
                // snsapi_userinfo asks for access to the user's profile and not only the openid;
                // state comes back unchanged with the answer.
                req.scope = "snsapi_userinfo";
                req.state = "wale_login";
                api.sendReq(req);
                break;
        }
    }

    /**
     * Stores the token and uid as WxPresenter does for a WeChat login, then opens the main screen.
     * HttpClient has already kept the token under "token" for its own requests.
     */
    private void onLogin(LoginBean bean) {
        // Constants gives the rest of the app the token and uid at once; ClientConfig also
        // receives them, with ISLOGIN set to true.
        Constants.TOKEN = bean.getData().getToken();
        Constants.UID = bean.getData().getUser().getUid();
        ClientConfig.setValue(ClientConfig.ISLOGIN, true);
        ClientConfig.setValue(ClientConfig.USER_ID, Constants.UID);
        ClientConfig.setValue(ClientConfig.USER_TOKEN, Constants.TOKEN);
        UIHelper.showMainActivity(this, "login");
        // Finished after the main screen is started, so back does not return to the login form.
        AppManager.getAppManager().finishActivity(LoginphoneActivity.class);
    }

    //手机号验证规则，同 PhonebindActivity
    public boolean isPhoneNumber(String phoneNumber) {
        // Anything that is not exactly 11 characters fails before the regex runs.
        if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() != 11)
            return false;
        // The first three digits must be 130-139, 150-153, 155-159, 180-189, 170-178, 147 or 145,
        // followed by eight digits; for example 13812345678 passes, while 15412345678 and
        // 14612345678 fail.
        String regex = "^((13[0-9])|(15[0-35-9])|(18[0-9])|(17[0-8])|(147)|(145))\\d{8}$";
        return phoneNumber.matches(regex);
    }
}
