/*
 * Fills the seven view fields of an ImageProvider ViewHolder from a row view, and empties them
 * again. The constructor finds each field by resource id with ButterKnife's
 * Utils.findRequiredViewAsType. That call fails at once if an id is missing or its view has
 * another type, so news_item_image and the holder's fields must match. unbind nulls each field and
 * then the target.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;

public class ImageProvider$ViewHolder_ViewBinding<T extends ImageProvider.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Runs once per holder on the main thread, not on each bind.
   */
  @UiThread
  public ImageProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.rlPs = Utils.findRequiredViewAsType(source, R.id.rlPs, "field 'rlPs'", RelativeLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tvAuthorName, "field 'tvAuthorName'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind leaves target null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvRemark = null;
    target.ivImg = null;
    target.rlPs = null;
    target.ivAvatar = null;
    target.tvAuthorName = null;
    target.tv_type = null;

    // Clearing the target is what marks the bindings as released for the check above.
    this.target = null;
  }
}
