/*
 * Binds QueusActivity's header, progress bar and WebView by id and sends taps on backline to its
 * onViewClicked. unbind clears those fields and the listener and can run only once.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.others;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;

public class QueusActivity_ViewBinding<T extends QueusActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the backline listener.
   */
  private View backlineClickView;

  @UiThread
  public QueusActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain view first because it is both cast into the field and given a listener.
    view = Utils.findRequiredView(source, R.id.backline, "field 'backline' and method 'onViewClicked'");
    target.backline = Utils.castView(view, R.id.backline, "field 'backline'", LinearLayout.class);
    backlineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // Each lookup here throws with its description if the id is absent from source, so the layout
    // must contain all four views.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backline = null;
    target.textHeadTitle = null;
    target.progressBar = null;
    target.webView = null;

    backlineClickView.setOnClickListener(null);
    backlineClickView = null;

    this.target = null;
  }
}
