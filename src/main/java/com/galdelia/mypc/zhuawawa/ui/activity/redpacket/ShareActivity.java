/*
 * Builds a red packet share screen from the string extra "data", split on a separator character.
 * Field 0 is a challenge time, 1 a title, 2 an integer ID and 4 an avatar URL. onCreate shows
 * these, saves the ID in preferences, requests the KEYGET text for that ID and prepares share
 * media. The handler's code 1 stores that reply, shows its text and copies it to the clipboard,
 * while code 153 for KEYGET offers a dialog that repeats the request. Clicks share an image, copy
 * the stored text and launch another app, or open a details screen.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.redpacket;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.utils.MainUtil;
import com.galdelia.mypc.zhuawawa.bean.other.KeygetBean;
import com.galdelia.mypc.zhuawawa.componentservice.bean.UserInfoBean;
import com.galdelia.mypc.zhuawawa.http.FastJsonTools;
import com.galdelia.mypc.zhuawawa.http.HttpClient;
import com.galdelia.mypc.zhuawawa.http.HttpUrl;
import com.galdelia.mypc.zhuawawa.listener.OnPriorityListener;
import com.galdelia.mypc.zhuawawa.ui.UIHelper;
import com.galdelia.mypc.zhuawawa.ui.dialog.Versiondialog;
import com.galdelia.mypc.zhuawawa.utils.GlideRoundTransform;
import com.galdelia.mypc.zhuawawa.utils.SharedPreferences;
import com.galdelia.mypc.zhuawawa.views.ui.swipebacklayout.SwipeBackActivity;

import java.util.LinkedHashMap;

public class ShareActivity extends SwipeBackActivity {

    @BindView(R.id.backline)
    LinearLayout backline;
    @BindView(R.id.head_icon)
    ImageView headIcon;
    @BindView(R.id.layout_header)
    RelativeLayout layoutHeader;
    @BindView(R.id.kai)
    LinearLayout kai;
    @BindView(R.id.keytext)
    TextView keytext;
    @BindView(R.id.friends)
    LinearLayout friends;
    @BindView(R.id.weixin)
    LinearLayout weixin;
    @BindView(R.id.qq)
    LinearLayout qq;
    @BindView(R.id.weibo)
    LinearLayout weibo;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.question)
    TextView question;
    @BindView(R.id.myhead)
    ImageView myhead;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.line2)
    LinearLayout line2;
    /**
     * Last successful KEYGET reply. It is null until one arrives, and while it is null copy()
     * changes nothing.
     */
    KeygetBean keygetBean = null;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Kept in the field so later copy() calls can reuse its text.
                    keygetBean = (KeygetBean) msg.obj;
                    keygetBean.getData().getKey();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Clears the isintent flag once a text has been received.
                            SharedPreferences.getInstance().putBoolean("isintent", false);
                            keytext.setText(keygetBean.getData().getText());
                            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            cm.setText(keygetBean.getData().getText());
                        }
                    });
                    break;
