/*
 * Generated ButterKnife binding for the exchange-record holder. The constructor resolves the
 * product image, name, apply button, remaining-day text and hourglass icon by id and stores them
 * in the holder. Unbind clears them again.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;

public class ExchangeTreasureProvider$ViewHolder_ViewBinding<T extends ExchangeTreasureProvider.ViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public ExchangeTreasureProvider$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each view must exist in the row layout with the stated type, or the lookup fails with a
        // message naming the field.
        target.ivProductImg = Utils.findRequiredViewAsType(source, R.id.ivProductImg, "field 'ivProductImg'", ImageView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
        target.tvApplyMail = Utils.findRequiredViewAsType(source, R.id.tvApplyMail, "field 'tvApplyMail'", TextView.class);
        target.tvRemainDay = Utils.findRequiredViewAsType(source, R.id.tvRemainDay, "field 'tvRemainDay'", TextView.class);
        target.ivHourglass = Utils.findRequiredViewAsType(source, R.id.ivHourglass, "field 'ivHourglass'", ImageView.class);
    }

    @CallSuper
    public void unbind() {
        T target = this.target;
        // Clearing the target makes this method single-use; a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivProductImg = null;
        target.tvProductName = null;
        target.tvApplyMail = null;
        target.tvRemainDay = null;
        target.ivHourglass = null;

        this.target = null;
    }
}
