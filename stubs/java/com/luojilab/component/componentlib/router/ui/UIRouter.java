// Stand-in for DDComponent componentlib's UIRouter: keeps the UI routers registered by host (the
// generated class com.luojilab.gen.router.<Host>UiRouter) and opens "scheme://host/path" uris.
package com.luojilab.component.componentlib.router.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class UIRouter {

    private static final String TAG = "UIRouter";
    private static volatile UIRouter instance;

    private final Map<String, BaseCompRouter> routers = new LinkedHashMap<>();

    public static UIRouter getInstance() {
        if (instance == null) {
            synchronized (UIRouter.class) {
                if (instance == null) {
                    instance = new UIRouter();
                }
            }
        }
        return instance;
    }

    /**
     * "doll" loads com.luojilab.gen.router.DollUiRouter; a host without such a class is ignored.
     */
    public synchronized void registerUI(String host) {
        if (TextUtils.isEmpty(host) || routers.containsKey(host)) {
            return;
        }
        String className = "com.luojilab.gen.router." + host.substring(0, 1).toUpperCase() + host.substring(1) + "UiRouter";
        try {
            routers.put(host, (BaseCompRouter) Class.forName(className).newInstance());
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | ClassCastException e) {
            Log.e(TAG, "registerUI failed: " + className, e);
        }
    }

    public synchronized void unregisterUI(String host) {
        if (host != null) {
            routers.remove(host);
        }
    }

    /**
     * Returns false when no registered router has an activity for the uri.
     */
    public boolean openUri(Context context, String url, Bundle bundle) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        BaseCompRouter router;
        synchronized (this) {
            router = uri.getHost() == null ? null : routers.get(uri.getHost());
        }
        return router != null && router.openUri(context, uri, bundle);
    }
}
