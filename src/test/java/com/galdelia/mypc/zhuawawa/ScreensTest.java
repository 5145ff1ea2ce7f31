/*
 * Starts each activity listed in the app's manifest, signed in against the stub server, and then
 * both tab shells. Each crash, or app fragment left without a view, is kept as one line of text
 * instead of stopping the run. Screens that read extras get their intents from openers(). Some of
 * those intents are captured from the app's own launch helpers and the rest are built by hand with
 * small beans parsed from JSON. Every failure prints its stack trace, and one assertion at the end
 * reports them all together.
 */
package com.galdelia.mypc.zhuawawa;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.galdelia.mypc.zhuawawa.bean.other.CommentslistBean;
import com.galdelia.mypc.zhuawawa.bean.other.NewsDetails;
import com.galdelia.mypc.zhuawawa.bean.treasure.AddressListBean;
import com.galdelia.mypc.zhuawawa.bean.treasure.ExChangeRecord2Bean;
import com.galdelia.mypc.zhuawawa.componentservice.bean.UserInfoBean;
import com.galdelia.mypc.zhuawawa.doll.WebActivity;
import com.galdelia.mypc.zhuawawa.doll.bean.Room;
import com.galdelia.mypc.zhuawawa.doll.common.Constants;
import com.galdelia.mypc.zhuawawa.doll.ui.CatchDollDetailActivity;
import com.galdelia.mypc.zhuawawa.doll.ui.PlayActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.Main2Activity;
import com.galdelia.mypc.zhuawawa.ui.activity.digtreasure.ApplyMailActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.digtreasure.TreasureDetailActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.news.BaseNewsActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.news.CommentActivity;
import com.google.gson.Gson;
import com.galdelia.mypc.zhuawawa.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Every activity in the manifest and every fragment the two shells host starts without a crash. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void everyScreenStarts() throws Exception {
        // Signs in first, so screens that read the session start as they would for a signed-in
        // user.
        AppTestSupport.signIn(AppTestSupport.server());
        // Each entry reads "class: throwable" or "shell fragment: no view", so the final message
        // needs no stack traces to be read.
        List<String> failures = new ArrayList<>();
        // Under Robolectric the package manager answers from the app's manifest, so GET_ACTIVITIES
        // yields the declared activities.
        ActivityInfo[] all = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // Built before the loop, because capturing the openers' intents drains the application's
        // started-activity queue.
        Map<String, Intent> opened = openers();
        for (ActivityInfo info : all) {
            try {
                // A class that cannot be loaded, or is not an Activity, throws here and is
                // recorded like any start crash.
                Class<? extends Activity> cls = Class.forName(info.name).asSubclass(Activity.class);
                // setup() runs create, start, post-create and resume. Screens found in the map get
                // their opener's intent; the rest get a bare explicit intent with no extras.
                Robolectric.buildActivity(cls, opened.containsKey(info.name) ? opened.get(info.name) : new Intent(app(), cls)).setup();
                // Lets work the screen posted run while it is still the current one, so a crash
                // from that work is recorded under this screen and not the next.
                AppTestSupport.settle(200, null);
            } catch (Throwable t) {
                // Throwable rather than Exception, so Errors raised during start are also recorded
                // and the loop goes on.
                failures.add(info.name + ": " + t);
                t.printStackTrace();
            }
        }
        // Both shells are built with a default intent and given 500 ms to add their fragments
        // before they are inspected.
        for (Class<? extends AppCompatActivity> shell : new Class[]{Main2Activity.class, MainActivity.class}) {
            try {
                AppCompatActivity a = Robolectric.buildActivity(shell).setup().get();
                AppTestSupport.settle(500, null);
                for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                    // Only classes under the app's package are checked, so fragments added by
                    // libraries never count. An app fragment that is attached but has no view is a
                    // failure.
                    if (f.getClass().getName().startsWith("com.galdelia") && f.getView() == null) failures.add(shell.getSimpleName() + " " + f + ": no view");
                }
            } catch (Throwable t) {
                failures.add(shell.getName() + ": " + t);
                t.printStackTrace();
            }
        }
        // The message joins all failures with newlines, and the assertion passes only when the
        // list is empty.
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    /**
     * The Robolectric application, used as the context for every intent built here.
     */
    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The intents that the app's own openers give the screens that need extras. */
    private static Map<String, Intent> openers() {
        // Keys are fully qualified activity class names, the same form as ActivityInfo.name, which
        // is what the loop in everyScreenStarts looks up.
        Map<String, Intent> m = new HashMap<>();
        // These three helpers start their activities themselves; their intents are taken back from
        // the shadow application below, so the extras are exactly those the app builds.
        WebActivity.launch("https://share.example/help.html");
        BaseNewsActivity.startNews(app(), "https://news.example/api/v2/post/get", "1", "1", "title");
        // A room with id 1, device "d1" and 10 coins, parsed by Gson so only these fields are set.
        Room room = new Gson().fromJson("{\"room_id\":1,\"device_id\":\"d1\",\"coin\":10}", Room.class);
        PlayActivity.actionStart(app(), room);
        // Pops started intents until the queue is empty. Each one is stored under its component's
        // class name, and a later start of the same class replaces an earlier one.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            m.put(i.getComponent().getClassName(), i);
        }
        // Fills the doll module's static user bean with uid 1 and 5 coins, so that static holds a
        // user when the screens below start.
        Constants.USERINFO_BEAN = new Gson().fromJson("{\"user\":{\"uid\":1},\"user_assets\":{\"coin\":5}}", UserInfoBean.DataBean.class);
        // Hand-built intents for the remaining screens, each with id 1 and a page on the reserved
        // example domain where a URL is taken.
        m.put(CatchDollDetailActivity.class.getName(), new Intent(app(), CatchDollDetailActivity.class)
                .putExtra("awardId", 1).putExtra("detailUrl", "https://share.example/a.html"));
        m.put(TreasureDetailActivity.class.getName(), new Intent(app(), TreasureDetailActivity.class)
                .putExtra("aid", 1).putExtra("detail_url", "https://share.example/a.html"));
        // The address uses the five-argument constructor (id, phone, name, region, street), while
        // the treasure list item is left empty.
        m.put(ApplyMailActivity.class.getName(), new Intent(app(), ApplyMailActivity.class)
                .putExtra(ApplyMailActivity.ADDRESS_BEAN, new AddressListBean.DataBean(1, "13800138000", "小明", "广东省 深圳市 南山区", "科技园 1 号"))
                .putExtra(ApplyMailActivity.TREASURE_BEAN, new ExChangeRecord2Bean.DataBean.ListBean()));
        // "bean" is a comment with one user and no children. "post_id" holds a whole NewsDetails
        // for post 1, not a bare number.
        m.put(CommentActivity.class.getName(), new Intent(app(), CommentActivity.class)
                .putExtra("bean", new Gson().fromJson("{\"comment_id\":1,\"content\":\"c\",\"user\":[{\"nick_name\":\"u\"}],\"children\":[]}", CommentslistBean.class)).putExtra("post_id", new Gson().fromJson("{\"data\":{\"post\":{\"post_id\":1,\"title\":\"t\"}}}", NewsDetails.class)));
        return m;
    }
}
