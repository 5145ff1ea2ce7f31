/*
 * Wires clicks on the backline view to WabaoActivity.onViewClicked and removes that wiring in
 * unbind; no view is written into a field of the activity.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.digtreasure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;

/**
 * Binding for WabaoActivity: only backline gets a click listener, stored so unbind can remove it.
 */
public class WabaoActivity_ViewBinding<T extends WabaoActivity> implements Unbinder {
  protected T target;

  private View view2131296335;

  @UiThread
  public WabaoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View because the activity keeps no field for it; a missing backline
    // throws here with the quoted method name.
    view = Utils.findRequiredView(source, R.id.backline, "method 'onViewClicked'");
    view2131296335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws here instead of touching the already cleared view.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131296335.setOnClickListener(null);
    view2131296335 = null;

    this.target = null;
  }
}
