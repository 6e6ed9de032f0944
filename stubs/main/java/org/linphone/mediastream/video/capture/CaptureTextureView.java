/* Stand-in for the Linphone media streamer (org.linphone.mediastream.video.capture; not served): the camera preview surface. */
package org.linphone.mediastream.video.capture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class CaptureTextureView extends TextureView {
    public CaptureTextureView(Context context) {
        super(context);
    }

    public CaptureTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CaptureTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
