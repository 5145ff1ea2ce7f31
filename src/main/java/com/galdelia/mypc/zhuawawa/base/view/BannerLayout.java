/*
 * Builds its own children in code: a full-size ViewPager and, over it at the bottom centre, a row
 * of dot views. setViewUrls installs a new adapter and rebuilds the dots, page changes recolour
 * the dots, and the client supplies image loading and click handling through the two nested
 * interfaces. Auto-play is one runnable on a main-looper handler. It is scheduled on attach, from
 * setViewUrls and whenever a drag settles, and cancelled on detach, on a new URL list and when a
 * drag begins.
 */
package com.galdelia.mypc.zhuawawa.base.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Image banner: a ViewPager of images loaded through an {@link ImageLoader}, a row of dots at the
 * bottom, and auto-play every 3 seconds while attached and holding more than one image. The last
 * page wraps to the first.
 */
public class BannerLayout extends FrameLayout {

    private static final long AUTO_PLAY_DELAY = 3000;

    public interface ImageLoader {
        void displayImage(Context context, String path, ImageView imageView);
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }

    private final ViewPager mViewPager;
    private final LinearLayout mIndicatorLayout;
    private final List<String> mUrls = new ArrayList<>();
    private ImageLoader mImageLoader;
    private OnBannerItemClickListener mOnBannerItemClickListener;
    /**
     * The main looper makes the auto-play runnable run on the UI thread, where the ViewPager may
     * be touched.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * True only between attach and detach; while false, startAutoPlay schedules nothing.
     */
    private boolean mAttached;

    private final Runnable mAutoPlay = new Runnable() {
        @Override
        public void run() {
            int count = mUrls.size();
            if (count > 1) {
                // Advances one page and wraps: with 4 URLs, page 3 goes to (3 + 1) % 4 = 0.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count, true);
                // Reschedules itself, so the loop runs until removeCallbacks; with one image or
                // none it stops without rescheduling.
                mHandler.postDelayed(this, AUTO_PLAY_DELAY);
            }
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorLayout = new LinearLayout(context);
        mIndicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(mIndicatorLayout, lp);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A finger on the banner holds the auto-play; it restarts when the page settles.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    stopAutoPlay();
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    startAutoPlay();
                }
            }
        });
    }

    public void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    /**
     * Replaces the pages with one image per URL, in list order, and restarts at the first page.
     */
    public void setViewUrls(List<String> urls) {
        stopAutoPlay();
        mUrls.clear();
        if (urls != null) {
            mUrls.addAll(urls);
        }
        // A fresh adapter makes the pager drop its old pages and start again at page 0 for the new
        // list.
        mViewPager.setAdapter(new BannerAdapter());
        mIndicatorLayout.removeAllViews();
        // A single image gets no dots; selectIndicator then finds no children and does nothing.
        if (mUrls.size() > 1) {
            for (int i = 0; i < mUrls.size(); i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
                lp.leftMargin = dp(3);
                lp.rightMargin = dp(3);
                mIndicatorLayout.addView(dot, lp);
            }
        }
        selectIndicator(0);
        startAutoPlay();
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        mOnBannerItemClickListener = listener;
    }

    private void selectIndicator(int position) {
        for (int i = 0; i < mIndicatorLayout.getChildCount(); i++) {
            // Each call makes a new oval drawable per dot: white for the selected page,
            // half-transparent white (alpha 0x80) for the rest.
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            mIndicatorLayout.getChildAt(i).setBackground(d);
        }
    }

    private void startAutoPlay() {
        // Removing first keeps at most one auto-play pending, so repeated starts from attach,
        // setViewUrls and drag end do not stack into faster ticks.
        mHandler.removeCallbacks(mAutoPlay);
        if (mAttached && mUrls.size() > 1) {
            mHandler.postDelayed(mAutoPlay, AUTO_PLAY_DELAY);
        }
    }

    private void stopAutoPlay() {
        mHandler.removeCallbacks(mAutoPlay);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cleared before cancelling, so an idle-state callback arriving later cannot reschedule
        // the runnable.
        mAttached = false;
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    /**
     * Converts dp to pixels with the view's display metrics and truncates, so 6 dp at density 2.0
     * gives 12.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * Reads mUrls live, so its count follows the current list.
     */
    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Without a loader the page stays an empty ImageView but still reports clicks.
            if (mImageLoader != null) {
                mImageLoader.displayImage(container.getContext(), mUrls.get(position), imageView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnBannerItemClickListener != null) {
                        mOnBannerItemClickListener.onItemClick(position);
                    }
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page object is the ImageView itself, as isViewFromObject expects, so removing it
            // from the container is the whole cleanup.
            container.removeView((View) object);
        }
    }
}
