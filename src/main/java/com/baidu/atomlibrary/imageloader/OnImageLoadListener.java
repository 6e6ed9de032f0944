package com.baidu.atomlibrary.imageloader;

import android.graphics.drawable.Drawable;

public interface OnImageLoadListener {
    /** gifDrawable is null for a still image. */
    void onReady(Drawable drawable, GifDrawableInterface gifDrawable);

    void onFail(String message);
}
