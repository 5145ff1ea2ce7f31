/*
 * Binds each view field of HbdetailsActivity to its view in the layout by resource id. It also
 * wires six clickable views to the activity's onViewClicked through debouncing listeners. The
 * constructor fills the fields and attaches the listeners. unbind sets every field to null,
 * removes the listeners and clears the target, so it can succeed only once. The activity's
 * ButterKnife.bind call builds this after setContentView, so the ids can be found.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.redpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.views.ui.pulltorefresh.PullToRefreshScrollView;

public class HbdetailsActivity_ViewBinding<T extends HbdetailsActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind sets it to null; that null is how a second unbind is
     * detected.
     */
    protected T target;
    /**
     * These six fields keep the clickable views so that unbind can remove their listeners after
     * the activity's fields have been cleared.
     */
    private View view2131296335;
    private View view2131297265;
    private View view2131296530;
    private View view2131296938;
    private View view2131296860;
    private View view2131296970;

    @UiThread
    public HbdetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", ImageView.class);
        // Reused for each clickable view. It is first fetched as a plain View to attach the
        // listener, then cast and stored in the activity field.
        View view;
        view = Utils.findRequiredView(source, R.id.backline, "field 'backline' and method 'onViewClicked'");
        target.backline = Utils.castView(view, R.id.backline, "field 'backline'", LinearLayout.class);
        view2131296335 = view;
        // The debouncing listener drops a click that comes too soon after another. It hands the
        // rest to onViewClicked, which tells the six views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
        target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
        target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
        target.myhead = Utils.findRequiredViewAsType(source, R.id.myhead1, "field 'myhead'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.descr = Utils.findRequiredViewAsType(source, R.id.descr, "field 'descr'", TextView.class);
        view = Utils.findRequiredView(source, R.id.xinrenhb, "field 'tixian' and method 'onViewClicked'");
        target.tixian = Utils.castView(view, R.id.xinrenhb, "field 'tixian'", LinearLayout.class);
        view2131297265 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.hongbao, "field 'hongbao' and method 'onViewClicked'");
        target.hongbao = Utils.castView(view, R.id.hongbao, "field 'hongbao'", LinearLayout.class);
        view2131296530 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
        target.share = Utils.castView(view, R.id.share, "field 'share'", LinearLayout.class);
        view2131296938 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
        target.recyView = Utils.findRequiredViewAsType(source, R.id.recyView, "field 'recyView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.record, "field 'record' and method 'onViewClicked'");
        target.record = Utils.castView(view, R.id.record, "field 'record'", TextView.class);
        view2131296860 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.start_hb, "field 'startHb' and method 'onViewClicked'");
        target.startHb = Utils.castView(view, R.id.start_hb, "field 'startHb'", TextView.class);
        view2131296970 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.received = Utils.findRequiredViewAsType(source, R.id.received, "field 'received'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", PullToRefreshScrollView.class);
        target.jilu = Utils.findRequiredViewAsType(source, R.id.jilu, "field 'jilu'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is checked and used, so the field is only nulled at the very end.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields drops the activity's references to the views. Code that touches them
        // after unbind will meet null.
        target.headIcon = null;
        target.backline = null;
        target.textHeadTitle = null;
        target.question = null;
        target.layoutHeader = null;
        target.myhead = null;
        target.name = null;
        target.descr = null;
        target.tixian = null;
        target.hongbao = null;
        target.share = null;
        target.line1 = null;
        target.recyView = null;
        target.record = null;
        target.startHb = null;
        target.received = null;
        target.time = null;
        target.scrollView = null;
        target.jilu = null;
        target.progressBar = null;

        // Removing each listener breaks the link from a view back to the activity through the
        // anonymous listener. The field is then nulled.
        view2131296335.setOnClickListener(null);
        view2131296335 = null;
        view2131297265.setOnClickListener(null);
        view2131297265 = null;
        view2131296530.setOnClickListener(null);
        view2131296530 = null;
        view2131296938.setOnClickListener(null);
        view2131296938 = null;
        view2131296860.setOnClickListener(null);
        view2131296860 = null;
        view2131296970.setOnClickListener(null);
        view2131296970 = null;

        // Setting target to null last makes a later unbind throw IllegalStateException.
        this.target = null;
    }
}
