/*
 * Connects LotteryActivity's annotated fields to views found by id in the given source view.
 * Clicks on the back row and the operate image go through debouncing listeners to onViewClicked.
 * unbind undoes all of this: it nulls every bound field, removes both click listeners and clears
 * the target, so a second call throws.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.redpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;

public class LotteryActivity_ViewBinding<T extends LotteryActivity> implements Unbinder {
  protected T target;

  private View backlineView;

  private View ivLotteryOperateView;

  @UiThread
  public LotteryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    View view;
    // backline and ivLotteryOperate also keep their View here, so that unbind can later remove
    // their listeners.
    view = Utils.findRequiredView(source, R.id.backline, "field 'backline' and method 'onViewClicked'");
    target.backline = Utils.castView(view, R.id.backline, "field 'backline'", LinearLayout.class);
    backlineView = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvLottery = Utils.findRequiredViewAsType(source, R.id.rvLottery, "field 'rvLottery'", RecyclerView.class);
    target.CrRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'CrRoot'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvLotteryLevel = Utils.findRequiredViewAsType(source, R.id.tvLotteryLevel, "field 'tvLotteryLevel'", TextView.class);
    target.tvProbability = Utils.findRequiredViewAsType(source, R.id.tvProbability, "field 'tvProbability'", TextView.class);
    target.clGetLottery = Utils.findRequiredViewAsType(source, R.id.clGetLottery, "field 'clGetLottery'", ConstraintLayout.class);
    target.tvLotteryPrize = Utils.findRequiredViewAsType(source, R.id.tvLotteryPrize, "field 'tvLotteryPrize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLotteryOperate, "field 'ivLotteryOperate' and method 'onViewClicked'");
    target.ivLotteryOperate = Utils.castView(view, R.id.ivLotteryOperate, "field 'ivLotteryOperate'", ImageView.class);
    ivLotteryOperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.textHeadTitle = null;
    target.backline = null;
    target.rvLottery = null;
    target.CrRoot = null;
    target.tvTitle = null;
    target.tvLotteryLevel = null;
    target.tvProbability = null;
    target.clGetLottery = null;
    target.tvLotteryPrize = null;
    target.ivLotteryOperate = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the target activity.
    backlineView.setOnClickListener(null);
    backlineView = null;
    ivLotteryOperateView.setOnClickListener(null);
    ivLotteryOperateView = null;

    this.target = null;
  }
}
