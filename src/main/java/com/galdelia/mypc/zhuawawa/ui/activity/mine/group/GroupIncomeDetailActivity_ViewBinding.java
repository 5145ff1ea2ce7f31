/*
 * Binds GroupIncomeDetailActivity's view fields by id from a root view and routes clicks on the
 * back area to onViewClicked. The constructor fills every field before returning. unbind nulls the
 * same fields and removes the listener, leaving the binding unusable afterwards.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.mine.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;

public class GroupIncomeDetailActivity_ViewBinding<T extends GroupIncomeDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener set on the back view.
   */
  private View view2131296335;

  @UiThread
  public GroupIncomeDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout mismatch fails here instead of later as a null field.
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.rgParent = Utils.findRequiredViewAsType(source, R.id.rgParent, "field 'rgParent'", RadioGroup.class);
    target.rbRight = Utils.findRequiredViewAsType(source, R.id.rbRight, "field 'rbRight'", RadioButton.class);
    target.rbLeft = Utils.findRequiredViewAsType(source, R.id.rbLeft, "field 'rbLeft'", RadioButton.class);
    target.tvTotalCoin = Utils.findRequiredViewAsType(source, R.id.tvTotalCoin, "field 'tvTotalCoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backline, "method 'onViewClicked'");
    view2131296335 = view;
    // The debouncing listener drops a second click that arrives in quick succession, so a double
    // tap calls onViewClicked once.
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
    // A second unbind fails here, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textHeadTitle = null;
    target.rvList = null;
    target.rgParent = null;
    target.rbRight = null;
    target.rbLeft = null;
    target.tvTotalCoin = null;

    view2131296335.setOnClickListener(null);
    view2131296335 = null;

    this.target = null;
  }
}
