package com.galdelia.mypc.zhuawawa.views.ui.timelineview;

import android.content.Context;
import android.util.TypedValue;

public class Utils {

    /**
     * Converts dp to whole pixels for the context's screen density.
     */
    public static int dpToPx(float dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
