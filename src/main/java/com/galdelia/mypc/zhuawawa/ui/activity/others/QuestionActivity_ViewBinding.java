/*
 * Binds QuestionActivity's views by id into its fields and routes taps on three of them to the
 * activity's onViewClicked. The constructor does every lookup at once. unbind undoes it by nulling
 * the target's fields, detaching the three listeners and dropping the target, and it may run only
 * once.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.others;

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

public class QuestionActivity_ViewBinding<T extends QuestionActivity> implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  protected T target;

  /**
   * Kept so unbind can detach its listener; the same holds for the other two click views.
   */
  private View backlineClickView;

  private View layoutHeaderClickView;

  private View tousuClickView;

  @UiThread
  public QuestionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description if the id is missing from source or
    // the view is not an ImageView.
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", ImageView.class);
    // Lookup and cast are split here because the raw view is needed both for the field and for the
    // click listener.
    view = Utils.findRequiredView(source, R.id.backline, "field 'backline' and method 'onViewClicked'");
    target.backline = Utils.castView(view, R.id.backline, "field 'backline'", LinearLayout.class);
    backlineClickView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call of doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
    // Backline, layoutHeader and tousu all call the same onViewClicked, each passing the tapped
    // view.
    view = Utils.findRequiredView(source, R.id.layout_header, "field 'layoutHeader' and method 'onViewClicked'");
    target.layoutHeader = Utils.castView(view, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
    layoutHeaderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyView = Utils.findRequiredViewAsType(source, R.id.recyView, "field 'recyView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tousu, "field 'tousu' and method 'onViewClicked'");
    target.tousu = Utils.castView(view, R.id.tousu, "field 'tousu'", TextView.class);
    tousuClickView = view;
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
    // A second unbind throws here instead of failing later on the already-nulled click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headIcon = null;
    target.backline = null;
    target.textHeadTitle = null;
    target.question = null;
    target.layoutHeader = null;
    target.recyView = null;
    target.tousu = null;

    // Removing the listeners drops the anonymous classes that capture target.
    backlineClickView.setOnClickListener(null);
    backlineClickView = null;
    layoutHeaderClickView.setOnClickListener(null);
    layoutHeaderClickView = null;
    tousuClickView.setOnClickListener(null);
    tousuClickView = null;

    this.target = null;
  }
}
