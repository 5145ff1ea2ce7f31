/*
 * Wires a VideoProvider.ViewHolder to the five views of its row and releases them. The constructor
 * resolves each view by id and stores the holder. unbind clears the fields and then the holder, so
 * a second call throws.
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

public class VideoProvider$ViewHolder_ViewBinding<T extends VideoProvider.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Four views are checked against their expected class. viewFill only has to exist, since its
   * field is a plain View.
   */
  @UiThread
  public VideoProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tvAuthorName, "field 'tvAuthorName'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.ivRightImg1 = Utils.findRequiredViewAsType(source, R.id.ivRightImg1, "field 'ivRightImg1'", ImageView.class);
    target.viewFill = Utils.findRequiredView(source, R.id.viewFill, "field 'viewFill'");
  }

  /**
   * Clearing the target last is what lets the null check detect a repeated unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvAuthorName = null;
    target.tv_type = null;
    target.ivRightImg1 = null;
    target.viewFill = null;

    this.target = null;
  }
}
