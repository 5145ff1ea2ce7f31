/*
 * Finds each view field of a KuangAdapter2.ViewHolder in an inflated row by resource id and
 * assigns it, then nulls them in unbind. The source view must contain every id with the listed
 * widget type. unbind works once; calling it again throws because target is null.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;

public class KuangAdapter2$ViewHolder_ViewBinding<T extends KuangAdapter2.ViewHolder> implements Unbinder {
  /**
   * Holder being filled. It becomes null after unbind.
   */
  protected T target;

  @UiThread
  public KuangAdapter2$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.taskName = Utils.findRequiredViewAsType(source, R.id.task_name, "field 'taskName'", TextView.class);
    target.gold = Utils.findRequiredViewAsType(source, R.id.gold, "field 'gold'", TextView.class);
    // icon must be an ImageView; the other three must be TextViews.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Prevents a second release of the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.count = null;
    target.taskName = null;
    target.gold = null;
    target.icon = null;

    this.target = null;
  }
}
