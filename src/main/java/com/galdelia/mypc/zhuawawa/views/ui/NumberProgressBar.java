package com.galdelia.mypc.zhuawawa.views.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Horizontal progress bar (0 to 100) with the percentage drawn after the reached part. The text
 * can be hidden, in which case the reached and unreached bars meet.
 */
public class NumberProgressBar extends View {

    public enum ProgressTextVisibility {
        Visible, Invisible
    }

    private static final int MAX = 100;

    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float barHeight;
    private final float textOffset;
    private int progress;
    private boolean textVisible = true;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barHeight = dp(4);
        textOffset = dp(3);
        reachedPaint.setColor(0xFFFF5B0F);
        unreachedPaint.setColor(0xFFE5E5E5);
        textPaint.setColor(0xFFFF5B0F);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
    }

    public void setProgressTextVisibility(ProgressTextVisibility visibility) {
        textVisible = visibility == ProgressTextVisibility.Visible;
        invalidate();
    }

    /**
     * Values outside 0..100 are clamped.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) Math.ceil(Math.max(barHeight, textPaint.descent() - textPaint.ascent()))
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float width = right - left;
        if (width <= 0) return;
        float centerY = getHeight() / 2f;
        float top = centerY - barHeight / 2f;
        float bottom = centerY + barHeight / 2f;
        float radius = barHeight / 2f;
        String text = progress + "%";
        float textWidth = textVisible ? textPaint.measureText(text) : 0;
        float space = textVisible ? textOffset : 0;
        float reachedEnd = left + (width - textWidth - 2 * space) * progress / MAX;
        if (progress > 0) {
            rect.set(left, top, reachedEnd, bottom);
            canvas.drawRoundRect(rect, radius, radius, reachedPaint);
        }
        float unreachedStart = reachedEnd + textWidth + 2 * space;
        if (textVisible) {
            float baseline = centerY - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(text, reachedEnd + space, baseline, textPaint);
        }
        if (unreachedStart < right) {
            rect.set(unreachedStart, top, right, bottom);
            canvas.drawRoundRect(rect, radius, radius, unreachedPaint);
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
