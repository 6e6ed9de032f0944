// Stand-in for ImagePreview's thumbnail info (com.previewlibrary, not served): one image to preview.
package com.previewlibrary;

import android.graphics.Rect;

public interface IThumbViewInfo {
    String getUrl();

    /** Where the thumbnail sits on screen. */
    Rect getBounds();
}
