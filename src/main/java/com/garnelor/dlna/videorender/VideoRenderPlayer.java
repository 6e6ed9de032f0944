package com.garnelor.dlna.videorender;

import android.os.Handler;
import android.view.SurfaceHolder;

/**
 * DLNA 视频渲染播放器的状态：视频尺寸、显示用的 SurfaceHolder 与接收播放事件的 handler
 * （7：视频尺寸变化，8：播放完成）
 */
class VideoRenderPlayer {
    int videoWidth;
    int videoHeight;
    SurfaceHolder surfaceHolder;
    Handler handler;
}
