/*
 * Binds the views of an InviteActivity layout to the activity's fields and connects four of them
 * (backline, weixin, friends, invite) to its onViewClicked handler. The constructor looks up each
 * view by resource id inside source and casts it to the field's declared type. It keeps each
 * clickable view in a private field so its listener can be removed later. unbind reverses this: it
 * nulls every field the constructor set on the target, clears the four click listeners and drops
 * the target, so a second call throws. The constructor is marked for the UI thread and must finish
 * before the activity reads any bound field.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.mine;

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
import com.galdelia.mypc.zhuawawa.view.VerticalScrollTextView;

public class InviteActivity_ViewBinding<T extends InviteActivity> implements Unbinder {
  /**
   * The activity being bound, kept so unbind can null its fields; it becomes null at the end of
   * unbind, which is what the already-cleared check tests.
   */
  protected T target;

  /**
   * This and the next three fields hold the backline, weixin, friends and invite views in that
   * order; they exist only so unbind can detach the click listeners set on them.
   */
  private View view2131296335;

  private View view2131297251;

  private View view2131296500;

  private View view2131296567;

  @UiThread
  public InviteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text only names the field in that exception's message.
    target.myinvitecode = Utils.findRequiredViewAsType(source, R.id.myinvitecode, "field 'myinvitecode'", TextView.class);
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", ImageView.class);
    // Clickable views are looked up once as plain View, then cast for the field, and the same
    // instance is kept for the listener and for later cleanup.
    view = Utils.findRequiredView(source, R.id.backline, "field 'backline' and method 'onViewClicked'");
    target.backline = Utils.castView(view, R.id.backline, "field 'backline'", LinearLayout.class);
    view2131296335 = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same handler, so the activity has to tell the buttons apart
        // by the id of the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
    target.vTextView1 = Utils.findRequiredViewAsType(source, R.id.v_text_view1, "field 'vTextView1'", VerticalScrollTextView.class);
    view = Utils.findRequiredView(source, R.id.weixin, "field 'weixin' and method 'onViewClicked'");
    target.weixin = Utils.castView(view, R.id.weixin, "field 'weixin'", ImageView.class);
    view2131297251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.friends, "field 'friends' and method 'onViewClicked'");
    target.friends = Utils.castView(view, R.id.friends, "field 'friends'", ImageView.class);
    view2131296500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // qq and weibo are bound as fields only; unlike weixin and friends they get no click listener
    // here.
    target.qq = Utils.findRequiredViewAsType(source, R.id.qq, "field 'qq'", ImageView.class);
    target.weibo = Utils.findRequiredViewAsType(source, R.id.weibo, "field 'weibo'", ImageView.class);
    // Nine groups of amount, line, count and fangkuai fields follow; the pairing is by resource
    // id, not by number, e.g. amount6 and count6 sit in the group with line4 and fangkuai4, while
    // amount4 and count4 go with line6 and fangkuai6.
    target.amount1 = Utils.findRequiredViewAsType(source, R.id.amount1, "field 'amount1'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.count1 = Utils.findRequiredViewAsType(source, R.id.count1, "field 'count1'", TextView.class);
    target.fangkuai1 = Utils.findRequiredViewAsType(source, R.id.fangkuai1, "field 'fangkuai1'", RelativeLayout.class);
    target.amount2 = Utils.findRequiredViewAsType(source, R.id.amount2, "field 'amount2'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", LinearLayout.class);
    target.count2 = Utils.findRequiredViewAsType(source, R.id.count2, "field 'count2'", TextView.class);
    target.fangkuai2 = Utils.findRequiredViewAsType(source, R.id.fangkuai2, "field 'fangkuai2'", RelativeLayout.class);
    target.amount3 = Utils.findRequiredViewAsType(source, R.id.amount3, "field 'amount3'", TextView.class);
    target.line3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3'", LinearLayout.class);
    target.count3 = Utils.findRequiredViewAsType(source, R.id.count3, "field 'count3'", TextView.class);
    target.fangkuai3 = Utils.findRequiredViewAsType(source, R.id.fangkuai3, "field 'fangkuai3'", RelativeLayout.class);
    target.midd = Utils.findRequiredViewAsType(source, R.id.midd, "field 'midd'", ImageView.class);
    target.amount6 = Utils.findRequiredViewAsType(source, R.id.amount6, "field 'amount6'", TextView.class);
    target.line4 = Utils.findRequiredViewAsType(source, R.id.line4, "field 'line4'", LinearLayout.class);
    target.count6 = Utils.findRequiredViewAsType(source, R.id.count6, "field 'count6'", TextView.class);
    target.fangkuai4 = Utils.findRequiredViewAsType(source, R.id.fangkuai4, "field 'fangkuai4'", RelativeLayout.class);
    target.amount5 = Utils.findRequiredViewAsType(source, R.id.amount5, "field 'amount5'", TextView.class);
    target.line5 = Utils.findRequiredViewAsType(source, R.id.line5, "field 'line5'", LinearLayout.class);
    target.count5 = Utils.findRequiredViewAsType(source, R.id.count5, "field 'count5'", TextView.class);
    target.fangkuai5 = Utils.findRequiredViewAsType(source, R.id.fangkuai5, "field 'fangkuai5'", RelativeLayout.class);
    target.amount4 = Utils.findRequiredViewAsType(source, R.id.amount4, "field 'amount4'", TextView.class);
    target.line6 = Utils.findRequiredViewAsType(source, R.id.line6, "field 'line6'", LinearLayout.class);
    target.count4 = Utils.findRequiredViewAsType(source, R.id.count4, "field 'count4'", TextView.class);
    target.fangkuai6 = Utils.findRequiredViewAsType(source, R.id.fangkuai6, "field 'fangkuai6'", RelativeLayout.class);
    target.midd2 = Utils.findRequiredViewAsType(source, R.id.midd_2, "field 'midd2'", ImageView.class);
    target.amount7 = Utils.findRequiredViewAsType(source, R.id.amount7, "field 'amount7'", TextView.class);
    target.line7 = Utils.findRequiredViewAsType(source, R.id.line7, "field 'line7'", LinearLayout.class);
    target.count7 = Utils.findRequiredViewAsType(source, R.id.count7, "field 'count7'", TextView.class);
    target.fangkuai7 = Utils.findRequiredViewAsType(source, R.id.fangkuai7, "field 'fangkuai7'", RelativeLayout.class);
    target.amount8 = Utils.findRequiredViewAsType(source, R.id.amount8, "field 'amount8'", TextView.class);
    target.line8 = Utils.findRequiredViewAsType(source, R.id.line8, "field 'line8'", LinearLayout.class);
    target.count8 = Utils.findRequiredViewAsType(source, R.id.count8, "field 'count8'", TextView.class);
    target.fangkuai8 = Utils.findRequiredViewAsType(source, R.id.fangkuai8, "field 'fangkuai8'", RelativeLayout.class);
    target.amount9 = Utils.findRequiredViewAsType(source, R.id.amount9, "field 'amount9'", TextView.class);
    target.line9 = Utils.findRequiredViewAsType(source, R.id.line9, "field 'line9'", LinearLayout.class);
    target.count9 = Utils.findRequiredViewAsType(source, R.id.count9, "field 'count9'", TextView.class);
    target.fangkuai9 = Utils.findRequiredViewAsType(source, R.id.fangkuai9, "field 'fangkuai9'", RelativeLayout.class);
    // invite is bound like backline: one lookup, a cast for the field, and the raw view kept for
    // its listener.
    view = Utils.findRequiredView(source, R.id.invite, "field 'invite' and method 'onViewClicked'");
    target.invite = Utils.castView(view, R.id.invite, "field 'invite'", TextView.class);
    view2131296567 = view;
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
    // Because target is cleared at the very end, any call after a completed unbind fails here
    // instead of dereferencing null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments the activity's view fields are all null, so code that reads them
    // after unbind gets a NullPointerException rather than a view from a torn-down layout.
    target.myinvitecode = null;
    target.headIcon = null;
    target.backline = null;
    target.textHeadTitle = null;
    target.question = null;
    target.layoutHeader = null;
    target.vTextView1 = null;
    target.weixin = null;
    target.friends = null;
    target.qq = null;
    target.weibo = null;
    target.amount1 = null;
    target.line1 = null;
    target.count1 = null;
    target.fangkuai1 = null;
    target.amount2 = null;
    target.line2 = null;
    target.count2 = null;
    target.fangkuai2 = null;
    target.amount3 = null;
    target.line3 = null;
    target.count3 = null;
    target.fangkuai3 = null;
    target.midd = null;
    target.amount6 = null;
    target.line4 = null;
    target.count6 = null;
    target.fangkuai4 = null;
    target.amount5 = null;
    target.line5 = null;
    target.count5 = null;
    target.fangkuai5 = null;
    target.amount4 = null;
    target.line6 = null;
    target.count4 = null;
    target.fangkuai6 = null;
    target.midd2 = null;
    target.amount7 = null;
    target.line7 = null;
    target.count7 = null;
    target.fangkuai7 = null;
    target.amount8 = null;
    target.line8 = null;
    target.count8 = null;
    target.fangkuai8 = null;
    target.amount9 = null;
    target.line9 = null;
    target.count9 = null;
    target.fangkuai9 = null;
    target.invite = null;

    // Removing each listener drops the anonymous listener, and with it its reference to target,
    // from views that may outlive the binding.
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131297251.setOnClickListener(null);
    view2131297251 = null;
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
    view2131296567.setOnClickListener(null);
    view2131296567 = null;

    // Cleared last so the guard above only trips once every field and listener has been released.
    this.target = null;
  }
}
