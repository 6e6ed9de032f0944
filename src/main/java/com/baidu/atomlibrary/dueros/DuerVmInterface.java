package com.baidu.atomlibrary.dueros;

/**
 * What a page's JS asks of the voice assistant.
 */
public interface DuerVmInterface {
    void swanClosePage();

    void swanSendEvent(String payload);

    void swanStopSpeaker();

    void swanUpdateClientContext(String namespace, String clientVersion, String data);
}
