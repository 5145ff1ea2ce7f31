/*
 * Lets the user bind a phone number: they type a number, ask for a verification code, type the
 * code and submit it. Text watchers decide when the two buttons are clickable, and onViewClicked
 * builds JSON bodies with Gson and sends them through HttpClient. The handler receives the replies
 * and stores a successful send reply in telCodeBean, which a bind request needs for its seq value.
 * The number is saved to SharedPreferences when the code is requested and read back when binding.
 * Leaving the screen, by back key, header arrow or successful bind, opens a follow-up screen
 * chosen by the intent's action string.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.bean.other.TelCodeBean;
import com.galdelia.mypc.zhuawawa.http.HttpClient;
import com.galdelia.mypc.zhuawawa.http.HttpUrl;
import com.galdelia.mypc.zhuawawa.ui.UIHelper;
import com.galdelia.mypc.zhuawawa.utils.CountDownTimerUtils;
import com.galdelia.mypc.zhuawawa.utils.SharedPreferences;
import com.galdelia.mypc.zhuawawa.utils.StatusBarUtil;
import com.galdelia.mypc.zhuawawa.views.ui.swipebacklayout.SwipeBackActivity;

import java.util.LinkedHashMap;
import java.util.Map;

public class PhonebindActivity extends SwipeBackActivity {

    @BindView(R.id.head_icon)
    ImageView headIcon;
    @BindView(R.id.backline)
    LinearLayout backline;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.question)
    TextView question;
    @BindView(R.id.layout_header)
    RelativeLayout layoutHeader;
    @BindView(R.id.phone_num)
    EditText phoneNum;
    @BindView(R.id.ver_code)
    EditText verCode;
    @BindView(R.id.huoqu)
    TextView huoqu;
    @BindView(R.id.bind_phone)
    TextView bindPhone;

    /**
     * Created in init with a 60000 ms run and 1000 ms ticks, started only when a send reply
     * arrives, and cancelled in onDestroy.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Reply to the latest successful code request. It is null until one arrives and is reset to
     * null on every new request, so binding is refused until the current request has been
     * answered.
     */
    TelCodeBean telCodeBean=null;
    /**
     * Intent action read in processLogic. Null, "EditinfoActivity" and "bind" each choose where
     * leaving goes; any other value just finishes.
     */
    String action=null;

    //back
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With a known action, the next screen is opened before finish and the key is consumed by
        // returning true. With no action, the activity finishes and the superclass still handles
        // the key.
        if (keyCode== KeyEvent.KEYCODE_BACK){
            if (action==null)
            {
                finish();
                return super.onKeyDown(keyCode, event);
            }
            else
            {
                if (action.equals("EditinfoActivity"))
                {
                    UIHelper.showEditinfoActivity(PhonebindActivity.this);
                }
                else if (action.equals("bind"))
                {
                    UIHelper.showTixianActivity(PhonebindActivity.this);
                }
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there.
     * It dispatches HttpClient replies by msg.what and ignores codes not listed.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch(msg.what) {
                case HttpClient.HANDLER_99://服务器繁忙
                    UIHelper.ToastMessage(PhonebindActivity.this,"服务器繁忙");
                    break;
                case HttpClient.HANDLER_9://手机号或验证码错误
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UIHelper.ToastMessage(PhonebindActivity.this,"手机号或验证码错误");
                        }
                    });

                    break;
                case HttpClient.HANDLER_3://发送成功
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UIHelper.ToastMessage(PhonebindActivity.this,"发送成功");
                            mCountDownTimerUtils.start();
                        }
                    });
                    // The reply object carries the seq value that the bind request must send back.
                    telCodeBean= (TelCodeBean) msg.obj;

                    break;
                case HttpClient.HANDLER_2://绑定成功
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Asks for user info again through this same handler, so that reply
                            // also comes through this switch.
                            HttpClient.getInstance().getInfo(handler, HttpUrl.USERINFO, "{}");
                            UIHelper.ToastMessage(PhonebindActivity.this,"绑定成功");
                            // Back to the screen the action names, as the back button goes.
                            onViewClicked(backline);
                        }
                    });

                    break;
            }
        }
    };

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_phonebind);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        StatusBarUtil.StatusBarLightMode(PhonebindActivity.this);
        Intent intent = getIntent();
        action=intent.getAction();
        // Both buttons start disabled; the text watchers set up in init enable them once their
        // fields have text.
        bindPhone.setClickable(false);
        huoqu.setClickable(false);
        init();
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void onDestroy() {
        // Relies on init having created the timer during processLogic.
        mCountDownTimerUtils.cancel();
        super.onDestroy();
    }

    private void init(){
        textHeadTitle.setText("绑定手机");
        backline.setVisibility(View.VISIBLE);
        headIcon.setImageResource(R.mipmap.back_1);
        // Countdown shown on the send button: 60000 ms in total, ticking every 1000 ms, which
        // gives 60 one-second steps.
        mCountDownTimerUtils = new CountDownTimerUtils(huoqu, 60000, 1000);
        textHeadTitle.setTextColor(this.getResources().getColor(R.color.text_color_black_7));
        phoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button is clickable only when the number field has text and the
                // button's label still contains the checked word. Otherwise it shows the
                // unclickable image and ignores taps.
                if (!TextUtils.isEmpty(phoneNum.getText())){
                    if (huoqu.getText().toString().contains("获取")){
                        huoqu.setBackgroundResource(R.drawable.btn_tixian);
                        huoqu.setClickable(true);
                    }
                    else {
                        huoqu.setClickable(false);
                        huoqu.setBackgroundResource(R.mipmap.payunclick);
                    }
                }
                else {
                    huoqu.setClickable(false);
                    huoqu.setBackgroundResource(R.mipmap.payunclick);
                }
            }
        });
        verCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only checks that a code has been typed. Whether a code was requested is checked
                // at click time through telCodeBean.
                if (!TextUtils.isEmpty(verCode.getText())){
                    bindPhone.setBackgroundResource(R.drawable.btn_tixian);
                    bindPhone.setClickable(true);
                }
                else {
                    bindPhone.setClickable(false);
                    bindPhone.setBackgroundResource(R.mipmap.payunclick);
                }
            }
        });
    }

    //获取验证码验证规则
    public boolean isPhoneNumber(String phoneNumber) {
        // Accepts only 11 characters that also match the prefix regex. For example, "13812345678"
        // passes, while "1381234567" fails the length check before the regex runs.
        if (TextUtils.isEmpty(phoneNumber))
            return false;
        else if (phoneNumber.length() == 11) {
            return validatePhoneNumber(phoneNumber);
        } else
            return false;

    }

    public boolean validatePhoneNumber(String phoneNumber) {
        if (!TextUtils.isEmpty(phoneNumber)) {
            // A three-digit prefix plus \d{8} is 11 digits, matching the length check. "15[0-35-9]"
            // accepts every 15x prefix except 154.
            String regex = "^((13[0-9])|(15[0-35-9])|(18[0-9])|(17[0-8])|(147)|(145))\\d{8}$";
            return phoneNumber.matches(regex);
        } else {
            return false;
        }
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.huoqu, R.id.bind_phone,R.id.backline})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.huoqu:
                // Validates the number, serializes it as {"tel": number} and saves it under "tel"
                // for the later bind. The previous reply is cleared before the request goes out.
                if (isPhoneNumber(phoneNum.getText().toString()))
                {
                    Gson gson=new Gson();
                    Map<String,Object> getCodeMap=new LinkedHashMap<>();
                    getCodeMap.put("tel",phoneNum.getText().toString());
                    String getCode=gson.toJson(getCodeMap);
                    SharedPreferences.getInstance().putString("tel",phoneNum.getText().toString());
                    telCodeBean=null;//重置
                    HttpClient.getInstance().getInfo(handler, HttpUrl.SENDCODE, getCode);
                }
                else
                {
                    UIHelper.ToastMessage(PhonebindActivity.this,"请输入正确的手机号");
                }
            break;
            case R.id.bind_phone:
                // Binding needs a reply to a code request. Its seq, the typed code and the number
                // saved at send time make up the body, so editing the number field after sending
                // does not change the number that gets bound.
                if (telCodeBean!=null)
                {
                    Gson gson=new Gson();
                    Map<String,Object> bindMap=new LinkedHashMap<String, Object>();
                    bindMap.put("seq",telCodeBean.getData().getSeq());
                    bindMap.put("code",verCode.getText().toString());
                    bindMap.put("tel",SharedPreferences.getInstance().getString("tel","1111"));
                    String bindinfo=gson.toJson(bindMap);

                    HttpClient.getInstance().getInfo(handler, HttpUrl.BINDTEL,
                            bindinfo);
                }
                else
                {
                    UIHelper.ToastMessage(PhonebindActivity.this,"请先获取验证码");
                }
                break;
            case R.id.backline:
                // Same navigation as the back key; a successful bind also comes here.
                if (action==null)
                {
                    finish();
                }
                else
                {
                    if (action.equals("EditinfoActivity"))
                    {
                        UIHelper.showEditinfoActivity(PhonebindActivity.this);
                    }
                    else if (action.equals("bind"))
                    {
                        UIHelper.showTixianActivity(PhonebindActivity.this);
                    }
                    finish();
                }
                break;
        }
    }
}
