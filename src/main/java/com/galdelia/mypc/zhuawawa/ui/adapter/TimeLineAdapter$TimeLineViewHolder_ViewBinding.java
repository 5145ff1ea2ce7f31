/*
 * Binds the coin text, sign status text and TimelineView of a TimeLineAdapter row to the child
 * views of its row layout, and unbinds them. The constructor finds each view by id and checks its
 * type. unbind sets all three fields to null, then drops the holder, so a second unbind throws.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.views.ui.timelineview.TimelineView;

public class TimeLineAdapter$TimeLineViewHolder_ViewBinding<T extends TimeLineAdapter.TimeLineViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public TimeLineAdapter$TimeLineViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvCoinCount = Utils.findRequiredViewAsType(source, R.id.tvCoinCount, "field 'tvCoinCount'", TextView.class);
        target.tvSignStatus = Utils.findRequiredViewAsType(source, R.id.tvSignStatus, "field 'tvSignStatus'", TextView.class);
        target.mTimelineView = Utils.findRequiredViewAsType(source, R.id.time_marker, "field 'mTimelineView'", TimelineView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The null check makes a repeated unbind throw instead of passing quietly.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvCoinCount = null;
        target.tvSignStatus = null;
        target.mTimelineView = null;

        this.target = null;
    }
}
