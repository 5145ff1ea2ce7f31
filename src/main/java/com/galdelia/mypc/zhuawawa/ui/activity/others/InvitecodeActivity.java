/*
 * Lets the user enter a code and submit it, reporting the result in a toast. loadViewLayout sets
 * the layout and binds the views, and processLogic sets up the header. Tapping makesure sends the
 * typed text as JSON to HttpUrl.INVITEINPUT through HttpClient, handing it this activity's
 * handler. The handler shows a success toast for message 3 and, for message 9, a toast with the
 * string carried in the message.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.others;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.galdelia.mypc.zhuawawa.http.HttpClient;
import com.galdelia.mypc.zhuawawa.http.HttpUrl;
import com.galdelia.mypc.zhuawawa.ui.UIHelper;
import com.galdelia.mypc.zhuawawa.utils.StatusBarUtil;
import com.galdelia.mypc.zhuawawa.views.ui.swipebacklayout.SwipeBackActivity;

import java.util.LinkedHashMap;

public class InvitecodeActivity extends SwipeBackActivity {

    @BindView(R.id.head_icon)
    ImageView headIcon;
    @BindView(R.id.backline)
    LinearLayout backline;
    @BindView(R.id.question)
    TextView question;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.layout_header)
    RelativeLayout layoutHeader;
    @BindView(R.id.invitecode)
    EditText invitecode;
    @BindView(R.id.makesure)
    TextView makesure;

    @Override
    protected void loadViewLayout() {
        this.setContentView(R.layout.activity_invitecode);
        // Views are bound here, right after the layout is set, so init can use them.
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        init();
    }

    private void init() {
        textHeadTitle.setText("赚钱攻略");
        backline.setVisibility(View.VISIBLE);
        // Switches the status bar to light mode, which is why the title is drawn in a dark text
        // colour.
        StatusBarUtil.StatusBarLightMode(this);
        textHeadTitle.setTextColor(getResources().getColor(R.color.text_color_black_5));
        headIcon.setImageResource(R.mipmap.back_1);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds again after super.onCreate, against whatever layout is set by then.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.backline, R.id.makesure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backline:
                finish();
                break;
            case R.id.makesure:
                Gson gson = new Gson();
                LinkedHashMap map = new LinkedHashMap();
                // Typing ABC123 produces the body {"code":"ABC123"}; the text is sent as typed.
                map.put("code",invitecode.getText().toString());
                String params = gson.toJson(map);
                Log.i("xinxi",params);
                // The result comes back only through handler, so every outcome shown to the user
                // depends on the message codes handled below.
                HttpClient.getInstance().getInfo(handler, HttpUrl.INVITEINPUT, params);
                break;

        }
    }
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {

                case 3:
                    UIHelper.ToastMessage(InvitecodeActivity.this,"成功");
                    break;

                case 9:
                    // Already on the main thread here, so runOnUiThread runs the toast at once.
                    InvitecodeActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // msg.obj must be a String; any other type throws ClassCastException
                            // here.
                            UIHelper.ToastMessage(InvitecodeActivity.this,  (String) msg.obj);
                        }
                    });
                    break;


                // Any other message code is ignored and the user sees nothing.
                default:
                    break;
            }
        }
    };
}
