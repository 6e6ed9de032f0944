/*
 * Collects client telemetry as a process-wide singleton and sends each record through
 * CES.onEventOnContent under a numeric event id. One-shot report methods fill a ContentData
 * (business source, event type, flag, value, a description JSON and an extension JSON), serialize
 * it and send it at once on the caller's thread. The speed-timing methods instead post runnables
 * to a main-looper Handler, so the current SpeedStatisImpl and the TTS timestamp table change only
 * in posting order on the main thread. A timing round starts with addNewStatisticsForAudio, is
 * filled by the setters, and ends when reportDCS, cancel or a matched setVoiceObjectTtsVoiceT
 * clears the round.
 */
package com.baidu.duer.dcs.util.statistic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.duer.dcs.ces.CES;
import com.baidu.duer.dcs.ces.ContentData;
import com.baidu.duer.dcs.util.DcsErrorCode;
import com.baidu.duer.dcs.util.proguard.KeepClassAll;
import com.baidu.duer.dcs.util.statistic.bean.ErrorTypeMapping;
import com.baidu.duer.dcs.util.statistic.bean.SpeedStatisImpl;
import com.baidu.duer.dcs.util.util.DcsGlobalConfig;
import com.baidu.duer.dcs.util.util.LogUtil;
import com.baidu.duer.dcs.util.util.NetWorkUtil;
import com.baidu.duer.dcs.util.util.SystemServiceManager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both the event-report interface and the speed-timing interface, so one instance holds
 * both the stateless report builders and the stateful timing round.
 */
@KeepClassAll
public class DCSStatisticsImpl implements IDCSStatistics, ISpeedStatistics {
    private static final String TAG = "DCSStatistics";

    /**
     * Application context from SystemServiceManager, used for the install-reported preference and
     * for reading Wi-Fi RSSI in reportError.
     */
    private Context context;

    /**
     * Bound to the main looper, so posted runnables run one at a time and in the order they were
     * posted, whichever thread posted them.
     */
    private Handler handler;

    /**
     * The timing round in progress, or null between rounds; every setter checks for null and drops
     * its value when no round exists.
     */
    private SpeedStatisImpl speedStatis;

    // TTS data time per content id, consumed when the matching voice time arrives
    private HashMap<String, Long> maps;

    /**
     * Set directly by initAsrType and read when a posted runnable runs, so the value current at
     * run time decides which voice timestamps are kept; 2 makes isAsrTypeTouch true.
     */
    private int asrType;

    /**
     * Holder class: INSTANCE is built on the first getInstance call, and JVM class initialization
     * guarantees that a single instance is created.
     */
    private static final class Instance {
        private static final DCSStatisticsImpl INSTANCE = new DCSStatisticsImpl();
    }

    public static DCSStatisticsImpl getInstance() {
        return Instance.INSTANCE;
    }

    // Events whose error type is translated through ErrorTypeMapping
    private boolean isNeedMap(String event) {
        return "301".equals(event) || "303".equals(event)
                || "304".equals(event) || "5207".equals(event) || "5209".equals(event);
    }

    /**
     * Empty or null content uses the id-only overload; reportInstall relies on this by passing
     * null.
     */
    private void sendEvent(String id, String content) {
        if (TextUtils.isEmpty(content)) {
            CES.onEventOnContent(id);
        } else {
            CES.onEventOnContent(id, content);
        }
    }

    /**
     * The handler is tied to the main looper rather than the constructing thread, so getInstance
     * can first be called from any thread.
     */
    private DCSStatisticsImpl() {

        context = SystemServiceManager.getAppContext();
        handler = new Handler(Looper.getMainLooper());
        maps = new HashMap<>();
    }

