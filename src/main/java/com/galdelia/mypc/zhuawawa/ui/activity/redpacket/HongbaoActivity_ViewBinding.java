/*
 * Wires a HongbaoActivity to the views of its layout using ButterKnife and later undoes that
 * wiring. The constructor finds each required view under the given root, casts it to its declared
 * widget type and stores it on the activity. It also attaches listeners that send checked changes
 * to the activity's OnCheckedChangeListener and debounced clicks to its onViewClicked. Every view
 * that gets a listener is also kept in a private field so that unbind can detach the listener. The
 * expected order is one construction followed by at most one unbind, because a second unbind
 * throws.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.redpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;

/**
 * T lets the constructor assign the activity's fields and call its handlers directly, so those
 * members must be visible from this package.
 */
public class HongbaoActivity_ViewBinding<T extends HongbaoActivity> implements Unbinder {
  /**
   * Set in the constructor and reset to null at the end of unbind; a null value here is how unbind
   * detects that the bindings were already cleared.
   */
  protected T target;

  /**
   * Holds the time1 view so unbind can remove its checked-change listener; the View fields that
   * follow do the same for every other view that receives a listener.
   */
  private View view2131297008;

  private View view2131297009;

  private View view2131297010;

  private View view2131297011;

  private View view2131296756;

  private View view2131296757;

  private View view2131296758;

  private View view2131296759;

  /**
   * Holds money5, which is the only money button with both a checked-change and a click listener,
   * so unbind clears both on it.
   */
  private View view2131296760;

  private View view2131296795;

  private View view2131296796;

  private View view2131296797;

  private View view2131296798;

  /**
   * Holds num5, which, like money5, carries a checked-change listener and a click listener.
   */
  private View view2131296799;

  /**
   * Holds zhufu, an EditText that only gets a click listener.
   */
  private View view2131297273;

  private View view2131296457;

  private View view2131296458;

  /**
   * fabao, relate, wanfa and backline are kept only in these holder fields; the activity gets no
   * field for them, only their clicks.
   */
  private View view2131296472;

  private View view2131296870;

  private View view2131297243;

  private View view2131296335;

