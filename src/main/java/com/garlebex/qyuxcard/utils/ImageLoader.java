package com.garlebex.qyuxcard.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.e_2;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageLoader {
    /**
     * 图片加载
     */
    public static void loadImage(Context context, ImageView imageView, String imgPath) {
        e_2.b(context)
                .a(imgPath)
                .c()
                .a(DiskCacheStrategy.SOURCE)
                .a(imageView);
    }

    /**
     * 图片加载（带默认图片）
     */
    public static void loadImageWithPlaceholder(Context context, ImageView imageView, String imgPath, int defaultImgRid) {
        e_2.b(context)
                .a(imgPath)
                .c()
                .a(DiskCacheStrategy.SOURCE)
                .a(defaultImgRid)
                .a(imageView);
    }

    /**
     * 加载圆角图片
     */
    public static void loadRoundedImage(Context context, String imgaeUrl, ImageView imageView) {
        e_2.b(context).a(imgaeUrl).c().a(DiskCacheStrategy.SOURCE).a(new Transformation[]{
                new RoundedCornersTransformation(context, 15, 0, RoundedCornersTransformation.CornerType.ALL)
        }).a(imageView);
    }
}
