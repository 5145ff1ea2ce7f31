/*
 * Finds the single number text view of a dig-number cell, stores it on the holder, and nulls it
 * again in unbind.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;

public class WabaoInfoAdapter1$ViewHolder_ViewBinding<T extends WabaoInfoAdapter1.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WabaoInfoAdapter1$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the cell view has no TextView with this id.
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.number = null;

    this.target = null;
  }
}
