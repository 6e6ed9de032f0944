/*
 * A banner image loader that center-crops each image and rounds its corners by 6 dp through Glide.
 */
package com.galvonex.zhtv.lan.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner 图片加载，圆角 6dp。
 */
public class GlideImageLoader6dp extends ImageLoader {
    public GlideImageLoader6dp() {
    }

    public GlideImageLoader6dp(Context context) {
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Object source = path instanceof String ? UrlPathUtils.validateUrl((String) path) : path;
        // CenterCrop runs first, so the corners are rounded on the already cropped image. In the
        // reverse order the crop could cut the rounded corners away. dp2px keeps the radius the
        // same physical size on every screen density.
        Glide.with(context).load(source)
                .transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(6)))
                .into(imageView);
    }
}
