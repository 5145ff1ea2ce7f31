/*
 * ButterKnife Unbinder that fills a SignInAdapter.ViewHolder's three view fields from the item
 * view and later clears them; unbind may run only once, and a second call throws
 * IllegalStateException.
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

public class SignInAdapter$ViewHolder_ViewBinding<T extends SignInAdapter.ViewHolder> implements

  Unbinder {
  protected T target;

  @UiThread
  public SignInAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, with the quoted field
    // name in the message.
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.check1 = Utils.findRequiredViewAsType(source, R.id.check1, "field 'check1'", TextView.class);
    target.checkText1 = Utils.findRequiredViewAsType(source, R.id.check_text1, "field 'checkText1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.line1 = null;
    target.check1 = null;
    target.checkText1 = null;

    // Clearing the target is what makes a second unbind fail the null check.
    this.target = null;
  }
}
