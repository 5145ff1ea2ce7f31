/*
 * Binds TousuActivity's view fields from a source view and later undoes that binding. The
 * constructor finds each required view by id and assigns it to the matching field on the target,
 * cast to the field's type. backline also gets a debouncing click listener that forwards to
 * onViewClicked, and that view is kept in view2131296335 so unbind can detach the listener. unbind
 * nulls the fields, removes the listener and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;

public class TousuActivity_ViewBinding<T extends TousuActivity> implements Unbinder {
  protected T target;

  private View view2131296335;

  @UiThread
  public TousuActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with the quoted field description if the id is absent from the
    // layout or the view is not of the requested type.
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", ImageView.class);
    // The view is fetched once and used for both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.backline, "field 'backline' and method 'onViewClicked'");
    target.backline = Utils.castView(view, R.id.backline, "field 'backline'", LinearLayout.class);
    // Kept only so unbind can remove the listener that was set on this view.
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
    target.recyView = Utils.findRequiredViewAsType(source, R.id.recyView, "field 'recyView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after a previous unbind, so this rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headIcon = null;
    target.backline = null;
    target.textHeadTitle = null;
    target.question = null;
    target.layoutHeader = null;
    target.recyView = null;

    // The anonymous listener captures target, so detaching it stops the view from keeping the
    // activity reachable.
    view2131296335.setOnClickListener(null);
    view2131296335 = null;

    this.target = null;
  }
}
