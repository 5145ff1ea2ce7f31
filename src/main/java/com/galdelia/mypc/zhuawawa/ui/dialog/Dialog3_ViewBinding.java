/*
 * Fills the nine @BindView fields of Dialog3 from an inflated view and clears them again.
 * ButterKnife.bind(this, view) in Dialog3 creates this object with Dialog3 as target. The
 * constructor is marked for the UI thread, and unbind can run only once.
 */
package com.galdelia.mypc.zhuawawa.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;

public class Dialog3_ViewBinding<T extends Dialog3> implements Unbinder {
  protected T target;

  @UiThread
  public Dialog3_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or the view has
    // another class. The inflated dialog_3 layout must therefore hold all nine ids.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.gold = Utils.findRequiredViewAsType(source, R.id.gold, "field 'gold'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", RelativeLayout.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tvWechat, "field 'tvWechat'", TextView.class);
    target.tvCircleOfFriends = Utils.findRequiredViewAsType(source, R.id.tvCircleOfFriends, "field 'tvCircleOfFriends'", TextView.class);
    target.tvAddGroupNews = Utils.findRequiredViewAsType(source, R.id.tvAddGroupNews, "field 'tvAddGroupNews'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", LinearLayout.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.text = null;
    target.gold = null;
    target.line1 = null;
    target.tvWechat = null;
    target.tvCircleOfFriends = null;
    target.tvAddGroupNews = null;
    target.tvCancel = null;
    target.line2 = null;
    target.line = null;

    this.target = null;
  }
}
