/*
 * Wires AddressManagerActivity's views from a root view. It looks up the title, back row, list and
 * manage text by id and stores them in the activity's fields. It attaches debounced click
 * listeners to back, manage and add, and each listener forwards to onViewClicked. The three
 * clickable views are kept in fields so unbind can remove their listeners, and unbind clears every
 * field it set.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;

public class AddressManagerActivity_ViewBinding<T extends AddressManagerActivity> implements Unbinder {
  protected T target;

  private View view2131296335;

  private View view2131296351;

  private View view2131296834;

  @UiThread
  public AddressManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each clickable view. findRequiredView throws if the id is missing
    // from the layout, naming the field or method in the message.
    View view;
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backline, "field 'backline' and method 'onViewClicked'");
    target.backline = Utils.castView(view, R.id.backline, "field 'backline'", LinearLayout.class);
    view2131296335 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap triggers
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvReceiverAddress = Utils.findRequiredViewAsType(source, R.id.rvReceiverAddress, "field 'rvReceiverAddress'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.question, "field 'tvManager' and method 'onViewClicked'");
    target.tvManager = Utils.castView(view, R.id.question, "field 'tvManager'", TextView.class);
    view2131296834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The add button has no field in the activity; its view is kept here only so unbind can detach
    // the listener.
    view = Utils.findRequiredView(source, R.id.btnAddAddress, "method 'onViewClicked'");
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textHeadTitle = null;
    target.backline = null;
    target.rvReceiverAddress = null;
    target.tvManager = null;

    // Listeners are removed so these views no longer hold a path back to the activity through the
    // anonymous listeners.
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131296834.setOnClickListener(null);
    view2131296834 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;

    this.target = null;
  }
}
