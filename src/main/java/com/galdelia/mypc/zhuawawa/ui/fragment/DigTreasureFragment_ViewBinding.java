/*
 * Binds the four views of the treasure list screen into DigTreasureFragment's fields when initView
 * calls ButterKnife.bind, and nulls them in unbind. A missing id, or a view of the wrong class,
 * throws at bind time. A second unbind throws because target is cleared at the end of the first.
 */
package com.galdelia.mypc.zhuawawa.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.galdelia.mypc.zhuawawa.views.ui.verticalbanner.VerticalBannerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;

public class DigTreasureFragment_ViewBinding<T extends DigTreasureFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DigTreasureFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup names its field in the message, so an error says which view was not found or had
    // the wrong type.
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    target.vbDigTreasureNote = Utils.findRequiredViewAsType(source, R.id.vbDigTreasureNote, "field 'vbDigTreasureNote'", VerticalBannerView.class);
    target.srlDigTreasure = Utils.findRequiredViewAsType(source, R.id.srlDigTreasure, "field 'srlDigTreasure'", SwipeRefreshLayout.class);
    target.rvDigTreasure = Utils.findRequiredViewAsType(source, R.id.rvDigTreasure, "field 'rvDigTreasure'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields releases the fragment's references to the views; the views themselves
    // are left as they are.
    target.textHeadTitle = null;
    target.vbDigTreasureNote = null;
    target.srlDigTreasure = null;
    target.rvDigTreasure = null;

    this.target = null;
  }
}
