/*
 * Collects the stage timestamps and durations of one voice request into a single JSON object, then
 * sends it as the dcs_speed event through CES. Callers fill keys through the setters in any order,
 * and a repeated setter overwrites its key. reportDCS sends the content at most once. cancel marks
 * the object finished, so a later reportDCS sends nothing. No method is synchronized.
 */
package com.baidu.duer.dcs.util.statistic.bean;

import com.baidu.duer.dcs.ces.CES;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一次语音请求各阶段的耗时打点，reportDCS时作为一条统计上报
 */
public class SpeedStatisImpl {
    static final String EVENT_ID = "dcs_speed";
    private final JSONObject content = new JSONObject();
    /**
     * Set by reportDCS or cancel; once true, reportDCS returns without sending.
     */
    private boolean finished;

    /**
     * Wraps JSONObject.put so the setters need no try block; a thrown JSONException silently drops
     * that key.
     */
    private void put(String key, Object value) {
        try {
            content.put(key, value);
        } catch (JSONException ignored) {
            // key不为空，不会抛出
        }
    }

    public void addNewStatistics(long voiceStartT, String messageId, String dialogId, int wakeUp, int asrType) {
        put("voice_start_t", voiceStartT);
        put("message_id", messageId);
        put("dialog_id", dialogId);
        put("wakeup", wakeUp);
        put("asr_type", asrType);
    }

    public void setVoiceObjectAsrReadyT(long t) {
        put("asr_ready_t", t);
    }

    public void setVoiceObjectAsrBeginT(long t) {
        put("asr_begin_t", t);
    }

    public void setVoiceObjectVadEndT(long vadEndT, long wakeupT, String content) {
        put("vad_end_t", vadEndT);
        put("wakeup_t", wakeupT);
        put("vad_content", content);
    }

    public void setVoiceObjectAsrFinalResultT(long t, String bestResult) {
        put("asr_final_result_t", t);
        put("asr_result", bestResult);
    }

    public void setVoiceObjectButtonReleaseT(long t) {
        put("button_release_t", t);
    }

    public void setVoiceObjectRequestEndT(long t) {
        put("request_end_t", t);
    }

    public void setVoiceObjectStopListenT(long t) {
        put("stop_listen_t", t);
    }

    public void setVoiceObjectTtsDataT(String key, long t) {
        // The key is a suffix, so each TTS segment gets its own entry; key "1" gives tts_data_t_1.
        put("tts_data_t_" + key, t);
    }

    public void setVoiceObjectTtsVoiceT(String key, long t) {
        put("tts_voice_t_" + key, t);
    }

    public void setDuerResultEnqueT(long t) {
        put("duer_result_enque_t", t);
    }

    public void setDuerResultThrowT(long t) {
        put("duer_result_throw_t", t);
    }

    public void setDuerResultInfo(String directiveName, long startParseTime, long endParseTime) {
        // Stores a parse duration rather than timestamps: start 1000 and end 1030 give
        // duer_result_<name> = 30.
        put("duer_result_" + directiveName, endParseTime - startParseTime);
    }

    public void setSpeakParseEndT(long t) {
        put("speak_parse_end_t", t);
    }

    public void setSpeakEnqueT(long t) {
        put("speak_enque_t", t);
    }

    public void setSpeakPopT(long t) {
        put("speak_pop_t", t);
    }

    public void setWaitRenderFinish(String content, long startTime) {
        put("wait_render_finish", content);
        // Milliseconds from startTime to the moment of this call.
        put("wait_render_finish_t", System.currentTimeMillis() - startTime);
    }

    public void reportDCS() {
        if (finished) {
            return;
        }
        // The flag is set before sending, so a second call returns early even if CES is still
        // handling the first.
        finished = true;
        CES.onEventOnContent(EVENT_ID, content.toString());
    }

    public void cancel() {
        finished = true;
    }
}
