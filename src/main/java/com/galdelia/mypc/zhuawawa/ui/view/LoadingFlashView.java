/*
 * Draws three dots in a row and animates their opacity so that the brightest one steps along the
 * row. A repeating 900 ms linear ValueAnimator sweeps phase from 0 to 3, and each update stores
 * phase and invalidates; onDraw then turns phase into an alpha for each dot. The animator is
 * created lazily by showLoading and is cancelled when the view stops being visible or is detached;
 * nothing here restarts it, so showLoading has to be called again.
 */
package com.galdelia.mypc.zhuawawa.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Loading indicator: three dots in the centre that light up one after another. The animation
 * runs from {@link #showLoading()} while the view is shown and attached.
 */
public class LoadingFlashView extends View {

    private static final int DOTS = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Dot radius of 4 dp converted to pixels; it also sets the spacing, with dot centres 4 radii
     * apart.
     */
    private final float radius;
    private ValueAnimator animator;
    /**
     * Latest animator value in the range 0 to 3, read by onDraw.
     */
    private float phase;

    public LoadingFlashView(Context context) {
        this(context, null);
    }

    public LoadingFlashView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingFlashView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        paint.setColor(0xFFFF5B0F);
    }

    public void showLoading() {
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, DOTS);
            animator.setDuration(900);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    phase = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
        }
        // The animator is reused, so a second call while it is running does nothing, and a call
        // after a cancel starts it again.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    private void stopLoading() {
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility != VISIBLE) {
            // Cancel keeps the animator object, which showLoading can restart later.
            stopLoading();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoading();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width fits three dots of diameter 2r and two gaps of 2r: r*(6+4) = 10r, e.g. 40 px
        // at r = 4 px, plus padding; resolveSize then fits it to the parent's spec.
        int w = (int) (radius * (DOTS * 2 + (DOTS - 1) * 2)) + getPaddingLeft() + getPaddingRight();
        int h = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float step = radius * 4;
        // Centres are step = 4r apart, so the first one sits step*(3-1)/2 = 4r left of the middle.
        float startX = getWidth() / 2f - step * (DOTS - 1) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < DOTS; i++) {
            // The dot whose turn it is is fully opaque; the others fade with their distance.
            float distance = Math.abs(phase - i - 0.5f);
            // Distance wraps around the ring of three, so the last dot fades into the first: at
            // phase 0.1, dot 2 gives |0.1-2.5| = 2.4, which wraps to 0.6.
            distance = Math.min(distance, DOTS - distance);
            // Alpha falls linearly from 255 at distance 0 to a floor of 25%: distance 0.6 gives
            // 1-0.4 = 0.6, alpha 153; distance 1.5 or more gives 63.
            int alpha = (int) (255 * Math.max(0.25f, 1f - distance / 1.5f));
            paint.setAlpha(alpha);
            canvas.drawCircle(startX + i * step, cy, radius, paint);
        }
    }
}
