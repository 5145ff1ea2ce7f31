/*
 * Binds the load-more footer item. Each holder wraps one ProgressBar, and every bind recolors its
 * indeterminate spinner with the current color from SettingUtil, so a color change shows on the
 * next bind. The LoadingBean carries no data and is not read.
 */
package com.galdelia.mypc.zhuawawa.base.adpterbinder;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.galdelia.mypc.zhuawawa.base.R;
import com.galdelia.mypc.zhuawawa.base.bean.LoadingBean;
import com.galdelia.mypc.zhuawawa.base.utils.SettingUtil;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 加载更多布局绑定
 */
public class LoadingViewBinder extends ItemViewBinder<LoadingBean, LoadingViewBinder.ViewHolder> {

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_loading, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull LoadingBean bean) {
        // Read on every bind rather than cached, so the spinner follows the setting as it is at
        // bind time.
        int color = SettingUtil.getInstance().getColor();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Below Lollipop the drawable is wrapped so DrawableCompat can apply a tint, then
            // unwrapped and set back on the bar.
            Drawable drawable = DrawableCompat.wrap(holder.progressBar.getIndeterminateDrawable());
            DrawableCompat.setTint(drawable, color);
            holder.progressBar.setIndeterminateDrawable(DrawableCompat.unwrap(drawable));
        } else {
            // On Lollipop and above, a SRC_IN color filter paints the spinner's opaque pixels in
            // the chosen color.
            holder.progressBar.getIndeterminateDrawable()
                    .setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar progressBar;

        ViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress_footer);
        }
    }

}
