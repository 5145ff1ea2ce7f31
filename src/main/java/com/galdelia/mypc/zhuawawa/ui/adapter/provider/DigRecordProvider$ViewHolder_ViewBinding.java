/*
 * Generated ButterKnife binding for the help-dig record holder. The constructor writes the avatar,
 * name and content views found by id into the holder, and unbind nulls them and the target.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DigRecordProvider$ViewHolder_ViewBinding<T extends DigRecordProvider.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public DigRecordProvider$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup fail here, with a message naming
        // the field.
        target.ivDigHeader = Utils.findRequiredViewAsType(source, R.id.ivDigHeader, "field 'ivDigHeader'", CircleImageView.class);
        target.tvDigName = Utils.findRequiredViewAsType(source, R.id.tvDigName, "field 'tvDigName'", TextView.class);
        target.tvDigContent = Utils.findRequiredViewAsType(source, R.id.tvDigContent, "field 'tvDigContent'", TextView.class);
    }

    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbind works only once; after the target is cleared, a further call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivDigHeader = null;
        target.tvDigName = null;
        target.tvDigContent = null;

        this.target = null;
    }
}