//                调取失败重新调取接口
                case 153:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The user may have left before the answer: no window to show it on.
                            if (isDestroyed()) {
                                return;
                            }
                            // Only a failed KEYGET request opens the retry dialog; failures for
                            // other URLs fall through with no action.
                            if (msg.obj.equals(HttpUrl.KEYGET)) {
                                UIHelper.ToastMessage(ShareActivity.this, "获取口令失败，请重新获取");
                                Versiondialog dialog = new Versiondialog(ShareActivity.this);
                                dialog.showHeaddialog(3, "", "");
                                dialog.setPriorityListener(new OnPriorityListener() {
                                    @Override
                                    public void refreshPriorityUI(boolean mBooleanpiority) {
                                        if (mBooleanpiority) {
                                            // arr is null when the screen was opened without the
                                            // data extra, leaving no ID to retry with.
                                            if (arr==null){
                                                return;
                                            }
                                            Gson gson = new Gson();
                                            LinkedHashMap<String, Integer> hashMap = new LinkedHashMap<>();
                                            // Same body as in onCreate; an ID of 42 gives
                                            // {"hb_origin_id":42}.
                                            hashMap.put("hb_origin_id", Integer.valueOf(arr[2]));
                                            String json = gson.toJson(hashMap);
                                            Log.i("xinxi", json);
                                            HttpClient.getInstance().getInfo(handler, HttpUrl.KEYGET, json);
                                        }
                                    }
                                });
                            }
                        }
                    });
                    break;
            }
        }
    };

    private SHARE_MEDIA share_media;
    private SHARE_MEDIA share_media_circle;
    String[] arr = null;
    private UMImage imagelocal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
        // 页面时长统计
        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);

        // Without the extra, onCreate stops here: the views keep their layout defaults and no
        // KEYGET request is sent.
        if (getIntent().getStringExtra("data")==null){
            return;
        }
        // Example: "A", "B", "7", "C", "D" joined by the separator give time A, title B, ID 7 and
        // avatar D, and field 3 is not read. Integer.valueOf throws on a non-numeric field 2, and
        // fewer than five fields make arr[4] throw.
        arr = getIntent().getStringExtra("data").split("我");
        Glide.with(this).load(arr[4]).centerCrop()
                .transform(new CenterCrop(ShareActivity.this), new GlideRoundTransform(ShareActivity.this, 10))
                .into(myhead);

        time.setText("挑战时间:" + arr[0] + "s");
        SharedPreferences.getInstance().putInt("hb_origin_id", Integer.valueOf(arr[2]));
        title.setText(arr[1]);

        // Share platforms are resolved once here for use by the share actions.
        share_media = SHARE_MEDIA.WEIXIN.toSnsPlatform().mPlatform;

        share_media_circle = SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform().mPlatform;
        // The same app icon serves as both the shared image and its thumbnail.
        imagelocal = new UMImage(this, R.drawable.icon);//资源文件
        imagelocal.setThumb(new UMImage(this, R.drawable.icon));


        // Stays null when no user info is cached.
        UserInfoBean getBean = null;
        if (!TextUtils.isEmpty(SharedPreferences.getInstance().getString("userinfo", ""))) {
            getBean=FastJsonTools.createJsonBean(SharedPreferences.getInstance().getString("userinfo", ""), UserInfoBean.class);
        }


        Gson gson = new Gson();
        LinkedHashMap<String, Integer> hashMap = new LinkedHashMap<>();
        hashMap.put("hb_origin_id", Integer.valueOf(arr[2]));
        String json = gson.toJson(hashMap);
        Log.i("xinxi", json);
        // The reply comes back to the handler as code 1 on success or 153 on failure, with the URL
        // in msg.obj.
        HttpClient.getInstance().getInfo(handler, HttpUrl.KEYGET, json);

        web = new UMWeb("https://www.baidu.com");
       // With no parsed user info the title uses fixed text; otherwise it is prefixed with the
       // nickname.
       if (getBean ==null){
           web.setTitle("开心刮刮发了一个刮刮红包");
       }else {
           web.setTitle(getBean.getData().getUser().getNick_name() + "发了一个刮刮红包");//标题
       }

        web.setThumb(new UMImage(this, R.drawable.icon));  //缩略图
        web.setDescription(arr[1]);

    }

    UMWeb web;

    /**
     * friends shares the local icon image through the circle platform. qq and weixin record an
     * analytics event, copy the stored text and launch the app with the given package. kai opens
     * the details screen and back closes this one.
     */
    @OnClick({R.id.friends, R.id.backline, R.id.weixin, R.id.qq, R.id.weibo, R.id.kai})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.friends:
                new ShareAction(ShareActivity.this)
                        .withMedia(imagelocal)
                        .setPlatform(share_media_circle)
                        .setCallback(shareListener)
                        .share();

                break;
            case R.id.kai:
                UIHelper.showHbdetailsActivity(this);

                break;
            case R.id.backline:
                finish();
                break;
            case R.id.weibo:

                break;
            case R.id.qq:
                MobclickAgent.onEvent(this, "QQ");
                copy();
                MainUtil.openApp(this, "com.tencent.mobileqq");

                break;
            case R.id.weixin:
                MobclickAgent.onEvent(this, "微信");
                copy();
                MainUtil.openApp(this, "com.tencent.mm");
                break;
        }
    }

    /**
     * Nothing is copied before the first KEYGET reply arrives.
     */
    private void copy() {
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if(keygetBean ==null){
            return;
        }
        cm.setText(keygetBean.getData().getText());


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands activity results to the share SDK so share flows started from this screen can
        // complete.
        UMShareAPI.get(ShareActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * All four callbacks are empty, so share start, success, failure and cancel cause no action
     * here.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    @Override
    protected void bindViews() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * Reports the page as resumed to analytics; it is paired with onPause below.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        // Reports the page as paused to analytics, closing the span opened in onResume.
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void loadViewLayout() {

    }

}
