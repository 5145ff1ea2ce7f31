/*
 * Exercises the task tab of Main2Activity against the stub server: the daily sign-in and its
 * popup, the timed chest, task-row actions, lottery draws and the new-user red packet. setUp gives
 * each test a new server and a signed-in user, and resets the static flags that carry over between
 * tests in one JVM. Tests change the stub user through me(), a live JsonObject inside the server's
 * state, so edits take effect on the next request. They check results through views, popups and
 * dialogs, the balance from coin(), and how often a path was requested from count(). openTab and
 * openLottery wait until the screens have their data, so the assertions after them read loaded
 * content.
 */
package com.galdelia.mypc.zhuawawa;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galdelia.mypc.zhuawawa.common.Constants;
import com.galdelia.mypc.zhuawawa.ui.activity.Main2Activity;
import com.galdelia.mypc.zhuawawa.ui.activity.redpacket.LotteryActivity;
import com.galdelia.mypc.zhuawawa.ui.adapter.SignInAdapter;
import com.galdelia.mypc.zhuawawa.ui.dialog.Dialog2;
import com.galdelia.mypc.zhuawawa.ui.fragment.TaskFragment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import stubserver.StubServer;

import static com.galdelia.mypc.zhuawawa.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs T1-T5: the tasks tab (Main2Activity tab 3), sign-in, chest, task rows, lottery, new-user packet. */
@RunWith(RobolectricTestRunner.class)
public class TaskTest {
    /**
     * Local date-time without a zone, the form written into the stub user's check-in and chest
     * times.
     */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    /**
     * Replaced for each test in setUp, so no server state carries over.
     */
    private StubServer s;

    @Before
    public void setUp() throws Exception {
        s = AppTestSupport.server();
        AppTestSupport.signIn(s);
        Constants.HAS_SIGNED = true; // no sign-in popup in the way; the T1 tests clear it
        // A static that outlives a test. It is reset so the sign-in row labels start from a zero
        // streak.
        SignInAdapter.CONTINUE_DAY = 0;
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // the device's date is the server's
    }

    @Test
    public void t1_tabSignsInOnceWithPopup_listsTasksAndBestLottery() throws Exception {
        // Cleared so the tab runs its sign-in and shows the popup.
        Constants.HAS_SIGNED = false;
        Main2Activity a = openTab();
        View v = tab(a).getView();
        // The sign-in row always shows seven days.
        assertEquals(7, rv(v, R.id.rvSignIn).getAdapter().getItemCount());
        assertTrue(settle(3000, () -> popup() != null));
        assertEquals("获得10金币", text(popup().getContentView(), R.id.tvMsgHint));
        assertEquals(7, rv(popup().getContentView(), R.id.rvSignList).getAdapter().getItemCount());
        // After day one, the hint offers 15 coins for tomorrow.
        assertTrue(settle(3000, () -> "明日签到可获得15金币".equals(text(v, R.id.tvSignInHint))));
        // The server balance after one 10-coin sign-in.
        // t1_streakWrapsAfterDaySeven_signedTodayAsksNothing reaches the same 1210.
        assertEquals(1210, coin());
        // The first day's cell changes to the claimed label once the sign-in reply is applied; the
        // second still shows its day count.
        assertTrue(settle(1000, () -> "已领取".equals(text(rv(v, R.id.rvSignIn).getChildAt(0), R.id.check_text1))));
        assertEquals("2 天", text(rv(v, R.id.rvSignIn).getChildAt(1), R.id.check_text1));
        assertEquals(3, rv(v, R.id.rvNewHandTask).getAdapter().getItemCount());
        assertEquals(6, rv(v, R.id.rvWeekTask).getAdapter().getItemCount());
        assertEquals("1", text(v, R.id.tvLotteryLevel));
        assertTrue(text(v, R.id.tvProbability).contains("60%"));
        // Leaving the tab and coming back must not check in again. The balance stays at 1210 and
        // only one request is sent.
        a.findViewById(R.id.llDoll).performClick();
        settle(300, null);
        a.findViewById(R.id.llTask).performClick();
        settle(1000, null);
        // The trailing space keeps contains() from also counting longer paths that begin with the
        // same text.
        assertEquals(1, count("/api/v1/user/check_in "));
        assertEquals(1210, coin());
    }

