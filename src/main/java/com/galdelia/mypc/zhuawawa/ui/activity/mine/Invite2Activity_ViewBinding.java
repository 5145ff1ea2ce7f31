/*
 * Connects Invite2Activity's annotated text views to the views found by id under source, and sends
 * clicks on the four share buttons and the back row to target.onViewClicked. The back row is
 * looked up only for its click listener and has no field, so unbind nulls five fields and also
 * clears five listeners. unbind may run only once.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;

public class Invite2Activity_ViewBinding<T extends Invite2Activity> implements Unbinder {
  protected T target;

  /**
   * These hold the five click views so unbind can remove their listeners.
   */
  private View view2131296913;

  private View view2131296911;

  private View view2131296914;

  private View view2131296912;

  private View view2131296334;

  @UiThread
  public Invite2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is missing
    // from the layout; castView does the same if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tvWeChat, "field 'tvWeChat' and method 'onViewClicked'");
    target.tvWeChat = Utils.castView(view, R.id.tvWeChat, "field 'tvWeChat'", TextView.class);
    view2131296913 = view;
    // The debouncing listener drops a click that arrives before the main thread re-enables clicks
    // after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFriendsCircle, "field 'tvFriendsCircle' and method 'onViewClicked'");
    target.tvFriendsCircle = Utils.castView(view, R.id.tvFriendsCircle, "field 'tvFriendsCircle'", TextView.class);
    view2131296911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvQQ, "field 'tvQQ' and method 'onViewClicked'");
    target.tvQQ = Utils.castView(view, R.id.tvQQ, "field 'tvQQ'", TextView.class);
    view2131296914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvQQSpace, "field 'tvQQSpace' and method 'onViewClicked'");
    target.tvQQSpace = Utils.castView(view, R.id.tvQQSpace, "field 'tvQQSpace'", TextView.class);
    view2131296912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // textHeadTitle has no click handler, so it is only looked up and cast.
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    // Only the click is bound here; no field receives the back row.
    view = Utils.findRequiredView(source, R.id.backline, "method 'onViewClicked'");
    view2131296334 = view;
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
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvWeChat = null;
    target.tvFriendsCircle = null;
    target.tvQQ = null;
    target.tvQQSpace = null;
    target.textHeadTitle = null;

    // Listeners are removed so these views no longer reference target.
    view2131296913.setOnClickListener(null);
    view2131296913 = null;
    view2131296911.setOnClickListener(null);
    view2131296911 = null;
    view2131296914.setOnClickListener(null);
    view2131296914 = null;
    view2131296912.setOnClickListener(null);
    view2131296912 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;

    this.target = null;
  }
}
