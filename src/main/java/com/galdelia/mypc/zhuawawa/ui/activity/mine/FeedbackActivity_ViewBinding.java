/*
 * Connects FeedbackActivity's annotated view fields to the views found by id under source. Clicks
 * on the back row, the submit button and the photo button all go to target.onViewClicked, which
 * tells them apart by id. The constructor does every lookup and sets every listener at once;
 * unbind undoes them and may be called only once.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Each click view is kept so unbind can remove its listener.
   */
  private View view2131296334;

  private View view2131296362;

  private View view2131296610;

  @UiThread
  public FeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type, so a layout that drops one of these views fails here at bind
    // time.
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", ImageView.class);
    View view;
    // For click views the view is found once, cast into the field and stored, so the field and the
    // listener share one lookup.
    view = Utils.findRequiredView(source, R.id.backline, "field 'backline' and method 'onViewClicked'");
    target.backline = Utils.castView(view, R.id.backline, "field 'backline'", LinearLayout.class);
    view2131296334 = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread
    // re-enables clicks, which it does with a message posted after each click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    target.questiontitle = Utils.findRequiredViewAsType(source, R.id.questiontitle, "field 'questiontitle'", EditText.class);
    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
    target.questionInfo = Utils.findRequiredViewAsType(source, R.id.question_info, "field 'questionInfo'", EditText.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", EditText.class);
    view = Utils.findRequiredView(source, R.id.makesure, "field 'makesure' and method 'onViewClicked'");
    target.makesure = Utils.castView(view, R.id.makesure, "field 'makesure'", TextView.class);
    view2131296610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_photo, "field 'choosePhoto' and method 'onViewClicked'");
    target.choosePhoto = Utils.castView(view, R.id.choose_photo, "field 'choosePhoto'", TextView.class);
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headIcon = null;
    target.backline = null;
    target.textHeadTitle = null;
    target.questiontitle = null;
    target.question = null;
    target.questionInfo = null;
    target.contact = null;
    target.makesure = null;
    target.choosePhoto = null;
    target.progressBar = null;

    // Removing the listeners drops the references they hold to target.
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;

    this.target = null;
  }
}
