/*
 * Connects PhonebindActivity's annotated view fields to views found in a source view. Clicks on
 * the header arrow, the send button and the submit button all go to onViewClicked, which tells
 * them apart by view id. Every lookup is required, so a missing id or wrong view type fails at
 * bind time, with the field description in the error message. The three clicked views are kept so
 * unbind can detach their listeners. Unbind then nulls every bound field and the target, and a
 * second call throws.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;

public class PhonebindActivity_ViewBinding<T extends PhonebindActivity> implements Unbinder {
  protected T target;

  private View backlineClickView;

  private View huoquClickView;

  private View bindPhoneClickView;

  @UiThread
  public PhonebindActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.backline, "field 'backline' and method 'onViewClicked'");
    target.backline = Utils.castView(view, R.id.backline, "field 'backline'", LinearLayout.class);
    backlineClickView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive while one is still being
    // dispatched, so a fast double tap cannot send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", EditText.class);
    target.verCode = Utils.findRequiredViewAsType(source, R.id.ver_code, "field 'verCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.huoqu, "field 'huoqu' and method 'onViewClicked'");
    target.huoqu = Utils.castView(view, R.id.huoqu, "field 'huoqu'", TextView.class);
    huoquClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_phone, "field 'bindPhone' and method 'onViewClicked'");
    target.bindPhone = Utils.castView(view, R.id.bind_phone, "field 'bindPhone'", TextView.class);
    bindPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target field doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headIcon = null;
    target.backline = null;
    target.textHeadTitle = null;
    target.question = null;
    target.layoutHeader = null;
    target.phoneNum = null;
    target.verCode = null;
    target.huoqu = null;
    target.bindPhone = null;

    backlineClickView.setOnClickListener(null);
    backlineClickView = null;
    huoquClickView.setOnClickListener(null);
    huoquClickView = null;
    bindPhoneClickView.setOnClickListener(null);
    bindPhoneClickView = null;

    this.target = null;
  }
}
