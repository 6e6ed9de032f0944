/*
 * Process-wide record of the dialog request id of the latest result directive. The two render
 * listeners store that id, and the final-transcript check compares against it, so a final
 * transcript whose dialog already has a recorded result is not rendered.
 */
package com.baidu.duer.services.tvservice;

import android.text.TextUtils;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.dcs.util.message.DialogRequestIdHeader;
import com.baidu.duer.dcs.util.message.Header;

/**
 * 记录tv
 */
public class TVStateRecoder {
    public static final String TAG = "TVStateRecoder";
    private String mId;
    private String mDialogId;

    private TVStateRecoder() {}

    private static class TVStateRecoderHolder {
        /**
         * Created on the first getInstance call, since the JVM initializes the holder class lazily
         * and only once.
         */
        private static TVStateRecoder sTVStateRecorder = new TVStateRecoder();
    }

    /**
     * A header without a dialog request id yields an empty string; stored as the result id, that
     * makes every check return true.
     */
    private String getDialogRequestId(Header header) {
        mDialogId = "";
        if (header instanceof DialogRequestIdHeader) {
            mDialogId =((DialogRequestIdHeader) header).getDialogRequestId();
        }
        return mDialogId;
    }


    public static TVStateRecoder getInstance() {
        return TVStateRecoderHolder.sTVStateRecorder;
    }


    /**
     * 记录结果指令的 dialogRequestId
     * @param header
     */
    public void onDuerResult(Header header) {
        this.mId = getDialogRequestId(header);
        Logs.i(TAG, "TVStateRecoder duerResultId:" + mId);

    }

    /**
     * 返回这个指令是否应该渲染
     *
     * @return
     */
    public boolean isAsrFinalShouldRender(Header header) {
        String asrFinalId = getDialogRequestId(header);
        Logs.i(TAG, "TVStateRecoder asrFinalId:" +asrFinalId);
        // After a result with id a, a final header with id a returns false; id b, or no result
        // yet, returns true.
        if (TextUtils.isEmpty(mId) || !mId.equals(asrFinalId)) {
            return true;
        }
        return false;
    }
}
