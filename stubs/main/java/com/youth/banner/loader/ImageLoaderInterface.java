// Stand-in for banner 1.4's ImageLoaderInterface (com.youth.banner, not served): makes the view of
// one page and shows the page's item (url, file, resource id, ...) in it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
