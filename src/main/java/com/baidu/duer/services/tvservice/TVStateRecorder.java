/*
 * Keeps one dialog request id in static state shared by all callers. onDuerResult stores the id of
 * the latest result, and isAsrFinalShouldRender reports whether another header's id differs from
 * it.
 */
package com.baidu.duer.services.tvservice;

import android.text.TextUtils;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.dcs.util.message.DialogRequestIdHeader;
import com.baidu.duer.dcs.util.message.Header;

/**
 * Recorder for tv state
 */
public class TVStateRecorder {
    private static final String TAG = "TVStateRecorder";
    /**
     * Empty until onDuerResult runs, so before any result every header counts as one to render.
     */
    private static String mId = "";

    /**
     * Headers that are not a DialogRequestIdHeader give an empty id.
     */
    private static String getDialogRequestId(Header header) {
        String id = "";
        if (header instanceof DialogRequestIdHeader) {
            id = ((DialogRequestIdHeader) header).getDialogRequestId();
        }
        return id;
    }

    public static boolean isAsrFinalShouldRender(Header header) {
        String asrFinalId = getDialogRequestId(header);
        Logs.i(TAG, "TVStateRecoder asrFinalId:" + asrFinalId);
        // True when no id is stored or the ids differ; e.g. stored "a" and header "a" gives false,
        // and header "b" gives true.
        boolean isShouldRender = TextUtils.isEmpty(mId)
                || !mId.equals(getDialogRequestId(header));
        return isShouldRender;
    }

    public static void onDuerResult(Header header) {
        mId = getDialogRequestId(header);
        Logs.i(TAG, "onDuerResult: Id:" + mId);
    }
}
