/*
 * Looks up the five views of a CommonProvider news row by id and stores them, cast to their field
 * types, in the ViewHolder. unbind nulls the same five fields and then the target. A missing id or
 * a view of the wrong type fails in the constructor, and unbinding twice throws because the target
 * is already null.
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

public class CommonProvider$ViewHolder_ViewBinding<T extends CommonProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommonProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivImageOne = Utils.findRequiredViewAsType(source, R.id.ivImageOne, "field 'ivImageOne'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tvAuthorName, "field 'tvAuthorName'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivImageOne = null;
    target.ivAvatar = null;
    target.tvAuthorName = null;
    target.tv_type = null;

    // Nulling target after the fields is what lets a repeated unbind hit the check above.
    this.target = null;
  }
}
