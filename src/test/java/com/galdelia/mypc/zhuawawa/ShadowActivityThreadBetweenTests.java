package com.galdelia.mypc.zhuawawa;

import android.app.ActivityThread;
import android.app.Application;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityThread;

/**
 * Between two tests Robolectric has no activity thread for a moment, while the app's threads from the
 * test before may still be at work. Android answers "no application" there; Robolectric's shadow
 * throws, and the throw surfaced in whichever test ran next (TaskTest's t4 once, in CI).
 */
@Implements(value = ActivityThread.class, isInAndroidSdk = false)
public class ShadowActivityThreadBetweenTests extends ShadowActivityThread {
    @Implementation
    protected static Application currentApplication() {
        Object thread = RuntimeEnvironment.getActivityThread();
        return thread == null ? null : ((ActivityThread) thread).getApplication();
    }
}
