package com.galdelia.mypc.zhuawawa.views.ui.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Pull-to-refresh around a ScrollView. The single child declared inside this view in a layout
 * becomes the ScrollView's content.
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        ScrollView scrollView = new ScrollView(context);
        scrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        return scrollView;
    }
}
