/*
 * Defines the operations that CommonHandler carries out against the SDK. These are listener
 * registration for dialog state and TTS position, creating, reading and comparing the active
 * dialog request ID, sending text queries and render-finish tokens, and turning TTS on, off or
 * silent. It also covers speaking online or offline and updating TTS parameters.
 */
package com.baidu.duer.framework.handler;

import com.baidu.duer.dcs.api.IDialogStateListener;
import com.baidu.duer.dcs.api.player.ITTSPositionInfoListener;
import com.baidu.duer.dcs.tts.TtsInfoHelper;
import com.baidu.duer.dcs.tts.TtsOnlineInfo;

public interface ICommonHandler {

    void addDialogStateListener(IDialogStateListener dialogListener);

    void addTTSPositionInfoListener(ITTSPositionInfoListener ttsPositionInfoListener);

    String createActiveDialogRequestId();

    void enableTts(boolean enable);

    String getActiveDialogRequestId();

    boolean isActiveDialogRequestId(String dialogRequestId);

    void removeDialogStateListener(IDialogStateListener dialogListener);

    void removeTTSPositionInfoListener(ITTSPositionInfoListener ttsPositionInfoListener);

    void sendQuery(String query);

    void setRenderFinish(String token);

    void speakOfflineTts(String text);

    void speakOnlineTts(String text);

    void stopTts();

    /**
     * Takes LocalTtsInfo, whose extra offline speaker field selects an offline speech model on top
     * of the shared TTS parameters.
     */
    void updateLocalTtsInfo(LocalTtsInfo ttsInfo);

    void updateOnlineTtsInfo(TtsOnlineInfo ttsInfo, TtsInfoHelper.IUpdateTtsCallback ttsCallback);

}
