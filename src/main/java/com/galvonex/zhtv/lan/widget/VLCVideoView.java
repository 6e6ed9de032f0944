/*
 * Subclasses the VLC player view to add listener interfaces whose callbacks take no arguments.
 * Each setter wraps the listener in a lambda of the parent's listener type, discarding the view or
 * event argument.
 */
package com.galvonex.zhtv.lan.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 旧包名下的 VLC 视频控件：与 {@link com.galvonex.zhtv.lan.view.VLCVideoView} 相同，
 * 另有不带参数的准备完成、播放完成监听。
 */
public class VLCVideoView extends com.galvonex.zhtv.lan.view.VLCVideoView {
    public interface OnVLCPreparedListener {
        void onPrepared();
    }

    public interface OnVLCCompletionListener {
        void onCompletion();
    }

    public VLCVideoView(Context context) {
        super(context);
    }

    public VLCVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPreparedListener(OnVLCPreparedListener listener) {
        // The cast selects the parent's overload instead of recursing into this one; a null
        // listener is passed on as null.
        setOnPreparedListener(listener == null ? null
                : (com.galvonex.zhtv.lan.view.VLCVideoView.OnVLCPreparedListener) view -> listener.onPrepared());
    }

    public void setOnCompletionListener(OnVLCCompletionListener listener) {
        setOnCompletionListener(listener == null ? null
                : (com.galvonex.zhtv.lan.view.VLCVideoView.OnVLCCompleteListener) event -> listener.onCompletion());
    }
}
