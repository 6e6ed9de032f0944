/*
 * Declares timing hooks for a voice request: addNewStatisticsForAudio takes the voice start time
 * with message and dialog ids and a wake-up flag, and each setter records one stage time, some
 * with a key or text. reportDCS and cancel take no arguments.
 */
package com.baidu.duer.dcs.util.statistic;

/**
 * 一次语音请求各阶段的耗时打点
 */
public interface ISpeedStatistics {
    void reportDCS();

    void addNewStatisticsForAudio(long voiceStartT, String messageId, String dialogId, int wakeUp);

    void setDuerResultEnqueT(long duerResultEnqueT);

    void setSpeakParseEndT(long speakParseEndT);

    void setWaitRenderFinish(String content, long startTime);

    void setSpeakEnqueT(long speakEnqueT);

    void setDuerResultInfo(String directiveName, long startParseTime, long endParseTime);

    void setDuerResultThrowT(long duerResultThrowT);

    void setVoiceObjectTtsVoiceT(String key, long ttsVoiceT);

    void setVoiceObjectAsrBeginT(long asrBeginT);

    void setVoiceObjectAsrFinalResultT(long asrFinalResultT, String bestResult);

    void setVoiceObjectButtonReleaseT(long buttonReleaseT);

    void setVoiceObjectRequestEndT(long requestEnd);

    void setVoiceObjectStopListenT(long stopListenT);

    void setVoiceObjectTtsDataT(String key, long ttsDataT);

    /**
     * Takes two times in one call, together with a content string.
     */
    void setVoiceObjectVadEndT(long vadEndT, long wakeupT, String content);

    void setVoiceObjectAsrReadyT(long asrReadyT);

    void setSpeakPopT(long speakPopT);

    void cancel();
}
