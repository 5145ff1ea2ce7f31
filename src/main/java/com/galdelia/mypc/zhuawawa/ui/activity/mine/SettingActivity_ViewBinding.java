/*
 * Binds SettingActivity's header and version row to its fields for ButterKnife. Only backline and
 * version receive click listeners, and both forward to onViewClicked; question is assigned as a
 * plain field. unbind clears the six fields and the two listeners, and it throws if called a
 * second time.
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

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  private View backlineClickView;

  private View versionClickView;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.backline, "field 'backline' and method 'onViewClicked'");
    target.backline = Utils.castView(view, R.id.backline, "field 'backline'", LinearLayout.class);
    backlineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    // question is looked up but not wired to a click here, which matches the activity's @OnClick
    // list.
    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.version, "field 'version' and method 'onViewClicked'");
    target.version = Utils.castView(view, R.id.version, "field 'version'", LinearLayout.class);
    versionClickView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headIcon = null;
    target.backline = null;
    target.textHeadTitle = null;
    target.question = null;
    target.layoutHeader = null;
    target.version = null;

    // Both listeners are removed before target is cleared, so these views no longer forward clicks
    // to the activity after unbind.
    backlineClickView.setOnClickListener(null);
    backlineClickView = null;
    versionClickView.setOnClickListener(null);
    versionClickView = null;

    this.target = null;
  }
}
