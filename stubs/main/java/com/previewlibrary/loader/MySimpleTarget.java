// Stand-in for ImagePreview's MySimpleTarget (com.previewlibrary, not served): the app's loader
// reports how loading one image ended.
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

public interface MySimpleTarget {
    void onResourceReady();

    void onLoadFailed(Drawable errorDrawable);
}
