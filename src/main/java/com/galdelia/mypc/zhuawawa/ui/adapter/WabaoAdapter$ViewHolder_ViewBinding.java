/*
 * Finds ten required views by id in a row's view and assigns them to the matching fields of a
 * WabaoAdapter.ViewHolder. unbind later sets those fields and the stored target back to null. The
 * constructor runs once per holder, and unbind may run only once after it.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;

public class WabaoAdapter$ViewHolder_ViewBinding<T extends WabaoAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WabaoAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted field name
    // appears in that error message.
    target.soldTotalNumber = Utils.findRequiredViewAsType(source, R.id.sold_total_number, "field 'soldTotalNumber'", ProgressBar.class);
    target.perNumberFee = Utils.findRequiredViewAsType(source, R.id.per_number_fee, "field 'perNumberFee'", TextView.class);
    target.wabao = Utils.findRequiredViewAsType(source, R.id.wabao, "field 'wabao'", TextView.class);
    target.pics = Utils.findRequiredViewAsType(source, R.id.pics, "field 'pics'", ImageView.class);
    target.islucky = Utils.findRequiredViewAsType(source, R.id.islucky, "field 'islucky'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.times = Utils.findRequiredViewAsType(source, R.id.times, "field 'times'", TextView.class);
    target.soldTotalText = Utils.findRequiredViewAsType(source, R.id.sold_total_text, "field 'soldTotalText'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.soldTotalNumber = null;
    target.perNumberFee = null;
    target.wabao = null;
    target.pics = null;
    target.islucky = null;
    target.name = null;
    target.times = null;
    target.soldTotalText = null;
    target.text1 = null;
    target.text2 = null;

    // Clearing target last is what makes a repeated unbind hit the check above.
    this.target = null;
  }
}
