/*
 * Connects the single VerticalBannerView of a DigNotesProvider row to its ViewHolder field on
 * construction, and clears it on unbind. The lookup uses the vbDigTreasureNote id and fails at
 * once if the view is missing or of another type. unbind throws if it is called after the target
 * was already cleared.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.views.ui.verticalbanner.VerticalBannerView;

public class DigNotesProvider$ViewHolder_ViewBinding<T extends DigNotesProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DigNotesProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.vbDigTreasureNote = Utils.findRequiredViewAsType(source, R.id.vbDigTreasureNote, "field 'vbDigTreasureNote'", VerticalBannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vbDigTreasureNote = null;

    this.target = null;
  }
}
