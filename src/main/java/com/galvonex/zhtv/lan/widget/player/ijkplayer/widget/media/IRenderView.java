package com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media;

import android.view.View;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 视频渲染面：IjkVideoView 把播放器的画面输出到它上面，并按画面比例模式测量自身大小。
 */
public interface IRenderView {
    /** 按比例适应控件 */
    int AR_ASPECT_FIT_PARENT = 0;
    /** 按比例铺满控件（裁剪） */
    int AR_ASPECT_FILL_PARENT = 1;
    /** 视频原始大小 */
    int AR_ASPECT_WRAP_CONTENT = 2;
    /** 拉伸铺满控件 */
    int AR_MATCH_PARENT = 3;
    int AR_16_9_FIT_PARENT = 4;
    int AR_4_3_FIT_PARENT = 5;

    View getView();

    void setVideoSize(int videoWidth, int videoHeight);

    void setAspectRatio(int aspectRatio);

    /** Sends the player's picture to this surface now, or as soon as the surface exists (null detaches). */
    void bindPlayer(IMediaPlayer player);

    /** Measures a render view of the given video size and aspect mode inside the parent's measure specs. */
    static int[] measure(int widthMeasureSpec, int heightMeasureSpec, int videoWidth, int videoHeight, int aspectRatio) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        if (aspectRatio == AR_MATCH_PARENT || videoWidth <= 0 || videoHeight <= 0 || width <= 0 || height <= 0) {
            return new int[]{width, height};
        }
        if (aspectRatio == AR_ASPECT_WRAP_CONTENT) {
            return new int[]{Math.min(videoWidth, width), Math.min(videoHeight, height)};
        }
        float ratio = aspectRatio == AR_16_9_FIT_PARENT ? 16f / 9f
                : aspectRatio == AR_4_3_FIT_PARENT ? 4f / 3f : videoWidth / (float) videoHeight;
        boolean wider = ratio > width / (float) height;
        if (wider == (aspectRatio != AR_ASPECT_FILL_PARENT)) {
            return new int[]{width, Math.round(width / ratio)};
        }
        return new int[]{Math.round(height * ratio), height};
    }
}