  /**
   * Must run on the main thread. If any required view is missing or has the wrong type,
   * ButterKnife throws IllegalStateException, and its message includes the description string
   * passed with that lookup.
   */
  @UiThread
  public HongbaoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The spinner is stored but gets no listener, so it needs no holder field.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    // The lookup and the cast happen in separate steps because the same view is needed both as a
    // field value and as a listener host.
    view = Utils.findRequiredView(source, R.id.time1, "field 'time1' and method 'OnCheckedChangeListener'");
    // castView checks for RadioButton. The later cast to CompoundButton therefore cannot fail,
    // since RadioButton extends CompoundButton.
    target.time1 = Utils.castView(view, R.id.time1, "field 'time1'", RadioButton.class);
    view2131297008 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // All the time, money and num buttons share this one handler. Passing the button lets the
        // activity tell which one changed, for example time3 versus money1.
        target.OnCheckedChangeListener(button,isChecked);
      }
    });
    // time2, time3 and time4 follow the same pattern as time1: lookup, cast, keep in a holder,
    // then attach the shared checked-change handler.
    view = Utils.findRequiredView(source, R.id.time2, "field 'time2' and method 'OnCheckedChangeListener'");
    target.time2 = Utils.castView(view, R.id.time2, "field 'time2'", RadioButton.class);
    view2131297009 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.OnCheckedChangeListener(button,isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.time3, "field 'time3' and method 'OnCheckedChangeListener'");
    target.time3 = Utils.castView(view, R.id.time3, "field 'time3'", RadioButton.class);
    view2131297010 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.OnCheckedChangeListener(button,isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.time4, "field 'time4' and method 'OnCheckedChangeListener'");
    target.time4 = Utils.castView(view, R.id.time4, "field 'time4'", RadioButton.class);
    view2131297011 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.OnCheckedChangeListener(button,isChecked);
      }
    });
    // The money1 to money5 buttons repeat the time pattern, with the same handler.
    view = Utils.findRequiredView(source, R.id.money1, "field 'money1' and method 'OnCheckedChangeListener'");
    target.money1 = Utils.castView(view, R.id.money1, "field 'money1'", RadioButton.class);
    view2131296756 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.OnCheckedChangeListener(button,isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.money2, "field 'money2' and method 'OnCheckedChangeListener'");
    target.money2 = Utils.castView(view, R.id.money2, "field 'money2'", RadioButton.class);
    view2131296757 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.OnCheckedChangeListener(button,isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.money3, "field 'money3' and method 'OnCheckedChangeListener'");
    target.money3 = Utils.castView(view, R.id.money3, "field 'money3'", RadioButton.class);
    view2131296758 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.OnCheckedChangeListener(button,isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.money4, "field 'money4' and method 'OnCheckedChangeListener'");
    target.money4 = Utils.castView(view, R.id.money4, "field 'money4'", RadioButton.class);
    view2131296759 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.OnCheckedChangeListener(button,isChecked);
      }
    });
    // The description names both methods because money5 is bound to two handlers.
    view = Utils.findRequiredView(source, R.id.money5, "field 'money5', method 'OnCheckedChangeListener', and method 'onViewClicked'");
    target.money5 = Utils.castView(view, R.id.money5, "field 'money5'", RadioButton.class);
    view2131296760 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.OnCheckedChangeListener(button,isChecked);
      }
    });
    // This second listener is added on top of the checked-change listener. A tap on money5 can
    // therefore reach both OnCheckedChangeListener and onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // DebouncingOnClickListener drops further clicks until its posted re-enable runs on the
        // main thread. Because its enabled flag is shared, this also suppresses quick double taps
        // across the other debounced views here.
        target.onViewClicked(clicked);
      }
    });
    // The num1 to num5 buttons repeat the money pattern; num5, like money5, also gets a click
    // listener.
    view = Utils.findRequiredView(source, R.id.num1, "field 'num1' and method 'OnCheckedChangeListener'");
    target.num1 = Utils.castView(view, R.id.num1, "field 'num1'", RadioButton.class);
    view2131296795 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.OnCheckedChangeListener(button,isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.num2, "field 'num2' and method 'OnCheckedChangeListener'");
    target.num2 = Utils.castView(view, R.id.num2, "field 'num2'", RadioButton.class);
    view2131296796 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.OnCheckedChangeListener(button,isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.num3, "field 'num3' and method 'OnCheckedChangeListener'");
    target.num3 = Utils.castView(view, R.id.num3, "field 'num3'", RadioButton.class);
    view2131296797 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.OnCheckedChangeListener(button,isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.num4, "field 'num4' and method 'OnCheckedChangeListener'");
    target.num4 = Utils.castView(view, R.id.num4, "field 'num4'", RadioButton.class);
    view2131296798 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.OnCheckedChangeListener(button,isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.num5, "field 'num5', method 'OnCheckedChangeListener', and method 'onViewClicked'");
    target.num5 = Utils.castView(view, R.id.num5, "field 'num5'", RadioButton.class);
    view2131296799 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.OnCheckedChangeListener(button,isChecked);
      }
    });
    // num5 gets the same second click listener as money5, routed to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The three RadioGroups are only stored, with no listeners, so unbind just nulls them.
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioGroup.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioGroup.class);
    target.radio3 = Utils.findRequiredViewAsType(source, R.id.radio3, "field 'radio3'", RadioGroup.class);
    // zhufu is an EditText, and taps on it go to onViewClicked rather than to a text-change
    // listener.
    view = Utils.findRequiredView(source, R.id.zhufu, "field 'zhufu' and method 'onViewClicked'");
    target.zhufu = Utils.castView(view, R.id.zhufu, "field 'zhufu'", EditText.class);
    view2131297273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The field name differs from the view name here (editMoney versus edit_money); the
    // description string uses the field name.
    view = Utils.findRequiredView(source, R.id.edit_money, "field 'editMoney' and method 'onViewClicked'");
    target.editMoney = Utils.castView(view, R.id.edit_money, "field 'editMoney'", EditText.class);
    view2131296457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_numb, "field 'editNumb' and method 'onViewClicked'");
    target.editNumb = Utils.castView(view, R.id.edit_numb, "field 'editNumb'", EditText.class);
    view2131296458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // jingao, sendHbFeeRate and progressBar are display-only views with no listener and no holder
    // field.
    target.jingao = Utils.findRequiredViewAsType(source, R.id.jingao, "field 'jingao'", TextView.class);
    target.sendHbFeeRate = Utils.findRequiredViewAsType(source, R.id.send_hb_fee_rate, "field 'sendHbFeeRate'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // Only the method is named in the description because the activity has no field for fabao.
    view = Utils.findRequiredView(source, R.id.fabao, "method 'onViewClicked'");
    view2131296472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relate, "method 'onViewClicked'");
    view2131296870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.wanfa, "method 'onViewClicked'");
    view2131297243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // backline is the last click binding. All the click bindings, whatever the view, go to the
    // same onViewClicked.
    view = Utils.findRequiredView(source, R.id.backline, "method 'onViewClicked'");
    view2131296335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's view fields lets the views be collected even if the activity outlives
    // its layout.
    target.spinner = null;
    target.time1 = null;
    target.time2 = null;
    target.time3 = null;
    target.time4 = null;
    target.money1 = null;
    target.money2 = null;
    target.money3 = null;
    target.money4 = null;
    target.money5 = null;
    target.num1 = null;
    target.num2 = null;
    target.num3 = null;
    target.num4 = null;
    target.num5 = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.zhufu = null;
    target.editMoney = null;
    target.editNumb = null;
    target.jingao = null;
    target.sendHbFeeRate = null;
    target.progressBar = null;

    ((CompoundButton) view2131297008).setOnCheckedChangeListener(null);
    // Each holder loses its listener first and is then nulled. Doing it in the opposite order
    // would throw NullPointerException on the listener call.
    view2131297008 = null;
    ((CompoundButton) view2131297009).setOnCheckedChangeListener(null);
    view2131297009 = null;
    ((CompoundButton) view2131297010).setOnCheckedChangeListener(null);
    view2131297010 = null;
    ((CompoundButton) view2131297011).setOnCheckedChangeListener(null);
    view2131297011 = null;
    ((CompoundButton) view2131296756).setOnCheckedChangeListener(null);
    view2131296756 = null;
    ((CompoundButton) view2131296757).setOnCheckedChangeListener(null);
    view2131296757 = null;
    ((CompoundButton) view2131296758).setOnCheckedChangeListener(null);
    view2131296758 = null;
    ((CompoundButton) view2131296759).setOnCheckedChangeListener(null);
    view2131296759 = null;
    ((CompoundButton) view2131296760).setOnCheckedChangeListener(null);
    // money5 had two listeners, so both are cleared before the holder is dropped.
    view2131296760.setOnClickListener(null);
    view2131296760 = null;
    ((CompoundButton) view2131296795).setOnCheckedChangeListener(null);
    view2131296795 = null;
    ((CompoundButton) view2131296796).setOnCheckedChangeListener(null);
    view2131296796 = null;
    ((CompoundButton) view2131296797).setOnCheckedChangeListener(null);
    view2131296797 = null;
    ((CompoundButton) view2131296798).setOnCheckedChangeListener(null);
    view2131296798 = null;
    ((CompoundButton) view2131296799).setOnCheckedChangeListener(null);
    // num5 is handled the same way as money5, with both listeners removed.
    view2131296799.setOnClickListener(null);
    view2131296799 = null;
    // The click-only holders need just setOnClickListener(null) before being nulled.
    view2131297273.setOnClickListener(null);
    view2131297273 = null;
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131297243.setOnClickListener(null);
    view2131297243 = null;
    view2131296335.setOnClickListener(null);
    view2131296335 = null;

    // Clearing target last marks the binding as spent, which is what makes a repeated unbind
    // throw.
    this.target = null;
  }
}
