/*
 * Finds a help-ranking row's rank, avatar, nick name and count views and stores them on the
 * holder. unbind nulls all four and the target.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WabaoInfoAdapter2$ViewHolder_ViewBinding<T extends WabaoInfoAdapter2.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WabaoInfoAdapter2$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rank'", TextView.class);
    // The avatar must be a CircleImageView with this id, or the lookup throws naming 'avatar'.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null check on target allows unbind only once. Later calls throw instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rank = null;
    target.avatar = null;
    target.nickName = null;
    target.count = null;

    this.target = null;
  }
}