    @Override
    public void reportTTSFail(int errorCode, String desc, String messageId, String data,
                              int idx) {
        // Error type carries the raw code as text, and the description wraps desc under "desc".
        ContentData content = new ContentData();
        content.mBusinessFrom = "player";
        content.mEventType = "TTSPlaybackFailed";
        content.mErrorType = errorCode + "";

        JSONObject descriptionJson = new JSONObject();
        try {
            descriptionJson.put("desc", desc);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        content.mDescription = descriptionJson;

        JSONObject object = new JSONObject();
        try {
            object.put("message_id", messageId);
            object.put("content_id", data);
            // The playback index goes into the extension only for error code 104; for example code
            // 104 with idx 3 adds "idx":3, while any other code omits it.
            if (errorCode == 104) {
                object.put("idx", idx);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        content.mExtension = object;
        sendEvent("4016",
                content.toJsonString());
    }

    @Override
    public void reportSpeech20kLimit(String eventType,
                                     String eventFlag) {
        // Only source, event type and flag are set; no description or extension is attached.
        ContentData content = new ContentData();
        content.mBusinessFrom = DcsGlobalConfig.sLinkType;
        content.mEventType = eventType;
        content.mEventFlag = eventFlag;
        sendEvent("5564",
                content.toJsonString());

    }

    @Override
    public void reportParseError(String eventType,
                                 String errorType, String errorMessage, String payload, String message,
                                 String rawData) {
        // Error type is fixed to "1"; the caller's errorType goes into the event flag,
        // errorMessage into the event page, payload into the event value, and rawData into the
        // extension under "directive".
        ContentData content = new ContentData();
        content.mBusinessFrom = DcsGlobalConfig.sLinkType;
        content.mEventType = eventType;
        content.mEventFlag = errorType;
        content.mEventPage = errorMessage;
        content.mEventValue = payload;
        content.mErrorType = "1";
        JSONObject descriptionJson = new JSONObject();
        try {
            descriptionJson.put("desc", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject content_ext = new JSONObject();
        try {
            content_ext.put("directive", rawData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        content.mExtension = content_ext;
        content.mDescription = descriptionJson;
        sendEvent("5276",
                content.toJsonString());
    }

    @Override
    public void reportCompressError(String eventType,
                                    String message) {
        // Only the message is attached, wrapped under "desc" in the description.
        ContentData content = new ContentData();
        content.mBusinessFrom = DcsGlobalConfig.sLinkType;
        content.mEventType = eventType;
        JSONObject descriptionJson = new JSONObject();
        try {
            descriptionJson.put("desc", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        content.mDescription = descriptionJson;
        sendEvent("5182",
                content.toJsonString());
    }

    @Override
    public void reportInstall() {
        // Sends at most once while the stored flag stays set; the flag is written only after
        // sendEvent returns, so a send that throws leaves it unset and the event is tried again
        // next call.
        if (StatisticsPreferenceUtil.getReportInstall(context)) {
            return;
        }
        sendEvent("4101", null);
        StatisticsPreferenceUtil.setReportInstall(context, true);
    }


    @Override
    public void reportWakeUpError(DcsErrorCode errorCode) {
        // Error type comes from subError; originMsg is used as the description if it parses as a
        // JSON object, otherwise it is wrapped under "desc", e.g. a plain message "timeout"
        // becomes {"desc":"timeout"}.
        ContentData content = new ContentData();
        content.mBusinessFrom = DcsGlobalConfig.sLinkType;
        content.mEventType = "wakeUp";
        content.mErrorType = errorCode.subError + "";
        try {
            JSONObject descriptionJson = new JSONObject(errorCode.originMsg);
            content.mDescription = descriptionJson;
        } catch (JSONException e) {
            JSONObject descriptionJson = new JSONObject();
            try {
                descriptionJson.put("desc", errorCode.originMsg);
            } catch (JSONException e1) {

                e1.printStackTrace();
            }
            content.mDescription = descriptionJson;

        }
        sendEvent(
                "5177", content.toJsonString());
    }


    @Override
    public void reportError(String eventId, String messageId, int asrPartial, String eventType,
                            int http_eventValue, String error_msg,
                            int errorFlag, int errorCode, String sn, String reason, String reason_dsc) {
        // The int HTTP value is turned into text with non-positive values replaced by "-1", e.g. 0
        // or -5 become "-1" and 200 becomes "200"; asrEof, asrRetry and endless default to 0.
        reportError(eventId, 0, messageId, asrPartial, eventType,
                http_eventValue <= 0 ? -1 + "" : http_eventValue + "", error_msg, errorFlag,
                errorCode, sn, 0, 0, reason, reason_dsc);
    }

    @Override
    public void reportError(String eventId, String messageId, int asrPartial, String eventType,
                            int http_eventValue, String error_msg,
                            int errorFlag, int errorCode, String sn) {
        // Same conversion as above, with empty reason and reason_dsc.
        reportError(eventId, 0, messageId, asrPartial, eventType,
                http_eventValue <= 0 ? -1 + "" : http_eventValue + "", error_msg, errorFlag,
                errorCode, sn, 0, 0, "", "");
    }

    @Override
    public void reportError(String eventId, int asrEof, String messageId, int asrPartial, String eventType,
                            int http_eventValue, String error_msg,
                            int errorFlag, int errorCode, String sn, int asrRetry, int endless) {
        // Same conversion, passing the caller's asrEof, asrRetry and endless through and leaving
        // reason fields empty.
        reportError(eventId, asrEof, messageId, asrPartial, eventType,
                http_eventValue <= 0 ? -1 + "" : http_eventValue + "", error_msg, errorFlag
                , errorCode, sn, asrRetry, endless, "", "");
    }

    @Override
    public void reportError(String eventId, String messageId, String eventType, int http_eventValue,
                            String error_msg, int errorFlag, int errorCode) {
        // Converts the HTTP value as the other overloads do, then continues with an empty sn.
        reportError(eventId, messageId, eventType,
                http_eventValue <= 0 ? -1 + "" : http_eventValue + "", error_msg, errorFlag, errorCode, "");
    }

    @Override
    public void reportError(String eventId, String messageId, String eventType, String http_eventValue, String error_msg,
                            int errorFlag, int errorCode) {
        // String HTTP value is passed through unchanged with an empty sn.
        reportError(eventId, messageId, eventType, http_eventValue, error_msg, errorFlag, errorCode, "");
    }

    public void reportError(String eventId, String messageId, String eventType, String http_eventValue, String error_msg,
                            int errorFlag, int errorCode, String sn) {
        // Fills every ASR counter with 0 and the reason fields with empty strings before reaching
        // the full reportError.
        reportError(eventId, 0, messageId, 0, eventType, http_eventValue, error_msg, errorFlag, errorCode, sn, 0, 0, "", "");
    }

    @Override
    public void reportSuccess(String messageId, String eventType, String sn, int asrRetry, int endless) {
        // Uses event id "302", the same id as the two-argument reportSuccess.
        reportSuccess("302", messageId, eventType, sn, asrRetry, endless);
    }


    /**
     * Every reportError overload ends here; the event id chooses how the error type is derived and
     * which extra fields go into the extension.
     */
    public void reportError(String eventId, int asrEof, String messageId, int asrPartial, String eventType,
                            String http_eventValue, String error_msg, int errorFlag,
                            int errorCode, String sn, int asrRetry, int endless, String reason, String reason_dsc) {
        LogUtil.dc(TAG, "reportError: " + eventType + ", messageId : " + messageId);
        ContentData content = new ContentData();
        content.mBusinessFrom = DcsGlobalConfig.sLinkType;
        content.mEventType = eventType;
        try {
            // error_msg that parses as a JSON object becomes the description as it is; anything
            // else ends in the catch and is wrapped under "desc".
            JSONObject descriptionJson = new JSONObject(error_msg == null ? "" : error_msg);
            content.mDescription = descriptionJson;
        } catch (JSONException e) {
            JSONObject descriptionJson = new JSONObject();
            try {
                descriptionJson.put("desc", error_msg);
            } catch (JSONException ee) {
                ee.printStackTrace();
            }
            content.mDescription = descriptionJson;

        }
        // A null value is stored as an empty string so the event value field is always set.
        if (http_eventValue == null) {
            http_eventValue = "";
        }

        content.mEventValue = http_eventValue;
        // Error type selection: id "5187" keeps the raw errorCode; ids listed in isNeedMap use the
        // mapped value when ErrorTypeMapping has one; everything else falls back to errorFlag,
        // e.g. id "301" with a code absent from the mapping reports errorFlag.
        if ("5187".equals(eventId)) {
            content.mErrorType = errorCode + "";
        } else if (isNeedMap(eventId) && ErrorTypeMapping.sErrorType.get(errorCode) != null) {
            content.mErrorType = String.valueOf(ErrorTypeMapping.sErrorType.get(errorCode));
        } else {
            content.mErrorType = errorFlag + "";
        }

        // The flag is always errorFlag, even when the error type above came from errorCode.
        content.mEventFlag = errorFlag + "";
        JSONObject content_ext = new JSONObject();
        try {
            content_ext.put("message_id", messageId);
            // sn is left out when null or empty rather than sent as an empty field.
            if (!TextUtils.isEmpty(sn)) {
                content_ext.put("sn", sn);
            }
            // Signal strength is added only for ids "301" and "5207", and the ASR counters only
            // when the event type is also ListenStarted or VoiceRecorded.
            if ("301".equals(eventId) || "5207".equals(eventId)) {
                String rssi = NetWorkUtil.getRssi(context);
                if (!TextUtils.isEmpty(rssi)) {
                    content_ext.put("wifi_dbm", rssi);
                }
                if ("ListenStarted".equals(eventType) || "VoiceRecorded".equals(eventType)) {
                    content_ext.put("asr_eof", asrEof);
                    content_ext.put("asrRetry", asrRetry);
                    content_ext.put("endless", endless);
                }
            }
            // Ids "304" and "5209" always carry the partial-result count, retry and endless
            // counters and both reason fields, even when those are empty.
            if ("304".equals(eventId) || "5209".equals(eventId)) {
                content_ext.put("asr_partial", asrPartial);
                content_ext.put("asrRetry", asrRetry);
                content_ext.put("endless", endless);
                content_ext.put("reason", reason);
                content_ext.put("reason_dsc", reason_dsc);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        content.mExtension = content_ext;
        sendEvent(eventId, content.toJsonString());
    }

    @Override
    public void reportSuccess(String eventId, String messageId, String eventType, String http_eventValue, String desc,
                              int eventFlag, int errorType) {
        // Builds the description the same way as reportError: JSON text is kept, other text is
        // wrapped under "desc".
        ContentData content = new ContentData();
        content.mBusinessFrom = DcsGlobalConfig.sLinkType;
        content.mEventType = eventType;
        try {
            JSONObject descriptionJson = new JSONObject(desc == null ? "" : desc);
            content.mDescription = descriptionJson;
        } catch (JSONException e) {
            JSONObject descriptionJson = new JSONObject();
            try {
                descriptionJson.put("desc", desc);
            } catch (JSONException ee) {
                ee.printStackTrace();
            }
            content.mDescription = descriptionJson;

        }
        if (http_eventValue == null) {
            http_eventValue = "";
        }
        content.mEventValue = http_eventValue;
        content.mEventFlag = eventFlag + "";
        // Error type is set only for positive values; 0 or a negative value leaves it unset in the
        // record.
        if (errorType > 0) {
            content.mErrorType = Integer.toString(errorType);
        }
        JSONObject content_ext = new JSONObject();
        try {
            content_ext.put("message_id", messageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtil.dc(TAG, "reportSuccess: " + eventType + ", messageId : " + messageId);
        content.mExtension = content_ext;
        sendEvent(eventId, content.toJsonString());
    }

    @Override
    public void reportSuccess(String eventId, String messageId, String eventType, String sn, int asrRetry, int endless) {

        // No description is built here; the extension carries message id, optional sn and the two
        // ASR counters.
        ContentData content = new ContentData();
        content.mBusinessFrom = DcsGlobalConfig.sLinkType;
        content.mEventType = eventType;


        JSONObject content_ext = new JSONObject();
        try {
            content_ext.put("message_id", messageId);
            if (!TextUtils.isEmpty(sn)) {
                content_ext.put("sn", sn);
            }
            content_ext.put("asrRetry", asrRetry);
            content_ext.put("endless", endless);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.dc(TAG, "reportSuccess: " + eventType + ", messageId : " + messageId);
        content.mExtension = content_ext;
        sendEvent(eventId, content.toJsonString());
    }

    @Override
    public void reportDCS() {
        // Reports the current round once and clears it, so later setters are dropped until the
        // next addNewStatisticsForAudio.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (speedStatis != null) {
                    speedStatis.reportDCS();
                    speedStatis = null;
                }
            }
        });

    }

    @Override
    public void addNewStatisticsForAudio(final long voiceStartT, final String messageId, final String dialogId, final int wakeUp) {
        // Runs on the handler, so it is ordered after any setters posted before it; an unfinished
        // previous round is cancelled, the new round takes asrType as of run time, and stored TTS
        // data times are cleared so keys from the old round cannot match.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (speedStatis != null) {
                    speedStatis.cancel();
                    speedStatis = null;
                }
                speedStatis = new SpeedStatisImpl();
                speedStatis.addNewStatistics(voiceStartT, messageId, dialogId, wakeUp, asrType);
                maps.clear();
            }
        });
    }

    @Override
    public void setDuerResultEnqueT(final long duerResultEnqueT) {
        // Like the other timestamp setters, the value is forwarded only if a round exists when the
        // runnable runs, not when the call is made.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (speedStatis != null) {
                    speedStatis.setDuerResultEnqueT(duerResultEnqueT);
                }
            }
        });
    }

    @Override
    public void setSpeakParseEndT(final long speakParseEndT) {
        // Forwarded only while a round is active.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (speedStatis != null) {
                    speedStatis.setSpeakParseEndT(speakParseEndT);
                }
            }
        });

    }

    @Override
    public void setWaitRenderFinish(final String content, final long startTime) {
        // Forwarded with its content only while a round is active.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (speedStatis != null) {
                    speedStatis.setWaitRenderFinish(content, startTime);
                }
            }
        });
    }

    @Override
    public void setSpeakEnqueT(final long speakEnqueT) {
        // Forwarded only while a round is active.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (speedStatis != null) {
                    speedStatis.setSpeakEnqueT(speakEnqueT);
                }
            }
        });
    }

    @Override
    public void setDuerResultInfo(final String directiveName, final long startParseTime, final long endParseTime) {
        // Passes the directive name and both parse times to the active round.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (speedStatis != null) {
                    speedStatis.setDuerResultInfo(directiveName, startParseTime, endParseTime);
                }
            }
        });
    }

    @Override
    public void setDuerResultThrowT(final long duerResultThrowT) {
        // Forwarded only while a round is active.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (speedStatis != null) {
                    speedStatis.setDuerResultThrowT(duerResultThrowT);
                }
            }
        });
    }

    @Override
    public void setVoiceObjectTtsVoiceT(final String key, final long ttsVoiceT) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Needs an earlier setVoiceObjectTtsDataT with the same key to have run; without
                // it the call is ignored and the round stays open.
                Long dataT = maps.get(key);
                if (dataT == null) {

                    return;
                }
                long ttsDataT = dataT.longValue();

                // Pushes the stored data time first, then the voice time, and ends the round; the
                // map entry stays until the next round starts or release runs.
                if (speedStatis != null) {
                    speedStatis.setVoiceObjectTtsDataT(key, ttsDataT);
                    speedStatis.setVoiceObjectTtsVoiceT(key, ttsVoiceT);
                    speedStatis = null;
                }
            }
        });
    }

    @Override
    public void setVoiceObjectAsrBeginT(final long asrBeginT) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Skipped when isAsrTypeTouch is true.
                if (isAsrTypeTouch()) {
                    return;
                }
                if (speedStatis != null) {
                    speedStatis.setVoiceObjectAsrBeginT(asrBeginT);
                }
            }
        });
    }

    @Override
    public void setVoiceObjectAsrFinalResultT(final long asrFinalResultT, final String bestResult) {
        // Forwarded with the best result text regardless of asrType.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (speedStatis != null) {
                    speedStatis.setVoiceObjectAsrFinalResultT(asrFinalResultT, bestResult);
                }
            }
        });
    }

    @Override
    public void setVoiceObjectButtonReleaseT(final long buttonReleaseT) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The reverse of the other voice setters: kept only when isAsrTypeTouch is true.
                if (!isAsrTypeTouch()) {
                    return;
                }
                if (speedStatis != null) {
                    speedStatis.setVoiceObjectButtonReleaseT(buttonReleaseT);
                }
            }
        });
    }

    @Override
    public void setVoiceObjectRequestEndT(final long requestEnd) {
        // Forwarded regardless of asrType.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (speedStatis != null) {
                    speedStatis.setVoiceObjectRequestEndT(requestEnd);
                }
            }
        });
    }

    @Override
    public void setVoiceObjectStopListenT(final long stopListenT) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Skipped when isAsrTypeTouch is true.
                if (isAsrTypeTouch()) {
                    return;
                }
                if (speedStatis != null) {
                    speedStatis.setVoiceObjectStopListenT(stopListenT);
                }
            }
        });
    }

    @Override
    public void setVoiceObjectTtsDataT(final String key, final long ttsDataT) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Stored even when no round is active; a repeated key overwrites the earlier time,
                // so the last value posted wins.
                maps.put(key, Long.valueOf(ttsDataT));
            }
        });
    }

    @Override
    public void setVoiceObjectVadEndT(final long vadEndT, final long wakeupT, final String content) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Skipped when isAsrTypeTouch is true; otherwise the VAD end, wakeup time and
                // content go to the active round.
                if (isAsrTypeTouch()) {
                    return;
                }
                if (speedStatis != null) {
                    speedStatis.setVoiceObjectVadEndT(vadEndT, wakeupT, content);
                }
            }
        });
    }

    @Override
    public void setVoiceObjectAsrReadyT(final long asrReadyT) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Skipped when isAsrTypeTouch is true.
                if (isAsrTypeTouch()) {
                    return;
                }
                if (speedStatis != null) {
                    speedStatis.setVoiceObjectAsrReadyT(asrReadyT);
                }
            }
        });
    }

    @Override
    public void setSpeakPopT(final long speakPopT) {
        // Forwarded only while a round is active.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (speedStatis != null) {
                    speedStatis.setSpeakPopT(speakPopT);
                }
            }
        });
    }

    @Override
    public void reportWakeUp(String wakeUpWord, boolean useDefaultWake, int processTime,
                             long wakeUpEnd, JSONObject extension, String resourceName) {
        ContentData content = new ContentData();
        content.mBusinessFrom = DcsGlobalConfig.sLinkType;
        // The process time goes into the event type and the default-wake boolean into the flag as
        // "true" or "false"; a null extension leaves the record without one.
        content.mEventType = processTime + "";
        content.mEventValue = wakeUpWord;
        content.mEventFlag = useDefaultWake + "";
        if (extension != null) {
            content.mExtension = extension;
        }
        JSONObject descriptionJson = new JSONObject();
        try {
            descriptionJson.put("resource_name", resourceName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        content.mDescription = descriptionJson;
        sendEvent("4005", content.toJsonString());
    }

    @Override
    public void reportUploadContactInfo(long lastInsertTime, int statusCode, long uploadTime, long duration) {
        ContentData content = new ContentData();
        content.mBusinessFrom = DcsGlobalConfig.sLinkType;
        // Duration goes into the event value, the status code into the description text, and both
        // timestamps into the extension as strings.
        content.mEventValue = duration + "";
        JSONObject descriptionJson = new JSONObject();
        try {
            descriptionJson.put("desc",
                    "service response status is:" + statusCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        content.mDescription = descriptionJson;
        JSONObject ext = new JSONObject();
        try {
            ext.put("lastinserttime", lastInsertTime + "");
            ext.put("uploadtime", uploadTime + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        content.mExtension = ext;
        sendEvent("114",
                content.toJsonString());
    }

    @Override
    public void reportThreadStuckTime(int threadPoolName, long stuckMsgCount,
                                      String stuckMessage, int corePoolSize,
                                      int activeCount) {
        ContentData content = new ContentData();
        content.mBusinessFrom = DcsGlobalConfig.sLinkType;
        // The pool identifier int becomes the event type and the stuck message count the event
        // value; pool sizes go into the extension.
        content.mEventType = threadPoolName + "";
        content.mEventValue = stuckMsgCount + "";
        content.mEventFlag = stuckMessage;
        JSONObject ext = new JSONObject();
        try {
            ext.put("corePoolSize", corePoolSize);
            ext.put("activeCount", activeCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        content.mExtension = ext;
        sendEvent("5285", content.toJsonString());
    }

    @Override
    public void cancel() {
        // Posted like the setters, so it runs only after values already queued for the current
        // round.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (speedStatis != null) {
                    speedStatis.cancel();
                    speedStatis = null;
                }
            }
        });
    }

    @Override
    public void initAsrType(int asrType) {
        // Not posted: the new value applies at once, including to runnables already queued but not
        // yet run.
        this.asrType = asrType;
    }

    @Override
    public boolean isAsrTypeTouch() {
        // Only asrType 2 counts as touch; it controls which voice timestamps the setters keep.
        return asrType == 2;
    }

    @Override
    public void reportSuccess(String messageId, String eventType) {
        // Minimal success record with only the message id in the extension, sent under "302".
        ContentData content = new ContentData();
        content.mBusinessFrom = DcsGlobalConfig.sLinkType;
        content.mEventType = eventType;
        JSONObject content_ext = new JSONObject();
        try {
            content_ext.put("message_id", messageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.dc(TAG, "reportSuccess: " + eventType + ", messageId : " + messageId);
        content.mExtension = content_ext;
        sendEvent("302", content.toJsonString());
    }

    @Override
    public void release() {
        // Drops every queued runnable, so pending setters, reportDCS and cancel never run; the
        // stored TTS times and the shared ErrorTypeMapping table consulted in reportError are
        // cleared as well.
        handler.removeCallbacksAndMessages(null);
        maps.clear();
        ErrorTypeMapping.clear();
    }
}
