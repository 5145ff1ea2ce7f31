/*
 * Holds the header, the refreshable view and the footer in a vertical column, with negative
 * padding keeping the two loading rows outside the visible area. A pull changes this container's
 * own scrollY: negative values slide the header in and positive values slide the footer in.
 * onInterceptTouchEvent decides whether a move at an edge of the content becomes a pull.
 * onTouchEvent turns finger travel into a scroll offset, and on release either startRefreshing
 * holds the offset at plus or minus mLoadingSize or smoothScrollTo returns to 0. Scroller
 * animations advance through computeScroll, and mRefreshing blocks every touch path until
 * onRefreshComplete.
 */
package com.galdelia.mypc.zhuawawa.views.ui.pulltorefresh;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

/**
 * Container that wraps a scrollable view (the refreshable view) between a hidden header and a
 * hidden footer. When the refreshable view is at its top, pulling down shows the header; at its
 * bottom, pulling up shows the footer. Released past the header/footer height, the container
 * stays open and calls {@link OnRefreshListener2}; {@link #onRefreshComplete()} closes it.
 * Children declared inside this view in a layout are moved into the refreshable view.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * Which edge the current pull or refresh belongs to: START means the header and a negative
     * scrollY, END means the footer and a positive scrollY.
     */
    private static final int DIRECTION_NONE = 0;
    private static final int DIRECTION_START = 1;
    private static final int DIRECTION_END = 2;

    private final T mRefreshableView;
    private final TextView mHeaderView;
    private final TextView mFooterView;
    /**
     * Height of the header and footer in pixels. It is also the pull distance that triggers a
     * refresh, and half the largest allowed offset.
     */
    private final int mLoadingSize;
    private final int mTouchSlop;
    private final Scroller mScroller;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mOnRefreshListener;
    private boolean mRefreshing;
    private boolean mBeingDragged;
    private int mPullDirection = DIRECTION_NONE;
    private float mInitialY;
    private float mLastY;
    /**
     * Reads false, its default, while the constructor adds its own three children, so addView
     * hands them to LinearLayout; it is true for every later child, such as those inflated from a
     * layout.
     */
    private final boolean mViewsAdded;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScroller = new Scroller(context);
        // 60dp becomes 120px at density 2.
        mLoadingSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
        mHeaderView = createLoadingView(context);
        mFooterView = createLoadingView(context);
        // This subclass hook runs inside the base constructor, before any field of the subclass
        // has been initialised.
        mRefreshableView = createRefreshableView(context, attrs);
        super.addView(mHeaderView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, mLoadingSize));
        // A height of 0 with weight 1 gives the refreshable view all the height left after the two
        // loading rows.
        super.addView(mRefreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        super.addView(mFooterView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, mLoadingSize));
        mViewsAdded = true;
        // Header and footer sit just outside the visible area; pulling scrolls them in.
        setPadding(0, -mLoadingSize, 0, -mLoadingSize);
        updateLoadingText();
    }

    /**
     * Creates the scrollable view this container wraps.
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public void setMode(Mode mode) {
        mMode = mode == null ? Mode.DISABLED : mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener = listener;
    }

    /**
     * Ends a refresh or load and hides the header/footer. Safe to call when not refreshing and
     * from any thread.
     */
    public void onRefreshComplete() {
        // Off the main thread, this re-posts itself through the view's queue so the flags, the
        // texts and the Scroller change only on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(new Runnable() {
                @Override
                public void run() {
                    onRefreshComplete();
                }
            });
            return;
        }
        mRefreshing = false;
        mPullDirection = DIRECTION_NONE;
        updateLoadingText();
        smoothScrollTo(0);
    }

    /**
     * Children from a layout go into the refreshable view.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // RecyclerView and ScrollView are both ViewGroups; the index passed in is dropped and the
        // child is appended.
        if (mViewsAdded && mRefreshableView instanceof ViewGroup) {
            ((ViewGroup) mRefreshableView).addView(child, params);
        } else {
            super.addView(child, index, params);
        }
    }

    private TextView createLoadingView(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setTextColor(0xFF999999);
        return view;
    }

    private boolean canPullFromStart() {
        return mMode == Mode.PULL_FROM_START || mMode == Mode.BOTH;
    }

    private boolean canPullFromEnd() {
        return mMode == Mode.PULL_FROM_END || mMode == Mode.BOTH;
    }

    private boolean isReadyForPullStart() {
        // canScrollVertically(-1) is false once the content shows its top, and it is also false
        // when the content is shorter than the view.
        return !mRefreshableView.canScrollVertically(-1);
    }

    private boolean isReadyForPullEnd() {
        return !mRefreshableView.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While refreshing, nothing is intercepted, so the child keeps its touches and the held
        // offset is left as it is.
        if (mMode == Mode.DISABLED || mRefreshing) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = mLastY = ev.getY();
                mBeingDragged = false;
                // A new touch stops a running snap-back where it is, and the pull then continues
                // from that offset.
                if (!mScroller.isFinished()) mScroller.abortAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mLastY;
                // mLastY changes only on DOWN and in startDrag, so dy is the whole travel since
                // the finger went down. For example, with a 16px slop a 20px move down at the top
                // starts a pull.
                if (Math.abs(dy) > mTouchSlop) {
                    if (dy > 0 && canPullFromStart() && isReadyForPullStart()) {
                        // The pull's origin moves to the point where the slop was crossed, so the
                        // offset starts at 0 instead of jumping by the slop distance.
                        startDrag(ev.getY(), DIRECTION_START);
                    } else if (dy < 0 && canPullFromEnd() && isReadyForPullEnd()) {
                        startDrag(ev.getY(), DIRECTION_END);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                if (getScrollY() != 0) smoothScrollTo(0);
                break;
        }
        // Returning true takes the rest of the gesture from the child, which receives
        // ACTION_CANCEL.
        return mBeingDragged;
    }

    private void startDrag(float y, int direction) {
        mBeingDragged = true;
        mPullDirection = direction;
        mInitialY = y;
        mLastY = y;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mMode == Mode.DISABLED || mRefreshing) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the touch; keep the gesture to allow a pull.
                mInitialY = mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mBeingDragged) {
                    float dy = ev.getY() - mLastY;
                    if (dy > mTouchSlop && canPullFromStart() && isReadyForPullStart()) {
                        startDrag(ev.getY(), DIRECTION_START);
                    } else if (dy < -mTouchSlop && canPullFromEnd() && isReadyForPullEnd()) {
                        startDrag(ev.getY(), DIRECTION_END);
                    }
                    // Moves are consumed even below the slop, so this view keeps the gesture it
                    // claimed on DOWN.
                    return true;
                }
                mLastY = ev.getY();
                // Pulling feels heavier than the finger: the offset is half the distance.
                int offset = Math.round((mInitialY - mLastY) / 2f);
                // A start pull never goes positive and an end pull never goes negative, so
                // dragging back past the origin stops at 0 and never shows the other row.
                offset = mPullDirection == DIRECTION_START ? Math.min(offset, 0) : Math.max(offset, 0);
                // Example with mLoadingSize 120: a finger 300px below mInitialY gives round(-150)
                // = -150, inside the ±240 limit; released there, |−150| ≥ 120 starts a refresh.
                offset = Math.max(-2 * mLoadingSize, Math.min(2 * mLoadingSize, offset));
                scrollTo(0, offset);
                // The prompt switches to the release text once |scrollY| reaches mLoadingSize.
                updateLoadingText();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mBeingDragged) {
                    mBeingDragged = false;
                    // This uses the same threshold as the release text in updateLoadingText, so
                    // the prompt shown matches the outcome.
                    if (Math.abs(getScrollY()) >= mLoadingSize) {
                        startRefreshing();
                    } else {
                        mPullDirection = DIRECTION_NONE;
                        smoothScrollTo(0);
                    }
                    return true;
                }
                // This covers a touch that stopped a snap-back but never became a drag, so the
                // offset still returns to 0.
                if (getScrollY() != 0) smoothScrollTo(0);
                break;
        }
        return false;
    }

    private void startRefreshing() {
        // The flag is set before the listener runs, so touches are ignored from this point; if the
        // listener calls onRefreshComplete at once, the container closes again.
        mRefreshing = true;
        updateLoadingText();
        boolean start = mPullDirection == DIRECTION_START;
        // An offset of ±mLoadingSize shows exactly the full header or footer, whatever distance
        // the finger pulled.
        smoothScrollTo(start ? -mLoadingSize : mLoadingSize);
        if (mOnRefreshListener != null) {
            if (start) {
                mOnRefreshListener.onPullDownToRefresh(this);
            } else {
                mOnRefreshListener.onPullUpToRefresh(this);
            }
        }
    }

    private void updateLoadingText() {
        // The texts follow the current scroll, so they are refreshed after every scrollTo during a
        // drag.
        boolean released = Math.abs(getScrollY()) >= mLoadingSize;
        if (mRefreshing && mPullDirection == DIRECTION_START) {
            mHeaderView.setText("正在刷新...");
        } else {
            mHeaderView.setText(released ? "松开立即刷新" : "下拉刷新");
        }
        if (mRefreshing && mPullDirection == DIRECTION_END) {
            mFooterView.setText("正在加载...");
        } else {
            mFooterView.setText(released ? "松开立即加载" : "上拉加载更多");
        }
    }

    private void smoothScrollTo(int y) {
        mScroller.abortAnimation();
        // Starting from the current scrollY lets an interrupted animation continue smoothly toward
        // the new target over 250ms.
        mScroller.startScroll(0, getScrollY(), 0, y - getScrollY(), 250);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // computeScroll runs as part of drawing; each frame applies the Scroller's Y and asks for
        // another frame until the animation ends.
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }
}
