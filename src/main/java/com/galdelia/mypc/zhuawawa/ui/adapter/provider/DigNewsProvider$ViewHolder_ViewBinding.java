/*
 * Fills the title TextView and the image ImageView of a DigNewsProvider row from the given source
 * view, and nulls both on unbind. If either id is missing from the layout, construction throws. A
 * second unbind throws because the target has already been cleared.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;

public class DigNewsProvider$ViewHolder_ViewBinding<T extends DigNewsProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DigNewsProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tvNewsTitle, "field 'tvNewsTitle'", TextView.class);
    target.ivNewsImg = Utils.findRequiredViewAsType(source, R.id.ivNewsImg, "field 'ivNewsImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This check makes a double unbind an explicit error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNewsTitle = null;
    target.ivNewsImg = null;

    this.target = null;
  }
}
