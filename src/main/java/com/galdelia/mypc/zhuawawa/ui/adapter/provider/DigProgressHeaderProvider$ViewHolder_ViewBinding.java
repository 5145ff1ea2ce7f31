/*
 * Holds the generated ButterKnife binding for the dig-progress header holder. The constructor
 * looks up each of the eleven views by id in the inflated row and writes it into the matching
 * holder field. Unbind later nulls those fields and the stored target. The two must run in that
 * order, once each, and the null target is what marks the binding as spent.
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
import com.galdelia.mypc.zhuawawa.views.ui.NumberProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class DigProgressHeaderProvider$ViewHolder_ViewBinding<T extends DigProgressHeaderProvider.ViewHolder>
        implements Unbinder {
    /**
     * The holder whose fields are filled. Unbind sets it to null so that later calls can tell the
     * binding was already cleared.
     */
    protected T target;

    @UiThread
    public DigProgressHeaderProvider$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup searches the source tree for the id and casts the view to the given class.
        // The quoted text names the field in the error ButterKnife raises when the id is missing
        // from the layout.
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", CircleImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
        target.tvDecs = Utils.findRequiredViewAsType(source, R.id.tvDecs, "field 'tvDecs'", TextView.class);
        target.ivProductImg = Utils.findRequiredViewAsType(source, R.id.ivProductImg, "field 'ivProductImg'", ImageView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
        target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tvProductPrice, "field 'tvProductPrice'", TextView.class);
        target.tvCoinHint = Utils.findRequiredViewAsType(source, R.id.tvCoinHint, "field 'tvCoinHint'", TextView.class);
        target.nbDigProgress = Utils.findRequiredViewAsType(source, R.id.nbDigProgress, "field 'nbDigProgress'", NumberProgressBar.class);
        target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tvInvite, "field 'tvInvite'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    }

    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind hits this check and throws instead of nulling an already cleared holder
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Dropping every view reference means the holder no longer keeps the inflated layout
        // reachable.
        target.ivHeader = null;
        target.tvNickName = null;
        target.tvDecs = null;
        target.ivProductImg = null;
        target.tvProductName = null;
        target.tvProductPrice = null;
        target.tvCoinHint = null;
        target.nbDigProgress = null;
        target.tvInvite = null;
        target.tvRemark = null;
        target.tvProgress = null;

        this.target = null;
    }
}
