/*
 * Loads URLs into ImageViews through Glide, whose request follows the given context's lifecycle.
 */
package com.obsalia.handing.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Glide图片加载
 */
public class ImageLoaderUtils {

    public static void display(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 圆角图片，radius为px
     */
    public static void displayRound(Context context, ImageView imageView, String url, int radius) {
        // CenterCrop runs first, so the corners are rounded on the cropped, view-sized image. The
        // other order could crop the rounded corners away.
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }
}
