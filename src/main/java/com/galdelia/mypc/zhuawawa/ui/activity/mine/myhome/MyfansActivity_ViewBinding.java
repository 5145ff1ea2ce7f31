/*
 * Connects MyfansActivity's annotated fields to views found under a source view, and sends clicks
 * on the back strip to onViewClicked. The constructor looks up each view by id and fails at once
 * if any is missing or has the wrong type, so a layout without one of these ids cannot be bound.
 * unbind undoes the work by nulling the fields and detaching the click listener. It may be called
 * once only, because a second call throws.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.mine.myhome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;

public class MyfansActivity_ViewBinding<T extends MyfansActivity> implements Unbinder {
  protected T target;

  /**
   * The back strip's view is kept here so unbind can still remove its listener after
   * target.backline has been set to null.
   */
  private View backlineView;

  @UiThread
  public MyfansActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", ImageView.class);
    View view;
    // One lookup serves both the field and the click method, and the error text names both so a
    // missing id is easy to trace.
    view = Utils.findRequiredView(source, R.id.backline, "field 'backline' and method 'onViewClicked'");
    target.backline = Utils.castView(view, R.id.backline, "field 'backline'", LinearLayout.class);
    backlineView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
    target.recyView = Utils.findRequiredViewAsType(source, R.id.recyView, "field 'recyView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks bindings that are already cleared, because the last step of unbind sets
    // it to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headIcon = null;
    target.backline = null;
    target.textHeadTitle = null;
    target.question = null;
    target.layoutHeader = null;
    target.recyView = null;

    // The listener is detached before the reference is dropped, so the view no longer holds a
    // callback into the activity.
    backlineView.setOnClickListener(null);
    backlineView = null;

    this.target = null;
  }
}
