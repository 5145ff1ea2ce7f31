// Stand-in for androidkun's XTabLayout: the design library's TabLayout. mTabStrip holds the
// LinearLayout of tab views (TabLayout's only child), which NewsTabLayout reads by reflection.
package com.androidkun.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class XTabLayout extends TabLayout {

    private LinearLayout mTabStrip;

    public XTabLayout(Context context) {
        super(context);
        mTabStrip = (LinearLayout) getChildAt(0);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTabStrip = (LinearLayout) getChildAt(0);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTabStrip = (LinearLayout) getChildAt(0);
    }
}
