/*
 * Extends the response callback with two success callbacks for cancelling recognition: one with
 * the HTTP result, one with sequence, retry and report details.
 */
package com.baidu.duer.dcs.api;

/**
 * 取消识别的结果回调，带取消时的sn
 */
public interface ICancelResponseListener extends IResponseListener {
    void onSucceed(int httpCode, String instruction, boolean isCanceled);

    void onSucceed(int recallVersion, String asrSn, boolean didNeedReport, int asrPartial,
                   int asrRetry, int isEndless, boolean reportAs5209);

    /**
     * No-op base: every callback is empty, so callers override only the ones they need.
     */
    class SimpleCancelResponseListener extends SimpleResponseListener implements ICancelResponseListener {
        @Override
        public void onSucceed(int httpCode, String instruction, boolean isCanceled) {
        }

        @Override
        public void onSucceed(int recallVersion, String asrSn, boolean didNeedReport, int asrPartial,
                              int asrRetry, int isEndless, boolean reportAs5209) {
        }
    }
}
