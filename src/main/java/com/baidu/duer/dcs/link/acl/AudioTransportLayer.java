/*
 * Runs voice recognition sessions and event posts through SpeechEventManager and turns its named
 * events into AsrCallback calls. beginVoiceRequest stores the request and audio streams in static
 * fields, whose getters are named by '#' strings in the parameters, and starts recognition with
 * one of two reused listeners; the eventStatus field admits a new session only at EXIT. In the
 * default mode and in postEvent, binary chunks from events go into a queue that a write task
 * copies into a SafeBuffer, while a read task hands the buffer's input side to onResponse. With
 * asrOnly set, recognition JSON is queued instead and a dispatcher task delivers it through
 * onResult. cancelVoiceRequest and endVoiceRequest park their listeners until asr.exit, and
 * release shuts the executors and makes every listener ignore later events.
 */
package com.baidu.duer.dcs.link.acl;

import android.text.TextUtils;

import com.baidu.duer.dcs.api.ICancelResponseListener;
import com.baidu.duer.dcs.api.IResponseListener;
import com.baidu.duer.dcs.api.config.SdkConfigProvider;
import com.baidu.duer.dcs.util.AsrEventStatus;
import com.baidu.duer.dcs.util.DcsErrorCode;
import com.baidu.duer.dcs.util.HttpProxy;
import com.baidu.duer.dcs.util.http.HttpConfig;
import com.baidu.duer.dcs.util.statistic.DCSStatisticsImpl;
import com.baidu.duer.dcs.util.util.CommonUtil;
import com.baidu.duer.dcs.util.util.DcsGlobalConfig;
import com.baidu.duer.dcs.util.util.FileUtil;
import com.baidu.duer.dcs.util.util.LogUtil;
import com.baidu.duer.dcs.util.util.SafeBuffer;
import com.baidu.duer.dcs.util.util.SpeedInfoUtil;
import com.baidu.duer.dcs.util.util.SystemServiceManager;
import com.baidu.speech.EventListener;
import com.baidu.speech.asr.SpeechConstant;
import com.baidu.speech.asr.SpeechEventManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AudioTransportLayer {
    public static final String TAG = "AudioTransportLayer";
    /**
     * Serial number from the asr.sn event of AsrEventListener; it is handed to handleAsrExit at
     * asr.exit and then reset to empty. AsrResultListener never writes it, so that mode passes
     * whatever value this holds.
     */
    private volatile String mSn = "";

    /**
     * Weak, so the provider may be gone; each read checks for null and falls back to false flags,
     * no realtime-data and an empty parameter map.
     */
    private WeakReference<SdkConfigProvider> sdkConfigProvider;
    /**
     * Set by cancelVoiceRequest while a session runs, and answered once, then cleared, by
     * handleAsrExit; handleAsrExit casts it to ICancelResponseListener, so a non-null listener
     * must implement that interface.
     */
    private IResponseListener cancelVoiceRequestListener;
    /**
     * Set by endVoiceRequest and answered once, then cleared, by handleAsrExit at asr.exit.
     */
    private IResponseListener endVoiceRequestListener;
    /**
     * Written only through fireOnAsrEventStatus, which skips the write when the callback is null;
     * beginVoiceRequest refuses to start unless this is EXIT, and cancel and end answer at once
     * when it is.
     */
    private volatile AsrEventStatus eventStatus;
    /**
     * Created on first use by getAsrEventListener and reused, after reset, by later sessions of
     * the same mode.
     */
    private AsrEventListener asrEventListener;
    private AsrResultListener asrResultListener;
    /**
     * Static because the parameters refer to them through the static getters below, so every
     * instance shares the same pair of streams.
     */
    private static InputStream audioDataStream;
    private static InputStream requestStream;
    /**
     * Each session's write task runs here and its read task on readExecutor, so the two ends of
     * one SafeBuffer use different pools; release shuts both down.
     */
    protected ExecutorService writeExecutor;
    protected ExecutorService readExecutor;
    /**
     * Set only by release; every onEvent and the write and dispatch loops test it and stop.
     */
    private volatile boolean isRelease;

    /**
     * Calls arrive on several threads: status, success and most failures from the listener's
     * onEvent, onResponse from readExecutor, onResult from the dispatcher pool, and onFailed also
     * from a write task after an IOException.
     */
    public interface AsrCallback {
        void onEventStatus(AsrEventStatus eventStatus);

        void onFailed(DcsErrorCode errorCode);

        void onResponse(InputStream inputStream);

        void onSuccess();

        void onCancel(String message);

        void onVoiceError(int error, int subError);

        void onResult(JSONObject result, boolean isPartial);

        void onUpdateVolume(int volume, int percent);
    }

    /**
     * Starts at EXIT so the first beginVoiceRequest is admitted; each write or read task holds one
     * of the ten threads of its pool for as long as it runs.
     */
    public AudioTransportLayer(SdkConfigProvider config) {
        sdkConfigProvider = new WeakReference<>(config);
        eventStatus = AsrEventStatus.EXIT;
        writeExecutor = Executors.newFixedThreadPool(10);
        readExecutor = Executors.newFixedThreadPool(10);
        // 设置自定义的Header头
        setPostEventHeadIfNeed();
    }

    public static InputStream getRequestStream() {
        LogUtil.dc(TAG, "getRequestStream");
        return requestStream;
    }

    /**
     * Returns the static audio stream, which closeAudioDataStream sets back to null.
     */
    public static InputStream getAudioDataStream() {
        LogUtil.dc(TAG, "getAudioDataStream");
        return audioDataStream;
    }

    private void fireOnSuccess(AsrCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    private void fireOnFailed(AsrCallback callback, DcsErrorCode code) {
        if (callback != null) {
            callback.onFailed(code);
        }
    }

    /**
     * Unlike the other helpers, this also records the status before notifying, so a callback that
     * reacts to EXIT by calling beginVoiceRequest already passes the EXIT check.
     */
    private void fireOnAsrEventStatus(AsrCallback callback, AsrEventStatus status) {
        if (callback != null) {
            eventStatus = status;
            callback.onEventStatus(status);
        }
    }

    private void fireOnUpdateVolume(AsrCallback callback, int volume, int percent) {
        if (callback != null) {
            callback.onUpdateVolume(volume, percent);
        }
    }

    private void fireOnVoiceError(AsrCallback callback, int error, int subError) {
        if (callback != null) {
            callback.onVoiceError(error, subError);
        }
    }

    private void fireOnCancel(AsrCallback callback, String response) {
        if (callback != null) {
            callback.onCancel(response);
        }
    }

    private void fireOnAsrResult(AsrCallback callback, JSONObject results, boolean isPartial) {
        if (callback != null) {
            callback.onResult(results, isPartial);
        }
    }

    private void fireOnResponse(AsrCallback callback, InputStream inputStream) {
        if (callback != null) {
            callback.onResponse(inputStream);
        }
    }

    /**
     * The caller's longSpeech sets early return and vad; the provider's longSpeech sets the
     * endpoint timeout and which finish event AsrResultListener reports. Trace without oneshot:
     * true gives vad dnn and early return true, false gives vad touch and early return false; with
     * oneshot, vad is touch and early return keeps the caller's flag.
     */
    public void beginVoiceRequest(InputStream requestStream, InputStream audioDataStream,
                                  boolean longSpeech, AsrCallback callback) {
        LogUtil.ic(TAG, "beginVoiceRequest,vad:" + longSpeech);
        // Only one recognition at a time. When refused, the new streams are not stored and the
        // caller still owns them, and the running session keeps its own.
        if (eventStatus != AsrEventStatus.EXIT) {
            if (callback != null) {
                callback.onFailed(new DcsErrorCode(10000, 1, "last asr not exit", ""));
            }
            LogUtil.wc(TAG, "acl not exit return !!");
            return;
        }
        // The previous request's streams are closed only once the call is accepted.
        closeAudioDataStream();
        CommonUtil.closeQuietly(AudioTransportLayer.requestStream);

        AudioTransportLayer.requestStream = requestStream;
        AudioTransportLayer.audioDataStream = audioDataStream;
        // Starts from the provider's base parameters, or an empty map when the provider has been
        // collected, then adds the session keys.
        HashMap<String, Object> asrParams = getDefaultAsrParam();
        // Each value names a static getter of this class with a leading '#', which is why the
        // streams are kept in static fields.
        asrParams.put("dcs_data", "#com.baidu.duer.dcs.link.acl.AudioTransportLayer.getRequestStream()");
        asrParams.put("infile", "#com.baidu.duer.dcs.link.acl.AudioTransportLayer.getAudioDataStream()");

        asrParams.put(SpeechConstant.ENABLE_EARLY_RETURN, longSpeech);
        asrParams.put("accept-audio-volume", true);// 音量回调

        // oneshot时使用touch模式，否则按vad选择dnn或touch模式
        if (DcsGlobalConfig.isOneshot) {
            asrParams.put("vad", "touch");
        } else {
            asrParams.put("vad", longSpeech ? "dnn" : "touch");
            if (longSpeech) {
                // Re-puts the value already stored when longSpeech is true, so early return always
                // equals the caller's flag.
                asrParams.put(SpeechConstant.ENABLE_EARLY_RETURN, true);
            }
        }


        SdkConfigProvider configProvider = sdkConfigProvider.get();
        boolean isLongSpeech = false;
        if (null != configProvider) {
            isLongSpeech = configProvider.longSpeech();
        }

        // asrOnly picks the listener: true sends recognition JSON through AsrResultListener, false
        // streams binary replies through AsrEventListener.
        boolean asrOnly = false;
        if (null != configProvider) {
            asrOnly = configProvider.asrOnly();
        }

        LogUtil.dc(TAG, "asrOnly: " + asrOnly + " longSpeech: " + isLongSpeech);


        // asr 长语音需忽略停顿
        if (isLongSpeech) {
            // A zero endpoint timeout is set only when the provider asks for long speech, whatever
            // the caller's flag.
            asrParams.put(SpeechConstant.VAD_ENDPOINT_TIMEOUT, 0);
        }

        // 保存PCM数据
        if (LogUtil.isSaveAudio()) {
            asrParams.put("outfile", getPcmFilePath());
            asrParams.put("accept-audio-data", true);
        }

        String realtimeModelAndMic = null;
        if (null != configProvider) {
            realtimeModelAndMic = configProvider.modelAndMic();
        }
        if (!TextUtils.isEmpty(realtimeModelAndMic)) {
            asrParams.put("realtime-data", realtimeModelAndMic);
        }

        LogUtil.dc(TAG, "asrParams: " + asrParams.toString());
        // Moving off EXIT before startAsr makes a second beginVoiceRequest fail while this one
        // starts, but only when a callback was given.
        fireOnAsrEventStatus(callback, AsrEventStatus.PREPARE);
        SpeechEventManager.setEnableQuic(false);

        SpeechEventManager.startAsr(SystemServiceManager.getAppContext(), new JSONObject
                        (asrParams),
                getAsrEventListener(callback, asrOnly, isLongSpeech));
    }

    /**
     * Closes the audio stream first, even when idle. When idle it answers at once; otherwise it
     * parks the listener for handleAsrExit, interrupts the default listener's write and read tasks
     * and calls exitASR, so the answer comes with asr.exit.
     */
    public void cancelVoiceRequest(IResponseListener responseListener) {
        LogUtil.ic(TAG, "cancelVoiceRequest, eventStatus: " + eventStatus);
        closeAudioDataStream();
        if (eventStatus == AsrEventStatus.EXIT) {
            if (responseListener != null) {
                responseListener.onSucceed(HttpURLConnection.HTTP_OK);
            }
            return;
        }
        LogUtil.dc(TAG, "cancelVoiceRequest, SpeechEventManager.cancelAsr");
        cancelVoiceRequestListener = responseListener;
        if (asrEventListener != null) {
            asrEventListener.cancelTasks();
        }
        SpeechEventManager.exitASR();
    }

    public void endVoiceRequest(IResponseListener listener) {
        LogUtil.ic(TAG, "endVoiceRequest, eventStatus: " + eventStatus);
        if (eventStatus == AsrEventStatus.EXIT) {
            if (listener != null) {
                listener.onSucceed(HttpURLConnection.HTTP_OK);
            }
            return;
        }
        // Unlike cancel, this leaves the audio stream and the listener's tasks alone and calls
        // stopASR; the parked listener is answered at asr.exit.
        endVoiceRequestListener = listener;
        LogUtil.dc(TAG, "endVoiceRequest, SpeechEventManager.stopAsr()");
        SpeechEventManager.stopASR();
    }

    /**
     * Default-mode listener: reports status, keeps the serial number and timings, queues binary
     * third_result payloads for the write task, and at asr.exit settles success or failure before
     * EXIT.
     */
    @SuppressWarnings("PMD.FinalFieldCouldBeStatic")
    private final class AsrEventListener extends BaseEventListener {
        AsrEventListener(AsrCallback asrCallback) {
            super(asrCallback);
        }

        /**
         * Event names are tested in independent ifs; a name matches at most one branch, and
         * unknown names do nothing.
         */
        @SuppressWarnings({"PMD.AvoidPrintStackTrace", "PMD.CyclomaticComplexity", "PMD.NPathComplexity"})
        private void handleEvent(String name, String params, byte[] data) {
            if ("asr.ready".equals(name)) {
                LogUtil.dc(TAG, "handleEvent: " + name + " params: " + params);
                fireOnAsrEventStatus(callback, AsrEventStatus.READY);
            }

            if ("asr.sn".equals(name)) {
                LogUtil.dc("handleEvent: ACL-SN: " + params);
                mSn = params;
                SpeedInfoUtil.getInstance().addMessage("sn", params);
            }

            if ("asr.begin".equals(name)) {
                LogUtil.dc(TAG, "handleEvent: " + name + " params: " + params);
                fireOnAsrEventStatus(callback, AsrEventStatus.BEGIN);
            }

            if ("asr.end".equals(name)) {
                LogUtil.dc(TAG, "handleEvent: " + name + " params: " + params);
                fireOnAsrEventStatus(callback, AsrEventStatus.END);
                DCSStatisticsImpl.getInstance().setVoiceObjectVadEndT(System.currentTimeMillis(), -1L, null);
                SpeedInfoUtil.getInstance().addMessage("vad_end", System.currentTimeMillis());
            }

            if ("asr.partial".equals(name)) {
                LogUtil.dc(TAG, "handleEvent: " + name);
                fireOnAsrEventStatus(callback, AsrEventStatus.PARTIAL);
                try {
                    JSONObject jsonObject = new JSONObject(params);
                    // Only partials whose result_type is third_result and that carry bytes feed
                    // the pipeline; startWrite submits the write task only for the first such
                    // chunk of a session.
                    if (TextUtils.equals(jsonObject.optString("result_type"), "third_result")
                            && data != null) {
                        state.audioQueue.add(data);
                        startWrite();
                    }

                    if ("final_result".equals(jsonObject.optString("result_type"))) {
                        DCSStatisticsImpl.getInstance().setVoiceObjectAsrFinalResultT(System.currentTimeMillis(),
                                jsonObject.optString("best_result"));
                        SpeedInfoUtil.getInstance().addMessage("asr_final_result", System
                                .currentTimeMillis());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if ("asr.finish".equals(name)) {
                LogUtil.dc(TAG, "handleEvent: " + name + " params: " + params);
                fireOnAsrEventStatus(callback, AsrEventStatus.FINISH);
                // The finish payload is kept so handleAsrError can inspect it at asr.exit.
                state.response = params;
            }

            if ("asr.cancel".equals(name)) {
                LogUtil.dc(TAG, "handleEvent: " + name + " params: " + params);
                // Marked before the CANCEL status so the later asr.exit skips the error check and
                // onSuccess.
                state.cancelled = true;
                fireOnAsrEventStatus(callback, AsrEventStatus.CANCEL);
            }

            if ("asr.error".equals(name)) {
                LogUtil.ec(TAG, "handleEvent: " + name + " params " + params);
            }

            if ("asr.exit".equals(name)) {
                LogUtil.dc(TAG, "handleEvent: " + name + " params: " + params);
                SpeedInfoUtil.getInstance().addMessage("asr_exit", System.currentTimeMillis());
                // A cancelled session gets neither onFailed nor onSuccess; otherwise onSuccess
                // follows only when handleAsrError found no error, and an empty or unparsable
                // finish payload counts as success.
                if (!state.cancelled) {
                    handleAsrError(callback, state);
                    if (!state.error) {
                        fireOnSuccess(callback);
                    }
                }
                // inputEnded lets the write task finish the queued chunks and stop. The status
                // reaches EXIT before parked listeners are answered, and mSn is cleared only after
                // handleAsrExit has used it.
                state.inputEnded = true;
                fireOnAsrEventStatus(callback, AsrEventStatus.EXIT);
                handleAsrExit(mSn);
                closeAudioDataStream();
                mSn = "";
            }

            if ("asr.volume".equals(name)) {
                try {
                    JSONObject jsonObject = new JSONObject(params);
                    // getInt throws when a key is missing, so such an event is dropped after the
                    // stack trace; AsrResultListener defaults to zero instead.
                    int volume = jsonObject.getInt("volume");
                    int percent = jsonObject.getInt("volume-percent");
                    fireOnUpdateVolume(callback, volume, percent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

        @Override
        public void onEvent(String name, String params, byte[] bytes, int offset, int length) {
            if (isRelease) {
                return;
            }
            handleEvent(name, params, bytes);
        }
    }

    /**
     * Nulls the static field after closing, so repeated calls do nothing; called on begin, cancel,
     * asr.exit and release.
     */
    private void closeAudioDataStream() {
        if (audioDataStream != null) {
            CommonUtil.closeQuietly(audioDataStream);
            audioDataStream = null;
        }
    }

    private void closeInputStream(SafeBuffer buffer) {
        if (buffer != null) {
            buffer.closeInputStream();
        }
    }

    private void closeOutputStream(SafeBuffer buffer) {
        if (buffer != null) {
            buffer.closeOutputStream();
        }
    }

    /**
     * Reads error and sub_error with optInt, so missing keys count as 0. A non-zero pair calls
     * onVoiceError; an error other than 0 and -3005 also sets state.error and calls onFailed.
     * Example: {"error":-3005,"sub_error":7} gives onVoiceError(-3005, 7) only, so onSuccess still
     * follows; {"error":2} gives onVoiceError(2, 0) plus onFailed with sub-code 0, and no
     * onSuccess.
     */
    private void handleAsrError(AsrCallback callback, AsrState state) {
        String response = state.response;
        if (TextUtils.isEmpty(response)) {
            return;
        }
        try {
            JSONObject responseJson = new JSONObject(response);
            int error = responseJson.optInt("error");
            int subError = responseJson.optInt("sub_error");
            if (error != 0 || subError != 0) {
                LogUtil.jsonCF(TAG, response);
                fireOnVoiceError(callback, error, subError);
            }
            if (error != 0 && error != -3005) {
                state.error = true;
                String desc = responseJson.optString("desc", "");
                fireOnFailed(callback, new DcsErrorCode(10000, subError, desc, response));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Listener for postEvent: a new instance per call, never reused, so each post has its own
     * state and pipeline.
     */
    @SuppressWarnings("PMD.FinalFieldCouldBeStatic")
    private final class DcsEventListener extends BaseEventListener {
        DcsEventListener(AsrCallback asrCallback) {
            super(asrCallback);
        }

        /**
         * Only dcs.partial is handled. errorCode 0 without isEnd queues the bytes; isEnd ends
         * input so the write task drains and closes the buffer; any other errorCode, including a
         * missing one read as -1, ends input, interrupts both tasks and calls onFailed with code
         * 50000. Unparsable params end input and interrupt the tasks with no callback.
         */
        @SuppressWarnings("PMD.AvoidPrintStackTrace")
        private void handleEvent(String name, String params, byte[] data) {
            if ("dcs.partial".equals(name)) {
                try {
                    JSONObject jsonObject = new JSONObject(params);
                    int errorId = jsonObject.optInt("errorCode", -1);
                    if (errorId == 0) {
                        if (!jsonObject.optBoolean("isEnd", false)) {
                            if (null != data) {
                                state.audioQueue.add(data);
                                startWrite();
                            }
                        } else {
                            state.inputEnded = true;
                        }

                    } else {
                        state.inputEnded = true;
                        cancelTasks();
                        if (callback != null) {
                            DcsErrorCode errorCode =
                                    new DcsErrorCode(50000, errorId, jsonObject.toString());
                            callback.onFailed(errorCode);
                        }
                    }
                } catch (JSONException e) {
                    state.inputEnded = true;
                    cancelTasks();
                    LogUtil.dcf(TAG, "DcsEventListener handleEvent JSONException,", e);
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onEvent(String name, String params, byte[] data, int start, int length) {
            if (isRelease) {
                return;
            }
            handleEvent(name, params, data);
        }
    }

    /**
     * Holds one session's AsrState and the futures of its write and read tasks; subclasses feed
     * state.audioQueue and call startWrite.
     */
    private abstract class BaseEventListener implements EventListener {
        protected AsrCallback callback;
        protected AsrState state;
        protected FutureTask writeTask;
        protected FutureTask readTask;


        public BaseEventListener(AsrCallback callback) {
            this.callback = callback;
            state = new AsrState();
        }

        /**
         * Sized from the first chunk only: at least 8 KiB, or twice the chunk when larger.
         * Example: 4096 bytes gives 8192, 8192 gives 8192, 10000 gives 20000.
         */
        private int getBufferSize(byte[] data) {
            int smallBufferSize = 8 * 1024;
            return data.length > smallBufferSize ? data.length * 2 : smallBufferSize;
        }

        /**
         * Runs once per session, when the write task creates the buffer. The finally closes the
         * input side as soon as onResponse returns or throws, so the callback has to read the
         * stream before returning.
         */
        private void startRead() {
            final SafeBuffer buffer = state.buffer;
            readTask = (FutureTask) readExecutor.submit(new Runnable() {
                @Override
                @SuppressWarnings("PMD.AvoidPrintStackTrace")
                public void run() {
                    try {
                        if (buffer != null) {
                            fireOnResponse(callback, buffer.inputStream());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        closeInputStream(buffer);
                    }
                }
            });
        }

        /**
         * writePending makes this submit one write task per session; later calls only rely on
         * their chunk already being queued. reset sets writePending back to true.
         */
        public void startWrite() {
            if (state.writePending) {
                state.writePending = false;
                final LinkedBlockingDeque<byte[]> audioQueue = state.audioQueue;
                writeTask = (FutureTask) writeExecutor.submit(new Runnable() {
                    @Override
                    @SuppressWarnings("PMD.AvoidPrintStackTrace")
                    public void run() {
                        // Before input ends the loop runs on; after it ends it keeps going only
                        // while chunks remain. Example: inputEnded with two chunks queued writes
                        // both, then leaves.
                        while (state.inputEnded ? audioQueue.size() > 0 : true) {
                            if (Thread.currentThread().isInterrupted()) {
                                // 如果被取消
                                break;
                            }
                            byte[] data;

                            try {
                                // The 100 ms timeout lets the loop recheck inputEnded, release and
                                // interruption without a new chunk.
                                data = audioQueue.pollFirst(100, TimeUnit.MILLISECONDS);

                                if (isRelease) {
                                    if (state.buffer != null) {
                                        CommonUtil.closeQuietly(state.buffer.inputStream());
                                    }
                                    LogUtil.wc(TAG, "writeExecutor is isRelease!");
                                    break;
                                }

                                // The buffer and the read task start with the first non-null
                                // chunk, so a session that never produces data never calls
                                // onResponse.
                                if (data != null) {
                                    // 还没有buffer时创建一个并开始读取
                                    if (state.buffer == null) {
                                        state.buffer = new SafeBuffer(getBufferSize(data));
                                        startRead();
                                    }
                                } else {
                                    continue;
                                }

                                if (!isRelease) {
                                    state.buffer.outputStream().write(data);
                                    state.buffer.outputStream().flush();
                                } else {
                                    CommonUtil.closeQuietly(state.buffer.inputStream());
                                    break;
                                }

                            } catch (InterruptedException e) {
                                // cancel(true) mostly lands here during the poll; restoring the
                                // interrupt flag lets the top-of-loop check or the loop condition
                                // end the loop.
                                Thread.currentThread().interrupt();
                                LogUtil.dc(TAG, "InterruptedException，" + e);
                                closeOutputStream(state.buffer);
                            } catch (IOException e) {
                                // A write failure closes the output side, reports code 10000 with
                                // sub-code 10004 and the exception message, and ends the loop.
                                e.printStackTrace();
                                LogUtil.wc(TAG, "ioException，" + e);
                                closeOutputStream(state.buffer);
                                DcsErrorCode errorCode = new DcsErrorCode(10000, 10004, e.getMessage());
                                callback.onFailed(errorCode);
                                break;
                            }
                        }
                        // Closing the output side marks the end of data for the reader; an
                        // interrupted task also closes the input side.
                        closeOutputStream(state.buffer);
                        if (Thread.currentThread().isInterrupted()) {
                            closeInputStream(state.buffer);
                            return;
                        }
                    }
                });
            }
        }

        /**
         * Swaps in the new callback, clears the existing state in place, creating one only if
         * absent, and interrupts the previous session's tasks.
         */
        public void reset(AsrCallback asrCallback) {
            this.callback = asrCallback;
            if (state != null) {
                state.reset();
            } else {
                state = new AsrState();
            }
            if (writeTask != null) {
                writeTask.cancel(true);
            }
            if (readTask != null) {
                readTask.cancel(true);
            }

        }

        protected void cancelTasks() {
            if (writeTask != null) {
                writeTask.cancel(true);
            }
            if (readTask != null) {
                readTask.cancel(true);
            }
        }
    }

    /**
     * readResult is the provider's asrOnly flag and longSpeech its longSpeech flag; each mode
     * keeps one listener, created on first use and reset on later calls.
     */
    private EventListener getAsrEventListener(AsrCallback callback, boolean readResult, boolean longSpeech) {
        if (readResult) {
            if (asrResultListener == null) {
                asrResultListener = new AsrResultListener(callback, longSpeech);
            } else {
                asrResultListener.reset(callback, longSpeech);
            }
            return asrResultListener;
        } else {
            if (asrEventListener == null) {
                asrEventListener = new AsrEventListener(callback);
            } else {
                asrEventListener.reset(callback);
            }
            return asrEventListener;
        }

    }


    /**
     * Per-session flags and data shared between the event thread and a write or dispatch task,
     * hence the volatile flags.
     */
    @SuppressWarnings({"PMD.FinalFieldCouldBeStatic", "PMD.FieldDeclarationsShouldBeAtStartOfClass"})
    private class AsrState {
        volatile boolean inputEnded = false;
        // True until the first write or dispatch task is submitted; AsrResultListener also reads
        // it at asr.exit to learn whether a dispatcher started.
        volatile boolean writePending = true;
        final LinkedBlockingDeque<byte[]> audioQueue = new LinkedBlockingDeque<byte[]>();
        SafeBuffer buffer;
        String response;
        volatile boolean cancelled;
        volatile boolean error;

        public void reset() {
            inputEnded = false;
            writePending = true;
            audioQueue.clear();
            buffer = null;
            cancelled = false;
            error = false;
        }
    }

    /**
     * asrOnly-mode listener: queues partial results that carry results_recognition, and a
     * dispatcher task delivers them through onResult, ending with onResult(null, true).
     */
    private class AsrResultListener implements EventListener {
        protected AsrCallback callback;
        private AsrState state;
        private LinkedBlockingDeque<JSONObject> resultQueue;
        private ExecutorService resultExecutor;
        private boolean longSpeech;

        AsrResultListener(AsrCallback callback, boolean longSpeech) {
            this.callback = callback;
            this.longSpeech = longSpeech;
            resultQueue = new LinkedBlockingDeque<JSONObject>();
            resultExecutor = Executors.newFixedThreadPool(5);
            state = new AsrState();
        }

        @SuppressWarnings({"PMD.AvoidPrintStackTrace", "PMD.CyclomaticComplexity", "PMD.NPathComplexity"})
        private void handleEvent(String name, String params) {
            if ("asr.sn".equals(name)) {
                LogUtil.dc("handleEvent: ACL-SN: " + params);
            }

            if ("asr.ready".equals(name)) {
                LogUtil.dc(TAG, "handleEvent: " + name + " params: " + params);
                fireOnAsrEventStatus(callback, AsrEventStatus.READY);
            }

            if ("asr.begin".equals(name)) {
                LogUtil.dc(TAG, "handleEvent: " + name + " params: " + params);
                fireOnAsrEventStatus(callback, AsrEventStatus.BEGIN);
            }

            if ("asr.end".equals(name)) {
                LogUtil.dc(TAG, "handleEvent: " + name + " params: " + params);
                fireOnAsrEventStatus(callback, AsrEventStatus.END);
            }

            if ("asr.partial".equals(name)) {
                fireOnAsrEventStatus(callback, AsrEventStatus.PARTIAL);
                try {
                    JSONObject jsonObject = new JSONObject(params);
                    // Only partials with a results_recognition array are queued, but
                    // dispatchResults runs for every partial and starts a dispatcher once per
                    // session.
                    JSONArray jsonArray = jsonObject.optJSONArray("results_recognition");
                    if (jsonArray != null) {
                        resultQueue.add(jsonObject);
                    }
                    dispatchResults();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if ("asr.finish".equals(name)) {
                LogUtil.dc(TAG, "handleEvent: " + name + " params: " + params);
                // The finish payload is kept for handleAsrError. With long speech FINISH waits for
                // asr.long-speech.finish; otherwise asr.finish reports it.
                state.response = params;
                if (!longSpeech) {
                    fireOnAsrEventStatus(callback, AsrEventStatus.FINISH);
                }
            }

            if ("asr.long-speech.finish".equals(name)) {
                LogUtil.dc(TAG, "handleEvent: " + name + " params: " + params);
                if (longSpeech) {
                    fireOnAsrEventStatus(callback, AsrEventStatus.FINISH);
                }
            }

            if ("asr.error".equals(name)) {
                LogUtil.ec(TAG, "handleEvent " + name + " params " + params);
            }

            if ("asr.cancel".equals(name)) {
                LogUtil.dc(TAG, "handleEvent: " + name + " params: " + params);
                fireOnAsrEventStatus(callback, AsrEventStatus.CANCEL);
                state.cancelled = true;
            }

            if ("asr.exit".equals(name)) {
                LogUtil.dc(TAG, "handleEvent: " + name + " params: " + params);
                // After a clean exit with no dispatcher ever started (writePending still true),
                // the end marker onResult(null, true) is sent here; otherwise the dispatcher sends
                // it when it finishes.
                if (!state.cancelled) {
                    handleAsrError(callback, state);
                    if (!state.error) {
                        if (state.writePending) {
                            fireOnAsrResult(callback, null, true);
                        }
                    }
                }
                // Set before EXIT, whose callback may begin and reset the next request; the
                // dispatcher then empties the queue and sends the end marker.
                state.inputEnded = true;
                fireOnAsrEventStatus(callback, AsrEventStatus.EXIT);
                handleAsrExit(mSn);
            }

            if ("asr.volume".equals(name)) {
                try {
                    JSONObject jsonObject = new JSONObject(params);
                    int volume = jsonObject.optInt("volume", 0);
                    int percent = jsonObject.optInt("volume-percent", 0);
                    fireOnUpdateVolume(callback, volume, percent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * One dispatcher per session. It keeps that session's state for its end condition but
         * reads the listener's resultQueue and callback fields, polling every 100 ms until the
         * session has ended and the queue is empty; the finally sends onResult(null, true) on
         * every exit path, release and interruption included.
         */
        private void dispatchResults() {
            if (state.writePending) {
                state.writePending = false;
                final AsrState session = state;
                resultExecutor.execute(new Runnable() {
                    @Override
                    @SuppressWarnings("PMD.AvoidPrintStackTrace")
                    public void run() {
                        try {
                            while (!session.inputEnded || resultQueue.size() > 0) {
                                JSONObject result = resultQueue.pollFirst(100, TimeUnit.MILLISECONDS);
                                if (isRelease) {
                                    return;
                                }
                                if (result != null) {
                                    fireOnAsrResult(callback, result, false);
                                }
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } finally {
                            fireOnAsrResult(callback, null, true);
                        }
                    }
                });
            }
        }

        /**
         * Shuts the dispatcher pool, which lets running dispatchers finish but accepts no new
         * ones, and clears queued results.
         */
        public void release() {
            if (!resultExecutor.isShutdown()) {
                resultExecutor.shutdown();
            }
            if (resultQueue != null) {
                resultQueue.clear();
            }
            state.inputEnded = false;
        }

        /**
         * Clears queued results and replaces the state, so dispatchResults starts a new dispatcher
         * for the next session.
         */
        public void reset(AsrCallback asrCallback, boolean longSpeech) {
            this.callback = asrCallback;
            this.longSpeech = longSpeech;
            if (resultQueue != null) {
                resultQueue.clear();
            }

            // A fresh state, so a dispatcher still draining the last request keeps its own.
            state = new AsrState();
        }

        @Override
        public void onEvent(String name, String params, byte[] bytes, int offset, int length) {
            if (isRelease) {
                return;
            }
            handleEvent(name, params);
        }
    }


    /**
     * Answers a parked cancel first, with the serial number, then a parked end; each is cleared so
     * it is answered once. Example: cancel during a session gives onSucceed(200, sn, true) at
     * asr.exit.
     */
    private void handleAsrExit(String sn) {
        if (cancelVoiceRequestListener != null) {
            ((ICancelResponseListener) cancelVoiceRequestListener).onSucceed(HttpURLConnection.HTTP_OK, sn, true);
            cancelVoiceRequestListener = null;
        }
        if (endVoiceRequestListener != null) {
            endVoiceRequestListener.onSucceed(HttpURLConnection.HTTP_OK);
            endVoiceRequestListener = null;
        }
    }

    /**
     * Not gated by eventStatus, so a post can run beside a recognition session and shares its
     * write and read pools. Headers are reapplied from HttpConfig before every post.
     */
    public void postEvent(InputStream inputStream, AsrCallback asrCallback) {
        EventListener listener = new DcsEventListener(asrCallback);
        HashMap<String, Object> asrParams = getDefaultAsrParam();
        asrParams.put("decoder-server.url", HttpConfig.getACLEventUrl());
        setPostEventHeadIfNeed();
        SpeechEventManager.setEnableQuic(false);
        SpeechEventManager.startEventStreamPostSync(SystemServiceManager.getAppContext(), asrParams, inputStream,
                listener);
    }

    /**
     * Sets isRelease first so listeners and loops stop at their next check, then closes both
     * streams, cancels without a listener, stops recognition and event posting, shuts both pools,
     * resets AsrParam.ASR_DECODER to 0 and unregisters the listeners. Submitting to a shut-down
     * pool throws RejectedExecutionException, so tasks cannot start afterwards.
     */
    public void release() {
        isRelease = true;
        closeAudioDataStream();
        CommonUtil.closeQuietly(requestStream);
        cancelVoiceRequest(null);
        SpeechEventManager.exitASR();
        SpeechEventManager.stopASR();
        SpeechEventManager.destoryEventPost();
        writeExecutor.shutdown();
        readExecutor.shutdown();
        AsrParam.ASR_DECODER = 0;
        if (asrEventListener != null) {
            SpeechEventManager.unregisterASRListener(asrEventListener);
            asrEventListener = null;
        }
        if (asrResultListener != null) {
            SpeechEventManager.unregisterASRListener(asrResultListener);
            asrResultListener.release();
            asrResultListener = null;
        }
        LogUtil.dc(TAG, "release");
    }

    /**
     * With a provider, builds the base map from its pid, client id, proxy host and port (null and
     * 0 without a proxy), 2 when PCM compression is on else 1, and app key; without one, an empty
     * map.
     */
    private HashMap<String, Object> getDefaultAsrParam() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        SdkConfigProvider configProvider = sdkConfigProvider.get();
        if (configProvider != null) {
            HttpProxy httpProxy = configProvider.httpProxy();
            return AsrParam.getAsrParam(configProvider.pid(), configProvider.clientId(),
                    httpProxy != null ? httpProxy.proxyIp : null, httpProxy != null ? httpProxy.proxyPort : 0,
                    configProvider.compressPCM() ? 2 : 1, configProvider.appKey());
        }
        return params;
    }

    /**
     * Applies HttpConfig's post headers and a post thread count of 3; with no headers neither is
     * set.
     */
    private void setPostEventHeadIfNeed() {
        Map<String, String> headers = HttpConfig.getPostEventHead();
        if (headers == null) {
            return;
        }
        SpeechEventManager.setPostEventHeader(headers);
        SpeechEventManager.setPostEventThreadSize(3);
    }

    /**
     * 返回pcm 保存路径
     */
    private String getPcmFilePath() {
        // Every session that saves audio uses this one file name in the PCM directory.
        return FileUtil.getPcmDir() + File.separator + "AudioAsr.pcm";
    }
}
