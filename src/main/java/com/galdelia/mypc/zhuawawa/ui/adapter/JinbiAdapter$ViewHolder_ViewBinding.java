/*
 * Finds each view field of a JinbiAdapter.ViewHolder in an inflated row by resource id and assigns
 * it, then nulls them in unbind. The source view must hold every listed id with the listed widget
 * type. unbind may run only once, because it clears target and a second call throws.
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

public class JinbiAdapter$ViewHolder_ViewBinding<T extends JinbiAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder being filled. A null here means unbind already ran.
   */
  protected T target;

  @UiThread
  public JinbiAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.gold = Utils.findRequiredViewAsType(source, R.id.gold, "field 'gold'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.createdAt = Utils.findRequiredViewAsType(source, R.id.created_at, "field 'createdAt'", TextView.class);
    // icon is the only ImageView; the other fields must be TextViews in the row layout.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Refuses a second unbind after the fields are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.gold = null;
    target.content = null;
    target.createdAt = null;
    target.icon = null;

    this.target = null;
  }
}
