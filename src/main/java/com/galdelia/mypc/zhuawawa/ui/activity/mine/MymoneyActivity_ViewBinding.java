/*
 * Connects MymoneyActivity to its inflated views and clicks, in the form ButterKnife expects of a
 * binding class. The constructor looks up each view id in source, casts it and stores it straight
 * into the activity's fields. Eight of those views also get a click listener that forwards to
 * onViewClicked, and they are remembered here so unbind can remove the listeners. unbind then
 * clears every bound field and listener, and a second call throws.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.view.VerticalScrollTextView;

public class MymoneyActivity_ViewBinding<T extends MymoneyActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; a null here is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each ClickView field keeps the view whose listener must be detached in unbind, because the
   * activity's own field for that view is cleared first.
   */
  private View backlineClickView;

  private View questionClickView;

  private View duihuanClickView;

  private View tixianClickView;

  private View rbRightClickView;

  private View rbLeftClickView;

  private View toutiaoClickView;

  private View zhaomuClickView;

  /**
   * Must run on the UI thread. Each required lookup fails with its description string if the id is
   * missing from source, and each cast fails if the view has another type. A layout change to any
   * of these ids therefore breaks construction rather than a later click.
   */
  @UiThread
  public MymoneyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", ImageView.class);
    // Views with a click binding are first looked up as a plain View, kept in view for the
    // listener, and then cast for the field.
    view = Utils.findRequiredView(source, R.id.backline, "field 'backline' and method 'onViewClicked'");
    target.backline = Utils.castView(view, R.id.backline, "field 'backline'", LinearLayout.class);
    backlineClickView = view;
    // DebouncingOnClickListener drops a click that comes before the reset posted by the previous
    // click has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same onViewClicked, which tells them apart by view.getId().
        target.onViewClicked(p0);
      }
    });
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.question, "field 'question' and method 'onViewClicked'");
    target.question = Utils.castView(view, R.id.question, "field 'question'", TextView.class);
    questionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
    target.vTextView = Utils.findRequiredViewAsType(source, R.id.v_text_view, "field 'vTextView'", VerticalScrollTextView.class);
    view = Utils.findRequiredView(source, R.id.duihuan, "field 'duihuan' and method 'onViewClicked'");
    target.duihuan = Utils.castView(view, R.id.duihuan, "field 'duihuan'", TextView.class);
    duihuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // balance, lastshouru, mymoney and the other non-click fields are only assigned; no listener
    // is attached to them.
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tixian, "field 'tixian' and method 'onViewClicked'");
    target.tixian = Utils.castView(view, R.id.tixian, "field 'tixian'", TextView.class);
    tixianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lastshouru = Utils.findRequiredViewAsType(source, R.id.lastshouru, "field 'lastshouru'", LinearLayout.class);
    target.mymoney = Utils.findRequiredViewAsType(source, R.id.mymoney, "field 'mymoney'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    // rbRight and rbLeft get click listeners here, while their checked-state colours come from the
    // RadioGroup listener the activity sets in processLogic.
    view = Utils.findRequiredView(source, R.id.rbRight, "field 'rbRight' and method 'onViewClicked'");
    target.rbRight = Utils.castView(view, R.id.rbRight, "field 'rbRight'", RadioButton.class);
    rbRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbLeft, "field 'rbLeft' and method 'onViewClicked'");
    target.rbLeft = Utils.castView(view, R.id.rbLeft, "field 'rbLeft'", RadioButton.class);
    rbLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgParent = Utils.findRequiredViewAsType(source, R.id.rgParent, "field 'rgParent'", RadioGroup.class);
    target.gold = Utils.findRequiredViewAsType(source, R.id.gold, "field 'gold'", TextView.class);
    target.gold2 = Utils.findRequiredViewAsType(source, R.id.gold_2, "field 'gold2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toutiao, "field 'toutiao' and method 'onViewClicked'");
    target.toutiao = Utils.castView(view, R.id.toutiao, "field 'toutiao'", TextView.class);
    toutiaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.miner = Utils.findRequiredViewAsType(source, R.id.miner, "field 'miner'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zhaomu, "field 'zhaomu' and method 'onViewClicked'");
    target.zhaomu = Utils.castView(view, R.id.zhaomu, "field 'zhaomu'", TextView.class);
    zhaomuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The order matters: target is read once, the fields are cleared, the listeners are detached,
   * and only then is this.target set to null, which makes a further call throw.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields drops the activity's references to its views, which is why the
    // activity checks vTextView for null in onResume and onPause.
    target.headIcon = null;
    target.backline = null;
    target.textHeadTitle = null;
    target.question = null;
    target.layoutHeader = null;
    target.vTextView = null;
    target.duihuan = null;
    target.balance = null;
    target.tixian = null;
    target.lastshouru = null;
    target.mymoney = null;
    target.rvList = null;
    target.rbRight = null;
    target.rbLeft = null;
    target.rgParent = null;
    target.gold = null;
    target.gold2 = null;
    target.toutiao = null;
    target.miner = null;
    target.zhaomu = null;

    // Detaching the listeners removes the views' references back to the activity, which each
    // anonymous listener holds through target.
    backlineClickView.setOnClickListener(null);
    backlineClickView = null;
    questionClickView.setOnClickListener(null);
    questionClickView = null;
    duihuanClickView.setOnClickListener(null);
    duihuanClickView = null;
    tixianClickView.setOnClickListener(null);
    tixianClickView = null;
    rbRightClickView.setOnClickListener(null);
    rbRightClickView = null;
    rbLeftClickView.setOnClickListener(null);
    rbLeftClickView = null;
    toutiaoClickView.setOnClickListener(null);
    toutiaoClickView = null;
    zhaomuClickView.setOnClickListener(null);
    zhaomuClickView = null;

    this.target = null;
  }
}
