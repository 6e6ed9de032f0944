/*
 * Declares the contract for a DLP connection manager (receiver setup, session start, speaker
 * linking, UI, teardown) and a listener for connect, link and unlink events.
 */
package com.baidu.duer.commons.dlp;

import com.baidu.duer.modules.assistant.CardType;

public interface IDlpManager {
    void registerConnectivityReceiver();
    void dlpStoppedByUser();
    void startDlp(String sessionId);
    void sendBeLinked(DlpConnectPayload.SpeakerItem speakerItem);
    void showUi(CardType type, DlpConnectPayload payload);
    void destroy();

    public interface DlpListener {
        void onConnected(DlpConnectPayload payload);
        void onReceivedLink(DlpConnectPayload payload);
        void onReceivedUnlink();
    }
}
