/*
 * Queues barrages on the main thread and starts at most one new one every INTERVAL. addBarrage
 * posts to the main handler, and the first item in an idle queue starts the showNext loop, which
 * reposts itself until the queue is empty. showing marks a running loop, so further adds only join
 * the queue and do not start a second loop. Each shown barrage has its own TextView and animator,
 * so several can move at once, and the animator's end callback removes its view.
 */
package com.galdelia.mypc.zhuawawa.base.view.easybarrage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Bullet screen: each barrage becomes a single-line TextView that enters at the right edge on a
 * random row and moves left until it has left the view, then it is removed.
 */
public class BarrageView extends FrameLayout {

    /**
     * Milliseconds from entering at the right edge until fully gone on the left; longer text
     * covers more distance in the same time, so it moves faster.
     */
    private static final long DURATION = 8000;
    private static final long INTERVAL = 1000;

    private final Random random = new Random();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Read and changed only in runnables on the main handler, so every access happens on one
     * thread.
     */
    private final List<Barrage> pending = new ArrayList<>();
    private boolean showing;

    private final Runnable showNext = new Runnable() {
        @Override
        public void run() {
            if (pending.isEmpty()) {
                showing = false;
                return;
            }
            // Waits for the first layout, since rows and the start point need the size.
            if (getWidth() > 0) {
                // Before the first layout the item stays queued, and the loop tries again after
                // INTERVAL.
                showBarrage(pending.remove(0));
            }
            handler.postDelayed(this, INTERVAL);
        }
    };

    public BarrageView(Context context) {
        this(context, null);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarrageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Queues every barrage of the list; they enter one after another.
     */
    public void setBarrages(List<Barrage> barrages) {
        if (barrages == null) return;
        for (Barrage barrage : barrages) {
            addBarrage(barrage);
        }
    }

    /**
     * May be called from any thread; the barrage is queued on the main thread.
     */
    public void addBarrage(final Barrage barrage) {
        if (barrage == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                pending.add(barrage);
                if (!showing) {
                    showing = true;
                    // The first barrage shows at once; the rest follow INTERVAL apart.
                    showNext.run();
                }
            }
        });
    }

    private void showBarrage(Barrage barrage) {
        final TextView textView = new TextView(getContext());
        textView.setSingleLine(true);
        textView.setText(barrage.getContent());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(barrage.getColor() != 0
                ? ContextCompat.getColor(getContext(), barrage.getColor()) : Color.WHITE);
        // Measured without limits, so the full single-line width and the height are known before
        // the view is added.
        textView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int textHeight = textView.getMeasuredHeight();
        // Number of text-height rows that fit: a 300 px view with 42 px text gives 7 rows, and
        // topMargin becomes one of 0, 42, ... 252; the max(1, ...) guards keep at least one row
        // and avoid dividing by zero.
        int rows = Math.max(1, getHeight() / Math.max(1, textHeight));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = random.nextInt(rows) * textHeight;
        addView(textView, lp);
        // Starts just past the right edge and ends when the text's right edge passes the left
        // edge.
        ObjectAnimator animator = ObjectAnimator.ofFloat(textView, View.TRANSLATION_X,
                getWidth(), -textView.getMeasuredWidth());
        animator.setDuration(DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(textView);
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop and clears showing, so a later addBarrage starts it again; barrages still
        // in pending are shown then.
        handler.removeCallbacks(showNext);
        showing = false;
        super.onDetachedFromWindow();
    }
}
