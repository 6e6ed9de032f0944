package com.baidu.duer.services.tvservice;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.dcs.devicemodule.voiceinput.VoiceInputDeviceModule;
import com.baidu.duer.dcs.util.message.Event;
import com.baidu.duer.dcs.util.util.FastJsonTools;

/**
 * The type Voice input event listener.
 *
 * @description: voiceInput 事件监听类
 */
public class VoiceInputEventListener
        implements VoiceInputDeviceModule.IVoiceInputListener {
    /**
     * The constant TAG.
     */
    private static final String TAG = Logs.makeLogTag("VoiceInputEtListener");

    @NonNull
    private final RecognitionCallback mCallback;

    /**
     * Instantiates a new Voice input event listener.
     *
     * @param callback the callback
     */
    public VoiceInputEventListener(@NonNull RecognitionCallback callback) {
        this.mCallback = callback;
    }

    @Override
    public void onListenStartEvent(Event info) {
        // The event is passed to the callback as a serialized JSON string, not as an object. A
        // null or empty serialization is skipped, so the callback never receives empty content.
        String content = FastJsonTools.serialize(info);
        if (TextUtils.isEmpty(content)) {
            return;
        }
        mCallback.results(content);
    }

}
