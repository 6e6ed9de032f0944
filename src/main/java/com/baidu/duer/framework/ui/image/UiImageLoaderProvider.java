/*
 * Glide-backed image loader with two request paths. The general path picks the Glide request
 * manager from the kind of context object and builds a request from the runtime type of the
 * source. It then adds any placeholder, rounded-corner or circle transform, error and fallback
 * images, listener and full disk caching before loading into the view. The string-URL path starts
 * from a bundled placeholder with centerInside, swaps in any placeholder the caller gave, and
 * applies the shared GlideRoundTransform. It loads through ImageTarget, which reports timing to
 * StatisticUtil once the drawable is ready.
 */
package com.baidu.duer.framework.ui.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.baidu.duer.commons.dcs.StatisticUtil;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.net.URL;

public class UiImageLoaderProvider implements IImageLoaderProvider {
    /**
     * 圆角转换
     */
    @Nullable
    private GlideRoundTransform mGlideRoundTransform = null;

    /**
     * FragmentActivity is tested before Activity, and Context last, because both activity types
     * are also Contexts. Any other object, null included, throws IllegalArgumentException.
     */
    private static GlideRequests getGlideRequests(Object context) {
        GlideRequests glideRequests;
        if (context instanceof View) {
            glideRequests = GlideApp.with((View) context);
        } else if (context instanceof Fragment) {
            glideRequests = GlideApp.with((Fragment) context);
        } else if (context instanceof FragmentActivity) {
            glideRequests = GlideApp.with((FragmentActivity) context);
        } else if (context instanceof Activity) {
            glideRequests = GlideApp.with((Activity) context);
        } else if (context instanceof Context) {
            glideRequests = GlideApp.with((Context) context);
        } else {
            throw new IllegalArgumentException("please use view 、fragment、fragmentActivity、activity、context as the argument");
        }
        return glideRequests;
    }

    @SuppressLint("CheckResult")
    private void loadImageImpl(@NonNull Context context, @NonNull ImageView imageView, @NonNull String url,
                               @DrawableRes int placeHolder, @Nullable Drawable placeHolderDrawable, float roundedPx) {
        // Starts with the bundled placeholder so one is always present; the steps below replace it
        // when the caller supplied one, preferring the drawable over the resource id.
        GlideRequest<Drawable> options = GlideApp.with(context).load(url)
                .placeholder(com.baidu.duer.core.R.drawable.image_loader_placeholder)
                .centerInside();
        if (null != placeHolderDrawable) {
            options.placeholder(placeHolderDrawable);
        } else if (0 != placeHolder) {
            options.placeholder(placeHolder);
        }
        // One GlideRoundTransform is created lazily and reused for every string-URL request made
        // through this provider.
        if (null == mGlideRoundTransform) {
            mGlideRoundTransform = new GlideRoundTransform();
        }
        // The radius lives in a static field, so a value of 0 or less keeps whatever radius the
        // last positive call set; for example, a call with 12 followed by a call with 0 rounds
        // both images by 12.
        if (roundedPx > 0) {
            GlideRoundTransform.setRadius(roundedPx);
        }
        // The target captures StatisticUtil's duerResultT now, at request time, and reports it
        // together with the finish time when the image arrives.
        options.apply(RequestOptions.bitmapTransform(mGlideRoundTransform)).into(new ImageTarget(imageView, StatisticUtil.getInstance().duerResultT));
    }

    /**
     * Known source types are cast to their matching load overload. Any other type, such as a byte
     * array, goes through load(Object) with a 200 ms cross-fade, which the typed branches do not
     * add.
     */
    private static GlideRequest<Drawable> loadUrl(GlideRequests glideRequests, Object url) {
        GlideRequest<Drawable> requestBuilder;
        if (url instanceof Uri) {
            requestBuilder = glideRequests.load((Uri) url);
        } else if (url instanceof Bitmap) {
            requestBuilder = glideRequests.load((Bitmap) url);
        } else if (url instanceof URL) {
            requestBuilder = glideRequests.load((URL) url);
        } else if (url instanceof Drawable) {
            requestBuilder = glideRequests.load((Drawable) url);
        } else if (url instanceof String) {
            requestBuilder = glideRequests.load((String) url);
        } else if (url instanceof File) {
            requestBuilder = glideRequests.load((File) url);
        } else if (url instanceof Integer) {
            requestBuilder = glideRequests.load((Integer) url);
        } else {
            requestBuilder = glideRequests.load(url).transition(DrawableTransitionOptions.withCrossFade(200));
        }
        return requestBuilder;
    }

    @Override
    public void clearMemory(Context context) {
        GlideApp.get(context).clearMemory();
    }

    /**
     * @param context          View、Fragment、FragmentActivity、Activity、Context(ApplicationContext)
     * @param url              String、Uri、File、Bitmap、Drawable、UrlFetcher、URL、Integer、Byte[]
     * @param placeholder      占位图
     * @param radius           圆角半径
     * @param isCircleCrop     true 圆形，false 无效
     * @param error            异常占位图
     * @param fallback         url为空时使用的占位图
     * @param requestListener  请求监听
     */
    @Override
    public void loadImage(Object context, ImageView imageView, Object url, int placeholder, int radius,
                          boolean isCircleCrop, int error, int fallback, RequestListener<Drawable> requestListener) {
        // Delegates to the general path below; the private overload is chosen by the Object-typed
        // parameters.
        loadImageImpl(context, imageView, url, placeholder, radius, isCircleCrop, error, fallback, requestListener);
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull ImageView imageView, @NonNull String url,
                          int placeHolder, @Nullable Drawable placeHolderDrawable, float roundedPx) {
        loadImageImpl(context, imageView, url, placeHolder, placeHolderDrawable, roundedPx);
    }

    /**
     * A zero or false value skips that optional setting, so the request gets only the options the
     * caller asked for.
     */
    @SuppressLint("CheckResult")
    private void loadImageImpl(Object context, ImageView imageView, Object url, int placeholder, int radius,
                               boolean isCircleCrop, int error, int fallback, RequestListener<Drawable> requestListener) {
        GlideRequest<Drawable> requestBuilder = loadUrl(getGlideRequests(context), url);

        if (0 != placeholder) {
            requestBuilder.placeholder(placeholder);
        }
        // Each transform call replaces the previous transformation, so when both a radius and
        // isCircleCrop are given, the circle crop wins; for example, radius 8 with circle true
        // yields a plain circle.
        if (0 != radius) {
            requestBuilder.transform(new RoundedCorners(radius));
        }
        if (isCircleCrop) {
            requestBuilder.transform(new CircleCrop());
        }
        if (0 != error) {
            requestBuilder.error(error);
        }
        if (0 != fallback) {
            requestBuilder.fallback(fallback);
        }
        if (null != requestListener) {
            requestBuilder.listener(requestListener);
        }
        // Caches both source data and transformed results on disk; only this path sets a disk
        // cache strategy.
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);

        requestBuilder.into(imageView);
    }

    /**
     * Displays the drawable like a normal ImageView target and adds a timing report keyed by the
     * identifier captured when the request started.
     */
    private static final class ImageTarget extends DrawableImageViewTarget {
        private final long mIdentifierTime;

        ImageTarget(ImageView view, long identifierTime) {
            super(view);
            mIdentifierTime = identifierTime;
        }

        @Override
        public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
            // The drawable is handed to the view first, so the reported time is taken after
            // display has been started.
            super.onResourceReady(resource, transition);
            // 图片加载完成的时间埋点
            StatisticUtil.getInstance()
                    .reportImageView(System.currentTimeMillis(), mIdentifierTime);
        }
    }
}
