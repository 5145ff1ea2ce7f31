/*
 * Drives the lucky-dig screens under Robolectric against a StubServer: the issue list with its
 * ticker and paging, the user's dig orders, and an issue's detail screen with digging, refusal and
 * the winner's exchange. Each test starts a fresh server and signs in, then reshapes the server's
 * state (coins, orders, extra users) directly before opening a screen. Screens reached from other
 * code are opened by calling the UIHelper opener from a bare Activity and building the target from
 * the intent that next returns, so the extras are the ones the app sets. pull, dialogAfter and
 * count are the shared drivers for touch paging, waiting for a new dialog and counting adapter
 * rows.
 */
package com.galdelia.mypc.zhuawawa;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.galdelia.mypc.zhuawawa.common.ClientConfig;
import com.galdelia.mypc.zhuawawa.common.Constants;
import com.galdelia.mypc.zhuawawa.ui.UIHelper;
import com.galdelia.mypc.zhuawawa.ui.activity.digtreasure.MytreasureActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.digtreasure.TreasureDetailActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.digtreasure.WabaoActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.digtreasure.WabaoDetailActivity;
import com.galdelia.mypc.zhuawawa.utils.SharedPreferences;
import com.galdelia.mypc.zhuawawa.view.VerticalScrollTextView;
import com.galdelia.mypc.zhuawawa.views.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.galdelia.mypc.zhuawawa.AppTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs W1-W3: the lucky-dig list and ticker, my dig orders, the issue detail and ordering. */
@RunWith(RobolectricTestRunner.class)
public class WabaoTest {

    /** Lets ButterKnife's click debouncer re-enable itself before the next test's looper. */
    @After
    public void idle() throws InterruptedException {
        AppTestSupport.settle(50, null);
    }

    /**
     * The id may name a PullToRefreshRecyclerView wrapper or a plain RecyclerView. For the
     * wrapper, the inner list holds the adapter. The count is whatever the adapter reports, so any
     * header or empty rows it adds are counted too.
     */
    private static int count(Activity a, int id) {
        RecyclerView rv = a.findViewById(id) instanceof PullToRefreshRecyclerView
                ? ((PullToRefreshRecyclerView) a.findViewById(id)).getRefreshableView() : (RecyclerView) a.findViewById(id);
        return rv.getAdapter().getItemCount();
    }

    private static String text(Object o, int id) {
        // Only an Activity or a Dialog may be passed; anything else fails the cast.
        View v = o instanceof Activity ? ((Activity) o).findViewById(id) : ((Dialog) o).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /** A finger pull on the list: down (dy > 0) refreshes, up (dy < 0) loads more. */
    private static void pull(Activity a, int dy) throws InterruptedException {
        PullToRefreshRecyclerView v = a.findViewById(R.id.recyclerView);
        // The list is first scrolled to the edge the pull starts from (the top for a downward
        // pull, the last item for an upward one), then given 100 ms to lay out.
        v.getRefreshableView().scrollToPosition(dy > 0 ? 0 : v.getRefreshableView().getAdapter().getItemCount() - 1);
        AppTestSupport.settle(100, null);
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        // Offsets from the centre for the four events. For dy = -400 they are 0, -40, -400 and
        // -400: a short first step, then the full distance before lifting.
        int[] ys = {0, Integer.signum(dy) * 40, dy, dy};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // All four events share t as their down time and are 10 ms apart, so they form one
        // gesture.
        for (int k = 0; k < 4; k++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 10, actions[k], x, y + ys[k], 0));
    }

