/*
 * Drives the dig-treasure screens through real taps against a StubServer, then checks both the UI
 * and the server's JSON state. setUp gives each test a new server and signs in before any screen
 * opens. open builds each activity through its full lifecycle and records its controller, so
 * tearDown can destroy every screen a test opened. Helpers lay out RecyclerView rows at a fixed
 * size, reopen ButterKnife's click guard before each tap, and read dialog, toast and popup texts.
 * settle polls a condition until asynchronous loads land, and count checks how often an API path
 * was called in the server's request log.
 */
package com.galdelia.mypc.zhuawawa;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galdelia.mypc.zhuawawa.base.BaseListFragment;
import com.galdelia.mypc.zhuawawa.bean.treasure.AddressListBean;
import com.galdelia.mypc.zhuawawa.common.Constants;
import com.galdelia.mypc.zhuawawa.ui.activity.Main2Activity;
import com.galdelia.mypc.zhuawawa.ui.activity.digtreasure.AddReceiptAddressActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.digtreasure.ApplyMailActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.digtreasure.DigTreasureProgressActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.digtreasure.MyTreasure2Activity;
import com.galdelia.mypc.zhuawawa.ui.activity.digtreasure.TreasureDetailActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.mine.AddressManagerActivity;
import com.galdelia.mypc.zhuawawa.ui.fragment.DigTreasureFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static com.galdelia.mypc.zhuawawa.AppTestSupport.next;
import static com.galdelia.mypc.zhuawawa.AppTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs G1-G7: dig tab, treasure detail, dig progress, my treasures, postage, add/edit address, address book. */
@RunWith(RobolectricTestRunner.class)
public class DigTest {
    /**
     * Replaced before every test; its state holds the JSON that the app's calls read and write,
     * and its requests list logs each call as one line.
     */
    private StubServer s;
    /**
     * Controllers of the screens opened by the current test, newest first, so tearDown destroys
     * them in reverse order of opening.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // A new server per test means edits to its state, such as the coin change in
        // g1_exchangeRefusedWhenCoinsShort, never leak into another test.
        s = AppTestSupport.server();
        // Sign-in happens before any screen opens, because the screens' first loads already need
        // the signed-in user.
        AppTestSupport.signIn(s);
    }

    /** Opens a screen as the app starts it; @After destroys it, so no screen of an earlier test hears the RxBus. */
    private <T extends Activity> T open(Class<T> cls, Intent i) {
        // setup() runs create, start, resume and visible, so the screen has already fired its
        // first requests when this returns.
        ActivityController<T> c = Robolectric.buildActivity(cls, i).setup();
        // Index 0 keeps the list newest first, so a screen is torn down before the screen that
        // opened it.
        opened.add(0, c);
        return c.get();
    }

    private <T extends Activity> T open(Class<T> cls) {
        // An intent built from the application context with no extras gives the screen its default
        // mode.
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    @After
    public void tearDown() {
        // Screens are destroyed even when the test failed, so no RxBus listener stays alive into
        // the next test.
        for (ActivityController<?> c : opened) {
            try {
                // A screen that already finished, such as an address book after its row tap, can
                // throw here; the catch lets the loop go on to the remaining controllers.
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed
            }
        }
    }

    /**
     * Returns the signed-in user's record in the "dig" area, keyed by "10001". Tests read its
     * exchanges, addresses and stamp after an action, and some edit it before opening a screen, as
     * g5 does when it empties the addresses.
     */
    private JsonObject me() {
        return s.state.area("dig").getAsJsonObject("users").getAsJsonObject("10001");
    }

    private int coins() {
        // Reads the first user's coin balance from the server state, not from the UI. One 500-coin
        // exchange is expected to leave 700, so the tests start from 1200 (1200 - 500 = 700).
        return s.state.users().get(0).getAsJsonObject().getAsJsonObject("user_assets").get("coin").getAsInt();
    }

    private long count(String path) {
        // Counts logged requests whose line contains the path with a space on each side. The
        // spaces stop a path from matching a longer path that merely starts with it.
        return s.requests.stream().filter(r -> r.contains(" " + path + " ")).count();
    }

    private static boolean settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls for up to 5000 ms, and callers assert the boolean it returns, so a condition that
        // never comes true fails the test.
        return AppTestSupport.settle(5000, done);
    }

