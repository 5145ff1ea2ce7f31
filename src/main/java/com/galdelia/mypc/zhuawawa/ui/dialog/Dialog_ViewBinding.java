/*
 * Links fourteen view fields of Dialog to views found by id under the given root view, and sets
 * them back to null on unbind. Callers pass the target and its root view to the constructor, which
 * is marked for the UI thread. unbind can run only once for each instance.
 */
package com.galdelia.mypc.zhuawawa.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;

public class Dialog_ViewBinding<T extends Dialog> implements Unbinder {
  protected T target;

  @UiThread
  public Dialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the expected class, so the
    // source view must contain all fourteen ids.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.yes = Utils.findRequiredViewAsType(source, R.id.yes, "field 'yes'", TextView.class);
    target.content1 = Utils.findRequiredViewAsType(source, R.id.content1, "field 'content1'", TextView.class);
    target.invite = Utils.findRequiredViewAsType(source, R.id.invite, "field 'invite'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.hbicon = Utils.findRequiredViewAsType(source, R.id.hbicon, "field 'hbicon'", ImageView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.invitecode = Utils.findRequiredViewAsType(source, R.id.invitecode, "field 'invitecode'", EditText.class);
    target.makesure = Utils.findRequiredViewAsType(source, R.id.makesure, "field 'makesure'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", LinearLayout.class);
    // The field close1 is bound to the id close_1, so a rename on either side must keep the two in
    // step.
    target.close1 = Utils.findRequiredViewAsType(source, R.id.close_1, "field 'close1'", ImageView.class);
    target.relate = Utils.findRequiredViewAsType(source, R.id.relate, "field 'relate'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the target's references to the views after unbind.
    target.title = null;
    target.content = null;
    target.yes = null;
    target.content1 = null;
    target.invite = null;
    target.line1 = null;
    target.hbicon = null;
    target.amount = null;
    target.close = null;
    target.invitecode = null;
    target.makesure = null;
    target.line2 = null;
    target.close1 = null;
    target.relate = null;

    this.target = null;
  }
}
