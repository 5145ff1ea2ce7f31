/*
 * Binds the fragment's annotated fields to views from the inflated layout, and clicks to its
 * handler. The constructor finds each required view by id, checks its type and assigns it to the
 * target. It also attaches debouncing click listeners to three views, all forwarding to
 * onViewClicked. unbind reverses this by nulling every field and removing the listeners, and it
 * must run at most once.
 */
package com.galdelia.mypc.zhuawawa.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.view.MyScrollView;
import com.galdelia.mypc.zhuawawa.view.VerticalScrollTextView;

public class TaskFragment_ViewBinding<T extends TaskFragment> implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as cleared.
   */
  protected T target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View tvSignInHintView;

  private View ivOpenChestView;

  private View clGetLotteryView;

  @UiThread
  public TaskFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing from the layout or if the view has another
    // type. The quoted text names the field in the error message.
    target.mMyScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mMyScrollView'", MyScrollView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvSignInHint, "field 'tvSignInHint' and method 'onViewClicked'");
    target.tvSignInHint = Utils.castView(view, R.id.tvSignInHint, "field 'tvSignInHint'", TextView.class);
    tvSignInHintView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap does not open the chest twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvSignIn = Utils.findRequiredViewAsType(source, R.id.rvSignIn, "field 'rvSignIn'", RecyclerView.class);
    target.rvNewHandTask = Utils.findRequiredViewAsType(source, R.id.rvNewHandTask, "field 'rvNewHandTask'", RecyclerView.class);
    target.rvWeekTask = Utils.findRequiredViewAsType(source, R.id.rvWeekTask, "field 'rvWeekTask'", RecyclerView.class);
    target.llNewHandTask = Utils.findRequiredViewAsType(source, R.id.llNewHandTask, "field 'llNewHandTask'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivOpenChest, "field 'openChest' and method 'onViewClicked'");
    target.openChest = Utils.castView(view, R.id.ivOpenChest, "field 'openChest'", ImageView.class);
    ivOpenChestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.countline = Utils.findRequiredViewAsType(source, R.id.countline, "field 'countline'", LinearLayout.class);
    target.countdown = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'countdown'", TextView.class);
    target.vTextView = Utils.findRequiredViewAsType(source, R.id.v_text_view, "field 'vTextView'", VerticalScrollTextView.class);
    target.backline = Utils.findRequiredViewAsType(source, R.id.backline, "field 'backline'", LinearLayout.class);
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    target.sRefreshTask = Utils.findRequiredViewAsType(source, R.id.sRefreshTask, "field 'sRefreshTask'", SwipeRefreshLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    target.tvLotteryLevel = Utils.findRequiredViewAsType(source, R.id.tvLotteryLevel, "field 'tvLotteryLevel'", TextView.class);
    target.tvProbability = Utils.findRequiredViewAsType(source, R.id.tvProbability, "field 'tvProbability'", TextView.class);
    target.tvLotteryHint = Utils.findRequiredViewAsType(source, R.id.tvLotteryHint, "field 'tvLotteryHint'", TextView.class);
    // clGetLottery has no field and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.clGetLottery, "method 'onViewClicked'");
    clGetLotteryView = view;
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
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMyScrollView = null;
    target.tvSignInHint = null;
    target.rvSignIn = null;
    target.rvNewHandTask = null;
    target.rvWeekTask = null;
    target.llNewHandTask = null;
    target.openChest = null;
    target.countline = null;
    target.countdown = null;
    target.vTextView = null;
    target.backline = null;
    target.textHeadTitle = null;
    target.sRefreshTask = null;
    target.llRoot = null;
    target.tvLotteryLevel = null;
    target.tvProbability = null;
    target.tvLotteryHint = null;

    // Removing the listeners drops their references to the target, so the views no longer keep the
    // fragment alive.
    tvSignInHintView.setOnClickListener(null);
    tvSignInHintView = null;
    ivOpenChestView.setOnClickListener(null);
    ivOpenChestView = null;
    clGetLotteryView.setOnClickListener(null);
    clGetLotteryView = null;

    this.target = null;
  }
}
