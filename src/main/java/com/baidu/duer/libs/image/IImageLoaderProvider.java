/*
 * Defines what an image loading backend must do: load a picture from a URL or other source into an
 * ImageView with placeholder and shape options, and clear its memory cache.
 */
package com.baidu.duer.libs.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestListener;

public interface IImageLoaderProvider {

    /**
     * Generic load; the Image helpers pass 0 for unused width, height and corner radius and a null
     * listener.
     */
    void loadImage(Object context,
            ImageView imageView,
            Object url,
            int placeHolder,
            int roundedCorners,
            boolean isCircle,
            int width,
            int height,
            RequestListener<Drawable> listener);

    void loadImage(@NonNull Context context, @NonNull ImageView imageView, @NonNull String imageUrl,
            @DrawableRes int placeHolderId,
            @Nullable Drawable drawable,
            float radius);

    void clearMemory(Context context);
}
