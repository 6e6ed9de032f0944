/*
 * Contract for the loader behind Image. It covers clearing the memory cache, a general load with
 * optional corner radius, circle crop, error and fallback images and a listener, and a string-URL
 * load with a placeholder resource or drawable and a pixel corner radius.
 */
package com.baidu.duer.framework.ui.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestListener;

public interface IImageLoaderProvider {
    void clearMemory(Context context);

    void loadImage(Object context, ImageView imageView, Object url, int placeholder, int roundedCorners,
                   boolean isCircle, int errorRes, int fallbackRes, RequestListener<Drawable> listener);

    void loadImage(@NonNull Context context, @NonNull ImageView imageView, @NonNull String url,
                   @DrawableRes int placeHolder, @Nullable Drawable placeHolderDrawable, float roundedPx);
}
