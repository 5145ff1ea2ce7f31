/*
 * Wraps three Glide load chains that put a network image into an ImageView: centre-cropped,
 * centre-cropped with 4 dp rounded corners, and centre-cropped into a circle. Each one caches both
 * the source and the transformed result on disk.
 */
package com.galdelia.mypc.zhuawawa.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * 网络图片加载（Glide）
 */
public class ImageLoaderUtils {

    /**
     * 普通图片（不做渐变动画，CircleImageView 也能用）
     */
    public static void displayImage(String url, ImageView imageView) {
        Glide.with(imageView.getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .dontAnimate()
                .into(imageView);
    }

    /**
     * 圆角图片
     */
    public static void displayImageCorner(String url, ImageView imageView) {
        // CenterCrop runs first to fit the view, and rounding is then applied to the cropped
        // bitmap, so the corners sit at the visible edges.
        Glide.with(imageView.getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CenterCrop(imageView.getContext()), new GlideRoundTransform(imageView.getContext(), 4))
                .into(imageView);
    }

    /**
     * 圆形头像
     */
    public static void displayAvatar(String url, ImageView imageView) {
        // In the same order, the circle transform takes the centred square of the already cropped
        // result.
        Glide.with(imageView.getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CenterCrop(imageView.getContext()), new GlideCircleTransform(imageView.getContext()))
                .into(imageView);
    }
}