    private static int items(RecyclerView rv) {
        // Reports 0 while no adapter is set yet, so a poll that starts before the first load does
        // not throw.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Row i of a list, laid out if the list hasn't been yet. */
    private static View row(RecyclerView rv, int i) {
        // Measures at an exact 1080x6000 px and lays the list out, so every row of these short
        // lists is bound before its view holder is looked up.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        // The position is an adapter position, so it follows the adapter's current order even
        // after a reload.
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The header row of a progress screen, once its award and helpers have loaded. */
    private static View header(DigTreasureProgressActivity p) throws InterruptedException {
        // Four items means the award header, the "帮挖记录" row and the two helpers have all loaded.
        // The 40% progress screen in g2g3 is expected to have four items too.
        RecyclerView rv = p.findViewById(R.id.rvDigProgress);
        assertTrue(settle(() -> items(rv) == 4));
        // Walks the rows in order and stops at the first one holding a tvInvite view, which only
        // the header row has.
        int i = 0;
        while (row(rv, i).findViewById(R.id.tvInvite) == null) i++;
        return row(rv, i);
    }

    /** A user's tap: taps are apart in time, so ButterKnife's one-click-per-frame guard is open again. */
    private static void tap(View v) {
        // ButterKnife's debouncing listener keeps a static "enabled" flag that is cleared after a
        // click and set again on the next frame. Because the tests never advance a frame, the flag
        // is forced back to true, so each tap is handled rather than dropped.
        try {
            java.lang.reflect.Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            f.setAccessible(true);
            f.set(null, true);
        } catch (ReflectiveOperationException e) {
            // A missing class or field fails the test at once, which is clearer than letting a tap
            // be silently ignored.
            throw new AssertionError(e);
        }
        v.performClick();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String dialogText(int id) {
        // Reads text from the most recently shown dialog, which is the one the last tap opened.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /** Clicks the latest HintInfoDialog's right (confirm) button. */
    private static void confirm() {
        // tvRight is the confirm side of the hint dialog, so this accepts whatever the latest
        // prompt asked.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvRight));
    }

    private static PopupWindow popup() {
        // The share popups are read through the application shadow, which records the latest
        // PopupWindow shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private RecyclerView digList(Main2Activity main) {
        // Taps the rbDig tab button the way a user would, which makes Main2Activity switch
        // fragments.
        tap(main.findViewById(R.id.rbDig));
        // The switch is committed asynchronously, so the pending transactions are run first;
        // without this the fragment lookup below could return null.
        main.getSupportFragmentManager().executePendingTransactions();
        // The dig fragment is tagged with its class name, so it is looked up by that tag.
        DigTreasureFragment f = (DigTreasureFragment) main.getSupportFragmentManager().findFragmentByTag(DigTreasureFragment.class.getName());
        return f.getView().findViewById(R.id.rvDigTreasure);
    }

    @Test
    public void g1_digTabListsNotesAndProducts_buttonExchangesOrOpensProgress() throws Exception {
        Main2Activity main = open(Main2Activity.class);
        RecyclerView rv = digList(main);
        // Three rows are expected: a dug-out award, one at 40% and a third award.
        assertTrue(settle(() -> items(rv) == 3));
        assertEquals(View.VISIBLE, main.findViewById(R.id.vbDigTreasureNote).getVisibility());
        // Row 0 is already fully dug, so its button offers an exchange instead of showing
        // progress.
        assertEquals("点击兑换", text(row(rv, 0), R.id.btnOperate));
        assertEquals("40%", text(row(rv, 1), R.id.tvProgress));
        // Award 2 is at 40%: its button, like a row tap, opens the dig progress of its award.
        tap(row(rv, 1).findViewById(R.id.btnOperate));
        // The progress screen is told which award to show through the TREASURE_ID extra; -1 is the
        // default when the extra is missing.
        assertEquals(2, started(main, DigTreasureProgressActivity.class).getIntExtra(DigTreasureProgressActivity.TREASURE_ID, -1));
        tap(row(rv, 2));
        assertEquals(3, started(main, DigTreasureProgressActivity.class).getIntExtra(DigTreasureProgressActivity.TREASURE_ID, -1));
        // Award 1 is dug out: exchanging it costs 500 coins and opens my treasures; the list reloads.
        tap(row(rv, 0).findViewById(R.id.btnOperate));
        // The confirm prompt names the 500-coin cost before anything is charged.
        assertEquals("兑换需要消耗500金币，确定兑换吗？", dialogText(R.id.tvHintInfo));
        confirm();
        // The screen opens only after the server's reply arrives, so the test waits for it.
        assertTrue(settle(() -> started(main, MyTreasure2Activity.class) != null));
        assertEquals(700, coins());
        // After the exchange the list reloads, and row 0's button changes to "点击免费拿".
        assertTrue(settle(() -> items(rv) == 3 && "点击免费拿".equals(text(row(rv, 0), R.id.btnOperate))));
        // Two list calls: the first load and the reload that follows the exchange.
        assertEquals(2, count("/api/v1/award/list"));
    }

    @Test
    public void g1_exchangeRefusedWhenCoinsShort() throws Exception {
        // Cuts the balance to 100 before the screen opens, below the 500 that the exchange costs.
        s.state.users().get(0).getAsJsonObject().getAsJsonObject("user_assets").addProperty("coin", 100);
        Main2Activity main = open(Main2Activity.class);
        RecyclerView rv = digList(main);
        assertTrue(settle(() -> items(rv) == 3));
        tap(row(rv, 0).findViewById(R.id.btnOperate));
        confirm();
        // The refusal arrives as a toast once the server's answer is back.
        assertTrue(settle(() -> "金币不足".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(started(main, MyTreasure2Activity.class));
        // Nothing is charged and no exchange is added; the user keeps the two exchanges the state
        // starts with.
        assertEquals(100, coins());
        assertEquals(2, me().getAsJsonArray("exchanges").size());
    }

    @Test
    public void g2g3_progressListsHelpers_headerOpensDetail_100ExchangesAndBelowOpensThatDigsProgress() throws Exception {
        // G3: the dug-out award's progress: header, "帮挖记录", two helpers, and the winners ticker.
        DigTreasureProgressActivity p = open(DigTreasureProgressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DigTreasureProgressActivity.class).putExtra(DigTreasureProgressActivity.TREASURE_ID, 1));
        // Opens award 1's progress; header waits until all four rows have loaded.
        View head = header(p);
        // The no-record hint stays hidden because the award has helpers.
        assertEquals(View.GONE, p.findViewById(R.id.tvNoRecordHint).getVisibility());
        assertEquals("100%", text(head, R.id.tvProgress));
        // The invite button offers the share popup; the Moments button shares with WXFLAG 3.
        tap(head.findViewById(R.id.tvInvite));
        // The invite button shows the share popup at once, without a server call.
        assertTrue(popup().isShowing());
        tap(popup().getContentView().findViewById(R.id.tvFriendCircle));
        // WXFLAG is a static that the share buttons set. The Moments button on this popup sets 3,
        // and the postage popup in g4g5 sets 4.
        assertEquals(3, Constants.WXFLAG);
        // G2: the header opens the detail (from the application context), which exchanges at 100.
        tap(head);
        // The header opens the detail screen for award 601 through the "aid" extra.
        Intent detail = started(p, TreasureDetailActivity.class);
        assertEquals(601, detail.getIntExtra("aid", -1));
        // The started intent is opened as a real screen so that its exchange button can be tapped.
        TreasureDetailActivity d = open(TreasureDetailActivity.class, detail);
        tap(d.findViewById(R.id.btnClickExchange));
        confirm();
        // A second dialog titled "兑换成功" appears once the server confirms; its confirm button leads
        // on to my treasures.
        assertTrue(settle(() -> "兑换成功".equals(dialogText(R.id.tvTitle))));
        confirm();
        assertNotNull(started(d, MyTreasure2Activity.class));
        assertEquals(700, coins());
        // The new exchange is appended after the two the user already had, so it sits at index 2.
        assertEquals("九阳榨汁机", me().getAsJsonArray("exchanges").get(2).getAsJsonObject().get("title").getAsString());
        // Below 100: the 40% row, its progress, the header, the detail; "点击免费拿" opens the progress of the dig
        // the header named (its uaid), showing that dig's own award at 40%.
        Main2Activity main = open(Main2Activity.class);
        RecyclerView list = digList(main);
        // Waits for both the three rows and row 1's text, because the list may still show earlier
        // data when it first fills.
        assertTrue(settle(() -> items(list) == 3 && "40%".equals(text(row(list, 1), R.id.tvProgress))));
        tap(row(list, 1));
        // Follows the intent the row tap started, so the screen gets exactly the extras the app
        // sent.
        DigTreasureProgressActivity at40 = open(DigTreasureProgressActivity.class, started(main, DigTreasureProgressActivity.class));
        tap(header(at40));
        TreasureDetailActivity free = open(TreasureDetailActivity.class, started(at40, TreasureDetailActivity.class));
        // Below 100% the detail's button offers "点击免费拿" instead of an exchange.
        assertEquals("点击免费拿", text(free.findViewById(android.R.id.content), R.id.btnClickExchange));
        tap(free.findViewById(R.id.btnClickExchange));
        // The button closes the detail as it starts the progress screen.
        assertTrue(free.isFinishing());
        // The new progress screen shows the dig the header named by its uaid, so its header shows
        // that dig's own award at 40%.
        View own = header(open(DigTreasureProgressActivity.class, started(free, DigTreasureProgressActivity.class)));
        assertEquals("蓝牙耳机  无线运动款", text(own, R.id.tvProductName));
        assertEquals("40%", text(own, R.id.tvProgress));
    }

    /** Shows tab i of my treasures and returns its list. */
    private static RecyclerView tab(MyTreasure2Activity a, int i) throws Exception {
        ((ViewPager) a.findViewById(R.id.vpMyTreasure)).setCurrentItem(i);
        // Gives the ViewPager 100 ms to create and attach the fragment for tab i before it is
        // read.
        AppTestSupport.settle(100, null);
        // BaseListFragment keeps its list in a private recyclerView field, read here by
        // reflection.
        java.lang.reflect.Field f = BaseListFragment.class.getDeclaredField("recyclerView");
        f.setAccessible(true);
        // Assumes the fragment manager lists the pager's fragments in tab order, so fragment i is
        // tab i.
        return (RecyclerView) f.get(a.getSupportFragmentManager().getFragments().get(i));
    }

    @Test
    public void g4g5_tabsListAwards_postageWithPickedAddress_thenNoStampOffersShare() throws Exception {
        MyTreasure2Activity my = open(MyTreasure2Activity.class);
        // Tab 0 holds awards still kept, and tab 1 holds those already received or sent.
        RecyclerView kept = tab(my, 0);
        assertTrue(settle(() -> items(kept) == 1));
        assertTrue(text(row(kept, 0), R.id.tvProductName).startsWith("熊猫公仔"));
        RecyclerView received = tab(my, 1);
        assertTrue(settle(() -> items(received) == 1));
        assertTrue(text(row(received, 0), R.id.tvProductName).startsWith("蓝牙耳机"));
        // "申请邮寄" on the kept award: the first address is proposed.
        tab(my, 0);
        tap(row(kept, 0).findViewById(R.id.tvApplyMail));
        // The mail screen opens only after the address list loads, so the test waits for a started
        // activity.
        assertTrue(settle(() -> shadowOf(my).peekNextStartedActivity() != null));
        ApplyMailActivity apply = open(ApplyMailActivity.class, started(my, ApplyMailActivity.class));
        // With addresses on file, the first one (id 301) is passed in the ADDRESS_BEAN extra.
        assertEquals(301, ((AddressListBean.DataBean) apply.getIntent().getSerializableExtra(ApplyMailActivity.ADDRESS_BEAN)).getAddr_id());
        // llWithoutMail hides once the screen learns the user has a stamp.
        assertTrue(settle(() -> apply.findViewById(R.id.llWithoutMail).getVisibility() == View.GONE));
        // The user picks the second address from the book.
        tap(apply.findViewById(R.id.tvAddress));
        // The address book is started for a result, so its intent is taken from the for-result
        // queue.
        Intent pickIntent = shadowOf(apply).getNextStartedActivityForResult().intent;
        AddressManagerActivity book = open(AddressManagerActivity.class, pickIntent);
        RecyclerView rv = book.findViewById(R.id.rvReceiverAddress);
        assertTrue(settle(() -> items(rv) == 2));
        // In pick mode, a row tap sets the result and finishes the book.
        tap(row(rv, 1));
        assertTrue(book.isFinishing());
        // Robolectric does not deliver results on its own, so the book's result code and intent
        // are handed back to the mail screen.
        shadowOf(apply).receiveResult(pickIntent, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        assertEquals("北京市-北京市 海淀区 中关村 2 号", text(apply.findViewById(android.R.id.content), R.id.tvAddress));
        tap(apply.findViewById(R.id.btnApplyMail));
        assertTrue(settle(apply::isFinishing));
        assertEquals("您的宝贝申请成功，请耐心等候", ShadowToast.getTextOfLatestToast());
        // The posted exchange moves to status 2 with the picked address 302, and it uses up the
        // user's single stamp.
        JsonObject posted = me().getAsJsonArray("exchanges").get(0).getAsJsonObject();
        assertEquals(2, posted.get("status").getAsInt());
        assertEquals(302, posted.get("addr_id").getAsInt());
        assertEquals(0, me().get("stamp").getAsInt());
        // My treasures hears the post: the row leaves the kept tab and the received tab shows.
        AppTestSupport.settle(100, null);
        assertEquals(0, items(kept));
        assertEquals(1, ((ViewPager) my.findViewById(R.id.vpMyTreasure)).getCurrentItem());
        // Without a stamp: the hint dialog offers the share popup and applying sends nothing.
        ApplyMailActivity again = open(ApplyMailActivity.class, apply.getIntent());
        assertTrue(settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && "你还没有邮票，不能包邮".equals(dialogText(R.id.tvTitle))));
        // Confirming the no-stamp dialog opens the share popup instead of posting.
        confirm();
        assertTrue(popup().isShowing());
        assertEquals("邀请好友抽邮票", text(popup().getContentView(), R.id.tvDigShareHint));
        tap(popup().getContentView().findViewById(R.id.tvFriendCircle));
        assertEquals(4, Constants.WXFLAG);
        tap(again.findViewById(R.id.btnApplyMail));
        AppTestSupport.settle(300, null);
        // Only the first application reached the server, so the post count stays at 1.
        assertEquals(1, count("/api/v1/award/post"));
    }

    @Test
    public void g5_noAddressOffersAddingOne_thenGoesOnToPostage() throws Exception {
        // Empties the address list before any screen loads it.
        me().add("addresses", new JsonArray());
        MyTreasure2Activity my = open(MyTreasure2Activity.class);
        RecyclerView kept = tab(my, 0);
        assertTrue(settle(() -> items(kept) == 1));
        tap(row(kept, 0).findViewById(R.id.tvApplyMail));
        // With no address, tapping the mail button shows a dialog instead of starting the mail
        // screen.
        assertTrue(settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        // Confirming that dialog starts the add-address form.
        confirm();
        AddReceiptAddressActivity add = open(AddReceiptAddressActivity.class, started(my, AddReceiptAddressActivity.class));
        fill(add, "小李", "13700137000", "东路 5 号");
        tap(add.findViewById(R.id.btnAdd));
        // After saving, the form finishes and goes straight on to the mail screen, passing the new
        // address and the treasure.
        assertTrue(settle(add::isFinishing));
        Intent apply = started(add, ApplyMailActivity.class);
        assertEquals("小李", ((AddressListBean.DataBean) apply.getSerializableExtra(ApplyMailActivity.ADDRESS_BEAN)).getName());
        assertNotNull(apply.getSerializableExtra(ApplyMailActivity.TREASURE_BEAN));
        // Exactly one address now exists: the one just added.
        assertEquals(1, me().getAsJsonArray("addresses").size());
    }

    /** Types the fields and picks the city (the picker opens on 广东省 深圳市 南山区). */
    private static void fill(AddReceiptAddressActivity a, String name, String tel, String detail) {
        ((EditText) a.findViewById(R.id.etReceiverName)).setText(name);
        ((EditText) a.findViewById(R.id.etDeliveryNumber)).setText(tel);
        ((EditText) a.findViewById(R.id.etDetailAddress)).setText(detail);
        // Tapping llCity opens the city picker dialog, whose default choice is kept by pressing
        // "确定".
        tap(a.findViewById(R.id.llCity));
        // The picker's buttons have no ids known to the test, so the button is found by its text
        // inside the dialog's decor view.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }

    private static boolean clickText(View v, String text) {
        // Depth-first search; the first TextView whose text matches exactly gets clicked, and its
        // performClick result is returned.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v.performClick();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        // False when no view under v carries that text.
        return false;
    }

    @Test
    public void g6_addThenEditAddressFromTheBook_emptyFieldRefused() throws Exception {
        AddressManagerActivity book = open(AddressManagerActivity.class);
        RecyclerView rv = book.findViewById(R.id.rvReceiverAddress);
        // The book starts with the two addresses on file.
        assertTrue(settle(() -> items(rv) == 2));
        tap(book.findViewById(R.id.btnAddAddress));
        AddReceiptAddressActivity add = open(AddReceiptAddressActivity.class, started(book, AddReceiptAddressActivity.class));
        // An empty detail field makes the form refuse before any request is sent.
        fill(add, "小李", "13700137000", "");
        tap(add.findViewById(R.id.btnAdd));
        assertEquals("请填写收货人详细地址", ShadowToast.getTextOfLatestToast());
        // No add request went out, which shows the check runs in the app before any network call.
        assertEquals(0, count("/api/v1/address/add"));
        ((EditText) add.findViewById(R.id.etDetailAddress)).setText("东路 5 号");
        // The picker default is formatted as province-city, a space, the district, then a trailing
        // space, and it is saved in that exact form.
        assertEquals("广东省-深圳市 南山区 ", text(add.findViewById(android.R.id.content), R.id.tvCity));
        tap(add.findViewById(R.id.btnAdd));
        assertTrue(settle(add::isFinishing));
        assertEquals("新增成功", ShadowToast.getTextOfLatestToast());
        // The book refreshes on its own after the add and shows a third row.
        assertTrue(settle(() -> items(rv) == 3));
        assertEquals("广东省-深圳市 南山区 ", me().getAsJsonArray("addresses").get(2).getAsJsonObject().get("area").getAsString());
        // Edit the first one from its row: the form is filled, the change is saved, the book refreshes
        // and keeps every row.
        tap(row(rv, 0).findViewById(R.id.tvEditAddress));
        AddReceiptAddressActivity edit = open(AddReceiptAddressActivity.class, started(book, AddReceiptAddressActivity.class));
        // Opened from a row's edit button, the form changes its title and fills its fields from
        // that address.
        assertEquals("编辑收货地址", text(edit.findViewById(android.R.id.content), R.id.textHeadTitle));
        assertEquals("小明", text(edit.findViewById(android.R.id.content), R.id.etReceiverName));
        ((EditText) edit.findViewById(R.id.etReceiverName)).setText("小明明");
        tap(edit.findViewById(R.id.btnAdd));
        assertTrue(settle(edit::isFinishing));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("小明明", me().getAsJsonArray("addresses").get(0).getAsJsonObject().get("name").getAsString());
        // Waits until both the row count and row 0's name show the refreshed list.
        assertTrue(settle(() -> items(rv) == 3 && "小明明".equals(text(row(rv, 0), R.id.tvReceiverName))));
        // The contact button asks for the contacts and, once granted, opens the contact picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        AddReceiptAddressActivity third = open(AddReceiptAddressActivity.class);
        tap(third.findViewById(R.id.llDeliveryNumber));
        // The contact picker is started for a result with ACTION_PICK.
        assertEquals(Intent.ACTION_PICK, shadowOf(third).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void g7_deleteInTheBookOpenedFromThePickBookLeavesBoth_pickReturnsTheTappedAddress() throws Exception {
        // WATCH_ADDRESS_MODE 1 opens the book in pick mode.
        AddressManagerActivity pick = open(AddressManagerActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddressManagerActivity.class)
                .putExtra(AddressManagerActivity.WATCH_ADDRESS_MODE, 1));
        RecyclerView prv = pick.findViewById(R.id.rvReceiverAddress);
        assertTrue(settle(() -> items(prv) == 2));
        // Pick mode hides each row's delete button.
        assertEquals(View.GONE, row(prv, 0).findViewById(R.id.tvDeleteAddress).getVisibility());
        // The header's "管理" opens the book in manage mode, where a row is deleted.
        tap(pick.findViewById(R.id.question));
        Intent manage = started(pick, AddressManagerActivity.class);
        // The "管理" button opens a second book with WATCH_ADDRESS_MODE 0, the manage mode where
        // rows can be deleted.
        assertEquals(0, manage.getIntExtra(AddressManagerActivity.WATCH_ADDRESS_MODE, -1));
        AddressManagerActivity book = open(AddressManagerActivity.class, manage);
        RecyclerView rv = book.findViewById(R.id.rvReceiverAddress);
        assertTrue(settle(() -> items(rv) == 2));
        assertEquals("小红", text(row(rv, 1), R.id.tvReceiverName));
        tap(row(rv, 0).findViewById(R.id.tvDeleteAddress));
        // A delete in the manage book also refreshes the pick book underneath, so both lists drop
        // to one row.
        assertTrue(settle(() -> items(rv) == 1 && items(prv) == 1));
        assertEquals("小红", text(row(rv, 0), R.id.tvReceiverName));
        assertEquals(1, me().getAsJsonArray("addresses").size());
        // Deleting does not close the manage book.
        assertFalse(book.isFinishing());
        // Back in the pick book: a row tap returns that address.
        tap(book.findViewById(R.id.backline));
        assertTrue(book.isFinishing());
        // The remaining row is 小红, address 302, so that is the address the pick book returns.
        tap(row(prv, 0));
        assertTrue(pick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        // The result carries the address under the "address_bean" key along with RESULT_OK.
        assertEquals(302, ((AddressListBean.DataBean) shadowOf(pick).getResultIntent().getSerializableExtra("address_bean")).getAddr_id());
    }
}
