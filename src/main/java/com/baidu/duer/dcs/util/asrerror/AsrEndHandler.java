/*
 * Singleton that forwards the end of recognition, with a no-response flag and an error code, to
 * one listener. It calls the listener on the caller's thread and drops the event when none is set.
 */
package com.baidu.duer.dcs.util.asrerror;

import com.baidu.duer.dcs.util.DcsErrorCode;

/**
 * Notifies a listener when speech recognition ends.
 */
public class AsrEndHandler {

    private IAsrEndListener listener;

    private AsrEndHandler() {

    }

    private static class SingletonHolder {
        private static final AsrEndHandler INSTANCE = new AsrEndHandler();
    }

    public static AsrEndHandler getInstance() {
        return AsrEndHandler.SingletonHolder.INSTANCE;
    }

    public void firOnAsrEnd(boolean isNotResponse, DcsErrorCode dcsErrorCode) {
        if (null != listener) {
            listener.onAsrEnd(isNotResponse, dcsErrorCode);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops delivery.
     */
    public void setAsrEndListener(IAsrEndListener listener) {
        this.listener = listener;
    }

    public interface IAsrEndListener {
        void onAsrEnd(boolean isNotResponse, DcsErrorCode dcsErrorCode);
    }

}
