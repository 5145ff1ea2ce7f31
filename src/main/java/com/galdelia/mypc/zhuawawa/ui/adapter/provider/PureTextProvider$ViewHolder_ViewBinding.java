/*
 * Wires a PureTextProvider.ViewHolder to four views of its row and releases them again. The
 * constructor resolves rlPs, ivAvatar, tvAuthorName and tv_type by id with a type check and stores
 * the holder. unbind clears those four fields and the holder, so a second unbind throws. The
 * holder's tvTitle and tvRemark are not set or cleared here.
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

public class PureTextProvider$ViewHolder_ViewBinding<T extends PureTextProvider.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws, naming the field, if the id is missing from the row or belongs to a view
   * of a different class.
   */
  @UiThread
  public PureTextProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rlPs = Utils.findRequiredViewAsType(source, R.id.rlPs, "field 'rlPs'", RelativeLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tvAuthorName, "field 'tvAuthorName'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlPs = null;
    target.ivAvatar = null;
    target.tvAuthorName = null;
    target.tv_type = null;

    this.target = null;
  }
}
