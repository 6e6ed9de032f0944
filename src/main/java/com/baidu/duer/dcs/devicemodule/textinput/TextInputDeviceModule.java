/*
 * Handles text-input directives from the server and sends text-input events to it. An
 * ExecuteTextInput directive is copied into a fresh payload, with any voice input state flattened
 * into it and its recognition id stored in the static HttpConfig.RECOGNITION_ID. The copy is then
 * handed to internalApi.sendQuery, unless an interceptor consumes it. sendTextInputEvent
 * interrupts current dispatch, activates the dialog channel and stops voice output before sending.
 * It reuses the stored recognition id as the dialog request id for an ExecuteTextInputPayload,
 * clears that id, and schedules deactivation when the response arrives.
 * sendTextInputEventWithoutInterrupt sends under the current active id and touches no channels.
 */
package com.baidu.duer.dcs.devicemodule.textinput;

import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.baidu.duer.dcs.api.BaseDeviceModule;
import com.baidu.duer.dcs.api.IChannelMediaPlayer;
import com.baidu.duer.dcs.api.IMessageSender;
import com.baidu.duer.dcs.api.SimpleResponseListener;
import com.baidu.duer.dcs.devicemodule.textinput.message.ExecuteTextInputPayload;
import com.baidu.duer.dcs.devicemodule.textinput.message.VoiceInputStatePayload;
import com.baidu.duer.dcs.framework.InternalApi;
import com.baidu.duer.dcs.util.AsrType;
import com.baidu.duer.dcs.util.DcsErrorCode;
import com.baidu.duer.dcs.util.dispatcher.DialogRequestIdHandler;
import com.baidu.duer.dcs.util.framework.DcsResponseDispatcher;
import com.baidu.duer.dcs.util.http.HttpConfig;
import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.DialogRequestIdHeader;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.Event;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.dcs.util.message.Payload;
import com.baidu.duer.dcs.util.statistic.DCSStatisticsImpl;
import com.baidu.duer.dcs.util.util.LogUtil;

import java.util.HashMap;

/**
 * TextInputDeviceModule负责处理管理文本输入类的命令和事件
 */
public class TextInputDeviceModule extends BaseDeviceModule {
    public static final String TAG = "TextInputDeviceModule";
    /**
     * Activated at the start of each interrupting send; deactivation is only ever done through
     * setActiveRunnable.
     */
    private final IChannelMediaPlayer dialogChannelMediaPlayer;
    /**
     * Stopped at the start of each interrupting send so playing speech does not overlap the new
     * request.
     */
    private final IChannelMediaPlayer voiceOutMediaPlayer;
    private InternalApi internalApi;
    /**
     * Posted with a one second delay to deactivate the dialog; while it is null, no deactivation
     * is ever scheduled.
     */
    private Runnable setActiveRunnable;
    private Handler handler;

    /**
     * 拦截文本输入的事件
     */
    private TextInputExecuteInterceptor executeInterceptor = null;

    /**
     * Interrupted before every sendTextInputEvent so earlier responses stop being dispatched.
     */
    private final DcsResponseDispatcher dcsResponseDispatcher;


    private OnTextRequestErrorListener mOnTextRequestErrorListener;

    public TextInputDeviceModule(IChannelMediaPlayer dialogChannelMediaPlayer,
                                 IChannelMediaPlayer voiceOutMediaPlayer,
                                 IMessageSender messageSender, DcsResponseDispatcher dcsResponseDispatcher,
                                 InternalApi internalApi, Handler handler) {
        // This namespace is also the prefix of the supportPayload key and the header namespace of
        // every sent event.
        super("ai.dueros.device_interface.text_input", messageSender);
        this.dialogChannelMediaPlayer = dialogChannelMediaPlayer;
        this.voiceOutMediaPlayer = voiceOutMediaPlayer;
        this.dcsResponseDispatcher = dcsResponseDispatcher;
        this.handler = handler;
        this.internalApi = internalApi;
        initStatistics(AsrType.AUTO);
    }

    private void initStatistics(AsrType asrType) {
        DCSStatisticsImpl.getInstance().initAsrType(asrType.getType());
    }

