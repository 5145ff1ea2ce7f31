/*
 * Binds EditcontentActivity's header, complete button and text field by id. Taps on backline and
 * tvComplete both go to the one onViewClicked, which receives the tapped view. unbind reverses
 * this by nulling the four fields, detaching both listeners and dropping the target.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;

public class EditcontentActivity_ViewBinding<T extends EditcontentActivity> implements Unbinder {
  protected T target;

  private View backlineClickView;

  /**
   * Kept alongside backlineClickView so unbind can detach both click listeners.
   */
  private View tvCompleteClickView;

  @UiThread
  public EditcontentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backline, "field 'backline' and method 'onViewClicked'");
    target.backline = Utils.castView(view, R.id.backline, "field 'backline'", LinearLayout.class);
    backlineClickView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so one tap on backline or
    // tvComplete reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    // Fetched uncast first, since the view is needed both for the field and for the listener.
    view = Utils.findRequiredView(source, R.id.tvComplete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tvComplete, "field 'tvComplete'", TextView.class);
    tvCompleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Throws with its description text if etContent is missing or is not an EditText.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backline = null;
    target.textHeadTitle = null;
    target.tvComplete = null;
    target.etContent = null;

    // Removing the listener drops its captured reference to target.
    backlineClickView.setOnClickListener(null);
    backlineClickView = null;
    tvCompleteClickView.setOnClickListener(null);
    tvCompleteClickView = null;

    this.target = null;
  }
}
