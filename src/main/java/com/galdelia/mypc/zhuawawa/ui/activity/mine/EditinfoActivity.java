/*
 * Shows a profile screen where the user can bind a phone number or a social account. processLogic
 * styles the header, builds the platform list and fills the bind rows from the user info JSON
 * saved in SharedPreferences. onNewIntent fetches user info over HTTP, and the Handler applies the
 * same row update when a reply arrives. A bound row shows its value and stops being clickable.
 * Tapping the social row starts a Umeng authorization whose callbacks land in authListener, and
 * onActivityResult forwards results to UMShareAPI so that flow can finish.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.utils.MainUtil;
import com.galdelia.mypc.zhuawawa.componentservice.bean.UserInfoBean;
import com.galdelia.mypc.zhuawawa.http.FastJsonTools;
import com.galdelia.mypc.zhuawawa.http.HttpClient;
import com.galdelia.mypc.zhuawawa.http.HttpUrl;
import com.galdelia.mypc.zhuawawa.ui.UIHelper;
import com.galdelia.mypc.zhuawawa.utils.SharedPreferences;
import com.galdelia.mypc.zhuawawa.views.ui.swipebacklayout.SwipeBackActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class EditinfoActivity extends SwipeBackActivity {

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
    @BindView(R.id.weixin)
    TextView weixin;
    @BindView(R.id.bind_weixin)
    LinearLayout bindWeixin;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.bind_phone)
    LinearLayout bindPhone;
    /**
     * Created with the no-argument constructor, so it uses the looper of the thread that builds
     * the activity. It acts only on messages whose what is 1 and whose obj is a UserInfoBean. Any
     * exception while reading the nested fields, such as a missing user, is swallowed and leaves
     * the rows unchanged.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(final Message msg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (msg.what == 1) {
                        UserInfoBean info = (UserInfoBean) msg.obj;
                        try {
                            if (!TextUtils.isEmpty(info.getData().getUser().getWeixin_uid())) {
                                weixin.setText("已绑定");
                                bindWeixin.setClickable(false);
                            }
                            if (!TextUtils.isEmpty(info.getData().getUser().getTel())) {
                                mobile.setText(""+info.getData().getUser().getTel()+"");
                                bindPhone.setClickable(false);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            });

        }
    };
    /**
     * Order matters: initPlatforms keeps it, and the click handler reads the entry at index 2.
     */
    private SHARE_MEDIA[] list = {
            SHARE_MEDIA.QQ,
            SHARE_MEDIA.SINA,
            SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.FACEBOOK,
            SHARE_MEDIA.TWITTER,
            SHARE_MEDIA.LINKEDIN,
            SHARE_MEDIA.DOUBAN,
            SHARE_MEDIA.RENREN,
            SHARE_MEDIA.KAKAO,
            SHARE_MEDIA.VKONTAKTE,
            SHARE_MEDIA.DROPBOX};
    /**
     * Filled by initPlatforms from list and read by position in onViewClicked.
     */
    public ArrayList<SnsPlatform> platforms = new ArrayList<SnsPlatform>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_editinfo);
        // Binding right after setContentView makes the fields ready before processLogic touches
        // them.
        ButterKnife.bind(this);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The request sends an empty JSON object; the reply is handed to handler rather than
        // returned here.
        HttpClient.getInstance().getInfo(handler,
                HttpUrl.USERINFO, "{}");
    }
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        textHeadTitle.setText("个人资料");
        textHeadTitle.setTextColor(getResources().getColor(R.color.text_color_black_3));
        layoutHeader.setBackgroundResource(R.color.white);
        textHeadTitle.setVisibility(View.VISIBLE);
        headIcon.setImageResource(R.mipmap.back_1);
              // Must run before the social row can be tapped, because the click reads
              // platforms.get(2).
              initPlatforms();
        try {
            // An empty or absent userinfo string, or a missing nested object, throws inside the
            // try. The rows then keep their layout defaults.
            UserInfoBean bean = FastJsonTools.createJsonBean(SharedPreferences.getInstance().getString("userinfo", ""), UserInfoBean.class);

            if (!TextUtils.isEmpty(bean.getData().getUser().getWeixin_uid())) {
                weixin.setText("已绑定");
                bindWeixin.setClickable(false);
            }
            if (!TextUtils.isEmpty(bean.getData().getUser().getTel())) {
                mobile.setText(""+bean.getData().getUser().getTel()+"");
                bindPhone.setClickable(false);
            }
        } catch (Exception e) {
        }

    }

    @OnClick({R.id.backline, R.id.bind_phone, R.id.bind_weixin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backline:
                finish();
                break;
            case R.id.bind_phone:
                UIHelper.showPhonebindActivity(EditinfoActivity.this, "EditinfoActivity");
                break;
            case R.id.bind_weixin:
                // Authorization is attempted only if that package is installed; otherwise a toast
                // asks the user to install it.
                if (MainUtil.checkPackInfo(EditinfoActivity.this,"com.tencent.mm")) {
                    SharedPreferences.getInstance().putString("logintype", "weixin");
                    // platforms.get(2) is WEIXIN. QQ, SINA and WEIXIN are the first three entries
                    // of list, and none is GENERIC, so nothing before it is skipped.
                    UMShareAPI.get(this).getPlatformInfo(this, platforms.get(2).mPlatform, authListener);

                } else {
                    UIHelper.ToastMessage(EditinfoActivity.this,"请安装微信");
                }
                break;
        }
    }

    private void initPlatforms() {
        platforms.clear();
        for (SHARE_MEDIA e : list) {
            // Compares by string form. None of the eleven entries in list is GENERIC, so all
            // eleven are kept.
            if (!e.toString().equals(SHARE_MEDIA.GENERIC.toString())) {
                platforms.add(e.toSnsPlatform());
            }
        }

    }

    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            String sssvv = "";
            for (String key : data.keySet()) {
                sssvv = sssvv + key + " : " + data.get(key) + "\n";
            }
            // Collects the returned openid, name, iconurl and unionid, with platform fixed at 1,
            // and only logs them as JSON. Nothing here sends or stores the result.
            LinkedHashMap<String, Object> hashMap = new LinkedHashMap<String, Object>();
            hashMap.put("openid", data.get("openid"));
            hashMap.put("name", data.get("name"));
            hashMap.put("iconurl", data.get("iconurl"));
            hashMap.put("platform", 1);
            hashMap.put("unionid", data.get("unionid"));
            Log.i("xinxi", new Gson().toJson(hashMap));
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // String.valueOf turns a null message into the text "null", so the log call always
            // gets a string.
            Log.i("xinxi", String.valueOf(t.getMessage()));
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
        }
    };
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets UMShareAPI finish the authorization started from the bind_weixin row and
        // then invoke authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
