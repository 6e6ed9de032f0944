/*
 * A banner image loader that passes the path to Glide after completing String paths through
 * UrlPathUtils.validateUrl.
 */
package com.galvonex.zhtv.lan.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner 图片加载：服务器相对路径补全后用 Glide 加载。
 */
public class GlideImageLoader extends ImageLoader {
    public GlideImageLoader() {
    }

    public GlideImageLoader(Context context) {
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Object source = path instanceof String ? UrlPathUtils.validateUrl((String) path) : path;
        // No scale type is set here, so the view keeps whatever scale type it already has.
        Glide.with(context).load(source).into(imageView);
    }
}
