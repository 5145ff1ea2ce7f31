/*
 * Robolectric tests drive the red-packet screens against a StubServer and check both what the
 * screens show and what the server recorded in its request log and JSON state. Each test gets a
 * fresh server from AppTestSupport and signs in first. It then starts activities directly or from
 * the intent a UIHelper opener produces. Steps within a test pass data through SharedPreferences
 * keys ("hb_origin_id", "bill_id", "login"), the system clipboard and ShadowWXApi.sent. Helpers
 * tap a view and let the looper run, read text, count list rows, search request lines and find
 * packets by hb_origin_id in the server's "redpacket" area.
 */
package com.galdelia.mypc.zhuawawa;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galdelia.mypc.zhuawawa.ui.UIHelper;
import com.galdelia.mypc.zhuawawa.ui.activity.Main2Activity;
import com.galdelia.mypc.zhuawawa.ui.activity.others.QuestionActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.redpacket.HbGuaActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.redpacket.HbdetailsActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.redpacket.HongbaoActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.redpacket.ReceiveActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.redpacket.ShareActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.redpacket.XinrenActivity;
import com.galdelia.mypc.zhuawawa.utils.SharedPreferences;
import com.galdelia.mypc.zhuawawa.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import stubserver.StubServer;

import static com.galdelia.mypc.zhuawawa.AppTestSupport.next;
import static com.galdelia.mypc.zhuawawa.AppTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs R1-R6: red-packet detail, sending (paid), sharing the passphrase, received list, new-user packet, scratching. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {

    /**
     * Robolectric's application context; r3 takes the clipboard service from it.
     */
    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The intent an opener in UIHelper starts from a screen. */
    private static Intent opened(java.util.function.Consumer<Activity> opener) {
        // A plain Activity set up through its lifecycle acts as the host, so its shadow records
        // whatever the opener starts; the result is null if the opener started nothing.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        opener.accept(host);
        return shadowOf(host).getNextStartedActivity();
    }

    /** A tap; ButterKnife takes the next tap only after the main looper has run. */
    private static void click(Activity a, int id) throws InterruptedException {
        click(a.getWindow().getDecorView(), id);
    }

    private static void click(android.app.Dialog d, int id) throws InterruptedException {
        click(d.getWindow().getDecorView(), id);
    }

    /**
     * Throws if the id is absent under this root; the 30 ms settle with no condition only lets
     * queued main-looper work run before the next tap.
     */
    private static void click(View root, int id) throws InterruptedException {
        root.findViewById(id).performClick();
        AppTestSupport.settle(30, null);
    }

    private static String text(Activity a, int id) {
        // Only valid for views that are TextViews (or subclasses); other view types throw
        // ClassCastException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int rows(Activity a) {
        // Counts the adapter's items, not laid-out children, so rows scrolled off screen still
        // count.
        return ((RecyclerView) a.findViewById(R.id.recyView)).getAdapter().getItemCount();
    }

    private static boolean asked(StubServer s, String path) {
        // The path is matched with a space on each side, so a path that is a prefix of a longer
        // one (".../key" versus ".../key/get") does not match it.
        for (String r : s.requests) if (r.contains(" " + path + " ")) return true;
        return false;
    }

    private static JsonObject packet(StubServer s, int id) {
        // Linear scan returning the first packet with this id, or null; callers dereference the
        // result, so a missing id fails as a NullPointerException.
        for (com.google.gson.JsonElement e : s.state.area("redpacket").getAsJsonArray("packets")) {
            if (e.getAsJsonObject().get("hb_origin_id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** A finger drag on a pull-to-refresh view: up loads more, down reloads. */
    private static void pull(com.galdelia.mypc.zhuawawa.views.ui.pulltorefresh.PullToRefreshScrollView v, boolean up) {
        // The inner view is first scrolled to one end (100000 is clamped to the bottom) so the
        // drag starts at an edge. The drag then runs from y=400 by 40 px and then 350 px: up goes
        // 400→360→50, down goes 400→440→750. All events share downTime t, with event times 10 ms
        // apart.
        v.getRefreshableView().scrollTo(0, up ? 100000 : 0);
        long t = SystemClock.uptimeMillis();
        float y = 400, d = up ? -1 : 1;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, y + d * 40, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, y + d * 350, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, y + d * 350, 0));
    }

    /** The detail of packet 501 once loaded. */
    private static HbdetailsActivity detail(ActivityController<HbdetailsActivity> c) throws Exception {
        // Polls for up to 5 s until the sender name from the stub's packet 501 appears; the
        // assertion fails if it never does.
        assertTrue(AppTestSupport.settle(5000, () -> "小红".equals(text(c.get(), R.id.name))));
        return c.get();
    }

    @Test
    public void r1_detailShowsPacketAndButtonsOpenTheirScreens() throws Exception {
        StubServer s = AppTestSupport.server();
        AppTestSupport.signIn(s);
        SharedPreferences.getInstance().putInt("hb_origin_id", 501);
        // Left before the detail arrives (the server holds its answer meanwhile): the late answer loads nothing.
        ActivityController<HbdetailsActivity> left;
        // Holding the server state's monitor keeps the server from answering while the activity
        // runs from setup to destroy. The answer only comes after the lock is released, when the
        // screen is already gone; the spinner check that follows waits for that late answer to be
        // handled.
        synchronized (s.state) {
            left = Robolectric.buildActivity(HbdetailsActivity.class).setup().pause().stop().destroy();
        }
        View spinner = left.get().findViewById(R.id.progress_bar);
        assertTrue(AppTestSupport.settle(5000, () -> spinner.getVisibility() == View.GONE));
        // The second detail screen is built from the intent UIHelper.showHbdetailsActivity
        // produces, which tests the opener as well as the screen.
        HbdetailsActivity a = detail(Robolectric.buildActivity(HbdetailsActivity.class,
                opened(UIHelper::showHbdetailsActivity)).setup());
        assertEquals("开始抢红包", text(a, R.id.start_hb));
        assertEquals("已领取2/10个", text(a, R.id.received));
        assertEquals("挑战时间 30s", text(a, R.id.time));
        assertEquals(2, rows(a));
        click(a, R.id.share);
        // The share payload is fields joined by "我": time, description, packet id, token, image
        // address; r2 splits it the same way.
        assertEquals("30我手快有，手慢无我501我t501我https://user.api.main.service.example/files/red.png",
                started(a, ShareActivity.class).getStringExtra("data"));
        click(a, R.id.record);
        assertNotNull(started(a, ReceiveActivity.class));
        click(a, R.id.hongbao);
        assertNotNull(started(a, HongbaoActivity.class));
        click(a, R.id.start_hb);
        // Starting the scratch screen is done for a result with request code 1; r6 takes this
        // intent to build HbGuaActivity.
        assertEquals(1, shadowOf(a).getNextStartedActivityForResult().requestCode);
        click(a, R.id.xinrenhb);
        // The new-user button hands off to Main2Activity with action "Tixian1" and closes the
        // detail screen.
        assertEquals("Tixian1", started(a, Main2Activity.class).getAction());
        assertTrue(a.isFinishing());
    }

    @Test
    public void r2_sendRefusesBadInputMakesUnpaidOrder_paidResultOpensShare() throws Exception {
        StubServer s = AppTestSupport.server();
        String token = AppTestSupport.signIn(s);
        // Cleared so that index 0 later is the request this test sends.
        ShadowWXApi.sent.clear();
        // As the phone or WeChat login leaves it.
        SharedPreferences.getInstance().putString("login", "{\"code\":200,\"data\":{\"token\":\"" + token
                + "\",\"user\":{\"uid\":10001,\"avatar\":\"https://user.api.main.service.example/files/avatar.png\"}}}");
        HongbaoActivity a = Robolectric.buildActivity(HongbaoActivity.class).setup().get();
        android.widget.Spinner titles = a.findViewById(R.id.spinner);
        // Waits until the spinner holds 3 entries; the defaults checked next are only filled after
        // that load.
        assertTrue(AppTestSupport.settle(5000, () -> titles.getAdapter().getCount() == 3));
        assertEquals("5", text(a, R.id.money2));
        assertEquals("1", text(a, R.id.money1));
        assertEquals("30s", text(a, R.id.time3));
        assertEquals("10", text(a, R.id.num3));
        assertEquals("需支付2%服务费", text(a, R.id.send_hb_fee_rate));
        click(a, R.id.wanfa);
        click(ShadowDialog.getLatestDialog(), R.id.no);
        assertNotNull("the rules dialog leads to the FAQ", started(a, QuestionActivity.class));
        EditText money = a.findViewById(R.id.edit_money), numb = a.findViewById(R.id.edit_numb);
        // 0.05 leaves a single packet below one cent, so the warning view shows and sending is
        // refused with a toast.
        click(a, R.id.money5);
        money.setText("0.05");
        assertEquals(View.VISIBLE, a.findViewById(R.id.jingao).getVisibility());
        click(a, R.id.fabao);
        AppTestSupport.settle(100, null);
        assertEquals("单个红包金额不能小于0.01元", ShadowToast.getTextOfLatestToast());
        // With the count field empty, a valid amount is refused for the missing count, and no
        // order reaches the server.
        click(a, R.id.num5);
        money.setText("1.5");
        click(a, R.id.fabao);
        AppTestSupport.settle(100, null);
        assertEquals("请输入红包数量", ShadowToast.getTextOfLatestToast());
        assertTrue(s.state.area("redpacket").getAsJsonArray("orders").size() == 0);
        // Tapping beside the inputs keeps the warning of a count above the amount in cents.
        numb.setText("6");
        money.setText("0.05");
        assertEquals(View.VISIBLE, a.findViewById(R.id.jingao).getVisibility());
        click(a, R.id.relate);
        click(a, R.id.fabao);
        AppTestSupport.settle(100, null);
        assertEquals("单个红包金额不能小于0.01元", ShadowToast.getTextOfLatestToast());
        assertTrue(s.state.area("redpacket").getAsJsonArray("orders").size() == 0);
        // 1.5 over 3 packets gives 50 cents each, which is accepted; the order's bill_id is
        // written to SharedPreferences.
        money.setText("1.5");
        numb.setText("3");
        click(a, R.id.fabao);
        assertTrue(AppTestSupport.settle(5000, () -> !SharedPreferences.getInstance().getString("bill_id", "").isEmpty()));
        JsonObject order = s.state.area("redpacket").getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals(order.get("bill_id").getAsString(), SharedPreferences.getInstance().getString("bill_id", ""));
        // The server stores the amount in cents: 1.5 becomes 150.
        assertEquals(150, order.get("amount").getAsInt());
        assertEquals(3, order.get("count").getAsInt());
        assertEquals(false, order.get("paid").getAsBoolean());
        // The PayReq handed to IWXAPI.sendReq carries the reply's pay_date fields.
        assertTrue(AppTestSupport.settle(5000, () -> ShadowWXApi.sent.size() == 1));
        PayReq req = (PayReq) ShadowWXApi.sent.get(0);
        assertEquals("YOUR_WX_APP_ID", req.appId);
        assertEquals("YOUR_WX_HB_PARTNER_ID", req.partnerId);
        // These values are derived by the stub from the order: prepayId prefixes the bill_id,
        // nonceStr and sign are hex hash codes, and the timestamp is in seconds within a minute of
        // now.
        assertEquals("wx" + order.get("bill_id").getAsString(), req.prepayId);
        assertEquals("Sign=WXPay", req.packageValue);
        assertEquals(Integer.toHexString(order.get("bill_id").getAsString().hashCode()), req.nonceStr);
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - Long.parseLong(req.timeStamp)) < 60);
        assertEquals(Integer.toHexString(order.toString().hashCode()).toUpperCase(), req.sign);
        // WeChat's answer, delivered by the test: the order is still unpaid on the server.
        PayResp resp = new PayResp();
        resp.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
        // Even on success, the app checks the order with the server; while it is unpaid, only the
        // "in progress" toast shows and no share screen starts.
        assertTrue(AppTestSupport.settle(5000, () -> "处理中".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(started(a, ShareActivity.class));
        // The order is the live element of the server's array, so marking it paid changes what the
        // next status check sees.
        order.addProperty("paid", true);
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
        Intent share = null;
        // Polls in 50 ms steps for up to 5 s, since the share screen starts only after the server
        // confirms payment.
        for (long end = System.currentTimeMillis() + 5000; share == null && System.currentTimeMillis() < end; ) {
            AppTestSupport.settle(50, null);
            share = started(a, ShareActivity.class);
        }
        // The payload's id field leads to the created packet, whose description, token and amount
        // must match.
        String[] data = share.getStringExtra("data").split("我");
        JsonObject p = packet(s, Integer.parseInt(data[2]));
        assertEquals("30", data[0]);
        assertEquals(p.get("descr").getAsString(), data[1]);
        assertEquals(p.get("token").getAsString(), data[3]);
        assertEquals(150, p.get("amount").getAsInt());
    }

    @Test
    public void r3_passphraseShownAndCopied_copiedPassphraseOpensItsPacket() throws Exception {
        StubServer s = AppTestSupport.server();
        AppTestSupport.signIn(s);
        // A packet whose passphrase cannot be had: the retry dialog asks again.
        ShareActivity bad = Robolectric.buildActivity(ShareActivity.class, opened(h -> UIHelper.showShareActivity(h,
                "30我x我999我t我a"))).setup().get();
        assertTrue(AppTestSupport.settle(5000, () -> "获取口令失败，请重新获取".equals(ShadowToast.getTextOfLatestToast())));
        // Cleared so the next check sees only the request sent by the dialog's retry button.
        s.requests.clear();
        click(ShadowDialog.getLatestDialog(), R.id.no);
        assertTrue(AppTestSupport.settle(5000, () -> asked(s, "/api/v1/hb/origin/key/get")));
        assertEquals("", text(bad, R.id.keytext));
        ShareActivity a = Robolectric.buildActivity(ShareActivity.class, opened(h -> UIHelper.showShareActivity(h,
                "30我手快有，手慢无我501我t501我https://user.api.main.service.example/files/red.png"))).setup().get();
        // The passphrase comes from the server for packet 501 and is put on the clipboard exactly
        // as shown.
        assertTrue(AppTestSupport.settle(5000, () -> text(a, R.id.keytext).contains("￥KX501A￥")));
        ClipboardManager cm = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text(a, R.id.keytext), cm.getText().toString());
        assertEquals("挑战时间:30s", text(a, R.id.time));
        click(a, R.id.kai);
        assertNotNull(started(a, HbdetailsActivity.class));
        // The sharer's own passphrase is skipped on the next screen shown, then read as anyone's would be.
        s.requests.clear();
        // Reset to 0 so the later check for 501 proves the clipboard lookup set it.
        SharedPreferences.getInstance().putInt("hb_origin_id", 0);
        ActivityController<ReceiveActivity> c = Robolectric.buildActivity(ReceiveActivity.class).setup();
        // On its first showing the clipboard still holds the passphrase this user just shared, and
        // no passphrase lookup is sent.
        AppTestSupport.settle(300, null);
        assertTrue(!asked(s, "/api/v1/hb/origin/key"));
        // A pause and resume makes the screen read the clipboard again; this time it is looked up,
        // the clipboard is cleared, and packet 501 opens.
        c.pause().resume();
        assertTrue(AppTestSupport.settle(5000, () -> cm.getText() == null || cm.getText().length() == 0));
        assertNotNull(started(c.get(), HbdetailsActivity.class));
        assertEquals(501, SharedPreferences.getInstance().getInt("hb_origin_id", 0));
        // Text that is no passphrase opens nothing.
        cm.setText("晚上一起吃饭");
        c.pause().resume();
        assertTrue(AppTestSupport.settle(5000, () -> s.requests.size() > 0 && asked(s, "/api/v1/hb/origin/key")
                && s.requests.stream().filter(r -> r.contains("晚上")).count() == 1));
        AppTestSupport.settle(300, null);
        assertNull(started(c.get(), HbdetailsActivity.class));
        assertEquals("晚上一起吃饭", cm.getText().toString());
    }

    @Test
    public void r4_receivedListLoadsMoreWithoutRepeatsAndRowOpensPacket() throws Exception {
        StubServer s = AppTestSupport.server();
        AppTestSupport.signIn(s);
        ReceiveActivity a = Robolectric.buildActivity(ReceiveActivity.class,
                opened(UIHelper::showReceiveActivity)).setup().get();
        // The first page holds 10 of the stub's 12 records, while the count field shows all 12.
        assertTrue(AppTestSupport.settle(5000, () -> rows(a) == 10));
        assertEquals("12", text(a, R.id.count));
        int total = 0;
        // The amounts are 50+10k cents for k=0..11, which sum to 600+660=1260 cents, shown as
        // "12.6".
        for (int k = 0; k < 12; k++) total += 50 + 10 * k;
        assertEquals(total / 100f + "", text(a, R.id.total_amount));
        com.galdelia.mypc.zhuawawa.views.ui.pulltorefresh.PullToRefreshScrollView scroll = a.findViewById(R.id.scrollView);
        // Pulling up loads the second page, which holds the 2 remaining rows.
        pull(scroll, true);
        assertTrue(AppTestSupport.settle(5000, () -> rows(a) == 12));
        s.requests.clear();
        pull(scroll, true);
        AppTestSupport.settle(500, null);
        // A page shorter than 10 rows marks the end, so a further pull sends no list request.
        assertEquals("an incomplete last page asks no more", 0, s.requests.stream().filter(r -> r.contains("/hb/mymoney/list")).count());
        RecyclerView list = a.findViewById(R.id.recyView);
        // Measuring and laying out with up to 4000 px of height creates view holders for all 12
        // positions, so each row can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        Set<String> seen = new HashSet<>();
        for (int i = 0; i < 12; i++) {
            TextView from = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.created_at);
            assertTrue("no repeats", seen.add(from.getText().toString()));
        }
        // The last row belongs to packet 401; tapping it stores that id and opens the detail
        // screen.
        list.findViewHolderForAdapterPosition(11).itemView.performClick();
        assertNotNull(started(a, HbdetailsActivity.class));
        assertEquals(401, SharedPreferences.getInstance().getInt("hb_origin_id", 0));
        // Pulling down reloads from the first page, which replaces the 12 rows with 10.
        pull(scroll, false);
        assertTrue(AppTestSupport.settle(5000, () -> rows(a) == 10));
    }

    @Test
    public void r5_newUserGetsCodeBindsAndOpensPacket_wrongCodeRefused() throws Exception {
        StubServer s = AppTestSupport.server();
        // An empty phone number makes the signed-in user unbound, so the new-user screen asks for
        // a code.
        s.state.users().get(0).getAsJsonObject().getAsJsonObject("user").addProperty("tel", "");
        AppTestSupport.signIn(s);
        Main2Activity m = Robolectric.buildActivity(Main2Activity.class).setup().get();
        AppTestSupport.settle(1000, null);
        click(m, R.id.llMine);
        AppTestSupport.settle(500, null);
        // The red-packet icon on the Mine tab opens the new-user screen; its intent is reused for
        // the second visit below.
        click(m, R.id.ivRedPacket);
        Intent open = started(m, XinrenActivity.class);
        XinrenActivity a = Robolectric.buildActivity(XinrenActivity.class, open).setup().get();
        assertTrue(AppTestSupport.settle(5000, () -> asked(s, "/api/v1/user/get")));
        AppTestSupport.settle(300, null);
        ((EditText) a.findViewById(R.id.phone_num)).setText("13912345678");
        click(a, R.id.huoqu);
        // The code has been sent once the stub logged an SMS and the button shows a countdown
        // ending in "s".
        assertTrue(AppTestSupport.settle(5000, () -> !s.state.sms.isEmpty() && text(a, R.id.huoqu).endsWith("s")));
        // The greedy pattern removes everything up to the last ": ", leaving the code.
        String sent = s.state.sms.get(0).replaceAll(".*: ", "");
        ((EditText) a.findViewById(R.id.ver_code)).setText("0000".equals(sent) ? "1111" : "0000");
        click(a, R.id.bind_phone);
        assertTrue(AppTestSupport.settle(5000, () -> "手机号或验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(started(a, HbdetailsActivity.class));
        ((EditText) a.findViewById(R.id.ver_code)).setText(sent);
        click(a, R.id.bind_phone);
        // A correct code binds the phone, creates the new-user packet, stores its id, opens its
        // detail and closes this screen.
        assertTrue(AppTestSupport.settle(5000, a::isFinishing));
        assertNotNull(started(a, HbdetailsActivity.class));
        int id = SharedPreferences.getInstance().getInt("hb_origin_id", 0);
        assertEquals("新人红包", packet(s, id).get("descr").getAsString());
        assertEquals("13912345678", s.state.users().get(0).getAsJsonObject().getAsJsonObject("user").get("tel").getAsString());
        // Now bound: the button asks for the packet directly, and it is the same one.
        SharedPreferences.getInstance().putInt("hb_origin_id", 0);
        XinrenActivity b = Robolectric.buildActivity(XinrenActivity.class, open).setup().get();
        // Once a number is bound, the code button is hidden, and the bind button fetches the
        // packet directly.
        assertTrue(AppTestSupport.settle(5000, () -> b.findViewById(R.id.huoqu).getVisibility() == View.GONE));
        click(b, R.id.bind_phone);
        assertTrue(AppTestSupport.settle(5000, b::isFinishing));
        assertEquals(id, SharedPreferences.getInstance().getInt("hb_origin_id", 0));
    }

    /** Scratches the cover as a finger would, 40 small moves. */
    private static void scratch(HbGuaActivity g) {
        // Moves only, with no ACTION_DOWN: x runs from 10 to 49 at y=50, with event times 1 ms
        // apart.
        View cover = g.findViewById(R.id.vCover);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 40; i++) cover.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 10 + i, 50, 0));
    }

    @Test
    public void r6_scratchClaimsShareReturnsOkAndDetailReloads_secondScratchRefused() throws Exception {
        StubServer s = AppTestSupport.server();
        AppTestSupport.signIn(s);
        SharedPreferences.getInstance().putInt("hb_origin_id", 501);
        HbdetailsActivity a = detail(Robolectric.buildActivity(HbdetailsActivity.class).setup());
        click(a, R.id.start_hb);
        // The intent comes from the detail screen's start-for-result, so the result goes back to
        // that screen below.
        Intent gua = shadowOf(a).getNextStartedActivityForResult().intent;
        HbGuaActivity g = Robolectric.buildActivity(HbGuaActivity.class, gua).setup().get();
        assertTrue(AppTestSupport.settle(5000, () -> "小红".equals(text(g, R.id.name))));
        scratch(g);
        // A successful scratch claims a share, adding a third record to packet 501, and sets
        // RESULT_OK.
        assertTrue(AppTestSupport.settle(5000, () -> shadowOf(g).getResultCode() == Activity.RESULT_OK));
        assertEquals(3, packet(s, 501).getAsJsonArray("records").size());
        // Delivering the result makes the detail screen reload: 3 of 10 claimed, 3 rows, and the
        // button text changes.
        shadowOf(a).receiveResult(gua, Activity.RESULT_OK, null);
        assertTrue(AppTestSupport.settle(5000, () -> "已领取3/10个".equals(text(a, R.id.received)) && rows(a) == 3));
        assertEquals("已经刮过了,我来发一个~", text(a, R.id.start_hb));
        // The same intent opens a second scratch: the server refuses it, shown as the "server
        // busy" toast, the result stays canceled, and the record count is still 3.
        HbGuaActivity again = Robolectric.buildActivity(HbGuaActivity.class, gua).setup().get();
        assertTrue(AppTestSupport.settle(5000, () -> "小红".equals(text(again, R.id.name))));
        scratch(again);
        assertTrue(AppTestSupport.settle(5000, () -> "服务器繁忙".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
        assertEquals(3, packet(s, 501).getAsJsonArray("records").size());
    }
}
