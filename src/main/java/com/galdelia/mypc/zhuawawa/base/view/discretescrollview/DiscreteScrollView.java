/*
 * Centres one item at a time. A horizontal LinearLayoutManager lays the items out, and a
 * PagerSnapHelper snaps drags and flings to the item nearest the centre, using a scroller that
 * takes transitionTimeMillis. A scroll listener re-applies the transformer on each scroll step and
 * looks for a new centred item once scrolling goes idle. After each layout, the settle runnable
 * moves the nearest item to the exact centre and reports it, so new data or a jump is announced
 * without a drag. currentPosition holds the last reported adapter position, so listeners hear a
 * given change only once.
 */
package com.galdelia.mypc.zhuawawa.base.view.discretescrollview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.galdelia.mypc.zhuawawa.base.view.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView that shows one item at a time in the centre and snaps to the nearest item after a
 * drag or fling. Listeners hear when the centred item changes; an optional transformer is applied
 * to every visible item while it scrolls.
 */
public class DiscreteScrollView extends RecyclerView {

    /**
     * Snap duration in milliseconds used until setItemTransitionTimeMillis replaces it.
     */
    private static final int DEFAULT_TRANSITION_TIME = 150;

    public interface OnItemChangedListener {
        void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int adapterPosition);
    }

    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper;
    private final List<OnItemChangedListener> onItemChangedListeners = new ArrayList<>();
    private DiscreteScrollItemTransformer itemTransformer;
    private int transitionTimeMillis = DEFAULT_TRANSITION_TIME;
    /**
     * Last adapter position sent to listeners; while it is NO_POSITION, the next centred item is
     * reported whatever its position.
     */
    private int currentPosition = NO_POSITION;

    /**
     * One shared instance, so removeCallbacks can drop a run that is still pending before the next
     * one is posted.
     */
    private final Runnable settle = new Runnable() {
        @Override
        public void run() {
            settleOnCenter();
        }
    };

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscreteScrollView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        layoutManager = new LinearLayoutManager(context, HORIZONTAL, false);
        setLayoutManager(layoutManager);
        snapHelper = new PagerSnapHelper() {
            @Override
            protected LinearSmoothScroller createSnapScroller(final LayoutManager lm) {
                return new LinearSmoothScroller(getContext()) {
                    @Override
                    protected void onTargetFound(View targetView, State state, Action action) {
                        // Remaining x and y distance that centres the target; the scroll covers it
                        // in transitionTimeMillis and slows toward the end.
                        int[] d = calculateDistanceToFinalSnap(lm, targetView);
                        action.update(d[0], d[1], transitionTimeMillis, new DecelerateInterpolator());
                    }
                };
            }
        };
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The centre item is only final once the snap has stopped, so changes are reported
                // here and not on every scroll frame.
                if (newState == SCROLL_STATE_IDLE) {
                    notifyIfCurrentChanged();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                applyItemTransformation();
            }
        });
    }

    public void setOrientation(DSVOrientation orientation) {
        layoutManager.setOrientation(orientation.recyclerOrientation);
    }

    public void addOnItemChangedListener(OnItemChangedListener listener) {
        onItemChangedListeners.add(listener);
    }

    /**
     * Duration of the snap animation after a fling, in milliseconds.
     */
    public void setItemTransitionTimeMillis(int millis) {
        transitionTimeMillis = millis;
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        itemTransformer = transformer;
        applyItemTransformation();
    }

    /**
     * Whether the over-scroll glow shows at the ends of the list.
     */
    public void setOverScrollEnabled(boolean enabled) {
        setOverScrollMode(enabled ? OVER_SCROLL_ALWAYS : OVER_SCROLL_NEVER);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Reset so that the first centred item of the new adapter is reported, even when it has
        // the same position as the last item of the old one.
        currentPosition = NO_POSITION;
        super.setAdapter(adapter);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // After a layout (new data or a jump to a position) the item nearest the centre is
        // centred and reported.
        removeCallbacks(settle);
        post(settle);
    }

    private void settleOnCenter() {
        // While a drag or snap runs, nothing is moved here; the idle callback reports the item
        // once it stops.
        if (getScrollState() != SCROLL_STATE_IDLE) return;
        View snapView = snapHelper.findSnapView(layoutManager);
        if (snapView == null) return;
        int[] d = snapHelper.calculateDistanceToFinalSnap(layoutManager, snapView);
        // The list scrolls only when the item is off centre; an item whose centre is 30 px left of
        // the list centre gives d[0] = -30, and scrollBy moves it into place.
        if (d[0] != 0 || d[1] != 0) {
            scrollBy(d[0], d[1]);
        }
        applyItemTransformation();
        notifyIfCurrentChanged();
    }

    private void notifyIfCurrentChanged() {
        View snapView = snapHelper.findSnapView(layoutManager);
        if (snapView == null) return;
        int position = getChildAdapterPosition(snapView);
        if (position == NO_POSITION || position == currentPosition) return;
        currentPosition = position;
        ViewHolder holder = getChildViewHolder(snapView);
        // Loops over a copy so that a listener may add listeners inside its callback without
        // breaking the iteration.
        for (OnItemChangedListener listener : new ArrayList<>(onItemChangedListeners)) {
            listener.onCurrentItemChanged(holder, position);
        }
    }

    private void applyItemTransformation() {
        if (itemTransformer == null) return;
        boolean horizontal = layoutManager.getOrientation() == HORIZONTAL;
        float center = horizontal ? getWidth() / 2f : getHeight() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float size = horizontal ? child.getWidth() : child.getHeight();
            // Children that are not yet measured are skipped, since their size would be a zero
            // divisor.
            if (size <= 0) continue;
            float childCenter = horizontal ? (child.getLeft() + child.getRight()) / 2f
                    : (child.getTop() + child.getBottom()) / 2f;
            // Offset in item sizes: on a 1080 px wide list, a 600 px item centred at 840 gives
            // (840 - 540) / 600 = 0.5.
            itemTransformer.transformItem(child, (childCenter - center) / size);
        }
    }
}
