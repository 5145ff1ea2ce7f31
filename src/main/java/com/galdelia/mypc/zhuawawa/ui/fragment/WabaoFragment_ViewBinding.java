/*
 * Connects WabaoFragment's fields to views in the inflated layout and routes clicks on up and
 * mywabao to onViewClicked. The constructor looks up each view by id as required, so a missing id
 * fails right there rather than leaving a null field. unbind must be called at most once: it nulls
 * every field and click listener, then clears target so that a second call throws.
 */
package com.galdelia.mypc.zhuawawa.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.view.VerticalScrollTextView;
import com.galdelia.mypc.zhuawawa.views.ui.pulltorefresh.PullToRefreshRecyclerView;

public class WabaoFragment_ViewBinding<T extends WabaoFragment> implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind relies on it to detect a repeat call.
   */
  protected T target;

  private View upClickView;

  private View mywabaoClickView;

  @UiThread
  public WabaoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", PullToRefreshRecyclerView.class);
    View view;
    // One lookup serves both the field and the click listener, so the same view is cast and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.up, "field 'up' and method 'onViewClicked'");
    target.up = Utils.castView(view, R.id.up, "field 'up'", ImageView.class);
    upClickView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding them to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.relate = Utils.findRequiredViewAsType(source, R.id.relate, "field 'relate'", RelativeLayout.class);
    target.vTextView = Utils.findRequiredViewAsType(source, R.id.v_text_view, "field 'vTextView'", VerticalScrollTextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", RelativeLayout.class);
    // mywabao only gets a listener and no field, so only its view is kept for clearing.
    view = Utils.findRequiredView(source, R.id.mywabao, "method 'onViewClicked'");
    mywabaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.up = null;
    target.relate = null;
    target.vTextView = null;
    target.line1 = null;

    // Removing listeners lets the views stop referencing the fragment after unbind.
    upClickView.setOnClickListener(null);
    upClickView = null;
    mywabaoClickView.setOnClickListener(null);
    mywabaoClickView = null;

    this.target = null;
  }
}
