// Stand-in for ImagePreview's IThumbViewInfo (com.previewlibrary, not served): one image to preview.
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {
    String getUrl();

    /** Where the thumbnail sits on screen. */
    Rect getBounds();

    String getVideoUrl();
}
