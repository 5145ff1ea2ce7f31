/*
 * Attaches FousonActivity's fields to the views inside a given layout and wires backline's click
 * to the activity's no-argument onViewClicked. The constructor finds each id under source, casts
 * it to the field's type and assigns it; a missing id throws. unbind clears every field, detaches
 * the one listener and throws IllegalStateException if called again.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class FousonActivity_ViewBinding<T extends FousonActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove backline's listener.
   */
  private View view2131296335;

  @UiThread
  public FousonActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.backline, "field 'backline' and method 'onViewClicked'");
    target.backline = Utils.castView(view, R.id.backline, "field 'backline'", LinearLayout.class);
    view2131296335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The click's view argument is discarded because the target method takes none.
        target.onViewClicked();
      }
    });
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    target.fouson = Utils.findRequiredViewAsType(source, R.id.fouson, "field 'fouson'", LinearLayout.class);
    target.fans = Utils.findRequiredViewAsType(source, R.id.fans, "field 'fans'", TextView.class);
    target.headLine = Utils.findRequiredViewAsType(source, R.id.head_line, "field 'headLine'", LinearLayout.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.recyView = Utils.findRequiredViewAsType(source, R.id.recyView, "field 'recyView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headIcon = null;
    target.backline = null;
    target.textHeadTitle = null;
    target.question = null;
    target.layoutHeader = null;
    target.ivAvatar = null;
    target.fouson = null;
    target.fans = null;
    target.headLine = null;
    target.info = null;
    target.recyView = null;

    // Listener removal comes before dropping the reference, so the view no longer holds the
    // listener that captures target.
    view2131296335.setOnClickListener(null);
    view2131296335 = null;

    // A null target is what makes a second unbind fail at the check above.
    this.target = null;
  }
}
