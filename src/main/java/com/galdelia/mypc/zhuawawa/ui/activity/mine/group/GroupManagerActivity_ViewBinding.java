/*
 * Binds GroupManagerActivity's eight view fields by id and wires three clickable views (back, add,
 * gold detail) to its single onViewClicked handler. The constructor fills every field and sets
 * every listener before returning. unbind nulls the fields, removes the three listeners and clears
 * target, so a binding can be undone only once.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.mine.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupManagerActivity_ViewBinding<T extends GroupManagerActivity> implements Unbinder {
  protected T target;

  /**
   * Each of the three view fields keeps one clicked view (back, add, gold detail) so unbind can
   * remove the listener it set.
   */
  private View view2131296335;

  private View view2131296350;

  private View view2131297092;

  @UiThread
  public GroupManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing from the layout or has the wrong view
    // type, so a layout mismatch fails during binding rather than as a null field later.
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    target.rvGroupList = Utils.findRequiredViewAsType(source, R.id.rvGroupList, "field 'rvGroupList'", RecyclerView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", RelativeLayout.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tvUserId, "field 'tvUserId'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", CircleImageView.class);
    target.tvTotalGold = Utils.findRequiredViewAsType(source, R.id.tvTotalGold, "field 'tvTotalGold'", TextView.class);
    target.tvTodayGold = Utils.findRequiredViewAsType(source, R.id.tvTodayGold, "field 'tvTodayGold'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.backline, "method 'onViewClicked'");
    view2131296335 = view;
    // All three listeners forward to the same onViewClicked, which tells the views apart by id;
    // debouncing drops a second click that arrives in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAdd, "method 'onViewClicked'");
    view2131296350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGoldDetail, "method 'onViewClicked'");
    view2131297092 = view;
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
    // A repeated unbind fails here, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textHeadTitle = null;
    target.rvGroupList = null;
    target.llHeader = null;
    target.tvUserId = null;
    target.ivHeader = null;
    target.tvTotalGold = null;
    target.tvTodayGold = null;
    target.ivBack = null;

    // The listeners are removed so the views no longer call back into the activity.
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
    view2131297092.setOnClickListener(null);
    view2131297092 = null;

    this.target = null;
  }
}
