/*
 * A static front end that drives speech recognition, wake-up, slot upload and event posting
 * through EventManager instances, one per kind ("asr", "wp", "slot", "dcs"), each created on first
 * use. Each start method checks its input and fills defaults into the caller's own JSONObject,
 * which changes that object. It also sets process-wide static flags in ClientManager, CommonParam,
 * HPFManager and BDSHttpRequestMaker, then sends a command name with the JSON text. Event posts go
 * into one shared blocking queue that a fixed pool of DcsPostEventTask workers drains, each worker
 * with its own "dcs" manager. All state is static, so calls on any thread share it and later calls
 * see earlier settings.
 */
package com.baidu.speech.asr;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.baidu.speech.MicrophoneInputStream;
import com.baidu.speech.client.ClientManager;
import com.baidu.speech.core.BDSHttpRequestMaker;
import com.baidu.speech.core.BDSSDKLoader;
import com.baidu.speech.postevent.DcsEvent;
import com.baidu.speech.postevent.DcsPostEventTask;
import com.baidu.speech.utils.CommonParam;
import com.baidu.speech.utils.ConfigUtil;
import com.baidu.speech.utils.LogUtil;
import com.baidu.speech.utils.Util;
import com.baidu.speech.utils.Utility;
import com.baidu.speech.utils.audioproc.HPFManager;
import com.baidu.speech.utils.quic.QuicEngine;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static state and methods; the private constructor blocks instances.
 */
public final class SpeechEventManager {

    /**
     * Created by registerASRListener or startAsr, whichever runs first, and receives every asr.*
     * command; release sets it to null so the next start builds a new one.
     */
    private static EventManager mAsrManager;

    /**
     * Wake-up manager; setWakeupVolume and exitWakeup do nothing until registerWpListener or
     * startWakeUp has created it.
     */
    private static EventManager mWpManager;

    /**
     * Slot manager, shared by registerSlotListener and startUpload.
     */
    private static EventManager mSlotManager;

    /**
     * After initPostEvent this refers to the "dcs" manager made on the last loop pass;
     * getEventManager returns it.
     */
    private static EventManager mEventPostManager;

    /**
     * Null until the first event post builds the pool, and null again after destoryEventPost.
     */
    private static ExecutorService postEventExecutorService;

    /**
     * Reset and set on each startAsr; a nonzero value makes startAsr send asr.kws.load before
     * asr.start, and makes exitASR send asr.kws.unload after asr.cancel.
     */
    private static int sDecoder;

    /**
     * Unbounded queue that callers fill and every DcsPostEventTask reads;
     * startEventStreamPostConcurrent empties it once 512 events are waiting.
     */
    private static BlockingQueue<DcsEvent> postEventsQueue = new LinkedBlockingQueue<>();

    /**
     * One entry per worker thread, used by cancelEventPost to reach every post manager.
     */
    private static List<EventManager> postEventManagerList = new ArrayList<>();

    /**
     * Read and set under putLock so the pool is built once; destoryEventPost resets it to allow a
     * rebuild.
     */
    private static boolean initPostEvent = false;

    /**
     * Read only when the pool is built, so a new size takes effect after destoryEventPost and the
     * next post.
     */
    private static int postThreadSize = 3;

    /**
     * Starts at -1 so the first message gets suffix 0; after 1023 it wraps to 0.
     */
    private static int eventId = -1;

    /**
     * Guards pool setup, eventId and the queue size check with its put, so these run as one step
     * per post.
     */
    private static Object putLock = new Object();

    /**
     * One shared microphone stream; startMic opens it only when null and closeMic sets it back to
     * null.
     */
    private static MicrophoneInputStream mMic;

    private static String TAG = SpeechEventManager.class.getSimpleName();

    /**
     * Default for wakeup_words in the one-shot path when the map has no wpWords.
     */
    private static final String WP_WD = "小度小度";

    // 默认为 true，集成方可以通过 isOnlineEnvironment 改为 false。
    private static boolean isOnlineEnvironment = true;

    private SpeechEventManager(){}

    /**
     * 注册识别事件监听，首次调用时创建识别 EventManager
     */
    public static void registerASRListener(Context context, EventListener listener) {
        // A null listener returns before any manager is created.
        if (null == listener) {
            return;
        }
        if (null == mAsrManager) {
            mAsrManager = EventManagerFactory.create(context, "asr");
        }
        mAsrManager.registerListener(listener);
    }

