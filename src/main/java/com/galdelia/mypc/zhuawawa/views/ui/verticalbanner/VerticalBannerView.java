/*
 * Keeps two row views from the adapter stacked in this FrameLayout: mFirstView shows item
 * mPosition, and mSecondView waits invisible beneath it. Each GAP, mAnimRunnable fills the second
 * row with the next item and moves both rows up by the view's height. When the animation ends the
 * two references swap, so the visible row is again mFirstView. start and stop control the
 * repeating post; detaching pauses it, and reattaching resumes it while mStarted is set.
 */
package com.galdelia.mypc.zhuawawa.views.ui.verticalbanner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * One-row banner that scrolls its items upward: every few seconds the current row slides out at
 * the top while the next slides in from the bottom, looping through the adapter's items.
 */
public class VerticalBannerView extends FrameLayout {

    private static final long GAP = 3000;
    private static final long ANIM_DURATION = 500;

    @SuppressWarnings("rawtypes")
    private BaseBannerAdapter mAdapter;
    private View mFirstView;
    private View mSecondView;
    /**
     * Index of the item shown in mFirstView; it advances only when a switch animation finishes.
     */
    private int mPosition;
    private boolean mStarted;

    private final Runnable mAnimRunnable = new Runnable() {
        @Override
        public void run() {
            performSwitch();
            // A new switch is posted every 3000ms; each animation lasts 500ms, so it ends well
            // before the next switch.
            postDelayed(this, GAP);
        }
    };

    public VerticalBannerView(Context context) {
        this(context, null);
    }

    public VerticalBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the first item at once; {@link #start()} begins the scrolling.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void setAdapter(BaseBannerAdapter adapter) {
        // Stopping first keeps a pending switch from running against the rows that are about to be
        // removed.
        stop();
        mAdapter = adapter;
        removeAllViews();
        mPosition = 0;
        if (adapter == null || adapter.getCount() == 0) return;
        mFirstView = adapter.getView(this);
        mSecondView = adapter.getView(this);
        adapter.setItem(mFirstView, adapter.getItem(0));
        if (adapter.getCount() > 1) {
            adapter.setItem(mSecondView, adapter.getItem(1));
        }
        // The second row is added first, so the later-added first row is drawn above it.
        addView(mSecondView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mFirstView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSecondView.setVisibility(INVISIBLE);
    }

    /**
     * Starts scrolling when there are two or more items.
     */
    public void start() {
        // The mStarted guard stops repeated calls from posting the runnable twice.
        if (mAdapter == null || mAdapter.getCount() < 2 || mStarted) return;
        mStarted = true;
        postDelayed(mAnimRunnable, GAP);
    }

    public void stop() {
        mStarted = false;
        removeCallbacks(mAnimRunnable);
    }

    @SuppressWarnings("unchecked")
    private void performSwitch() {
        final int height = getHeight();
        // Height is 0 before layout, so the switch is skipped; the runnable still reposts, and it
        // tries again one GAP later.
        if (mAdapter == null || mAdapter.getCount() < 2 || height == 0) return;
        // The index wraps around: with 3 items and mPosition 2, next is (2 + 1) % 3 = 0.
        final int next = (mPosition + 1) % mAdapter.getCount();
        mAdapter.setItem(mSecondView, mAdapter.getItem(next));
        // The incoming row is placed one full height below before it turns visible, so it never
        // appears over the current row.
        mSecondView.setTranslationY(height);
        mSecondView.setVisibility(VISIBLE);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(mFirstView, View.TRANSLATION_Y, 0, -height),
                ObjectAnimator.ofFloat(mSecondView, View.TRANSLATION_Y, height, 0));
        set.setDuration(ANIM_DURATION);
        final View outgoing = mFirstView;
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // After setAdapter builds new rows, the end of an older animation finds outgoing
                // != mFirstView and leaves the new rows alone.
                if (outgoing != mFirstView) return;
                // The views swap roles: the row now shown becomes the first view.
                View shown = mSecondView;
                mSecondView = mFirstView;
                mFirstView = shown;
                mSecondView.setVisibility(INVISIBLE);
                // The row that slid out sits at -height; it is reset to 0 while invisible, ready
                // for the next switch.
                mSecondView.setTranslationY(0);
                mPosition = next;
            }
        });
        set.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAnimRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // mStarted survives detaching, so only banners that were started resume scrolling here.
        if (mStarted) {
            removeCallbacks(mAnimRunnable);
            postDelayed(mAnimRunnable, GAP);
        }
    }
}
