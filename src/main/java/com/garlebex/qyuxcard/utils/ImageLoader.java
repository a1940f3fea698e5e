/*
 * Static wrappers over Glide that load a URL or path into an ImageView, center-cropped, with the
 * original source data cached on disk. The variants add a placeholder resource or rounded corners.
 */
package com.garlebex.qyuxcard.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageLoader {
    /**
     * 图片加载
     */
    public static void loadImage(Context context, ImageView imageView, String imgPath) {
        // Glide.with(context) ties the request to the context's lifecycle, so passing an activity
        // stops the load when that activity is destroyed.
        Glide.with(context)
                .load(imgPath)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
    }

    /**
     * 图片加载（带默认图片）
     */
    public static void loadImageWithPlaceholder(Context context, ImageView imageView, String imgPath, int defaultImgRid) {
        Glide.with(context)
                .load(imgPath)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(defaultImgRid)
                .into(imageView);
    }

    /**
     * 加载圆角图片
     */
    public static void loadRoundedImage(Context context, String imgaeUrl, ImageView imageView) {
        Glide.with(context).load(imgaeUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).bitmapTransform(new Transformation[]{
                new RoundedCornersTransformation(context, 15, 0, RoundedCornersTransformation.CornerType.ALL)
        }).into(imageView);
    }
}
