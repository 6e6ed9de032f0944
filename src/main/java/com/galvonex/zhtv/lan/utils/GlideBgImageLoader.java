/*
 * A banner image loader that center-crops each image to fill the view and cross-fades to the new
 * image through Glide.
 */
package com.galvonex.zhtv.lan.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.youth.banner.loader.ImageLoader;

/**
 * 背景轮播图加载：居中裁剪，渐显切换。
 */
public class GlideBgImageLoader extends ImageLoader {
    public GlideBgImageLoader() {
    }

    /**
     * The Context argument is ignored; both constructors build the same loader.
     */
    public GlideBgImageLoader(Context context) {
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Only String paths are completed through UrlPathUtils.validateUrl. A path of any other
        // type is passed to Glide unchanged.
        Object source = path instanceof String ? UrlPathUtils.validateUrl((String) path) : path;
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(source).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }
}
