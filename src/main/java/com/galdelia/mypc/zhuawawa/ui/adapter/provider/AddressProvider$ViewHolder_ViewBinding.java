/*
 * Wires the seven views of an AddressProvider row into the fields of its ViewHolder, then clears
 * them again on unbind. The constructor looks up each view by id under the given source view and
 * casts it to the field's type. unbind nulls those same fields and drops the target, so calling it
 * a second time fails fast instead of doing nothing.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;

public class AddressProvider$ViewHolder_ViewBinding<T extends AddressProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AddressProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: Utils.findRequiredViewAsType throws if the id is not found under
    // source or the view has another type. The quoted field name is there so that error says which
    // field failed.
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tvReceiverName, "field 'tvReceiverName'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tvPhoneNum, "field 'tvPhoneNum'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.cbSetDefaultAddress = Utils.findRequiredViewAsType(source, R.id.cbSetDefaultAddress, "field 'cbSetDefaultAddress'", CheckBox.class);
    target.tvEditAddress = Utils.findRequiredViewAsType(source, R.id.tvEditAddress, "field 'tvEditAddress'", TextView.class);
    target.tvDeleteAddress = Utils.findRequiredViewAsType(source, R.id.tvDeleteAddress, "field 'tvDeleteAddress'", TextView.class);
    target.mGroup = Utils.findRequiredViewAsType(source, R.id.group, "field 'mGroup'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target can only mean unbind already ran, so a second call is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvReceiverName = null;
    target.tvPhoneNum = null;
    target.tvAddress = null;
    target.cbSetDefaultAddress = null;
    target.tvEditAddress = null;
    target.tvDeleteAddress = null;
    target.mGroup = null;

    // Clearing the target last is what makes the check above catch a repeated unbind. It also
    // means this object no longer keeps the holder reachable.
    this.target = null;
  }
}
