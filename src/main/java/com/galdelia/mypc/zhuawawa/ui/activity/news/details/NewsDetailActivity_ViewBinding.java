/*
 * Connects NewsDetailActivity's fields and click handling to the views inside a given layout. The
 * constructor looks up each id under source, casts the view to the field's type and stores it on
 * the target. Eight views also get a listener that forwards the click to
 * target.onViewClicked(View), which must then tell them apart by id. Those eight are kept in this
 * object's own fields so that unbind can detach their listeners after clearing the target's
 * fields. Call unbind once; a second call throws IllegalStateException.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.news.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.galdelia.mypc.zhuawawa.ui.view.LoadingFlashView;

public class NewsDetailActivity_ViewBinding<T extends NewsDetailActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * These eight fields hold the clickable views only so unbind can remove their listeners; three
   * of them, for line_share, line_comment and line_like, have no matching field on the target.
   */
  private View view2131296333;

  private View view2131296939;

  private View view2131296934;

  private View view2131296369;

  private View view2131296936;

  private View view2131296675;

  private View view2131296673;

  private View view2131296674;

  @UiThread
  public NewsDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the quoted text names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view2131296333 = view;
    // DebouncingOnClickListener drops a further click from any bound view until the main thread
    // has handled the pending one, so rapid double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'shareBtn' and method 'onViewClicked'");
    target.shareBtn = Utils.castView(view, R.id.share_btn, "field 'shareBtn'", ImageView.class);
    view2131296939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingFlashView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", LinearLayout.class);
    target.commentext = Utils.findRequiredViewAsType(source, R.id.commentext, "field 'commentext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    view2131296934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relate = Utils.findRequiredViewAsType(source, R.id.relate, "field 'relate'", RelativeLayout.class);
    target.actionCommentCount = Utils.findRequiredViewAsType(source, R.id.action_comment_count, "field 'actionCommentCount'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cancel_action, "field 'cancelAction' and method 'onViewClicked'");
    target.cancelAction = Utils.castView(view, R.id.cancel_action, "field 'cancelAction'", TextView.class);
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendtext, "field 'sendtext' and method 'onViewClicked'");
    target.sendtext = Utils.castView(view, R.id.sendtext, "field 'sendtext'", TextView.class);
    view2131296936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'commentCount'", TextView.class);
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.like_count, "field 'likeCount'", TextView.class);
    target.shareCount = Utils.findRequiredViewAsType(source, R.id.share_count, "field 'shareCount'", TextView.class);
    target.isLike = Utils.findRequiredViewAsType(source, R.id.is_like, "field 'isLike'", ImageView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    // Bound for clicks only: the target has no field for this view, so nothing is assigned to it.
    view = Utils.findRequiredView(source, R.id.line_share, "method 'onViewClicked'");
    view2131296675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_comment, "method 'onViewClicked'");
    view2131296673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_like, "method 'onViewClicked'");
    view2131296674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reaching here a second time, or after target was cleared, fails fast rather than
    // dereferencing the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBtn = null;
    target.title = null;
    target.shareBtn = null;
    target.loadingView = null;
    target.line1 = null;
    target.line2 = null;
    target.commentext = null;
    target.send = null;
    target.relate = null;
    target.actionCommentCount = null;
    target.toolBar = null;
    target.cancelAction = null;
    target.sendtext = null;
    target.commentCount = null;
    target.likeCount = null;
    target.shareCount = null;
    target.isLike = null;
    target.llRoot = null;

    // Each listener is removed before its reference is dropped, since the listeners capture target
    // and would otherwise keep it reachable from the views.
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131296939.setOnClickListener(null);
    view2131296939 = null;
    view2131296934.setOnClickListener(null);
    view2131296934 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
    view2131296936.setOnClickListener(null);
    view2131296936 = null;
    view2131296675.setOnClickListener(null);
    view2131296675 = null;
    view2131296673.setOnClickListener(null);
    view2131296673 = null;
    view2131296674.setOnClickListener(null);
    view2131296674 = null;

    // Clearing target last marks this binding as spent for the check at the top.
    this.target = null;
  }
}
