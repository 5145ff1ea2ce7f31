/*
 * Binds HbGuaActivity's header, avatar, labels and scratch cover by id, and sends taps on backline
 * to its onViewClicked through a debouncing listener. unbind nulls all seven fields, removes that
 * listener and drops the target, and a second call throws.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.redpacket;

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

public class HbGuaActivity_ViewBinding<T extends HbGuaActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the backline listener.
   */
  private View backlineClickView;

  @UiThread
  public HbGuaActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Taken uncast first because this view is both stored in the field and given the click
    // listener.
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
    // The field myhead is looked up by the id myhead1, so renaming either one means changing this
    // line.
    target.myhead = Utils.findRequiredViewAsType(source, R.id.myhead1, "field 'myhead'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.descr = Utils.findRequiredViewAsType(source, R.id.descr, "field 'descr'", TextView.class);
    // vCover is bound as a plain View, so any view type with this id satisfies the cast.
    target.vCover = Utils.findRequiredViewAsType(source, R.id.vCover, "field 'vCover'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so a repeat call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backline = null;
    target.textHeadTitle = null;
    target.myhead = null;
    target.name = null;
    target.time = null;
    target.descr = null;
    target.vCover = null;

    backlineClickView.setOnClickListener(null);
    backlineClickView = null;

    this.target = null;
  }
}
