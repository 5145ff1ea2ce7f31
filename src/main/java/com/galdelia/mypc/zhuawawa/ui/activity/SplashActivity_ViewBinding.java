/*
 * Connects SplashActivity's views to its fields and its skip button to its onClick, and undoes
 * both in unbind. The constructor looks up each view by id under source and writes it into the
 * matching field of target. unbind then clears those fields, detaches the one listener it kept and
 * drops target, so a second unbind throws.
 */
package com.galdelia.mypc.zhuawawa.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null afterwards marks the binding as already
   * cleared.
   */
  protected T target;

  /**
   * The skip_real view, kept only so unbind can detach the click listener set on it.
   */
  private View skipRealClickView;

  @UiThread
  public SplashActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws, with the quoted field name in its message, when the id
    // is missing under source, so a layout change shows up as soon as the screen binds rather than
    // later.
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerView'", ImageView.class);
    target.mAdIgnore = Utils.findRequiredViewAsType(source, R.id.ad_ignore, "field 'mAdIgnore'", FrameLayout.class);
    target.mSplashView = Utils.findRequiredViewAsType(source, R.id.splash_view, "field 'mSplashView'", ImageView.class);
    target.mSplashVideoFrame = Utils.findRequiredViewAsType(source, R.id.splash_video_frame, "field 'mSplashVideoFrame'", FrameLayout.class);
    target.mSplashVideoLayout = Utils.findRequiredViewAsType(source, R.id.splash_video_layout, "field 'mSplashVideoLayout'", RelativeLayout.class);
    target.mAdSkipLoading = Utils.findRequiredViewAsType(source, R.id.ad_skip_loading, "field 'mAdSkipLoading'", ImageView.class);
    target.mAdClick = Utils.findRequiredViewAsType(source, R.id.ad_click, "field 'mAdClick'", LinearLayout.class);
    target.mAdClickSmall = Utils.findRequiredViewAsType(source, R.id.ad_click_small, "field 'mAdClickSmall'", ImageView.class);
    target.mGuideFragment = Utils.findRequiredViewAsType(source, R.id.guide_fragment, "field 'mGuideFragment'", FrameLayout.class);
    // skip_real is both a field and a click target, so it is looked up once as a plain View, cast
    // for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.skip_real, "field 'mSkipReal' and method 'onClick'");
    target.mSkipReal = Utils.castView(view, R.id.skip_real, "field 'mSkipReal'", TextView.class);
    skipRealClickView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a fast double tap on skip reaches onClick once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBannerView = null;
    target.mAdIgnore = null;
    target.mSplashView = null;
    target.mSplashVideoFrame = null;
    target.mSplashVideoLayout = null;
    target.mAdSkipLoading = null;
    target.mAdClick = null;
    target.mAdClickSmall = null;
    target.mGuideFragment = null;
    target.mSkipReal = null;

    // The listener holds target, so detaching it keeps the activity from staying reachable through
    // the view.
    skipRealClickView.setOnClickListener(null);
    skipRealClickView = null;

    this.target = null;
  }
}
