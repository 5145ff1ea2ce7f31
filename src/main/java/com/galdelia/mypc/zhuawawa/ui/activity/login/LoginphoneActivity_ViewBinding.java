/*
 * Binds LoginphoneActivity's six views to its fields and sends clicks on huoqu, login and
 * weixin_login to its single onViewClicked, which tells them apart by view id. unbind clears the
 * fields, detaches the three listeners and drops target, so any further unbind throws.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;

public class LoginphoneActivity_ViewBinding<T extends LoginphoneActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept apart from the activity's fields so unbind can still detach
   * their listeners after it has already nulled those fields.
   */
  private View huoquClickView;

  private View loginClickView;

  private View weixinLoginClickView;

  @UiThread
  public LoginphoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", EditText.class);
    target.verCode = Utils.findRequiredViewAsType(source, R.id.ver_code, "field 'verCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.huoqu, "field 'huoqu' and method 'onViewClicked'");
    target.huoqu = Utils.castView(view, R.id.huoqu, "field 'huoqu'", TextView.class);
    huoquClickView = view;
    // Each listener passes on the tapped view because onViewClicked switches on its id; the
    // debouncing base drops a click that arrives before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin_login, "field 'weixinLogin' and method 'onViewClicked'");
    target.weixinLogin = Utils.castView(view, R.id.weixin_login, "field 'weixinLogin'", TextView.class);
    weixinLoginClickView = view;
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
    // A second call finds target null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textHeadTitle = null;
    target.phoneNum = null;
    target.verCode = null;
    target.huoqu = null;
    target.login = null;
    target.weixinLogin = null;

    // Each listener holds target, which would otherwise stay reachable from these views.
    huoquClickView.setOnClickListener(null);
    huoquClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    weixinLoginClickView.setOnClickListener(null);
    weixinLoginClickView = null;

    this.target = null;
  }
}
