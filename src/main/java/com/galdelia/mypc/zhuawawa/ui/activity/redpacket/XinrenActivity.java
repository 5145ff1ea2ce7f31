/*
 * Screen where a user either verifies and binds a phone number by SMS code or, if the account
 * already has a phone, claims a new-user red packet directly. On start it requests user info, and
 * every server reply arrives on one Handler keyed by msg.what. The HANDLER_1 reply picks the mode
 * by checking whether the user's tel is empty. In bind mode, tapping huoqu sends the code request
 * and saves the number; the HANDLER_3 reply starts a 60-second countdown and keeps the
 * TelCodeBean, and tapping bindPhone then posts the entered code with the saved number. Text
 * watchers make each button clickable only while its input field has text.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.redpacket;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import com.galdelia.mypc.zhuawawa.base.BaseActivity;
import com.galdelia.mypc.zhuawawa.bean.other.RechargestateBean;
import com.galdelia.mypc.zhuawawa.bean.other.TelCodeBean;
import com.galdelia.mypc.zhuawawa.componentservice.bean.UserInfoBean;
import com.galdelia.mypc.zhuawawa.http.HttpClient;
import com.galdelia.mypc.zhuawawa.http.HttpUrl;
import com.galdelia.mypc.zhuawawa.ui.UIHelper;
import com.galdelia.mypc.zhuawawa.utils.CountDownTimerUtils_1;
import com.galdelia.mypc.zhuawawa.utils.SharedPreferences;
import com.galdelia.mypc.zhuawawa.utils.StatusBarUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class XinrenActivity extends BaseActivity {

  @BindView(R.id.backline)
  LinearLayout backline;
  @BindView(R.id.head_icon)
  ImageView headIcon;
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
  @BindView(R.id.line1)
  LinearLayout line1;
  @BindView(R.id.line2)
  LinearLayout line2;
  /**
   * Countdown tied to huoqu, running 60000 ms in 1000 ms ticks; it is created in init and
   * cancelled in onDestroy.
   */
  private CountDownTimerUtils_1 mCountDownTimerUtils;
  /**
   * Stays null until a code-send reply arrives, and is reset to null before each new send, so the
   * bind path cannot go ahead on the reply to an earlier request.
   */
  TelCodeBean telCodeBean=null;
  /**
   * True once the user-info reply shows a phone on the account; it makes bindPhone claim the red
   * packet instead of binding a number.
   */
  boolean istel=false;
  /**
   * Null until the first user-info reply arrives; while it is null, onViewClicked rejects every
   * click except backline.
   */
  UserInfoBean userInfoBean = null;
  @SuppressLint("HandlerLeak")
  private Handler handler = new Handler()
  {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case HttpClient.HANDLER_1:
          userInfoBean = (UserInfoBean) msg.obj;
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              // An empty tel keeps bind mode: the phone and code rows stay visible and bindPhone
              // waits for a code to be typed.
              if (TextUtils.isEmpty(userInfoBean.getData().getUser().getTel())){
                istel=false;
              }else{
                // With a phone already on the account, the phone and code inputs and the code
                // button are hidden, and bindPhone is enabled at once so a single tap claims the
                // packet.
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                huoqu.setVisibility(View.GONE);
                bindPhone.setBackgroundResource(R.drawable.btn_xinren);
                bindPhone.setTextColor(0xff292929);
                bindPhone.setClickable(true);
                istel=true;
              }
            }
          });
          break;
        // Reply to a successful bind: it refreshes user info, shows a toast, opens the main
        // activity with the "Tixian1" argument and closes this screen.
        case 2:
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              HttpClient.getInstance().getInfo(handler, HttpUrl.USERINFO,"{}");
              UIHelper.ToastMessage(XinrenActivity.this,"绑定成功 生成");
              UIHelper.showMainActivity(XinrenActivity.this,"Tixian1");
              finish();
            }
          });
          break;
        case HttpClient.HANDLER_3:
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              UIHelper.ToastMessage(XinrenActivity.this,"发送成功");
              mCountDownTimerUtils.start();
            }
          });
          // Saved only after a successful send; a bind tap that comes before this message finds
          // null and is told to request a code first.
          telCodeBean= (TelCodeBean) msg.obj;
          break;
        // Reply to the red-packet claim: the packet's hb_origin_id is put in SharedPreferences,
        // and the details screen is opened and this one closed.
        case HttpClient.HANDLER_4:
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              RechargestateBean rechargestateBean=(RechargestateBean)msg.obj;
              SharedPreferences.getInstance().putInt("hb_origin_id",rechargestateBean.getData().getHb_origin_id());
              UIHelper.showHbdetailsActivity(XinrenActivity.this);
              finish();
            }
          });
          break;
        // Bind request rejected, so the user is told the phone number or the code is wrong.
        case HttpClient.HANDLER_9:
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              UIHelper.ToastMessage(XinrenActivity.this,"手机号或验证码错误");
            }
          });
          break;
        case HttpClient.HANDLER_99:
          UIHelper.ToastMessage(XinrenActivity.this,"服务器繁忙");
          break;
      }
    }
  };

  @Override
  protected void loadViewLayout() {
    setContentView(R.layout.activity_xinren);
    // Views have to be bound before any field is used; both buttons then start unclickable until
    // the text watchers or the user-info reply enable them.
    ButterKnife.bind(this);
    StatusBarUtil.StatusBarLightMode(this);
    bindPhone.setClickable(false);
    huoqu.setClickable(false);
    init();
  }

  @Override
  protected void bindViews() {

  }

  @Override
  protected void setListener() {

  }

  @Override
  protected void processLogic(Bundle savedInstanceState) {

  }

  @Override
  protected void onDestroy() {
    // Stops the countdown so that it no longer ticks against this activity's views after destroy.
    mCountDownTimerUtils.cancel();
    super.onDestroy();
  }
  private void init()
  {
    textHeadTitle.setText("新人红包");
    backline.setVisibility(View.VISIBLE);
    headIcon.setImageResource(R.mipmap.back_1);
    // The timer starts only after a code has been sent (HANDLER_3).
    mCountDownTimerUtils = new CountDownTimerUtils_1(huoqu, 60000, 1000);
    // This request's HANDLER_1 reply sets userInfoBean and chooses between bind mode and claim
    // mode.
    HttpClient.getInstance().getInfo(handler, HttpUrl.USERINFO,"{}");
    textHeadTitle.setTextColor(getResources().getColor(R.color.text_color_black_7));

    phoneNum.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // huoqu is enabled only when the phone field is non-empty and huoqu's current label still
        // contains the text checked here; otherwise it is greyed out with the unget background
        // even while a number is typed.
        if ( !TextUtils.isEmpty(phoneNum.getText())) {
          if (huoqu.getText().toString().contains("获取")){
            huoqu.setBackgroundResource(R.drawable.btn_xinren);
            huoqu.setTextColor(0xff292929);
            huoqu.setClickable(true);
          }else {
            huoqu.setClickable(false);
            huoqu.setTextColor(getResources().getColor(R.color.text_color_black_9));
            huoqu.setBackgroundResource(R.mipmap.unget);
          }
        }else {
          huoqu.setClickable(false);
          huoqu.setBackgroundResource(R.mipmap.unget);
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
        // bindPhone follows the code field: it is clickable with the active style whenever any
        // code has been typed, and greyed out when the field is emptied.
        if ( !TextUtils.isEmpty(verCode.getText())) {
          bindPhone.setBackgroundResource(R.drawable.btn_xinren);
          bindPhone.setTextColor(0xff292929);
          bindPhone.setClickable(true);
        }else {
          bindPhone.setClickable(false);
          bindPhone.setTextColor(getResources().getColor(R.color.text_color_black_9));
          bindPhone.setBackgroundResource(R.mipmap.unget);
        }
      }
    });
  }
  @OnClick({R.id.backline, R.id.bind_phone, R.id.huoqu})
  public void onViewClicked(View view) {if (userInfoBean==null && view.getId()!=R.id.backline)
  {
    UIHelper.ToastMessage(XinrenActivity.this,"正在获取信息");
    return;
  }
    switch (view.getId()) {
      case R.id.backline:
        finish();
        break;
      case R.id.bind_phone:
        if (userInfoBean!=null)
        {
          if (istel){
            // In claim mode, repeated taps within 800 ms are dropped by isChick, so a double tap
            // sends one claim request.
            if (isChick()) {//防止新人红包 过快点击
              HttpClient.getInstance().getInfo(handler, HttpUrl.XINRENHB, "{}");
            }
          }else{
            // Binding needs a successful code send first; without one the tap only shows a prompt.
            if (telCodeBean==null){
              UIHelper.ToastMessage(XinrenActivity.this,"请先获取验证码");
              return;
            }
            Gson gson=new Gson();
            Map<String,String> paramsMap=new LinkedHashMap<>();
            paramsMap.put("key_str",verCode.getText().toString());
            // The tel sent is the number saved when the code was requested, not the current phone
            // field, so later edits to the field do not change which number gets bound; "1111" is
            // used if none was saved.
            paramsMap.put("tel", SharedPreferences.getInstance().getString("tel","1111"));
            String string=gson.toJson(paramsMap);
            HttpClient.getInstance().getInfo(handler, HttpUrl.BINGHB, string);
          }
        }
          break;
        case R.id.huoqu:
          // A number that fails the length or prefix check never reaches the server.
          if (!isPhoneNumber(phoneNum.getText().toString())){
            UIHelper.ToastMessage(XinrenActivity.this,"请输入正确的手机号");
            return;
          }
          Gson gson=new Gson();
          Map<String,String> paramsMap=new LinkedHashMap<>();
          paramsMap.put("tel",phoneNum.getText().toString());
          String string=gson.toJson(paramsMap);
          // Saved here so the later bind request reuses exactly the number that received the code.
          SharedPreferences.getInstance().putString("tel",phoneNum.getText().toString());
          Log.i("xinxi",string);
          telCodeBean=null;
          HttpClient.getInstance().getInfo(handler, HttpUrl.SEND_CODE, string);
          break;
      }

  }

  /**
   * Throttle for claim taps: returns true and records the time only when more than 800 ms have
   * passed since the last accepted tap; e.g. taps at 1000, 1500 and 1900 ms give true, false (500
   * ms gap) and true (900 ms gap).
   */
  private boolean isChick() {
    long currentTime = System.currentTimeMillis();
    if ((currentTime - firstTime) > 800) {
      firstTime = currentTime;
      return true;
    }
    return false;
  }
  /**
   * Starts at 0, so the first call always passes.
   */
  private long firstTime = 0;


  /**
   * Accepts only non-empty strings of exactly 11 characters that also match validatePhoneNumber;
   * e.g. "13812345678" passes, and "1381234567" fails on length before the pattern is tried.
   */
  public boolean isPhoneNumber(String phoneNumber) {
    if (TextUtils.isEmpty(phoneNumber)) {
      return false;
    } else {
      if (phoneNumber.length() == 11) {
        if (validatePhoneNumber(phoneNumber)) {
          return true;
        } else
          return false;
      } else
        return false;
    }
  }
  /**
   * The anchored pattern allows prefixes 130-139, 150-159 except 154, 180-189, 170-178, 145 and
   * 147, each followed by exactly 8 digits; e.g. "14612345678" fails because 146 is not listed.
   */
  public boolean validatePhoneNumber(String phoneNumber) {
    if (TextUtils.isEmpty(phoneNumber))
      return false;
    else
      return phoneNumber
          .matches("^((13[0-9])|(15[0-35-9])|(18[0-9])|(17[0-8])|(147)|(145))\\d{8}$");
  }
}
