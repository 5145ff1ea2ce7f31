/*
 * Drives the news screens end to end under Robolectric. Each test starts its own StubServer and
 * signs in through AppTestSupport, then covers one area: the channel tabs on the MainActivity
 * shell, a channel's paged post list, the article screen, comment replies, the channel editor, or
 * publishing. Tests build each activity from the intent the app actually started and hand results
 * back the way the platform would. Because network replies arrive asynchronously, tests poll with
 * settle until a count, a text or a dialog appears. Server effects are checked through s.requests
 * and the JSON areas in s.state.
 */
package com.galdelia.mypc.zhuawawa;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galdelia.mypc.zhuawawa.common.Constants;
import com.galdelia.mypc.zhuawawa.ui.activity.MainActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.login.LoginphoneActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.news.ChannelActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.news.CommentActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.news.NewsTabLayout;
import com.galdelia.mypc.zhuawawa.ui.activity.news.article.NewsArticleView;
import com.galdelia.mypc.zhuawawa.ui.activity.news.details.NewsDetailActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.publish.EditcontentActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.publish.PublishActivity;
import com.galdelia.mypc.zhuawawa.ui.adapter.ArticleAdapter;
import com.galdelia.mypc.zhuawawa.views.ui.LabelsView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.StubServer;

