/*
 * Binds the six views of a HintInfoDialog to its fields, using the given view as the root for
 * lookups, and releases them in unbind. No view gets a click listener here; HintInfoDialog wires
 * its own clicks after binding.
 */
package com.galdelia.mypc.zhuawawa.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;

public class HintInfoDialog_ViewBinding<T extends HintInfoDialog> implements Unbinder {
  protected T target;

  @UiThread
  public HintInfoDialog_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a wrong view class throws here, so a layout out of step with these fields
    // fails when the dialog is created.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvHintInfo = Utils.findRequiredViewAsType(source, R.id.tvHintInfo, "field 'tvHintInfo'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvHintInfo = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.ivImg = null;
    target.ivClose = null;

    this.target = null;
  }
}
