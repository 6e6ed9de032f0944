package com.baidu.duer.modules.assistant;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.duer.commons.dcs.module.screen.message.RenderVoiceInputTextPayload;

/**
 * The voice bar / recognition view that the assistant window drives through a voice request.
 */
public interface IRecognizeViewListener {
    void init(Context context);

    void showVoiceBar();

    void showVoiceBar(long timeMillis);

    void hideVoiceBar();

    void internalResetVoiceBar();

    void showListeningState(@NonNull RenderVoiceInputTextPayload payload);

    void showRecognitionState(@NonNull RenderVoiceInputTextPayload payload);

    void showUnderstandingState(@NonNull RenderVoiceInputTextPayload payload);

    void showFinishState();

    void setCallBack(@Nullable IRecognizeCallBack callBack);

    void release();

    interface IRecognizeCallBack {
        /**
         * @return false while the voice bar must stay hidden
         */
        boolean canShowVoiceBar();
    }
}
