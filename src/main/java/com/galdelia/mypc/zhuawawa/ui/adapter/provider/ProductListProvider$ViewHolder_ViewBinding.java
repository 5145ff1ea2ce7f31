/*
 * Wires a ProductListProvider.ViewHolder to the views of its inflated row and later releases them.
 * The constructor looks up each of the seven views by id in the row and stores it in the holder's
 * field. unbind clears those fields and the stored holder, so it can run only once per binding.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.views.ui.NumberProgressBar;

public class ProductListProvider$ViewHolder_ViewBinding<T extends ProductListProvider.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws an exception naming the field if the id is absent from the source view or
   * the view is not of the requested class, so the row layout must contain all seven ids.
   */
  @UiThread
  public ProductListProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivProductImg = Utils.findRequiredViewAsType(source, R.id.ivProductImg, "field 'ivProductImg'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.nbDigProgress = Utils.findRequiredViewAsType(source, R.id.nbDigProgress, "field 'nbDigProgress'", NumberProgressBar.class);
    target.tvDigCoin = Utils.findRequiredViewAsType(source, R.id.tvDigCoin, "field 'tvDigCoin'", TextView.class);
    target.tvParticipate = Utils.findRequiredViewAsType(source, R.id.tvParticipate, "field 'tvParticipate'", TextView.class);
    target.btnOperate = Utils.findRequiredViewAsType(source, R.id.btnOperate, "field 'btnOperate'", Button.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
  }

  /**
   * Nulling the fields drops the holder's references to the row's views. Clearing target last is
   * what makes a second call fail the null check and throw, instead of silently doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivProductImg = null;
    target.tvProductName = null;
    target.nbDigProgress = null;
    target.tvDigCoin = null;
    target.tvParticipate = null;
    target.btnOperate = null;
    target.tvProgress = null;

    this.target = null;
  }
}