    @Test
    public void t1_streakWrapsAfterDaySeven_signedTodayAsksNothing() throws Exception {
        JsonObject me = me();
        // A seven-day streak last checked in now means today is already signed.
        me.addProperty("continuous_days", 7);
        me.addProperty("latest_check_in_time", LocalDateTime.now().format(TIME));
        Constants.HAS_SIGNED = false;
        View v = tab(openTab()).getView();
        // Tomorrow's reward goes back to day one's 10 coins, and no check-in request is sent.
        assertTrue(settle(3000, () -> "明日签到可获得10金币".equals(text(v, R.id.tvSignInHint))));
        assertEquals(0, count("/api/v1/user/check_in "));
        Constants.HAS_SIGNED = false;
        // Moving the last check-in to yesterday makes a new sign-in due. Because the streak was at
        // 7, the server wraps it to 1, paying 10 coins.
        me.addProperty("latest_check_in_time", LocalDateTime.now().minusDays(1).format(TIME));
        openTab();
        assertTrue(settle(3000, () -> popup() != null && "获得10金币".equals(text(popup().getContentView(), R.id.tvMsgHint))));
        assertTrue(settle(3000, () -> me.get("continuous_days").getAsInt() == 1));
        assertEquals(1210, coin());
    }

    @Test
    public void t2_chestGivesCoinsThenCountsDownAndRefusesUntilItsTime() throws Exception {
        View v = tab(openTab()).getView();
        // Remembered so a new dialog can be told apart from any shown before.
        Dialog before = ShadowDialog.getLatestDialog();
        v.findViewById(R.id.ivOpenChest).performClick();
        assertTrue(settle(3000, () -> ShadowDialog.getLatestDialog() != before));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("+30", text(d.getWindow().getDecorView(), R.id.gold));
        // Two spaces and then the hours, which must be 03 or 04, followed by minutes and seconds,
        // as in "  03: 59: 58".
        assertTrue(settle(2000, () -> text(v, R.id.countdown).matches(" {2}0[34]: \\d\\d: \\d\\d")));
        assertEquals(View.VISIBLE, v.findViewById(R.id.countline).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.ivOpenChest).getVisibility());
        int coin = coin();
        // The chest button is hidden but performClick still fires, so a second open request
        // reaches the server and is refused. No new dialog appears and the balance stays the same.
        v.findViewById(R.id.ivOpenChest).performClick();
        assertTrue(settle(3000, () -> count("/api/v1/user/chest/open ") == 2));
        settle(300, null);
        assertSame(d, ShadowDialog.getLatestDialog());
        assertEquals(coin, coin());
        // Moves the next open time a minute into the past, so the server pays the chest's 30 coins
        // again.
        me().addProperty("next_chest_time", LocalDateTime.now().minusMinutes(1).format(TIME));
        v.findViewById(R.id.ivOpenChest).performClick();
        assertTrue(settle(3000, () -> coin() == coin + 30));
    }

    @Test
    public void t3_taskRowsDoTheirActions() throws Exception {
        Main2Activity a = openTab();
        View v = tab(a).getView();
        RecyclerView hand = rv(v, R.id.rvNewHandTask), week = rv(v, R.id.rvWeekTask);
        row(hand, 0).performClick(); // id 2, WeChat bind without WeChat
        settle(200, null);
        assertEquals("请安装微信", ShadowToast.getTextOfLatestToast());
        // Installing a package with WeChat's name makes the same row take its bind path instead of
        // the install toast.
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        shadowOf(a.getPackageManager()).installPackage(wx);
        // Set to a nonzero value first, so the row's action is seen to reset it to 0.
        Constants.WXFLAG = 4;
        row(hand, 0).performClick();
        assertEquals(0, Constants.WXFLAG);
        row(hand, 1).performClick(); // id 5
        assertTrue(shadowOf(a).getNextStartedActivity().getComponent().getClassName().endsWith(".Invite2Activity"));
        row(hand, 2).performClick(); // id 9
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.invitecode));
        row(week, 3).performClick(); // id 6
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tvWechat));
        View scroll = v.findViewById(R.id.scrollView);
        scroll.scrollTo(0, 200);
        int down = scroll.getScrollY();
        row(week, 1).performClick(); // id 3: to the top, where the sign-in is
        // Checking down > 0 proves the scroll moved. computeScroll is called in the poll because
        // no frames drive the scroller here.
        assertTrue(down > 0 && settle(1500, () -> { scroll.computeScroll(); return scroll.getScrollY() == 0; })); // as frames would
        row(week, 0).performClick(); // id 1: back to tab 0
        settle(500, null);
        // Row id 1 switches to tab 0, which hides the task fragment.
        assertTrue(tab(a).isHidden());
    }

    @Test
    public void t4_drawWithTicketShowsPrize_tabWithoutTicketOffersTheSharePopup() throws Exception {
        Main2Activity a = openTab();
        LotteryActivity l = openLottery(a);
        // Waits until the lottery list holds its two levels.
        assertTrue(settle(3000, () -> rv(l.getWindow().getDecorView(), R.id.rvLottery).getAdapter().getItemCount() == 2));
        l.findViewById(R.id.ivLotteryOperate).performClick();
        // With a level-1 ticket, the operate button opens a popup showing the current level and
        // the next one.
        View use = popup().getContentView();
        assertEquals("1", text(use, R.id.tvCurLotteryLevel));
        assertEquals("2", text(use, R.id.tvNextLevel));
        use.findViewById(R.id.tvGetLottery).performClick();
        assertTrue(settle(3000, () -> popup() != null && popup().getContentView().findViewById(R.id.tvContent) != null));
        // The prize popup shows 5 coins. The server balance moves from the 1210 of a signed-in day
        // to 1205 here, because this test never signs in (HAS_SIGNED stays true), and the level-1
        // ticket count drops to zero.
        assertEquals("送你 5", text(popup().getContentView(), R.id.tvContent));
        assertEquals(1205, coin());
        assertEquals(0, me().getAsJsonObject("tickets").get("lv_1").getAsInt());
        // Back on the tab, shown again: the last ticket is gone, so it reads as for a user without one.
        a.findViewById(R.id.llDoll).performClick();
        settle(300, null);
        a.findViewById(R.id.llTask).performClick();
        assertTrue(settle(3000, () -> "中奖概率0%".equals(text(tab(a).getView(), R.id.tvProbability))));
        LotteryActivity none = openLottery(a);
        none.findViewById(R.id.ivLotteryOperate).performClick();
        // Waits only briefly, because the popup is opened by the click itself.
        settle(100, null); // lets ButterKnife's debounce re-enable clicks
        assertEquals("邀请好友获得抽奖券", text(popup().getContentView(), R.id.tvDigShareHint));
        // Only the first draw reached the lottery endpoint. Without a ticket, the second tap
        // offers the share popup instead.
        assertEquals(1, count("/api/v1/lottery "));
    }

    @Test
    public void t4_levelThreeDrawsAtOnceAndAStampLeadsToTreasures() throws Exception {
        // Added before openTab, so openTab waits for the probability to leave its layout default.
        me().getAsJsonObject("tickets").addProperty("lv_3", 1);
        LotteryActivity l = openLottery(openTab());
        l.findViewById(R.id.ivLotteryOperate).performClick();
        assertTrue(settle(3000, () -> popup() != null && popup().getContentView().findViewById(R.id.tvContent) != null));
        // A level-3 draw goes straight to the prize popup with no level popup first, and its
        // content text is empty.
        assertEquals("", text(popup().getContentView(), R.id.tvContent));
        popup().getContentView().findViewById(R.id.tvUseImmediately).performClick();
        // "Use immediately" leads to the treasure list and closes the lottery screen.
        assertTrue(shadowOf(l).getNextStartedActivity().getComponent().getClassName().endsWith(".MyTreasure2Activity"));
        assertTrue(l.isFinishing());
        // The server records the stamp on the user.
        assertEquals(1, me().get("stamp").getAsInt());
    }

    @Test
    public void t5_newUserPacketShowsAmountOnce() throws Exception {
        Main2Activity a = openTab();
        // The arguments (1, 0, 0) open the new-user red packet form of the dialog.
        new Dialog2(a).showDialog(1, 0, 0);
        View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        d.findViewById(R.id.hbicon).performClick();
        // The amount appears after the server replies. The balance line is shown and the close
        // button is hidden.
        assertTrue(settle(3000, () -> "1.88元".equals(text(d, R.id.hbgold))));
        assertEquals(View.VISIBLE, d.findViewById(R.id.yue).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.hbclose).getVisibility());
        new Dialog2(a).showDialog(1, 0, 0);
        View d2 = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        d2.findViewById(R.id.hbicon).performClick();
        // The second packet still sends its request, but the icon stays visible, so no amount
        // replaces it.
        assertTrue(settle(3000, () -> count("/api/v1/user/new/hb ") == 2));
        settle(300, null);
        assertEquals(View.VISIBLE, d2.findViewById(R.id.hbicon).getVisibility());
    }

    /**
     * Builds a fresh Main2Activity, taps the task tab and waits up to 5 s. The fragment needs a
     * view, both the week-task and sign-in lists need laid-out rows, and, when the user holds a
     * ticket, the probability must no longer show its layout default.
     */
    private Main2Activity openTab() throws Exception {
        // the layout's own "中奖概率0%": with a ticket, wait until its count has arrived (slower when the JVM is busy)
        boolean ticket = me().getAsJsonObject("tickets").entrySet().stream().anyMatch(e -> e.getValue().getAsInt() > 0);
        Main2Activity a = Robolectric.buildActivity(Main2Activity.class).setup().get();
        a.findViewById(R.id.llTask).performClick();
        assertTrue(settle(5000, () -> tab(a) != null && tab(a).getView() != null
                && rv(tab(a).getView(), R.id.rvWeekTask).getChildCount() > 0 && rv(tab(a).getView(), R.id.rvSignIn).getChildCount() > 0
                && !(ticket && "中奖概率0%".equals(text(tab(a).getView(), R.id.tvProbability)))));
        return a;
    }

    /**
     * Drains earlier starts so the next started intent is the one from the tap. The lottery screen
     * is then built from that very intent.
     */
    private LotteryActivity openLottery(Main2Activity a) throws Exception {
        while (shadowOf(a).getNextStartedActivity() != null) ; // drop starts left from before
        tab(a).getView().findViewById(R.id.clGetLottery).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(LotteryActivity.class.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(LotteryActivity.class, i).setup().get();
    }

    private static TaskFragment tab(Main2Activity a) {
        // Found by its tag, the fragment's class name. It is null until the tab has been opened
        // once.
        return (TaskFragment) a.getSupportFragmentManager().findFragmentByTag(TaskFragment.class.getName());
    }

    private static RecyclerView rv(View root, int id) {
        return (RecyclerView) root.findViewById(id);
    }

    private static View row(RecyclerView rv, int pos) {
        // Returns the row's click target, tvClickEnter. The holder is null if the row is not laid
        // out, so callers wait for the list first.
        return rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.tvClickEnter);
    }

    private static String text(View root, int id) {
        // String.valueOf turns a null text into "null" instead of throwing.
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    private static PopupWindow popup() {
        // Only a popup still showing counts; a dismissed one reads as null.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() ? p : null;
    }

    private JsonObject me() {
        JsonObject task = s.state.area("task"), users = task.getAsJsonObject("users");
        // On first use the user is copied from user_default. deepCopy keeps later edits off the
        // default, and later calls return the same live object.
        if (!users.has("10001")) users.add("10001", task.getAsJsonObject("user_default").deepCopy());
        return users.getAsJsonObject("10001");
    }

    private int coin() {
        // The balance is read from the server's record of user 10001, not from any screen.
        return s.state.user(10001).getAsJsonObject("user_assets").get("coin").getAsInt();
    }

    private long count(String path) {
        // Counts logged requests whose text contains the path.
        return s.requests.stream().filter(r -> r.contains(path)).count();
    }
}
