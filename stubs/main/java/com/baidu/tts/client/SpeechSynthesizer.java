// Stand-in for the TTS SDK's synthesizer. The SDK's authorisation (app id / api key / licence,
// checked in initTts) is a licence check: this stand-in always refuses it, and every speak or
// synthesize request then ends in onError(-4, "not authorised"). Parameters are kept.
package com.baidu.tts.client;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    public static final String PARAM_SPEAKER = "per";
    public static final String PARAM_PITCH = "pit";
    public static final String PARAM_SPEED = "spd";
    public static final String PARAM_VOLUME = "vol";
    public static final String PARAM_AUDIO_ENCODE = "aue";
    public static final String PARAM_AUDIO_RATE = "rate";
    public static final String PARAM_OPEN_XML = "xml";
    public static final String PARAM_URL = "url";
    public static final String PARAM_PRODUCT_ID = "pid";
    public static final String PARAM_KEY = "key";
    public static final String PARAM_MIX_MODE = "mix_mode";
    public static final String PARAM_TTS_LICENCE_FILE = "tts_license_file";
    public static final String PARAM_TTS_TEXT_MODEL_FILE = "tts_text_model_file";
    public static final String PARAM_TTS_SPEECH_MODEL_FILE = "tts_speech_model_file";
    public static final String MIX_MODE_DEFAULT = "DEFAULT";
    public static final String MIX_MODE_HIGH_SPEED_NETWORK = "HIGH_SPEED_NETWORK";
    public static final String MIX_MODE_HIGH_SPEED_SYNTHESIZE = "HIGH_SPEED_SYNTHESIZE";
    public static final String MIX_MODE_HIGH_SPEED_SYNTHESIZE_WIFI = "HIGH_SPEED_SYNTHESIZE_WIFI";
    private static final int ERROR_NOT_AUTHORISED = -4;
    private static final SpeechSynthesizer INSTANCE = new SpeechSynthesizer();
    private final Map<String, String> params = new HashMap<>();
    private SpeechSynthesizerListener listener;

    public static SpeechSynthesizer getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int setParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    public int setAppId(String appId) {
        return 0;
    }

    public int setApiKey(String apiKey, String secretKey) {
        return 0;
    }

    public int setAudioStreamType(int streamType) {
        return 0;
    }

    public int setStereoVolume(float left, float right) {
        return 0;
    }

    /**
     * Authorisation is always refused.
     */
    public String initTts(TtsMode mode) {
        return "auth failed: not authorised";
    }

    public int loadModel(String speechModelPath, String textModelPath) {
        return ERROR_NOT_AUTHORISED;
    }

    private int refuse(String utteranceId) {
        if (listener != null) {
            listener.onError(utteranceId, new SpeechError(ERROR_NOT_AUTHORISED, "not authorised"));
        }
        return ERROR_NOT_AUTHORISED;
    }

    public int speak(String text) {
        return refuse("0");
    }

    public int speak(String text, String utteranceId) {
        return refuse(utteranceId);
    }

    public int synthesize(String text, String utteranceId) {
        return refuse(utteranceId);
    }

    public int stop() {
        return 0;
    }

    public int pause() {
        return 0;
    }

    public int resume() {
        return 0;
    }

    public int release() {
        listener = null;
        return 0;
    }
}
