/*
 * Butter Knife binding for InvitecodeActivity. The constructor looks up each required view under
 * source, casts it, and stores it in the matching field of the target. It wires makesure and
 * backline to the target's onViewClicked(View), so one method must tell the two apart by the
 * clicked view. unbind nulls those fields, detaches the two listeners and drops the target. It
 * works only once per binding: a second call finds target null and throws.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.others;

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

/**
 * Created with the activity and its root view; target holds the activity until unbind clears it.
 */
public class InvitecodeActivity_ViewBinding<T extends InvitecodeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener it was given; backlineClickView serves the same
   * purpose.
   */
  private View makesureClickView;

  private View backlineClickView;

  @UiThread
  public InvitecodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing id or a view of another type fails at bind time, with the
    // quoted text naming the field.
    target.invitecode = Utils.findRequiredViewAsType(source, R.id.invitecode, "field 'invitecode'", EditText.class);
    // The view is fetched once and then used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.makesure, "field 'makesure' and method 'onViewClicked'");
    target.makesure = Utils.castView(view, R.id.makesure, "field 'makesure'", TextView.class);
    makesureClickView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous click has
    // finished dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.backline, "field 'backline' and method 'onViewClicked'");
    target.backline = Utils.castView(view, R.id.backline, "field 'backline'", LinearLayout.class);
    backlineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.invitecode = null;
    target.makesure = null;
    target.headIcon = null;
    target.backline = null;
    target.textHeadTitle = null;
    target.question = null;
    target.layoutHeader = null;

    // Removing the listeners stops the views from keeping this binding, and through it the
    // activity, reachable.
    makesureClickView.setOnClickListener(null);
    makesureClickView = null;
    backlineClickView.setOnClickListener(null);
    backlineClickView = null;

    this.target = null;
  }
}
