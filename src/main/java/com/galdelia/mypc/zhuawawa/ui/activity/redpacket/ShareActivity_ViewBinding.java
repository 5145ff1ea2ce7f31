/*
 * Connects a ShareActivity to the views of its inflated layout and sends clicks on six of them to
 * the activity's one onViewClicked method. The constructor looks up each required view under
 * source, casts it to the widget type of the matching field and stores it in target. For each
 * clickable view it also keeps the View in a private field and installs a debouncing listener.
 * unbind reverses all of this: it clears every target field, detaches the six listeners and drops
 * target, so a binding can be released only once.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.redpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;

public class ShareActivity_ViewBinding<T extends ShareActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect that it has already
   * run.
   */
  protected T target;

  /**
   * Holds the backline view only so unbind can remove its listener after the target's own fields
   * have been nulled; the other five View fields below play the same role for weixin, weibo, qq,
   * friends and kai.
   */
  private View view2131296335;

  private View view2131297251;

  private View view2131297250;

  private View view2131296831;

  private View view2131296500;

  private View view2131296636;

  @UiThread
  public ShareActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.backline, "field 'backline' and method 'onViewClicked'");
    target.backline = Utils.castView(view, R.id.backline, "field 'backline'", LinearLayout.class);
    view2131296335 = view;
    // Every clickable view shares the same handler, so ShareActivity.onViewClicked receives the
    // clicked view p0 and has to tell the six sources apart by its id; the debouncing base class
    // drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
    target.myhead = Utils.findRequiredViewAsType(source, R.id.myhead, "field 'myhead'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // weixin, friends, qq and weibo are bound the same way as backline: the view is found, cast
    // into the target field, kept privately for unbind and given a listener that calls
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.weixin, "field 'weixin' and method 'onViewClicked'");
    target.weixin = Utils.castView(view, R.id.weixin, "field 'weixin'", LinearLayout.class);
    view2131297251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.friends, "field 'friends' and method 'onViewClicked'");
    target.friends = Utils.castView(view, R.id.friends, "field 'friends'", LinearLayout.class);
    view2131296500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "field 'qq' and method 'onViewClicked'");
    target.qq = Utils.castView(view, R.id.qq, "field 'qq'", LinearLayout.class);
    view2131296831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weibo, "field 'weibo' and method 'onViewClicked'");
    target.weibo = Utils.castView(view, R.id.weibo, "field 'weibo'", LinearLayout.class);
    view2131297250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", LinearLayout.class);
    // kai is the sixth and last clickable view; keytext below is bound as a plain field with no
    // listener.
    view = Utils.findRequiredView(source, R.id.kai, "field 'kai' and method 'onViewClicked'");
    target.kai = Utils.castView(view, R.id.kai, "field 'kai'", LinearLayout.class);
    view2131296636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.keytext = Utils.findRequiredViewAsType(source, R.id.keytext, "field 'keytext'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headIcon = null;
    target.backline = null;
    target.textHeadTitle = null;
    target.question = null;
    target.layoutHeader = null;
    target.myhead = null;
    target.title = null;
    target.weixin = null;
    target.friends = null;
    target.qq = null;
    target.weibo = null;
    target.line1 = null;
    target.time = null;
    target.line2 = null;
    target.kai = null;
    target.keytext = null;

    // Listeners are removed through the privately kept views, since the target fields that pointed
    // at the same views were cleared just above.
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131297251.setOnClickListener(null);
    view2131297251 = null;
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
    view2131296831.setOnClickListener(null);
    view2131296831 = null;
    view2131297250.setOnClickListener(null);
    view2131297250 = null;
    view2131296636.setOnClickListener(null);
    view2131296636 = null;

    this.target = null;
  }
}
