/*
 * Binds five view fields of AddReceiptAddressActivity by id and routes clicks on four views to its
 * onViewClicked. Each clickable view is kept in a field so that unbind can detach its listener.
 * unbind nulls the view fields, the listeners and finally target, so a second call throws
 * IllegalStateException.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.digtreasure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;

public class AddReceiptAddressActivity_ViewBinding<T extends AddReceiptAddressActivity> implements Unbinder {
	protected T target;

	/**
	 * These are held only so that unbind can clear each view's listener.
	 */
	private View view2131296335;
	private View view2131296350;
	private View view2131296691;
	private View view2131296687;

	@UiThread
	public AddReceiptAddressActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws when the id is missing or the view has another type. The
		// quoted string names the field in that error.
		target.textHeadTitle = Utils.findRequiredViewAsType(source, R.id.textHeadTitle, "field 'textHeadTitle'", TextView.class);
		target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
		target.etReceiverName = Utils.findRequiredViewAsType(source, R.id.etReceiverName, "field 'etReceiverName'", EditText.class);
		target.etDeliveryNumber = Utils.findRequiredViewAsType(source, R.id.etDeliveryNumber, "field 'etDeliveryNumber'", EditText.class);
		target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.etDetailAddress, "field 'etDetailAddress'", EditText.class);
		view = Utils.findRequiredView(source, R.id.backline, "method 'onViewClicked'");
		view2131296335 = view;
		// DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
		// tap reaches onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.btnAdd, "method 'onViewClicked'");
		view2131296350 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.llDeliveryNumber, "method 'onViewClicked'");
		view2131296691 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.llCity, "method 'onViewClicked'");
		view2131296687 = view;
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
		// A null target means unbind has already run.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.textHeadTitle = null;
		target.tvCity = null;
		target.etReceiverName = null;
		target.etDeliveryNumber = null;
		target.etDetailAddress = null;

		// The anonymous listeners capture target, so clearing them stops these views from keeping
		// the Activity reachable.
		view2131296335.setOnClickListener(null);
		view2131296335 = null;
		view2131296350.setOnClickListener(null);
		view2131296350 = null;
		view2131296691.setOnClickListener(null);
		view2131296691 = null;
		view2131296687.setOnClickListener(null);
		view2131296687 = null;

		this.target = null;
	}
}
