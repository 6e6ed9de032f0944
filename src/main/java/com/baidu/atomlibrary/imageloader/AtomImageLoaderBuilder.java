/*
 * Collects the settings of one image request through chained setters that each return the builder,
 * which AtomImageLoader hands to the host's loader unchanged. Nothing is checked or required:
 * unset ints stay 0, flags stay false and references stay null.
 */
package com.baidu.atomlibrary.imageloader;

import android.content.Context;
import android.widget.ImageView;

/**
 * One image request: where to load from, into which view, and how.
 */
public class AtomImageLoaderBuilder {
    private Context context;
    private String url;
    private ImageView imageView;
    /**
     * The resource id and the name placeholder are kept separately; the builder does not choose
     * between them.
     */
    private int placeHolder;
    private String placeHolderName;
    private int failHolder;
    private boolean circle;
    private ImageSize imageSize;
    /**
     * The SVG and GIF flags are independent, so both may be set at once.
     */
    private boolean svg;
    private boolean gif;
    private int gifPlayCount;
    private int crossFadeDuration;
    private int roundCorner;
    private String imageMask;

    public AtomImageLoaderBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    /**
     * Returns the explicit context first, else the image view's context, else null; with only
     * setImageView(v) called, v.getContext() is returned.
     */
    public Context getContext() {
        return context != null ? context : imageView != null ? imageView.getContext() : null;
    }

    public AtomImageLoaderBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public AtomImageLoaderBuilder setImageView(ImageView imageView) {
        this.imageView = imageView;
        return this;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public AtomImageLoaderBuilder setPlaceHolder(int placeHolder) {
        this.placeHolder = placeHolder;
        return this;
    }

    public int getPlaceHolder() {
        return placeHolder;
    }

    public AtomImageLoaderBuilder setPlaceHolderName(String placeHolderName) {
        this.placeHolderName = placeHolderName;
        return this;
    }

    public String getPlaceHolderName() {
        return placeHolderName;
    }

    public AtomImageLoaderBuilder setFailHolder(int failHolder) {
        this.failHolder = failHolder;
        return this;
    }

    public int getFailHolder() {
        return failHolder;
    }

    public AtomImageLoaderBuilder setCircle(boolean circle) {
        this.circle = circle;
        return this;
    }

    public boolean isCircle() {
        return circle;
    }

    /**
     * Each call replaces the size with a new ImageSize; getImageSize returns null until this is
     * called.
     */
    public AtomImageLoaderBuilder setImageSize(int width, int height) {
        this.imageSize = new ImageSize(width, height);
        return this;
    }

    public ImageSize getImageSize() {
        return imageSize;
    }

    public AtomImageLoaderBuilder setSVG(boolean svg) {
        this.svg = svg;
        return this;
    }

    public boolean isSVG() {
        return svg;
    }

    public AtomImageLoaderBuilder setGif(boolean gif) {
        this.gif = gif;
        return this;
    }

    public boolean isGif() {
        return gif;
    }

    public AtomImageLoaderBuilder setGifPlayCount(int gifPlayCount) {
        this.gifPlayCount = gifPlayCount;
        return this;
    }

    public int getGifPlayCount() {
        return gifPlayCount;
    }

    public AtomImageLoaderBuilder setCrossFadeDuration(int crossFadeDuration) {
        this.crossFadeDuration = crossFadeDuration;
        return this;
    }

    public int getCrossFadeDuration() {
        return crossFadeDuration;
    }

    public AtomImageLoaderBuilder setRoundCorner(int roundCorner) {
        this.roundCorner = roundCorner;
        return this;
    }

    public int getRoundCorner() {
        return roundCorner;
    }

    public AtomImageLoaderBuilder setImageMask(String imageMask) {
        this.imageMask = imageMask;
        return this;
    }

    public String getImageMask() {
        return imageMask;
    }

    /**
     * Immutable width and height pair, stored as given with no range check.
     */
    public static class ImageSize {
        public final int width;
        public final int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
