/*
 * Butter Knife binding for MyminerActivity. The constructor copies each required view found under
 * source into the target's field. Only backline gets a click listener, which calls the target's
 * no-argument onViewClicked. unbind nulls the nine fields, removes that listener and forgets the
 * target. A second unbind call throws because target is already null.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.others;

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
import com.galdelia.mypc.zhuawawa.view.VerticalScrollTextView;

public class MyminerActivity_ViewBinding<T extends MyminerActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the one listener set in the constructor.
   */
  private View backlineClickView;

  @UiThread
  public MyminerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is absent or the view has another type;
    // the quoted text names the field in that error.
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.backline, "field 'backline' and method 'onViewClicked'");
    target.backline = Utils.castView(view, R.id.backline, "field 'backline'", LinearLayout.class);
    backlineClickView = view;
    // The debounced listener ignores a repeat tap that arrives while the previous click is still
    // being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The activity's handler takes no view, since backline is the only bound click here.
        target.onViewClicked();
      }
    });
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
    target.vTextView = Utils.findRequiredViewAsType(source, R.id.v_text_view, "field 'vTextView'", VerticalScrollTextView.class);
    target.recyView1 = Utils.findRequiredViewAsType(source, R.id.recyView1, "field 'recyView1'", RecyclerView.class);
    target.xinline = Utils.findRequiredViewAsType(source, R.id.xinline, "field 'xinline'", LinearLayout.class);
    target.recyView2 = Utils.findRequiredViewAsType(source, R.id.recyView2, "field 'recyView2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means this binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headIcon = null;
    target.backline = null;
    target.textHeadTitle = null;
    target.question = null;
    target.layoutHeader = null;
    target.vTextView = null;
    target.recyView1 = null;
    target.xinline = null;
    target.recyView2 = null;

    // Detaching the listener lets the view stop referencing this binding and the activity.
    backlineClickView.setOnClickListener(null);
    backlineClickView = null;

    this.target = null;
  }
}