    /**
     * Fills ASR defaults into map, then sends asr.start, preceded by asr.kws.load when an offline
     * decoder is chosen. Keys the caller set are kept, except the VAD timing keys in each branch
     * below, which are overwritten without a check.
     */
    public static void startAsr(Context context, JSONObject map, EventListener listener) {
        // An empty JSONObject prints as "{}", so only a null map or a null context fails this
        // check.
        if (map == null || TextUtils.isEmpty(map.toString()) || context == null) {
            if (context != null) {
                Toast.makeText(context, "语音识别必要参数为空，启动识别失败！", Toast.LENGTH_LONG).show();
            } else {
                LogUtil.e(TAG, "语音识别必要参数为空，启动识别失败！");
            }
            return;
        }
        Log.d(TAG, "SDK VERSION:" + getSdkVersion());
        // A nonzero log_level is kept. Zero becomes 6 when BDSPEECH is VERBOSE-loggable, or 5 when
        // only DEBUG is loggable. An existing /sdcard/bd_log directory forces 6. The level is
        // written back so the engine and LogUtil use the same value.
        int logLevel = map.optInt("log_level", 0);
        if (logLevel == 0) {
            if (Log.isLoggable("BDSPEECH", Log.VERBOSE)) {
                logLevel = 6;
            } else if (Log.isLoggable("BDSPEECH", Log.DEBUG)) {
                logLevel = 5;
            }
            if (Utility.checkDirExists("/sdcard/bd_log")) {
                logLevel = 6;
            }
            try {
                map.put("log_level", logLevel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        LogUtil.setLogLevel(logLevel);
        final long start_time = System.currentTimeMillis();
        LogUtil.v(CommonParam.TAG_TIME_TYPE_ASR, "ASR TimeCostPeriod(START)=" + start_time);
        LogUtil.i(TAG, "startAsr params : " + map.toString());
        if (null == mAsrManager) {
            mAsrManager = EventManagerFactory.create(context, "asr");
        }
        mAsrManager.registerListener(listener);
        // The one-shot inputs are read before any defaults are written, so they reflect only what
        // the caller passed.
        int wpIsOneShot = map.optInt("wpIsOneshot", 0);
        final int wpBackTrackFrameLen = map.optInt("wpBacktrackFrameLen", -1);
        final String wpWds = map.optString("wpWords", WP_WD);
        final long wakeupTime = map.optLong("wakeupTime", -1);

        // The HPF flag is set on the shared instance on every call, but init runs only when the
        // flag is enabled; release frees it.
        boolean isEnableHpf = map.optBoolean("mic.enable-hpf", false);
        HPFManager.getInstance().setEnableHpf(isEnableHpf);
        if (isEnableHpf)
            HPFManager.getInstance().init();


        // totalData is cleared first, so a null result from getAllData leaves no data from an
        // earlier call behind.
        String dcsData = map.optString("dcs_data", "");
        if (!TextUtils.isEmpty(dcsData)) {
            BDSHttpRequestMaker.totalData = null;
            byte[] bytes = BDSHttpRequestMaker.getAllData(dcsData);
            if (bytes != null) {
                BDSHttpRequestMaker.totalData = bytes;
            }
        }

        // Static and shared with startWakeUp; the dcs-URL branch below may still turn it off when
        // the caller did not set the key.
        ClientManager.enableIPC = map.optBoolean("enable_spil_ipc", true);
        LogUtil.d(TAG, "enableIPC:" + ClientManager.enableIPC);

        try {
            map.put("asr_start_time", String.valueOf(start_time));
            String key;
            String url;
            int pid;
                // The environment flag only chooses fallbacks: each of pid, key and URL is written
                // below only when the map lacks that key.
                if (!isOnlineEnvironment) {
                    pid = 1008;
                    key = "YOUR_TEST_APP_KEY";
                    url = "https://asr-test.example/v2";
                } else {
                    pid = 771;
                    key = "YOUR_APP_KEY";
                    url = "https://asr.example/v2";
                }
            if (!map.has("pid")) {
                map.put("pid", pid);
            }
            if (!map.has("key")) {
                map.put("key", key);
            }
            if (!map.has("decoder-server.url")) {
                map.put("decoder-server.url", url);
            }
            if (!map.has("dec-type")) {
                map.put("dec-type", 1);
            }
            // 开启vad动态
            if (!map.has("vad")) {
                map.put("vad", "dnn");
                if (!map.has("enable-early-return")) {
                    map.put("enable-early-return", true);
                }
            }
            if (!map.has("nlu")) {
                map.put("nlu", "enable");
            }
            if (!map.has("auth")) {
                map.put("auth", false);
            }
            if (!map.has("infile")) {
                map.put("infile", "micLeft");
            }
            // Any outfile key, whatever its value, also sets accept-audio-data to true.
            if (map.has("outfile")) {
                map.put("accept-audio-data", true);
            }
            if (!map.has("dumi_client_id")) {
                map.put("dumi_client_id", "dumiclientid");
            }
            // A positive value is divided by 10, for example 3000 becomes 300; zero or a negative
            // value removes the key entirely.
            if (map.has(SpeechConstant.ASR_HEAD_SIL_DURATION)) {
                int headSilDuration = map.optInt(SpeechConstant.ASR_HEAD_SIL_DURATION, 0);
                if (headSilDuration > 0) {
                    headSilDuration = headSilDuration / 10;
                    map.put(SpeechConstant.ASR_HEAD_SIL_DURATION, headSilDuration);
                } else {
                    map.remove(SpeechConstant.ASR_HEAD_SIL_DURATION);
                }
            }
            // With grammar and no decoder key, the key is set to 1 and the next block reads 1
            // back. With grammar and decoder 2, the next block sets sDecoder to 2. With neither
            // key, it stays 0 and no kws load is sent.
            sDecoder = 0;
            if (map.has("grammar")) {
                sDecoder = 1;
                if (!map.has("asr-base-file-path")) {
                    map.put("asr-base-file-path", context.getApplicationInfo().nativeLibraryDir + "/libbd_tiny_easr_normal_v1.dat.so");
                }
                if (!map.has(SpeechConstant.DECODER)) {
                    map.put(SpeechConstant.DECODER, sDecoder);
                }
            }
            if (map.has(SpeechConstant.DECODER)) {
                sDecoder = map.optInt(SpeechConstant.DECODER);
                if (!map.has("asr-base-file-path")) {
                    map.put("asr-base-file-path", context.getApplicationInfo().nativeLibraryDir + "/libbd_tiny_easr_normal_v1.dat.so");
                }
            }
            // 设置合成的个性化配置
            if (!map.has("enable_combined.tts")) {
                map.put("enable_combined.tts", true);
            }
            // The TTS config is stored as a JSON string, not as a nested object.
            if (!map.has("enable_config.tts")) {
                JSONObject ttsEnableConfig = new JSONObject();
                try {
                    ttsEnableConfig.put("ctp", 10);
                    ttsEnableConfig.put("lan", "zh");
                    ttsEnableConfig.put("aue", 4);
                    ttsEnableConfig.put("rate", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                map.put("enable_config.tts", ttsEnableConfig.toString());
            }
            // One-shot path: wake-up fields come from the values read earlier, and the four VAD
            // timing keys are forced to fixed values whatever the caller passed.
            if (wpIsOneShot == 1) {
                // 唤醒词，默认：小度小度
                map.put("wakeup_words", wpWds);
                map.put("wakeup_status", 1);
                map.put("is_oneshot", wpIsOneShot);
                map.put("backtrack_time", wpBackTrackFrameLen);
                // Example: wakeupTime 10000 with backtrack 50 gives 10000 - 1000 - 200 - 1000 =
                // 7800. With the default wakeupTime of -1 the result is negative, so Audio_MILS
                // keeps its earlier value.
                long wpOnfe = wakeupTime - wpBackTrackFrameLen * 10 * 2 - 200 - 1000;
                if (wpOnfe > 0) {
                    CommonParam.Audio_MILS = wpOnfe;
                }
                // 唤醒后直接识别（oneshot）时的 VAD 参数
                map.put("vad.min-speech-duration", 200);
                map.put(SpeechConstant.VAD_ENDPOINT_TIMEOUT, 1790);
                map.put(SpeechConstant.ASR_PARAM_KEY_MAX_WAIT_DURATION, 180);
                //  文件尾回溯多少帧   10ms / 1帧
                map.put(SpeechConstant.ASR_PARAM_KEY_END_BACK_FRAME, 178);
            } else {
                // Any non-numeric mic.audio-mills makes parseLong throw NumberFormatException,
                // which leaves startAsr because only JSONException is caught. With no value, the
                // audio start is taken as 150 ms before now.
                String audioMills = map.optString("mic.audio-mills", "");
                Log.d(TAG, "audio mills:" + audioMills);
                if (!TextUtils.isEmpty(audioMills)) {
                    CommonParam.Audio_MILS = Long.parseLong(audioMills);
                } else {
                    CommonParam.Audio_MILS = System.currentTimeMillis() - 150;
                }
                // Fixed defaults that the timeout check below may replace.
                map.put("vad.min-speech-duration", 40);
                map.put(SpeechConstant.ASR_PARAM_KEY_MAX_WAIT_DURATION, 70);
                map.put(SpeechConstant.ASR_PARAM_KEY_END_BACK_FRAME, 69);
                // 开启静音检测
                if (!map.has(SpeechConstant.VAD_ENDPOINT_TIMEOUT)) {
                    map.put(SpeechConstant.VAD_ENDPOINT_TIMEOUT, 690);
                } else {
                    int vadEndPointTimeout = map.getInt(SpeechConstant.VAD_ENDPOINT_TIMEOUT);
                    if (vadEndPointTimeout > 0) {
                        map.put(SpeechConstant.ASR_PARAM_KEY_MAX_WAIT_DURATION, vadEndPointTimeout / 10 + 1);
                        map.put(SpeechConstant.ASR_PARAM_KEY_END_BACK_FRAME, vadEndPointTimeout / 10);
                    }
                }
                // Only a URL containing "dcs" gets the head-silence default and has IPC turned
                // off, and IPC is turned off only when the caller did not set enable_spil_ipc.
                if (map.has("decoder-server.url")) {
                    String decoderSeverUrl = map.getString("decoder-server.url");
                    if (!TextUtils.isEmpty(decoderSeverUrl) && decoderSeverUrl.contains("dcs")) {
                        if (!map.has(SpeechConstant.ASR_HEAD_SIL_DURATION)) {
                            // This default is put after the division step above, so it is divided
                            // here by 10 in the same way, and 600 is sent as 60.
                            map.put(SpeechConstant.ASR_HEAD_SIL_DURATION, 600 / 10);
                        }
                        if (!map.has("enable_spil_ipc")) {
                            ClientManager.enableIPC = false;
                            LogUtil.d(TAG, "enableIPC:" + ClientManager.enableIPC);
                        }

                    }
                }
            }
        } catch (JSONException e) {
            // A JSONException stops the remaining defaults, yet the start command below is still
            // sent with whatever the map holds by then.
            e.printStackTrace();
        }

        // Both commands carry the same JSON text, and the decoder load is sent before the start.
        if (mAsrManager != null) {
            LogUtil.i(TAG, "SDK VERSION: " + getSdkVersion() + ", send asr.start param : " + map.toString());
            if (sDecoder != 0) {
                mAsrManager.send("asr.kws.load", map.toString(), null, 0, 0);
            }
            mAsrManager.send("asr.start", map.toString(), null, 0, 0);
        }
    }

    public static HashMap getTurbonetParams() {
        Log.i(TAG, "getTurbonetParams");
        return QuicEngine.getTurbonetParams();
    }

    /**
     * The volume is clamped to 0..3, so -2 is sent as 0 and 7 as 3. Without a wake-up manager
     * nothing is sent or stored for later.
     */
    public static void setWakeupVolume(int volume) {
        LogUtil.i(TAG, "seWakeuptVolume : " + volume);
        if (volume < 0) {
            volume = 0;
        } else if (volume > 3) {
            volume = 3;
        }
        if (null != mWpManager) {
            HashMap params = new HashMap();
            params.put("kwd.volume", volume);
            JSONObject json = new JSONObject(params);
            mWpManager.send("wak.kwd_volume", json.toString(), null, 0, 0);
        }

    }

    /**
     * Read only by startAsr, so the change applies from the next startAsr call.
     */
    public static void isOnlineEnvironment(boolean isOnlineEnvironment) {
        SpeechEventManager.isOnlineEnvironment = isOnlineEnvironment;
    }

    /**
     * These setters write static fields or delegate to the QuicEngine singleton; each value is
     * used by whatever code reads it later, not on calls already running.
     */
    public static void setEnableQuic(boolean enableQuic) {
        Log.i(TAG, "setEnableQuic : " + enableQuic);
        ConfigUtil.useQuic = enableQuic;
    }

    public static void useExternalTurbonetEngine(boolean useExternalEngine) {
        Log.i(TAG, "useExternalTurbonetEngine : " + useExternalEngine);
        QuicEngine.USE_EXTERNAL_ENGINE = useExternalEngine;
    }

    public static void setTurbonetEngine(Object object) {
        Log.i(TAG, "setTurbonetEngine");
        QuicEngine.getInstance().setTurbonetEngine(object);
    }

    public static void setEnableE2E(boolean enableE2E) {
        Log.i(TAG, "setEnableE2E: " + enableE2E);
        ConfigUtil.isE2E = enableE2E;
    }

    public static void setEnableTurboNet(boolean enable) {
        ConfigUtil.useTurboNet = enable;
    }

    public static void setTurboNetLibraryName(String libraryName) {
        Log.i(TAG, "setTurboNetLibraryName: " + libraryName);
        QuicEngine.getInstance().setLibraryPath(libraryName);
    }

    /**
     * A null or empty host is ignored, leaving any earlier host in place.
     */
    public static void setPreConnectHost(String host) {
        Log.i(TAG, "setPreConnectHost" + host);
        if (!TextUtils.isEmpty(host)) {
            QuicEngine.setPreConnectHost(host);
        }
    }

    /**
     * Opens a stream only when none exists. An IOException leaves mMic null, so a later call tries
     * again.
     */
    public static void startMic() {
        LogUtil.i(TAG, "startMic");
        try {
            if(mMic == null) {
                mMic = new MicrophoneInputStream("");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The audio source is used only when no stream is open; when one is already open, the argument
     * is ignored.
     */
    public static void startMic(String audioSources) {
        LogUtil.i(TAG, "startMic, audioSource = " + audioSources);
        try {
            if(mMic == null) {
                mMic = new MicrophoneInputStream(audioSources);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends asr.stop with the stop time as a string; it does nothing when no ASR manager exists
     * yet.
     */
    public static void stopASR() {
        LogUtil.i(TAG, "stopASR");
        long t = System.currentTimeMillis();
        LogUtil.v(CommonParam.TAG_TIME_TYPE_ASR, "time=" + t + ", stop");
        HashMap params = new HashMap();
        params.put("asr_stop_time", String.valueOf(t));
        JSONObject json = new JSONObject(params);

        if (mAsrManager != null) {
            mAsrManager.send("asr.stop", json.toString(), null, 0, 0);
        }
    }

    // 退出asr线程
    public static void exitASR() {
        LogUtil.i(TAG, "exitASR");
        if (mAsrManager != null) {
            mAsrManager.send("asr.cancel", null, null, 0, 0);

            if (sDecoder != 0) {
                mAsrManager.send("asr.kws.unload", null, null, 0, 0);
            }
        }
    }

    // 获取sdk版本号
    public static String getSdkVersion() {
        // A constant, also logged by startAsr.
        return "3.6.3.202";
    }

    /**
     * mMic is set to null even when close throws, so the next startMic opens a new stream.
     */
    public static void closeMic() {
        LogUtil.i(TAG, "closeMic");
        if (mMic != null) {
            try {
                mMic.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mMic = null;
        }
    }

    /**
     * The map object itself is assigned to a static field, so later changes the caller makes to it
     * are seen too.
     */
    public static void setAsrHeader(Map<String, String> mapHeader) {
        BDSHttpRequestMaker.asrHeaders = mapHeader;
    }

    public static void setPostEventHeader(Map<String, String> mapHeader) {
        BDSHttpRequestMaker.postEventHeaders = mapHeader;
    }

    /**
     * Shares the lazily created wake-up manager with startWakeUp.
     */
    public static void registerWpListener(Context context, EventListener listener) {
        if (null == listener) {
            return;
        }
        if (null == mWpManager) {
            mWpManager = EventManagerFactory.create(context, "wp");
        }
        mWpManager.registerListener(listener);
    }

    /**
     * Does nothing when the manager or the listener is null.
     */
    public static void unregisterWpListener(EventListener listener) {
        if (mWpManager != null && listener != null) {
            mWpManager.unregisterListener(listener);
        }
    }

    public static void unregisterASRListener(EventListener listener) {
        if (mAsrManager != null && listener != null) {
            mAsrManager.unregisterListener(listener);
        }
    }

    public static void registerSlotListener(Context context, EventListener listener) {
        if (null == listener) {
            return;
        }
        if (null == mSlotManager) {
            mSlotManager = EventManagerFactory.create(context, "slot");
        }
        mSlotManager.registerListener(listener);
    }

    public static void unregisterSlotListener(EventListener listener) {
        if (mSlotManager != null && listener != null) {
            mSlotManager.unregisterListener(listener);
        }
    }

    /**
     * Like startAsr but simpler: the log level ignores the bd_log directory, and only missing keys
     * get defaults; the command is wp.start.
     */
    public static void startWakeUp(Context context, JSONObject map, EventListener listener) {
        if (map == null || TextUtils.isEmpty(map.toString()) || context == null) {
            if (context != null) {
                Toast.makeText(context, "语音唤醒必要参数为空，启动唤醒失败！", Toast.LENGTH_LONG).show();
            } else {
                LogUtil.i(TAG, "语音唤醒必要参数为空，启动唤醒失败！");
            }
            return;
        }

        int logLevel = map.optInt("log_level", 0);
        if (logLevel == 0) {
            if (Log.isLoggable("BDSPEECH", Log.VERBOSE)) {
                logLevel = 6;
            } else if (Log.isLoggable("BDSPEECH", Log.DEBUG)) {
                logLevel = 5;
            }

            try {
                map.put("log_level", logLevel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        LogUtil.setLogLevel(logLevel);
        long t = System.currentTimeMillis();
        LogUtil.v(CommonParam.TAG_TIME_TYPE_WP, "time=" + t + ", start");
        LogUtil.v(TAG, "startWakeUp params : " + map.toString());


        if (null == mWpManager) {
            mWpManager = EventManagerFactory.create(context, "wp");
        }

        mWpManager.registerListener(listener);

        // Writes the same static IPC flag as startAsr, so the later of the two calls decides its
        // value.
        ClientManager.enableIPC = map.optBoolean("enable_spil_ipc", true);
        LogUtil.d(TAG, "enableIPC:" + ClientManager.enableIPC);

        try {
            // 唤醒的起始开始时间
            map.put("wakeup_start_time", String.valueOf(t));
            if (!map.has("sample")) {
                map.put("sample", 16000);
            }
            // A caller-given infile sets Audio_MILS to 0; otherwise the default source micDouble
            // is used and Audio_MILS is left as it was.
            if (map.has("infile")) {
                CommonParam.Audio_MILS = 0;
            } else {
                map.put("infile", "micDouble");
            }
            if (map.has("outfile")) {
                map.put("accept-audio-data", true);
            }

            // Default one-shot frame window of 8 to 23, used only when the caller omits the keys.
            if (!map.has(SpeechConstant.ONESHOT_BEGIN_FRAME)) {
                map.put(SpeechConstant.ONESHOT_BEGIN_FRAME, 8);
            }
            if (!map.has(SpeechConstant.ONESHOT_END_FRAME)) {
                map.put(SpeechConstant.ONESHOT_END_FRAME, 23);
            }

            if (!map.has("sockettype")) {
                map.put("sockettype", 0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (mWpManager != null) {
            LogUtil.v(TAG, "send wp.start param : " + map.toString());
            mWpManager.send("wp.start", map.toString(), null, 0, 0);
        }
    }



    // 退出线程
    public static void exitWakeup() {
        LogUtil.i(TAG, "exitWakeup");
        long t = System.currentTimeMillis();
        LogUtil.v(CommonParam.TAG_TIME_TYPE_WP, "time=" + t + ", stop");
        HashMap params = new HashMap();
        params.put("wakeup_stop_time", String.valueOf(t));
        JSONObject json = new JSONObject(params);
        if (mWpManager != null) {
            mWpManager.send("wp.stop", json.toString(), null, 0, 0);
        }
    }

    /**
     * Sends uploader.cancel only when the slot manager exists.
     */
    public static void exitUpload() {
        LogUtil.i(TAG, "exitUpload");
        if (mSlotManager != null) {
            mSlotManager.send("uploader.cancel", null, null, 0, 0);
        }
    }

    /**
     * Fills upload defaults for name, pid and url, then sends uploader.start on the shared slot
     * manager. The pid default here is the string "400".
     */
    public static void startUpload(Context context, JSONObject param, EventListener listener) {
        if (param == null || TextUtils.isEmpty(param.toString()) || context == null) {
            if (context != null) {
                Toast.makeText(context, "语音通讯录上传必要参数为空，启动失败！", Toast.LENGTH_LONG).show();
            } else {
                LogUtil.e(TAG, "语音通讯录上传必要参数为空，启动失败！");
            }
            return;
        }
        LogUtil.i(TAG, "startWakeUp params : " + param.toString());
        if (null == mSlotManager) {
            mSlotManager = EventManagerFactory.create(context, "slot");
        }

        mSlotManager.registerListener(listener);

        try {
            if (!param.has("name")) {
                param.put("name", "contacts");
            }

            if (!param.has("pid")) {
                param.put("pid", "400");
            }
            if (!param.has("url")) {
                param.put("url", "http://upload.example/words/add");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (mSlotManager != null) {
            LogUtil.i(TAG, "send uploader.start param : " + param.toString());
            mSlotManager.send("uploader.start", param.toString(), null, 0, 0);
        }
    }

    /**
     * Returns false when either path is null or empty, without touching the files; otherwise it
     * returns the result of the checked copy.
     */
    public static boolean initModelFile(String souceFilePath, String targetFilePath) {
        Log.i(TAG, "copyFile souceFilePath : "
                + souceFilePath + " targetFilePath : " + targetFilePath);
        if (TextUtils.isEmpty(souceFilePath) || TextUtils.isEmpty(targetFilePath)) {
            Log.w(TAG, "souceFilePath or targetFilePath is null");
            return false;
        }

        return Util.CheckMD5AndCopyFile(souceFilePath, targetFilePath);
    }

    /**
     * Reads in 4096-byte chunks until read returns -1. An IOException partway through returns the
     * bytes read so far, and the input stream is closed in every case.
     */
    private static byte[] getByteDataByStream(InputStream is) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int len = 0;
        try {
            while ((len = is.read(b)) != -1) {
                bos.write(b, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        byte[] data = bos.toByteArray();
        try {
            is.close();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Sends asr.config only when an ASR manager exists; it never creates one, so a listener must
     * be registered or a start run first.
     */
    public static void asrConfig(Context context, JSONObject map) {
        Log.i(TAG, "asrConfig");
        if (map == null || TextUtils.isEmpty(map.toString())||context == null) {
            if (context != null) {
                Toast.makeText(context,
                        "语音识别配置必要参数为空!", Toast.LENGTH_LONG).show();
            } else {
                LogUtil.e(TAG, "语音识别配置必要参数为空!");
            }
            return;
        }
        Log.i(TAG, "asrConfig params : " + map.toString());
        if (mAsrManager != null) {
            mAsrManager.send("asr.config", map.toString(), null, 0, 0);
        }
    }

    /**
     * Calls the concurrent version directly, so it also returns once the event is queued, without
     * waiting for the post.
     */
    public static void startEventStreamPostSync(Context context,final HashMap params,
                                                final InputStream dataStream,final EventListener listener) {
        startEventStreamPostConcurrent(context,params,dataStream,listener);
    }

    /**
     * Fills default parameters, resolves the log level, builds the worker pool on first use, then
     * wraps params, the stream and the listener in a DcsEvent and puts it on the shared queue for
     * a worker to send.
     */
    public static void startEventStreamPostConcurrent(Context context, HashMap params,
                                                final InputStream dataStream,final EventListener listener) {
        if (context == null || listener == null) {
            LogUtil.e(TAG, "context or listener为空，EventPost启动失败！");
            return;
        }
        if (params == null) {
            params = new HashMap();
        }
        // pid and key defaults are strings; decoder-server.url is added only when neither it nor
        // url is present.
        if (!params.containsKey("pid")) {
            params.put("pid", "708");
        }
        if (!params.containsKey("key")) {
            params.put("key", "YOUR_EVENT_POST_KEY");
        }
        if (!params.containsKey("decoder-server.url") && !params.containsKey("url")) {
            params.put("decoder-server.url", "https://asr.example/v2");
        }
        if (!params.containsKey("dumi_client_id")) {
            params.put("dumi_client_id", "dumiclientid");
        }

        try {
            int logLevel = 0;
            if (params.containsKey("log_level")) {
                // A log_level that is not an Integer throws ClassCastException. The catch then
                // skips setLogLevel, and params keeps the original value.
                logLevel = (Integer) params.get("log_level");
            }
            if (logLevel == 0) {
                if (Log.isLoggable("BDSPEECH", Log.VERBOSE)) {
                    logLevel = 6;
                } else if (Log.isLoggable("BDSPEECH", Log.DEBUG)) {
                    logLevel = 5;
                }
                if (Utility.checkDirExists("/sdcard/bd_log")) {
                    logLevel = 6;
                }
                params.put("log_level", logLevel);
            }
            LogUtil.setLogLevel(logLevel);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            synchronized (putLock) {
                if (!initPostEvent) {
                    initPostEvent(context, postThreadSize);
                }
                // Example: after 1023 posts the next id is 1024 % 1024 = 0, so the suffix repeats,
                // but the UUID part keeps the messageId unique.
                eventId++;
                eventId = eventId % 1024;
                String dcsMessageId = UUID.randomUUID() + "-" + eventId;
                params.put("messageId", dcsMessageId);
                LogUtil.d(TAG, "startEventPost, dcsMessageid="
                        + dcsMessageId + "dataStream:" + dataStream);
                params.put("dcs_data", "stream");
                DcsEvent event = new DcsEvent();
                event.setParam(dcsMessageId,params,dataStream,listener);

                LogUtil.d(TAG, "eventQueue put begin");
                // 队列积压过多时关闭积压的数据流并清空队列
                if (postEventsQueue.size() >= 512) {
                    try {
                        LogUtil.d(TAG, "eventQueue clear");
                        for (DcsEvent data : postEventsQueue) {
                            if (data.dataStream != null) {
                                data.dataStream.close();
                            }
                        }
                        cancelEventPost();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    postEventsQueue.clear();
                }
                postEventsQueue.put(event);
                LogUtil.d(TAG, "eventQueue put end");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Before the pool exists the list is empty, so this logs and returns. Otherwise every post
     * manager gets eventpost.cancel with an empty parameter string.
     */
    public static void cancelEventPost() {
        if (postEventManagerList == null || postEventManagerList.size() == 0) {
            LogUtil.e(TAG, "mEventPostManager为空，EventPost取消失败！");
            return;
        }
        LogUtil.d(TAG, "cancelEventPost");
        for (EventManager postEventManager : postEventManagerList) {
            postEventManager.send("eventpost.cancel", "", null, 0, 0);
        }
    }

    public static void setPostEventThreadSize(int size) {
        LogUtil.d(TAG, "postThreadSize:" + size);
        postThreadSize = size;
    }

    /**
     * Builds a fixed pool of threadSize threads, and each thread runs one DcsPostEventTask with
     * the shared queue and its own "dcs" manager. A size of 0 or less makes ThreadPoolExecutor
     * throw IllegalArgumentException, which the caller catches; the flag stays false and that
     * event is not queued.
     */
    private static void initPostEvent(Context context, int threadSize) {
        LogUtil.d(TAG, "initPostEvent");
        postEventExecutorService = new ThreadPoolExecutor(threadSize, threadSize,
                0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>());
        for (int i = 0; i < threadSize; ++i) {
            mEventPostManager = EventManagerFactory.create(context, "dcs");
            postEventManagerList.add(mEventPostManager);
            DcsPostEventTask task = new DcsPostEventTask(postEventsQueue, mEventPostManager);
            // The task's listener is registered before execute, so the manager has it before the
            // worker starts.
            mEventPostManager.registerListener(task.mDcsEventsListener);
            postEventExecutorService.execute(task);
        }
        initPostEvent = true;
    }


    /**
     * shutdownNow interrupts the workers; the queue is cleared without closing its streams.
     * Clearing the list makes cancelEventPost a no-op until the next post rebuilds everything, but
     * mEventPostManager still refers to the old manager.
     */
    public static void destoryEventPost() {
        LogUtil.d(TAG, "destoryEventPost");
        if (postEventExecutorService != null) {
            postEventExecutorService.shutdownNow();
            postEventExecutorService = null;
        }
        postEventsQueue.clear();
        postEventManagerList.clear();
        initPostEvent = false;
    }

    /**
     * Null until the first event post; afterwards it is the last post manager built.
     */
    public static EventManager getEventManager() {
        return mEventPostManager;
    }

    public static void mkDir() {
        Util.mkDir();
    }

    public static void setHttpConnectTimeout(int timeout) {
        BDSHttpRequestMaker.setConnectTimeout(timeout);
    }

    public static void setHttpReadTimeout(int timeout) {
        BDSHttpRequestMaker.setTimeoutDuration(timeout);

    }

    public static void setOfflineSoPath(String path) {
        BDSSDKLoader.setSoCustomPath(path);
    }

    /**
     * Drops only the ASR, wake-up and slot managers and frees HPF. The microphone and the post
     * pool are left as they are, and start or register calls after this create new managers.
     */
    public static void release() {
        mAsrManager = null;
        mWpManager = null;
        mSlotManager = null;
        HPFManager.getInstance().free();
    }


}
