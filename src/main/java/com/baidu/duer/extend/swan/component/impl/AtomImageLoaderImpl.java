/*
 * Loads images for the atom library through Glide. loadImage turns the builder's settings into
 * RequestOptions and attaches a listener that reports success or failure to the caller. On success
 * the listener also wraps animated results in a delegate. The request goes into the builder's
 * ImageView or, without one, into an empty target, so the load still runs and the listener still
 * fires. The clear methods forward to Glide using this loader's context, and destroy does nothing.
 */
package com.baidu.duer.extend.swan.component.impl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.atomlibrary.imageloader.AtomImageLoaderBuilder;
import com.baidu.atomlibrary.imageloader.AtomImageLoaderInterface;
import com.baidu.atomlibrary.imageloader.GifDrawableInterface;
import com.baidu.atomlibrary.imageloader.OnImageLoadListener;
import com.baidu.duer.extend.swan.component.impl.svg.SvgSoftwareLayerSetter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.github.penfeizhou.animation.FrameAnimationDrawable;

public class AtomImageLoaderImpl implements AtomImageLoaderInterface {
    /**
     * Used only by the clear methods; loadImage takes its context from the builder instead.
     */
    private Context mContext;

    public AtomImageLoaderImpl(Context context) {
        mContext = context;
    }

    @Override
    public void loadImage(final AtomImageLoaderBuilder builder, final OnImageLoadListener imageLoadListener) {
        RequestOptions requestOptions = new RequestOptions();
        // A resource id of 0 means none is set; the placeholder also serves as the fallback shown
        // for a null model.
        if (builder.getPlaceHolder() != 0) {
            requestOptions.placeholder(builder.getPlaceHolder());
            requestOptions.fallback(builder.getPlaceHolder());
        }
        if (builder.getFailHolder() != 0) {
            requestOptions.error(builder.getFailHolder());
        }
        if (builder.isCircle()) {
            requestOptions.transform(new CircleCrop());
        }
        // Fixes the decoded size to the requested width and height.
        if (builder.getImageSize() != null) {
            requestOptions.override(builder.getImageSize().width, builder.getImageSize().height);
        }
        RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(builder.getContext())
                .load(builder.getUrl()).apply(requestOptions).listener(new SvgSoftwareLayerSetter() {

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (builder.isSVG()) {
                            super.onLoadFailed(e, model, target, isFirstResource);
                        }
                        if (imageLoadListener != null) {
                            imageLoadListener.onFail(e == null ? "Glide Image Load Fail" : e.toString());
                        }
                        if (e != null) {
                            e.printStackTrace();
                        }
                        // Returning false lets Glide go on with its default handling, such as
                        // showing the error drawable.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model,
                                                   Target<Drawable> target,
                                                   DataSource dataSource,
                                                   boolean isFirstResource) {
                        if (builder.isSVG()) {
                            super.onResourceReady(resource, model, target, dataSource, isFirstResource);
                        }
                        // FrameAnimationDrawable results get an APNGDrawableDelegate, GifDrawable
                        // results get a GifDrawableDelegate, and other drawables get null. A loop
                        // count is applied only when positive, e.g. gifPlayCount 2 gives
                        // setLoopCount(2) and 0 leaves the default.
                        GifDrawableInterface gifDrawableInterface = null;
                        if (resource instanceof FrameAnimationDrawable) {
                            gifDrawableInterface = new APNGDrawableDelegate((FrameAnimationDrawable) resource);
                        } else if (resource instanceof GifDrawable) {
                            gifDrawableInterface = new GifDrawableDelegate((GifDrawable) resource);
                        }
                        if (gifDrawableInterface != null && builder.getGifPlayCount() > 0) {
                            gifDrawableInterface.setLoopCount(builder.getGifPlayCount());
                        }
                        if (imageLoadListener != null) {
                            imageLoadListener.onReady(resource, gifDrawableInterface);
                        }
                        // Returning false lets Glide still set the resource on the target.
                        return false;
                    }
                });
        if (builder.getImageView() != null) {
            drawableRequestBuilder.into(builder.getImageView());
        } else {
            // The empty target keeps the request alive without a view; the result reaches the
            // caller only through the listener above.
            drawableRequestBuilder.into(new SimpleTarget<Drawable>() { // 无界面加载
                @Override
                public void onResourceReady(@NonNull Drawable resource,
                                            @Nullable Transition<? super Drawable> transition) {

                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                }
            });
        }
    }

    @Override
    public void clearMemory() {
        Glide.get(mContext).clearMemory();
    }

    @Override
    public void clearMemory(View view) {
        // Cancels any Glide request bound to the view and frees its resources.
        Glide.with(mContext).clear(view);
    }

    @Override
    public void destroy(Context context) {
    }
}
