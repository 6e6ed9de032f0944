/*
 * Delivers request outcomes and progress values to callbacks, either directly on the calling
 * thread or by posting them to Task.UI_THREAD_EXECUTOR, chosen by isUi. Every method returns
 * silently when the callback is null. For results, a non-null error always wins: onBaseError is
 * called and the response is ignored. Progress integers are passed through as given, with no range
 * check.
 */
package com.baidu.duer.urlconnection.helper;

import com.baidu.duer.libs.promise.Task;
import com.baidu.duer.urlconnection.exception.BaseError;
import com.baidu.duer.urlconnection.response.Callback;
import com.baidu.duer.urlconnection.response.DownloaderCallback;
import com.baidu.duer.urlconnection.response.HttpResponse;
import com.baidu.duer.urlconnection.response.UploaderCallback;

import java.util.logging.Logger;

public class RunOnUiResponse {

    public static final Logger LOGGER = Logger.getLogger(RunOnUiResponse.class.getSimpleName());

    /**
     * Logs a non-null error, then delegates to the four-argument form. The url does not affect
     * dispatch.
     */
    public static void runOnUiThread(final Callback callback, final BaseError error, final HttpResponse responseMap, boolean
            isUi, String url) {
        if (error != null) {
            LOGGER.info("================>"+error);
        }
        runOnUiThread(callback, error, responseMap, isUi);
    }

    /**
     * With isUi false, the callback runs on the caller's thread before this method returns. With
     * isUi true, it is only queued, so it may not have run yet when this returns.
     */
    public static void runOnUiThread(final Callback callback, final BaseError error, final HttpResponse responseMap, boolean isUi) {
        if (callback == null) {
            return;
        }
        if (!isUi) {
            if (error != null) {
                callback.onBaseError(error);
            } else {
                callback.onSucceed(responseMap);
            }
            return;
        }
        // The parameters are final so the anonymous Runnable can capture them for its later run on
        // the UI executor.
        Task.UI_THREAD_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    callback.onBaseError(error);
                } else {
                    callback.onSucceed(responseMap);
                }
            }
        });
    }

    /**
     * Forwards the progress value to onFileProgress, directly or on the UI executor depending on
     * isUi.
     */
    public static void onFileProgressToUi(final UploaderCallback callback, final int progress, boolean isUi) {
        if (callback == null) {
            return;
        }
        if (!isUi) {
            callback.onFileProgress(progress);
            return;
        }
        Task.UI_THREAD_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                callback.onFileProgress(progress);
            }
        });
    }

    /**
     * Same dispatch as onFileProgressToUi, but the value goes to onUploaderProgress.
     */
    public static void onUploaderProgressToUi(final UploaderCallback callback, final int progress, boolean isUi) {
        if (callback == null) {
            return;
        }
        if (!isUi) {
            callback.onUploaderProgress(progress);
            return;
        }
        Task.UI_THREAD_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                callback.onUploaderProgress(progress);
            }
        });
    }

    /**
     * Takes a DownloaderCallback and uses the same null check and isUi dispatch for
     * onDownloaderProgress.
     */
    public static void onDownloaderProgressToUi(final DownloaderCallback callback, final int progress, boolean isUi) {
        if (callback == null) {
            return;
        }
        if (!isUi) {
            callback.onDownloaderProgress(progress);
            return;
        }
        Task.UI_THREAD_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                callback.onDownloaderProgress(progress);
            }
        });
    }
}
