package com.galdelia.mypc.zhuawawa.views.ui.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * One step of a horizontal timeline: a marker in the middle, a line coming in from the left
 * (start line) and a line going out to the right (end line). The first item of a list has no start
 * line, the last has no end line, a single item has neither (see {@link #getTimeLineViewType} and
 * {@link #initLine}).
 */
public class TimelineView extends View {

    public static final int NORMAL = 0;
    public static final int START = 1;
    public static final int END = 2;
    public static final int ONLYONE = 3;

    /**
     * Upcoming steps keep this colour (the highlight of the sign-in timeline).
     */
    private static final int DEFAULT_LINE_COLOR = 0xFFFFDA62;

    private final Paint startPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint endPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int lineSize;
    private final int markerSize;
    private Drawable marker;
    private boolean showStartLine = true;
    private boolean showEndLine = true;

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimelineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        lineSize = Utils.dpToPx(2, context);
        markerSize = Utils.dpToPx(20, context);
        startPaint.setColor(DEFAULT_LINE_COLOR);
        endPaint.setColor(DEFAULT_LINE_COLOR);
    }

    /**
     * START for the first of several items, END for the last, ONLYONE for a single item, NORMAL
     * otherwise.
     */
    public static int getTimeLineViewType(int position, int totalSize) {
        if (totalSize == 1) return ONLYONE;
        if (position == 0) return START;
        if (position == totalSize - 1) return END;
        return NORMAL;
    }

    /**
     * Hides the start line for START, the end line for END, both for ONLYONE.
     */
    public void initLine(int viewType) {
        showStartLine = viewType != START && viewType != ONLYONE;
        showEndLine = viewType != END && viewType != ONLYONE;
        invalidate();
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
        invalidate();
    }

    /**
     * First item: only its outgoing (end) line is coloured.
     */
    public void setFirstLine(int color) {
        endPaint.setColor(color);
        invalidate();
    }

    /**
     * Both lines in one colour.
     */
    public void setLine(int color) {
        startPaint.setColor(color);
        endPaint.setColor(color);
        invalidate();
    }

    /**
     * Start line in startColor, end line in endColor.
     */
    public void setCompleteLine(int startColor, int endColor) {
        startPaint.setColor(startColor);
        endPaint.setColor(endColor);
        invalidate();
    }

    /**
     * Last item: only its incoming (start) line is coloured.
     */
    public void setLastLine(int color) {
        startPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = markerSize + getPaddingLeft() + getPaddingRight();
        int h = markerSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        int size = Math.min(markerSize, Math.min(right - left, bottom - top));
        int cx = (left + right) / 2;
        int cy = (top + bottom) / 2;
        int markerLeft = cx - size / 2;
        int markerRight = markerLeft + size;
        float lineTop = cy - lineSize / 2f;
        float lineBottom = lineTop + lineSize;
        if (showStartLine && markerLeft > 0) {
            canvas.drawRect(0, lineTop, markerLeft, lineBottom, startPaint);
        }
        if (showEndLine && markerRight < getWidth()) {
            canvas.drawRect(markerRight, lineTop, getWidth(), lineBottom, endPaint);
        }
        if (marker != null && size > 0) {
            marker.setBounds(markerLeft, cy - size / 2, markerRight, cy - size / 2 + size);
            marker.draw(canvas);
        }
    }
}
