package com.galdelia.mypc.zhuawawa.base.view;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads banner pages with Glide, showing the given drawable while loading and on failure.
 */
public class GlideImageLoader implements BannerLayout.ImageLoader {

    private final int placeholderRes;

    public GlideImageLoader(int placeholderRes) {
        this.placeholderRes = placeholderRes;
    }

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context)
                .load(path)
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .centerCrop()
                .into(imageView);
    }
}
