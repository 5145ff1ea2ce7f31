/*
 * Connects XinrenActivity's @BindView fields to its layout and sends clicks on backline, huoqu and
 * bind_phone to the activity's onViewClicked. The constructor finds and casts each required view
 * into the target's fields, and keeps the three clickable views privately so their listeners can
 * be removed later. unbind clears every target field, detaches those three listeners and drops
 * target, which makes a second call throw.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.redpacket;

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

public class XinrenActivity_ViewBinding<T extends XinrenActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the backline view so unbind can detach its listener; the next two fields do the same for
   * huoqu and bind_phone.
   */
  private View view2131296335;

  private View view2131296535;

  private View view2131296342;

  @UiThread
  public XinrenActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.backline, "field 'backline' and method 'onViewClicked'");
    target.backline = Utils.castView(view, R.id.backline, "field 'backline'", LinearLayout.class);
    view2131296335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", EditText.class);
    target.verCode = Utils.findRequiredViewAsType(source, R.id.ver_code, "field 'verCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.huoqu, "field 'huoqu' and method 'onViewClicked'");
    target.huoqu = Utils.castView(view, R.id.huoqu, "field 'huoqu'", TextView.class);
    view2131296535 = view;
    // huoqu and bind_phone share onViewClicked with backline, which tells them apart by view id
    // and refuses the last two until user info has loaded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_phone, "field 'bindPhone' and method 'onViewClicked'");
    target.bindPhone = Utils.castView(view, R.id.bind_phone, "field 'bindPhone'", TextView.class);
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Throws if bindings were already cleared, since target is set to null only at the end of this
    // method.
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
    target.line1 = null;
    target.line2 = null;

    // Listeners are detached through the kept views, because the target's own view fields were
    // nulled above.
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131296535.setOnClickListener(null);
    view2131296535 = null;
    view2131296342.setOnClickListener(null);
    view2131296342 = null;

    this.target = null;
  }
}
