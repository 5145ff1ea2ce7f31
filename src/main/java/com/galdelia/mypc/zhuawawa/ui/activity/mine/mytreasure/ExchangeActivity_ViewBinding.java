/*
 * Connects ExchangeActivity's annotated fields to views found under a source view, and sends
 * clicks on the back strip and on the exchange button to a single onClick method. Each lookup
 * fails at once if the id is missing or the view has the wrong type, so the layout must contain
 * all nine ids. The constructor keeps the two clickable views so unbind can detach their listeners
 * after the fields are nulled. unbind clears every field and listener and then sets target to
 * null, so a second call throws.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.mine.mytreasure;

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

public class ExchangeActivity_ViewBinding<T extends ExchangeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept separately from target.backline, which unbind nulls before it removes the listeners.
   */
  private View backlineView;

  private View xinrenhbView;

  @UiThread
  public ExchangeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.backline, "field 'backline' and method 'onClick'");
    target.backline = Utils.castView(view, R.id.backline, "field 'backline'", LinearLayout.class);
    backlineView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap cannot call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onClick can tell the back strip from the exchange
        // button by id.
        target.onClick(p0);
      }
    });
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
    target.chaochu = Utils.findRequiredViewAsType(source, R.id.chaochu, "field 'chaochu'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    // Bound as an EditText because the activity adds a TextWatcher to it and asks it for focus and
    // the soft keyboard.
    target.gold = Utils.findRequiredViewAsType(source, R.id.gold, "field 'gold'", EditText.class);
    view = Utils.findRequiredView(source, R.id.xinrenhb, "field 'xinrenhb' and method 'onClick'");
    target.xinrenhb = Utils.castView(view, R.id.xinrenhb, "field 'xinrenhb'", TextView.class);
    xinrenhbView = view;
    // The same debouncing wrapper keeps a double tap from sending two exchange requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headIcon = null;
    target.backline = null;
    target.textHeadTitle = null;
    target.question = null;
    target.layoutHeader = null;
    target.chaochu = null;
    target.balance = null;
    target.gold = null;
    target.xinrenhb = null;

    // Both listeners are detached so the views no longer call into the activity once it is gone.
    backlineView.setOnClickListener(null);
    backlineView = null;
    xinrenhbView.setOnClickListener(null);
    xinrenhbView = null;

    this.target = null;
  }
}
