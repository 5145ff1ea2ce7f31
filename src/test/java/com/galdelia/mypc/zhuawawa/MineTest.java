/*
 * Drives the mine tab, wallet, invite, feedback, settings and WeChat reply screens under
 * Robolectric against a StubServer, after AppTestSupport.signIn has set up a session. Screens are
 * built directly or from the intent an earlier screen started, read through next(a);
 * AppTestSupport.settle waits for replies and main-looper turns, and the small helpers wrap it for
 * toasts, opened screens and log-counted replies. Many asserts read the server's state, such as
 * user 10001's record, the mine wallet and sent SMS codes, to prove a tap changed data and not
 * only the views. Many clicks follow a settle(0, null) because the click guard accepts one click
 * per main-looper turn.
 */
package com.galdelia.mypc.zhuawawa;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galdelia.mypc.zhuawawa.common.Constants;
import com.galdelia.mypc.zhuawawa.http.HttpClient;
import com.galdelia.mypc.zhuawawa.http.HttpUrl;
import com.galdelia.mypc.zhuawawa.ui.UIHelper;
import com.galdelia.mypc.zhuawawa.ui.activity.Main2Activity;
import com.galdelia.mypc.zhuawawa.ui.activity.MainActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.login.PhonebindActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.mine.EditinfoActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.mine.FeedbackActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.mine.Invite2Activity;
import com.galdelia.mypc.zhuawawa.ui.activity.mine.InviteActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.mine.MyhomeActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.mine.MymoneyActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.mine.SettingActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.mine.TousuActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.mine.group.GroupNewsActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.mine.myhome.MyfansActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.mine.mytreasure.ExchangeActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.mine.mytreasure.GetCashActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.mine.mytreasure.withdrawcash.TixianrecActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.others.FousonActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.others.InvitecodeActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.others.MyminerActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.others.QuestionActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.others.QueusActivity;
import com.galdelia.mypc.zhuawawa.ui.fragment.MineFragment;
import com.galdelia.mypc.zhuawawa.views.ui.pulltorefresh.PullToRefreshScrollView;
import com.galdelia.mypc.zhuawawa.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static com.galdelia.mypc.zhuawawa.AppTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs M1-M18: the mine tab and account screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * Every wait here shares a 5 second limit; the result tells whether done became true, and
     * callers assert it.
     */
    private static boolean until(BooleanSupplier done) throws InterruptedException {
        return AppTestSupport.settle(5000, done);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Counts the adapter's items rather than laid-out children, so rows off screen count too; -1
     * marks a list with no adapter yet, apart from an empty one at 0.
     */
    private static int rows(Activity a, int id) {
        RecyclerView.Adapter<?> ad = ((RecyclerView) a.findViewById(id)).getAdapter();
        return ad == null ? -1 : ad.getItemCount();
    }

    private static String toastAfter(Runnable r) throws InterruptedException {
        // Resetting first means a toast shown before r ran cannot end the wait; if no toast comes
        // within the limit the result is null and the caller's assertEquals fails.
        ShadowToast.reset();
        r.run();
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks a view and returns the class of the screen that opened (the newest one). */
    private static String opens(Activity a, View v) throws InterruptedException {
        // The first settle lets the guard from an earlier click re-enable; the second lets work
        // the click posted finish before the started intents are read.
        AppTestSupport.settle(0, null);
        v.performClick();
        AppTestSupport.settle(0, null);
        Intent found = null;
        // Loops until next returns null, keeping the last intent, so earlier starts are skipped
        // and null means the click started nothing.
        for (Intent i; (i = next(a)) != null; ) found = i;
        return found == null ? null : found.getComponent().getClassName();
    }

    /** How many replies from url HttpClient has handed on (it logs each one first). */
    private static long replies(String url) {
        // Counts log lines under tag xinxi that start with the url and a space; the space keeps
        // one url from also counting a longer url that shares its prefix.
        return ShadowLog.getLogsForTag("xinxi").stream().filter(l -> l.msg.startsWith(url + " ")).count();
    }

    private static JsonObject wallet(StubServer s) {
        // The wallet of user 10001 in the server's mine area, keyed by the id as a string.
        return s.state.area("mine").getAsJsonObject("wallets").getAsJsonObject("10001");
    }

    private static JsonObject user(StubServer s) {
        return s.state.user(10001);
    }

    @Test
    public void m1m2_mineTabsShowTheUserAndOpenTheirScreens() throws Exception {
        AppTestSupport.signIn(AppTestSupport.server());
        Main2Activity a = Robolectric.buildActivity(Main2Activity.class).setup().get();
        a.findViewById(R.id.llMine).performClick();
        // The tab's views may not exist until the tab is shown, so the null check guards the read
        // of the name.
        assertTrue(until(() -> a.findViewById(R.id.tvNickName) != null && text(a, R.id.tvNickName).equals("小明")));
        assertEquals("1200", text(a, R.id.tvCoin));
        // Each links entry pairs by index with screens; each one-element inner array holds the
        // view id.
        int[][] links = {{R.id.tvFQA}, {R.id.tvGroupShare}, {R.id.tvLinkToMe}, {R.id.tvCoin}, {R.id.clMyInfo}, {R.id.tvInvite}};
        Class<?>[] screens = {QuestionActivity.class, GroupNewsActivity.class, TousuActivity.class, MymoneyActivity.class,
                MyhomeActivity.class, Invite2Activity.class};
        // opens keeps only the newest started intent, so each link is checked alone even if other
        // starts were queued before it.
        for (int i = 0; i < links.length; i++) assertEquals(screens[i].getName(), opens(a, a.findViewById(links[i][0])));

        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineFragment f = null;
        // The loop keeps the last MineFragment attached to the legacy MainActivity; f stays null
        // if none is attached, and getView then throws.
        for (Fragment x : m.getSupportFragmentManager().getFragments()) if (x instanceof MineFragment) f = (MineFragment) x;
        View v = f.getView();
        assertTrue(until(() -> ((TextView) v.findViewById(R.id.name)).getText().toString().equals("小明")));
        assertEquals("2", ((TextView) v.findViewById(R.id.valid)).getText().toString());
        assertEquals("1200", ((TextView) v.findViewById(R.id.gold)).getText().toString());
        int[] legacy = {R.id.setting, R.id.myabsente, R.id.feedback, R.id.edit_info, R.id.mymoney, R.id.question_1, R.id.zhuanqian_course};
        Class<?>[] legacyScreens = {SettingActivity.class, MyminerActivity.class, TousuActivity.class, EditinfoActivity.class,
                MymoneyActivity.class, QuestionActivity.class, QueusActivity.class};
        for (int i = 0; i < legacy.length; i++) assertEquals(legacyScreens[i].getName(), opens(m, v.findViewById(legacy[i])));
    }

    @Test
    public void m3_homeOpensFansAndInfo_someonesPageLists() throws Exception {
        AppTestSupport.signIn(AppTestSupport.server());
        MyhomeActivity a = Robolectric.buildActivity(MyhomeActivity.class).setup().get();
        assertEquals(EditinfoActivity.class.getName(), opens(a, a.findViewById(R.id.info)));
        a.findViewById(R.id.fans).performClick();
        // The fans intent carries the title extra that MyfansActivity then shows in its header.
        Intent fans = next(a);
        assertEquals("我的粉丝", fans.getStringExtra("title"));
        MyfansActivity f = Robolectric.buildActivity(MyfansActivity.class, fans).setup().get();
        assertEquals("我的粉丝", text(f, R.id.textHeadTitle));
        // These counts are read right after setup without waiting, so the lists already have items
        // by then.
        assertTrue(rows(f, R.id.recyView) > 0);
        assertTrue(rows(a, R.id.recyView) > 0);
        FousonActivity o = Robolectric.buildActivity(FousonActivity.class).setup().get();
        assertTrue(rows(o, R.id.recyView) > 0);
    }

    @Test
    public void m4_profileFromTheMineTabShowsTheBoundPhone() throws Exception {
        AppTestSupport.signIn(AppTestSupport.server());
        com.galdelia.mypc.zhuawawa.utils.SharedPreferences prefs = com.galdelia.mypc.zhuawawa.utils.SharedPreferences.getInstance();
        // Clearing the cached userinfo makes the later check prove the tab wrote it again, the
        // bound phone number included.
        prefs.putString("userinfo", "");
        Main2Activity m = Robolectric.buildActivity(Main2Activity.class).setup().get();
        m.findViewById(R.id.llMine).performClick();
        // The tab has the user: shown, and kept where the account screens read it.
        assertTrue(until(() -> m.findViewById(R.id.tvNickName) != null && text(m, R.id.tvNickName).equals("小明")
                && prefs.getString("userinfo", "").contains("13800138000")));
        AppTestSupport.settle(0, null);
        m.findViewById(R.id.clMyInfo).performClick();
        // Each screen is built from the intent the previous click started, the same path a user
        // takes.
        MyhomeActivity home = Robolectric.buildActivity(MyhomeActivity.class, next(m)).setup().get();
        AppTestSupport.settle(0, null);
        home.findViewById(R.id.info).performClick();
        EditinfoActivity a = Robolectric.buildActivity(EditinfoActivity.class, next(home)).setup().get();
        assertEquals("13800138000", text(a, R.id.mobile));
        // With a phone already bound, the bind row is made unclickable.
        assertFalse("a bound phone is not bound again", a.findViewById(R.id.bind_phone).isClickable());
        assertEquals("未绑定", text(a, R.id.weixin));
        // No WeChat app is installed in the test environment, so the WeChat bind answers with the
        // install prompt.
        assertEquals("请安装微信", toastAfter(() -> a.findViewById(R.id.bind_weixin).performClick()));
    }

    @Test
    public void m5_phoneGetsACodeAndBinds_wrongNumberAndCodeRefused() throws Exception {
        StubServer s = AppTestSupport.server();
        AppTestSupport.signIn(s);
        PhonebindActivity a = Robolectric.buildActivity(PhonebindActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhonebindActivity.class).setAction("EditinfoActivity")).setup().get();
        EditText phone = a.findViewById(R.id.phone_num), code = a.findViewById(R.id.ver_code);
        // Ten digits and a number with a dash are both refused as malformed, which shows a dash is
        // not stripped before checking.
        phone.setText("1391234567");
        assertEquals("请输入正确的手机号", toastAfter(() -> a.findViewById(R.id.huoqu).performClick()));
        phone.setText("15-12345678");
        assertEquals("请输入正确的手机号", toastAfter(() -> a.findViewById(R.id.huoqu).performClick()));
        // Binding before any code was requested is refused whatever the fields hold.
        assertEquals("请先获取验证码", toastAfter(() -> a.findViewById(R.id.bind_phone).performClick()));
        phone.setText("13912345678");
        assertTrue(a.findViewById(R.id.huoqu).isClickable());
        assertEquals("发送成功", toastAfter(() -> a.findViewById(R.id.huoqu).performClick()));
        // Once the code is sent, the button text no longer holds the get-code wording while the
        // countdown runs.
        assertFalse("the countdown holds the button", text(a, R.id.huoqu).contains("获取"));
        // The server records each SMS with its code after the last colon and space; the greedy
        // regex drops everything up to that point.
        String sent = s.state.sms.get(0).replaceAll(".*: ", "");
        // Picks a code that surely differs from the one sent, so the wrong-code path is hit
        // whatever code came.
        code.setText("0000".equals(sent) ? "1111" : "0000");
        assertEquals("手机号或验证码错误", toastAfter(() -> a.findViewById(R.id.bind_phone).performClick()));
        code.setText(sent);
        assertEquals("绑定成功", toastAfter(() -> a.findViewById(R.id.bind_phone).performClick()));
        assertTrue(a.isFinishing());
        // The tel is read from the server's user record, proving the bind reached the server and
        // not only the screen.
        assertEquals("13912345678", user(s).getAsJsonObject("user").get("tel").getAsString());
        assertEquals("the profile comes back", EditinfoActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void m6_m17_walletListsAndSwitchesTabs_helpPageOpens() throws Exception {
        AppTestSupport.signIn(AppTestSupport.server());
        MymoneyActivity a = Robolectric.buildActivity(MymoneyActivity.class).setup().get();
        // The fortune log shows only when 财富明细 is tapped: wait for its reply too.
        assertTrue(until(() -> text(a, R.id.miner).equals("+2") && rows(a, R.id.rvList) == 3 && replies(HttpUrl.FORTUNE) >= 1));
        assertEquals("+200", text(a, R.id.gold_2));
        // The tab switch is read without waiting: the other list's two rows and the active tab
        // colour are set synchronously.
        a.findViewById(R.id.rbRight).performClick();
        assertEquals(2, rows(a, R.id.rvList));
        assertEquals(a.getResources().getColor(R.color.yellow_ff832c), ((TextView) a.findViewById(R.id.rbRight)).getCurrentTextColor());
        AppTestSupport.settle(0, null);
        a.findViewById(R.id.rbLeft).performClick();
        assertEquals(3, rows(a, R.id.rvList));
        assertEquals(ExchangeActivity.class.getName(), opens(a, a.findViewById(R.id.duihuan)));
        assertEquals(GetCashActivity.class.getName(), opens(a, a.findViewById(R.id.tixian)));
        AppTestSupport.settle(0, null);
        a.findViewById(R.id.question).performClick();
        Intent help = next(a);
        QueusActivity q = Robolectric.buildActivity(QueusActivity.class, help).setup().get();
        assertEquals("赚钱攻略", text(q, R.id.textHeadTitle));
        // The loaded URL is fetched directly with OkHttp, which must answer 200 with the guide
        // page heading.
        String page = shadowOf((android.webkit.WebView) q.findViewById(R.id.webView)).getLastLoadedUrl();
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(page).build()).execute()) {
            assertEquals(200, r.code());
            assertTrue(r.body().string().contains("<h1>赚钱攻略</h1>"));
        }
        String link = "https://share.example/reading.html?post_id=1";
        // An intent action carries a page URL, and the web view loads it unchanged.
        q = Robolectric.buildActivity(QueusActivity.class, new Intent(q, QueusActivity.class).setAction(link)).setup().get();
        assertEquals(link, shadowOf((android.webkit.WebView) q.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void m7_exchangeWithinLimitsMovesCoins_belowOrAboveRefused() throws Exception {
        StubServer s = AppTestSupport.server();
        AppTestSupport.signIn(s);
        ExchangeActivity a = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        assertTrue(until(() -> text(a, R.id.balance).equals("1200")));
        EditText gold = a.findViewById(R.id.gold);
        // 10 is below the 25 minimum, so the inline message shows and the button is unclickable.
        gold.setText("10");
        assertEquals("输入金币数量不能小于25个", text(a, R.id.chaochu));
        assertFalse(a.findViewById(R.id.xinrenhb).isClickable());
        // 1300 exceeds the 1200 balance: the inline message shows, and the tap itself is refused
        // with a toast.
        gold.setText("1300");
        assertEquals("输入数量不能大于1200个", text(a, R.id.chaochu));
        assertEquals("您的金币数量小于输入金币数量", toastAfter(() -> a.findViewById(R.id.xinrenhb).performClick()));
        // A lone dot is no number, so the button turns unclickable.
        gold.setText(".");
        assertFalse(a.findViewById(R.id.xinrenhb).isClickable());
        // 30.5 is within range but refused at tap time as not whole.
        gold.setText("30.5");
        assertEquals("请输入整数金币数量", toastAfter(() -> a.findViewById(R.id.xinrenhb).performClick()));
        gold.setText("100");
        assertTrue(a.findViewById(R.id.xinrenhb).isClickable());
        AppTestSupport.settle(0, null);
        assertEquals("兑换成功", toastAfter(() -> a.findViewById(R.id.xinrenhb).performClick()));
        // Exchanging 100 of 1200 coins leaves 1100 on the screen and on the server's user assets,
        // and the wallet money reads 6100.
        assertTrue(until(() -> text(a, R.id.balance).equals("1100")));
        assertEquals(1100, user(s).getAsJsonObject("user_assets").get("coin").getAsInt());
        assertEquals(6100, wallet(s).get("money").getAsInt());
    }

    /** Opens the withdraw screen, waits for its user/get reply and picks 1.5 yuan. */
    private static ActivityController<GetCashActivity> withdraw() throws InterruptedException {
        // The 300 ms settle after the user reply lets the screen apply it before radio1 is picked.
        ActivityController<GetCashActivity> c = Robolectric.buildActivity(GetCashActivity.class).setup();
        assertTrue(until(() -> replies(HttpUrl.USERINFO) >= 1));
        AppTestSupport.settle(300, null);
        c.get().findViewById(R.id.radio1).performClick();
        AppTestSupport.settle(0, null);
        return c;
    }

    @Test
    public void m8_withdrawNeedsABoundPhoneThenSucceeds_aboveBalanceRefused() throws Exception {
        StubServer s = AppTestSupport.server();
        AppTestSupport.signIn(s);
        // Blanking tel on the server record makes the withdraw tap open the bind screen with
        // action bind instead of withdrawing.
        user(s).getAsJsonObject("user").addProperty("tel", "");
        ActivityController<GetCashActivity> c = withdraw();
        GetCashActivity a = c.get();
        a.findViewById(R.id.xinrenhb).performClick();
        Intent bind = next(a);
        assertEquals(PhonebindActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("bind", bind.getAction());
        PhonebindActivity p = Robolectric.buildActivity(PhonebindActivity.class, bind).setup().get();
        ((EditText) p.findViewById(R.id.phone_num)).setText("13912345678");
        assertEquals("发送成功", toastAfter(() -> p.findViewById(R.id.huoqu).performClick()));
        ((EditText) p.findViewById(R.id.ver_code)).setText(s.state.sms.get(0).replaceAll(".*: ", ""));
        assertEquals("绑定成功", toastAfter(() -> p.findViewById(R.id.bind_phone).performClick()));
        // The bind screen brings this one back (singleTask: a new intent), which asks for the user again.
        Intent back = next(p);
        assertEquals(GetCashActivity.class.getName(), back.getComponent().getClassName());
        c.newIntent(back);
        // At least three USERINFO replies overall means the user request sent after newIntent has
        // come back too.
        assertTrue(until(() -> replies(HttpUrl.USERINFO) >= 3));
        AppTestSupport.settle(300, null);
        a.findViewById(R.id.xinrenhb).performClick();
        // The withdraw leaves the wallet money at 5850 and the withdraws array at 13 entries.
        assertTrue(until(() -> wallet(s).get("money").getAsInt() == 5850));
        assertEquals(13, wallet(s).getAsJsonArray("withdraws").size());
        AppTestSupport.settle(0, null);
        a.findViewById(R.id.radio3).performClick();
        AppTestSupport.settle(0, null);
        // radio3 picks an amount the remaining money cannot cover, so the tap is refused.
        assertEquals("余额不足", toastAfter(() -> a.findViewById(R.id.xinrenhb).performClick()));
    }

    @Test
    public void m9_withdrawalRecordsShowTimeAndStateAndLoadMore() throws Exception {
        StubServer s = AppTestSupport.server();
        AppTestSupport.signIn(s);
        withdraw().get().findViewById(R.id.xinrenhb).performClick();
        assertTrue(until(() -> wallet(s).get("money").getAsInt() == 5850));
        TixianrecActivity a = Robolectric.buildActivity(TixianrecActivity.class).setup().get();
        // Ten rows are the first page; the three loaded later bring it to 13.
        assertTrue(until(() -> rows(a, R.id.recyView) == 10));
        RecyclerView list = a.findViewById(R.id.recyView);
        AppTestSupport.settle(0, null);
        // The first row is the record this test just made, still in its applied state.
        assertEquals("申请中", ((TextView) list.getChildAt(0).findViewById(R.id.state)).getText().toString());
        for (int row = 0; row < 2; row++) {
            String time = ((TextView) list.getChildAt(row).findViewById(R.id.apply_time)).getText().toString();
            // Each time must read as yyyy-MM-dd HH:mm:ss.
            assertTrue(time, time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        }
        PullToRefreshScrollView p = a.findViewById(R.id.scrollView);
        ScrollView sv = p.getRefreshableView();
        // Scrolling the inner view to its end puts the pull view at its bottom, where an upward
        // drag asks for more.
        sv.scrollTo(0, 100000);
        long t = SystemClock.uptimeMillis();
        // Down at 400, a move to 300, then moves to -1000 and an up make a 1400 pixel upward drag,
        // all fed with one timestamp straight into onTouchEvent.
        float[] ys = {400, 300, -1000, -1000};
        int[] acts = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) p.onTouchEvent(MotionEvent.obtain(t, t, acts[i], 0, ys[i], 0));
        assertTrue(until(() -> rows(a, R.id.recyView) == 13));
        // Once records exist the empty-state view stays hidden.
        assertEquals(View.GONE, a.findViewById(R.id.nojilu).getVisibility());
    }

    @Test
    public void m10_m11_inviteShareAndInviteTiers() throws Exception {
        AppTestSupport.signIn(AppTestSupport.server());
        Invite2Activity i2 = Robolectric.buildActivity(Invite2Activity.class).setup().get();
        // WXFLAG is reset to 0 first so the 4 read after the tap proves the share button set it.
        Constants.WXFLAG = 0;
        i2.findViewById(R.id.tvWeChat).performClick();
        assertEquals(4, Constants.WXFLAG);
        InviteActivity a = Robolectric.buildActivity(InviteActivity.class).setup().get();
        // Only count9 is waited for, so the other fields must arrive with it.
        assertTrue(until(() -> text(a, R.id.count9).equals("200")));
        assertEquals("1", text(a, R.id.amount1));
        assertEquals("A1B2C3", text(a, R.id.myinvitecode));
        assertEquals(MyminerActivity.class.getName(), opens(a, a.findViewById(R.id.invite)));
    }

    @Test
    public void m12_inviteesListed_reachedRewardClaimedOnce() throws Exception {
        StubServer s = AppTestSupport.server();
        AppTestSupport.signIn(s);
        MyminerActivity a = Robolectric.buildActivity(MyminerActivity.class).setup().get();
        // Nine tiers and two invitees, counted on the adapters.
        assertTrue(until(() -> rows(a, R.id.recyView1) == 9 && rows(a, R.id.recyView2) == 2));
        RecyclerView tiers = a.findViewById(R.id.recyView1);
        // measure(0, 0) passes unspecified specs and the forced layout creates row views, so
        // getChildAt(0) exists to click.
        tiers.measure(0, 0);
        tiers.layout(0, 0, 1000, 1000);
        tiers.getChildAt(0).performClick();
        // Claiming the first tier raises the wallet money to 6100 and shows a dialog.
        assertTrue(until(() -> wallet(s).get("money").getAsInt() == 6100));
        assertTrue(until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        AppTestSupport.settle(0, null);
        // A second tap on the claimed tier, after the guard frees and a 500 ms wait, must leave
        // the money at 6100.
        tiers.getChildAt(0).performClick();
        AppTestSupport.settle(500, null);
        assertEquals("claimed once", 6100, wallet(s).get("money").getAsInt());
    }

    @Test
    public void m13_inviteCodeAcceptedOnce() throws Exception {
        AppTestSupport.signIn(AppTestSupport.server());
        InvitecodeActivity a = Robolectric.buildActivity(InvitecodeActivity.class).setup().get();
        EditText code = a.findViewById(R.id.invitecode);
        code.setText("ZZZZZZ");
        // An unknown code is refused with the server's parameter error text.
        assertEquals("参数不合法，请检查参数", toastAfter(() -> a.findViewById(R.id.makesure).performClick()));
        code.setText("K8M2Q7");
        AppTestSupport.settle(0, null);
        assertEquals("成功", toastAfter(() -> a.findViewById(R.id.makesure).performClick()));
        // The app's own Dialog class shows the invite code dialog; a second code after the
        // accepted one is refused and the dialog stays open.
        new com.galdelia.mypc.zhuawawa.ui.dialog.Dialog(a).showDialog("invitecode", 0, 0, 0);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.invitecode)).setText("H3J9X2");
        assertEquals("您已经填写过邀请码了", toastAfter(() -> d.findViewById(R.id.makesure).performClick()));
        assertTrue(d.isShowing());
    }

    @Test
    public void m14_feedbackCategoryOpensForm_missingFieldsRefused() throws Exception {
        StubServer s = AppTestSupport.server();
        AppTestSupport.signIn(s);
        TousuActivity t = Robolectric.buildActivity(TousuActivity.class).setup().get();
        // Eleven categories, counted on the adapter right after setup.
        assertEquals(11, rows(t, R.id.recyView));
        RecyclerView list = t.findViewById(R.id.recyView);
        // The list gets a forced 1000 by 2000 layout so its third row exists to click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(2).performClick();
        Intent form = next(t);
        // The form learns the tapped category from its pos extra, 2 here.
        assertEquals(2, form.getIntExtra("pos", -1));
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class, form).setup().get();
        // The upload token has come (the screen logs it); a user takes longer than its reply to fill the form.
        assertTrue(until(() -> ShadowLog.getLogsForTag("xinxi").stream().anyMatch(l -> l.msg.startsWith("upload token received"))));
        // Checks run contact, then title and description, then picture; each is refused before the
        // next field is filled.
        assertEquals("请填写联系方式", toastAfter(() -> a.findViewById(R.id.makesure).performClick()));
        ((EditText) a.findViewById(R.id.contact)).setText("13912345678");
        assertEquals("请填写问题和问题描述", toastAfter(() -> a.findViewById(R.id.makesure).performClick()));
        ((EditText) a.findViewById(R.id.questiontitle)).setText("提现");
        ((EditText) a.findViewById(R.id.question_info)).setText("没有到账");
        assertEquals("请选择上传图片", toastAfter(() -> a.findViewById(R.id.makesure).performClick()));
        a.findViewById(R.id.choose_photo).performClick();
        // The picker is started for a result with ACTION_PICK, and the test answers it itself.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // An 8 by 8 PNG written to the cache serves as the picked image.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Registers Gallery under authority gallery so the result URI resolves.
        Robolectric.buildContentProvider(Gallery.class).create("gallery");
        // The URI path is the file's absolute path, which Gallery returns as DATA and opens for
        // reading.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery" + image.getPath())));
        AppTestSupport.settle(0, null); // ButterKnife takes one click per main-looper turn
        a.findViewById(R.id.makesure).performClick();
        // Up to 15 seconds for the upload and submit, longer than the usual wait.
        assertTrue(AppTestSupport.settle(15000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        String key = "post/" + s.state.area("news").get("upload_seq").getAsInt() + ".jpg"; // the key this test's token named
        // The second space-separated field of each logged request is its path; exactly one request
        // to the root must name the key built from the server's upload sequence.
        assertEquals(1, s.requests.stream().filter(r -> r.split(" ")[1].equals("/") && r.contains(key)).count());
        JsonObject fb = wallet(s).getAsJsonArray("feedback").get(0).getAsJsonObject();
        // The stored category, problem, description and tel are compared in one bar-joined string.
        assertEquals("提现|提现|没有到账|13912345678", fb.get("category").getAsString() + "|" + fb.get("problem").getAsString()
                + "|" + fb.get("description").getAsString() + "|" + fb.get("tel").getAsString());
        // The stored image URL is the file host prefix followed by the same key.
        assertEquals("https://post.api.main.service.example/files/" + key, fb.getAsJsonArray("images").get(0).getAsString());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("反馈已提交", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        // Confirming the submitted dialog closes the form.
        dialog.findViewById(R.id.yes).performClick();
        assertTrue(a.isFinishing());
    }

    /** The gallery the picker answers from: content://gallery/<file path>, its DATA column the path as MediaStore gives it. */
    public static class Gallery extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Returns one row whatever the query, with the URI path in the DATA column for a caller
         * that reads the file path.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{u.getPath()});
            return c;
        }
        @Override public ParcelFileDescriptor openFile(Uri u, String mode) throws FileNotFoundException {
            // Opens the file at the URI path read-only; a missing file throws
            // FileNotFoundException.
            return ParcelFileDescriptor.open(new File(u.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
        }
        /**
         * Every URI reports as PNG, and insert, delete and update change nothing.
         */
        @Override public String getType(Uri u) { return "image/png"; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void m15_m16_faqListsItems_settingsOffersTheUpdate() throws Exception {
        AppTestSupport.signIn(AppTestSupport.server());
        QuestionActivity q = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        // Seven FAQ entries, counted on the adapter right after setup.
        assertEquals(7, rows(q, R.id.recyView));
        assertEquals(TousuActivity.class.getName(), opens(q, q.findViewById(R.id.tousu)));
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Tapping the version row shows a dialog whose title must contain 2.0.2.
        a.findViewById(R.id.version).performClick();
        assertTrue(until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(root.findViewById(R.id.title) != null
                && ((TextView) root.findViewById(R.id.title)).getText().toString().contains("2.0.2"));
    }

    @Test
    public void m18_shareAnswerAsksShareReward_staleLoginFlagNoLongerCasts() throws Exception {
        StubServer s = AppTestSupport.server();
        AppTestSupport.signIn(s);
        // SHARE_ARTICLE_ID of -1 and WXFLAG of 1 set the state the share answer is read against.
        Constants.SHARE_ARTICLE_ID = -1;
        Constants.WXFLAG = 1;
        WXEntryActivity w = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // errCode 0 is a success answer, handed straight to onResp without the WeChat app.
        SendMessageToWX.Resp ok = new SendMessageToWX.Resp();
        ok.errCode = 0;
        w.onResp(ok);
        // The answer sends /user/share with type 1, and the reward raises the stored coin count to
        // 1210.
        assertTrue(until(() -> s.requests.stream().anyMatch(r -> r.contains("/user/share") && r.contains("\"type\":1"))));
        assertTrue(until(() -> user(s).getAsJsonObject("user_assets").get("coin").getAsInt() == 1210));
        // A share from the legacy mine page after a WeChat login attempt left WXFLAG at 0.
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineFragment f = null;
        for (Fragment x : m.getSupportFragmentManager().getFragments()) if (x instanceof MineFragment) f = (MineFragment) x;
        View v = f.getView();
        assertTrue(until(() -> ((TextView) v.findViewById(R.id.name)).getText().toString().equals("小明")));
        // With WXFLAG left at 0, the same success answer must close the entry screen.
        Constants.WXFLAG = 0;
        v.findViewById(R.id.weixin).performClick();
        WXEntryActivity w2 = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        w2.onResp(ok);
        assertTrue(w2.isFinishing());
    }
}
