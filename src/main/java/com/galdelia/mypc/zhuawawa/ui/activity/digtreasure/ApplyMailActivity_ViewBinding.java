/*
 * Connects ApplyMailActivity's annotated fields to views found under the given source view and
 * sends clicks on four of them to onViewClicked. The constructor does every lookup at once, and
 * each required lookup throws if the id is missing or the view has the wrong type. The clickable
 * views are also kept in private fields so that unbind can remove their listeners. unbind sets the
 * target's fields to null and can only run once.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.digtreasure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;

public class ApplyMailActivity_ViewBinding<T extends ApplyMailActivity> implements Unbinder {
    protected T target;

    private View backlineView;
    private View tvAddressView;
    private View btnApplyMailView;
    private View tvGetStampView;

    /**
     * Each click listener is a DebouncingOnClickListener, so rapid repeat taps are ignored instead
     * of calling onViewClicked several times.
     */
    @UiThread
    public ApplyMailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
        View view;
        // The message names both the field and the method, so an error for a missing view reports
        // both uses.
        view = Utils.findRequiredView(source, R.id.backline, "field 'backline' and method 'onViewClicked'");
        target.backline = Utils.castView(view, R.id.backline, "field 'backline'", LinearLayout.class);
        // The view is kept only so that unbind can remove its listener later.
        backlineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivTreasure = Utils.findRequiredViewAsType(source, R.id.ivTreasure, "field 'ivTreasure'", ImageView.class);
        target.tvTreasureName = Utils.findRequiredViewAsType(source, R.id.tvTreasureName, "field 'tvTreasureName'", TextView.class);
        target.ivStamp = Utils.findRequiredViewAsType(source, R.id.ivStamp, "field 'ivStamp'", ImageView.class);
        target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tvReceiverName, "field 'tvReceiverName'", TextView.class);
        target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tvPhoneNum, "field 'tvPhoneNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onViewClicked'");
        target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        tvAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnApplyMail, "field 'btnApplyMail' and method 'onViewClicked'");
        target.btnApplyMail = Utils.castView(view, R.id.btnApplyMail, "field 'btnApplyMail'", Button.class);
        btnApplyMailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvGetStamp, "field 'tvGetStamp' and method 'onViewClicked'");
        target.tvGetStamp = Utils.castView(view, R.id.tvGetStamp, "field 'tvGetStamp'", TextView.class);
        tvGetStampView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The field llRoot is bound to the id ll_root in the activity layout, not to the popup's
        // llRoot id.
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.llWithoutMail = Utils.findRequiredViewAsType(source, R.id.llWithoutMail, "field 'llWithoutMail'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws, because the first call sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.textHeadTitle = null;
        target.backline = null;
        target.ivTreasure = null;
        target.tvTreasureName = null;
        target.ivStamp = null;
        target.tvReceiverName = null;
        target.tvPhoneNum = null;
        target.tvAddress = null;
        target.btnApplyMail = null;
        target.tvGetStamp = null;
        target.llRoot = null;
        target.llWithoutMail = null;

        // Removing the listeners drops their captured reference to the target, so the views no
        // longer point back to the activity.
        backlineView.setOnClickListener(null);
        backlineView = null;
        tvAddressView.setOnClickListener(null);
        tvAddressView = null;
        btnApplyMailView.setOnClickListener(null);
        btnApplyMailView = null;
        tvGetStampView.setOnClickListener(null);
        tvGetStampView = null;
        this.target = null;
    }
}
