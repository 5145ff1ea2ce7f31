/*
 * Connects a Dialog2 instance to its inflated layout. The constructor looks up each annotated view
 * id, casts the view to the field's type and assigns it, and forwards clicks on the four ids named
 * in Dialog2's @OnClick to onViewClicked. ButterKnife.bind in Dialog2.showDialog constructs it,
 * and unbind reverses every field assignment and listener.
 */
package com.galdelia.mypc.zhuawawa.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;

/**
 * target is the Dialog2 being filled; unbind clears it.
 */
public class Dialog2_ViewBinding<T extends Dialog2> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View closeClick;

  private View inviteClick;

  private View hbiconClick;

  private View hbcloseClick;

  /**
   * Must run on the UI thread. findRequiredView throws when an id is missing from the layout,
   * putting the quoted description in the message, so the layout and the fields must stay in step.
   */
  @UiThread
  public Dialog2_ViewBinding(final T target, View view) {
    this.target = target;

    View closeView = Utils.findRequiredView(view, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(closeView, R.id.close, "field 'close'", ImageView.class);
    closeClick = closeView;
    // DebouncingOnClickListener drops rapid repeat clicks before passing the view to
    // onViewClicked, which switches on its id.
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.text = Utils.findRequiredViewAsType(view, R.id.text, "field 'text'", TextView.class);
    target.gold = Utils.findRequiredViewAsType(view, R.id.gold, "field 'gold'", TextView.class);
    View inviteView = Utils.findRequiredView(view, R.id.invite, "field 'invite' and method 'onViewClicked'");
    target.invite = Utils.castView(inviteView, R.id.invite, "field 'invite'", TextView.class);
    inviteClick = inviteView;
    inviteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hbtitle = Utils.findRequiredViewAsType(view, R.id.hbtitle, "field 'hbtitle'", TextView.class);
    target.hbcontent = Utils.findRequiredViewAsType(view, R.id.hbcontent, "field 'hbcontent'", TextView.class);
    target.hbgold = Utils.findRequiredViewAsType(view, R.id.hbgold, "field 'hbgold'", TextView.class);
    View hbiconView = Utils.findRequiredView(view, R.id.hbicon, "field 'hbicon' and method 'onViewClicked'");
    target.hbicon = Utils.castView(hbiconView, R.id.hbicon, "field 'hbicon'", ImageView.class);
    hbiconClick = hbiconView;
    hbiconView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hbline = Utils.findRequiredViewAsType(view, R.id.hbline, "field 'hbline'", LinearLayout.class);
    View hbcloseView = Utils.findRequiredView(view, R.id.hbclose, "field 'hbclose' and method 'onViewClicked'");
    target.hbclose = Utils.castView(hbcloseView, R.id.hbclose, "field 'hbclose'", ImageView.class);
    hbcloseClick = hbcloseView;
    hbcloseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line1 = Utils.findRequiredViewAsType(view, R.id.line1, "field 'line1'", LinearLayout.class);
    target.yue = Utils.findRequiredViewAsType(view, R.id.yue, "field 'yue'", TextView.class);
  }

  /**
   * Overrides must call through to keep this cleanup.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.close = null;
    target.text = null;
    target.gold = null;
    target.invite = null;
    target.hbtitle = null;
    target.hbcontent = null;
    target.hbgold = null;
    target.hbicon = null;
    target.hbline = null;
    target.hbclose = null;
    target.line1 = null;
    target.yue = null;

    // Removing the listeners drops the anonymous classes' references to target, so the dialog can
    // be released while the views live on.
    closeClick.setOnClickListener(null);
    closeClick = null;
    inviteClick.setOnClickListener(null);
    inviteClick = null;
    hbiconClick.setOnClickListener(null);
    hbiconClick = null;
    hbcloseClick.setOnClickListener(null);
    hbcloseClick = null;

    this.target = null;
  }
}
