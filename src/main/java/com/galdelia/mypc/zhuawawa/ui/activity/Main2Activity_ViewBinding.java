/*
 * Links Main2Activity's bound fields and its onViewClicked handler to views found under a source
 * view, and releases them in unbind. The constructor looks up each required view by id and fails
 * if one is missing or of the wrong type. Five layout buttons get debounced click listeners that
 * forward to onViewClicked. Those button views are kept in fields so unbind can detach their
 * listeners. A second unbind throws.
 */
package com.galdelia.mypc.zhuawawa.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;

public class Main2Activity_ViewBinding<T extends Main2Activity> implements Unbinder {
  /**
   * The activity being bound. It is held until unbind clears it.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this button's click listener.
   */
  private View view2131296693;

  private View view2131296696;

  private View view2131296718;

  private View view2131296713;

  private View view2131296706;

  @UiThread
  public Main2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    // The third argument names the field in the error raised when the id is missing or the view
    // has another type.
    target.rgBottomBar = Utils.findRequiredViewAsType(source, R.id.rgBottomBar, "field 'rgBottomBar'", RadioGroup.class);
    target.rbFind = Utils.findRequiredViewAsType(source, R.id.rbFind, "field 'rbFind'", RadioButton.class);
    target.rbDig = Utils.findRequiredViewAsType(source, R.id.rbDig, "field 'rbDig'", RadioButton.class);
    target.rbTask = Utils.findRequiredViewAsType(source, R.id.rbTask, "field 'rbTask'", RadioButton.class);
    target.rbMine = Utils.findRequiredViewAsType(source, R.id.rbMine, "field 'rbMine'", RadioButton.class);
    target.ivDoll = Utils.findRequiredViewAsType(source, R.id.ivDoll, "field 'ivDoll'", ImageView.class);
    target.ivExchange = Utils.findRequiredViewAsType(source, R.id.ivExchange, "field 'ivExchange'", ImageView.class);
    target.ivTask = Utils.findRequiredViewAsType(source, R.id.ivTask, "field 'ivTask'", ImageView.class);
    target.ivMine = Utils.findRequiredViewAsType(source, R.id.ivMine, "field 'ivMine'", ImageView.class);
    target.tvDoll = Utils.findRequiredViewAsType(source, R.id.tvDoll, "field 'tvDoll'", TextView.class);
    target.tvExchange = Utils.findRequiredViewAsType(source, R.id.tvExchange, "field 'tvExchange'", TextView.class);
    target.tvTask = Utils.findRequiredViewAsType(source, R.id.tvTask, "field 'tvTask'", TextView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tvMine, "field 'tvMine'", TextView.class);
    target.llVipUnCheck = Utils.findRequiredViewAsType(source, R.id.llVipUncheck, "field 'llVipUnCheck'", LinearLayout.class);
    target.ivVipChecked = Utils.findRequiredViewAsType(source, R.id.ivVipChecked, "field 'ivVipChecked'", ImageView.class);
    view2131296693 = Utils.findRequiredView(source, R.id.llDoll, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a fast
    // double tap calls onViewClicked only once.
    view2131296693.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131296696 = Utils.findRequiredView(source, R.id.llExchange, "method 'onViewClicked'");
    view2131296696.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131296718 = Utils.findRequiredView(source, R.id.llVip, "method 'onViewClicked'");
    view2131296718.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131296713 = Utils.findRequiredView(source, R.id.llTask, "method 'onViewClicked'");
    view2131296713.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131296706 = Utils.findRequiredView(source, R.id.llMine, "method 'onViewClicked'");
    view2131296706.setOnClickListener(new DebouncingOnClickListener() {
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
    // target is nulled at the end of unbind, so this check makes a second call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from keeping the views alive after unbinding.
    target.rgBottomBar = null;
    target.rbFind = null;
    target.rbDig = null;
    target.rbTask = null;
    target.rbMine = null;
    target.ivDoll = null;
    target.ivExchange = null;
    target.ivTask = null;
    target.ivMine = null;
    target.tvDoll = null;
    target.tvExchange = null;
    target.tvTask = null;
    target.tvMine = null;
    target.llVipUnCheck = null;
    target.ivVipChecked = null;

    // Each listener is detached before its view reference is dropped, so the button no longer
    // calls back into the activity.
    view2131296693.setOnClickListener(null);
    view2131296693 = null;
    view2131296696.setOnClickListener(null);
    view2131296696 = null;
    view2131296718.setOnClickListener(null);
    view2131296718 = null;
    view2131296713.setOnClickListener(null);
    view2131296713 = null;
    view2131296706.setOnClickListener(null);
    view2131296706 = null;

    this.target = null;
  }
}
