/*
 * Drives the app's start-up paths under Robolectric against the stub server. These cover component
 * and domain registration, phone and WeChat sign-in, token refresh from the splash screen, tab
 * switching in the main shell, and the update download. Deep links, HttpClient's reply routing and
 * the legacy shell are covered too. Most tests get a fresh server from AppTestSupport.server(),
 * often sign in, then act through real views and wait with settle for background work. Results are
 * read from the server's state, toasts, dialogs and started intents. WeChat is never contacted:
 * ShadowWXApi records the auth request, and the test plays WeChat's answer itself.
 */
package com.galdelia.mypc.zhuawawa;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.galdelia.mypc.zhuawawa.base.utils.RxBus;
import com.galdelia.mypc.zhuawawa.base.bean.OperateBean;
import com.galdelia.mypc.zhuawawa.common.ClientConfig;
import com.galdelia.mypc.zhuawawa.common.SdcardConfig;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.galdelia.mypc.zhuawawa.componentservice.bean.UserInfoBean;
import com.galdelia.mypc.zhuawawa.http.HttpClient;
import com.galdelia.mypc.zhuawawa.http.HttpUrl;
import com.galdelia.mypc.zhuawawa.doll.DollMainActivity;
import com.galdelia.mypc.zhuawawa.ui.UIHelper;
import com.galdelia.mypc.zhuawawa.ui.activity.Main2Activity;
import com.galdelia.mypc.zhuawawa.ui.activity.MainActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.SplashActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.digtreasure.MyTreasure2Activity;
import com.galdelia.mypc.zhuawawa.ui.activity.login.LoginphoneActivity;
import com.galdelia.mypc.zhuawawa.ui.activity.mine.Invite2Activity;
import com.galdelia.mypc.zhuawawa.ui.activity.publish.PublishActivity;
import com.galdelia.mypc.zhuawawa.ui.fragment.DigTreasureFragment;
import com.galdelia.mypc.zhuawawa.ui.fragment.TaskFragment;
import com.galdelia.mypc.zhuawawa.wxapi.WXEntryActivity;
import com.luojilab.component.componentlib.router.Router;
import com.luojilab.component.componentlib.router.ui.UIRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import stubserver.StubServer;