    /** The next dialog shown after prev. */
    private static Dialog dialogAfter(Dialog prev) throws InterruptedException {
        // A null prev accepts any showing dialog. On timeout the latest dialog is returned anyway,
        // and it may still be prev.
        AppTestSupport.settle(5000, () -> ShadowDialog.getLatestDialog() != prev && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static int coins(StubServer s) {
        // Reads the first user in the server state, the one the charges apply to. w2 appends its
        // second user only after its coin check, and index 0 stays the same.
        return s.state.users().get(0).getAsJsonObject().getAsJsonObject("user_assets").get("coin").getAsInt();
    }

    private static WabaoDetailActivity detail(int id, int productId) {
        // The bare Activity serves only as the caller. next(from) yields the intent that
        // showWabaoDetailActivity started, so the detail screen gets the id and product_id extras
        // the app builds.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UIHelper.showWabaoDetailActivity(from, id, productId);
        return Robolectric.buildActivity(WabaoDetailActivity.class, next(from)).setup().get();
    }

    @Test
    public void w1_listTickerPagingAndOpeners() throws Exception {
        StubServer s = AppTestSupport.server();
        AppTestSupport.signIn(s);
        // WabaoActivity, the list's host, started from its manifest entry (no screen opens it).
        WabaoActivity a = Robolectric.buildActivity(WabaoActivity.class).setup().get();
        // The first page holds 10 rows, matching the limit of 10 in the load-more request below.
        assertTrue(AppTestSupport.settle(5000, () -> count(a, R.id.recyclerView) == 10));
        VerticalScrollTextView ticker = a.findViewById(R.id.v_text_view);
        // The ticker fills only after its data arrives, so its text is awaited before it is
        // compared.
        assertTrue(AppTestSupport.settle(3000, () -> ((TextView) ticker.getCurrentView()).getText().length() > 0));
        assertEquals("小丽 免费挖到了 保温杯", ((TextView) ticker.getCurrentView()).getText().toString());
        RecyclerView rv = ((PullToRefreshRecyclerView) a.findViewById(R.id.recyclerView)).getRefreshableView();
        // Gives the list a layout pass so findViewByPosition has a view to return.
        AppTestSupport.settle(100, null);
        View first = rv.getLayoutManager().findViewByPosition(0);
        assertEquals("无线蓝牙耳机 降噪长续航", text2(first, R.id.name));
        assertEquals("14", text2(first, R.id.times));

        // Loading more asks for offset 10, limit 10 and gets two rows, 12 in all. Refreshing then
        // goes back to the first 10.
        pull(a, -400);
        assertTrue(AppTestSupport.settle(5000, () -> count(a, R.id.recyclerView) == 12));
        assertTrue(s.requests.stream().anyMatch(r -> r.contains("/wabao/issue/list {\"offset\":10,\"limit\":10}")));
        pull(a, 400);
        assertTrue(AppTestSupport.settle(5000, () -> count(a, R.id.recyclerView) == 10));

        // Row 0 of the refreshed list is issue 112 of product 1, the ids the detail intent must
        // carry.
        rv.getLayoutManager().findViewByPosition(0).performClick();
        Intent i = next(a);
        assertEquals(WabaoDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(112, i.getIntExtra("id", 0));
        assertEquals(1, i.getIntExtra("product_id", 0));
        a.findViewById(R.id.mywabao).performClick();
        assertEquals(MytreasureActivity.class.getName(), next(a).getComponent().getClassName());
        AppTestSupport.settle(50, null); // lets ButterKnife's debounce re-enable clicks
        a.findViewById(R.id.backline).performClick();
        assertTrue(a.isFinishing());
    }

    private static String text2(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void w2_myOrdersLoadMoreAndDigAgain_emptyForNewUser() throws Exception {
        StubServer s = AppTestSupport.server();
        AppTestSupport.signIn(s);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UIHelper.showMytreasureActivity(from);
        // The first page has 10 orders and one load-more adds 1, so 11 is the whole list.
        MytreasureActivity a = Robolectric.buildActivity(MytreasureActivity.class, next(from)).setup().get();
        assertTrue(AppTestSupport.settle(5000, () -> count(a, R.id.recyclerView) == 10));
        pull(a, -400);
        assertTrue(AppTestSupport.settle(5000, () -> count(a, R.id.recyclerView) == 11));
        // A further pull finds no more rows. The wait for an offset-11 request is capped at 1500
        // ms and its result ignored, and the count must then still be 11.
        pull(a, -400);
        AppTestSupport.settle(1500, () -> s.requests.stream().anyMatch(r -> r.contains("order/list {\"offset\":11")));
        AppTestSupport.settle(300, null);
        assertEquals(11, count(a, R.id.recyclerView));

        // 继续挖 on the newest order (issue 112, 6 of 20 sold) gives the next number and charges 10 coins.
        RecyclerView rv = ((PullToRefreshRecyclerView) a.findViewById(R.id.recyclerView)).getRefreshableView();
        rv.scrollToPosition(0);
        AppTestSupport.settle(100, null);
        View row = rv.getLayoutManager().findViewByPosition(0);
        assertEquals("继续挖", text2(row, R.id.wabao));
        row.findViewById(R.id.wabao).performClick();
        assertEquals("幸运号：10000007", text(dialogAfter(null), R.id.number));
        assertEquals(1190, coins(s));

        // A user who has dug nothing gets an empty list.
        JsonObject u = s.state.data.getAsJsonObject("new_user").deepCopy();
        // A copy of the new_user template with uid 10002, so it cannot collide with the signed-in
        // 10001.
        u.getAsJsonObject("user").addProperty("uid", 10002);
        s.state.users().add(u);
        String token = s.state.issueToken(u);
        // The new token goes into both ClientConfig and Constants.TOKEN, so screen b's requests
        // are made as user 10002.
        ClientConfig.setValue(ClientConfig.USER_TOKEN, token);
        Constants.TOKEN = token;
        MytreasureActivity b = Robolectric.buildActivity(MytreasureActivity.class, new Intent(from, MytreasureActivity.class)).setup().get();
        // The earlier screen sent up to three order/list requests (first page, offset 10, offset
        // 11), so a fourth marks b's first load. The extra 300 ms lets its reply reach the
        // adapter.
        AppTestSupport.settle(1500, () -> s.requests.stream().filter(r -> r.contains("order/list")).count() >= 4);
        AppTestSupport.settle(300, null);
        assertEquals(0, count(b, R.id.recyclerView));
    }

    @Test
    public void w3_detailShowsIssueListsMyNumbers_orderShowsLuckyNumber() throws Exception {
        StubServer s = AppTestSupport.server();
        AppTestSupport.signIn(s);
        WabaoDetailActivity a = detail(112, 1);
        // All counts are awaited in one condition, so the checks below run on a fully loaded
        // screen.
        assertTrue(AppTestSupport.settle(5000, () -> text(a, R.id.soldTotalText).equals("已参与 6")
                && count(a, R.id.recyView1) == 2 && count(a, R.id.recyView2) == 3 && count(a, R.id.recyView3) == 3
                && count(a, R.id.recyView4) == 1));
        assertEquals("无线蓝牙耳机 降噪长续航", text(a, R.id.name));
        assertEquals("14", text(a, R.id.times));
        assertEquals("10/次", text(a, R.id.per_number_fee));
        assertEquals("价值：199.00元", text(a, R.id.money));
        // The exchange button stays hidden for this issue, which is still selling.
        assertEquals(View.GONE, a.findViewById(R.id.duihuan).getVisibility());
        ViewPager gallery = a.findViewById(R.id.auto_pager);
        assertEquals(2, gallery.getAdapter().getCount());

        a.findViewById(R.id.wabao).performClick();
        Dialog d = dialogAfter(null);
        assertEquals("幸运号：10000007", text(d, R.id.number));
        // "No" digs again; closing reloads the issue, its gallery unchanged.
        d.findViewById(R.id.no).performClick();
        Dialog d2 = dialogAfter(d);
        assertEquals("幸运号：10000008", text(d2, R.id.number));
        d2.findViewById(R.id.close).performClick();
        assertTrue(AppTestSupport.settle(5000, () -> text(a, R.id.soldTotalText).equals("已参与 8")));
        assertEquals(2, ((ViewPager) a.findViewById(R.id.auto_pager)).getAdapter().getCount());
        // 1180 is 1200 less two 10-coin digs, which gave numbers 10000007 and 10000008.
        assertEquals(1180, coins(s));

        a.findViewById(R.id.tuwen).performClick();
        Intent tuwen = next(a);
        assertEquals(TreasureDetailActivity.class.getName(), tuwen.getComponent().getClassName());
        // This only checks that the detail screen starts from this intent without throwing.
        Robolectric.buildActivity(TreasureDetailActivity.class, tuwen).setup();

        // A user who holds no number of an issue sees the grid once a dig gives one.
        for (java.util.Iterator<com.google.gson.JsonElement> o = s.state.area("wabao").getAsJsonArray("orders").iterator(); o.hasNext(); ) {
            // Iterator.remove drops every order of issue 104 during the walk, which removing
            // inside a for-each would not allow.
            if (o.next().getAsJsonObject().get("issue_id").getAsInt() == 104) o.remove();
        }
        WabaoDetailActivity b = detail(104, 1);
        assertTrue(AppTestSupport.settle(5000, () -> text(b, R.id.name).equals("无线蓝牙耳机 降噪长续航")));
        // With no numbers held for this issue, the list of own numbers is hidden before any dig.
        assertEquals(View.GONE, b.findViewById(R.id.recyView1).getVisibility());
        b.findViewById(R.id.wabao).performClick();
        // d2 was the latest dialog, so waiting for a different one catches this dig's dialog.
        dialogAfter(d2).findViewById(R.id.close).performClick();
        assertTrue(AppTestSupport.settle(5000, () -> count(b, R.id.recyView1) == 1));
        assertEquals(View.VISIBLE, b.findViewById(R.id.recyView1).getVisibility());
    }

    @Test
    public void w3_coinShortfall_finishedIssue_winnerExchange() throws Exception {
        StubServer s = AppTestSupport.server();
        AppTestSupport.signIn(s);
        // 4 coins against issue 112's fee of 10 gives the shortfall of 10 - 4 = 6 shown below, and
        // the balance stays 4.
        s.state.users().get(0).getAsJsonObject().getAsJsonObject("user_assets").addProperty("coin", 4);
        WabaoDetailActivity a = detail(112, 1);
        assertTrue(AppTestSupport.settle(5000, () -> text(a, R.id.soldTotalText).equals("已参与 6")));
        a.findViewById(R.id.wabao).performClick();
        Dialog j = dialogAfter(null);
        assertEquals("金币不足，还差6金币", text(j, R.id.jinbi));
        assertEquals(4, coins(s));

        // The last number of issue 111 fills it; digging again is refused as finished.
        s.state.users().get(0).getAsJsonObject().getAsJsonObject("user_assets").addProperty("coin", 100);
        WabaoDetailActivity b = detail(111, 2);
        assertTrue(AppTestSupport.settle(5000, () -> text(b, R.id.soldTotalText).equals("已参与 7")));
        b.findViewById(R.id.wabao).performClick();
        Dialog d = dialogAfter(j);
        assertEquals("幸运号：10000008", text(d, R.id.number));
        d.findViewById(R.id.no).performClick();
        assertTrue(AppTestSupport.settle(5000, () -> "本期已完成，等待开奖".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(AppTestSupport.settle(5000, () -> text(b, R.id.wabao).equals("已结束")));
        // Only the first dig was accepted, so 100 - 95 = 5 is issue 111's fee per number.
        assertEquals(95, coins(s));

        // The winner of a finished issue sees the lucky number and the exchange button.
        SharedPreferences.getInstance().putString("userinfo", "{\"code\":200,\"data\":" + s.state.users().get(0) + "}");
        // Issue 101 is already finished. The userinfo entry written above holds the signed-in
        // user, wrapped as a code-200 reply.
        WabaoDetailActivity c = detail(101, 1);
        assertTrue(AppTestSupport.settle(5000, () -> c.findViewById(R.id.duihuan).getVisibility() == View.VISIBLE));
        assertEquals("10000004", text(c, R.id.wabao_number1));
        c.findViewById(R.id.duihuan).performClick();
        // d is the latest dialog before this click, so the exchange dialog is the next new one.
        Dialog x = dialogAfter(d);
        assertEquals("客服微信：demo-service", text(x, R.id.wxnumer));
        x.findViewById(R.id.copy).performClick();
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button must put only the account on the clipboard, without the label shown in
        // the dialog.
        assertEquals("demo-service", String.valueOf(cm.getText()));
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }
}
