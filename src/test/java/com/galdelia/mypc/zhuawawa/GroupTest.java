/*
 * Drives the group screens end to end under Robolectric against a StubServer. Each test signs in,
 * opens a screen from a bare host Activity through UIHelper or from the intent an earlier screen
 * started, then waits with AppTestSupport.settle until server replies reach the views. The helpers
 * share one pattern: open checks the next started intent and builds that activity from it, rows
 * lays out a RecyclerView and reads one TextView per visible child, and tap idles the main looper
 * after each click so the next click is accepted. Assertions then compare the screens with the
 * server's recorded requests and its stored group state.
 */
package com.galdelia.mypc.zhuawawa;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galdelia.mypc.zhuawawa.base.utils.RxBus;
import com.galdelia.mypc.zhuawawa.ui.UIHelper;
import com.galdelia.mypc.zhuawawa.ui.activity.mine.group.GroupAddOrUpdateActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.mine.group.GroupIncomeDetailActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.mine.group.GroupManagerActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.mine.group.GroupNewsActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.others.QueusActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs Q1-Q4: group news and the share text, my groups, add/edit/remove a group, group income. */
@RunWith(RobolectricTestRunner.class)
public class GroupTest {

    /** ButterKnife's click guard re-enables itself on the main looper: let it, for the next test. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity started last by a, built and set up as Android would. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Activity a, Class<T> cls) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call sees a
        // later start. A null means a started nothing since the last read, and the class-name
        // check catches a start of the wrong screen.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull(cls.getSimpleName(), i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        // setup() runs the lifecycle through create, start, resume and visible, so the returned
        // screen has inflated its views and run its start-up code before the caller reads it.
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    /**
     * The texts of a TextView in each row the list shows, as the screen lays it out; a list the screen
     * leaves no height (the manager's under its header on Robolectric's 320x470dp screen) is laid out taller.
     */
    private static List<String> rows(RecyclerView rv, int textId) {
        // Idling first runs pending adapter updates and layout passes posted on the main looper,
        // so the children reflect the latest data.
        shadowOf(Looper.getMainLooper()).idle();
        // The 480 by 4000 pixel layout is forced only when the list got no height; a list that
        // already has height is read as it is, so its rows outside the visible area are not
        // counted.
        if (rv.getHeight() == 0) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 480, 4000);
        }
        List<String> out = new ArrayList<>();
        // Children are only the rows laid out, in display order, so the result is what shows
        // rather than the adapter's whole data; a row without textId makes findViewById return
        // null and the getText call throw.
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return out;
    }

    /**
     * Returns the row whose text equals text, failing with the whole list in the message when it
     * is absent; with duplicate texts the first row wins, because indexOf maps back to the child
     * at that position.
     */
    private static View row(RecyclerView rv, int textId, String text) {
        List<String> texts = rows(rv, textId);
        assertTrue(texts + " has " + text, texts.contains(text));
        return rv.getChildAt(texts.indexOf(text));
    }

    /**
     * Reaches the manager the way a user does: host, then group news, then its right header icon.
     * The wait ends only when the group list has rows and the user id header is filled, the two
     * replies later asserts depend on; the settle result is not checked here, so a timeout shows
     * up in the caller's asserts.
     */
    private static GroupManagerActivity manager(StubServer s) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UIHelper.showQunnewsActivity(host);
        GroupNewsActivity news = open(host, GroupNewsActivity.class);
        tap(news, R.id.ivRight);
        GroupManagerActivity m = open(news, GroupManagerActivity.class);
        AppTestSupport.settle(5000, () -> rows(m.findViewById(R.id.rvGroupList), R.id.tvName).size() > 0
                && text(m, R.id.tvUserId).length() > 0);
        return m;
    }

    /** A click on a view the screen binds with ButterKnife, whose guard takes one click a frame. */
    private static void tap(Activity a, int id) {
        // performClick runs the listener at once; the idle afterwards runs what it posted, the
        // guard's re-enable included, before the test acts again.
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void q1_channelTreeArticlesAndShareTextFromTemplates() throws Exception {
        StubServer s = AppTestSupport.server();
        AppTestSupport.signIn(s);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UIHelper.showQunnewsActivity(host);
        GroupNewsActivity a = open(host, GroupNewsActivity.class);
        RecyclerView tree = a.findViewById(R.id.groupChannelList), news = a.findViewById(R.id.groupNewsList);
        // Opening shows my groups under 我的群 and loads the first one's articles.
        assertTrue(AppTestSupport.settle(5000, () -> rows(news, R.id.tvTitle).contains("小明群里的周末活动通知")));
        // subList(0, 3) checks only the head of the tree: the header and the two groups come
        // first, and the channel classes follow them.
        assertEquals(java.util.Arrays.asList("我的群", "小明的科技群", "小明的财经群"), rows(tree, R.id.tvGroupName).subList(0, 3));
        // The request log is matched as text, so this holds when any request so far carried qun_id
        // 11.
        assertTrue(s.requests.toString().contains("{\"qun_id\":11}"));
        // Opening a class selects and loads its first child (今日头条, class 11): wait for that reply, or it
        // may land after 科技前沿's.
        row(tree, R.id.tvGroupName, "热门资讯").performClick();
        assertTrue(AppTestSupport.settle(5000, () -> rows(tree, R.id.tvGroupName).contains("科技前沿")
                && rows(news, R.id.tvTitle).contains("春运首日客流创新高")));
        row(tree, R.id.tvGroupName, "科技前沿").performClick();
        List<String> tech = java.util.Collections.singletonList("国产芯片再获突破");
        // equals rather than contains, so the list must hold that one article alone, which shows
        // the earlier class's articles were replaced.
        assertTrue(AppTestSupport.settle(5000, () -> rows(news, R.id.tvTitle).equals(tech)));
        assertTrue(s.requests.toString().contains("{\"class_id\":12}"));

        tap(a, R.id.llShareWeChat);
        // The share text starts with the channel in brackets and today's date from the device
        // clock, rebuilt here the same way; Calendar.MONTH is 0-based, so a date in March gives 2
        // + 1 = 3 before 月.
        Calendar c = Calendar.getInstance();
        String clip = ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
        assertTrue(clip, clip.startsWith("【科技前沿】" + c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月"
                + c.get(Calendar.DAY_OF_MONTH) + "日 "));
        assertTrue(clip, clip.endsWith("\n1. 国产芯片再获突破 https://t.example/a3\n"));
        // No double-brace placeholder may remain, so every template field was filled in.
        assertFalse(clip, clip.contains("{{"));

        row(news, R.id.tvTitle, "国产芯片再获突破").performClick();
        // The article opens in QueusActivity with its URL carried as the intent action, not as an
        // extra.
        Intent article = shadowOf(a).getNextStartedActivity();
        assertEquals(QueusActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("https://t.example/a3", article.getAction());


        // isFinishing is read right after the post without idling, so the RxBus event must finish
        // the screen synchronously.
        RxBus.getInstance().post(99);
        assertTrue("RxBus 99 closes the group news", a.isFinishing());
    }

    @Test
    public void q2_myGroupsAndIncomeHeader() throws Exception {
        StubServer s = AppTestSupport.server();
        AppTestSupport.signIn(s);
        GroupManagerActivity m = manager(s);
        assertEquals(java.util.Arrays.asList("小明的科技群", "小明的财经群"), rows(m.findViewById(R.id.rvGroupList), R.id.tvName));
        assertEquals("小明", text(m, R.id.textHeadTitle));
        assertEquals("ID: 10001", text(m, R.id.tvUserId));
        // Total and today gold are shown as bare integers, with no sign or unit.
        assertEquals("1295", text(m, R.id.tvTotalGold));
        assertEquals("35", text(m, R.id.tvTodayGold));
    }

    @Test
    public void q3_addEditRemoveGroup_managerListFollows() throws Exception {
        StubServer s = AppTestSupport.server();
        AppTestSupport.signIn(s);
        GroupManagerActivity m = manager(s);
        RecyclerView list = m.findViewById(R.id.rvGroupList);

        tap(m, R.id.btnAdd);
        GroupAddOrUpdateActivity add = open(m, GroupAddOrUpdateActivity.class);
        ViewGroup labels = add.findViewById(R.id.labels), platforms = add.findViewById(R.id.rgPlatform);
        // The form fills labels and platforms from replies; six labels and three platforms must be
        // present before any click, or the child indexes clicked below would not exist.
        assertTrue(AppTestSupport.settle(5000, () -> labels.getChildCount() == 6 && platforms.getChildCount() == 3));
        // Validation runs name first, then labels: an empty name fails before labels are looked
        // at, and the space-padded name then passes the name check.
        tap(add, R.id.btnConfirm);
        assertEquals("请输入群名", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.etGroupName)).setText("  新的读书群 ");
        tap(add, R.id.btnConfirm);
        assertEquals("请选择内容标签", ShadowToast.getTextOfLatestToast());
        // Neither refused confirm may reach the server, so the request log must hold no qun/add.
        assertFalse(s.requests.toString().contains("qun/add"));
        // Label children 2 and 4 become channels 33 and 35 in the stored group, and platform child
        // 1 is stored as platform 1, as the asserts below check.
        labels.getChildAt(2).performClick();
        labels.getChildAt(4).performClick();
        platforms.getChildAt(1).performClick();
        tap(add, R.id.rbIsNotGrouper);
        tap(add, R.id.btnConfirm);
        // The form finishes and the manager's list gains the new group without the test reopening
        // the manager.
        assertTrue(AppTestSupport.settle(5000, add::isFinishing));
        assertTrue(AppTestSupport.settle(5000, () -> rows(list, R.id.tvName).contains("新的读书群")));
        // qun looks the name up exactly, so finding it proves the spaces around the typed name
        // were trimmed before saving.
        JsonObject added = qun(s, "新的读书群");
        assertEquals("[{\"id\":33},{\"id\":35}]", added.get("channels").toString());
        assertEquals(1, added.get("platform").getAsInt());
        assertFalse(added.get("is_owner").getAsBoolean());
        assertEquals("广东省-深圳市", added.get("address").getAsString());

        row(list, R.id.tvName, "小明的财经群").performClick();
        // Tapping a row opens the same form screen for editing, prefilled from that group once its
        // reply arrives.
        GroupAddOrUpdateActivity edit = open(m, GroupAddOrUpdateActivity.class);
        EditText name = edit.findViewById(R.id.etGroupName);
        assertTrue(AppTestSupport.settle(5000, () -> name.getText().toString().equals("小明的财经群")));
        assertEquals("300-500人", text(edit, R.id.tvNumOfPeople));
        assertEquals("广东省-广州市", text(edit, R.id.tvLocation));
        assertTrue(((RadioButton) ((ViewGroup) edit.findViewById(R.id.rgPlatform)).getChildAt(1)).isChecked());
        assertTrue(((RadioButton) edit.findViewById(R.id.rbIsNotGrouper)).isChecked());
        // Label child 1 being selected shows the group's stored channels mapped back onto the
        // label row.
        assertTrue(((ViewGroup) edit.findViewById(R.id.labels)).getChildAt(1).isSelected());
        name.setText("小明的理财群");
        tap(edit, R.id.btnConfirm);
        assertTrue(AppTestSupport.settle(5000, () -> rows(list, R.id.tvName).contains("小明的理财群")));
        // Only the name was changed, so the saved people_count of 2 is the count the form loaded
        // with the group and sent back unchanged.
        assertEquals(2, qun(s, "小明的理财群").get("people_count").getAsInt());

        row(list, R.id.tvName, "小明的科技群").performClick();
        GroupAddOrUpdateActivity remove = open(m, GroupAddOrUpdateActivity.class);
        // When editing an existing group the remove link is visible.
        assertEquals(View.VISIBLE, remove.findViewById(R.id.tvRemoveGroup).getVisibility());
        tap(remove, R.id.tvRemoveGroup);
        assertTrue(AppTestSupport.settle(5000, () -> !rows(list, R.id.tvName).contains("小明的科技群")));
        // After the removal exactly two groups remain, in this order, and the form that removed
        // one has closed.
        assertEquals(java.util.Arrays.asList("小明的理财群", "新的读书群"), rows(list, R.id.tvName));
        assertTrue(remove.isFinishing());
    }

    /**
     * Finds a stored group by exact name in the server's group area; it returns null when absent,
     * so a caller chaining get() fails with a NullPointerException rather than an assertion
     * message.
     */
    private static JsonObject qun(StubServer s, String name) {
        for (JsonElement e : s.state.area("group").getAsJsonArray("quns")) {
            if (e.getAsJsonObject().get("name").getAsString().equals(name)) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void q4_incomeTabsYesterdayAndHistory() throws Exception {
        StubServer s = AppTestSupport.server();
        AppTestSupport.signIn(s);
        GroupManagerActivity m = manager(s);
        tap(m, R.id.tvGoldDetail);
        GroupIncomeDetailActivity d = open(m, GroupIncomeDetailActivity.class);
        RecyclerView list = d.findViewById(R.id.rvList);
        // The total is asserted right after setup with no wait, so the screen must set it while
        // being created.
        assertEquals("1295", text(d, R.id.tvTotalCoin));
        assertTrue(AppTestSupport.settle(5000, () -> rows(list, R.id.tvName).size() == 2));
        assertEquals(java.util.Arrays.asList("小明的科技群", "小明的财经群"), rows(list, R.id.tvName));
        assertEquals(java.util.Arrays.asList("+120", "+80"), rows(list, R.id.tvCoin));
        // The right tab switches the list to another data set; the shorter three-second wait is
        // enough for its reply, which must bring three rows.
        tap(d, R.id.rbRight);
        assertTrue(AppTestSupport.settle(3000, () -> rows(list, R.id.tvCoin).size() == 3));
        assertEquals(java.util.Arrays.asList("+200", "+300", "+260"), rows(list, R.id.tvCoin));
        // The history reply is checked by its request, which must carry day 8.
        assertTrue(s.requests.toString().contains("{\"day\":8}"));
    }
}
