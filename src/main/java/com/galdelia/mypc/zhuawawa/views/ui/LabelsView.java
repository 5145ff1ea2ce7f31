package com.galdelia.mypc.zhuawawa.views.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapping row of text labels built from a data list. With SINGLE or MULTI select type a tap
 * selects a label (MULTI toggles, up to maxSelect when that is above 0); the data of the selected
 * labels is read back with {@link #getSelectLabelDatas()}.
 */
public class LabelsView extends ViewGroup implements View.OnClickListener {

    public enum SelectType {
        NONE, SINGLE, MULTI
    }

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    private static final int COLOR_NORMAL = 0xFF666666;
    private static final int COLOR_SELECTED = 0xFFFF5B0F;

    private final List<Object> labelDatas = new ArrayList<>();
    private SelectType selectType = SelectType.NONE;
    private int maxSelect;
    private final int wordMargin;
    private final int lineMargin;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        wordMargin = dp(10);
        lineMargin = dp(10);
    }

    /**
     * Replaces the labels, one per item, with the text given by the provider. Clears the
     * selection.
     */
    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        labelDatas.clear();
        if (labels == null) return;
        for (int i = 0; i < labels.size(); i++) {
            T data = labels.get(i);
            TextView label = createLabel();
            label.setText(provider.getLabelText(label, i, data));
            labelDatas.add(data);
            addView(label);
        }
    }

    /**
     * Changing the type clears the selection.
     */
    public void setSelectType(SelectType type) {
        selectType = type == null ? SelectType.NONE : type;
        clearSelect();
    }

    /**
     * Most labels that may be selected at once in MULTI mode; 0 or less means no limit.
     */
    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    /**
     * Selects the labels at these positions, replacing the current selection. Positions outside
     * the labels are ignored; SINGLE keeps only the first, MULTI stops at maxSelect.
     */
    public void setSelects(int... positions) {
        clearSelect();
        if (positions == null || selectType == SelectType.NONE) return;
        int count = 0;
        for (int position : positions) {
            if (position < 0 || position >= getChildCount()) continue;
            if (selectType == SelectType.SINGLE && count == 1) break;
            if (maxSelect > 0 && count >= maxSelect) break;
            View label = getChildAt(position);
            if (!label.isSelected()) {
                label.setSelected(true);
                count++;
            }
        }
    }

    /**
     * Data of the selected labels, in label order.
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> getSelectLabelDatas() {
        List<T> list = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                list.add((T) labelDatas.get(i));
            }
        }
        return list;
    }

    @Override
    public void onClick(View v) {
        if (selectType == SelectType.NONE) return;
        if (selectType == SelectType.SINGLE) {
            clearSelect();
            v.setSelected(true);
            return;
        }
        if (v.isSelected()) {
            v.setSelected(false);
        } else if (maxSelect <= 0 || selectedCount() < maxSelect) {
            v.setSelected(true);
        }
    }

    private int selectedCount() {
        int count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) count++;
        }
        return count;
    }

    private void clearSelect() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
    }

    private TextView createLabel() {
        TextView label = new TextView(getContext());
        label.setGravity(Gravity.CENTER);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        label.setPadding(dp(12), dp(5), dp(12), dp(5));
        label.setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{COLOR_SELECTED, COLOR_NORMAL}));
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, roundRect(COLOR_SELECTED));
        background.addState(new int[]{}, roundRect(0xFFD8D8D8));
        label.setBackground(background);
        label.setOnClickListener(this);
        return label;
    }

    private GradientDrawable roundRect(int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(dp(14));
        drawable.setColor(0xFFFFFFFF);
        drawable.setStroke(dp(1), strokeColor);
        return drawable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (lineWidth > 0 && !unbounded && lineWidth + wordMargin + w > maxWidth) {
                totalHeight += lineHeight + lineMargin;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? wordMargin : 0) + w;
            lineHeight = Math.max(lineHeight, h);
            widest = Math.max(widest, lineWidth);
        }
        totalHeight += lineHeight;
        int width = resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + lineMargin;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + wordMargin;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
