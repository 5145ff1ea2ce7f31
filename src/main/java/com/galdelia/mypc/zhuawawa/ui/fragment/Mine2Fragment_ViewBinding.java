/*
 * Wires a Mine2Fragment to its inflated layout with ButterKnife. The constructor looks up each
 * required view under the given root, stores typed references in twelve fragment fields, and
 * attaches a debouncing click listener to eleven views, all of which forward to the fragment's
 * single onViewClicked(View). Each clickable view is also kept in a private field so unbind can
 * later detach its listener. The constructor runs once after inflation and unbind once at
 * teardown; a second unbind throws IllegalStateException because target has been cleared.
 */
package com.galdelia.mypc.zhuawawa.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class Mine2Fragment_ViewBinding<T extends Mine2Fragment> implements Unbinder {
  /**
   * Fragment whose fields are filled here; unbind sets it to null, and that null also marks the
   * bindings as already cleared.
   */
  protected T target;

  /**
   * Each of these eleven fields holds one clickable view found in the constructor. They are kept
   * so unbind can detach listeners, including on clMyInfo, ivRedPacket, llDigTreasure and
   * tvInvite, which have no matching fragment field.
   */
  private View view2131296335;

  private View view2131297082;

  private View view2131297096;

  private View view2131297042;

  private View view2131297108;

  private View view2131297051;

  private View view2131296685;

  private View view2131296394;

  private View view2131296613;

  private View view2131296692;

  private View view2131297103;

  /**
   * Must run on the UI thread with a root view that contains every id below. findRequiredView
   * throws if an id is absent, so a layout missing one of these views fails here rather than at
   * click time.
   */
  @UiThread
  public Mine2Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped, cast for the fragment field, saved for
    // unbind and then given a listener.
    View view;
    target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tvUserId, "field 'tvUserId'", TextView.class);
    target.tvTreasureCount = Utils.findRequiredViewAsType(source, R.id.tvTreasureCount, "field 'tvTreasureCount'", TextView.class);
    // Found once and used both as the backline field and as a click source; castView throws if the
    // view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.backline, "field 'backline' and method 'onViewClicked'");
    target.backline = Utils.castView(view, R.id.backline, "field 'backline'", LinearLayout.class);
    view2131296335 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same handler with the clicked view, so the fragment must tell
        // the sources apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFQA, "field 'tvFQA' and method 'onViewClicked'");
    target.tvFQA = Utils.castView(view, R.id.tvFQA, "field 'tvFQA'", TextView.class);
    view2131297082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGroupShare, "field 'tvGroupShare' and method 'onViewClicked'");
    target.tvGroupShare = Utils.castView(view, R.id.tvGroupShare, "field 'tvGroupShare'", TextView.class);
    view2131297096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBackpack, "field 'tvBackpack' and method 'onViewClicked'");
    target.tvBackpack = Utils.castView(view, R.id.tvBackpack, "field 'tvBackpack'", TextView.class);
    view2131297042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLinkToMe, "field 'tvLinkToMe' and method 'onViewClicked'");
    target.tvLinkToMe = Utils.castView(view, R.id.tvLinkToMe, "field 'tvLinkToMe'", TextView.class);
    view2131297108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCoin, "field 'tvCoin' and method 'onViewClicked'");
    target.tvCoin = Utils.castView(view, R.id.tvCoin, "field 'tvCoin'", TextView.class);
    view2131297051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivAvatar has no click handler, so it is only looked up and cast and never stored in a view
    // field.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.llCharge, "field 'llCharge' and method 'onViewClicked'");
    target.llCharge = Utils.castView(view, R.id.llCharge, "field 'llCharge'", LinearLayout.class);
    view2131296685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // clMyInfo and the three views after it are click-only: no fragment field is set, and the
    // description string names just the method.
    view = Utils.findRequiredView(source, R.id.clMyInfo, "method 'onViewClicked'");
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRedPacket, "method 'onViewClicked'");
    view2131296613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDigTreasure, "method 'onViewClicked'");
    view2131296692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInvite, "method 'onViewClicked'");
    view2131297103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the fragment's view fields so nothing reads detached views, then removes every
   * listener, which also drops each anonymous listener's hold on target. Nulling target last makes
   * a second call hit the guard.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws here instead of calling setOnClickListener on
    // view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textHeadTitle = null;
    target.tvNickName = null;
    target.tvUserId = null;
    target.tvTreasureCount = null;
    target.backline = null;
    target.tvFQA = null;
    target.tvGroupShare = null;
    target.tvBackpack = null;
    target.tvLinkToMe = null;
    target.tvCoin = null;
    target.ivAvatar = null;
    target.llCharge = null;

    // Each removal needs the saved view reference, so the listener is cleared before its field is
    // set to null.
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131297082.setOnClickListener(null);
    view2131297082 = null;
    view2131297096.setOnClickListener(null);
    view2131297096 = null;
    view2131297042.setOnClickListener(null);
    view2131297042 = null;
    view2131297108.setOnClickListener(null);
    view2131297108 = null;
    view2131297051.setOnClickListener(null);
    view2131297051 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296613.setOnClickListener(null);
    view2131296613 = null;
    view2131296692.setOnClickListener(null);
    view2131296692 = null;
    view2131297103.setOnClickListener(null);
    view2131297103 = null;

    this.target = null;
  }
}
