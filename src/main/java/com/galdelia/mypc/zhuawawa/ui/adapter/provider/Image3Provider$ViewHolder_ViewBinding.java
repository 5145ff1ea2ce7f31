/*
 * Fills the nine view fields of an Image3Provider ViewHolder from a row view, and empties them
 * again. The constructor finds each field by its resource id with ButterKnife's
 * Utils.findRequiredViewAsType. That call fails at once if an id is absent or its view has another
 * type, so news_item_image3 and the holder's fields must stay in step. unbind nulls every field
 * and then the held target, and a second call is refused.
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

public class Image3Provider$ViewHolder_ViewBinding<T extends Image3Provider.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Runs on the main thread once per holder, not on each bind, so later binds reuse these
   * references.
   */
  @UiThread
  public Image3Provider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.ivImageOne = Utils.findRequiredViewAsType(source, R.id.ivImageOne, "field 'ivImageOne'", ImageView.class);
    target.ivImageTwo = Utils.findRequiredViewAsType(source, R.id.ivImageTwo, "field 'ivImageTwo'", ImageView.class);
    target.ivImageThree = Utils.findRequiredViewAsType(source, R.id.ivImageThree, "field 'ivImageThree'", ImageView.class);
    target.rlPs = Utils.findRequiredViewAsType(source, R.id.rlPs, "field 'rlPs'", RelativeLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tvAuthorName, "field 'tvAuthorName'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so calling unbind twice throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvRemark = null;
    target.ivImageOne = null;
    target.ivImageTwo = null;
    target.ivImageThree = null;
    target.rlPs = null;
    target.ivAvatar = null;
    target.tvAuthorName = null;
    target.tv_type = null;

    // Dropping the target marks the bindings as cleared, which the null check above relies on.
    this.target = null;
  }
}
