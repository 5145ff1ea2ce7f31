/*
 * Finds ChannelActivity's RecyclerView under a given root view and sends clicks on the collapse
 * icon to its onClick. unbind clears the field and the listener, and it throws if it is called a
 * second time.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;

public class ChannelActivity_ViewBinding<T extends ChannelActivity> implements Unbinder {
  protected T target;

  private View view2131296544;

  @UiThread
  public ChannelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // This view is bound only for its click and has no field on the target, so the field below is
    // the only reference unbind can use to detach the listener.
    view = Utils.findRequiredView(source, R.id.icon_collapse, "method 'onClick'");
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through as onClick's argument.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mRecyclerView = null;

    view2131296544.setOnClickListener(null);
    view2131296544 = null;

    this.target = null;
  }
}
