/*
 * Declares the view binding for CommentsAdapter.ViewHolder. The constructor finds twelve views of
 * the item_comments row by id, each checked for its type, and stores them in the holder. unbind
 * nulls those same fields and drops the target, after which a further unbind call throws.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentsAdapter$ViewHolder_ViewBinding<T extends CommentsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommentsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.isLike = Utils.findRequiredViewAsType(source, R.id.is_like, "field 'isLike'", ImageView.class);
    target.lineLike = Utils.findRequiredViewAsType(source, R.id.line_like, "field 'lineLike'", LinearLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.createdAt = Utils.findRequiredViewAsType(source, R.id.created_at, "field 'createdAt'", TextView.class);
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.like_count, "field 'likeCount'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.recyView = Utils.findRequiredViewAsType(source, R.id.recyView, "field 'recyView'", RecyclerView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", LinearLayout.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.ivComment, "field 'ivComment'", ImageView.class);
    target.tvMoreHint = Utils.findRequiredViewAsType(source, R.id.tvMoreHint, "field 'tvMoreHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled on the last line, this check rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.isLike = null;
    target.lineLike = null;
    target.ivAvatar = null;
    target.nickName = null;
    target.createdAt = null;
    target.likeCount = null;
    target.content = null;
    target.recyView = null;
    target.line2 = null;
    target.line1 = null;
    target.ivComment = null;
    target.tvMoreHint = null;

    this.target = null;
  }
}
