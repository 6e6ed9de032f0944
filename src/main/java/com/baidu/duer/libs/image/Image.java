/*
 * Static facade that forwards image loads to one pluggable IImageLoaderProvider and exposes data
 * binding adapters, so layouts can bind URLs, placeholders and radii directly. Until
 * setsImageProvider is called, each forwarding method does nothing.
 */
package com.baidu.duer.libs.image;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;

public class Image {

    /**
     * Shared by all callers; it stays null, which makes every load a no-op, until
     * setsImageProvider assigns it.
     */
    private static IImageLoaderProvider sImageProvider;

    public static void setsImageProvider(IImageLoaderProvider provider) {
        sImageProvider = provider;
    }

    /**
     * 加载圆形图
     */
    public static void loadCircleCrop(Object context,
            ImageView imageView,
            Object url,
            int placeHolder) {
        if (sImageProvider != null) {
            // Circle crop is requested only through isCircle=true; radius, width and height stay 0
            // and no listener is attached.
            sImageProvider.loadImage(context, imageView, url, placeHolder, 0, true, 0, 0, null);
        }
    }

    /**
     * 加载圆角图片
     * @param radius 圆角对应的弧度
     */
    public static void loadRoundedCorners(Object context,
            ImageView imageView,
            Object url,
            int placeHolder,
            int radius) {
        if (sImageProvider != null) {
            // Same call as the circle case, but with isCircle=false and the given radius passed as
            // roundedCorners.
            sImageProvider.loadImage(context, imageView, url, placeHolder, radius, false, 0, 0, null);
        }
    }

    public static void loadImage(Object context,
            ImageView imageView,
            Object url,
            int placeHolder
                                 ) {
        if (sImageProvider != null) {
            sImageProvider.loadImage(context, imageView, url, placeHolder, 0, false, 0, 0, null);
        }
    }
    public static void clearMemory(Context context) {
        if (sImageProvider != null) {
            sImageProvider.clearMemory(context);
        }
    }

    @BindingAdapter("bind:imageUrl")
    public static void loadImage(ImageView imageView, String url) {
        if (sImageProvider != null) {
            // Passes a transparent ColorDrawable with placeholder id 0 and radius 0, for layouts
            // that set only imageUrl.
            sImageProvider.loadImage(imageView.getContext(), imageView, url, 0, new ColorDrawable(Color.TRANSPARENT), 0);
        }
    }

    /**
     * Handles the android:src binding so an int resource id goes straight to setImageResource,
     * even when no provider is set.
     */
    @BindingAdapter("android:src")
    public static void setImageResource(ImageView imageView, int resource) {
        imageView.setImageResource(resource);
    }

    /**
     * Shares its attribute set with the Drawable overload below; data binding chooses between them
     * by the type bound to placeHolder, here a resource id with a null drawable.
     */
    @BindingAdapter({"bind:imageUrl", "bind:placeHolder", "bind:radius"})
    public static void loadImage(ImageView imageView, String url, @DrawableRes int placeHolderId,float radius) {
        if (sImageProvider != null) {
            sImageProvider.loadImage(imageView.getContext(), imageView, url, placeHolderId, null, radius);
        }
    }

    @BindingAdapter({"bind:imageUrl", "bind:placeHolder", "bind:radius"})
    public static void loadImage(ImageView imageView, String url, @NonNull Drawable drawable, float radius) {
        if (sImageProvider != null) {
            sImageProvider.loadImage(imageView.getContext(), imageView, url, 0, drawable, radius);
        }
    }
    /**
     * With no placeholder given, id 0 and a null drawable go to the provider.
     */
    @BindingAdapter({"bind:imageUrl", "bind:radius"})
    public static void loadImage(ImageView imageView, String url, float radius) {
        if (sImageProvider != null) {
            sImageProvider.loadImage(imageView.getContext(), imageView, url, 0, null, radius);
        }
    }

}
