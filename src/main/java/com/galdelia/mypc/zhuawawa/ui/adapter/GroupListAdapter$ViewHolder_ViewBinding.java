/*
 * Finds the name and coin text views of one group row and stores them on the holder; unbind clears
 * them again.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;

public class GroupListAdapter$ViewHolder_ViewBinding<T extends GroupListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GroupListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, if the row view lacks this id.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tvCoin, "field 'tvCoin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target becomes null after the first unbind, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvCoin = null;

    this.target = null;
  }
}
