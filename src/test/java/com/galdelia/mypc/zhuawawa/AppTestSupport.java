package com.galdelia.mypc.zhuawawa;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.galdelia.mypc.zhuawawa.base.utils.RxBus;
import com.galdelia.mypc.zhuawawa.common.AppManager;
import com.galdelia.mypc.zhuawawa.common.ClientConfig;
import com.galdelia.mypc.zhuawawa.common.Constants;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import stubserver.State;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Shared by the tests: the stand-in server with fresh data, a signed-in user, and waiting for the app. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    public static StubServer server() throws Exception {
        // Robolectric's media player plays nothing until told what a data source holds: a minute of sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // ButterKnife takes clicks again only once the main looper runs; a test may have ended before that.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // The screens of earlier tests are gone with them: forget their bus subscriptions and activity stack.
        clear(RxBus.getInstance(), "subjectMap");
        clear(AppManager.getAppManager(), "activityStack");
        StubServer s = StubServer.start();
        s.state.reset();
        s.requests.clear();
        return s;
    }

    private static void clear(Object owner, String field) throws ReflectiveOperationException {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(field);
        f.setAccessible(true);
        Object v = f.get(owner);
        if (v instanceof java.util.Map) ((java.util.Map<?, ?>) v).clear();
        else ((java.util.Collection<?>) v).clear();
    }

    /** Signs the seed user in as a login would leave the app: a token the server issued, stored. */
    public static String signIn(StubServer s) {
        JsonObject user = s.state.users().get(0).getAsJsonObject();
        String token = s.state.issueToken(user);
        ClientConfig.setValue(ClientConfig.USER_TOKEN, token);
        ClientConfig.setValue(ClientConfig.USER_ID, State.uid(user));
        ClientConfig.setValue(ClientConfig.ISLOGIN, true);
        Constants.TOKEN = token;
        return token;
    }

    /**
     * Runs the main looper while the app's background threads and timers work, until done() or timeout;
     * the main looper's clock moves on with real time, so delayed posts run as they would on a device.
     */
    public static boolean settle(long millis, java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (done != null && done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return done == null || done.getAsBoolean();
    }

    /** The next intent started from a, or else from the application context. */
    public static Intent next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i != null ? i : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The newest started intent for cls (or with no component, for null), dropping the others started meanwhile. */
    public static Intent started(Activity a, Class<?> cls) {
        Intent found = null;
        for (Intent i; (i = next(a)) != null; ) {
            if (cls == null ? i.getComponent() == null : i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) found = i;
        }
        return found;
    }
}
