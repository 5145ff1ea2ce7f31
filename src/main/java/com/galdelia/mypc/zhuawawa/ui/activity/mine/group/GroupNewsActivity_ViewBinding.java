/*
 * Looks up the activity's views in the given root view and assigns them to its fields. Clicks on
 * backline, ivRight, llShareWeChat and llShareQQ are routed to onViewClicked through debouncing
 * listeners. The four clicked views are kept in fields of their own so that unbind can detach
 * their listeners. unbind nulls every bound field and the target, and a second call throws
 * IllegalStateException.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.mine.group;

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
import com.galdelia.mypc.zhuawawa.ui.view.EmptyRecyclerView;

public class GroupNewsActivity_ViewBinding<T extends GroupNewsActivity> implements Unbinder {
  protected T target;

  private View viewBackline;

  private View viewIvRight;

  private View viewLlShareWeChat;

  private View viewLlShareQQ;

  @UiThread
  public GroupNewsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // If the id is missing or the view has another type, the lookup throws with the quoted
    // description, so a layout change names the field that broke.
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", ImageView.class);
    View view;
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // kept in a view field so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.backline, "field 'backline' and method 'onViewClicked'");
    target.backline = Utils.castView(view, R.id.backline, "field 'backline'", LinearLayout.class);
    viewBackline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    target.tvGroupManager = Utils.findRequiredViewAsType(source, R.id.question, "field 'tvGroupManager'", TextView.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
    target.groupChannelList = Utils.findRequiredViewAsType(source, R.id.groupChannelList, "field 'groupChannelList'", RecyclerView.class);
    target.groupNewsList = Utils.findRequiredViewAsType(source, R.id.groupNewsList, "field 'groupNewsList'", EmptyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The share buttons are click targets only, not activity fields, so only their listener and
    // the reference kept here are set.
    view = Utils.findRequiredView(source, R.id.llShareWeChat, "method 'onViewClicked'");
    viewLlShareWeChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShareQQ, "method 'onViewClicked'");
    viewLlShareQQ = view;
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
    // Guards against a second unbind, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headIcon = null;
    target.backline = null;
    target.textHeadTitle = null;
    target.tvGroupManager = null;
    target.layoutHeader = null;
    target.groupChannelList = null;
    target.groupNewsList = null;
    target.ivRight = null;

    // Listeners are removed so the views no longer hold a reference back to the activity through
    // onViewClicked.
    viewBackline.setOnClickListener(null);
    viewBackline = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewLlShareWeChat.setOnClickListener(null);
    viewLlShareWeChat = null;
    viewLlShareQQ.setOnClickListener(null);
    viewLlShareQQ = null;

    this.target = null;
  }
}
