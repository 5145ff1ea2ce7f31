/*
 * Wires the detail activity's layout to its fields and click handler. The constructor looks up
 * each view by id inside source, stores it on the target, and for the nine clickable views also
 * keeps a private reference and sets a listener that calls target.onViewClicked with the clicked
 * view. unbind undoes this in order: it clears every target field, then removes each stored
 * listener, then drops the target, so a second unbind fails instead of touching cleared views.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.digtreasure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.views.ui.loopviewpager.AutoLoopViewPager;
import com.galdelia.mypc.zhuawawa.views.ui.viewpagerindicator.CirclePageIndicator;

/**
 * T is bound to WabaoDetailActivity, so subclasses of the activity can reuse this binding for the
 * fields it declares.
 */
public class WabaoDetailActivity_ViewBinding<T extends WabaoDetailActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; a null value marks the binding as
   * already released.
   */
  protected T target;

  /**
   * Each of the private View fields holds one clickable view so unbind can detach its listener
   * after the public target field has been cleared.
   */
  private View backlineView;

  private View wabaoView;

  private View duihuanView;

  private View helpWaView;

  private View tuwenView;

  private View shareView;

  private View more1View;

  private View more2View;

  private View huodongView;

  /**
   * Must run on the main thread because it reads views and sets listeners; source is the root view
   * to search, usually the activity's content.
   */
  @UiThread
  public WabaoDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field in the quoted text,
    // when the id is missing in source or the view is of another type.
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", ImageView.class);
    // Clickable views are found and cast in two steps so the plain View can be kept for unbind
    // while the typed view goes to the target.
    view = Utils.findRequiredView(source, R.id.backline, "field 'backline' and method 'onViewClicked'");
    target.backline = Utils.castView(view, R.id.backline, "field 'backline'", LinearLayout.class);
    backlineView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // double tap calls onViewClicked once. All nine listeners forward to the same method, which
    // must tell views apart by p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.wabao, "field 'wabao' and method 'onViewClicked'");
    target.wabao = Utils.castView(view, R.id.wabao, "field 'wabao'", TextView.class);
    wabaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.duihuan, "field 'duihuan' and method 'onViewClicked'");
    target.duihuan = Utils.castView(view, R.id.duihuan, "field 'duihuan'", TextView.class);
    duihuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the four RecyclerViews are bound here; their adapters and layout managers are left to
    // the activity.
    target.recyView1 = Utils.findRequiredViewAsType(source, R.id.recyView1, "field 'recyView1'", RecyclerView.class);
    target.recyView2 = Utils.findRequiredViewAsType(source, R.id.recyView2, "field 'recyView2'", RecyclerView.class);
    target.recyView3 = Utils.findRequiredViewAsType(source, R.id.recyView3, "field 'recyView3'", RecyclerView.class);
    // The pager and its indicator are bound separately; linking them is up to the activity.
    target.picturePager = Utils.findRequiredViewAsType(source, R.id.auto_pager, "field 'picturePager'", AutoLoopViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.top_indicator, "field 'indicator'", CirclePageIndicator.class);
    target.layoutEntGallery = Utils.findRequiredViewAsType(source, R.id.layout_ent_gallery, "field 'layoutEntGallery'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.help_wa, "field 'helpWa' and method 'onViewClicked'");
    target.helpWa = Utils.castView(view, R.id.help_wa, "field 'helpWa'", TextView.class);
    helpWaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyView4 = Utils.findRequiredViewAsType(source, R.id.recyView4, "field 'recyView4'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tuwen, "field 'tuwen' and method 'onViewClicked'");
    target.tuwen = Utils.castView(view, R.id.tuwen, "field 'tuwen'", RelativeLayout.class);
    tuwenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    // soldTotalNumber is a ProgressBar even though its name suggests a number; code that sets it
    // must use progress values.
    target.soldTotalNumber = Utils.findRequiredViewAsType(source, R.id.sold_total_number, "field 'soldTotalNumber'", ProgressBar.class);
    target.soldTotalText = Utils.findRequiredViewAsType(source, R.id.soldTotalText, "field 'soldTotalText'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.times = Utils.findRequiredViewAsType(source, R.id.times, "field 'times'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.islucky = Utils.findRequiredViewAsType(source, R.id.islucky, "field 'islucky'", ImageView.class);
    target.wabaoNumber = Utils.findRequiredViewAsType(source, R.id.wabao_number, "field 'wabaoNumber'", TextView.class);
    target.wabaoNumber1 = Utils.findRequiredViewAsType(source, R.id.wabao_number1, "field 'wabaoNumber1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more1, "field 'more1' and method 'onViewClicked'");
    target.more1 = Utils.castView(view, R.id.more1, "field 'more1'", TextView.class);
    more1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more2, "field 'more2' and method 'onViewClicked'");
    target.more2 = Utils.castView(view, R.id.more2, "field 'more2'", TextView.class);
    more2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relate = Utils.findRequiredViewAsType(source, R.id.relate, "field 'relate'", RelativeLayout.class);
    target.perNumberFee = Utils.findRequiredViewAsType(source, R.id.per_number_fee, "field 'perNumberFee'", TextView.class);
    // The last clickable view; after this, line2 is the only remaining field to bind.
    view = Utils.findRequiredView(source, R.id.huodong, "field 'huodong' and method 'onViewClicked'");
    target.huodong = Utils.castView(view, R.id.huodong, "field 'huodong'", LinearLayout.class);
    huodongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", LinearLayout.class);
  }

  /**
   * CallSuper requires any subclass binding that overrides unbind to call this version so these
   * fields are also cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call, since the last step of unbind sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the 34 fields lets the activity drop its view references, so views from a destroyed
    // layout are not kept alive through it.
    target.headIcon = null;
    target.backline = null;
    target.textHeadTitle = null;
    target.question = null;
    target.layoutHeader = null;
    target.wabao = null;
    target.duihuan = null;
    target.recyView1 = null;
    target.recyView2 = null;
    target.recyView3 = null;
    target.picturePager = null;
    target.indicator = null;
    target.layoutEntGallery = null;
    target.helpWa = null;
    target.recyView4 = null;
    target.tuwen = null;
    target.name = null;
    target.share = null;
    target.money = null;
    target.soldTotalNumber = null;
    target.soldTotalText = null;
    target.text1 = null;
    target.times = null;
    target.text2 = null;
    target.line1 = null;
    target.islucky = null;
    target.wabaoNumber = null;
    target.wabaoNumber1 = null;
    target.more1 = null;
    target.more2 = null;
    target.relate = null;
    target.perNumberFee = null;
    target.huodong = null;
    target.line2 = null;

    // Listeners are removed from the stored views because the target fields are already null;
    // without this the views would keep the listeners and, through them, the activity.
    backlineView.setOnClickListener(null);
    backlineView = null;
    wabaoView.setOnClickListener(null);
    wabaoView = null;
    duihuanView.setOnClickListener(null);
    duihuanView = null;
    helpWaView.setOnClickListener(null);
    helpWaView = null;
    tuwenView.setOnClickListener(null);
    tuwenView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    more1View.setOnClickListener(null);
    more1View = null;
    more2View.setOnClickListener(null);
    more2View = null;
    huodongView.setOnClickListener(null);
    huodongView = null;

    // Done last so the guard above stays false until every field and listener has been cleared.
    this.target = null;
  }
}
