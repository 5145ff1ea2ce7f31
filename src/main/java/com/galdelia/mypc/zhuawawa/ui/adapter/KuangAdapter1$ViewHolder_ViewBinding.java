/*
 * Finds each view field of a KuangAdapter1.ViewHolder by resource id in an inflated row and
 * assigns it, then nulls them in unbind. The source view must contain every listed id with the
 * listed widget type. unbind may be called once; a second call throws because target is already
 * null.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;

public class KuangAdapter1$ViewHolder_ViewBinding<T extends KuangAdapter1.ViewHolder> implements Unbinder {
  /**
   * Holder being filled. A null here marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public KuangAdapter1$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    // line must be a LinearLayout, because the adapter resizes it and swaps its background.
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
    target.yuan = Utils.findRequiredViewAsType(source, R.id.yuan, "field 'yuan'", TextView.class);
    target.wayouText = Utils.findRequiredViewAsType(source, R.id.wayou_text, "field 'wayouText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against releasing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.amount = null;
    target.count = null;
    target.line = null;
    target.yuan = null;
    target.wayouText = null;

    this.target = null;
  }
}
