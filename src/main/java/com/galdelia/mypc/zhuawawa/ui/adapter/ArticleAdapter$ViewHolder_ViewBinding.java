/*
 * Looks up each view of an article row by its resource id in the row's view and stores it, cast to
 * the expected widget type, in the matching field of the holder passed in. The constructor fills
 * every field at once and unbind clears them again, so the holder's view fields are set only
 * between those two calls. The kept target reference is what marks the binding as live.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;

public class ArticleAdapter$ViewHolder_ViewBinding<T extends ArticleAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ArticleAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type stops binding with an error
    // whose message names the field from the quoted string. Note that line1 is filled from the
    // relate1 view.
    target.line1 = Utils.findRequiredViewAsType(source, R.id.relate1, "field 'line1'", RelativeLayout.class);
    target.relate2 = Utils.findRequiredViewAsType(source, R.id.relate2, "field 'relate2'", RelativeLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.image0 = Utils.findRequiredViewAsType(source, R.id.image0, "field 'image0'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", LinearLayout.class);
    target.rlItemView = Utils.findRequiredViewAsType(source, R.id.rlItemView, "field 'rlItemView'", LinearLayout.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    target.lineaddt = Utils.findRequiredViewAsType(source, R.id.lineaddt, "field 'lineaddt'", LinearLayout.class);
    target.lineaddi = Utils.findRequiredViewAsType(source, R.id.lineaddi, "field 'lineaddi'", LinearLayout.class);
    target.line3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3'", LinearLayout.class);
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once. The fields are nulled before target is dropped, so the holder keeps no references to
    // its views.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.line1 = null;
    target.relate2 = null;
    target.image = null;
    target.image0 = null;
    target.content = null;
    target.add = null;
    target.title = null;
    target.line2 = null;
    target.rlItemView = null;
    target.ivDelete = null;
    target.lineaddt = null;
    target.lineaddi = null;
    target.line3 = null;
    target.editTitle = null;

    this.target = null;
  }
}
