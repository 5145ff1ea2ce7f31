/*
 * Looks up the four text views of a withdrawal-record row in a source view by resource id and
 * stores them in the holder's fields, then clears them on unbind. The constructor must run first,
 * and unbind may run only once: it nulls target, so a second call throws.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;

public class TixianrecordAdapter$ViewHolder_ViewBinding<T extends TixianrecordAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TixianrecordAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing or the view is not a TextView, and the
    // quoted field name goes into that error.
    target.withdrawMoney = Utils.findRequiredViewAsType(source, R.id.withdraw_money, "field 'withdrawMoney'", TextView.class);
    target.withdrawType = Utils.findRequiredViewAsType(source, R.id.withdraw_type, "field 'withdrawType'", TextView.class);
    target.applyTime = Utils.findRequiredViewAsType(source, R.id.apply_time, "field 'applyTime'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the holder stop referencing views that the RecyclerView may discard.
    target.withdrawMoney = null;
    target.withdrawType = null;
    target.applyTime = null;
    target.state = null;

    this.target = null;
  }
}
