// Stand-in for DDComponent componentlib's BaseCompRouter: one component's table of uri paths to
// activities (filled by initMap in the generated *UiRouter), opened for uris of its host.
package com.luojilab.component.componentlib.router.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseCompRouter {

    protected Map<String, Class> routeMapper = new HashMap<>();
    private boolean hasInitMap = false;

    public abstract String getHost();

    public void initMap() {
        hasInitMap = true;
    }

    /**
     * Starts the activity mapped to the uri's path when the uri is of this host; the scheme is not
     * looked at. Returns false when nothing matches.
     */
    public boolean openUri(Context context, Uri uri, Bundle bundle) {
        if (context == null || uri == null || getHost() == null || !getHost().equals(uri.getHost())) {
            return false;
        }
        if (!hasInitMap) {
            initMap();
        }
        Class target = routeMapper.get(uri.getPath());
        if (target == null) {
            return false;
        }
        Intent intent = new Intent(context, target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }
}
