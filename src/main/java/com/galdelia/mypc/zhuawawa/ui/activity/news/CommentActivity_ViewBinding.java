/*
 * Connects CommentActivity's view fields to views found by id in source, and sends clicks on seven
 * of them to onViewClicked. The constructor must run before the activity touches any bound field,
 * and unbind undoes its work. Each lookup is a required one, so a missing view or a view of the
 * wrong type fails at once, and the description string names the field in that error. Each
 * clickable view is also kept in its own view field so that unbind can detach its listener later.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentActivity_ViewBinding<T extends CommentActivity> implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null marks the bindings as cleared.
   */
  protected T target;

  /**
   * The clickable views are held here only so that unbind can remove their listeners. The numeric
   * suffixes are used as they stand.
   */
  private View view3206;

  private View view3235;

  private View view3166;

  private View view3233;

  private View view3236;

  private View view3237;

  private View view3234;

  @UiThread
  public CommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyView = Utils.findRequiredViewAsType(source, R.id.recyView, "field 'recyView'", RecyclerView.class);
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.backline, "field 'backline' and method 'onViewClicked'");
    target.backline = Utils.castView(view, R.id.backline, "field 'backline'", LinearLayout.class);
    view3206 = view;
    // DebouncingOnClickListener filters repeated clicks before forwarding the clicked view, whose
    // id onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
    target.commentext = Utils.findRequiredViewAsType(source, R.id.commentext, "field 'commentext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel_action, "field 'cancelAction' and method 'onViewClicked'");
    target.cancelAction = Utils.castView(view, R.id.cancel_action, "field 'cancelAction'", TextView.class);
    view3235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    view3166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sendtext, "field 'sendtext' and method 'onViewClicked'");
    target.sendtext = Utils.castView(view, R.id.sendtext, "field 'sendtext'", TextView.class);
    view3233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'commentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_comment, "field 'lineComment' and method 'onViewClicked'");
    target.lineComment = Utils.castView(view, R.id.line_comment, "field 'lineComment'", LinearLayout.class);
    view3234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.like_count, "field 'likeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_like, "field 'lineLike' and method 'onViewClicked'");
    target.lineLike = Utils.castView(view, R.id.line_like, "field 'lineLike'", LinearLayout.class);
    view3236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shareCount = Utils.findRequiredViewAsType(source, R.id.share_count, "field 'shareCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_share, "field 'lineShare' and method 'onViewClicked'");
    target.lineShare = Utils.castView(view, R.id.line_share, "field 'lineShare'", LinearLayout.class);
    view3237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", LinearLayout.class);
    target.isLike = Utils.findRequiredViewAsType(source, R.id.is_like, "field 'isLike'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    target.nick_name = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nick_name'", TextView.class);
    target.created_at = Utils.findRequiredViewAsType(source, R.id.created_at, "field 'created_at'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set on the activity, so it holds no views after
    // unbinding.
    target.recyView = null;
    target.headIcon = null;
    target.backline = null;
    target.textHeadTitle = null;
    target.question = null;
    target.layoutHeader = null;
    target.commentext = null;
    target.cancelAction = null;
    target.send = null;
    target.line1 = null;
    target.sendtext = null;
    target.commentCount = null;
    target.lineComment = null;
    target.likeCount = null;
    target.lineLike = null;
    target.shareCount = null;
    target.lineShare = null;
    target.line2 = null;
    target.isLike = null;
    target.ivAvatar = null;
    target.nick_name = null;
    target.created_at = null;
    target.tvContent = null;

    // Detaching each listener drops the anonymous listener's reference to target. The held view is
    // then cleared as well.
    view3206.setOnClickListener(null);
    view3206 = null;
    view3235.setOnClickListener(null);
    view3235 = null;
    view3166.setOnClickListener(null);
    view3166 = null;
    view3233.setOnClickListener(null);
    view3233 = null;
    view3234.setOnClickListener(null);
    view3234 = null;
    view3236.setOnClickListener(null);
    view3236 = null;
    view3237.setOnClickListener(null);
    view3237 = null;
  }
}
