/*
 * Stand-in for the Linphone SDK (org.linphone.core.tools; not served): fetches the OpenH264 codec
 * plugin. The stand-in core has no plugin loader, so the download reports that the codec is not
 * available here.
 */
package org.linphone.core.tools;

import android.content.Context;

public class OpenH264DownloadHelper {
    private OpenH264DownloadHelperListener mListener;

    public OpenH264DownloadHelper(Context context) {
    }

    public void setOpenH264HelperListener(OpenH264DownloadHelperListener listener) {
        mListener = listener;
    }

    public boolean isCodecFound() {
        return false;
    }

    public void downloadCodec() {
        if (mListener != null) {
            mListener.OnError("OpenH264 plugin not available on this engine");
        }
    }
}
