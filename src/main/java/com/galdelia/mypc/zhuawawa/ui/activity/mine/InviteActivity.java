/*
 * Runs an invite screen: it shows the user's invite code and a grid of nine task rewards, offers
 * WeChat sharing, and scrolls six generated invite lines. processLogic sends two HttpClient
 * requests that both report to the shared handler. The handler switches on msg.what: case 1 builds
 * the share page from user info, case 2 fills the code, the grid and the scrolling list, and cases
 * 3 and 9 show toasts. Share clicks do nothing until case 1 has built the page, and the scrolling
 * text starts and stops with onResume and onPause.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.mine;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.bean.other.InviteGet;
import com.galdelia.mypc.zhuawawa.common.Constants;
import com.galdelia.mypc.zhuawawa.componentservice.bean.UserInfoBean;
import com.galdelia.mypc.zhuawawa.http.HttpClient;
import com.galdelia.mypc.zhuawawa.http.HttpUrl;
import com.galdelia.mypc.zhuawawa.ui.UIHelper;
import com.galdelia.mypc.zhuawawa.utils.RandomValue;
import com.galdelia.mypc.zhuawawa.utils.StatusBarUtil;
import com.galdelia.mypc.zhuawawa.utils.StringFormatUtil;
import com.galdelia.mypc.zhuawawa.view.VerticalScrollTextView;
import com.galdelia.mypc.zhuawawa.views.ui.swipebacklayout.SwipeBackActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class InviteActivity extends SwipeBackActivity {
    @BindView(R.id.amount1)
    TextView amount1;
    @BindView(R.id.amount2)
    TextView amount2;
    @BindView(R.id.amount3)
    TextView amount3;
    @BindView(R.id.amount4)
    TextView amount4;
    @BindView(R.id.amount5)
    TextView amount5;
    @BindView(R.id.amount6)
    TextView amount6;
    @BindView(R.id.amount7)
    TextView amount7;
    @BindView(R.id.amount8)
    TextView amount8;
    @BindView(R.id.amount9)
    TextView amount9;
    @BindView(R.id.backline)
    LinearLayout backline;
    @BindView(R.id.count1)
    TextView count1;
    @BindView(R.id.count2)
    TextView count2;
    @BindView(R.id.count3)
    TextView count3;
    @BindView(R.id.count4)
    TextView count4;
    @BindView(R.id.count5)
    TextView count5;
    @BindView(R.id.count6)
    TextView count6;
    @BindView(R.id.count7)
    TextView count7;
    @BindView(R.id.count8)
    TextView count8;
    @BindView(R.id.count9)
    TextView count9;
    @BindView(R.id.fangkuai1)
    RelativeLayout fangkuai1;
    @BindView(R.id.fangkuai2)
    RelativeLayout fangkuai2;
    @BindView(R.id.fangkuai3)
    RelativeLayout fangkuai3;
    @BindView(R.id.fangkuai4)
    RelativeLayout fangkuai4;
    @BindView(R.id.fangkuai5)

    RelativeLayout fangkuai5;
    @BindView(R.id.fangkuai6)

    RelativeLayout fangkuai6;
    @BindView(R.id.fangkuai7)

    RelativeLayout fangkuai7;
    @BindView(R.id.fangkuai8)

    RelativeLayout fangkuai8;
    @BindView(R.id.fangkuai9)

    RelativeLayout fangkuai9;
    @BindView(R.id.friends)

    ImageView friends;
    @BindView(R.id.head_icon)
    ImageView headIcon;
    @BindView(R.id.invite)
    TextView invite;
    @BindView(R.id.layout_header)
    RelativeLayout layoutHeader;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.line2)
    LinearLayout line2;
    @BindView(R.id.line3)
    LinearLayout line3;
    @BindView(R.id.line4)
    LinearLayout line4;
    @BindView(R.id.line5)

    LinearLayout line5;
    @BindView(R.id.line6)

    LinearLayout line6;
    @BindView(R.id.line7)

    LinearLayout line7;
    @BindView(R.id.line8)

    LinearLayout line8;
    @BindView(R.id.line9)

    LinearLayout line9;
    @BindView(R.id.midd)

    ImageView midd;
    @BindView(R.id.midd_2)

    ImageView midd2;
    @BindView(R.id.myinvitecode)

    TextView myinvitecode;
    @BindView(R.id.qq)

    ImageView qq;
    @BindView(R.id.question)

    TextView question;
    @BindView(R.id.textHeadTitle)

    TextView textHeadTitle;

    @BindView(R.id.v_text_view1)
    VerticalScrollTextView vTextView1;//垂直滚动

    @BindView(R.id.weibo)

    ImageView weibo;
    @BindView(R.id.weixin)

    ImageView weixin;

    ///分享
    private UMWeb web;
    /**
     * Built in processLogic but never passed to a ShareAction here; sharing uses web.
     */
    private UMImage imagelocal;
    /**
     * Both platforms are resolved in processLogic, so the share buttons depend on it having run.
     */
    private SHARE_MEDIA weixinMedia;
    private SHARE_MEDIA circleMedia;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // Builds the share page only once user info arrives; web stays null
                            // until then, which the click handler checks.
                            UserInfoBean userInfoBean = (UserInfoBean) msg.obj;
                            web = new UMWeb("http://share.app.example");
                            // The title carries the user's own invite code, so each share is tied
                            // to the user who sends it.
                            web.setTitle("点开领红包，提现秒到账，我的邀请码：" + userInfoBean.getData().getUser().getInvite_code());
                            web.setThumb(new UMImage( InviteActivity.this, R.drawable.icon));
                            web.setDescription("看阅读赚红包，每日狂赚1-88元的APP");

                        }
                    });
                    break;

                case 2:
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            final InviteGet inviteGet = (InviteGet) msg.obj;
                            // With no data nothing is shown; the invite code is set before the
                            // size check, so it still appears when there are too few tasks.
                            if (inviteGet.getData() != null) {
                                myinvitecode.setText(inviteGet.getData().getInvite_code() + "");
                                // The grid needs tasks 0 to 8; with fewer than nine the amounts
                                // and counts keep their layout text, and initVTextView is not
                                // called, so nothing scrolls.
                                if (inviteGet.getData().getTask().size() < 9) {
                                    return;
                                }
                                // Each amount is divided by 100 before display; when the amount is
                                // an integer, 500 shows as 5.
                                amount1.setText(inviteGet.getData().getTask().get(0).getAmount() / 100 + "");
                                amount2.setText(inviteGet.getData().getTask().get(1).getAmount() / 100 + "");
                                amount3.setText(inviteGet.getData().getTask().get(2).getAmount() / 100 + "");
                                amount4.setText(inviteGet.getData().getTask().get(3).getAmount() / 100 + "");
                                amount5.setText(inviteGet.getData().getTask().get(4).getAmount() / 100 + "");
                                amount6.setText(inviteGet.getData().getTask().get(5).getAmount() / 100 + "");
                                amount7.setText(inviteGet.getData().getTask().get(6).getAmount() / 100 + "");
                                amount8.setText(inviteGet.getData().getTask().get(7).getAmount() / 100 + "");
                                amount9.setText(inviteGet.getData().getTask().get(8).getAmount() / 100 + "");


                                // Counts are shown as they come, in the same task order as the
                                // amounts, so cell n uses task n-1.
                                count1.setText(inviteGet.getData().getTask().get(0).getCount() + "");
                                count2.setText(inviteGet.getData().getTask().get(1).getCount() + "");
                                count3.setText(inviteGet.getData().getTask().get(2).getCount() + "");
                                Log.i("xinxi", inviteGet.getData().getTask().get(3).getAmount() + "   " + inviteGet.getData().getTask().get(3).getCount());
                                count4.setText(inviteGet.getData().getTask().get(3).getCount() + "");
                                count5.setText(inviteGet.getData().getTask().get(4).getCount() + "");
                                count6.setText(inviteGet.getData().getTask().get(5).getCount() + "");
                                count7.setText(inviteGet.getData().getTask().get(6).getCount() + "");
                                count8.setText(inviteGet.getData().getTask().get(7).getCount() + "");
                                count9.setText(inviteGet.getData().getTask().get(8).getCount() + "");

                                // Called only after the grid is filled; the scrolling lines are
                                // built here and are not taken from the task values.
                                initVTextView(inviteGet.getData().getTask());
                            }
                        }
                    });
                    break;
                case 3:
                    // Shows a fixed success toast; unlike the other cases it calls UIHelper
                    // directly, without runOnUiThread.
                    UIHelper.ToastMessage(InviteActivity.this, "成功");
                    break;
                case 9:
                	runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
		                    // Shows the message text carried in msg.obj, which must be a String
		                    // for the cast to succeed.
		                    UIHelper.ToastMessage(InviteActivity.this, (String) msg.obj);
						}
					});
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * 从网络地址加载图片
     */
    Html.ImageGetter imgGetter = new Html.ImageGetter() {
        // Opens the source URL and reads it in the same call. It returns null if the URL is
        // malformed, the stream fails or the bytes cannot be decoded, so Html draws no image.
        public Drawable getDrawable(String source) {
            Drawable drawable = null;
            URL url = null;
            InputStream in = null;
            Log.i("RG", "source---?>>>" + source);
            try {
                url = new URL(source);
                Log.i("RG", "url---?>>>" + url);
                in = url.openStream();
                drawable = Drawable.createFromStream(in, "");
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                // Closes the stream in every case, including after a failed decode; a failing
                // close is ignored because the drawable is already built.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            }

            if (drawable == null) {
                return null;
            }
            // The bounds are set to the image's natural size; a Drawable with no bounds would be
            // drawn with zero size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            Log.i("RG", "url---?>>>" + url);
            return drawable;
        }
    };


    /**
     * Only these four views trigger this method; qq and weibo are bound but not listed here.
     */
    @OnClick({R.id.backline, R.id.weixin, R.id.friends,R.id.invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.backline:
                finish();
                break;
            case R.id.invite:
            	// Opens the screen reached from the invite button through UIHelper and does not
            	// finish this one, so back returns here.
            	UIHelper.showMyminerActivity(this);
            	break;
            case R.id.weixin:
                // web is still null before the user-info response reaches case 1, so the tap is
                // ignored.
                if (web == null) {
                    return;
                }
                // WXFLAG is set to 4 before each share, so code that reads it later sees the value
                // from the share that started last.
                Constants.WXFLAG = 4;
                new ShareAction(InviteActivity.this).withMedia(web).setPlatform(weixinMedia).setCallback(shareListener).share();

                break;
            case R.id.friends:
                if (web == null) {
                    return;
                }
                Constants.WXFLAG = 4;
                // Same as the WeChat case except for the platform, so one web page is shared to
                // both targets.
                new ShareAction(InviteActivity.this).withMedia(web).setPlatform(circleMedia).setCallback(shareListener).share();

                break;
        }
    }

    /**
     * Every callback is empty, so starting, success, error and cancel all leave the screen
     * unchanged.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    //初始化垂直滚动的数据
    private void initVTextView(List<InviteGet.DataBean.TaskBean> taskBeans) {
        // Builds six highlighted lines and gives them to vTextView1 in one call, replacing
        // whatever it held.
        List<SpannableStringBuilder> textList = new ArrayList();
        Random random = new Random();
        for (int i = 0; i < 6; i++) {
            // nextInt(50) gives 0 to 49, so num is 1 to 50; the % 50 has no effect.
            int num = random.nextInt(50) % (50) + 1;
            // Money is three per invitee, plus 1 to 6 when num is above 2. For num 10 with an
            // extra of 4 this gives 34; for num 2 it gives exactly 6.
            int money = 3*num+(num>2 ? random.nextInt(50) % (6) + 1 : 0);
            // The name comes from RandomValue.getAddress(), so each line pairs a generated name
            // with the random count and money.
            String string = String.format(RandomValue.getAddress().get("name") + "邀请挖友") + num + "名，获得" + money + "元";
            // The helper gets the full sentence, the count text and a color resource. fillColor is
            // called again with the money text, and getResult returns the spannable that is
            // stored.
            StringFormatUtil spanStr = new StringFormatUtil(InviteActivity.this, string, num + "", R.color.text_color_yellow_4).fillColor();
            spanStr.fillColor(money + "");
            textList.add(spanStr.getResult());
        }
        vTextView1.setDataSource(textList);
    }

    @Override
    protected void loadViewLayout() {
    	// The layout must be inflated before ButterKnife.bind, or the @BindView fields have
    	// nothing to bind to.
    	setContentView(R.layout.activity_invite);
    	ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields again after the base onCreate, which keeps them bound whatever the base
        // class does with loadViewLayout.
        ButterKnife.bind(this);
        
        
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    	// The views bound earlier are used here, so this must run after binding.
    	textHeadTitle.setText("邀请挖友");
    	//初始化用户资料
        HttpClient.getInstance().getInfo(handler, HttpUrl.USERINFO, "{}");
        
        headIcon.setImageResource(R.mipmap.back_1);
        textHeadTitle.setTextColor(getResources().getColor(R.color.text_color_black_7));
        // Platforms used by the weixin and friends buttons; each is resolved once here.
        weixinMedia = (SHARE_MEDIA.WEIXIN.toSnsPlatform()).mPlatform;
        circleMedia = (SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform()).mPlatform;
        imagelocal = new UMImage(InviteActivity.this, R.drawable.icon);
        imagelocal.setThumb(new UMImage(InviteActivity.this, R.drawable.icon));

        StatusBarUtil.StatusBarLightMode(this);
        // The invite-data request is sent last; its reply fills the code, the grid and the
        // scrolling lines in handler case 2.
        HttpClient.getInstance().getInfo(handler,HttpUrl.INVITINFO,"{}");
    }

	@Override
	protected void bindViews() {
		
	}

	@Override
	protected void setListener() {
		
	}
	
	/**
     * 当界面可见时，开始滚动
     */
    @Override
    public void onResume() {
        super.onResume();
        // The null check covers a resume before binding has run; otherwise the scrolling restarts
        // every time the screen returns.
        if (vTextView1 != null)
            vTextView1.startPlay();
    }

    /**
     * 当界面不可见时，停止滚动
     */
    @Override
    public void onPause() {
        super.onPause();
        // Stops the scrolling while the screen is hidden; onResume starts it again.
        if (vTextView1 != null)
            vTextView1.stopPlay();
    }

}
