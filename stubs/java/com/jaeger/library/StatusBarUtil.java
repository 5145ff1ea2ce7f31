// Stand-in for Jaeger's StatusBarUtil: only setColor, which paints the status bar in the colour
// darkened by statusBarAlpha (0 = the colour itself, 255 = black).
package com.jaeger.library;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        // Below Lollipop this stub does nothing, while the library colours KitKat's translucent
        // status bar with an added view.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(darken(color, statusBarAlpha));
    }

    static int darken(int color, int alpha) {
        float keep = 1 - Math.max(0, Math.min(255, alpha)) / 255f;
        int r = (int) (((color >> 16) & 0xff) * keep + 0.5f);
        int g = (int) (((color >> 8) & 0xff) * keep + 0.5f);
        int b = (int) ((color & 0xff) * keep + 0.5f);
        return 0xff000000 | (r << 16) | (g << 8) | b;
    }
}
