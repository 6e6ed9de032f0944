/*
 * Adapts the speech-synthesis SDK's SpeechSynthesizer into a process-wide singleton that
 * configures the engine from a shared TtsParam and routes engine callbacks to per-request
 * listeners. init checks that at least one credential set is present, pushes audio, voice and auth
 * settings into the engine, then starts it online-only or in mixed online/offline mode depending
 * on whether an app id is given. Most setters record the value in ttsParam and, once the engine
 * exists, forward it at once. speak and tts tag each request with a random UUID and store the
 * caller's listener under it; the single speechSynthesizerListener looks listeners up by that id
 * and drops them on finish, error or stop.
 */
package com.baidu.duer.dcs.tts;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.baidu.duer.dcs.util.file.CopyOption;
import com.baidu.duer.dcs.util.file.Files;
import com.baidu.duer.dcs.util.file.Path;
import com.baidu.duer.dcs.util.proguard.KeepClassAll;
import com.baidu.duer.dcs.util.util.LogUtil;
import com.baidu.duer.dcs.util.util.SystemServiceManager;
import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;
import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.SynthesizerTool;
import com.baidu.tts.client.TtsMode;

import java.io.IOException;
import java.net.URI;
import java.util.Collection;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tts 适配层
 *
 */
@KeepClassAll
public class TtsImpl extends AbstractTts {
    /**
     * Speech model file names, resolved against the app's native library directory: setSpeaker
     * builds nativeLibraryDir + "/" + name, and SPEECH_MODEL_NAME_FEMALE is the fallback in both
     * init and setSpeaker.
     */
    public static final String SPEECH_MODEL_NAME_DUXIAOYAO = "libbd_etts_speech_yyjw.dat.so";
    public static final String SPEECH_MODEL_NAME_DUYAYA = "libbd_etts_speech_as.dat.so";
    public static final String SPEECH_MODEL_NAME_FEMALE = "libbd_etts_speech_female.dat.so";
    public static final String SPEECH_MODEL_NAME_MALE = "libbd_etts_speech_male.dat.so";
    public static final String SPEECH_MODEL_NAME_GEZI = "libbd_etts_speech_gezi.dat.so";
    private static final String TAG = "TtsImpl";
    /**
     * Default offline text model file, joined to the native library directory in init,
     * loadSpeechModel and setSpeaker whenever no other text model path is given.
     */
    private static final String TEXT_MODEL_NAME = "libbd_etts_text.dat.so";
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object;
     * release sets it back to null, so the next getInstance returns a new, uninitialised instance.
     */
    private static volatile TtsImpl mInstance;
    /**
     * 语音合成对象
     */
    private SpeechSynthesizer mSpeechSynthesizer;

    /**
     * Speaker id to model file name. Each value is appended to the native library directory, so
     * "x.so" becomes "<dir>/x.so". Null until setSpeakerToSpeechModelPathMap is called; release
     * clears and drops it.
     */
    private Map<Integer, String> mSpeakerToSpeechModelPathMap;
    /**
     * Empty means unset. setTtsParamUrl may store it before init, and init then applies it only
     * when it is non-empty.
     */
    private String paramUrl = "";

    /**
     * Filled by init and used by loadSpeechModel for its default text model path; setSpeaker reads
     * the directory again from the app context instead.
     */
    private String nativeLibraryDir;

    /**
     * Shared configuration, null until init receives a non-null parameter set; most setters return
     * early while it is null.
     */
    private TtsParam ttsParam;

    /**
     * Playback requests from speak, keyed by their UUID. Entries are added in speak and removed in
     * the engine callbacks and in stop.
     */
    private Map<String, TtsListenerWithText> mListernerMap = new ConcurrentHashMap<>();
    /**
     * Synthesis-only requests from tts, keyed the same way; stop notifies every remaining entry
     * before clearing the map.
     */
    private Map<String, ITts.TtsSynthesizeListener> mTtsSynthesizeListenerMap = new ConcurrentHashMap<>();

