/*
 * Connects TixianrecActivity's annotated fields to views found under a given root view and sends
 * back-row clicks to its onViewClicked, and unbind undoes all of it. The constructor fills every
 * field, and unbind nulls them and detaches the click listener. unbind can run only once, because
 * a second call finds target null and throws.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.mine.mytreasure.withdrawcash;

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
import com.galdelia.mypc.zhuawawa.views.ui.pulltorefresh.PullToRefreshScrollView;

public class TixianrecActivity_ViewBinding<T extends TixianrecActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener from the back row.
   */
  private View view2131296335;

  @UiThread
  public TixianrecActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, and the AsType form also
    // throws if the view is not of the named class, so a layout change fails at binding time
    // instead of later.
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", ImageView.class);
    // This id feeds both a field and a click method. The plain view is found once and then cast,
    // so the same instance gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.backline, "field 'backline' and method 'onViewClicked'");
    target.backline = Utils.castView(view, R.id.backline, "field 'backline'", LinearLayout.class);
    view2131296335 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
    target.recyView = Utils.findRequiredViewAsType(source, R.id.recyView, "field 'recyView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", PullToRefreshScrollView.class);
    target.nojilu = Utils.findRequiredViewAsType(source, R.id.nojilu, "field 'nojilu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call fails loudly instead of touching
    // cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.headIcon = null;
    target.backline = null;
    target.textHeadTitle = null;
    target.question = null;
    target.layoutHeader = null;
    target.recyView = null;
    target.scrollView = null;
    target.nojilu = null;

    view2131296335.setOnClickListener(null);
    view2131296335 = null;

    this.target = null;
  }
}