    /**
     * Any pending deactivation is cancelled first, so a new request within the one second window
     * keeps the channel active. Activation happens at once, while deactivation is only scheduled
     * through the runnable.
     */
    private void setActive(boolean isActive) {
        handler.removeCallbacks(setActiveRunnable);
        if (isActive) {
            dialogChannelMediaPlayer.setActive(isActive);
        } else if (setActiveRunnable != null) {
            handler.postDelayed(setActiveRunnable, 1000);
        }
    }

    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {
        String name = directive.header.getName();
        Payload payload = directive.getPayload();
        // Only ExecuteTextInput directives with the matching payload class are handled; anything
        // else is ignored without an exception.
        if (name.equals("ExecuteTextInput") &&
                payload instanceof ExecuteTextInputPayload) {
            ExecuteTextInputPayload textInputPayload = (ExecuteTextInputPayload) payload;
            // A new payload is built instead of forwarding the received one; voiceInputState is
            // not copied, only its asrState and recognitionIndex, which stay null and 0 when no
            // state is present.
            ExecuteTextInputPayload executeTextInputPayload = new ExecuteTextInputPayload();
            executeTextInputPayload.query = textInputPayload.query;
            executeTextInputPayload.token = textInputPayload.token;
            VoiceInputStatePayload voiceInputState = textInputPayload.voiceInputState;
            if (null != voiceInputState) {
                executeTextInputPayload.asrState = voiceInputState.asrState;
                executeTextInputPayload.recognitionIndex = voiceInputState.recognitionIndex;
                // Shared static state, read and then cleared by the next sendTextInputEvent call.
                HttpConfig.RECOGNITION_ID = voiceInputState.recognitionId;
            }
            // With no internalApi the query is dropped; an interceptor that returns true consumes
            // it and nothing is sent.
            if (internalApi != null) {
                if (executeInterceptor == null || !executeInterceptor.intercept(executeTextInputPayload)) {
                    LogUtil.ic(TAG, "sendQuery" + executeTextInputPayload.toString());
                    internalApi.sendQuery(executeTextInputPayload);
                }
            }
        }
    }

    /**
     * Cancels a pending deactivation without scheduling another one.
     */
    public void removeActiveRunnable() {
        handler.removeCallbacks(setActiveRunnable);
    }

    /**
     * @param payload 事件的payload
     */
    public void sendTextInputEvent(Payload payload) {
        if (payload == null) {
            return;
        }
        // Dispatch is interrupted, the dialog is activated and voice output is stopped, all before
        // the event is built and sent.
        dcsResponseDispatcher.interruptDispatch();
        setActive(true);
        voiceOutMediaPlayer.stop();
        String currentDialogRequestId;
        // Example: after a directive stored "r1", an ExecuteTextInputPayload is sent with dialog
        // request id "r1", which also becomes the active id. A TextInputPayload, or an empty
        // stored id, gets a newly created id.
        if (payload instanceof ExecuteTextInputPayload && !TextUtils.isEmpty(HttpConfig.RECOGNITION_ID)) {
            DialogRequestIdHandler.getInstance().setActiveDialogRequestId(HttpConfig.RECOGNITION_ID);
            currentDialogRequestId = HttpConfig.RECOGNITION_ID;
        } else {
            currentDialogRequestId = DialogRequestIdHandler.getInstance().createActiveDialogRequestId();
        }
        DialogRequestIdHeader dialogUXStateAggregatorHeader =
                new DialogRequestIdHeader(getNameSpace(), "TextInput",
                        currentDialogRequestId);
        Event event = new Event(dialogUXStateAggregatorHeader, payload);
        initStatistics(AsrType.AUTO);
        long requestTimestamp = System.currentTimeMillis();
        LogUtil.ic("request_start_t", requestTimestamp);
        DCSStatisticsImpl.getInstance().addNewStatisticsForAudio(requestTimestamp, dialogUXStateAggregatorHeader.getMessageId(), dialogUXStateAggregatorHeader.getDialogRequestId(), 3);
        // Captured so the listener can check whether this request's dialog is still the active
        // one.
        final String dialogId = currentDialogRequestId;
        messageSender.sentEventAndAttachClientContext(dialogUXStateAggregatorHeader.getMessageId(), event,
                new SimpleResponseListener() {
                    @Override
                    public void onFailed(DcsErrorCode errorCode) {
                        LogUtil.ic(TAG, "onFailed,errorMessage:" + errorCode);
                        // Deactivation is scheduled only if no later request has replaced the
                        // active dialog id, so a newer dialog keeps its channel.
                        if (DialogRequestIdHandler.getInstance().isActiveDialogRequestId(dialogId)) {
                            setActive(false);
                        }
                        // The error listener is told about every failure, whether or not the
                        // dialog is still active.
                        if (mOnTextRequestErrorListener != null) {
                            mOnTextRequestErrorListener.onTextRequestError(errorCode);
                        }

                    }

                    @Override
                    public void onSucceed(int statusCode) {
                        LogUtil.ic(TAG, "TextInput onSucceed");
                        if (DialogRequestIdHandler.getInstance().isActiveDialogRequestId(dialogId)) {
                            setActive(false);
                        }
                    }
                });
        // Cleared right after the send call returns, not on response, so a stored id is used at
        // most once and is discarded even when this payload did not use it.
        HttpConfig.RECOGNITION_ID = null;
    }

