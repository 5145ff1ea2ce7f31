/*
 * Lets a logged-in user pick a time limit, a total amount and a count for a red packet, either
 * from preset radio buttons filled by a server config or from free-entry fields, plus a title from
 * a spinner, then pays for it through the WeChat SDK and opens a share screen once the order is
 * paid. The config reply on handler fills the buttons and the spinner, while selectRadioBtn and
 * the text watchers keep the comma string getWhich and the warning view jingao in step with the
 * choices. Tapping fabao checks getWhich against the config limits and posts a CHARGEBAO request
 * answered on handler1, which stores the bill id and starts payment. A bus event 117 then asks
 * RECHARGEGET for that bill's state, and handler1 turns a paid result into the share string.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.redpacket;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.bean.OperateBean;
import com.galdelia.mypc.zhuawawa.base.utils.MainUtil;
import com.galdelia.mypc.zhuawawa.base.utils.RxBus;
import com.galdelia.mypc.zhuawawa.bean.other.HbconfigBean;
import com.galdelia.mypc.zhuawawa.bean.other.HbcreateBean;
import com.galdelia.mypc.zhuawawa.bean.other.LoginBean;
import com.galdelia.mypc.zhuawawa.bean.other.PayBean;
import com.galdelia.mypc.zhuawawa.bean.other.RechargestateBean;
import com.galdelia.mypc.zhuawawa.http.FastJsonTools;
import com.galdelia.mypc.zhuawawa.http.HttpClient;
import com.galdelia.mypc.zhuawawa.http.HttpUrl;
import com.galdelia.mypc.zhuawawa.ui.UIHelper;
import com.galdelia.mypc.zhuawawa.ui.dialog.Dialogwan;
import com.galdelia.mypc.zhuawawa.utils.SharedPreferences;
import com.galdelia.mypc.zhuawawa.views.ui.swipebacklayout.SwipeBackActivity;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HongbaoActivity extends SwipeBackActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Server config from the last HBCONFIG reply; it stays null until then, and fabao sends
     * nothing while it is null.
     */
    HbconfigBean hbconfigBean = null;
    /**
     * True while the free amount entry (money5) is the chosen amount; undateUi reads it to fall
     * back to the money2 preset when the field is left empty.
     */
    boolean ismoney = false;
    /**
     * Counterpart of ismoney for the free count entry (num5) and its num3 preset.
     */
    boolean isnum = false;
    /**
     * Spinner titles; replaced by the config titles on each config reply and indexed by spinner
     * position to pick descr.
     */
    List<String> list;
    ArrayAdapter<String> arrayAdapter;
    @BindView(R.id.spinner)
    Spinner spinner;
    /**
     * Current choice as "limitTime,amount,count,radioN", for example "30,5,10,radio2"; the money
     * watcher reads slot 2 as the packet count, fabao reads all slots and the share string takes
     * slot 0.
     */
    String getWhich = null;
    /**
     * Set to the first title when the config arrives and to the selected title by the spinner;
     * fabao sends it as descr and the share string includes it.
     */
    private String descr; //红包说明
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * WeChat API handle that both handlers use to send their PayReq.
     */
    IWXAPI api;
    @BindView(R.id.send_hb_fee_rate)
    TextView sendHbFeeRate;
    @BindView(R.id.edit_money)
    EditText editMoney;
    @BindView(R.id.edit_numb)
    EditText editNumb;
    @BindView(R.id.jingao)
    TextView jingao;
    @BindView(R.id.money1)
    RadioButton money1;
    @BindView(R.id.money2)
    RadioButton money2;
    @BindView(R.id.money3)
    RadioButton money3;
    @BindView(R.id.money4)
    RadioButton money4;
    @BindView(R.id.money5)
    RadioButton money5;
    @BindView(R.id.num1)
    RadioButton num1;
    @BindView(R.id.num2)
    RadioButton num2;
    @BindView(R.id.num3)
    RadioButton num3;
    @BindView(R.id.num4)
    RadioButton num4;
    @BindView(R.id.num5)
    RadioButton num5;
    @BindView(R.id.radio1)
    RadioGroup radio1;
    @BindView(R.id.radio2)
    RadioGroup radio2;
    @BindView(R.id.radio3)
    RadioGroup radio3;
    @BindView(R.id.time1)
    RadioButton time1;
    @BindView(R.id.time2)
    RadioButton time2;
    @BindView(R.id.time3)
    RadioButton time3;
    @BindView(R.id.time4)
    RadioButton time4;
    @BindView(R.id.zhufu)
    EditText zhufu;
    /**
     * Cursor range read just before the count watcher deletes the last typed digit.
     */
    private int selectionStart;
    private int selectionEnd;
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_hongbao);
        ButterKnife.bind(this);
        api = WXAPIFactory.createWXAPI(HongbaoActivity.this, "YOUR_WX_APP_ID");
        init();
        updateUi();
        // WXPayEntryActivity posts 117 when WeChat reports the payment done; the order saved under
        // "bill_id" is then asked for its state, which handler1 case 2 turns into the share screen.
        payObservable = RxBus.getInstance().register(Integer.valueOf(117));
        payObservable.as(this.<OperateBean>bindAutoDispose())
                .subscribe(new Consumer<OperateBean>() {
                    @Override
                    public void accept(OperateBean operateBean) throws Exception {
                        Map<String, Object> map = new LinkedHashMap<>();
                        map.put("bill_id", SharedPreferences.getInstance().getString("bill_id", ""));
                        HttpClient.getInstance().getInfo(handler1, HttpUrl.RECHARGEGET, new Gson().toJson(map));
                    }
                });
    }

    /**
     * Kept as a field so onDestroy can unregister the same observable that loadViewLayout
     * registered.
     */
    Observable<OperateBean> payObservable;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same key 117 and observable as the registration in loadViewLayout.
        RxBus.getInstance().unregister(Integer.valueOf(117), payObservable);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        updateUi();
    }

    public void updateUi() {
        // Without a stored login no config is requested, so the buttons keep their layout texts
        // and hbconfigBean stays null, which blocks fabao.
        if (!TextUtils.isEmpty(SharedPreferences.getInstance().getString("login", ""))) {
            //执行请求红包配置
            HttpClient.getInstance().getInfo(handler, HttpUrl.HBCONFIG, "{}");
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 153:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On 153, msg.obj holds the request URL, so the toast appears only
                            // when it was the config request that failed.
                            String ms = (String) msg.obj;
                            if (progressBar != null)
                                progressBar.setVisibility(View.GONE);
                            if (ms == null) {
                                return;
                            }
                            if (ms.equals(HttpUrl.HBCONFIG)) {
                                UIHelper.ToastMessage(HongbaoActivity.this, "服务器错误");
                            }
                        }
                    });
                    break;
                case 404:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setVisibility(View.GONE);
                        }
                    });
                    break;
                case 2:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (progressBar == null) {
                                return;
                            }
                            progressBar.setVisibility(View.GONE);
                            // The config is kept in a field because fabao later reads its fee
                            // rate, maximum amount and maximum count.
                            hbconfigBean = (HbconfigBean) msg.obj;
                            list = hbconfigBean.getData().getHb().getTitle();
                            // The adapter is cleared first, so it holds only the titles of the
                            // latest config reply.
                            arrayAdapter.clear();
                            arrayAdapter.addAll(list);
                            arrayAdapter.notifyDataSetChanged();
                            // Seeds getWhich from the third limit time, second amount and third
                            // count, the same slots as init's default buttons time3, money2 and
                            // num3; selectRadioBtn below then rebuilds it from the buttons.
                            getWhich = String.valueOf(hbconfigBean.getData().getHb().getLimit_time().get(2)) + "," + hbconfigBean.getData().getHb().getAmount().get(1) / 100 + "," + String.valueOf(hbconfigBean.getData().getHb().getCount().get(2)) + ",radio1";
                            descr = list.get(0);

                            // Limit times are shown with an "s" suffix, which selectRadioBtn
                            // strips again when reading the text back.
                            time1.setText(String.valueOf(hbconfigBean.getData().getHb().getLimit_time().get(0)) + "s");
                            time2.setText(String.valueOf(hbconfigBean.getData().getHb().getLimit_time().get(1)) + "s");
                            time3.setText(String.valueOf(hbconfigBean.getData().getHb().getLimit_time().get(2)) + "s");
                            time4.setText(String.valueOf(hbconfigBean.getData().getHb().getLimit_time().get(3)) + "s");
                            // Amounts are divided by 100 for display; fabao multiplies the shown
                            // or typed amount by 100 when sending.
                            money1.setText(hbconfigBean.getData().getHb().getAmount().get(0) / 100 + "");
                            money2.setText(hbconfigBean.getData().getHb().getAmount().get(1) / 100 + "");
                            money3.setText(hbconfigBean.getData().getHb().getAmount().get(2) / 100 + "");
                            money4.setText(hbconfigBean.getData().getHb().getAmount().get(3) / 100 + "");
                            num1.setText(hbconfigBean.getData().getHb().getCount().get(0) + "");
                            num2.setText(hbconfigBean.getData().getHb().getCount().get(1) + "");
                            num3.setText(hbconfigBean.getData().getHb().getCount().get(2) + "");
                            num4.setText(hbconfigBean.getData().getHb().getCount().get(3) + "");
                            // Rebuilds getWhich from the buttons now checked and their new texts.
                            selectRadioBtn(radio1);
                            // A non-positive fee rate hides the fee notice; otherwise the rate is
                            // shown as a percentage, so a rate of 2 reads "需支付2%服务费".
                            if(hbconfigBean.getData().getCfg().getSend_hb_fee_rate()<=0){
                                sendHbFeeRate.setVisibility(View.GONE);
                            }else{
                                sendHbFeeRate.setText("需支付"+hbconfigBean.getData().getCfg().getSend_hb_fee_rate()+"%服务费");
                            }
                        }
                    });
                    break;
                // Builds a WeChat PayReq from the prepay fields of a PayBean and hands it to api;
                // unlike case 3 of handler1 it saves no bill_id and uses a different partner id.
                case 3:
                    PayBean payBean = (PayBean) msg.obj;
                    PayReq request = new PayReq();
                    request.appId = "YOUR_WX_APP_ID";
                    request.partnerId = "YOUR_WX_PARTNER_ID";
                    request.prepayId = payBean.getData().getPay_date().getPrepayid();
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = payBean.getData().getPay_date().getNoncestr();
                    request.timeStamp = payBean.getData().getPay_date().getTimestamp();//时间戳
                    request.sign = payBean.getData().getPay_date().getSign();
                    api.sendReq(request);
                    break;
            }
        }
    };
    @SuppressLint("HandlerLeak")
    private Handler handler1 = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Failures on this handler run an empty task, so the user sees nothing.
                case 153:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                    break;
                case 1:
                    // Queries the new packet's bill with the same RECHARGEGET request the bus
                    // event uses; its reply comes back as case 2.
                    HbcreateBean hbcreateBean = (HbcreateBean) msg.obj;
                    Gson gson1 = new Gson();
                    Map<String, Object> map1 = new LinkedHashMap<>();
                    map1.put("bill_id", hbcreateBean.getData().getBill_id());
                    String json1 = gson1.toJson(map1);
                    HttpClient.getInstance().getInfo(handler1, HttpUrl.RECHARGEGET, json1);
                    break;
                case 2:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            RechargestateBean rechargestateBean = (RechargestateBean) msg.obj;
                            // Result 1 toasts processing, 2 opens the share screen and 3 toasts
                            // failure; any other value does nothing.
                            if (rechargestateBean.getData().getResult() == 1) {

                                UIHelper.ToastMessage(HongbaoActivity.this, "处理中");

                            }
                            if (rechargestateBean.getData().getResult() == 2) {
                                // Needs the login JSON saved under "login", which supplies the
                                // sender's avatar.
                                LoginBean loginBean = FastJsonTools.createJsonBean(SharedPreferences.getInstance().getString("login", ""), LoginBean.class);
                                // Only slot 0 of getWhich, the limit time, is used in the share
                                // string.
                                String[] ss = getWhich.split(",");
                                // Fields are joined by the character "我" in this order: limit
                                // time, title, origin id, origin token, avatar.
                                String s = ss[0] + "我" + descr + "我" + rechargestateBean.getData().getHb_origin_id() + "我" + rechargestateBean.getData().getHb_origin_token() + "我" + loginBean.getData().getUser().getAvatar();
                                UIHelper.showShareActivity(HongbaoActivity.this, s);
                            }
                            if (rechargestateBean.getData().getResult() == 3) {
                                UIHelper.ToastMessage(HongbaoActivity.this, "失败");
                            }
                        }
                    });

                    break;
                case 3:
                    PayBean payBean = (PayBean) msg.obj;
                    // Saving the bill id here lets the bus-117 consumer in loadViewLayout query
                    // this order's state after payment.
                    SharedPreferences.getInstance().putString("bill_id", payBean.getData().getBill_id());
                    PayReq request = new PayReq();
                    request.appId = "YOUR_WX_APP_ID";
                    // Partner id differs from the one used by case 3 of handler.
                    request.partnerId = "YOUR_WX_HB_PARTNER_ID";
                    request.prepayId = payBean.getData().getPay_date().getPrepayid();
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = payBean.getData().getPay_date().getNoncestr();
                    request.timeStamp = payBean.getData().getPay_date().getTimestamp();//时间戳
                    request.sign = payBean.getData().getPay_date().getSign();
                    api.sendReq(request);

                    break;
            }
        }
    };
    private void init() {
        // These defaults match the slots the config reply uses to seed getWhich, so the preset
        // state and the string agree before any user choice.
        money2.setChecked(true);
        num3.setChecked(true);
        time3.setChecked(true);

        list = new ArrayList<>();
        // The adapter is built over list; the config reply later clears it and adds the server
        // titles.
        arrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_checked_text, list);
        arrayAdapter.setDropDownViewResource(R.layout.item_spinner);
        spinner.setAdapter(arrayAdapter);

        radio1.setOnCheckedChangeListener(this);
        radio2.setOnCheckedChangeListener(this);
        radio3.setOnCheckedChangeListener(this);

        // Selecting a spinner item sets descr.
        spinner.setOnItemSelectedListener(new spanItemSelectListener());
        editMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A lone "." becomes "0."; setText runs this watcher again on the new text.
                if (editable.toString().equals(".")) {
                    editMoney.setText("0.");

                }
                String s = editable.toString();
                // Keeps at most two decimals: for "1.234" the dot is at 1 and 5-1-1=3 > 2, so the
                // character at 4 is deleted, leaving "1.23". A dot at index 0 is never trimmed.
                int i = s.indexOf(".");
                if (i > 0)
                    if (s.length() - i - 1 > 2) {

                        editable.delete(i + 3, i + 4);
                    }
                // Warns when the count in getWhich exceeds the amount in hundredths, meaning under
                // 0.01 per packet: count 50 with "0.3" gives 50 > 30, so jingao shows and the
                // watcher returns.
                if (getWhich!=null){
                    String[] ss = getWhich.split(",");

                    if (!TextUtils.isEmpty(editMoney.getText())) {
                        if (MainUtil.isNumeric(ss[2])) {
                            if (Long.valueOf(ss[2]) > Float.valueOf(editMoney.getText().toString()) * 100) {

                                jingao.setVisibility(View.VISIBLE);
                                Log.i("xinxi", "红包" + ss[2]);
                                return;
                            } else {
                                jingao.setVisibility(View.GONE);

                            }
                        } else {
                            jingao.setVisibility(View.GONE);
                        }

                    } else {
                        jingao.setVisibility(View.GONE);

                    }

                }

                // A typed count, when present, is checked the same way and its result overrides
                // the one above.
                if (!TextUtils.isEmpty(editNumb.getText()) && !TextUtils.isEmpty(editMoney.getText())) {
                    if (Long.valueOf(editNumb.getText().toString()) > Float.valueOf(editMoney.getText().toString()) * 100) {


                        jingao.setVisibility(View.VISIBLE);
                    } else {
                        jingao.setVisibility(View.GONE);
                    }
                } else {
                    jingao.setVisibility(View.GONE);
                }
            }
        });
        editNumb.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Hides the warning first; a count that breaks the rule is cut back instead of
                // warned about.
                jingao.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(editMoney.getText().toString()) && !TextUtils.isEmpty(editable.toString())) {


                    // Over the limit, the character before the cursor is deleted: with "0.5" (50
                    // hundredths), typing "51" drops the "1" and leaves "5"; the delete runs this
                    // watcher again.
                    if (Long.valueOf(editNumb.getText().toString()) > Float.valueOf(editMoney.getText().toString()) * 100) {
                        selectionStart = editNumb.getSelectionStart();
                        selectionEnd = editNumb.getSelectionEnd();
                        editable.delete(selectionStart - 1, selectionEnd);
                    }
                }
                if (!TextUtils.isEmpty(editable.toString())) {
                    // With the amount field hidden, the limit comes from the checked preset
                    // amount: if money1 shows "1", typing "101" is cut back to "10"; money5 has no
                    // check here.
                    if (editMoney.getVisibility() == View.GONE) {

                        if (money1.isChecked() && Long.valueOf(editNumb.getText().toString()) > Float.valueOf(money1.getText().toString()) * 100) {
                            selectionStart = editNumb.getSelectionStart();
                            selectionEnd = editNumb.getSelectionEnd();
                            editable.delete(selectionStart - 1, selectionEnd);
                        }
                        if (money2.isChecked() && Long.valueOf(editNumb.getText().toString()) > Float.valueOf(money2.getText().toString()) * 100) {
                            selectionStart = editNumb.getSelectionStart();
                            selectionEnd = editNumb.getSelectionEnd();
                            editable.delete(selectionStart - 1, selectionEnd);
                        }
                        if (money3.isChecked() && Long.valueOf(editNumb.getText().toString()) > Float.valueOf(money3.getText().toString()) * 100) {
                            selectionStart = editNumb.getSelectionStart();
                            selectionEnd = editNumb.getSelectionEnd();
                            editable.delete(selectionStart - 1, selectionEnd);
                        }

                        if (money4.isChecked() && Long.valueOf(editNumb.getText().toString()) > Float.valueOf(money4.getText().toString()) * 100) {
                            selectionStart = editNumb.getSelectionStart();
                            selectionEnd = editNumb.getSelectionEnd();
                            editable.delete(selectionStart - 1, selectionEnd);
                        }
                    }
                }

            }
        });
        // Only logs the greeting edits to standard output.
        zhufu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                System.out.println("beforeTextChanged:start:" + start + "count:" + count + "after:" + after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                System.out.println("onTextChanged:start:" + start + "before:" + before + "count:" + count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                System.out.println("afterTextChanged:" + s);
            }
        });

    }


    /**
     * ButterKnife binds this to every preset and free-entry button; a switch within a radio group
     * fires it once for the button unchecked and once for the one checked.
     */
    @OnCheckedChanged({R.id.money1, R.id.money2, R.id.money3, R.id.money4, R.id.num1, R.id.num2, R.id.num3, R.id.num4, R.id.money5, R.id.time1, R.id.time2, R.id.time3, R.id.time4, R.id.num5})
    public void OnCheckedChangeListener(CompoundButton buttonView, boolean isChecked) {
        // Any check change fills an empty greeting with a default text.
        if(TextUtils.isEmpty(zhufu.getText().toString())){
            zhufu.setText("新年快乐！快来领红包！");
        }

        // Runs before the recoloring, so fallback checks made inside undateUi are handled by their
        // own nested call first.
        undateUi(buttonView.getId(), isChecked);
        switch (buttonView.getId()) {
            case R.id.money1:
                if (isChecked) {
                    money1.setTextColor(Color.WHITE);
                    // Picking a preset amount leaves free amount mode; only money5 sets ismoney
                    // true, and unchecking a button leaves the flag as it is.
                    ismoney = false;
                } else {
                    money1.setTextColor(getResources().getColor(R.color.text_color_gray));
                }
                break;
            case R.id.money2:
                if (isChecked) {
                    money2.setTextColor(Color.WHITE);
                    ismoney = false;
                } else {
                    money2.setTextColor(getResources().getColor(R.color.text_color_gray));
                }
                break;
            case R.id.money3:
                if (isChecked) {
                    money3.setTextColor(Color.WHITE);
                    ismoney = false;
                } else {
                    money3.setTextColor(getResources().getColor(R.color.text_color_gray));
                }
                break;
            case R.id.money4:
                if (isChecked) {
                    money4.setTextColor(Color.WHITE);
                    ismoney = false;
                } else {
                    money4.setTextColor(getResources().getColor(R.color.text_color_gray));
                }
                break;
            case R.id.money5:
                if (isChecked) {
                    money5.setTextColor(Color.WHITE);
                    ismoney = true;
                    // The keyboard call is delayed, so it runs after undateUi has hidden the
                    // keyboard for this same event.
                    showSoftInputFromWindow(this, editMoney);

                } else {
                    money5.setTextColor(getResources().getColor(R.color.text_color_gray));
                }
                break;
            case R.id.num1:
                if (isChecked) {
                    num1.setTextColor(Color.WHITE);
                    isnum = false;

                } else {
                    num1.setTextColor(getResources().getColor(R.color.text_color_gray));
                }
                break;
            case R.id.num2:
                if (isChecked) {
                    isnum = false;
                    num2.setTextColor(Color.WHITE);

                } else {
                    num2.setTextColor(getResources().getColor(R.color.text_color_gray));
                }
                break;
            case R.id.num3:
                if (isChecked) {
                    isnum = false;
                    num3.setTextColor(Color.WHITE);


                } else {
                    num3.setTextColor(getResources().getColor(R.color.text_color_gray));
                }
                break;
            case R.id.num4:
                if (isChecked) {
                    isnum = false;
                    num4.setTextColor(Color.WHITE);
                } else {
                    num4.setTextColor(getResources().getColor(R.color.text_color_gray));
                }
                break;
            case R.id.num5:
                if (isChecked) {
                    isnum = true;
                    num5.setTextColor(Color.WHITE);
                    showSoftInputFromWindow(this, editNumb);
                } else {
                    num5.setTextColor(getResources().getColor(R.color.text_color_gray));
                }
                break;
            case R.id.time1:
                if (isChecked) {
                    time1.setTextColor(Color.WHITE);
                } else {
                    time1.setTextColor(getResources().getColor(R.color.text_color_gray));
                }
                break;
            case R.id.time2:
                if (isChecked) {
                    time2.setTextColor(Color.WHITE);
                } else {
                    time2.setTextColor(getResources().getColor(R.color.text_color_gray));
                }
                break;
            case R.id.time3:
                if (isChecked) {
                    time3.setTextColor(Color.WHITE);
                } else {
                    time3.setTextColor(getResources().getColor(R.color.text_color_gray));
                }
                break;
            case R.id.time4:
                if (isChecked) {
                    time4.setTextColor(Color.WHITE);
                } else {
                    time4.setTextColor(getResources().getColor(R.color.text_color_gray));
                }
                break;
            default:
                break;

        }
    }

    public void showSoftInputFromWindow(final Activity activity, final EditText editTextView) {
        // Posted 100 ms later on the decor view, so focus and keyboard come after the current
        // event handling, including the hide in undateUi.
        activity.getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {

                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    editTextView.requestFocus();/*获取到焦点*/
                    imm.showSoftInput(editTextView, 0);/*显示键盘*/
                }
            }
        }, 100);
    }

    /**
     * Hides the keyboard, falls back from free entry to a preset when its field is empty, then
     * re-evaluates the warning for a typed count against the preset amount.
     */
    private void undateUi(int id, boolean isChecked) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);/*隐藏键盘*/
        }
        // In free amount mode a checked event with an empty field hides that field and checks num3
        // or money2, which calls OnCheckedChangeListener again; a num5 event returns at once and
        // skips the warning check below.
        if (id != R.id.money5 && ismoney) {
            if (id == R.id.num5) {
                return;
            }
            if (isChecked && TextUtils.isEmpty(editNumb.getText())) {
                editNumb.setVisibility(View.GONE);
                num3.setChecked(true);
            }
            if (isChecked && TextUtils.isEmpty(editMoney.getText())) {
                editMoney.setVisibility(View.GONE);
                money2.setChecked(true);
            }
        }


        // Mirror of the block above for free count mode; a money5 event returns early.
        if (id != R.id.num5 && isnum) {
            if (id == R.id.money5) {
                return;
            }
            if (isChecked && TextUtils.isEmpty(editNumb.getText())) {
                editNumb.setVisibility(View.GONE);
                num3.setChecked(true);
            }
            if (isChecked && TextUtils.isEmpty(editMoney.getText())) {
                editMoney.setVisibility(View.GONE);
                money2.setChecked(true);
            }
        }

        if (!TextUtils.isEmpty(editNumb.getText().toString()) && isChecked) {

            // After a time choice only money1 is compared, and the method returns without hiding a
            // warning that is already shown.
            if ((id == R.id.time1 || id == R.id.time2 || id == R.id.time3 || id == R.id.time4) && isChecked) {
                if (money1.isChecked() && Long.valueOf(editNumb.getText().toString()) > Float.valueOf(money1.getText().toString()) * 100) {
                    jingao.setVisibility(View.VISIBLE);

                }
                return;
            } else if (editMoney.getVisibility() != View.VISIBLE || TextUtils.isEmpty(editMoney.getText())) {
                jingao.setVisibility(View.INVISIBLE);
            }
            // Compares the typed count with the preset just checked: count 200 against a shown
            // amount of 1 (100 hundredths) shows the warning.
            if (id == R.id.money1 && isChecked) {
                if (Long.valueOf(editNumb.getText().toString()) > Float.valueOf(money1.getText().toString()) * 100) {
                    jingao.setVisibility(View.VISIBLE);

                }
            }
            if (id == R.id.money2 && isChecked) {
                if (Long.valueOf(editNumb.getText().toString()) > Float.valueOf(money2.getText().toString()) * 100) {

                    jingao.setVisibility(View.VISIBLE);
                }
            }
            if (id == R.id.money3 && isChecked) {
                if (Long.valueOf(editNumb.getText().toString()) > Float.valueOf(money3.getText().toString()) * 100) {

                    jingao.setVisibility(View.VISIBLE);

                }
            }
            if (id == R.id.money4 && isChecked) {
                if (Long.valueOf(editNumb.getText().toString()) > Float.valueOf(money4.getText().toString()) * 100) {

                    jingao.setVisibility(View.VISIBLE);
                }
            }


        }


    }


    /**
     * Clicks on num5 and money5 arrive in addition to the check events of the same buttons.
     */
    @OnClick({R.id.backline, R.id.relate, R.id.wanfa, R.id.fabao, R.id.num5, R.id.money5, R.id.zhufu, R.id.more, R.id.xianjin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backline:
                finish();
                break;
            case R.id.wanfa:
                Dialogwan dialogDelete = new Dialogwan(this);
                dialogDelete.showDialog();
                break;
            case R.id.relate:
                // undateUi with an id that is no radio button runs only the keyboard hide, the
                // empty-field fallbacks and the general warning reset.
                InputMethodManager imm1 = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (imm1 != null) {
                    undateUi(R.id.relate, true);
                    imm1.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);/*隐藏键盘*/
                }

                break;
            case R.id.num5:
                // The click turns on free count mode and shows editNumb, while the check event of
                // num5 shows the keyboard.
                isnum = true;
                undateUi(R.id.num5, true);
                editNumb.setVisibility(View.VISIBLE);
                break;
            case R.id.money5:
                ismoney = true;
                undateUi(R.id.money5, true);
                editMoney.setVisibility(View.VISIBLE);
                break;
            case R.id.fabao:
                // Refuses to send with an empty visible field or a visible warning; while a field
                // is hidden, the preset value from getWhich is used.
                if (editMoney.getVisibility() == View.VISIBLE && TextUtils.isEmpty(editMoney.getText())) {
                    UIHelper.ToastMessage(HongbaoActivity.this, "请输入红包金额");
                    return;
                }
                if (TextUtils.isEmpty(editNumb.getText()) && editNumb.getVisibility() == View.VISIBLE) {
                    UIHelper.ToastMessage(HongbaoActivity.this, "请输入红包数量");
                    return;
                }
                if (jingao.getVisibility() == View.VISIBLE) {
                    UIHelper.ToastMessage(HongbaoActivity.this, "单个红包金额不能小于0.01元");
                    return;
                }
                // Nothing is sent before the config has arrived.
                if (getWhich != null && hbconfigBean != null) {
                    String[] ss = getWhich.split(",");
                    // Typed amount and count replace slots 1 and 2, and getWhich is rewritten so
                    // later readers see the sent values.
                    if (editMoney.getVisibility() == View.VISIBLE) {
                        ss[1] = editMoney.getText().toString();
                    }

                    if (editNumb.getVisibility() == View.VISIBLE) {
                        ss[2] = editNumb.getText().toString();
                    }
                    getWhich = ss[0] + "," + ss[1] + "," + ss[2] + "," + ss[3];

                    // s1 is getWhich plus descr plus the amount with the fee added, giving slots 0
                    // time, 1 amount, 2 count, 3 group tag, 4 title and 5 gross; amount 12.5 at
                    // rate 2 gives 12.5 * 1.02 = 12.75.
                    String[] s1 = (getWhich + "," + descr+","+Float.valueOf(ss[1])*(Float.valueOf(hbconfigBean.getData().getCfg().getSend_hb_fee_rate())/100+1)).split(",");
                    // The maximum applies to the amount without the fee; hb_max_amount is divided
                    // by 100 like the config amounts.
                    if (Float.valueOf(s1[1]) > hbconfigBean.getData().getCfg().getHb_max_amount()/100) {
                        UIHelper.ToastMessage(HongbaoActivity.this, "红包最大金额是"+hbconfigBean.getData().getCfg().getHb_max_amount()/100+"元");
                        return;
                    }
                    if (Float.valueOf(s1[2]) > hbconfigBean.getData().getCfg().getHb_max_count()) {
                        UIHelper.ToastMessage(HongbaoActivity.this, "红包最大个数"+hbconfigBean.getData().getCfg().getHb_max_count()+"个");
                        return;
                    }
                    Map<String, Object> map = new LinkedHashMap<>();
                    Gson gson = new Gson();
                    map.put("limit_time", Integer.valueOf(s1[0]));
                    // Amount goes back to hundredths: "12.5" becomes 1250, with the int cast
                    // dropping any fraction.
                    map.put("amount", (int) (Float.valueOf(s1[1]) * 100));
                    map.put("count", Integer.valueOf(s1[2]));
                    // pay_type is always 1 here.
                    map.put("pay_type", 1);
                    map.put("descr", s1[4]);

                    String s3 = gson.toJson(map);
                    Log.i("xinxi", s3);
                    // The reply reaches handler1.
                    HttpClient.getInstance().getInfo(handler1, HttpUrl.CHARGEBAO, s3);
                }

                break;
        }

    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {

        // A change in any group rebuilds getWhich.
        selectRadioBtn(radioGroup);
    }

    String which;

    /**
     * Concatenates the checked texts of radio1, radio2 and radio3 with the tag of the group passed
     * in: texts "30s", "5" and "10" after a radio2 change give "30,5,10,radio2". Each group needs
     * a checked button for its text to be read.
     */
    private void selectRadioBtn(RadioGroup radioGroup) {
        if (radioGroup.equals(radio1)) {
            which = ",radio1";
        }
        if (radioGroup.equals(radio2)) {
            which = ",radio2";
        }
        if (radioGroup.equals(radio3)) {
            which = ",radio3";
        }
        String value1 = "";
        String value2 = "";
        String value3 = "";
        RadioButton radioButton1 = (RadioButton) findViewById(radio1.getCheckedRadioButtonId());
        RadioButton radioButton2 = (RadioButton) findViewById(radio2.getCheckedRadioButtonId());
        RadioButton radioButton3 = (RadioButton) findViewById(radio3.getCheckedRadioButtonId());
        // replace drops every "s", removing the suffix added to the limit-time texts.
        value1 = radioButton1.getText().toString().replace("s", "");
        value2 = radioButton2.getText().toString();
        value3 = radioButton3.getText().toString();
        which = value1 + "," + value2 + "," + value3 + which;
        getWhich = which;
        Log.i("xinxi", getWhich);
    }


    class spanItemSelectListener implements AdapterView.OnItemSelectedListener {


        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // Position indexes list, which holds the same titles as the adapter after each config
            // reply.
            descr = list.get(position);

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Shows the literal text "onNothingSelected" and leaves descr unchanged.
            UIHelper.ToastMessage(HongbaoActivity.this, "onNothingSelected");
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume under the same page name, so MobclickAgent times
        // each visit.
        MobclickAgent.onPageEnd("hbFragment"); //统计页面
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("hbFragment"); //统计页面
    }


}
