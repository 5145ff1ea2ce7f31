/*
 * Turns each ImageBean in a MultiTypeAdapter list into an item_image_hint row. onCreateViewHolder
 * inflates the row, and the holder binds its views through ButterKnife. onBindViewHolder then
 * loads the image URL with ImageLoaderUtils and sets the hint text.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.bean.other.ImageBean;
import com.galdelia.mypc.zhuawawa.utils.ImageLoaderUtils;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Binds an ImageBean, a picture with a hint line under it, to item_image_hint.
 */
public class ImageHintProvider extends ItemViewBinder<ImageBean, ImageHintProvider.ViewHolder> {
    private MultiTypeAdapter mMultiTypeAdapter;

    public ImageHintProvider(MultiTypeAdapter multiTypeAdapter) {
        mMultiTypeAdapter = multiTypeAdapter;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself, so the inflater
        // must not.
        View root = inflater.inflate(R.layout.item_image_hint, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ImageBean item) {
        // Rows are recycled, so both the image and the hint are set on every bind, replacing
        // whatever the previous item left there.
        ImageLoaderUtils.displayImage(item.getImgUrl(), holder.ivImg);
        holder.tvHint.setText(item.getHint());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImg)
        ImageView ivImg;
        @BindView(R.id.tvHint)
        TextView tvHint;

        ViewHolder(View itemView) {
            super(itemView);
            // Must run in the constructor, because onBindViewHolder reads ivImg and tvHint, which
            // stay null until they are bound.
            ButterKnife.bind(this, itemView);
        }
    }
}
