package com.baidu.atomlibrary.imageloader;

import android.content.Context;
import android.view.View;

/**
 * The host app's image loader (Glide in the voice assistant).
 */
public interface AtomImageLoaderInterface {
    void loadImage(AtomImageLoaderBuilder builder, OnImageLoadListener imageLoadListener);

    void clearMemory();

    void clearMemory(View view);

    void destroy(Context context);
}
