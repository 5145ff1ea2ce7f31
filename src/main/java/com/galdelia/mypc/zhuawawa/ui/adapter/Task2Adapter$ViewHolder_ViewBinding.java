/*
 * ButterKnife Unbinder for Task2Adapter.ViewHolder. Its constructor finds the four task-row text
 * views by id and assigns them to the holder, while unbind nulls them and the target, so only one
 * unbind call succeeds.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;

public class Task2Adapter$ViewHolder_ViewBinding<T extends Task2Adapter.ViewHolder> implements

  Unbinder {
  protected T target;

  @UiThread
  public Task2Adapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing view, or a view that is not a TextView, makes the lookup throw with the quoted
    // field name in the message.
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tvTaskTitle, "field 'tvTaskTitle'", TextView.class);
    target.tvTaskCoin = Utils.findRequiredViewAsType(source, R.id.tvTaskCoin, "field 'tvTaskCoin'", TextView.class);
    target.tvClickEnter = Utils.findRequiredViewAsType(source, R.id.tvClickEnter, "field 'tvClickEnter'", TextView.class);
    target.tvTaskDesc = Utils.findRequiredViewAsType(source, R.id.tvTaskDesc, "field 'tvTaskDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTaskTitle = null;
    target.tvTaskCoin = null;
    target.tvClickEnter = null;
    target.tvTaskDesc = null;

    this.target = null;
  }
}
