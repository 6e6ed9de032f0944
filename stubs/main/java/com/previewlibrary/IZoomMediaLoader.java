// Stand-in for ImagePreview's image loader interface (com.previewlibrary, not served): the app's
// loader shows one image of the preview.
package com.previewlibrary;

import android.content.Context;
import android.widget.ImageView;

public interface IZoomMediaLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