    private TtsImpl() {
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static TtsImpl getInstance() {
        if (mInstance == null) {
            synchronized (TtsImpl.class) {
                if (mInstance == null) {
                    mInstance = new TtsImpl();
                }
            }
        }
        return mInstance;
    }

    /**
     * Directory where the package's native libraries are installed; the model .so files are looked
     * up there.
     */
    private String getNativeLibraryDir(Context ctx) {
        return ctx.getApplicationInfo().nativeLibraryDir;
    }

    public TtsParam getTtsParam() {
        return ttsParam;
    }

    /**
     * 初始化
     *
     * @param context  应用上下文
     * @param ttsParam baidu tts 鉴权参数
     */
    public void init(Context context, final TtsParam ttsParam) {

        // A null parameter set is ignored, so the engine is never created and later speak, pause
        // or setter calls do nothing.
        if (ttsParam == null) {
            return;
        }
        // 至少需要一组鉴权参数
        if ((TextUtils.isEmpty(ttsParam.getPid()) || TextUtils.isEmpty(ttsParam.getKey())) &&
                (TextUtils.isEmpty(ttsParam.getApikey()) || TextUtils.isEmpty(ttsParam.getSecretkey()))
                && TextUtils.isEmpty(ttsParam.getAppId())) {
            // Throws only when all three routes are incomplete: pid/key, apikey/secretkey and
            // appId. For example, pid set with an empty key still passes if apikey and secretkey
            // are both set, and appId alone passes and leads to mix mode.
            throw new RuntimeException("Illegal TTS auth parameters");
        }

        final int version = SynthesizerTool.getEngineVersion();
        final String info = SynthesizerTool.getEngineInfo();
        LogUtil.ic(TAG, "tts Version: " + version);
        LogUtil.ic(TAG, "tts info:    " + info);

        // Stored before the engine is configured, because setLicenseFile below reads and rewrites
        // ttsParam.
        this.ttsParam = ttsParam;

        // 关闭SDK日志打印
        LoggerProxy.printable(false);

        // The long-lived singleton keeps the application context rather than whatever context the
        // caller passed.
        Context ctx = context.getApplicationContext();

        nativeLibraryDir = getNativeLibraryDir(ctx);
        LogUtil.ic(TAG, "nativeLibraryDir:" + nativeLibraryDir);

        // The listener is registered before any request can be made, so every callback reaches the
        // two listener maps.
        mSpeechSynthesizer = SpeechSynthesizer.getInstance();
        LogUtil.ic(TAG, "packageName:" + ctx.getPackageName());
        mSpeechSynthesizer.setContext(ctx);
        mSpeechSynthesizer.setSpeechSynthesizerListener(speechSynthesizerListener);

        // 音频流类型
        int audioStreamType = ttsParam.getAudioStreamType();
        mSpeechSynthesizer.setAudioStreamType(audioStreamType);
        // 设置发音人
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, String.valueOf(ttsParam.getSpeaker()));
        // 设置合成的音调
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_PITCH, String.valueOf(ttsParam.getPitch()));
        // 设置合成的语速
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEED, String.valueOf(ttsParam.getSpeed()));
        // 设置合成的音量
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_VOLUME, String.valueOf(ttsParam.getVolume()));
        // 语音编码格式
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_AUDIO_ENCODE, String.valueOf(ttsParam.getAue()));
        // Rate and the XML flag are sent as decimal strings, like every other numeric parameter
        // here.
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_AUDIO_RATE, String.valueOf(ttsParam.getRate()));
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_OPEN_XML, String.valueOf(ttsParam.getXml()));
        // paramUrl can come from a setTtsParamUrl call made before init.
        if (!TextUtils.isEmpty(paramUrl)) {
            LogUtil.ic(TAG, "paramUrl::: " + paramUrl);
            mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_URL, paramUrl);
        }
        //============ 初始化TtsImpl SDK 鉴权 start ============//
        if (!TextUtils.isEmpty(ttsParam.getPid()) && !TextUtils.isEmpty(ttsParam.getKey())) {
            // 在线百度账号 参数设置
            mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_PRODUCT_ID, ttsParam.getPid());
            // The pid/key pair wins when both are present; the apikey/secretkey pair is used only
            // when pid or key is empty.
            mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_KEY, ttsParam.getKey());
        } else if (!TextUtils.isEmpty(ttsParam.getApikey()) && !TextUtils.isEmpty(ttsParam.getSecretkey())) {
            // 在线开放平台 key secret 设置
            mSpeechSynthesizer.setApiKey(ttsParam.getApikey(), ttsParam.getSecretkey());
        }

        // 无AppId时仅在线合成，否则离在线混合
        if (TextUtils.isEmpty(ttsParam.getAppId())) {
            //初始化在线TTS，所有配置须在此之前完成
            LogUtil.ic(TAG, "initTts, TtsMode.ONLINE: " + mSpeechSynthesizer.initTts(TtsMode.ONLINE));
        } else {
            //设置AppId
            mSpeechSynthesizer.setAppId(ttsParam.getAppId());
            //设置离线授权文件
            if (!TextUtils.isEmpty(ttsParam.getLicenseFile())) {
                setLicenseFile(ttsParam.getLicenseFile());
            }

            //加载离线文本模型
            if (TextUtils.isEmpty(ttsParam.getTextModelFile())) {
                // Default text model, e.g. "<nativeLibraryDir>/libbd_etts_text.dat.so".
                mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE,
                        String.format("%s/%s", nativeLibraryDir,
                                TEXT_MODEL_NAME
                        ));
            } else {
                mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE,
                        ttsParam.getTextModelFile());
            }

            //加载离线声音模型，默认中文女声
            if (TextUtils.isEmpty(ttsParam.getSpeechModelFile())) {
                // With no speech model given, the female model in the native library directory is
                // used.
                mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE,
                        String.format("%s/%s", nativeLibraryDir,
                                SPEECH_MODEL_NAME_FEMALE
                        ));
            } else {
                mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE,
                        ttsParam.getSpeechModelFile());
            }

            //mix模式的合成策略
            if (ttsParam.getMixmode() == 0) {
                // Mixmode 0 to 3 map to four SDK strategies, and any other value gets the same
                // strategy as 3; setMixMode uses the same table.
                mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_MIX_MODE,
                        SpeechSynthesizer.MIX_MODE_DEFAULT);
            } else if (1 == ttsParam.getMixmode()) {
                mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_MIX_MODE,
                        SpeechSynthesizer.MIX_MODE_HIGH_SPEED_NETWORK);
            } else if (2 == ttsParam.getMixmode()) {
                mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_MIX_MODE,
                        SpeechSynthesizer.MIX_MODE_HIGH_SPEED_SYNTHESIZE);
            } else if (3 == ttsParam.getMixmode()) {
                mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_MIX_MODE,
                        SpeechSynthesizer.MIX_MODE_HIGH_SPEED_SYNTHESIZE_WIFI);
            } else {
                mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_MIX_MODE,
                        SpeechSynthesizer.MIX_MODE_HIGH_SPEED_SYNTHESIZE_WIFI);
            }

            // mix 离在线融合
            LogUtil.ic(TAG, "initTts, TtsMode.MIX: " + mSpeechSynthesizer.initTts(TtsMode.MIX));
        }
        //============ 初始化TtsImpl SDK 鉴权 end ============//
    }

    /**
     * Swaps models at runtime. An empty textModelPath falls back to the default text model,
     * speechModelPath is passed as given, and the call does nothing before init. The SDK result is
     * only logged.
     */
    public void loadSpeechModel(String speechModelPath, String textModelPath) {
        if (mSpeechSynthesizer != null) {
            if (TextUtils.isEmpty(textModelPath)) {
                textModelPath = String.format("%s/%s", nativeLibraryDir, TEXT_MODEL_NAME);
            }
            LogUtil.ic(TAG, "loadModel speechModelPath:" + speechModelPath + " textModelPath:" + textModelPath);
            LogUtil.ic(TAG, "loadModel result: " + mSpeechSynthesizer.loadModel(speechModelPath, textModelPath));
        }
    }

    /**
     * Does nothing before init.
     */
    @Override
    public void pause() {
        if (mSpeechSynthesizer != null) {
            mSpeechSynthesizer.pause();
        }
    }

    /**
     * 资源释放
     */
    @Override
    public void release() {
        if (mSpeechSynthesizer != null) {
            // stop runs before the engine is released, so pending synthesis listeners receive
            // onSpeechSynthesizerStop and both maps are emptied.
            stop();
            mSpeechSynthesizer.release();
        }
        if (mSpeakerToSpeechModelPathMap != null) {
            // The map is the caller's own object stored by reference, so clear() also empties it
            // for the caller.
            mSpeakerToSpeechModelPathMap.clear();
            mSpeakerToSpeechModelPathMap = null;
        }
        // After this, getInstance returns a fresh object with no engine and no ttsParam, so init
        // must run again.
        mInstance = null;
    }

    @Override
    public void resume() {
        if (mSpeechSynthesizer != null) {
            mSpeechSynthesizer.resume();
        }

    }

    public void setApikeyAndSecretkey(final String apikey, final String secretkey) {
        if (ttsParam == null) {
            return;
        }
        // Empty arguments keep the stored pair, but the stored values are still re-sent to the
        // engine.
        if (!TextUtils.isEmpty(apikey) && !TextUtils.isEmpty(secretkey)) {
            ttsParam.setApikey(apikey);
            ttsParam.setSecretkey(secretkey);
        }
        if (mSpeechSynthesizer != null) {
            // 在线开放平台 key secret 设置
            mSpeechSynthesizer.setApiKey(ttsParam.getApikey(), ttsParam.getSecretkey());
        }
    }

    public void setAppId(final String appId) {
        if (ttsParam == null) {
            return;
        }
        // An empty appId keeps the stored one, which is still re-sent to the engine.
        if (!TextUtils.isEmpty(appId)) {
            ttsParam.setAppId(appId);
        }
        if (mSpeechSynthesizer != null) {
            mSpeechSynthesizer.setAppId(ttsParam.getAppId());
        }
    }

    public void setAudioStreamType(int streamType) {
        if (ttsParam == null) {
            return;
        }
        // Stored with no range check; the engine receives whatever the caller gave.
        ttsParam.setAudioStreamType(streamType);
        if (mSpeechSynthesizer != null) {
            mSpeechSynthesizer.setAudioStreamType(ttsParam.getAudioStreamType());
        }
    }

    /**
     * 设置语音编码格式
     */
    public void setAue(final int aue) {
        if (ttsParam == null) {
            return;
        }
        ttsParam.setAue(aue);
        if (mSpeechSynthesizer != null) {
            mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_AUDIO_ENCODE, String.valueOf(ttsParam.getAue()));
        }
    }

    public void setKey(final String key) {
        if (ttsParam == null) {
            return;
        }
        // An empty key keeps the stored key and re-sends it.
        if (!TextUtils.isEmpty(key)) {
            ttsParam.setKey(key);
        }
        if (mSpeechSynthesizer != null) {
            mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_KEY, ttsParam.getKey());
        }
    }

    /**
     * 设置离线授权文件路径，assets:// 路径会先复制到应用私有目录。
     */
    public void setLicenseFile(final String licenseFile) {

        // A null ttsParam or empty path leaves both the stored and the engine license unchanged.
        if (ttsParam == null || TextUtils.isEmpty(licenseFile)) {
            return;
        }

        ttsParam.setLicenseFile(licenseFile);

        if (licenseFile.startsWith("assets://")) {
            String subPath = licenseFile.substring(9);
            if (subPath.length() != 0 && subPath.charAt(0) != '/') {
                subPath = "/" + subPath;
            }

            Context context = SystemServiceManager.getAppContext();
            Path fromPath = Path.create(URI.create("assets://" + subPath));
            // Fixed destination "ttslicense" in the app files directory, overwritten on each call.
            final Path toPath = Path.create(context.getFilesDir() + "/" + "ttslicense");
            try {
                Files.copy(fromPath, toPath, CopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                LogUtil.ec(TAG, "copy license failed, ex: " + e);
                return;
            }

            ttsParam.setLicenseFile(toPath.getPath());
            LogUtil.dc(TAG, "license exists: " + Files.exists(toPath));
        }

        if (mSpeechSynthesizer != null) {
            mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_LICENCE_FILE,
                    ttsParam.getLicenseFile());
        }
    }

    public void setMixMode(final int mMixmode) {

        // Unlike most setters, the mapping and forwarding below still run when ttsParam is null.
        if (ttsParam != null) {
            ttsParam.setMixmode(mMixmode);
        }

        String mode = SpeechSynthesizer.MIX_MODE_HIGH_SPEED_SYNTHESIZE_WIFI;
        switch (mMixmode) {
            case 0:
                mode = SpeechSynthesizer.MIX_MODE_DEFAULT;
                break;
            case 1:
                mode = SpeechSynthesizer.MIX_MODE_HIGH_SPEED_NETWORK;
                break;
            case 2:
                mode = SpeechSynthesizer.MIX_MODE_HIGH_SPEED_SYNTHESIZE;
                break;
            case 3:
                mode = SpeechSynthesizer.MIX_MODE_HIGH_SPEED_SYNTHESIZE_WIFI;
                break;
            default:
                mode = SpeechSynthesizer.MIX_MODE_HIGH_SPEED_SYNTHESIZE_WIFI;
                break;
        }

        if (mSpeechSynthesizer != null) {
            mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_MIX_MODE, mode);
        }
    }

    public void setPid(final String pid) {
        if (ttsParam == null) {
            return;
        }
        // An empty pid keeps the stored one, which is still re-sent.
        if (!TextUtils.isEmpty(pid)) {
            ttsParam.setPid(pid);
        }
        if (mSpeechSynthesizer != null) {
            mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_PRODUCT_ID, ttsParam.getPid());
        }
    }

    public void setPitch(final int pitch) {
        if (ttsParam == null) {
            return;
        }
        // Stored as given; the engine receives it as a decimal string.
        ttsParam.setPitch(pitch);
        // 设置合成的语调
        if (mSpeechSynthesizer != null) {
            mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_PITCH, String.valueOf(ttsParam.getPitch()));
        }
    }

    /**
     * 设置采样率
     */
    public void setRate(final int rate) {
        if (ttsParam == null) {
            return;
        }
        // Stored as given, then forwarded as PARAM_AUDIO_RATE.
        ttsParam.setRate(rate);
        if (mSpeechSynthesizer != null) {
            mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_AUDIO_RATE, String.valueOf(ttsParam.getRate()));
        }
    }

    public void setSpeaker(final int speaker) {
        if (ttsParam == null) {
            return;
        }
        // Besides the speaker parameter, this reloads the models for the new speaker.
        ttsParam.setSpeaker(speaker);
        // 设置发音人
        if (mSpeechSynthesizer != null) {
            mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, String.valueOf(ttsParam.getSpeaker()));
        }
        // 加载发音人对应的离线声音模型，默认中文女声
        String speechModelName = null;
        if (mSpeakerToSpeechModelPathMap != null) {
            // With no map or no entry for the speaker, the female model is used. For example,
            // speaker 3 mapped to SPEECH_MODEL_NAME_MALE loads
            // "<dir>/libbd_etts_speech_male.dat.so" with the default text model.
            speechModelName = mSpeakerToSpeechModelPathMap.get(speaker);
        }
        if (TextUtils.isEmpty(speechModelName)) {
            speechModelName = SPEECH_MODEL_NAME_FEMALE;
        }
        // The directory comes from SystemServiceManager's app context, not from the
        // nativeLibraryDir field that init set.
        ApplicationInfo applicationInfo = SystemServiceManager.getAppContext().getApplicationInfo();
        String nativeLibraryDir = applicationInfo.nativeLibraryDir;
        String textModelPath = nativeLibraryDir + "/" + TEXT_MODEL_NAME;
        String speechModelPath = nativeLibraryDir + "/" + speechModelName;
        loadSpeechModel(speechModelPath, textModelPath);
    }

    public void setSpeakerToSpeechModelPathMap(Map<Integer, String> speakerToSpeechModelPathMap) {
        // Stores the reference without copying; setSpeaker and release both use this same map.
        mSpeakerToSpeechModelPathMap = speakerToSpeechModelPathMap;
    }

    public void setSpeed(final int speed) {
        if (ttsParam == null) {
            return;
        }
        ttsParam.setSpeed(speed);
        // 设置合成的语速
        if (mSpeechSynthesizer != null) {
            mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEED, String.valueOf(ttsParam.getSpeed()));
        }
    }

    @Override
    public void setTtsParamUrl(String paramUrl) {
        // The value is stored even before init or when empty. The engine is updated only when it
        // exists and the value is non-empty, so an empty value does not clear a URL already sent.
        LogUtil.dc(TAG, "mSpeechSynthesizer: " + mSpeechSynthesizer + " paramUrl: " + paramUrl);
        this.paramUrl = paramUrl;
        if (mSpeechSynthesizer != null && !TextUtils.isEmpty(paramUrl)) {
            mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_URL, paramUrl);
        }
    }

    /**
     * 音量
     */
    public void setVolume(final int volume) {
        if (ttsParam == null) {
            return;
        }
        // Stored in ttsParam and sent as PARAM_VOLUME; setVolume(float) is separate.
        ttsParam.setVolume(volume);
        if (mSpeechSynthesizer != null) {
            mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_VOLUME, String.valueOf(ttsParam.getVolume()));
        }
    }

    public void setXml(final int xml) {
        if (ttsParam == null) {
            return;
        }
        // Sent as PARAM_OPEN_XML in decimal form.
        ttsParam.setXml(xml);
        if (mSpeechSynthesizer != null) {
            mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_OPEN_XML, String.valueOf(ttsParam.getXml()));
        }
    }

    /**
     * 播放tts
     *
     * @param text     tts文本
     * @param listener tts的回调接口
     */
    @Override
    public void speak(String text, ITts.TtsListener listener) {
        // Empty or null text is ignored, so no callback ever fires for it.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (mSpeechSynthesizer != null) {

            if (listener != null) {
                // The listener is registered under its id before speak, so callbacks for that
                // request find it. Without a listener no id is passed, and callbacks for that
                // request match no entry.
                String ttsId = UUID.randomUUID().toString();
                mListernerMap.put(ttsId, new TtsListenerWithText(text, listener));
                mSpeechSynthesizer.speak(text, ttsId);
            } else {
                mSpeechSynthesizer.speak(text);
            }

        }
    }

    @Override
    public void stop() {
        if (mSpeechSynthesizer != null) {
            mSpeechSynthesizer.stop();
        }
        // Playback listeners are dropped without any callback, so their onTtsFinish or onTtsError
        // never fires after stop.
        mListernerMap.clear();

        Collection<ITts.TtsSynthesizeListener> ttsSynthesizeListenerSet = mTtsSynthesizeListenerMap.values();
        for (ITts.TtsSynthesizeListener ttsSynthesizeListener : ttsSynthesizeListenerSet) {
            if (ttsSynthesizeListener != null) {
                ttsSynthesizeListener.onSpeechSynthesizerStop();
            }
        }
        mTtsSynthesizeListenerMap.clear();
    }

    @Override
    public void tts(String target, ITts.TtsSynthesizeListener ttsSynthesizeListener) {
        // Synthesizes audio without playback. Nothing happens unless both the listener and the
        // engine exist, and exceptions are only printed.
        if (TextUtils.isEmpty(target)) {
            return;
        }
        try {
            if (ttsSynthesizeListener != null && mSpeechSynthesizer != null) {
                String ttsId = UUID.randomUUID().toString();
                mTtsSynthesizeListenerMap.put(ttsId, ttsSynthesizeListener);

                mSpeechSynthesizer.synthesize(target, ttsId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateOnlineTtsInfo(final String serverUrl, final TtsOnlineInfo networkInfo,
                                    final TtsInfoHelper.IUpdateTtsCallback updateTtsCallback) {

        // A new helper is built on each call, and none of this class's state is involved.
        TtsInfoHelper ttsInfoHelper = new TtsInfoHelper();
        ttsInfoHelper.updateOnlineTtsInfo(serverUrl, networkInfo, updateTtsCallback);

    }

    /**
     * 更新参数接口，缺省（-1 或空）的项不更新
     *
     * @param jsonObject 参数
     */
    @Override
    public void updateParams(JSONObject jsonObject) {
        // A missing number or -1 means "leave unchanged", so -1 itself can never be set this way.
        // For example, {"volume":5,"speaker":3} calls setVolume(5) then setSpeaker(3), which also
        // reloads the models.
        if (jsonObject == null) {
            return;
        }
        int volume = jsonObject.optInt("volume", -1);
        if (volume != -1) {
            setVolume(volume);
        }
        int speed = jsonObject.optInt("speed", -1);
        if (speed != -1) {
            setSpeed(speed);
        }
        int pitch = jsonObject.optInt("pitch", -1);
        if (pitch != -1) {
            setPitch(pitch);
        }
        // optString returns an empty string for missing keys, so absent pid or key entries are
        // skipped.
        String pid = jsonObject.optString("pid");
        if (!TextUtils.isEmpty(pid)) {
            setPid(pid);
        }
        String key = jsonObject.optString("key");
        if (!TextUtils.isEmpty(key)) {
            setKey(key);
        }
        int speaker = jsonObject.optInt("speaker", -1);
        if (speaker != -1) {
            setSpeaker(speaker);
        }
        int aue = jsonObject.optInt("aue", -1);
        if (aue != -1) {
            setAue(aue);
        }
        int rate = jsonObject.optInt("rate", -1);
        if (rate != -1) {
            setRate(rate);
        }
        int xml = jsonObject.optInt("xml", -1);
        if (xml != -1) {
            setXml(xml);
        }
    }

    @Override
    public void setVolume(float volumeValue) {
        if (mSpeechSynthesizer != null) {
            mSpeechSynthesizer.setStereoVolume(volumeValue, volumeValue);
        }
    }

    /**
     * Dispatches engine events by request id. speak ids live only in mListernerMap and tts ids
     * only in mTtsSynthesizeListenerMap, so each branch below acts on at most one listener.
     */
    private final SpeechSynthesizerListener speechSynthesizerListener = new SpeechSynthesizerListener() {

        @Override
        public void onError(String ttsId, SpeechError speechError) {
            LogUtil.ec(TAG, "onError ttsId = " + ttsId + " speechError = " + speechError.toString());

            // A playback request gets the error text and is removed, so no later callback reaches
            // it.
            final TtsListenerWithText ttsListener = mListernerMap.get(ttsId);
            if (ttsListener != null) {
                ITts.TtsListener listener = ttsListener.getListener();
                if (listener != null) {
                    listener.onTtsError(speechError.toString());
                }
                mListernerMap.remove(ttsId);
            }

            final ITts.TtsSynthesizeListener ttsSynthesizeListener = mTtsSynthesizeListenerMap.get(ttsId);
            if (ttsSynthesizeListener != null) {
                // A synthesis request gets the error as JSON, e.g. {"desc": "<error text>"}, and
                // is then removed.
                JSONObject ttsErrorJob = new JSONObject();

                try {
                    ttsErrorJob.put("desc", speechError.toString());
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

                ttsSynthesizeListener.onTtsError(ttsErrorJob.toString());
                mTtsSynthesizeListenerMap.remove(ttsId);
            }
        }

        @Override
        public void onSpeechFinish(final String ttsId) {
            LogUtil.ic(TAG, "onSpeechFinish() ttsId = " + ttsId);
            // Finish ends a playback request, so its entry is removed after onTtsFinish.
            final TtsListenerWithText ttsListener = mListernerMap.get(ttsId);
            if (ttsListener != null) {
                ITts.TtsListener listener = ttsListener.getListener();
                if (listener != null) {
                    listener.onTtsFinish();
                }
                mListernerMap.remove(ttsId);
            }

        }

        @Override
        public void onSpeechProgressChanged(String ttsId, int progress) {
            // Progress is only logged and never forwarded.
            LogUtil.ic(TAG, "onSpeechProgressChanged() ttsId = " + ttsId);
        }

        @Override
        public void onSpeechStart(final String ttsId) {
            LogUtil.ic(TAG, "onSpeechStart() ttsId = " + ttsId);
            // Start leaves the entry in place, because finish or error still needs it.
            final TtsListenerWithText ttsListener = mListernerMap.get(ttsId);
            if (ttsListener != null) {
                ITts.TtsListener listener = ttsListener.getListener();
                if (listener != null) {
                    listener.onTtsStart();
                }
            }
        }

        @Override
        public void onSynthesizeDataArrived(final String ttsId, final byte[] audioData, final int audioSize,
                                            final int extra) {

            // Each audio chunk is passed on with its size; the extra value is not used.
            LogUtil.dc(TAG, "onSynthesizeDataArrived() ttsId = " + ttsId);

            final ITts.TtsSynthesizeListener ttsSynthesizeListener = mTtsSynthesizeListenerMap.get(ttsId);
            if (ttsSynthesizeListener != null) {
                ttsSynthesizeListener.onSynthesizeDataArrived(audioData, audioSize);
            }
        }

        @Override
        public void onSynthesizeFinish(final String ttsId) {

            LogUtil.ic(TAG, "onSynthesizeFinish() ttsId = " + ttsId);
            // The entry is removed after onSynthesizeFinish, ending that request.
            final ITts.TtsSynthesizeListener ttsSynthesizeListener = mTtsSynthesizeListenerMap.get(ttsId);
            if (ttsSynthesizeListener != null) {
                ttsSynthesizeListener.onSynthesizeFinish();
                mTtsSynthesizeListenerMap.remove(ttsId);
            }
        }

        @Override
        public void onSynthesizeStart(final String ttsId) {
            LogUtil.ic(TAG, "onSynthesizeStart() ttsId = " + ttsId);

            // Start leaves the entry in place for the data and finish callbacks.
            final ITts.TtsSynthesizeListener ttsSynthesizeListener = mTtsSynthesizeListenerMap.get(ttsId);
            if (ttsSynthesizeListener != null) {
                ttsSynthesizeListener.onSynthesizeStart();
            }
        }
    };


    @Override
    public void init(final Context context,
                     final int audioStreamType,
                     final String pid,
                     final String key,
                     final String apikey,
                     final String secretkey,
                     final String appId,
                     final String licenseFile) {
        // Only non-empty arguments are copied, so empty ones keep TtsParam's own defaults, and -1
        // leaves the default stream type.
        final TtsParam ttsParam = new TtsParam();
        if (!TextUtils.isEmpty(pid)) {
            ttsParam.setPid(pid);
        }

        if (!TextUtils.isEmpty(key)) {
            ttsParam.setKey(key);
        }

        if (!TextUtils.isEmpty(apikey)) {
            ttsParam.setApikey(apikey);
        }

        if (!TextUtils.isEmpty(secretkey)) {
            ttsParam.setSecretkey(secretkey);
        }

        if (!TextUtils.isEmpty(appId)) {
            ttsParam.setAppId(appId);
        }

        if (!TextUtils.isEmpty(licenseFile)) {
            ttsParam.setLicenseFile(licenseFile);
        }

        if (audioStreamType != -1) {
            ttsParam.setAudioStreamType(audioStreamType);
        }

        try {
            // Any exception from init, including the auth RuntimeException, is caught and printed,
            // so this overload does not throw it.
            init(context, ttsParam);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
}