import static com.galdelia.mypc.zhuawawa.AppTestSupport.next;
import static com.galdelia.mypc.zhuawawa.AppTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs N1-N6: channel tabs, channel list, article, comment replies, channel editor, publishing. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * Counts recorded requests whose second space-separated token equals path exactly, so a longer
     * or different path never matches. n6 expects exactly two requests to the root path after an
     * image has been picked twice.
     */
    private static int count(StubServer s, String path) {
        int n = 0;
        for (String r : s.requests) if (r.split(" ")[1].equals(path)) n++;
        return n;
    }

    /**
     * Null until a test calls main(), which lets closeShell skip tests that never open the shell.
     */
    private ActivityController<MainActivity> shell;

    /** The legacy shell that hosts NewsTabLayout, started from its manifest entry (nothing in the app opens it). */
    private MainActivity main() {
        // setup() runs create, start, post-create, resume and visible, so NewsTabLayout is already
        // in the fragment manager when news() looks for it.
        shell = Robolectric.buildActivity(MainActivity.class).setup();
        return shell.get();
    }

    /** The shell's tabs leave the bus (RxBus 99 reaches every live NewsTabLayout). */
    @After
    public void closeShell() {
        // The controller calls follow the Android lifecycle order; calling destroy without pause
        // and stop would skip those callbacks.
        if (shell != null) shell.pause().stop().destroy();
    }

    private static NewsTabLayout news(MainActivity a) {
        // Scans only the shell's top-level fragments and returns the first NewsTabLayout, or null.
        // Callers dereference the result at once, so they call it only after main().
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof NewsTabLayout) return (NewsTabLayout) f;
        return null;
    }

    private static String text(View root, int id) {
        // The id must resolve to a TextView under root. A missing id fails with
        // NullPointerException and any other view type fails with ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A tap on a view that is shown, then the main looper runs (ButterKnife takes one click per frame). */
    private static void click(View v) {
        // A hidden or unattached view fails the test here instead of taking a tap no user could
        // make.
        assertTrue(v.isShown());
        v.performClick();
        // Runs whatever the click posted to the main thread, such as fragment changes or activity
        // starts, before the caller checks results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        // Searches the whole decor view, not only the content layout.
        return text(a.getWindow().getDecorView(), id);
    }

    private static void settle(long ms, java.util.function.BooleanSupplier done) throws InterruptedException {
        // Fails the test if the condition is not met within ms. Elsewhere AppTestSupport.settle is
        // called directly with null, and its result is not checked.
        assertTrue(AppTestSupport.settle(ms, done));
    }

    @Test
    public void n1_tabPerChannelFromConfig_retryAfterError_expiredTokenOpensLogin() throws Exception {
        StubServer s = AppTestSupport.server();
        String token = AppTestSupport.signIn(s);
        // The shadowed ConnectivityManager lets the test take the device offline and back online.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // Keeps the live network info so it can be restored before the retry.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network at startup, the tabs fragment shows the not_network hint and
        // builds no tabs.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity a = main();
        // Lets startup work finish before the views are read; the result is not checked.
        AppTestSupport.settle(300, null);
        View root = news(a).getView();
        TabLayout tabs = root.findViewById(R.id.tab_layout_news);
        assertEquals(a.getString(R.string.not_network), text(root, R.id.tvErrorHint));
        assertEquals(0, tabs.getTabCount());
        // Restores the network first, so the refresh tap can fetch the channels and build one tab
        // per channel, three for the stub's configuration.
        shadowOf(cm).setActiveNetworkInfo(online);
        click(root.findViewById(R.id.btnRefresh));
        settle(5000, () -> tabs.getTabCount() == 3);
        assertTrue(tabs.isShown());
        assertFalse(root.findViewById(R.id.tvErrorHint).isShown());
        // Tab order follows the order of the server's channels: the first and third titles are
        // checked.
        assertEquals("推荐", tabs.getTabAt(0).getText());
        assertEquals("科技", tabs.getTabAt(2).getText());
        // Checks Constants.ARTICLE_URL after the channels have loaded; its post_id and channel
        // placeholders are still unfilled.
        assertEquals("https://share.example/reading.html?post_id={{post_id}}&channel={{channel}}", Constants.ARTICLE_URL);
        next(a);
        // Revoking the token on the server makes the next authenticated request fail as expired.
        s.state.revoke(token);
        // Delivers a "login" intent to the running shell. With the revoked token, the app must
        // start LoginphoneActivity. The settle waits until a start is pending before started()
        // reads it.
        shell.newIntent(new Intent(a, MainActivity.class).setAction("login"));
        settle(5000, () -> shadowOf(a).peekNextStartedActivity() != null);
        assertNotNull(started(a, LoginphoneActivity.class));
    }

    @Test
    public void n2_channelListsPostsAndLoadsMore_rowOpensArticle() throws Exception {
        StubServer s = AppTestSupport.server();
        AppTestSupport.signIn(s);
        // The first post carries two pictures.
        com.google.gson.JsonArray two = new com.google.gson.JsonArray();
        // Two picture entries give post 112 the two-image row layout, which is checked through
        // ivImageTwo.
        for (int i = 0; i < 2; i++) two.add("https://user.api.main.service.example/files/avatar.png");
        // Edits the stub's stored posts before the shell loads, so the list request returns the
        // changed post.
        for (JsonElement p : s.state.area("news").getAsJsonArray("posts")) {
            if (p.getAsJsonObject().get("post_id").getAsInt() == 112) p.getAsJsonObject().add("img_urls", two);
        }
        MainActivity a = main();
        // One child page is created per channel; index 0 is the first channel's page.
        settle(5000, () -> news(a).getChildFragmentManager().getFragments().size() == 3);
        NewsArticleView page = (NewsArticleView) news(a).getChildFragmentManager().getFragments().get(0);
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        // The first page holds 10 items, matching the limit of 10 in the request body checked
        // next.
        settle(5000, () -> list.getAdapter().getItemCount() == 10);
        assertTrue(s.requests.toString().contains("/api/v2/post/list {\"offset\":0,\"limit\":10,\"channel\":1}"));
        // Scrolling far past the end triggers load-more. The follow-up request uses offset 10, and
        // the second page adds 2 posts, from 10 to 12. A further scroll adds one more item, for
        // 13.
        list.scrollBy(0, 100000);
        settle(5000, () -> list.getAdapter().getItemCount() == 12);
        assertTrue(s.requests.toString().contains("{\"offset\":10,\"limit\":10,\"channel\":1}"));
        list.scrollBy(0, 100000);
        settle(5000, () -> list.getAdapter().getItemCount() == 13);
        // Scrolling back and waiting lays out position 0 again; without this,
        // findViewHolderForAdapterPosition could return null.
        list.scrollToPosition(0);
        AppTestSupport.settle(100, null);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("城市公园新添儿童乐园", text(first.itemView, R.id.tvTitle));
        assertNotNull(first.itemView.findViewById(R.id.ivImageTwo));
        click(first.itemView);
        Intent open = started(a, NewsDetailActivity.class);
        // The row passes the post id and channel id as strings. The start also carries
        // FLAG_ACTIVITY_NEW_TASK.
        assertEquals("112", open.getStringExtra("itemId"));
        assertEquals("1", open.getStringExtra("groupId"));
        assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /** The article as the channel list opens it, loaded with its comments. */
    private static NewsDetailActivity article(StubServer s) throws Exception {
        // Opens the article the same way the list row does, from the application context. That is
        // why the intent is read from the application's shadow, not an activity's.
        com.galdelia.mypc.zhuawawa.ui.activity.news.BaseNewsActivity.startNews(RuntimeEnvironment.getApplication(),
                "https://api.example/api/v2/post/get", "1", "112", "城市公园新添儿童乐园");
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NewsDetailActivity d = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
        RecyclerView comments = d.findViewById(R.id.recyView);
        // Waits for both comment rows and for exactly one request to /api/v1/qun/list, so the
        // share flow in n3 finds its data already loaded.
        settle(5000, () -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 2 && count(s, "/api/v1/qun/list") == 1);
        AppTestSupport.settle(200, null);
        return d;
    }

    /** The screen's own bar (line2: actions, line1: input); comment rows use the same ids. */
    private static View bottom(Activity a, int id) {
        // Only direct children of llRoot are scanned, so the depth-first findViewById cannot
        // return a view inside a comment row. Returns null when no child has the id.
        ViewGroup root = a.findViewById(R.id.llRoot);
        for (int i = 0; i < root.getChildCount(); i++) if (root.getChildAt(i).getId() == id) return root.getChildAt(i);
        return null;
    }

    @Test
    public void n3_articleShowsThenLikeOnce_commentAdded_readReward_addedToGroups() throws Exception {
        StubServer s = AppTestSupport.server();
        AppTestSupport.signIn(s);
        NewsDetailActivity d = article(s);
        View bar = bottom(d, R.id.line2), input = bottom(d, R.id.line1);
        // The stub article starts with 6 comments and 8 likes.
        assertEquals("6", text(bar, R.id.comment_count));
        assertEquals("8", text(bar, R.id.like_count));
        assertEquals("城市公园新添儿童乐园", text(d, R.id.tvNewsDetailTitle));
        // The first like raises the count from 8 to 9. A second tap sends nothing new and shows
        // the already-liked toast instead.
        click(bar.findViewById(R.id.line_like));
        settle(5000, () -> "9".equals(text(bar, R.id.like_count)));
        click(bar.findViewById(R.id.line_like));
        settle(5000, () -> "您已经赞过了".equals(ShadowToast.getTextOfLatestToast()));
        // sendtext opens the input bar. Sending it empty gives the empty-comment toast and adds
        // nothing.
        click(bar.findViewById(R.id.sendtext));
        click(input.findViewById(R.id.send));
        AppTestSupport.settle(100, null);
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) input.findViewById(R.id.commentext)).setText("周末就去");
        click(input.findViewById(R.id.send));
        settle(5000, () -> "7".equals(text(bar, R.id.comment_count)));
        RecyclerView comments = d.findViewById(R.id.recyView);
        settle(5000, () -> comments.getChildCount() > 0 && "周末就去".equals(text(comments.getChildAt(0), R.id.content)));
        // The reading reward: the header reports the read after 10 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        settle(5000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("+10", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.gold));
        // Server-side check that the reward was stored: the first stub user's coin count must read
        // 1210 after the +10 shown.
        assertEquals(1210, s.state.users().get(0).getAsJsonObject().getAsJsonObject("user_assets").get("coin").getAsInt());
        // Share sheet (Dialog3 type 2) -> add to my groups -> pick one -> post/to/qun.
        click(d.findViewById(R.id.share_btn));
        Dialog share = ShadowDialog.getLatestDialog();
        // This opens a PopupWindow, not a dialog, so it is read from the application's latest
        // popup.
        click(share.findViewById(R.id.tvAddGroupNews));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        // Confirming before choosing a label is refused with a toast, and the popup stays open.
        click(pop.getContentView().findViewById(R.id.btnConfirm));
        assertEquals("请选择内容标签", ShadowToast.getTextOfLatestToast());
        LabelsView labels = pop.getContentView().findViewById(R.id.labels);
        click(labels.getChildAt(0));
        click(pop.getContentView().findViewById(R.id.btnConfirm));
        // After a label is chosen, confirming closes the popup. The server must then hold a to_qun
        // record of post 112 with qun_id 11.
        settle(5000, () -> !pop.isShowing());
        JsonElement sent = s.state.area("news").getAsJsonArray("to_qun").get(0);
        assertEquals(112, sent.getAsJsonObject().get("post_id").getAsInt());
        assertEquals(11, sent.getAsJsonObject().get("qun_id").getAsInt());
    }

    @Test
    public void n4_repliesListedAndReplyAdded_likeSentOnce() throws Exception {
        StubServer s = AppTestSupport.server();
        AppTestSupport.signIn(s);
        NewsDetailActivity d = article(s);
        RecyclerView comments = d.findViewById(R.id.recyView);
        // Newest first: comment 6, then comment 1 with three replies ("查看全部3条评论").
        View row = comments.getChildAt(1);
        assertEquals("查看全部3条评论", text(row, R.id.tvMoreHint));
        // The tap goes to the parent of the hint, not the hint text, and opens CommentActivity for
        // comment 1.
        click(((View) row.findViewById(R.id.tvMoreHint).getParent()));
        Intent open = started(d, CommentActivity.class);
        CommentActivity c = Robolectric.buildActivity(CommentActivity.class, open).setup().get();
        RecyclerView replies = c.findViewById(R.id.recyView);
        // The three existing replies load; the header shows comment 1's text.
        settle(5000, () -> replies.getAdapter().getItemCount() == 3);
        assertEquals("带孩子去过了，很不错", text(c, R.id.tvContent));
        click(c.findViewById(R.id.sendtext));
        ((EditText) c.findViewById(R.id.commentext)).setText("谢谢分享");
        click(c.findViewById(R.id.send));
        // Each reply adds one row: 3 becomes 4, then 5. The comment count shows 7 after the first
        // reply and 8 after the second.
        settle(5000, () -> replies.getAdapter().getItemCount() == 4);
        assertEquals("7", text(c, R.id.comment_count));
        // Index 6 is the first reply, after the stub's six starting comments. It links to comment
        // 1 and carries the signed-in user's uid.
        JsonObject added = s.state.area("news").getAsJsonArray("comments").get(6).getAsJsonObject();
        assertEquals(1, added.get("from_comment_id").getAsInt());
        assertEquals(10001, added.get("uid").getAsInt());
        click(c.findViewById(R.id.sendtext));
        ((EditText) c.findViewById(R.id.commentext)).setText("再补充一句");
        click(c.findViewById(R.id.send));
        settle(5000, () -> replies.getAdapter().getItemCount() == 5);
        assertEquals("8", text(c, R.id.comment_count));
        // Likes on the comment screen follow the article's rule: one increment, then the
        // already-liked toast.
        click(c.findViewById(R.id.line_like));
        settle(5000, () -> "9".equals(text(c, R.id.like_count)));
        click(c.findViewById(R.id.line_like));
        settle(5000, () -> "您已经赞过了".equals(ShadowToast.getTextOfLatestToast()));
        // A first reply to the newest comment is listed under it, with no "查看全部" line.
        click(comments.getChildAt(0).findViewById(R.id.ivComment));
        ((EditText) bottom(d, R.id.line1).findViewById(R.id.commentext)).setText("同感");
        click(bottom(d, R.id.line1).findViewById(R.id.send));
        // The reply is listed in the row's nested list, and the hint line stays hidden. Row 1 now
        // reports 5, counting the two replies added above.
        settle(5000, () -> ((RecyclerView) comments.getChildAt(0).findViewById(R.id.recyView)).getChildCount() == 1);
        assertFalse(((View) comments.getChildAt(0).findViewById(R.id.tvMoreHint).getParent()).isShown());
        assertEquals("查看全部5条评论", text(comments.getChildAt(1), R.id.tvMoreHint));
    }

    /** Opens the channel editor from the tabs' button, loaded. */
    private static ChannelActivity editor(MainActivity a) throws Exception {
        // The editor starts from the tabs fragment's button, so it is built from the intent that
        // fragment started.
        click(news(a).getView().findViewById(R.id.add_channel_iv));
        ChannelActivity c = Robolectric.buildActivity(ChannelActivity.class, started(a, ChannelActivity.class)).setup().get();
        RecyclerView list = c.findViewById(R.id.recyclerView);
        // Six rows: the two section titles and four channels, as in n5's order array.
        settle(5000, () -> list.getAdapter().getItemCount() == 6);
        AppTestSupport.settle(100, null);
        return c;
    }

    private static View channel(ChannelActivity c, int i, String name) {
        // Position i must already be laid out, or the holder lookup returns null. The label check
        // guards against a wrong row.
        View row = ((RecyclerView) c.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(i).itemView;
        assertEquals(name, text(row, R.id.tvChannel));
        return row;
    }

    @Test
    public void n5_channelEditorKeepsMyChannels_tabsFollowAndEditorReopensWithThem() throws Exception {
        StubServer s = AppTestSupport.server();
        AppTestSupport.signIn(s);
        MainActivity a = main();
        TabLayout tabs = news(a).getView().findViewById(R.id.tab_layout_news);
        settle(5000, () -> tabs.getTabCount() == 3);
        ChannelActivity c = editor(a);
        // Tapping a channel under the first section moves it to the end of the second section,
        // giving the order checked next.
        click(channel(c, 1, "推荐"));
        AppTestSupport.settle(100, null);
        String[] order = {"我的频道", "娱乐", "科技", "体育", "其他频道", "推荐"};
        for (int i = 0; i < order.length; i++) channel(c, i, order[i]);
        // Collapsing finishes the editor, and the tabs must rebuild to match the two channels
        // left.
        click(c.findViewById(R.id.icon_collapse));
        assertTrue(c.isFinishing());
        settle(5000, () -> tabs.getTabCount() == 2);
        assertEquals("娱乐", tabs.getTabAt(0).getText());
        assertEquals("科技", tabs.getTabAt(1).getText());
        // The page under 娱乐 lists 娱乐's two posts.
        settle(5000, () -> {
            for (Fragment f : news(a).getChildFragmentManager().getFragments()) {
                if (f.getUserVisibleHint() && !f.isDetached()) return ((RecyclerView) f.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2;
            }
            return false;
        });
        // Reopening shows the same order, so the change was kept. Tapping 推荐 in the second section
        // moves it back to the end of the first.
        ChannelActivity again = editor(a);
        for (int i = 0; i < order.length; i++) channel(again, i, order[i]);
        click(channel(again, 5, "推荐"));
        AppTestSupport.settle(100, null);
        channel(again, 4, "推荐");
        channel(again, 5, "其他频道");
    }

    /** Writes text through EditcontentActivity as the app opens it, and hands it back to the publisher. */
    private static void edit(ActivityController<PublishActivity> p, String text) {
        // The editor is built from the intent the publisher started.
        Intent open = started(p.get(), EditcontentActivity.class);
        assertNotNull(open);
        EditcontentActivity e = Robolectric.buildActivity(EditcontentActivity.class, open).setup().get();
        ((EditText) e.findViewById(R.id.etContent)).setText(text);
        click(e.findViewById(R.id.tvComplete));
        Intent back = started(e, PublishActivity.class);
        // The return intent must carry SINGLE_TOP, which is why it is delivered to the existing
        // publisher through newIntent instead of starting a new one.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        p.newIntent(back);
    }

    /** Picks an image through the photo picker: the test answers the system picker it opens. */
    private static void pick(PublishActivity p, File image) {
        // The publisher starts the picker for a result, and the picker in turn starts the system
        // content picker for a result.
        ShadowActivity.IntentForResult toPicker = shadowOf(p).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(com.cncoderx.photopicker.PickerActivity.class, toPicker.intent).setup().get();
        Intent system = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, system.getAction());
        // The picker must get the system result before its own result code and intent are read and
        // passed back to the publisher.
        shadowOf(picker).receiveResult(system, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        shadowOf(p).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The publishing overlay (rows use the same id). */
    private static View overlay(PublishActivity p) {
        ViewGroup root = p.findViewById(R.id.relate);
        // The overlay is taken to be relate's last child, as the id is shared with the rows.
        return root.getChildAt(root.getChildCount() - 1);
    }

    /** A title, a cover picked from image, and a paragraph 第一段 added below, as a user writes them. */
    private static void draft(ActivityController<PublishActivity> pc, String title, File image) {
        // Row 0 is re-read after each step because the adapter may rebind it. The steps set the
        // title, pick the cover, then add and write a paragraph row.
        click(row(pc.get(), 0).findViewById(R.id.title));
        edit(pc, title);
        click(row(pc.get(), 0).findViewById(R.id.relate1));
        pick(pc.get(), image);
        click(row(pc.get(), 0).findViewById(R.id.add));
        click(row(pc.get(), 0).findViewById(R.id.lineaddt));
        edit(pc, "第一段");
    }

    private static View row(PublishActivity p, int i) {
        RecyclerView list = p.findViewById(R.id.recyView);
        // measure(0, 0) is an unspecified measure. The fixed layout then forces the list to bind
        // rows, since Robolectric lays none out by itself.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void n6_publishTitleCoverParagraphImage_uploadsAndWaitsForReview() throws Exception {
        StubServer s = AppTestSupport.server();
        AppTestSupport.signIn(s);
        // Grants READ_EXTERNAL_STORAGE so the picked file can be read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A real 8×8 PNG in the cache directory gives the picker a readable file to return.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ActivityController<PublishActivity> pc = Robolectric.buildActivity(PublishActivity.class).setup();
        PublishActivity p = pc.get();
        // Publishing with no title or cover is refused with a toast.
        click(p.findViewById(R.id.question));
        AppTestSupport.settle(100, null);
        assertEquals("请填写标题内容和封面", ShadowToast.getTextOfLatestToast());
        draft(pc, "我的第一篇", image);
        // Row 1 is the paragraph row; its image button adds a content image.
        click(row(p, 1).findViewById(R.id.image));
        pick(p, image);
        ArticleAdapter adapter = (ArticleAdapter) ((RecyclerView) p.findViewById(R.id.recyView)).getAdapter();
        // getList holds the title and paragraph texts, and getpath holds the picked file's path at
        // index 1.
        assertEquals(java.util.Arrays.asList("我的第一篇", "第一段"), adapter.getList());
        assertEquals(image.getPath(), adapter.getpath().get(1));
        click(p.findViewById(R.id.question));
        // The overlay stays visible while the upload runs, and the test waits up to 15 seconds for
        // the result dialog.
        assertEquals(View.VISIBLE, overlay(p).getVisibility());
        settle(15000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // One upload-token request, then two uploads to the root path for the two picked images.
        assertEquals(1, count(s, "/api/v1/post/upload/token"));
        assertEquals(2, count(s, "/"));
        // Index 15 is the new post, after the stub's fifteen starting posts. It is stored with
        // state 1, an https cover and HTML content that holds the image and then the paragraph.
        JsonObject post = s.state.area("news").getAsJsonArray("posts").get(15).getAsJsonObject();
        assertEquals("我的第一篇", post.get("title").getAsString());
        assertEquals(1, post.get("state").getAsInt());
        assertTrue(post.get("cover_img").getAsString().matches("https://\\S+"));
        assertTrue(post.get("content").getAsString().matches("<img class=\"content img\" src=\"https://[^\"]+\"/><p class=\"content text\">第一段</p >"));
        assertEquals(View.GONE, overlay(p).getVisibility());
        assertEquals("我的第一篇", adapter.getList().get(0));
        Dialog review = ShadowDialog.getLatestDialog();
        assertEquals("审核通过后发布", text(review.getWindow().getDecorView(), R.id.zhuan));
        // Closing the review dialog finishes the publisher.
        click(review.findViewById(R.id.close));
        assertTrue(p.isFinishing());
        // A post the server refuses (a title of spaces) ends the wait with a message; the editor stays.
        ActivityController<PublishActivity> refused = Robolectric.buildActivity(PublishActivity.class).setup();
        draft(refused, "   ", image);
        click(refused.get().findViewById(R.id.question));
        // A title of spaces passes the local check but is refused by the server. The app shows a
        // failure toast, hides the overlay and keeps the editor open.
        settle(15000, () -> "发布失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, overlay(refused.get()).getVisibility());
        assertFalse(refused.get().isFinishing());
    }
}
