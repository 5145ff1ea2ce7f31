/*
 * Binds the nine views of one receive row to the ViewHolder's fields by resource id, and clears
 * those fields again on unbind.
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

public class ReceiveAdapter$ViewHolder_ViewBinding<T extends ReceiveAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ReceiveAdapter$ViewHolder_ViewBinding(T target, View source) {
    // The holder is kept so that unbind can clear the same fields it filled.
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another
    // class, and the quoted field name appears in that error.
    target.fromAvatar = Utils.findRequiredViewAsType(source, R.id.from_avatar, "field 'fromAvatar'", ImageView.class);
    target.fromNickName = Utils.findRequiredViewAsType(source, R.id.from_nick_name, "field 'fromNickName'", TextView.class);
    target.amounts = Utils.findRequiredViewAsType(source, R.id.amounts, "field 'amounts'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.createdAt = Utils.findRequiredViewAsType(source, R.id.created_at, "field 'createdAt'", TextView.class);
    target.lucky = Utils.findRequiredViewAsType(source, R.id.lucky, "field 'lucky'", TextView.class);
    target.luckyIcon = Utils.findRequiredViewAsType(source, R.id.lucky_icon, "field 'luckyIcon'", ImageView.class);
    target.fastIcon = Utils.findRequiredViewAsType(source, R.id.fast_icon, "field 'fastIcon'", ImageView.class);
    target.fast = Utils.findRequiredViewAsType(source, R.id.fast, "field 'fast'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the holder's references to its views once it is unbound.
    target.fromAvatar = null;
    target.fromNickName = null;
    target.amounts = null;
    target.count = null;
    target.createdAt = null;
    target.lucky = null;
    target.luckyIcon = null;
    target.fastIcon = null;
    target.fast = null;

    this.target = null;
  }
}
