/*
 * Shows one pop-up in two shapes. Type 0 is a small centered notice that fills the text and gold
 * labels; types 1 to 3 are a full-width bottom share sheet with a SHARE_MEDIA.WEIXIN button, a
 * WEIXIN_CIRCLE button and an add-to-group button that only type 2 keeps visible. showDialog binds
 * the layout, sizes the window and prepares the shared UMWeb link. Types 2 and 3 build the link at
 * once from msg; other types build it later in the handler, after a user-info request. onClick
 * passes the link to shareToOtherPlatform, whose listener closes the dialog on error or cancel and
 * calls AppManager's finishActivity() on success.
 */
package com.galdelia.mypc.zhuawawa.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.utils.HttpUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.common.AppManager;
import com.galdelia.mypc.zhuawawa.common.ClientConfig;
import com.galdelia.mypc.zhuawawa.common.Constants;
import com.galdelia.mypc.zhuawawa.componentservice.bean.UserInfoBean;
import com.galdelia.mypc.zhuawawa.http.HttpClient;
import com.galdelia.mypc.zhuawawa.http.HttpUrl;

public class Dialog3 implements View.OnClickListener {

    private final Activity context;
    android.app.Dialog headDialog;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.gold)
    TextView gold;
    @BindView(R.id.tvWechat)
    TextView tvWechat;
    @BindView(R.id.tvCircleOfFriends)
    TextView tvCircleOfFriends;
    @BindView(R.id.tvAddGroupNews)
    TextView tvAddGroupNews;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.line2)
    LinearLayout line2;
    @BindView(R.id.line)
    LinearLayout line;
    String title;
    @BindView(R.id.line1)
    RelativeLayout line1;
    /**
     * Link handed to ShareAction. It stays null until showDialog (types 2 and 3) or the user-info
     * reply (type 1) fills it, and both share paths return early while it is null.
     */
    UMWeb web = null;
    private int uid;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // The link is built inside a runnable passed to HttpUtils.runOnUiThread, the
                // thread on which onClick later reads web.
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //分享红包功能
                        if (type == 1) {
                            // msg.obj is cast to UserInfoBean, and its invite code is appended to
                            // the share title.
                            final UserInfoBean obj = (UserInfoBean) msg.obj;
                            web = new UMWeb("http://share.example");
                            web.setTitle("点开领红包，提现秒到账，我的邀请码：" + obj.getData().getUser().getInvite_code());//标题
                            web.setThumb(new UMImage(context, R.drawable.icon));  //缩略图
                            web.setDescription("看阅读赚红包，每日狂赚1-88元的APP");//描述
                        }
                    }
                });
            }
        }
    };
    private String msg = null;
    private DialogCallback mDialogCallback;
    /**
     * Issue id placed in the type 3 link; it is -1 unless the four-argument showDialog set it.
     */
    private int id = -1;
    /**
     * Type of the last shown dialog, read later by the handler: 0 notice, 1 invite share, 2 share
     * from msg, 3 issue share.
     */
    int type = 0;

    public Dialog3(Activity context) {
        this.context = context;
    }

    public void setDialogCallback(DialogCallback callback) {
        this.mDialogCallback = callback;
    }

    /**
     * Stores the issue id and reads the user id for the type 3 link before showing. A failing
     * ClientConfig read is swallowed, leaving uid at its previous value, which is 0 on a new
     * instance.
     */
    public void showDialog(int type, String title, String msg, int id) {
        this.id = id;
        try {
            uid = ClientConfig.getInt(ClientConfig.USER_ID);
        } catch (Exception e) {
        }
        showDialog(type, title, msg);
    }

    /**
     * Each call creates a new Dialog and replaces headDialog, so a later dismiss() reaches only
     * the latest one.
     */
    public void showDialog(int type, String title, String msg) {
        this.type = type;
        this.title = title;
        this.msg = msg;
        headDialog = new android.app.Dialog(context, R.style.Dialog_Fullscreen);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_3, null);
        // Binding must come before initDialogView, because the text label is set only by this
        // binding and not by the lookups in initDialogView.
        ButterKnife.bind(this, view);
        headDialog.setContentView(view);

        initDialogView(view, type, title, msg);

        Window dialogWindow = headDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //把dialog的背景颜色设为透明，不然dialog外面会有一层背景色。
        headDialog.getWindow()
                .setBackgroundDrawableResource(android.R.color.transparent);
        //按类型设置dialog的位置和大小（按屏幕比例）
        if (type == 0) {
            // Type 0 ignores outside touches and clears the dim and blur flags, so the screen
            // behind stays fully visible.
            headDialog.setCanceledOnTouchOutside(false);
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND
                    | WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
            // Example on a 1080 x 1920 screen: height 1920 * 0.17 = 326.4, cast to 326; width 1080
            // * 0.33 = 356.4, cast to 356. y = -300 then lifts the centered window 300 pixels.
            lp.height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.17);
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.33);
            lp.y = -300;
        } else {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setDimAmount(0.82f);
            // Share types use the full width and 22 percent of the height, anchored at the bottom;
            // for example 1920 * 0.22 = 422.4, cast to 422.
            lp.height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.22);
            lp.width = context.getResources().getDisplayMetrics().widthPixels;
        }
        if (type == 2) {
            // Type 2 reads msg as thumbnail,,link, so "a.png,,page" splits into [a.png, page]. A
            // msg without the separator has no index 1, and this line throws.
            web = new UMWeb(msg.split(",,")[1]);
            web.setTitle(title);
            web.setThumb(new UMImage(context, msg.split(",,")[0]));
            web.setDescription("阅读赚红包，每日狂赚1-88元的APP");
        } else if (type == 3) {
            // Type 3 links to the issue through uid and id, and reads msg as
            // description,,thumbnail, the reverse order of type 2.
            web = new UMWeb("https://user.example/index.html?user_id=" + uid + "&issue_id=" + id);
            web.setTitle(title);
            web.setThumb(new UMImage(context, msg.split(",,")[1]));
            web.setDescription(msg.split(",,")[0]);
        } else {
            //发网络请求得到红包的邀请码
            HttpClient.getInstance().getInfo(handler, HttpUrl.USERINFO, "{}");
        }
        // lp is edited in place and only takes effect once it is set back on the window here,
        // before show().
        dialogWindow.setAttributes(lp);
        headDialog.show();
    }

    /**
     * Can be called before any showDialog, since headDialog is null until then.
     */
    public void dismiss() {
        if (headDialog != null) {
            headDialog.dismiss();
        }
    }

    /**
     * Looks the views up again in the inflated view and puts 120 by 120 pixel icons above the
     * three share labels. setCompoundDrawables uses the drawable's own bounds, so setBounds must
     * come first or the icons get zero size.
     */
    private void initDialogView(View view, int type, String title, String msg) {
        line2 = (LinearLayout) view.findViewById(R.id.line2);

        tvWechat = (TextView) view.findViewById(R.id.tvWechat);
        tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        Drawable topNews_drawable = context.getResources().getDrawable(R.mipmap.weixin);
        //设置图片的大小
        topNews_drawable.setBounds(0, 0, 120, 120);
        //左，上，右，下
        tvWechat.setCompoundDrawables(null, topNews_drawable, null, null);

        tvCircleOfFriends = (TextView) view.findViewById(R.id.tvCircleOfFriends);
        Drawable topNews_drawable1 = context.getResources().getDrawable(R.mipmap.frends_invite);
        //设置图片的大小
        topNews_drawable1.setBounds(0, 0, 120, 120);
        //左，上，右，下
        tvCircleOfFriends.setCompoundDrawables(null, topNews_drawable1, null, null);

        tvAddGroupNews = (TextView) view.findViewById(R.id.tvAddGroupNews);
        Drawable topNews_drawable2 = context.getResources().getDrawable(R.mipmap.add_group_news);
        //设置图片的大小
        topNews_drawable2.setBounds(0, 0, 120, 120);
        //左，上，右，下
        tvAddGroupNews.setCompoundDrawables(null, topNews_drawable2, null, null);

        line1 = (RelativeLayout) view.findViewById(R.id.line1);
        line = (LinearLayout) view.findViewById(R.id.line);
        gold = (TextView) view.findViewById(R.id.gold);

        // Type 0 only fills labels and background; no click listeners are attached in this branch.
        if (type == 0) {
            text.setText(title);
            gold.setText(msg);
            line.setBackgroundResource(R.drawable.read_dialog_bg);

        } else if (type == 1 || type == 2 || type == 3) {
            // Share types hide the notice part and show the button row. Type values outside 0 to 3
            // match neither branch.
            line1.setVisibility(View.GONE);
            //只有类型2显示加入群组
            if (type != 2) {
                tvAddGroupNews.setVisibility(View.GONE);
            }
            line2.setVisibility(View.VISIBLE);
            tvWechat.setOnClickListener(this);
            tvCircleOfFriends.setOnClickListener(this);
            tvAddGroupNews.setOnClickListener(this);
            tvCancel.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvWechat:
                // Returns without dismissing when the link is not ready, so the sheet stays open
                // for another tap.
                if (web == null)
                    return;
                //分享给微信好友
                shareToOtherPlatform(SHARE_MEDIA.WEIXIN.toSnsPlatform().mPlatform);
                break;

            // There is no null check here. shareToOtherPlatform returns early on a null link, and
            // the dialog is still dismissed below.
            case R.id.tvCircleOfFriends:
                //分享到微信朋友圈
                shareToOtherPlatform(SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform().mPlatform);
                break;

            case R.id.tvAddGroupNews:
                // The callback must be set through setDialogCallback before the type 2
                // add-to-group button is tapped, or this throws.
                if (mDialogCallback == null) {
                    throw new NullPointerException("DialogCallback is null");
                }
                mDialogCallback.doAddArticleToGroup();
                break;
            case R.id.tvCancel:
                break;
            default:
                break;
        }
        // Every case that breaks out of the switch ends here and closes the dialog, Cancel
        // included.
        dismiss();
    }

    /**
     * Sets Constants.WXFLAG to 1 before starting the share; results come back through
     * shareListener.
     */
    void shareToOtherPlatform(SHARE_MEDIA share_media) {
        if (web == null)
            return;
        Constants.WXFLAG = 1;
        new ShareAction(context).withMedia(web).setPlatform(share_media)
                .setCallback(shareListener)//回调监听器
                .share();
    }

    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @param platform 平台类型
         * @des 开始分享
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @param platform 平台类型
         * @des 分享成功
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // On success this calls AppManager's finishActivity() rather than dismissing the
            // dialog.
            AppManager.getAppManager().finishActivity();
        }

        /**
         * @param platform 平台类型
         * @param t        错误原因
         * @des 分享失败
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Failure and cancel both only close the dialog.
            dismiss();
        }

        /**
         * @param platform 平台类型
         * @des 分享取消
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            dismiss();
        }
    };

    /**
     * Implemented by the caller for the add-to-group button, and needed whenever type 2 is shown.
     */
    public interface DialogCallback {
        public void doAddArticleToGroup();
    }
}
