/*
 * Connects PublishActivity to its layout. The constructor looks up each of its eight views by id
 * in the given root, stores them in the activity's fields, and forwards clicks on the back and
 * done views to onViewClicked. unbind undoes this exactly once, clearing the fields and both click
 * listeners.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.publish;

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

public class PublishActivity_ViewBinding<T extends PublishActivity> implements Unbinder {
	protected T target;

	/**
	 * Kept only so unbind can remove the click listener set on the back view.
	 */
	private View view2131296335;

	/**
	 * Kept only so unbind can remove the click listener set on the done view.
	 */
	private View view2131296834;

	@UiThread
	public PublishActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// The required lookups throw when a view is missing from the layout or has the wrong type,
		// and the description string names the field in that error.
		target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.backline, "field 'backline' and method 'onViewClicked'");
		target.backline = Utils.castView(view, R.id.backline, "field 'backline'", LinearLayout.class);
		view2131296335 = view;
		// The debouncing listener ignores clicks that come before a reset, posted after the
		// previous click, has run, so a fast double tap calls onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
		view = Utils.findRequiredView(source, R.id.question, "field 'question' and method 'onViewClicked'");
		target.question = Utils.castView(view, R.id.question, "field 'question'", TextView.class);
		view2131296834 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
		target.recyView = Utils.findRequiredViewAsType(source, R.id.recyView, "field 'recyView'", RecyclerView.class);
		target.relate1 = Utils.findRequiredViewAsType(source, R.id.relate1, "field 'relate1'", RelativeLayout.class);
		target.relate = Utils.findRequiredViewAsType(source, R.id.relate, "field 'relate'", RelativeLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second call fails here instead of touching views that were already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.headIcon = null;
		target.backline = null;
		target.textHeadTitle = null;
		target.question = null;
		target.layoutHeader = null;
		target.recyView = null;
		target.relate1 = null;
		target.relate = null;

		view2131296335.setOnClickListener(null);
		view2131296335 = null;
		view2131296834.setOnClickListener(null);
		view2131296834 = null;

		this.target = null;
	}
}