import static com.galdelia.mypc.zhuawawa.AppTestSupport.next;
import static com.galdelia.mypc.zhuawawa.AppTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs S1-S7: start, sign-in, automatic sign-in, the main shell, update check, deep links, legacy shell. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void s1_startRegistersComponentsServicesAndDomains() {
        // Both service providers must already be registered with the component router by the time
        // a test runs, with no activity started.
        assertNotNull(Router.getInstance().getService("IDollServiceProvider"));
        assertNotNull(Router.getInstance().getService("IAppServiceProvider"));
        // Each domain must be known to RetrofitUrlManager. The domain name is the assertion
        // message, so a failure names the missing one.
        for (String domain : new String[]{"doll", "post", "group"}) {
            assertNotNull(domain, RetrofitUrlManager.getInstance().fetchDomain(domain));
        }
    }

    @Test
    public void s2_loginByPhoneStoresTokenAndOpensMain_badCodeRefused() throws Exception {
        StubServer s = AppTestSupport.server();
        // Built without signing in, so the screen starts from empty fields.
        LoginphoneActivity a = Robolectric.buildActivity(LoginphoneActivity.class).setup().get();
        EditText phone = a.findViewById(R.id.phone_num), code = a.findViewById(R.id.ver_code);
        // Asking for a code with an empty phone number must be refused with a toast before any
        // request is sent.
        a.findViewById(R.id.huoqu).performClick();
        AppTestSupport.settle(100, null);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("13912345678");
        // With a phone number but no code, login is refused locally as well.
        a.findViewById(R.id.login).performClick();
        AppTestSupport.settle(100, null);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.huoqu).performClick();
        // The server appends each SMS it would send to state.sms. Waiting for the list to fill
        // shows the code request reached it.
        assertTrue(AppTestSupport.settle(15000, () -> !s.state.sms.isEmpty()));
        // The greedy ".*: " removes everything up to the last ": ", so an entry such as "to
        // 139...: 4821" leaves "4821".
        String sent = s.state.sms.get(0).replaceAll(".*: ", "");
        // Picks a code sure to differ from the one sent: "1111" if the sent code is "0000",
        // otherwise "0000".
        code.setText("0000".equals(sent) ? "1111" : "0000");
        a.findViewById(R.id.login).performClick();
        // The wrong code must be refused by the server with the error toast, and the assertion
        // below checks that no screen was opened.
        assertTrue(AppTestSupport.settle(15000, () -> "手机号或验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(next(a));
        a.findViewById(R.id.huoqu).performClick();
        // A second request must add exactly one more SMS, and its code is the one that has to
        // work.
        assertTrue(AppTestSupport.settle(15000, () -> s.state.sms.size() == 2));
        code.setText(s.state.sms.get(1).replaceAll(".*: ", ""));
        a.findViewById(R.id.login).performClick();
        // The result is not asserted here; an empty token fails at the server lookup just below.
        AppTestSupport.settle(15000, () -> !ClientConfig.getString(ClientConfig.USER_TOKEN).isEmpty());
        String token = ClientConfig.getString(ClientConfig.USER_TOKEN);
        // The stored token must be one the server issued to a user, not merely non-empty.
        assertNotNull(s.state.userByToken(token));
        assertEquals(Main2Activity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void s2_weChatAnswerSignsInAUserForItsCode() throws Exception {
        StubServer s = AppTestSupport.server();
        LoginphoneActivity a = Robolectric.buildActivity(LoginphoneActivity.class).setup().get();
        // The recorded list is static and shared by all tests, so it is cleared before the click,
        // which makes get(0) this screen's SendAuth request.
        ShadowWXApi.sent.clear();
        a.findViewById(R.id.weixin_login).performClick();
        // WeChat answers the SendAuth request as it does: it opens <package>.wxapi.WXEntryActivity through the SDK's
        // channel, with its message token and the answer's bundle.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-1";
        // Echoes the request's state, as WeChat's answer does.
        resp.state = ((SendAuth.Req) ShadowWXApi.sent.get(0)).state;
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.targetPkgName = a.getPackageName();
        answer.targetClassName = a.getPackageName() + ".wxapi.WXEntryActivity";
        answer.bundle = new Bundle();
        answer.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        resp.toBundle(answer.bundle);
        // The wrapper reports WeChat's package name, so the SDK's channel sends the answer as
        // coming from WeChat.
        MMessageActV2.send(new ContextWrapper(a) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, answer);
        // The intent the channel started is fed to WXEntryActivity, which passes the answer on to
        // the app's sign-in.
        Robolectric.buildActivity(WXEntryActivity.class, next(a)).setup();
        // The login screen finishing marks the end of the WeChat sign-in.
        assertTrue(AppTestSupport.settle(15000, a::isFinishing));
        // The server stores the WeChat code as the user's weixin_uid, which shows that this very
        // answer signed the user in.
        assertEquals("wx-code-1", s.state.userByToken(ClientConfig.getString(ClientConfig.USER_TOKEN))
                .getAsJsonObject("user").get("weixin_uid").getAsString());
        assertNotNull(started(a, Main2Activity.class));
    }

    @Test
    public void s3_storedTokenIsRefreshedAndMainOpensOnce() throws Exception {
        StubServer s = AppTestSupport.server();
        // Keeps the token from the earlier sign-in, to compare it with the one the splash screen
        // leaves behind.
        String old = AppTestSupport.signIn(s);
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits up to 4.5 s for the splash screen to finish on its own. The assertion below
        // confirms it did.
        AppTestSupport.settle(4500, a::isFinishing);
        String now = ClientConfig.getString(ClientConfig.USER_TOKEN);
        // A different token that the server also accepts shows a refresh happened, not a reuse of
        // the stored token.
        assertNotEquals(old, now);
        assertNotNull("the server accepts the refreshed token", s.state.userByToken(now));
        assertTrue(a.isFinishing());
        assertEquals(Main2Activity.class.getName(), next(a).getComponent().getClassName());
        // Tapping skip after the splash has already moved on must not start the main screen a
        // second time.
        a.findViewById(R.id.skip_real).performClick();
        AppTestSupport.settle(300, null);
        assertNull("Main2Activity opens once", next(a));
    }

    @Test
    public void s4_tabsShowTheirFragments_busAndActionsSwitchTabs() throws Exception {
        AppTestSupport.signIn(AppTestSupport.server());
        // The controller is kept so a later intent can be delivered to this same instance through
        // newIntent.
        ActivityController<Main2Activity> c = Robolectric.buildActivity(Main2Activity.class).setup();
        Main2Activity a = c.get();
        AppTestSupport.settle(1000, null);
        int[] tabs = {R.id.llDoll, R.id.llExchange, R.id.llVip, R.id.llTask, R.id.llMine};
        // Taps each tab in order, ending on llMine, so after the loop exactly one app fragment
        // should be showing.
        for (int tab : tabs) {
            a.findViewById(tab).performClick();
            AppTestSupport.settle(300, null);
        }
        assertEquals(1, visible(a).size());
        assertTrue(visible(a).get(0).getClass().getSimpleName().startsWith("Mine2"));
        // Bus event 114 with an OperateBean of 3 must switch to TaskFragment, which is tab 3
        // counting from llDoll.
        RxBus.getInstance().post(114, new OperateBean<>(3, null));
        AppTestSupport.settle(300, null);
        assertTrue(visible(a).get(0) instanceof TaskFragment);
        // The helper only starts Main2Activity with its extra. Delivering that started intent to
        // the running instance via newIntent is what switches the tab.
        UIHelper.showMainActivity(a, "Tixian");
        c.newIntent(started(a, Main2Activity.class));
        AppTestSupport.settle(300, null);
        assertTrue(visible(a).get(0) instanceof DigTreasureFragment);
        // Two taps, each of which must start PublishActivity exactly once. The null check catches
        // a second start from the same tap.
        for (int tap = 0; tap < 2; tap++) {
            assertTrue(a.findViewById(R.id.rbCreate).isShown());
            a.findViewById(R.id.rbCreate).performClick();
            assertEquals(PublishActivity.class.getName(), next(a).getComponent().getClassName());
            assertNull(next(a));
        }
        // Either outcome passes, because the app may finish or move its task to the back.
        a.onBackPressed();
        a.onBackPressed();
        assertTrue(shadowOf(a).isTaskMovedToBack() || a.isFinishing());
    }

    /**
     * App fragments that are added and not hidden, in fragment-manager order. Library fragments
     * are ignored by their package prefix.
     */
    private static java.util.List<Fragment> visible(Main2Activity a) {
        java.util.List<Fragment> out = new java.util.ArrayList<>();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getClass().getName().startsWith("com.galdelia") && f.isAdded() && !f.isHidden()) out.add(f);
        }
        return out;
    }

    @Test
    public void s5_updateOfferedByServerShowsVersionDialog() throws Exception {
        AppTestSupport.signIn(AppTestSupport.server());
        Main2Activity a = Robolectric.buildActivity(Main2Activity.class).setup().get();
        // The update dialog is shown once the server's version reply arrives, so the test waits
        // for any dialog to appear.
        assertTrue(AppTestSupport.settle(15000, () -> ShadowDialog.getLatestDialog() != null));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // The host's part: Android would bind FileDownloader's download service.
        android.content.ComponentName service = new android.content.ComponentName(RuntimeEnvironment.getApplication(),
                FileDownloadService.SeparateProcessService.class);
        // Robolectric binds no services itself. Registering the service's own binder lets
        // FileDownloader's bindService connect to a real download service.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(service,
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get()
                        .onBind(new Intent().setComponent(service)));
        d.findViewById(R.id.yes).performClick();
        Intent install = null;
        // Polls for up to 8 s in 100 ms steps until the app starts any activity, which here is the
        // installer. If none starts, install stays null and the next line fails.
        for (long end = System.currentTimeMillis() + 8000; install == null && System.currentTimeMillis() < end; ) {
            AppTestSupport.settle(100, null);
            install = started(a, null);
        }
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is exposed through the app's own FileProvider, whose authority is the
        // package name plus ".fileprovider".
        assertEquals(RuntimeEnvironment.getApplication().getPackageName() + ".fileprovider", install.getData().getAuthority());
        java.io.File apk = new java.io.File(SdcardConfig.ROOT_FOLDER + "挖乐.apk");
        // The download must hold exactly the bytes the server served, read as UTF-8.
        assertEquals("stand-in update package\n", new String(java.nio.file.Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    @Test
    public void s6_deepLinksOpenTheirScreens() {
        // A bare Activity serves as the context that opens the links, so any start comes from the
        // router alone.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        String[][] links = {{"WaLe://app/treasure/my_treasure", MyTreasure2Activity.class.getName()},
                {"WaLe://app/my/invite", Invite2Activity.class.getName()},
                {"WaLe://doll/doll/main", DollMainActivity.class.getName()}};
        for (String[] link : links) {
            // openUri returns true only when a route matched. The link is the message, so a
            // failure names it.
            assertTrue(link[0], UIRouter.getInstance().openUri(a, link[0], null));
            assertEquals(link[1], next(a).getComponent().getClassName());
        }
    }

    /** HttpClient routes a success reply by its URL, a business error to 153 with the URL, offline to 404. */
    @Test
    public void httpClientRoutesRepliesByUrlCodeAndNetwork() throws Exception {
        AppTestSupport.signIn(AppTestSupport.server());
        java.util.List<android.os.Message> got = new java.util.concurrent.CopyOnWriteArrayList<>();
        // Posting to the main looper lets settle drive delivery of the replies.
        android.os.Handler h = new android.os.Handler(android.os.Looper.getMainLooper()) {
            @Override
            public void handleMessage(android.os.Message msg) {
                // Copied because a Message is recycled once handleMessage returns, which would
                // clear what and obj before the assertions read them.
                android.os.Message copy = new android.os.Message();
                copy.copyFrom(msg);
                got.add(copy);
            }
        };
        HttpClient.getInstance().getInfo(h, HttpUrl.USERINFO, "{}");
        assertTrue(AppTestSupport.settle(15000, () -> got.size() == 1));
        assertEquals(HttpClient.HANDLER_1, got.get(0).what);
        // 10001 is the uid of the user signed in above.
        assertEquals(10001, ((UserInfoBean) got.get(0).obj).getData().getUser().getUid());
        // A malformed phone number makes the server answer with a business error rather than a
        // transport failure.
        HttpClient.getInstance().getInfo(h, HttpUrl.MOBLIECODE, "{\"tel\":\"12\"}");
        assertTrue(AppTestSupport.settle(15000, () -> got.size() == 2));
        assertEquals(HttpClient.HANDLER_99, got.get(1).what);
        assertEquals(HttpUrl.MOBLIECODE, got.get(1).obj);
        // Clearing the active network makes HttpClient treat the device as offline.
        shadowOf((android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        HttpClient.getInstance().getInfo(h, HttpUrl.USERINFO, "{}");
        // A shorter wait, since an offline reply needs no round trip to the server.
        assertTrue(AppTestSupport.settle(2000, () -> got.size() == 3));
        assertEquals(404, got.get(2).what);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.check_network_link), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void s7_legacyShellHasFourPages() throws Exception {
        AppTestSupport.signIn(AppTestSupport.server());
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.settle(500, null);
        // The legacy shell pages through a ViewPager whose adapter must hold four pages.
        android.support.v4.view.ViewPager pager = a.findViewById(R.id.packpager);
        assertEquals(4, pager.getAdapter().getCount());
    }
}
