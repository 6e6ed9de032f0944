/*
 * Turns speech-framework error codes into user-facing hints and reports. onErrorCode switches on
 * the top-level code, hands the sub-error to a group handler that picks a hint text, then sends
 * the code to the recognition callbacks through onError. Finally it passes the same result to an
 * optional upper-layer listener. showErrorHint shows a failure card only while the assistant
 * window is visible and then calls speakErrorDesc, which does nothing here and is the hook a
 * subclass overrides to speak the text.
 */
package com.baidu.duer.services.tvservice;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.dcs.framework.internalapi.IErrorListener;
import com.baidu.duer.dcs.util.DcsErrorCode;
import com.baidu.duer.framework.AssistantApi;

public class DuerErrorListener implements IErrorListener {
    private static final String TAG = "BaseErrorListener";

    // 语音sdk无法识别
    public static final int NO_RECOGNITION_RESULT = 7001;

    // vera-sdk出现严重错误
    public static final int VERA_SDK_EXCEPTION = 200000;

    /**
     * Receives every error after local handling; it stays null until setErrorListener gets a
     * non-null argument.
     */
    @Nullable
    private IErrorListener mErrorListener;

    @Override
    public void onErrorCode(DcsErrorCode result) {
        Logs.d(TAG, "onErrorCode" + result);
        // Only the listed top-level codes produce a hint; any other code skips to onError and
        // forwarding with nothing shown.
        switch (result.error) {
            case 10000:
                handleVoiceRequestException(result.subError);
                break;
            case 20000:
                handleLoginException(result.subError);
                break;
            case 40000:
                handleRequestHint(result.subError);
                break;
            case 50000:
                handleEventRequestException(result.subError);
                break;
            case 60000:
                showErrorHint("语音服务正在努力开启中，给我点时间吧");
                break;
            case 70000:
                showErrorHint("语音服务正在努力开启中，给我点时间吧");
                break;
            case 103:
                showErrorHint("系统异常，请稍后再试");
            default:
                break;
        }
        // Reporting runs for every code, whether or not a hint was shown, and it comes before the
        // upper-layer listener is told.
        onError(result.error, result.toString());
        //将事件分发给上层
        if (mErrorListener != null) {
            mErrorListener.onErrorCode(result);
        }
    }

    /**
     * Null arguments are ignored, so once set the listener can be replaced but never cleared.
     */
    public void setErrorListener(IErrorListener errorListener) {
        if (errorListener != null) {
            this.mErrorListener = errorListener;
        }
    }

    /**
     * 将错误信号回调给上层
     */
    private void onError(int error, String errorString) {
        // For example, error 20000 gives a JSON string whose payload holds errorCode 20000 and the
        // result's toString text. That JSON goes to results() only when errorString is non-empty,
        // and nothing is sent if the formatter returned "".
        String formatError = DuerErrorFormatter.getInstance().formatError(error, errorString);
        if (!TextUtils.isEmpty(errorString)) {
            AssistantApi.getRecognitionCallback().results(formatError);
        }

        // Code 10000 arrives only as the JSON result; other codes also go to error(), which
        // reaches just the separate callback.
        if (error != 10000) {
            AssistantApi.getRecognitionCallback().error(error);
        }
    }

    protected void handleLoginException(int subError) {
        switch (subError) {
            case 20001:
                showErrorHint("登录失败了呢，稍后重试一下吧");
                break;
            case 20002:
                showErrorHint("登录失败啦，稍后重试一下吧");
            default:
                break;
        }
    }

    /**
     * 语音相关请求出现异常
     */
    protected void handleVoiceRequestException(int subError) {
        // 2100 and 10001 share the network hint, and NO_RECOGNITION_RESULT shows nothing. Every
        // other sub-error, including unknown values, gets the recognition hint.
        switch (subError) {
            case 2100:
            case 10001:
                showErrorHint("网络出现问题啦，等它恢复了再试试吧");
                break;
            case NO_RECOGNITION_RESULT:
                break;
            case 10002:
                showErrorHint("语音识别系统突然有些耳背了呢，稍后再试试看吧");
                break;
            case 10003:
                showErrorHint("语音服务正在努力开启中，给我点时间吧");
                break;
            case 10004:
                showErrorHint("语音识别系统突然有些耳背了呢，稍后再试试看吧");
                break;
            default:
                showErrorHint("语音识别系统突然有些耳背了呢，稍后再试试看吧");
                break;
        }
    }

    /**
     * eventRequest服务异常
     */
    private void handleEventRequestException(int subError) {
        // Only 50001 and 50002 show a hint; any other sub-error in this group is silent.
        switch (subError) {
            case 50001:
                showErrorHint("网络出现了点小问题呢，稍等下再试试吧");
                break;
            case 50002:
                showErrorHint("网络出现了点小问题呢，稍等下再试试吧");
            default:
                break;
        }
    }

    /**
     * 请求异常提示
     */
    private void handleRequestHint(int subError) {
        // Sub-errors outside 40001 to 40005 show no hint.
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
            default:
                break;
        }
    }

    /**
     * 播报错误文字
     */
    protected void speakErrorDesc(String errorString) {

    }

    /**
     * Empty or null text is dropped before any UI work.
     */
    protected void showErrorHint(String errorString) {
        if (TextUtils.isEmpty(errorString)) {
            return;
        }
        if (AssistantApi.getUiManager().isWindowVisible()) {
            AssistantApi.getUiManager().showGuidFailureCard(errorString);
        }
        // speakErrorDesc runs even when the window is hidden and no card was shown, so an
        // overriding subclass still reports the error.
        speakErrorDesc(errorString);
    }
}
