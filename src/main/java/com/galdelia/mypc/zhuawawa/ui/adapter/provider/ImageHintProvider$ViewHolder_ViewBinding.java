/*
 * Looks up ivImg and tvHint in an ImageHintProvider row and stores them in the holder's fields.
 * unbind nulls them again and can succeed only once.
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

public class ImageHintProvider$ViewHolder_ViewBinding<T extends ImageHintProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ImageHintProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is of another class. A
    // layout without these views therefore fails when the holder is built, not when a row is
    // bound.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImg = null;
    target.tvHint = null;

    this.target = null;
  }
}
