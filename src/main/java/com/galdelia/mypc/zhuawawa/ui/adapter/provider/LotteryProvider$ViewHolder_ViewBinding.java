/*
 * Fills the six view fields of a LotteryProvider ViewHolder from an item_lottery row, and empties
 * them again. One of the six is a ConstraintLayout, and the rest are text and image views. Each
 * lookup uses Utils.findRequiredViewAsType with the field's resource id and fails at once if the
 * view is missing or of another type. unbind nulls all fields and then the target, after which
 * another call throws.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;

public class LotteryProvider$ViewHolder_ViewBinding<T extends LotteryProvider.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Runs once per holder on the main thread, not on each bind.
   */
  @UiThread
  public LotteryProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvLotteryLevel = Utils.findRequiredViewAsType(source, R.id.tvLotteryLevel, "field 'tvLotteryLevel'", TextView.class);
    target.tvProbability = Utils.findRequiredViewAsType(source, R.id.tvProbability, "field 'tvProbability'", TextView.class);
    target.tvLotteryPrize = Utils.findRequiredViewAsType(source, R.id.tvLotteryPrize, "field 'tvLotteryPrize'", TextView.class);
    target.ivLotteryOperate = Utils.findRequiredViewAsType(source, R.id.ivLotteryOperate, "field 'ivLotteryOperate'", ImageView.class);
    target.clGetLottery = Utils.findRequiredViewAsType(source, R.id.clGetLottery, "field 'clGetLottery'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvLotteryLevel = null;
    target.tvProbability = null;
    target.tvLotteryPrize = null;
    target.ivLotteryOperate = null;
    target.clGetLottery = null;

    this.target = null;
  }
}
