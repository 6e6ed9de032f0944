/*
 * Maps SDK error codes to Chinese user hints and reports each error to the recognition callback.
 * onErrorCode picks a handler by the top-level error, and each handler chooses a hint by
 * sub-error. showErrorHint posts the hint to the window when it is showing and passes it to
 * speakErrorDesc. Whatever happens with the hint, onError then reports the formatted error string
 * and, for callbacks with a separate error path, the numeric code. Subclasses can override the
 * protected handlers and the speech hook.
 */
package com.baidu.duer.services.tvservice;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.dcs.api.IDcsSdk;
import com.baidu.duer.dcs.framework.internalapi.IErrorListener;
import com.baidu.duer.dcs.util.DcsErrorCode;
import com.baidu.duer.modules.assistant.AssistantWindow;
import com.baidu.duer.modules.assistant.CardType;

public class BaseErrorListener implements IErrorListener {
    private static final String TAG = Logs.makeLogTag(BaseErrorListener.class.getSimpleName());

    public static final int VERA_SDK_EXCEPTION = 200000;
    /**
     * Voice sub-error for which handleVoiceRequestException shows no hint at all.
     */
    public static final int NO_RECOGNITION_RESULT = 7001;

    @NonNull
    private final RecognitionCallback mCallback;
    @NonNull
    protected final AssistantWindow mWindow;

    @NonNull
    private final IDcsSdk mIDcsSdk;

    public BaseErrorListener(@NonNull IDcsSdk dcsSdk, @NonNull RecognitionCallback callback, @NonNull AssistantWindow window) {
        mIDcsSdk = dcsSdk;
        mCallback = callback;
        mWindow = window;
    }

    /**
     * Sub-errors 50001 and 50002 share one network hint; any other sub-error shows nothing.
     */
    private void handleEventRequestException(int subError) {
        switch (subError) {
            case 50001:
                showErrorHint("网络出现了点小问题呢，稍等下再试试吧");
                break;
            case 50002:
                showErrorHint("网络出现了点小问题呢，稍等下再试试吧");
                break;
        }
    }

    /**
     * Unlisted sub-errors produce no hint, but onErrorCode still reports the error through
     * onError.
     */
    private void handleRequestHint(int subError) {
        switch (subError) {
            case 40001:
                showErrorHint("网络出现了点小问题呢，稍等下再试试吧");
                break;
            case 40002:
                showErrorHint("网络出现了点小问题呢，稍等下再试试吧");
                break;
            case 40003:
                showErrorHint("服务器有些累了呢，让它休息一下再试试吧");
                break;
            case 40004:
                showErrorHint("正在抢救网络中，等下再试试吧");
                break;
            case 40005:
                showErrorHint("网络好像离家出走了，等它回来再尝试下吧");
                break;
        }
    }

    @SuppressWarnings("SameParameterValue")
    private void onError(int errorCode, String message) {
        String errorStr = ErrorFormater.getInstance().formatErrorStr(errorCode, message);
        // The formatted text is sent only when the raw message is non-empty.
        if (!TextUtils.isEmpty(message)) {
            mCallback.results(errorStr);
        }
        // Error 10000 is never passed to error(int), even for callbacks with a separate error
        // path, so those callbacks learn of voice-request failures only through the formatted
        // text.
        if (mCallback.hasSeparateCallback() &&
                errorCode != 10000) {
            mCallback.error(errorCode);
        }
    }

    /**
     * Unmatched sub-errors show nothing.
     */
    protected void handleLoginException(int subError) {
        switch (subError) {
            case 20001:
                showErrorHint("登录失败了呢，稍后重试一下吧");
                break;
            case 20002:
                showErrorHint("登录失败啦，稍后重试一下吧");
                break;
        }
    }

    @Override
    public void onErrorCode(DcsErrorCode error) {
        Logs.d(TAG, "onErrorCode" + error);
        // For example, error 40000 with subError 40003 shows the server hint and is then reported
        // by onError(40000, ...). An unlisted top-level code such as 30000 shows no hint but is
        // still reported.
        switch (error.error) {
            case 20000:
                handleLoginException(error.subError);
                break;
            case 40000:
                handleRequestHint(error.subError);
                break;
            case 10000:
                handleVoiceRequestException(error.subError);
                break;
            case 50000:
                handleEventRequestException(error.subError);
                break;
            case 103:
                showErrorHint("系统异常，请稍后再试");
                break;
            case 60000:
            case 70000:
                showErrorHint("语音服务正在努力开启中，给我点时间吧");
                break;
        }
        // This runs after every branch, including unmatched codes, so each error is reported
        // exactly once.
        onError(error.error, error.toString());
    }

    /**
     * Unlike the other handlers, unlisted sub-errors fall to a default hint here; 2100 is grouped
     * with 10001.
     */
    protected void handleVoiceRequestException(int subError) {
        switch (subError) {
            case 10002:
            case 10004:
                showErrorHint("语音识别系统突然有些耳背了呢，稍后再试试看吧");
                break;
            case 2100:
            case 10001:
                showErrorHint("网络出现问题啦，等它恢复了再试试吧");
                break;
            case 10003:
                showErrorHint("语音服务正在努力开启中，给我点时间吧");
                break;
            // 没有识别结果时不提示
            case BaseErrorListener.NO_RECOGNITION_RESULT:
                // Only the hint is skipped; onErrorCode still reports the error through onError
                // afterwards.
                return;
            default:
                showErrorHint("语音识别系统突然有些耳背了呢，稍后再试试看吧");
                break;
        }
    }

    /**
     * Null or empty hints are dropped. The window receives the message only while it is showing,
     * but speakErrorDesc is called whatever the window's state.
     */
    protected void showErrorHint(String hint) {
        if (TextUtils.isEmpty(hint)) {
            return;
        }

        if (mWindow.isShowing()) {
            mWindow.postMessage(hint, CardType.GUIDE_FEED_FAIL);
        }

        speakErrorDesc(hint);
    }

    /**
     * This hook does nothing here, so by default a hint is shown but never spoken; overriding it
     * adds speech.
     */
    protected void speakErrorDesc(String hint) {

    }
}
