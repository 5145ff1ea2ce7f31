/*
 * Connects the views of a Dialogwabao layout to its fields and routes clicks on six of them to its
 * onViewClicked method. The constructor looks up each view under the given source view and casts
 * it into the target's field. For clickable views it also keeps its own reference and installs a
 * debounced listener. unbind reverses this: it nulls the target's fields, detaches the listeners
 * and drops its references, and it may run only once per binding.
 */
package com.galdelia.mypc.zhuawawa.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;

public class Dialogwabao_ViewBinding<T extends Dialogwabao> implements Unbinder {
  /**
   * Held until unbind, where it is set to null so that a second unbind call fails at once instead
   * of touching old views.
   */
  protected T target;

  /**
   * This and the five fields below are the views that received click listeners, kept so unbind can
   * clear those listeners; each is null again after unbind.
   */
  private View view2131297266;

  private View view2131296786;

  private View view2131296567;

  private View view2131296399;

  private View view2131297271;

  private View view2131296412;

  @UiThread
  public Dialogwabao_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is only used to build the exception message when the lookup fails.
    view = Utils.findRequiredView(source, R.id.yes, "field 'yes' and method 'onViewClicked'");
    target.yes = Utils.castView(view, R.id.yes, "field 'yes'", TextView.class);
    view2131297266 = view;
    // All six clickable views forward to the same onViewClicked, which has to tell them apart by
    // the clicked view's id; the debouncing listener ignores a click that arrives before the
    // previous click's re-enable has run on the main thread, so a double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.no, "field 'no' and method 'onViewClicked'");
    target.no = Utils.castView(view, R.id.no, "field 'no'", TextView.class);
    view2131296786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without clicks are only looked up and typed, so this binding keeps no reference of its
    // own to them.
    target.relate = Utils.findRequiredViewAsType(source, R.id.relate, "field 'relate'", RelativeLayout.class);
    target.hbicon = Utils.findRequiredViewAsType(source, R.id.hbicon, "field 'hbicon'", ImageView.class);
    target.jinbi = Utils.findRequiredViewAsType(source, R.id.jinbi, "field 'jinbi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invite, "field 'invite' and method 'onViewClicked'");
    target.invite = Utils.castView(view, R.id.invite, "field 'invite'", TextView.class);
    view2131296567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.relate2 = Utils.findRequiredViewAsType(source, R.id.relate2, "field 'relate2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    view2131296399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zhuan, "field 'zhuan' and method 'onViewClicked'");
    target.zhuan = Utils.castView(view, R.id.zhuan, "field 'zhuan'", TextView.class);
    view2131297271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.wxnumer = Utils.findRequiredViewAsType(source, R.id.wxnumer, "field 'wxnumer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy, "field 'copy' and method 'onViewClicked'");
    target.copy = Utils.castView(view, R.id.copy, "field 'copy'", TextView.class);
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.relate3 = Utils.findRequiredViewAsType(source, R.id.relate3, "field 'relate3'", RelativeLayout.class);
    target.success = Utils.findRequiredViewAsType(source, R.id.success, "field 'success'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // this.target is null only after an earlier unbind, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this any use of these dialog fields meets null.
    target.yes = null;
    target.no = null;
    target.relate = null;
    target.hbicon = null;
    target.jinbi = null;
    target.invite = null;
    target.relate2 = null;
    target.close = null;
    target.number = null;
    target.zhuan = null;
    target.wxnumer = null;
    target.copy = null;
    target.relate3 = null;
    target.success = null;

    // Removing each listener drops the anonymous objects that hold the target, so the views no
    // longer reach the dialog through them.
    view2131297266.setOnClickListener(null);
    view2131297266 = null;
    view2131296786.setOnClickListener(null);
    view2131296786 = null;
    view2131296567.setOnClickListener(null);
    view2131296567 = null;
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
    view2131297271.setOnClickListener(null);
    view2131297271 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;

    this.target = null;
  }
}
