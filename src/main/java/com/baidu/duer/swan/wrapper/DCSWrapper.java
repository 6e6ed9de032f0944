/*
 * Exposes assistant functions to the wrapper runtime as AtomMethods: dialog request ids, text
 * queries, scene registration, render completion, speech recognition control and TTS. Each
 * delegates to AssistantApi and catches its exceptions. The constructor registers the wrapper with
 * a DCSWrapperHolder, and onDestroy removes it again; onDCSEvent pushes events back to the
 * runtime. textToAudioWithPosition is the network path. It posts text to a speech endpoint through
 * OkHttpUtil, stores the returned Base64 audio as a cache file with AudioFileManager, and answers
 * with a JSON envelope holding the status code and the body.
 */
package com.baidu.duer.swan.wrapper;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.baidu.atomlibrary.boost.AtomMethod;
import com.baidu.atomlibrary.boost.json.ATOMObject;
import com.baidu.atomlibrary.boost.util.Executor;
import com.baidu.atomlibrary.wrapper.Wrapper;
import com.baidu.duer.common.json.JsonUtil;
import com.baidu.duer.common.util.Logs;
import com.baidu.duer.dcs.util.http.HttpConfig;
import com.baidu.duer.extend.swan.component.OkHttpUtil;
import com.baidu.duer.framework.AssistantApi;
import com.baidu.duer.swan.utils.AudioFileManager;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class DCSWrapper extends Wrapper implements IDCSWrapper {

    private static final String TAG = "DCSWrapper";
    private final RegisterSceneCallback mRegisterSceneCallback;
    /**
     * Set to null in onDestroy, after which registerScene no longer caches scenes.
     */
    private DCSWrapperHolder mInstanceHolder;
    private final Context mContext;
    private final OkHttpUtil mOkHttpUtil;

    public interface RegisterSceneCallback {
        void onRegisterScene(String scene);
    }

    public DCSWrapper(Context context, RegisterSceneCallback callback, DCSWrapperHolder instanceHolder) {
        // writeFile later uses this application context to find the cache directory.
        mContext = context.getApplicationContext();
        mRegisterSceneCallback = callback;
        mOkHttpUtil = new OkHttpUtil(context);
        mInstanceHolder = instanceHolder;
        mInstanceHolder.addWrapper(this);
    }

    /**
     * Wraps any result as a two-entry map serialized by JsonUtil, for example code 200 with an
     * AudioResponse, or code 500 with an exception message.
     */
    private String buildAudioResult(int code, Object body) {
        Map<String, Object> resp = new HashMap<String, Object>(2);
        resp.put("respCode", code);
        resp.put("respBody", body);
        String json = JsonUtil.toJson(resp);
        Log.d(TAG, "resultJson:" + json);
        return json;
    }

    /**
     * Parsed response shape. data arrives as Base64 audio and is replaced with the local file path
     * before it is returned. progress is passed through unchanged.
     */
    private static class AudioResponse implements Serializable {
        public String data;
        public List<AudioResponseProgress> progress;
    }

    private static class AudioResponseProgress implements Serializable {
        public long audioOffsetInMilliseconds;
        public int contentOffsetInCharacters;
    }

    @Override
    @AtomMethod("createActiveDialogRequestId")
    public void createActiveDialogRequestId(Executor.Callback callback) {
        // Any exception leaves out null, and the callback is still called, so the runtime always
        // gets an answer.
        String out = null;
        try {
            out = AssistantApi.getCommonHandler().createActiveDialogRequestId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logs.i(TAG, "createActiveDialogRequestId:" + out);
        callback.call(out);
    }

    @Override
    @AtomMethod("getActiveDialogRequestId")
    public void getActiveDialogRequestId(Executor.Callback callback) {
        // Same pattern as above: null on failure, and the callback is still invoked.
        String out = null;
        try {
            out = AssistantApi.getCommonHandler().getActiveDialogRequestId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logs.i(TAG, "getCurrentDialogRequestId:" + out);
        callback.call(out);
    }

    @Override
    @AtomMethod("isFullDuplexType")
    public void isFullDuplexType(Executor.Callback callback) {
        boolean isFullDuplexType = false;
        // Always answers false.
        callback.call(isFullDuplexType);
    }

    public void onDCSEvent(String eventType, Object data) {
        // Delivers the event to the runtime under this wrapper's id.
        getRuntime().onEvent(getId(), eventType, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard stops a second onDestroy from touching the holder again.
        if (mInstanceHolder != null) {
            mInstanceHolder.removeWrapper(this);
            mInstanceHolder = null;
        }
    }

    @Override
    @AtomMethod("queryByText")
    public void queryByText(String query) {
        Logs.i(TAG, "sendTextQuery:" + query);
        try {
            AssistantApi.getCommonHandler().sendQuery(query);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @AtomMethod("registerScene")
    public void registerScene(ATOMObject scene) {
        // A null scene is ignored, and neither the callback nor the cache sees it.
        if (scene == null) {
            return;
        }

        String sceneJson = scene.toString();
        Logs.i(TAG, "swan register scene:" + sceneJson);
        // The scene's JSON text goes first to the callback, then into the holder's last-scene
        // cache, but only while this wrapper is still registered.
        mRegisterSceneCallback.onRegisterScene(sceneJson);
        if (mInstanceHolder != null) {
            mInstanceHolder.cacheLastScene(sceneJson);
        }
    }

    @Override
    @AtomMethod("setRenderFinish")
    public void setRenderFinish(String dialogRequestId) {
        Logs.i(TAG, "setRenderFinish:" + dialogRequestId);
        try {
            AssistantApi.getCommonHandler().setRenderFinish(dialogRequestId);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    @AtomMethod("startASRWithUIEffect")
    public void startASRWithUIEffect() {
        // Only logs; no recognition is started.
        Logs.i(TAG, "startASRWithUIEffect , not support");
    }

    @Override
    @AtomMethod("stopASR")
    public void stopASR() {
        Logs.i(TAG, "stopASR");
        try {
            AssistantApi.getVoiceManager().cancelRecognition();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @AtomMethod("stopTTS")
    public void stopTTS() {
        Logs.i(TAG, "stopTTS");
        try {
            AssistantApi.getCommonHandler().stopTts();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    @AtomMethod("textToAudioWithPosition")
    public void textToAudioWithPosition(String text, String volume, String speed, String speaker, String pitch, Executor.Callback callback) {
        // The headers carry the device id and access token, both read at call time.
        Map<String, String> header = new HashMap<String, String>(2);
        header.put("dueros-device-id", AssistantApi.getConfig().getCuid());
        header.put("authorization", HttpConfig.getAccessToken());

        Map<String, Object> body = new HashMap<String, Object>(1);
        body.put("text", text);
        body.put("volume", volume);
        body.put("speed", speed);
        body.put("speaker", speaker);
        body.put("pitch", pitch);
        body.put("needProgress", 1);

        String jsonBody = JsonUtil.toJson(body);

        Log.i(TAG, "textToAudioWithPosition，jsonBody:" + jsonBody);

        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                jsonBody);
        Request request = new Request.Builder()
                .url("https://speech.example/speech/api/v1/audiowithprogress")
                .post(requestBody)
                .headers(Headers.of(header)).build();
        mOkHttpUtil.enqueue(request, new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Log.e(TAG, "textToAudioWithPosition http failed-", e);
                // Transport failures have no HTTP status, so they are reported as 500 with the
                // exception message.
                callback.call(buildAudioResult(500, e.getMessage()));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                Log.i(TAG, "textToAudioWithPosition response code-" + response.code());
                if (response.isSuccessful()) {
                    // string() consumes the body, so it is read once and the result is reused for
                    // both parsing and the fallback.
                    String body = response.body().string();
                    AudioResponse resp = JsonUtil.toObject(body, AudioResponse.class);

                    if (resp != null) {
                        // The answer waits for the file write. If decoding or writing fails,
                        // writeFile never calls back, and no answer is sent for this request.
                        AudioFileManager.writeFile(mContext, resp.data, filename -> {
                            resp.data = filename;
                            Log.i(TAG, "textToAudioWithPosition file url-" + filename);
                            callback.call(buildAudioResult(response.code(), resp));
                        });
                    } else {
                        // When the JSON cannot be parsed, the raw body is returned with the real
                        // status code.
                        callback.call(buildAudioResult(response.code(), body));
                    }
                } else {
                    // Statuses outside 200–299 return their code and the response message.
                    callback.call(buildAudioResult(response.code(), response.message()));
                }
            }
        });

    }

    @Override
    @AtomMethod("textToSpeech")
    public void textToSpeech(String text) {
        // The single-argument form defaults to online TTS.
        textToSpeech(text,true);
    }

    @AtomMethod("textToSpeech")
    public void textToSpeech(String text,boolean isOnLine) {
        Logs.i(TAG, "textToSpeech:" + text);
        try {
            // isOnLine selects speakOnlineTts or speakOfflineTts.
            if (isOnLine) {
                AssistantApi.getCommonHandler().speakOnlineTts(text);
            } else {
                AssistantApi.getCommonHandler().speakOfflineTts(text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
