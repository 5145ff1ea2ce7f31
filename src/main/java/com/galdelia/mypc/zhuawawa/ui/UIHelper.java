/*
 * Centralizes screen navigation and toast display. Each navigation method builds an explicit
 * Intent for one target screen, optionally sets an action string or extras under fixed keys, and
 * starts it from the given Context or Activity. The methods that take an Activity and call
 * startActivityForResult all use request code 1, so a result handler seeing code 1 cannot tell
 * from the code alone which screen returned. Three ToastMessage overloads show messages only when
 * the context and message are present, and only the String overload posts its work to the UI
 * thread. No state is kept between calls, so they can be made in any order.
 */
package com.galdelia.mypc.zhuawawa.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.lzy.okgo.utils.HttpUtils;
import com.galdelia.mypc.zhuawawa.bean.other.CommentslistBean;
import com.galdelia.mypc.zhuawawa.bean.other.NewsDetails;
import com.galdelia.mypc.zhuawawa.ui.activity.Main2Activity;
import com.galdelia.mypc.zhuawawa.ui.activity.SplashActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.digtreasure.MyTreasure2Activity;
import com.galdelia.mypc.zhuawawa.ui.activity.digtreasure.MytreasureActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.digtreasure.TreasureDetailActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.digtreasure.WabaoDetailActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.login.LoginphoneActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.login.PhonebindActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.mine.EditinfoActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.mine.FeedbackActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.mine.Invite2Activity;
import com.galdelia.mypc.zhuawawa.ui.activity.mine.MyhomeActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.mine.MymoneyActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.mine.SettingActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.mine.TousuActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.mine.group.GroupNewsActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.mine.myhome.MyfansActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.mine.mytreasure.ExchangeActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.mine.mytreasure.GetCashActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.mine.mytreasure.withdrawcash.TixianrecActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.news.CommentActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.others.FousonActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.others.InvitecodeActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.others.MyminerActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.others.QuestionActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.others.QueusActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.publish.EditcontentActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.publish.PublishActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.redpacket.HbGuaActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.redpacket.HbdetailsActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.redpacket.HongbaoActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.redpacket.ReceiveActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.redpacket.ShareActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.redpacket.XinrenActivity;

/**
 * 跳转
 */
public class UIHelper {

    /**
     * Takes an Activity rather than a Context because startActivityForResult exists only on
     * Activity. The action string travels as the Intent action, not as an extra, so the receiving
     * screen reads it with getAction().
     */
    public static void showPhonebindActivity(Activity context, String action) {
        Intent intent = new Intent(context, PhonebindActivity.class);
        intent.setAction(action);
        // Request code 1 is shared with showInvitecodeActivity, showXinrenActivity,
        // showHongbaoActivity and showHbGuaActivity, so the calling activity's onActivityResult
        // sees the same code from each of them.
        context.startActivityForResult(intent, 1);
    }

