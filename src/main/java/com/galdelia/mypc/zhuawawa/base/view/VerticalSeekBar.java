package com.galdelia.mypc.zhuawawa.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Vertical bar for the room's lucky value (0 to 100). A rounded track is filled from the bottom up
 * to the progress with a gradient whose colours run bottom to top.
 */
public class VerticalSeekBar extends View {

    private static final int MAX = 100;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int[] mColors = {0xFFACA096, 0xFFFF5059};
    private int mProgress;

    public VerticalSeekBar(Context context) {
        this(context, null);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTrackPaint.setColor(0x33000000);
    }

    /**
     * Values outside 0..100 are clamped.
     */
    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    /**
     * Gradient colours from the bottom of the bar to the top.
     */
    public void setColor(int... colors) {
        if (colors == null || colors.length == 0) return;
        mColors = colors.length == 1 ? new int[]{colors[0], colors[0]} : colors.clone();
        invalidate();
    }

    /**
     * Two-colour gradient: startColor at the bottom, endColor at the top.
     */
    public void setVertical_color(int startColor, int endColor) {
        setColor(startColor, endColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        if (right <= left || bottom <= top) return;
        float radius = (right - left) / 2f;
        mRect.set(left, top, right, bottom);
        canvas.drawRoundRect(mRect, radius, radius, mTrackPaint);
        if (mProgress <= 0) return;
        float progressTop = bottom - (bottom - top) * mProgress / MAX;
        mProgressPaint.setShader(new LinearGradient(0, bottom, 0, top, mColors, null, Shader.TileMode.CLAMP));
        mRect.set(left, progressTop, right, bottom);
        canvas.drawRoundRect(mRect, radius, radius, mProgressPaint);
    }
}
