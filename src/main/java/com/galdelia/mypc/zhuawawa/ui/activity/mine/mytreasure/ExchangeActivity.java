/*
 * Lets the user exchange coins. It loads the user's info, shows the coin balance, checks the typed
 * amount while it is edited, and sends an exchange request when the button is tapped. init asks
 * for the user info and passes the shared handler. The handler's message 1 stores the UserInfoBean
 * and the balance, and message 2 shows a success toast and asks for the info again. The money
 * field links the handler, the text watcher and the click handler. It stays 0 until info arrives,
 * and while it is 0 taps on the button do nothing.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.mine.mytreasure;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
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
import com.galdelia.mypc.zhuawawa.componentservice.bean.UserInfoBean;
import com.galdelia.mypc.zhuawawa.http.HttpClient;
import com.galdelia.mypc.zhuawawa.http.HttpUrl;
import com.galdelia.mypc.zhuawawa.ui.UIHelper;
import com.galdelia.mypc.zhuawawa.views.ui.swipebacklayout.SwipeBackActivity;

import java.util.LinkedHashMap;

public class ExchangeActivity extends SwipeBackActivity {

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
    /**
     * Null until the first message 1 arrives. money is set in the same step, so the money != 0
     * guard in onClick also ensures this is set.
     */
    UserInfoBean userInfoBean=null;
    @BindView(R.id.chaochu)
    TextView chaochu;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.gold)
    EditText gold;
    @BindView(R.id.xinrenhb)
    TextView xinrenhb;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(final Message msg) {
            // runOnUiThread runs at once when already on the UI thread, so the nested calls do not
            // delay the updates.
            runOnUiThread(new Runnable() {
                public void run() {
                    switch (msg.what) {
                        case 1:
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    userInfoBean= (UserInfoBean) msg.obj;
                                    // money and the balance text come from the same coin value.
                                    // The watcher parses the balance text, and the exchange
                                    // message quotes money.
                                    money =  userInfoBean.getData().getUser_assets().getCoin();
                                    balance.setText(userInfoBean.getData().getUser_assets().getCoin()+"");
                                }
                            });
                            break;
                        case 2:
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    UIHelper.ToastMessage(ExchangeActivity.this, "兑换成功");
                                    // Asking for the user info again with the same handler brings
                                    // a message 1, which refreshes money and the shown balance
                                    // after the exchange.
                                    HttpClient.getInstance().getInfo(handler, HttpUrl.USERINFO, "{}");
                                }
                            });
                            break;

                        default:
                            break;
                    }
                }
            });
        }
    };
    /**
     * Holds 0 both before the info arrives and when the user has no coins, and onClick treats both
     * cases as "do nothing".
     */
    private int money = 0;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_duihuan);
        ButterKnife.bind(this);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        init();
    }

    /**
     * Gives the field focus and sets the window to always show the soft keyboard, so typing can
     * start as soon as the screen opens.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private void init() {
        // The request is sent before the views are styled. The reply comes back later through
        // handler, so the balance is filled in asynchronously.
        HttpClient.getInstance().getInfo(handler, HttpUrl.USERINFO, "{}");
        textHeadTitle.setTextColor(getResources().getColor(R.color.text_color_black_7));
        layoutHeader.setBackgroundColor(getResources().getColor(R.color.white));
        textHeadTitle.setText("兑换");
        showSoftInputFromWindow(this,gold);
        headIcon.setImageResource(R.mipmap.back_1);
        // Check the entered coin amount against the balance and the allowed range
        gold.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field changes nothing here and the button keeps its last state; onClick
                // checks for empty text separately.
                if (!TextUtils.isEmpty(gold.getText())) {
                    // Both texts are parsed as floats. Text that is not a number, such as a lone
                    // ".", disables the button.
                    try {
                    // Example with a balance of 100: typing 30 enables the button, 20 shows the
                    // "no fewer than 25" message, and 150 shows the "no more than 100" message.
                    if (Float.valueOf(gold.getText().toString()) <=  Float.valueOf(balance.getText().toString().replace("", ""))) {
                        // Both bounds are inclusive, so 25 and 200000 are accepted. With a balance
                        // of 500000, typing 300000 shows the 200000 message.
                        if (Float.valueOf(gold.getText().toString()) >= 25 && Float.valueOf(gold.getText().toString()) <= 200000 ) {
                            xinrenhb.setClickable(true);
                            xinrenhb.setBackgroundResource(R.drawable.btn_tixian_1);
                            chaochu.setVisibility(View.INVISIBLE);

                        } else {
                            if(  Float.valueOf(gold.getText().toString()) > 200000 ){
                                chaochu.setText("输入金币数量不能大于200000个");
                            }else{
                                chaochu.setText("输入金币数量不能小于25个");
                            }
                            xinrenhb.setBackgroundResource(R.mipmap.tixian_un);
                            xinrenhb.setClickable(false);
                            chaochu.setVisibility(View.VISIBLE);
                        }
                    } else {
                        xinrenhb.setBackgroundResource(R.mipmap.tixian_un);
                        xinrenhb.setClickable(false);
                        chaochu.setText("输入数量不能大于" + money + "个");
                        chaochu.setVisibility(View.VISIBLE);
                    }
                    } catch (NumberFormatException e) {
                        xinrenhb.setBackgroundResource(R.mipmap.tixian_un);
                        xinrenhb.setClickable(false);
                    }
                }
            }
        });
    }



    @OnClick({R.id.backline, R.id.xinrenhb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backline:
                finish();
                break;
            case R.id.xinrenhb:
                // A zero money means no info has loaded yet or the user has no coins, and the tap
                // is ignored.
                if (money == 0) {
                } else {
                    String coinText = gold.getText().toString();
                    if(TextUtils.isEmpty(coinText)){
                        showToast("请输入兑换金额");
                        return;
                    }
                    // parseInt rejects decimals, so "30.5" passes the watcher but is refused here.
                    int money;
                    try {
                        money=Integer.parseInt(coinText);
                    } catch (NumberFormatException e) {
                        showToast("请输入整数金币数量");
                        return;
                    }
                    // The amount is checked again as an integer against the bean's coin, because
                    // the watcher compared floats and the button keeps whatever state it last set.
                    // With a coin of 20, typing "30" is refused here.
                    if(money>userInfoBean.getData().getUser_assets().getCoin()){
                        UIHelper.ToastMessage(this,"您的金币数量小于输入金币数量");
                        return;
                    }
                    Gson gson=new Gson();
                    // For an entry of 30, Gson produces the body {"coin":30}.
                    LinkedHashMap<String,Object > map=new LinkedHashMap<>();
                    map.put("coin",money);
                    String info=gson.toJson(map);
                    Log.i("xinxi",info);
                    // The reply goes to handler, whose case 2 shows the success toast and
                    // refreshes the balance.
                    HttpClient.getInstance().getInfo(handler, HttpUrl.ASSETSEXCHANGE, info);
                }
                break;
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
