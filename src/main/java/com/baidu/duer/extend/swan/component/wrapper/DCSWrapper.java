/*
 * Script-facing bridge to the voice assistant. The annotated methods forward ASR, text query, TTS
 * and render-finish calls to AssistantApi, and registerScene hands the scene JSON to a
 * SwanActivity context. Each instance adds itself to a static holder when it is built and removes
 * itself on destroy, so handleEventOnAllInstance can fan a native event out to every live instance
 * as a runtime event. When no instance is registered, the event goes straight through the given
 * Atom instead. A static last-scene string is also cached and cleared on destroy.
 */
package com.baidu.duer.extend.swan.component.wrapper;

import android.content.Context;
import android.util.Log;

import com.baidu.atomlibrary.Atom;
import com.baidu.atomlibrary.boost.AtomMethod;
import com.baidu.atomlibrary.boost.util.Executor;
import com.baidu.atomlibrary.wrapper.Wrapper;
import com.baidu.duer.common.util.Logs;
import com.baidu.duer.extend.swan.SwanActivity;
import com.baidu.duer.framework.AssistantApi;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public class DCSWrapper extends Wrapper implements IDCSWrapper {

    private static final String TAG = "DCSWrapper";
    /**
     * Shared by all instances, and any instance's onDestroy resets it to null.
     */
    private static String sLastScene = null;

    private Context mContext;

    public DCSWrapper(Context mContext) {
        super();
        this.mContext = mContext;
        DCSWrapperInstanceHolder.INSTANCE.addWrapper(this);
    }

    public static void cacheLastScene(String scene) {
        sLastScene = scene;
    }

    public static String getLastScene() {
        return sLastScene;
    }

    public static void handleEventOnAllInstance(Atom atom, String eventName, Object msg) {
        Set<DCSWrapper> wrappers = DCSWrapperInstanceHolder.INSTANCE.getWrappers();
        // The holder drops its set to null once the last wrapper is removed, so both checks cover
        // the case where no instance is registered.
        if (wrappers == null || wrappers.isEmpty()) {
            // 若没有注册实例到holder中，直接交由atom发送给JS
            if (atom != null) {
                atom.sendEventToJS(0, eventName, msg);
            }
            return;
        }
        // The try surrounds the whole loop, so an exception from one wrapper stops delivery to the
        // wrappers after it; HashSet iteration order is unspecified.
        try {
            for (DCSWrapper wrapper : wrappers) {
                wrapper.onDCSEvent(eventName, msg);
            }
        } catch (Exception e) {
            Log.e(TAG, "exception--", e);
        }
    }

    public void onDCSEvent(String eventName, Object msg) {
        // Delivers the event through this wrapper's runtime under its own id, so the script side
        // sees it as an event of this component.
        getRuntime().onEvent(getId(), eventName, msg);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared cached scene for every instance, not just this one.
        cacheLastScene(null);
        DCSWrapperInstanceHolder.INSTANCE.removeWrapper(this);
    }


    @AtomMethod("stopASR")
    @Override
    public void stopASR() {
        AssistantApi.getVoiceManager().cancelRecognition();
    }

    @AtomMethod("startASRWithUIEffect")
    @Override
    public void startASRWithUIEffect() {
    }

    @AtomMethod("queryByText")
    @Override
    public void queryByText(String query) {
        AssistantApi.getCommonHandler().sendQuery(query);
    }

    @AtomMethod("textToSpeech")
    @Override
    public void textToSpeech(String text) {
        AssistantApi.getCommonHandler().speakOnlineTts(text);
    }

    @AtomMethod("textToAudioWithPosition")
    @Override
    public void textToAudioWithPosition(String text, String enablePosition, String source,
                                        String speaker, String call, Executor.Callback callback) {
    }

    @AtomMethod("stopTTS")
    @Override
    public void stopTTS() {
        AssistantApi.getCommonHandler().stopTts();
    }

    @AtomMethod("setRenderFinish")
    @Override
    public void setRenderFinish(String appName) {
        Logs.i(TAG, "setRenderFinish:" + appName);
        try {
            // A failure here is printed and swallowed, so the script call returns normally.
            AssistantApi.getCommonHandler().setRenderFinish(appName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @AtomMethod("registerScene")
    @Override
    public void registerScene(JSONObject uiJsonObject) {
        if (uiJsonObject == null) {
            Log.d(TAG, "registerScene null");
            return;
        }
        Log.d(TAG, "registerScene " + uiJsonObject.toString());
        // With any other kind of context, the scene is logged and then ignored.
        if (mContext instanceof SwanActivity) {
            ((SwanActivity) mContext).setUiJsonObject(uiJsonObject);
        }
    }


    /**
     * Lazily created registry of live wrappers, built on the first add and set back to null when
     * it empties, so getWrappers returns null rather than an empty set; the HashSet itself is not
     * synchronized.
     */
    private static class DCSWrapperInstanceHolder {

        public static final DCSWrapperInstanceHolder INSTANCE = new DCSWrapperInstanceHolder();

        private Set<DCSWrapper> wrappers;

        public void addWrapper(DCSWrapper wrapper) {
            if (wrappers == null) {
                wrappers = new HashSet<>();
            }
            wrappers.add(wrapper);
        }

        public Set<DCSWrapper> getWrappers() {
            return wrappers;
        }

        public void removeWrapper(DCSWrapper wrapper) {
            if (wrappers == null) {
                return;
            }
            wrappers.remove(wrapper);
            if (wrappers.isEmpty())
                wrappers = null;
        }
    }

}
