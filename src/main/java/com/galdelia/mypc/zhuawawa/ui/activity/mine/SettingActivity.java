/*
 * Settings screen whose one action, besides going back, is a version check. A tap on the version
 * row sends a VERSION request. The answer arrives at handler as code 2 and is turned into a
 * Versiondialog on the UI thread. The dialog mode is chosen by comparing the installed versionCode
 * with the returned fix value and the forced flag.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.mine;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.bean.other.VersionBean;
import com.galdelia.mypc.zhuawawa.http.HttpClient;
import com.galdelia.mypc.zhuawawa.http.HttpUrl;
import com.galdelia.mypc.zhuawawa.ui.dialog.Versiondialog;
import com.galdelia.mypc.zhuawawa.views.ui.swipebacklayout.SwipeBackActivity;

public class SettingActivity extends SwipeBackActivity {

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
    @BindView(R.id.version)
    LinearLayout version;

    /**
     * HttpClient calls handleMessage on its own thread, so the dialog is shown through
     * runOnUiThread. Only code 2, carrying a VersionBean, is handled.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what){
                case 2:
                    // Read once into a final local, so the Runnable never touches msg after
                    // handleMessage returns.
                    final VersionBean versionBean=(VersionBean) msg.obj;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The user may have left before the answer: no window to show it on.
                            if (isDestroyed()) {
                                return;
                            }
                            Versiondialog versiondialog = new Versiondialog(SettingActivity.this);
                            PackageManager pm = SettingActivity.this.getPackageManager();
                            // If the package lookup fails, count stays 0, so any positive fix
                            // value leads to an update dialog.
                            int count = 0;
                            try {
                                count = pm.getPackageInfo(SettingActivity.this.getPackageName(), 0).versionCode;
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }

                            // For example, installed code 5 with fix 7 gives mode 2 when is_force
                            // is true and mode 1 otherwise. Installed code 7 with fix 7 gives mode
                            // 0 with an empty version and url.
                            if (count<versionBean.getData().getFix()){
                                if (versionBean.getData().isIs_force()){
                                    versiondialog.showHeaddialog(2,versionBean.getData().getVersion(),versionBean.getData().getUrl());
                                }else {
                                    versiondialog.showHeaddialog(1,versionBean.getData().getVersion(),versionBean.getData().getUrl());
                                }
                            }else {
                                versiondialog.showHeaddialog(0, "", "");
                            }
                        }
                    });
                    break;
            }
        }
    };
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        textHeadTitle.setText("设置");
        textHeadTitle.setTextColor(getResources().getColor(R.color.text_color_black_3));
        layoutHeader.setBackgroundResource(R.color.white);
        textHeadTitle.setVisibility(View.VISIBLE);
        headIcon.setImageResource(R.mipmap.back_1);
    }

    @Override
    protected void setListener() {

    }
    @Override
    protected void bindViews(){

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.backline,R.id.version})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backline:
                finish();
                break;
            case R.id.version:
                // Each tap sends a new request with the body {"type":"2"}, and every answer opens
                // its own dialog.
                HttpClient.getInstance().getInfo(handler,HttpUrl.VERSION,"{\"type\":\"2\"}");
                break;
        }
    }
}
