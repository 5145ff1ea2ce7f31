/*
 * Generated ButterKnife binding for the two-image news holder. The constructor looks up the title,
 * remark, both images, the author panel, and its avatar, author name and type text by id, then
 * writes them into the holder. Unbind nulls every one of them and the target.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdelia.mypc.zhuawawa.R;

public class Image2Provider$ViewHolder_ViewBinding<T extends Image2Provider.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public Image2Provider$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each call fails with the quoted field name if the id is absent from the layout or the
        // view is not of the stated class.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
        target.ivImageOne = Utils.findRequiredViewAsType(source, R.id.ivImageOne, "field 'ivImageOne'", ImageView.class);
        target.ivImageTwo = Utils.findRequiredViewAsType(source, R.id.ivImageTwo, "field 'ivImageTwo'", ImageView.class);
        target.rlPs = Utils.findRequiredViewAsType(source, R.id.rlPs, "field 'rlPs'", RelativeLayout.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
        target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tvAuthorName, "field 'tvAuthorName'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    }

    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbind runs once; when target is null, a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.tvRemark = null;
        target.ivImageOne = null;
        target.ivImageTwo = null;
        target.rlPs = null;
        target.ivAvatar = null;
        target.tvAuthorName = null;
        target.tv_type = null;

        // Nulling the target last is what arms the check above.
        this.target = null;
    }
}
