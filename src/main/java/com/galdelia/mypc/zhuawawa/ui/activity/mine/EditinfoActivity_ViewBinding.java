/*
 * Wires EditinfoActivity's views from a root view. It fills nine activity fields by id and
 * attaches debounced click listeners to the back, bind-phone and bind-social rows, each forwarding
 * to onViewClicked. Those three clickable views are also held here so unbind can detach their
 * listeners. unbind nulls every field it set and rejects a second call.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;

public class EditinfoActivity_ViewBinding<T extends EditinfoActivity> implements Unbinder {
  protected T target;

  private View view2131296335;

  private View view2131296342;

  private View view2131296343;

  @UiThread
  public EditinfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step. It fails with a message naming the field
    // if the id is missing or the view has another type.
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.backline, "field 'backline' and method 'onViewClicked'");
    target.backline = Utils.castView(view, R.id.backline, "field 'backline'", LinearLayout.class);
    view2131296335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    // For clickable fields, the view is found once, cast into the activity field and also kept
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.bind_phone, "field 'bindPhone' and method 'onViewClicked'");
    target.bindPhone = Utils.castView(view, R.id.bind_phone, "field 'bindPhone'", LinearLayout.class);
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.weixin = Utils.findRequiredViewAsType(source, R.id.weixin, "field 'weixin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bind_weixin, "field 'bindWeixin' and method 'onViewClicked'");
    target.bindWeixin = Utils.castView(view, R.id.bind_weixin, "field 'bindWeixin'", LinearLayout.class);
    view2131296343 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap starts only one
    // authorization.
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
    // Guards against a second unbind, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headIcon = null;
    target.backline = null;
    target.textHeadTitle = null;
    target.question = null;
    target.layoutHeader = null;
    target.mobile = null;
    target.bindPhone = null;
    target.weixin = null;
    target.bindWeixin = null;

    // Listeners are cleared before the references are dropped, so the views stop calling back into
    // the activity.
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;

    this.target = null;
  }
}
