/*
 * Connects ReceiveActivity's view fields to the views found under a given root and routes clicks
 * on the back and question views to its onViewClicked. The constructor looks up each view by ID,
 * and Utils fails with a message naming the field when a view is absent or of the wrong type. It
 * keeps the two clickable views so their listeners can be detached later. unbind clears every
 * field and both listeners, and it may run only once per binding.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.redpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.views.ui.pulltorefresh.PullToRefreshScrollView;

public class ReceiveActivity_ViewBinding<T extends ReceiveActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on the back view.
   */
  private View view2131296335;

  /**
   * Kept only so unbind can remove the click listener set on the question view.
   */
  private View view2131296835;

  @UiThread
  public ReceiveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyView = Utils.findRequiredViewAsType(source, R.id.recyView, "field 'recyView'", RecyclerView.class);
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", ImageView.class);
    // Looked up untyped first, so the same view can be cast into the field and also given a
    // listener.
    view = Utils.findRequiredView(source, R.id.backline, "field 'backline' and method 'onViewClicked'");
    target.backline = Utils.castView(view, R.id.backline, "field 'backline'", LinearLayout.class);
    view2131296335 = view;
    // Debounced listener: repeat clicks that arrive before the debouncer re-enables itself are
    // dropped, so a burst reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
    target.myhead = Utils.findRequiredViewAsType(source, R.id.myhead, "field 'myhead'", ImageView.class);
    target.userid = Utils.findRequiredViewAsType(source, R.id.userid, "field 'userid'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.question_1, "field 'question1' and method 'onViewClicked'");
    target.question1 = Utils.castView(view, R.id.question_1, "field 'question1'", TextView.class);
    view2131296835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", PullToRefreshScrollView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmount'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.nojilu = Utils.findRequiredViewAsType(source, R.id.nojilu, "field 'nojilu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyView = null;
    target.headIcon = null;
    target.backline = null;
    target.textHeadTitle = null;
    target.question = null;
    target.layoutHeader = null;
    target.myhead = null;
    target.userid = null;
    target.line1 = null;
    target.question1 = null;
    target.name = null;
    target.scrollView = null;
    target.totalAmount = null;
    target.count = null;
    target.nojilu = null;

    // Removing the listeners stops the views from calling back into the activity through this
    // binding.
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131296835.setOnClickListener(null);
    view2131296835 = null;

    this.target = null;
  }
}
