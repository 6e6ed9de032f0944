/*
 * Delivers HTTP results and progress updates to callbacks, either directly on the calling thread
 * or, when runOnUi is true, by posting to the handler from TaskScheduler.getHandler(). Every
 * method ignores a null callback. The result path sends a non-null error to onBaseError and
 * otherwise hands the response to onSucceed.
 */
package com.baidu.duer.common.http.helper;

import com.baidu.duer.common.http.exception.BaseError;
import com.baidu.duer.common.http.response.Callback;
import com.baidu.duer.common.http.response.DownloaderCallback;
import com.baidu.duer.common.http.response.HttpResponse;
import com.baidu.duer.common.http.response.UploaderCallback;
import com.baidu.duer.common.scheduler.TaskScheduler;

import java.util.logging.Logger;

public class RunOnUiResponse {
    public static final Logger LOGGER = Logger.getLogger(RunOnUiResponse.class.getSimpleName());

    /**
     * When the update is posted, the callback runs later and this method returns first, so callers
     * must not assume progress was reported on return; the two upload variants below behave the
     * same way.
     */
    public static void onDownloaderProgressToUi(DownloaderCallback callback, int currentOffset, boolean runOnUi) {
        if (callback == null) {
            return;
        }
        if (!runOnUi) {
            callback.onDownloaderProgress(currentOffset);
        } else {
            TaskScheduler.getHandler().post(() -> callback.onDownloaderProgress(currentOffset));
        }
    }

    public static void onFileProgressToUi(UploaderCallback callback, int currentOffset, boolean runOnUi) {
        if (callback == null) {
            return;
        }
        if (!runOnUi) {
            callback.onFileProgress(currentOffset);
        } else {
            TaskScheduler.getHandler().post(() -> callback.onFileProgress(currentOffset));
        }
    }

    public static void onUploaderProgressToUi(UploaderCallback callback, int currentOffset, boolean runOnUi) {
        if (callback == null) {
            return;
        }
        if (!runOnUi) {
            callback.onUploaderProgress(currentOffset);
        } else {
            TaskScheduler.getHandler().post(() -> callback.onUploaderProgress(currentOffset));
        }
    }

    /**
     * msg is logged only when error is non-null, and it is then dropped rather than attached to
     * the error.
     */
    public static void runOnUiThread(Callback callback, BaseError error, HttpResponse response, boolean runOnUi, String msg) {
        if (error != null) {
            LOGGER.info("================>" + msg);
        }
        runOnUiThread(callback, error, response, runOnUi);
    }

    /**
     * An error wins over a response: if both are non-null, only onBaseError runs.
     */
    public static void runOnUiThread(Callback callback, BaseError error, HttpResponse response, boolean runOnUi) {
        if (callback == null) {
            return;
        }
        if (!runOnUi) {
            if (error != null) {
                callback.onBaseError(error);
            } else {
                callback.onSucceed(response);
            }
        } else {
            // The same error-first choice is made inside the posted task, which may run after the
            // caller has already returned.
            TaskScheduler.getHandler().post(() -> {
                if (error != null) {
                    callback.onBaseError(error);
                } else {
                    callback.onSucceed(response);
                }
            });
        }
    }
}
