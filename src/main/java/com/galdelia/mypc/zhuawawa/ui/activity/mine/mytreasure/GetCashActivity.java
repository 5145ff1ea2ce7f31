/*
 * Runs the withdrawal screen. The user picks a payout channel, kept in three flags that are
 * mirrored onto radio buttons, and one of three fixed amounts, then a withdrawal request is sent
 * through HttpClient. processLogic calls init, which sets up the header and the fee text from
 * cached JSON, and then updateUi(2), which asks for user info. The handler stores the reply in
 * userInfoBean and istel. Amount buttons do nothing until userInfoBean is set. Submitting needs a
 * nonzero money and istel true; otherwise the phone-binding screen opens instead.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.mine.mytreasure;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.bean.other.HbconfigBean;
import com.galdelia.mypc.zhuawawa.componentservice.bean.UserInfoBean;
import com.galdelia.mypc.zhuawawa.http.FastJsonTools;
import com.galdelia.mypc.zhuawawa.http.HttpClient;
import com.galdelia.mypc.zhuawawa.http.HttpUrl;
import com.galdelia.mypc.zhuawawa.ui.UIHelper;
import com.galdelia.mypc.zhuawawa.utils.SharedPreferences;
import com.galdelia.mypc.zhuawawa.views.ui.swipebacklayout.SwipeBackActivity;

import java.util.LinkedHashMap;
import java.util.Map;

public class GetCashActivity extends SwipeBackActivity {


    @BindView(R.id.radiobutton1)
    RadioButton radiobutton1;
    @BindView(R.id.radiobutton2)
    RadioButton radiobutton2;
    @BindView(R.id.radiobutton3)
    RadioButton radiobutton3;

    @BindView(R.id.shouxufei)
    TextView shouxufei;     //手续费
    @BindView(R.id.balance)
    TextView balance;       //我的现金数量
    @BindView(R.id.chaochu)
    TextView chaochu;        //超出你的余额
    @BindView(R.id.zhifubao)
    LinearLayout zhifubao;    //支付宝扩大反应区
    @BindView(R.id.wxpay)
    LinearLayout wxpay;     //微信扩大反应区
    @BindView(R.id.qqpay)
    LinearLayout qqpay;     //QQ扩大反应区
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.head_icon)
    ImageView headIcon;
    @BindView(R.id.backline)
    LinearLayout backline;
    @BindView(R.id.layout_header)
    RelativeLayout layoutHeader;
    @BindView(R.id.xinrenhb)
    TextView tixian;
    /**
     * After any channel click, exactly one of these three flags is true; init checks radiobutton1
     * from the initial true value of iszhifubao.
     */
    boolean iszhifubao = true;
    boolean iswxpay = false;
    boolean isQQpay = false;
    /**
     * Stays null until user info arrives through the handler or the updateUi(1) cache path; the
     * amount and allrecharge branches of onClick return early while it is null.
     */
    UserInfoBean userInfoBean = null;
    /**
     * Assigned only in init, and only when the cached "hbconfig" string is non-empty; otherwise it
     * stays null.
     */
    HbconfigBean hbconfigBean = null;

    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.radio3)
    RadioButton radio3;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.allrecharge)
    TextView allrecharge;

    /**
     * Message codes: HANDLER_1 carries a UserInfoBean in obj and refreshes istel. HANDLER_2 logs
     * the "提现" analytics event and fetches user info again. TIXIAN carries a String in obj that is
     * shown as a toast. Any other code is ignored. The work goes through runOnUiThread, so views
     * are touched on the main thread whichever thread delivers the message.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (msg.what) {
                        case HttpClient.HANDLER_1:
                            // The cast needs obj to be a UserInfoBean, and getData().getUser()
                            // must be non-null, or the next line throws.
                            userInfoBean = (UserInfoBean) msg.obj;
                            // TextUtils.isEmpty treats null and "" alike, so a user with no phone
                            // gets istel false.
                            if (TextUtils.isEmpty(userInfoBean.getData().getUser().getTel())) {
                                istel = false;
                            } else {
                                istel = true;
                            }
                            break;
                        case HttpClient.HANDLER_2:
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MobclickAgent.onEvent(GetCashActivity.this, "提现");
                                    HttpClient.getInstance().getInfo(handler, HttpUrl.USERINFO, "{}");
                                }
                            });
                            break;
                        case HttpClient.TIXIAN:
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    UIHelper.ToastMessage(GetCashActivity.this, (String) msg.obj);
                                }
                            });
                            break;
                    }
                }
            });
        }
    };
    /**
     * Gates the submit branch of onClick; it stays false until user info arrives, so a tap on
     * submit before the reply opens phone binding.
     */
    boolean istel = false;
    /**
     * Holds the chosen amount in whole units, with 0 meaning none has been picked; for example,
     * radio1 sets 1.5, which is sent as 150.0 after the ×100 below.
     */
    double money = 0;


    @Override
    protected void loadViewLayout() {
        // ButterKnife.bind looks views up in the current content view, so it has to come after
        // setContentView.
        setContentView(R.layout.activity_tixian);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
    }

    @Override
    protected void setListener() {
    }

    private void init() {
        textHeadTitle.setTextColor(getResources().getColor(R.color.text_color_black_7));
        layoutHeader.setBackgroundColor(getResources().getColor(R.color.white));
        textHeadTitle.setText("提现");
        radiobutton1.setChecked(iszhifubao);
        headIcon.setImageResource(R.mipmap.back_1);
        // The submit view stays unclickable until one of radio1–radio3 enables it.
        tixian.setClickable(false);
        // If no config is cached, the fee text keeps its layout value and hbconfigBean stays null.
        if (!TextUtils.isEmpty(SharedPreferences.getInstance().getString("hbconfig", ""))) {
            hbconfigBean = FastJsonTools.createJsonBean(SharedPreferences.getInstance().getString("hbconfig", ""), HbconfigBean.class);
            // With a fee rate of 5 in the config, the text reads "提现服务费5%".
            shouxufei.setText("提现服务费" + hbconfigBean.getData().getCfg().getWithdraw_fee_rate_1() + "%");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Log.i("xinxi", "onNewIntent");
        // The reply goes through the handler and refreshes userInfoBean and istel.
        HttpClient.getInstance().getInfo(handler, HttpUrl.USERINFO, "{}");
    }

    /**
     * With type 1, reads the cached "userinfo" JSON if there is any and falls back to the network;
     * any other type, such as the 2 from processLogic, always goes to the network.
     */
    public void updateUi(int type) {
        if (type == 1) {
            if (!TextUtils.isEmpty(SharedPreferences.getInstance().getString("userinfo", ""))) {
                try {
                    userInfoBean = FastJsonTools.createJsonBean(SharedPreferences.getInstance().getString("userinfo", ""), UserInfoBean.class);
                    if (TextUtils.isEmpty(userInfoBean.getData().getUser().getTel())) {
                        istel = false;
                    } else {
                        istel = true;
                    }
                    Message message = new Message();
                    message.what = 1;
                    message.obj = userInfoBean;
                    // Calls handleMessage directly instead of sending, so it runs at once on the
                    // calling thread; the handler then posts to the UI thread and assigns the same
                    // fields again.
                    handler.handleMessage(message);
                } catch (Exception e) {
                }
            } else {
                HttpClient.getInstance().getInfo(handler, HttpUrl.USERINFO, "{}");
            }
        } else {
            HttpClient.getInstance().getInfo(handler, HttpUrl.USERINFO, "{}");
        }


    }

    @OnClick({R.id.allrecharge, R.id.question, R.id.backline, R.id.zhifubao, R.id.radiobutton1, R.id.wxpay, R.id.radiobutton2, R.id.radio1, R.id.radio2, R.id.radio3, R.id.qqpay, R.id.radiobutton3, R.id.xinrenhb})
    public void onClick(View view) {
        // A single dispatcher for every click bound in GetCashActivity_ViewBinding; an id without
        // a case is ignored.
        switch (view.getId()) {
            case R.id.question:
                UIHelper.showQuestionActivity(GetCashActivity.this);
                break;
            case R.id.backline:
                finish();
                break;
            case R.id.zhifubao:
            // The enlarged row and its radio button choose the same channel, so either tap gives
            // the same flag state.
            case R.id.radiobutton1:
                iszhifubao = true;
                iswxpay = false;
                isQQpay = false;
                whoIsPay();
                break;
            case R.id.wxpay:
            case R.id.radiobutton2:
                iszhifubao = false;
                iswxpay = true;
                isQQpay = false;
                whoIsPay();
                break;
            case R.id.qqpay:
            case R.id.radiobutton3:
                iszhifubao = false;
                iswxpay = false;
                isQQpay = true;
                whoIsPay();
                break;
            case R.id.radio1:
                // Amount buttons do nothing until user info is loaded, which keeps money at 0 and
                // the submit view unclickable.
                if (userInfoBean == null) {
                    return;
                }
                tixian.setBackgroundResource(R.drawable.btn_tixian_1);
                tixian.setClickable(true);
                money = 1.5;
                break;
            case R.id.radio2:
                if (userInfoBean == null) {
                    return;
                }
                tixian.setBackgroundResource(R.drawable.btn_tixian_1);
                tixian.setClickable(true);
                money = 50;
                if (userInfoBean == null) {
                    return;
                }
                break;
            case R.id.radio3:
                if (userInfoBean == null) {
                    return;
                }
                tixian.setBackgroundResource(R.drawable.btn_tixian_1);
                tixian.setClickable(true);
                money = 100;
                break;
            case R.id.xinrenhb:
                // A money of 0 means no amount was chosen, so the tap is ignored.
                if (money == 0) {
                    return;
                }
                if (!istel) {
                    // Without a bound phone, the phone-binding screen opens with "bind" and no
                    // request is sent.
                    UIHelper.showPhonebindActivity(GetCashActivity.this, "bind");
                    return;
                } else {
                    Gson gson = new Gson();
                    Map<String, Object> map = new LinkedHashMap<>();
                    // amount is sent in cents
                    map.put("amount", money * 100);
                    String DataJsonString = gson.toJson(map);
                    Log.i("xinxi", DataJsonString);
                    // The server's reply comes back through handler.
                    HttpClient.getInstance().getInfo(handler, HttpUrl.WDAPPLY, DataJsonString);
                }
                break;
            case R.id.allrecharge:
                if (userInfoBean == null) {
                    return;
                }
                break;
        }
    }

    /**
     * Sets each radio button to match its flag, so a tap on a row also checks its button and
     * unchecks the other two.
     */
    private void whoIsPay() {
        if (iszhifubao == false) {
            radiobutton1.setChecked(false);
        } else {
            radiobutton1.setChecked(true);
        }
        if (iswxpay == false) {
            radiobutton2.setChecked(false);
        } else {
            radiobutton2.setChecked(true);
        }
        if (isQQpay == false) {
            radiobutton3.setChecked(false);
        } else {
            radiobutton3.setChecked(true);
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // init has to run before updateUi, because updateUi's handler path reads and writes fields
        // that init has already set up.
        init();
        updateUi(2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds views again after the base class setup; bind looks them up in whatever content
        // view is current at this point.
        ButterKnife.bind(this);
    }

}
