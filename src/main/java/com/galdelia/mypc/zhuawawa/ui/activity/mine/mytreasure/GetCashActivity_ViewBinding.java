/*
 * Connects GetCashActivity's annotated fields and its onClick method to the views of a layout. The
 * constructor finds each required view in source, assigns it to the activity field, and for each
 * clickable view installs a DebouncingOnClickListener that forwards to target.onClick. Those
 * clickable views are kept in private fields so that unbind can detach their listeners; unbind
 * then nulls the activity's view fields and the target. The constructor has to run on the main
 * thread after the layout is inflated, and unbind may be called only once.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.mine.mytreasure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;

/**
 * The generic parameter lets this binding accept GetCashActivity or any subclass of it as the
 * target.
 */
public class GetCashActivity_ViewBinding<T extends GetCashActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; a null value is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Each of the thirteen view fields holds a view with a click listener, and unbind detaches every
   * one before dropping it.
   */
  private View view2131296833;

  private View view2131296834;

  private View view2131296839;

  private View view2131296840;

  private View view2131296841;

  private View view2131296846;

  private View view2131296847;

  private View view2131296848;

  private View view2131297260;

  private View view2131297265;

  private View view2131297270;

  private View view2131296335;

  private View view2131296313;

  /**
   * Every lookup throws if its id is absent from source or has the wrong type, so the layout must
   * contain all of these views.
   */
  @UiThread
  public GetCashActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description text names the field and the method, and is used in the exception message if
    // the view cannot be found or cast.
    view = Utils.findRequiredView(source, R.id.xinrenhb, "field 'tixian' and method 'onClick'");
    target.tixian = Utils.castView(view, R.id.xinrenhb, "field 'tixian'", TextView.class);
    view2131297265 = view;
    // The debouncing listener drops clicks that come before it re-enables itself, so a fast double
    // tap on the submit view reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Channel buttons and their enlarged rows all route to the same onClick, which tells them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.radiobutton1, "field 'radiobutton1' and method 'onClick'");
    target.radiobutton1 = Utils.castView(view, R.id.radiobutton1, "field 'radiobutton1'", RadioButton.class);
    view2131296846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhifubao, "field 'zhifubao' and method 'onClick'");
    target.zhifubao = Utils.castView(view, R.id.zhifubao, "field 'zhifubao'", LinearLayout.class);
    view2131297270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radiobutton2, "field 'radiobutton2' and method 'onClick'");
    target.radiobutton2 = Utils.castView(view, R.id.radiobutton2, "field 'radiobutton2'", RadioButton.class);
    view2131296847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wxpay, "field 'wxpay' and method 'onClick'");
    target.wxpay = Utils.castView(view, R.id.wxpay, "field 'wxpay'", LinearLayout.class);
    view2131297260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radiobutton3, "field 'radiobutton3' and method 'onClick'");
    target.radiobutton3 = Utils.castView(view, R.id.radiobutton3, "field 'radiobutton3'", RadioButton.class);
    view2131296848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qqpay, "field 'qqpay' and method 'onClick'");
    target.qqpay = Utils.castView(view, R.id.qqpay, "field 'qqpay'", LinearLayout.class);
    view2131296833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views have no click handler, so only the typed lookup is needed and no view field is
    // kept.
    target.shouxufei = Utils.findRequiredViewAsType(source, R.id.shouxufei, "field 'shouxufei'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.chaochu = Utils.findRequiredViewAsType(source, R.id.chaochu, "field 'chaochu'", TextView.class);
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.backline, "field 'backline' and method 'onClick'");
    target.backline = Utils.castView(view, R.id.backline, "field 'backline'", LinearLayout.class);
    view2131296335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
    // The three amount buttons are bound separately from radiogroup, which is only looked up as a
    // field.
    view = Utils.findRequiredView(source, R.id.radio1, "field 'radio1' and method 'onClick'");
    target.radio1 = Utils.castView(view, R.id.radio1, "field 'radio1'", RadioButton.class);
    view2131296839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio2, "field 'radio2' and method 'onClick'");
    target.radio2 = Utils.castView(view, R.id.radio2, "field 'radio2'", RadioButton.class);
    view2131296840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio3, "field 'radio3' and method 'onClick'");
    target.radio3 = Utils.castView(view, R.id.radio3, "field 'radio3'", RadioButton.class);
    view2131296841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.allrecharge, "field 'allrecharge' and method 'onClick'");
    target.allrecharge = Utils.castView(view, R.id.allrecharge, "field 'allrecharge'", TextView.class);
    view2131296313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The question view has only a method binding, so the activity gets no field for it; only the
    // listener and the kept view are set.
    view = Utils.findRequiredView(source, R.id.question, "method 'onClick'");
    view2131296834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields drops its references to the views; any later use of these
    // fields throws a NullPointerException.
    target.tixian = null;
    target.radiobutton1 = null;
    target.zhifubao = null;
    target.radiobutton2 = null;
    target.wxpay = null;
    target.radiobutton3 = null;
    target.qqpay = null;
    target.shouxufei = null;
    target.balance = null;
    target.chaochu = null;
    target.textHeadTitle = null;
    target.headIcon = null;
    target.backline = null;
    target.layoutHeader = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.radiogroup = null;
    target.allrecharge = null;

    // Removing each listener breaks the link from the view back to target through the anonymous
    // listener.
    view2131297265.setOnClickListener(null);
    view2131297265 = null;
    view2131296846.setOnClickListener(null);
    view2131296846 = null;
    view2131297270.setOnClickListener(null);
    view2131297270 = null;
    view2131296847.setOnClickListener(null);
    view2131296847 = null;
    view2131297260.setOnClickListener(null);
    view2131297260 = null;
    view2131296848.setOnClickListener(null);
    view2131296848 = null;
    view2131296833.setOnClickListener(null);
    view2131296833 = null;
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131296839.setOnClickListener(null);
    view2131296839 = null;
    view2131296840.setOnClickListener(null);
    view2131296840 = null;
    view2131296841.setOnClickListener(null);
    view2131296841 = null;
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
    view2131296834.setOnClickListener(null);
    view2131296834 = null;

    // Clearing target last marks the binding as unbound for the check at the top.
    this.target = null;
  }
}