    /**
     * 发送事件，不会结束当前的会话
     *
     * @param payload 事件
     */
    public void sendTextInputEventWithoutInterrupt(Payload payload) {
        if (payload == null) {
            return;
        }
        // Reuses the active dialog id so the event joins the ongoing dialog. Dispatch, channels,
        // voice output and RECOGNITION_ID are all left untouched.
        String currentDialogRequestId = DialogRequestIdHandler.getInstance().getActiveDialogRequestId();
        DialogRequestIdHeader dialogUXStateAggregatorHeader =
                new DialogRequestIdHeader(getNameSpace(), "TextInput",
                        currentDialogRequestId);
        Event event = new Event(dialogUXStateAggregatorHeader, payload);
        initStatistics(AsrType.AUTO);
        long requestTimestamp = System.currentTimeMillis();
        LogUtil.ic("request_start_t", requestTimestamp);
        DCSStatisticsImpl.getInstance().addNewStatisticsForAudio(requestTimestamp, dialogUXStateAggregatorHeader.getMessageId(), dialogUXStateAggregatorHeader.getDialogRequestId(), 3);
        messageSender.sentEventAndAttachClientContext(dialogUXStateAggregatorHeader.getMessageId(), event,
                new SimpleResponseListener() {
                    @Override
                    public void onFailed(DcsErrorCode errorCode) {
                        LogUtil.ic(TAG, "onFailed,errorMessage:" + errorCode);
                        // Only the error listener is notified; no deactivation is scheduled on
                        // either outcome.
                        if (mOnTextRequestErrorListener != null) {
                            mOnTextRequestErrorListener.onTextRequestError(errorCode);
                        }

                    }

                    @Override
                    public void onSucceed(int statusCode) {
                        LogUtil.ic(TAG, "TextInput onSucceed");
                    }
                });
    }


    @Override
    public void release() {
    }

    /**
     * Supplies the runnable that setActive(false) posts after one second.
     */
    public void setDialogDeActiveRunnable(Runnable setActiveRunnable) {
        this.setActiveRunnable = setActiveRunnable;
    }

    /**
     * Passing null removes the interceptor, so every ExecuteTextInput query goes to sendQuery.
     */
    public void setExecuteInterceptor(@Nullable TextInputExecuteInterceptor executeInterceptor) {
        this.executeInterceptor = executeInterceptor;
    }

    public void setOnTextRequestErrorListener(OnTextRequestErrorListener onTextRequestErrorListener) {
        mOnTextRequestErrorListener = onTextRequestErrorListener;
    }

    /**
     * Called from the failure callback of both send methods.
     */
    public interface OnTextRequestErrorListener {
        /**
         * 当发送文本请求中途出现异常时触发
         *
         * @param errorCode 错误码
         */
        void onTextRequestError(DcsErrorCode errorCode);
    }

    @Override
    public ClientContext clientContext() {
        // This module adds no client context to outgoing events.
        return null;
    }

    @Override
    public HashMap<String, Class<?>> supportPayload() {
        HashMap<String, Class<?>> map = new HashMap<>();
        // The key is the namespace joined directly to the name with no separator, e.g.
        // "ai.dueros.device_interface.text_inputExecuteTextInput".
        map.put(getNameSpace() + "ExecuteTextInput",
                ExecuteTextInputPayload.class);
        return map;
    }
}
