/*
 * Lets the image preview library load each picture with Glide, completing the path through
 * UrlPathUtils.validateUrl first.
 */
package com.galvonex.zhtv.lan.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.previewlibrary.IZoomMediaLoader;

/**
 * 图片预览库的加载器，用 Glide 加载（服务器相对路径自动补全）。
 */
public class ImagePreviewLoader implements IZoomMediaLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(UrlPathUtils.validateUrl(path)).into(imageView);
    }
}
