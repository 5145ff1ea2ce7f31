/*
 * Fills the five view fields of a LotteryInfoProvider ViewHolder from an item_lottery_info row,
 * and empties them again. Each lookup by resource id uses Utils.findRequiredViewAsType, which
 * fails at once if the id is absent or its view has another type. unbind nulls every field and
 * then the target.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;

public class LotteryInfoProvider$ViewHolder_ViewBinding<T extends LotteryInfoProvider.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Runs once per holder on the main thread.
   */
  @UiThread
  public LotteryInfoProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvLotteryContent = Utils.findRequiredViewAsType(source, R.id.tvLotteryContent, "field 'tvLotteryContent'", TextView.class);
    target.tvLotteryTime = Utils.findRequiredViewAsType(source, R.id.tvLotteryTime, "field 'tvLotteryTime'", TextView.class);
    target.ivStamp = Utils.findRequiredViewAsType(source, R.id.ivStamp, "field 'ivStamp'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind leaves target null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAvatar = null;
    target.tvName = null;
    target.tvLotteryContent = null;
    target.tvLotteryTime = null;
    target.ivStamp = null;

    this.target = null;
  }
}
