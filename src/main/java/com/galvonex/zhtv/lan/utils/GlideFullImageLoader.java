/*
 * A banner image loader that stretches each image to the view's exact bounds through Glide.
 */
package com.galvonex.zhtv.lan.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner 图片加载，图片拉伸铺满。
 */
public class GlideFullImageLoader extends ImageLoader {
    public GlideFullImageLoader(Context context) {
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // String paths are completed through UrlPathUtils.validateUrl; a path of any other type
        // goes to Glide as it is.
        Object source = path instanceof String ? UrlPathUtils.validateUrl((String) path) : path;
        // FIT_XY scales the width and height separately, so an image whose aspect ratio differs
        // from the view is distorted rather than cropped.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(context).load(source).into(imageView);
    }
}
