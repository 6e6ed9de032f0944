/*
 * Static facade over a replaceable IImageLoaderProvider, which defaults to UiImageLoaderProvider.
 * Each helper fills in fixed defaults and delegates. The Object-typed helpers use the
 * nine-argument load, where zero means unset for placeholder, radius, error and fallback. The
 * ImageView helpers take the context from the view and use the string-URL load with a pixel
 * radius.
 */
package com.baidu.duer.framework.ui.image;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

/**
 * 提供图片加载库的统一入口
 */
public class Image {
    /**
     * Shared by every caller: setsImageProvider swaps it for all later calls, and it is expected
     * never to be null.
     */
    @NonNull
    private static IImageLoaderProvider sImageProvider = new UiImageLoaderProvider();

    public static void clearMemory(Context context) {
        sImageProvider.clearMemory(context);
    }

    /**
     * @param context     View、Fragment、FragmentActivity、Activity、Context(ApplicationContext)
     * @param url         String、Uri、File、Bitmap、Drawable、UrlFetcher、URL、Integer、Byte[]
     * @param placeholder 占位图
     */
    public static void loadCircleCrop(Object context, ImageView imageView, Object url, int placeholder) {
        // Radius 0 with circle true applies only the circle crop; no error image, fallback image
        // or listener is set.
        sImageProvider.loadImage(context, imageView, url, placeholder, 0, true, 0, 0, null);
    }

    public static void loadImage(ImageView imageView, String url) {
        // A ColorDrawable of color 0 is a transparent drawable, and because it is non-null it
        // overrides the provider's default placeholder; radius 0 sets no new corner radius.
        sImageProvider.loadImage(imageView.getContext(), imageView, url, 0, new ColorDrawable(0), 0);
    }

    /**
     * @param context       View、Fragment、FragmentActivity、Activity、Context(ApplicationContext)
     * @param url           String、Uri、File、Bitmap、Drawable、UrlFetcher、URL、Integer、Byte[]
     * @param placeholder   占位图
     * @param roundedCorner 圆角半径
     */
    public static void loadRoundedCorners(Object context, ImageView imageView, Object url, int placeholder,
                                          int roundedCorner) {
        // Same as loadImage below except for the non-zero radius, which adds a rounded-corner
        // transform in the provider.
        sImageProvider.loadImage(context, imageView, url, placeholder, roundedCorner, false, 0, 0, null);
    }

    /**
     * The replacement takes effect for every later call from any caller, since the field is
     * static.
     */
    public static void setsImageProvider(@NonNull IImageLoaderProvider imageLoaderProvider) {
        sImageProvider = imageLoaderProvider;
    }

    public static void loadImage(ImageView imageView, String url, float roundedPx) {

        // With no placeholder resource or drawable given, the provider's default placeholder stays
        // in place.
        sImageProvider.loadImage(imageView.getContext(), imageView, url, 0, null, roundedPx);
    }

    public static void loadImage(ImageView imageView, String url, @DrawableRes int placeHolder, float roundedPx) {
        sImageProvider.loadImage(imageView.getContext(), imageView, url, placeHolder, null, roundedPx);
    }

    public static void loadImage(ImageView imageView, String url, @NonNull Drawable placeHolderDrawable, float roundedPx) {
        sImageProvider.loadImage(imageView.getContext(), imageView, url, 0, placeHolderDrawable, roundedPx);
    }

    /**
     * @param context     View、Fragment、FragmentActivity、Activity、Context(ApplicationContext)
     * @param url         String、Uri、File、Bitmap、Drawable、UrlFetcher、URL、Integer、Byte[]
     * @param placeholder 占位图，此图需要是本地资源
     */
    public static void loadImage(Object context, ImageView imageView, Object url, int placeholder) {
        sImageProvider.loadImage(context, imageView, url, placeholder, 0, false, 0, 0, null);
    }
}
