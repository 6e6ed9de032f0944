/*
 * Forwards ASR results to the RecognitionCallback, splitting them into partial and final text when
 * the callback asks for separate delivery.
 */
package com.baidu.duer.services.tvservice;

import androidx.annotation.NonNull;

import com.baidu.duer.commons.dcs.module.asr.AsrDeviceModule;
import com.baidu.duer.dcs.devicemodule.asr.message.HandleAsrResultPayload;
import com.baidu.duer.dcs.util.message.Directive;

public class InputMethodListener implements AsrDeviceModule.IAsrListener {

    @NonNull
    private final RecognitionCallback mCallback;

    public InputMethodListener(@NonNull final RecognitionCallback callback) {
        mCallback = callback;
    }

    @Override
    public void onHandleAsrResult(Directive directive, HandleAsrResultPayload payload) {
        // With separate delivery, types other than INTERMEDIATE and FINAL are dropped, and the
        // payload and its type must be non-null. Without separate delivery, the whole directive is
        // forwarded regardless of type.
        if (mCallback.hasSeparateCallback()) {
            if (payload.getType().equals("INTERMEDIATE")) {
                mCallback.separatePartialResults(directive, payload.getContent());
            } else if (payload.getType().equals("FINAL")) {
                mCallback.separateResults(directive, payload.getContent());
            }
        } else {
            mCallback.results(directive);
        }
    }
}
