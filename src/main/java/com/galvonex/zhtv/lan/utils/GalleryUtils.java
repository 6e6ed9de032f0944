/*
 * Shows a video's first frame in an ImageView, decoding the frame on ThreadUtils' cached pool.
 * Each instance holds at most one task. A new call cancels the previous task before starting its
 * own, and onDestroy cancels the current task and drops it; the owner calls onDestroy when the
 * view goes away.
 */
package com.galvonex.zhtv.lan.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import java.util.HashMap;

/**
 * 取视频第一帧作为封面。
 */
public class GalleryUtils {
    private ThreadUtils.SimpleTask<Bitmap> mTask;

    public void setVideoFrame(final ImageView imageView, final String videoUrl) {
        if (imageView == null || videoUrl == null) {
            return;
        }
        if (mTask != null) {
            mTask.cancel();
        }
        mTask = new ThreadUtils.SimpleTask<Bitmap>() {
            @Override
            public Bitmap doInBackground() throws Throwable {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    String url = UrlPathUtils.validateUrl(videoUrl);
                    // The "http" prefix also matches https. Network URLs use the overload that
                    // takes request headers (an empty map here), while local paths use the plain
                    // overload.
                    if (url.startsWith("http")) {
                        retriever.setDataSource(url, new HashMap<String, String>());
                    } else {
                        retriever.setDataSource(url);
                    }
                    // Takes the sync frame closest to time 0. The result may be null, which
                    // onSuccess checks before setting the image.
                    return retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                } finally {
                    // The finally block releases the retriever even when setDataSource or frame
                    // extraction throws.
                    retriever.release();
                }
            }

            @Override
            public void onSuccess(Bitmap result) {
                if (result != null) {
                    imageView.setImageBitmap(result);
                }
            }
        };
        ThreadUtils.executeByCached(mTask);
    }

    public void onDestroy() {
        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
    }
}