    /**
     * Both ids are written as int extras under the keys "id" and "product_id". A receiver that
     * reads them as String, or under another key, gets null or its default instead of these
     * values.
     */
    public static void showWabaoDetailActivity(Context context, int id, int product_id) {
        Intent intent = new Intent(context, WabaoDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("product_id", product_id);
        // No FLAG_ACTIVITY_NEW_TASK is added here or in the other Context-based launchers. Passing
        // an Activity as the context is therefore the reliable choice, because a non-Activity
        // context may be refused by the framework.
        context.startActivity(intent);
    }

    public static void showTuwenActivity(Context context, String url) {
        Intent intent = new Intent(context, TreasureDetailActivity.class);
        // The URL is passed unchanged under "detail_url", and a null url simply stores a null
        // extra.
        intent.putExtra("detail_url", url);
        context.startActivity(intent);
    }

    public static void showInvitecodeActivity(Activity activity) {
        Intent intent = new Intent(activity, InvitecodeActivity.class);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * 提现明细
     *
     * @param context
     */
    public static void showTixianrecActivity(Context context) {
        Intent intent = new Intent(context, TixianrecActivity.class);
        context.startActivity(intent);
    }

    /**
     * Like showPhonebindActivity, the caller's action string becomes the Intent action, which lets
     * one target screen serve several modes.
     */
    public static void showQueusActivity(Context context, String action) {
        Intent intent = new Intent(context, QueusActivity.class);
        intent.setAction(action);
        context.startActivity(intent);
    }

    public static void showMytreasureActivity(Context context) {
        Intent intent = new Intent(context, MytreasureActivity.class);
        context.startActivity(intent);
    }


    /**
     * 跳到我的群聊
     *
     * @param context
     */
    public static void showQunnewsActivity(Context context) {
        Intent intent = new Intent(context, GroupNewsActivity.class);
        context.startActivity(intent);
    }

    public static void showMyhomeActivity(Context context) {
        Intent intent = new Intent(context, MyhomeActivity.class);
        context.startActivity(intent);
    }

    public static void showDuihuanActivity(Context context) {
        Intent intent = new Intent(context, ExchangeActivity.class);
        context.startActivity(intent);
    }


    public static void showSettingActivity(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    public static void showXinrenActivity(Activity activity) {
        Intent intent = new Intent(activity, XinrenActivity.class);
        activity.startActivityForResult(intent, 1);
    }

    public static void showPublishActivity(Activity activity) {
        Intent intent = new Intent(activity, PublishActivity.class);
        activity.startActivity(intent);
    }

    /**
     * putExtra accepts bean and post_id as objects only because their types are Serializable or
     * Parcelable, so the receiver must read them back and cast them to the same bean types. Any of
     * the four arguments may be null, and the extra is then stored as null.
     */
    public static void showCommentActivity(Context context, CommentslistBean bean, String groupId, String itemId, NewsDetails post_id) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("groupId", groupId);
        intent.putExtra("itemId", itemId);
        intent.putExtra("post_id", post_id);
        context.startActivity(intent);
    }

    public static void showHongbaoActivity(Activity activity) {
        Intent intent = new Intent(activity, HongbaoActivity.class);
        activity.startActivityForResult(intent, 1);
    }

    public static void showHbGuaActivity(Activity activity) {
        Intent intent = new Intent(activity, HbGuaActivity.class);
        // The "data" key is always present here with a fixed value, while showShareActivity fills
        // the same key with a caller-supplied string.
        intent.putExtra("data", "");
        activity.startActivityForResult(intent, 1);
    }

    public static void showShareActivity(Context context, String data) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    public static void showReceiveActivity(Context context) {
        Intent intent = new Intent(context, ReceiveActivity.class);
        context.startActivity(intent);
    }

    public static void showMymoneyActivity(Context context) {
        Intent intent = new Intent(context, MymoneyActivity.class);
        context.startActivity(intent);
    }

    public static void showTixianActivity(Context context) {
        Intent intent = new Intent(context, GetCashActivity.class);
        context.startActivity(intent);
    }

    /**
     * 邀请2
     *
     * @param context
     */
    public static void showInviteActivity(Context context) {
        Intent intent = new Intent(context, Invite2Activity.class);
        context.startActivity(intent);
    }

    /**
     * The key "pos" carries an int here but a String in showEditcontentActivity, so each receiver
     * must use the getter matching its own launcher.
     */
    public static void showFeedbackActivity(Context context, int pos) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra("pos", pos);
        context.startActivity(intent);
    }

    public static void showEditcontentActivity(Context context, String pos) {
        Intent intent = new Intent(context, EditcontentActivity.class);
        intent.putExtra("pos", pos);
        context.startActivity(intent);
    }

    /**
     * The action is set on Main2Activity's Intent. Without extra flags, an existing instance is
     * not reused, and a new one is stacked on top.
     */
    public static void showMainActivity(Context context, String action) {
        Intent intent = new Intent(context, Main2Activity.class);
        intent.setAction(action);
        context.startActivity(intent);
    }

    public static void showTousuActivity(Context context) {
        Intent intent = new Intent(context, TousuActivity.class);
        context.startActivity(intent);
    }

    public static void showDigTreasureActivity(Context context) {
        Intent intent = new Intent(context, MyTreasure2Activity.class);
        context.startActivity(intent);
    }

    public static void showMyminerActivity(Context context) {
        Intent intent = new Intent(context, MyminerActivity.class);
        context.startActivity(intent);
    }

    public static void showHbdetailsActivity(Context context) {
        Intent intent = new Intent(context, HbdetailsActivity.class);
        context.startActivity(intent);
    }

    /**
     * 问题
     *
     * @param context
     */
    public static void showQuestionActivity(Context context) {
        Intent intent = new Intent(context, QuestionActivity.class);
        context.startActivity(intent);
    }

    public static void showEditinfoActivity(Context context) {
        Intent intent = new Intent(context, EditinfoActivity.class);
        context.startActivity(intent);
    }

    /**
     * The title is passed through as a String extra for the fans screen to read under "title".
     */
    public static void showMyfansActivity(Context context, String title) {
        Intent intent = new Intent(context, MyfansActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void showFousonActivity(Context context) {
        Intent intent = new Intent(context, FousonActivity.class);
        context.startActivity(intent);
    }

    public static void showLoginActivity(Context context) {
        Intent intent = new Intent(context, LoginphoneActivity.class);
        context.startActivity(intent);
    }

    /**
     * Like showMainActivity, this forwards the action string as the Intent action of the splash
     * screen.
     */
    public static void showSplashActivity(Context context, String action) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.setAction(action);
        context.startActivity(intent);
    }

    /**
     * Delegates to Activity.finish(), so a null argument throws NullPointerException here.
     */
    public static void finish(Activity context) {
        context.finish();
    }


    /**
     * 短暂显示Toast提示(id)
     *
     * @param context
     * @param resId
     */
    public static void ToastMessage(Context context, int resId) {
        // Resource ids are positive, so the check skips 0 or negative ids silently instead of
        // letting Toast fail on an unknown resource. This overload does not switch threads, so it
        // must be called on the main thread like any direct Toast.makeText call.
        if (context != null && resId > 0) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 在主线程短暂显示Toast提示(文字)
     *
     * @param cont
     * @param msg
     */
    public static void ToastMessage(final Context cont, final String msg) {
        // The toast is posted through OkGo's HttpUtils.runOnUiThread, so this overload can be
        // called from network callbacks on background threads. The Runnable holds the context
        // until it runs.
        HttpUtils.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // The null check runs inside the posted Runnable, at display time. Because cont
                // and msg are final captures, the result is the same as checking before posting,
                // and a null message is dropped without any toast.
                if (cont != null && msg != null) {
                    Toast.makeText(cont, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 显示Toast提示(自定义显示时间)
     *
     * @param context
     * @param msg
     * @param duration
     */
    public static void ToastMessage(Context context, String msg, int duration) {
        // The duration goes straight to Toast.makeText, so callers should pass Toast.LENGTH_SHORT
        // or Toast.LENGTH_LONG. Unlike the String overload, this one runs on the caller's thread.
        if (context != null && msg != null) {
            Toast.makeText(context, msg, duration)
                    .show();
        }
    }
}
