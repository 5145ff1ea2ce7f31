/*
 * Connects MineFragment's fields and click handling to its layout. The constructor looks up each
 * bound view by id and casts it to the field's type. For every clickable id it installs a
 * debouncing listener that forwards to MineFragment.onClick, and keeps that view in a field of its
 * own so unbind can remove the listener later. unbind nulls the fragment's view fields, detaches
 * all sixteen listeners and then clears target, so a second call throws.
 */
package com.galdelia.mypc.zhuawawa.ui.fragment;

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

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  protected T target;

  /**
   * Views that carry a click listener, one per clickable id. They are held here so unbind can
   * reach them even after the fragment's fields are nulled, including the four ids (zhaomu, zixun,
   * mywabao, myhome) that have no field in the fragment.
   */
  private View myabsenteClickView;

  private View settingClickView;

  private View editInfoClickView;

  private View weixinClickView;

  private View friendsClickView;

  private View inviteClickView;

  private View feedbackClickView;

  private View xinrenhbClickView;

  private View introduceClickView;

  private View zhuanqianCourseClickView;

  private View mymoneyClickView;

  private View question1ClickView;

  private View zhaomuClickView;

  private View zixunClickView;

  private View mywabaoClickView;

  private View myhomeClickView;

  /**
   * source is the fragment's root view. A failing lookup throws partway through, leaving earlier
   * fields set and later ones null.
   */
  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found, cast into its field where there is one,
    // stored in its ClickView field and given a listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the named class; the
    // string names the field in that error.
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", ImageView.class);
    target.myhead = Utils.findRequiredViewAsType(source, R.id.myhead, "field 'myhead'", ImageView.class);
    target.gold = Utils.findRequiredViewAsType(source, R.id.gold, "field 'gold'", TextView.class);
    target.uid = Utils.findRequiredViewAsType(source, R.id.uid, "field 'uid'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
    // A clickable view is needed both as a field and as a click target, so it is found once with
    // findRequiredView and then cast separately. castView throws if the view is not a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.myabsente, "field 'myabsente' and method 'onClick'");
    target.myabsente = Utils.castView(view, R.id.myabsente, "field 'myabsente'", LinearLayout.class);
    myabsenteClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run a posted
    // re-enable after the last handled one, so a fast double tap calls onClick once. Every
    // listener here passes on the tapped view, and onClick tells them apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onClick'");
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", LinearLayout.class);
    settingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // backline is bound as a field only, with no listener.
    target.backline = Utils.findRequiredViewAsType(source, R.id.backline, "field 'backline'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_info, "field 'editInfo' and method 'onClick'");
    target.editInfo = Utils.castView(view, R.id.edit_info, "field 'editInfo'", TextView.class);
    editInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin, "field 'weixin' and method 'onClick'");
    target.weixin = Utils.castView(view, R.id.weixin, "field 'weixin'", ImageView.class);
    weixinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.friends, "field 'friends' and method 'onClick'");
    target.friends = Utils.castView(view, R.id.friends, "field 'friends'", ImageView.class);
    friendsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // weibo and qq are bound without listeners, unlike weixin and friends just above.
    target.weibo = Utils.findRequiredViewAsType(source, R.id.weibo, "field 'weibo'", ImageView.class);
    target.qq = Utils.findRequiredViewAsType(source, R.id.qq, "field 'qq'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.invite, "field 'invite' and method 'onClick'");
    target.invite = Utils.castView(view, R.id.invite, "field 'invite'", LinearLayout.class);
    inviteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id feedback fills the field giveout. Ids and field names also differ below (xinrenhb to
    // tixian, zhuanqian_course to tixianrecord, mymoney to receive), so match by id when changing
    // the layout.
    view = Utils.findRequiredView(source, R.id.feedback, "field 'giveout' and method 'onClick'");
    target.giveout = Utils.castView(view, R.id.feedback, "field 'giveout'", LinearLayout.class);
    feedbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xinrenhb, "field 'tixian' and method 'onClick'");
    target.tixian = Utils.castView(view, R.id.xinrenhb, "field 'tixian'", LinearLayout.class);
    xinrenhbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.introduce, "field 'introduce' and method 'onClick'");
    target.introduce = Utils.castView(view, R.id.introduce, "field 'introduce'", TextView.class);
    introduceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // valid is a plain lookup with no click handling; the same holds for balance, xian and
    // textHeadTitle further down.
    target.valid = Utils.findRequiredViewAsType(source, R.id.valid, "field 'valid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zhuanqian_course, "field 'tixianrecord' and method 'onClick'");
    target.tixianrecord = Utils.castView(view, R.id.zhuanqian_course, "field 'tixianrecord'", LinearLayout.class);
    zhuanqianCourseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mymoney, "field 'receive' and method 'onClick'");
    target.receive = Utils.castView(view, R.id.mymoney, "field 'receive'", LinearLayout.class);
    mymoneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_1, "field 'question1' and method 'onClick'");
    target.question1 = Utils.castView(view, R.id.question_1, "field 'question1'", TextView.class);
    question1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.xian = Utils.findRequiredViewAsType(source, R.id.xian, "field 'xian'", TextView.class);
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    // The last four ids have a handler but no field: the message names only the method, and the
    // view is kept only in its ClickView field.
    view = Utils.findRequiredView(source, R.id.zhaomu, "method 'onClick'");
    zhaomuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards to the same onClick as every other listener, which must have a case for this id
        // or the tap does nothing.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zixun, "method 'onClick'");
    zixunClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mywabao, "method 'onClick'");
    mywabaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myhome, "method 'onClick'");
    myhomeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's fields drops its references to the views; it does not change the
    // views themselves.
    target.headIcon = null;
    target.myhead = null;
    target.gold = null;
    target.uid = null;
    target.name = null;
    target.question = null;
    target.myabsente = null;
    target.setting = null;
    target.backline = null;
    target.editInfo = null;
    target.weixin = null;
    target.friends = null;
    target.weibo = null;
    target.qq = null;
    target.invite = null;
    target.giveout = null;
    target.tixian = null;
    target.introduce = null;
    target.valid = null;
    target.tixianrecord = null;
    target.layoutHeader = null;
    target.receive = null;
    target.question1 = null;
    target.balance = null;
    target.xian = null;
    target.textHeadTitle = null;

    // Each stored view loses its listener and then the reference, so no tap reaches the fragment
    // after unbind and this object no longer holds the views.
    myabsenteClickView.setOnClickListener(null);
    myabsenteClickView = null;
    settingClickView.setOnClickListener(null);
    settingClickView = null;
    editInfoClickView.setOnClickListener(null);
    editInfoClickView = null;
    weixinClickView.setOnClickListener(null);
    weixinClickView = null;
    friendsClickView.setOnClickListener(null);
    friendsClickView = null;
    inviteClickView.setOnClickListener(null);
    inviteClickView = null;
    feedbackClickView.setOnClickListener(null);
    feedbackClickView = null;
    xinrenhbClickView.setOnClickListener(null);
    xinrenhbClickView = null;
    introduceClickView.setOnClickListener(null);
    introduceClickView = null;
    zhuanqianCourseClickView.setOnClickListener(null);
    zhuanqianCourseClickView = null;
    mymoneyClickView.setOnClickListener(null);
    mymoneyClickView = null;
    question1ClickView.setOnClickListener(null);
    question1ClickView = null;
    zhaomuClickView.setOnClickListener(null);
    zhaomuClickView = null;
    zixunClickView.setOnClickListener(null);
    zixunClickView = null;
    mywabaoClickView.setOnClickListener(null);
    mywabaoClickView = null;
    myhomeClickView.setOnClickListener(null);
    myhomeClickView = null;

    // Cleared last; the check at the top of unbind relies on it to reject a second call.
    this.target = null;
  }
}
