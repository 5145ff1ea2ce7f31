/*
 * Connects MyhomeActivity's annotated fields to views in its layout and routes five views to
 * onViewClicked. The constructor finds each view by id in source, casts it when a field receives
 * it, and keeps every clickable view in a private field. unbind then nulls the activity's eight
 * view fields, removes the five listeners and clears target, so calling it again throws. Every
 * lookup is required, so a layout missing any of these ids makes the constructor throw.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.mine;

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

import de.hdodenhof.circleimageview.CircleImageView;

public class MyhomeActivity_ViewBinding<T extends MyhomeActivity> implements Unbinder {
  protected T target;

  /**
   * This and the next four fields hold the backline, question, info, fans and fous_on views in
   * that order, kept only so unbind can remove their listeners.
   */
  private View view2131296335;

  private View view2131296834;

  private View view2131296564;

  private View view2131296482;

  private View view2131296498;

  @UiThread
  public MyhomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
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
    // question gets both a field and a listener, matching its place in the activity's @OnClick id
    // list.
    view = Utils.findRequiredView(source, R.id.question, "field 'question' and method 'onViewClicked'");
    target.question = Utils.castView(view, R.id.question, "field 'question'", TextView.class);
    view2131296834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    target.headLine = Utils.findRequiredViewAsType(source, R.id.head_line, "field 'headLine'", LinearLayout.class);
    target.recyView = Utils.findRequiredViewAsType(source, R.id.recyView, "field 'recyView'", RecyclerView.class);
    // info, fans and fous_on have no field on the activity, only a click listener, so the
    // description mentions just the method; the lookup is still required and throws if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.info, "method 'onViewClicked'");
    view2131296564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fans, "method 'onViewClicked'");
    view2131296482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fous_on, "method 'onViewClicked'");
    view2131296498 = view;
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
    // target is nulled at the end of unbind, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headIcon = null;
    target.backline = null;
    target.textHeadTitle = null;
    target.question = null;
    target.layoutHeader = null;
    target.ivAvatar = null;
    target.headLine = null;
    target.recyView = null;

    // Detaching each listener releases the anonymous listener, and its reference to target, from
    // views that may outlive the binding.
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131296834.setOnClickListener(null);
    view2131296834 = null;
    view2131296564.setOnClickListener(null);
    view2131296564 = null;
    view2131296482.setOnClickListener(null);
    view2131296482 = null;
    view2131296498.setOnClickListener(null);
    view2131296498 = null;

    // Cleared last so the guard above only trips after all fields and listeners have been
    // released.
    this.target = null;
  }
}
