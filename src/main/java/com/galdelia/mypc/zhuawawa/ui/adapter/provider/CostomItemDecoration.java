/*
 * Reserves a gap after each list item except the last and paints a divider rectangle into that
 * gap. getItemOffsets and onDraw use the same two checks, isLast and isVertical, so the gap left
 * for an item and the bar drawn in it fall in the same place and have the same size. The paint
 * colour and the thickness are read from resources once, in the constructor.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter.provider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galdelia.mypc.zhuawawa.R;

/**
 * A thin divider line between the items of a list (none after the last item). The direction
 * follows the list's LinearLayoutManager: rows of a vertical list are split by horizontal lines,
 * columns of a horizontal list by vertical lines. The orientation given here is used only for
 * other layout managers.
 */
public class CostomItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint;
    /**
     * Thickness in pixels, taken from adapter_divider_size. It is used as the gap in
     * getItemOffsets and as the bar's height or width in onDraw.
     */
    private final int mDividerSize;
    private final int mOrientation;

    public CostomItemDecoration(Context context, int orientation) {
        mOrientation = orientation;
        mDividerSize = context.getResources().getDimensionPixelSize(R.dimen.adapter_divider_size);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(ContextCompat.getColor(context, R.color.adapter_divider));
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * A LinearLayoutManager's own orientation decides. mOrientation is consulted only for another
     * kind of layout manager, or when none is set, because then instanceof is false.
     */
    private boolean isVertical(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.VERTICAL;
        }
        return mOrientation == LinearLayoutManager.VERTICAL;
    }

    private boolean isLast(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        // With no adapter every view counts as last, so no gap or bar is made. With 10 items, only
        // position 9 is last.
        return parent.getAdapter() == null || position == parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isLast(view, parent)) {
            // The last item gets zero offsets, so nothing follows the final row or column.
            outRect.set(0, 0, 0, 0);
        } else if (isVertical(parent)) {
            // In a vertical list the gap goes below the item; in a horizontal list it goes to the
            // item's right, on the next branch.
            outRect.set(0, 0, 0, mDividerSize);
        } else {
            outRect.set(0, 0, mDividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        boolean vertical = isVertical(parent);
        int childCount = parent.getChildCount();
        // Only the attached children are walked, so bars are drawn just for the items currently
        // laid out.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (vertical) {
                // The bar starts just past the child's bottom margin, where getItemOffsets left
                // the gap, and spans the parent's width inside its padding. For example, a child
                // bottom of 200, a margin of 8 and a size of 2 give a bar from y 208 to 210.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mDividerSize, mPaint);
            } else {
                // The horizontal case mirrors this: the bar sits right of the child's right margin
                // and spans the parent's height inside its padding.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + mDividerSize, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
