/*
 * Drives the voice-input side of a dialog by turning audio-input start, cancel and stop callbacks
 * into ListenStarted (or voice-print VoiceRecorded) events and ASR cancel or end requests, and by
 * handling the Listen, StopListen, SetActiveDialog, StopDuplexListen, SetDuplexListenTimeout and
 * ResetListenReport directives. The start callback of audioInputStatusListener picks an initiator
 * and dialog request id, switches the shared EC-mode flag in DcsGlobalConfig, and sends the event
 * with asrListener, whose success or failure callbacks stop recording and mark the ASR as ended. A
 * Listen directive cancels the current VoiceRequest and begins a new one, and a FOLLOW_UP_ASK
 * listen may also post a delayed timeout runnable on the handler. The fields nextInitiator,
 * currentInitiator, isAsrEnd and voiceRequestId are shared across these paths, and setVoiceRequest
 * must be called before directives or ASR responses reach code that dereferences voiceRequest.
 */
package com.baidu.duer.dcs.devicemodule.voiceinput;

import android.os.Handler;
import android.text.TextUtils;

import com.baidu.duer.dcs.api.BaseAudioInput;
import com.baidu.duer.dcs.api.BaseDeviceModule;
import com.baidu.duer.dcs.api.ICancelResponseListener;
import com.baidu.duer.dcs.api.IChannelMediaPlayer;
import com.baidu.duer.dcs.api.IDialogStateListener;
import com.baidu.duer.dcs.api.IMessageSender;
import com.baidu.duer.dcs.api.IResponseListener;
import com.baidu.duer.dcs.api.IVoiceRequestListener;
import com.baidu.duer.dcs.api.SimpleResponseListener;
import com.baidu.duer.dcs.api.wakeup.WakeUpWord;
import com.baidu.duer.dcs.devicemodule.voiceinput.message.DuplexListenStoppedPayload;
import com.baidu.duer.dcs.devicemodule.voiceinput.message.FollowUpAskListenTimedOutPayload;
import com.baidu.duer.dcs.devicemodule.voiceinput.message.Initiator;
import com.baidu.duer.dcs.devicemodule.voiceinput.message.ListenPayload;
import com.baidu.duer.dcs.devicemodule.voiceinput.message.ListenReportIntervalElapsedPayload;
import com.baidu.duer.dcs.devicemodule.voiceinput.message.ListenStartedPayload;
import com.baidu.duer.dcs.devicemodule.voiceinput.message.ListenStatePayload;
import com.baidu.duer.dcs.devicemodule.voiceinput.message.ListenStoppedPayload;
import com.baidu.duer.dcs.devicemodule.voiceinput.message.ListenTimedOutPayload;
import com.baidu.duer.dcs.devicemodule.voiceinput.message.RecognizeStateChangedPayload;
import com.baidu.duer.dcs.devicemodule.voiceinput.message.ResetListenReportPayload;
import com.baidu.duer.dcs.devicemodule.voiceinput.message.SetActiveDialogPayload;
import com.baidu.duer.dcs.devicemodule.voiceinput.message.SetDuplexListenTimeoutPayload;
import com.baidu.duer.dcs.devicemodule.voiceinput.message.StopDuplexListenPayload;
import com.baidu.duer.dcs.devicemodule.voiceinput.message.StopListenPayload;
import com.baidu.duer.dcs.devicemodule.voiceprint.VoiceRecordedPayload;
import com.baidu.duer.dcs.framework.DcsFramework;
import com.baidu.duer.dcs.framework.LinkFactory;
import com.baidu.duer.dcs.framework.StopVoiceRequestInfo;
import com.baidu.duer.dcs.framework.StopVoiceRequestReason;
import com.baidu.duer.dcs.framework.VoiceRequest;
import com.baidu.duer.dcs.util.AsrType;
import com.baidu.duer.dcs.util.DcsErrorCode;
import com.baidu.duer.dcs.util.asrerror.ASRError;
import com.baidu.duer.dcs.util.dispatcher.DialogRequestIdHandler;
import com.baidu.duer.dcs.util.framework.DcsResponseDispatcher;
import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.DialogRequestIdHeader;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.Event;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.dcs.util.message.Header;
import com.baidu.duer.dcs.util.message.MessageIdHeader;
import com.baidu.duer.dcs.util.statistic.DCSStatisticsImpl;
import com.baidu.duer.dcs.util.util.AudioCompressConfig;
import com.baidu.duer.dcs.util.util.DcsGlobalConfig;
import com.baidu.duer.dcs.util.util.LogUtil;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于处理语音输入相关机制，该Module需要通过{@link VoiceRequest}触发语音输入
 */
public class VoiceInputDeviceModule extends BaseDeviceModule {
    private static final String TAG = "VoiceInputDeviceModule";
    /**
     * Notified synchronously just before each ListenStarted event is sent; the copy-on-write list
     * lets listeners be added or removed while fireListenStartEvent is iterating.
     */
    private final List<IVoiceInputListener> voiceInputListeners;
    /**
     * Voice output channel: stopped by non-follow-up starts, by activateNextActiveDialog and by
     * SetActiveDialog, which also deactivates it.
     */
    private final IChannelMediaPlayer voiceOutMediaPlayer;
    /**
     * Multi-turn dialog channel: activated immediately when a listen starts (except on short
     * wakeup), deactivated with a delay through setActiveRunnable, and released in release().
     */
    private final IChannelMediaPlayer dialogMediaPlayer;
    /**
     * Not final because setAudioInput may swap it; every assignment re-registers
     * audioInputStatusListener on the new input.
     */
    private BaseAudioInput audioInput;
    private final DcsResponseDispatcher dcsResponseDispatcher;

    /**
     * Copied into the ListenStarted payload only when the initiator being sent has type
     * IRRIGATE_VOICE.
     */
    private String format;
    /**
     * Initiator for the next ListenStarted event, set by a Listen directive or setNextInitiator;
     * sendListenStartedEvent consumes it by moving it to currentInitiator and clearing it, and
     * builds a default one when it is null.
     */
    private Initiator nextInitiator;
    private VoiceRequest voiceRequest;
    /**
     * Reset on every start; when true, a failed send with subError 3101 does not produce the
     * ASR_NO_INPUT RecognizeStateChanged event.
     */
    private boolean isVoiceRecorded;// 是否发送了声纹录音事件
    /**
     * Reported as-is in every ListenState client context.
     */
    private boolean enableWakeup;
    /**
     * True only while sendListenStartedEvent is inside the send call, so a clientContext() call
     * made during that send takes the "listen just starting" branch.
     */
    private boolean isListenStarted;
    /**
     * PUFFER gates the EC-mode switching, the ListenStopped-on-cancel path and the ASRError
     * tallies; ACL and DCS gate the wake word indices.
     */
    private LinkFactory.LinkType linkType;

    private Handler handler;
    /**
     * Id returned by the most recent ListenStarted or VoiceRecorded send; cancel and stop pass it
     * to cancelAsr and endAsr so they act on that request.
     */
    private String voiceRequestId;
    /**
     * Message id of the last ListenStarted event, reused in the cancel statistics report.
     */
    private String mMessageId;

    private DcsFramework dcsFramework;
    /**
     * Initiator of the last sent ListenStarted event; attached to the ListenState context,
     * ListenTimedOut, RecognizeStateChanged and ListenReportIntervalElapsed events.
     */
    private Initiator currentInitiator;
    /**
     * Supplied from outside through setDialogDeActiveRunnable; setActive(false) posts it with a
     * 1000 ms delay and each start, cancel and Listen removes it again.
     */
    private Runnable setActiveRunnable;
    private WakeUpWord wakeUpWord;// 唤醒词信息
    /**
     * Dialog id of the latest RecognizeStateChanged event; being a field, a newer send overwrites
     * it, and the response callbacks compare the then-current value to the active dialog id.
     */
    private String eventDialogId;

    /**
     * asr是否已结束
     */
    private boolean isAsrEnd = true;

    /**
     * Updated on every start and read only when building the cancel statistics description.
     */
    private AsrType mAsrType = AsrType.AUTO; // 初始化类型

    /**
     * May stay null; each call site checks it before use.
     */
    private IReceiveDirectives receiveListenDirectives;  // 如果感兴趣可以实现更新viewer等操作

    /**
     * 构造函数
     *
     * @param dialogMediaPlayer    多轮音频播放器
     * @param voiceOutMediaPlayer  语音输出播放器
     * @param messageSender        消息发送器
     * @param audioInput           音频输入
     * @param dcsResponseDispatcher dcs 指令调度器
     * @param linkType           连接类型
     * @param handler              handler
     * @param dcsFramework           dcsFramework
     */
    public VoiceInputDeviceModule(IChannelMediaPlayer dialogMediaPlayer,
                                  IChannelMediaPlayer voiceOutMediaPlayer,
                                  IMessageSender messageSender,
                                  BaseAudioInput audioInput,
                                  DcsResponseDispatcher dcsResponseDispatcher,
                                  LinkFactory.LinkType linkType,
                                  Handler handler,
                                  DcsFramework dcsFramework) {
        // The same namespace string is used literally when building the DuplexListenStopped,
        // FollowUpAskListenTimedOut, ListenReportIntervalElapsed, ListenStopped and ListenState
        // headers.
        super("ai.dueros.device_interface.voice_input", messageSender);
        this.audioInput = audioInput;
        this.dialogMediaPlayer = dialogMediaPlayer;
        this.voiceOutMediaPlayer = voiceOutMediaPlayer;
        this.dcsResponseDispatcher = dcsResponseDispatcher;
        this.handler = handler;
        // Routes the input's start, cancel and stop callbacks into this module; audioInput must be
        // non-null here.
        this.audioInput.setAudioInputHandler(audioInputStatusListener);
        this.linkType = linkType;
        this.dcsFramework = dcsFramework;
        voiceInputListeners = new CopyOnWriteArrayList<>();
    }

    /**
     * Clears the global EC flag only on PUFFER links; on other link types the flag is left as it
     * is.
     */
    private void closeEcMode() {
        if (DcsGlobalConfig.isECMode && linkType == LinkFactory.LinkType.PUFFER) {
            DcsGlobalConfig.isECMode = false;
            LogUtil.ic(TAG, "closeEcMode true!");
        }
    }

    /**
     * Runs on the caller's thread before the event is handed to the sender, skipping null entries.
     */
    private void fireListenStartEvent(Event event) {
        for (IVoiceInputListener listener : voiceInputListeners) {
            if (listener != null) {
                listener.onListenStartEvent(event);
            }
        }
    }

    /**
     * FOLLOW_UP listens are dropped while an ASR is running; FOLLOW_UP_ASK is dropped only when
     * also not in EC mode, otherwise it arms the timeout and either restarts the request (ASR
     * ended) or just hands the initiator and duplex timeout to the receiver (ASR running); every
     * other type restarts the request directly.
     */
    private void handleListen(ListenPayload listenPayload) {
        //如果isAsrEnd为false，且持续的是FOLLOW_UP,则忽略掉
        if (!isAsrEnd && listenPayload != null && listenPayload.initiator != null
                && "FOLLOW_UP".equals(listenPayload.initiator.type)) {
            LogUtil.ic(TAG, "!isAsrEnd  Initiator.TYPE_FOLLOW_UP");
            return;
        }

        if (listenPayload != null && listenPayload.initiator != null
                && "FOLLOW_UP_ASK".equals(listenPayload.initiator.type)) {
            if ((!DcsGlobalConfig.isECMode) && (!isAsrEnd)) {
                LogUtil.ic(TAG, "!DcsGlobalConfig.isECMode !isAsrEnd  Initiator.TYPE_FOLLOW_UP_ASK");
                return;
            }
            // Cleared here so the delayed runnable can tell whether a recognition result arrived
            // in the meantime; the flag is set to true outside this class.
            DcsGlobalConfig.isReceivedAsrResult = false;
            // followUpAskTimeoutInMilliseconds 为0时不发送timeout事件
            if (listenPayload.followUpAskTimeoutInMilliseconds != null && listenPayload.followUpAskTimeoutInMilliseconds > 0) {
                // Removing first keeps at most one pending timeout; the runnable is a single
                // shared instance, so its initiator is overwritten. With a timeout of 8000 the
                // runnable fires 8 s later and sends the event only if no ASR result was flagged.
                handler.removeCallbacks(sendFollowUpAskListenTimedOutEventRunnable);
                sendFollowUpAskListenTimedOutEventRunnable.initiator = listenPayload.initiator;
                handler.postDelayed(sendFollowUpAskListenTimedOutEventRunnable, listenPayload.followUpAskTimeoutInMilliseconds);
            }

            LogUtil.ic(TAG, "isAsrEnd:" + isAsrEnd);
            if (isAsrEnd) {
                restartVoiceRequestForListen(listenPayload);
            } else {
                // In this branch the running ASR is kept and no new request is begun; the duplex
                // timeout is passed with force set to false.
                if (receiveListenDirectives != null) {
                    receiveListenDirectives.onSetFollowUpAsrInitiator(listenPayload.initiator);
                    receiveListenDirectives.onReceiveSetDuplexListenTimeout(listenPayload.duplexListenTimeoutInMilliseconds, false);
                }
            }
            return;
        }
        restartVoiceRequestForListen(listenPayload);
    }

    /**
     * Switches the active dialog request id, then releases blocked responses and moves the dialog
     * state to IDLE; with enableXiaoduCommand the move happens only from SPEAKING, otherwise
     * unconditionally.
     */
    private void handleSetActiveDialog(SetActiveDialogPayload setActiveDialogPayload) {
        if (setActiveDialogPayload == null) {
            LogUtil.ic(TAG, "SetActiveDialogPayload is null!");
            return;
        }

        // An empty id is only logged as a warning; it is still installed as the active id below.
        if (TextUtils.isEmpty(setActiveDialogPayload.activeDialogRequestId)) {
            LogUtil.wc(TAG, "activeDialogRequestId is null!");
        }

        String activeDialogRequestId = setActiveDialogPayload.activeDialogRequestId;
        // Voice output is stopped and deactivated before the new active id is installed.
        voiceOutMediaPlayer.stop();
        voiceOutMediaPlayer.setActive(false);
        DialogRequestIdHandler.getInstance().setActiveDialogRequestId(activeDialogRequestId);
        LogUtil.ic(TAG, "SetActiveDialogPayload exec ok");

        // Blocked responses are released only after the active id has been switched.
        dcsResponseDispatcher.unBlockAll();
        LogUtil.ic(TAG, "unBlockAll all ok");

        if (DcsGlobalConfig.enableXiaoduCommand) {
            // Requires voiceRequest to have been set; this path has no null check.
            if (voiceRequest.getCurrentDialogState() == IDialogStateListener.DialogState.SPEAKING) {
                voiceRequest.fireDialogState(IDialogStateListener.DialogState.IDLE);
            }
        } else {
            voiceRequest.fireDialogState(IDialogStateListener.DialogState.IDLE);
        }
    }

    /**
     * Sets the global EC flag only on PUFFER links and only if it is not already set.
     */
    private void openEcMode() {
        if (!DcsGlobalConfig.isECMode && linkType == LinkFactory.LinkType.PUFFER) {
            DcsGlobalConfig.isECMode = true;
            LogUtil.ic(TAG, "openEcMode true!");
        }
    }

    /**
     * Notifies the receiver, cancels any pending dialog-channel deactivation, stores the
     * directive's initiator (with its duplex timeout) as nextInitiator, then cancels the current
     * VoiceRequest and begins a new one when the cancel succeeds; without a voiceRequest only the
     * initiator is stored.
     */
    private void restartVoiceRequestForListen(ListenPayload listenPayload) {
        if (receiveListenDirectives != null) {
            receiveListenDirectives.onReceiveListen();
        }
        removeActiveRunnable();
        if (listenPayload != null) {
            if (listenPayload.initiator != null) {
                nextInitiator = listenPayload.initiator;
                nextInitiator.duplexListenTimeoutInMilliseconds = listenPayload.duplexListenTimeoutInMilliseconds;
            }
        }

        if (voiceRequest != null) {
            String initiatorType = null;
            if (listenPayload != null && listenPayload.initiator != null) {
                initiatorType = listenPayload.initiator.type;
            }
            // False for the two follow-up types and true otherwise, including a null type; e.g.
            // "FOLLOW_UP" gives false, no initiator gives true.
            final boolean isAsrWakeup = !"FOLLOW_UP_ASK".equals(initiatorType)
                    && !"FOLLOW_UP".equals(initiatorType);
            final String finalInitiatorType = initiatorType;
            voiceRequest.cancelVoiceRequest(new StopVoiceRequestInfo(
                    StopVoiceRequestReason.CLOSED_BY_LISTEN_DIRECTIVE, "dcssdk"), false, isAsrWakeup, new IVoiceRequestListener() {
                @Override
                public void onSucceed() {
                    HashMap<String, Object> properties = new HashMap<String, Object>();
                    // This marker tells sendListenStartedEvent to keep the token that came with
                    // the directive's initiator instead of generating a new one.
                    properties.put("com.baidu.duer.dcs.framework.VoiceRequest#isListen", Boolean.TRUE);
                    LogUtil.ic(TAG, "beginVoiceRequest for listen directive initiatorType:" + finalInitiatorType);
                    // The initiator type becomes the wake type of the new request, so the start
                    // callback sees FOLLOW_UP or FOLLOW_UP_ASK and keeps playback running and EC
                    // mode on.
                    voiceRequest.beginVoiceRequest(null, true,
                            finalInitiatorType, properties);//由指令触发的声音，不会是唤醒或者按钮。而且也不会是自定义唤醒。
                }
            });
        }
    }

    /**
     * Builds and sends the ListenStarted event: chooses or builds the initiator, creates a dialog
     * request id, sets the token, notifies listeners, sends with client context, then moves
     * nextInitiator into currentInitiator.
     */
    private void sendListenStartedEvent(AsrType type, InputStream inputStream,
                                        HashMap<String, Object> properties,
                                        IResponseListener responseListener, String wakeType, boolean isShortWakeUp) {
        // The header starts with an empty dialog request id; the real id is set just before the
        // event is built.
        DialogRequestIdHeader messageIDHeader = new DialogRequestIdHeader(getNameSpace(), "ListenStarted", "");
        mMessageId = messageIDHeader.getMessageId();
        ListenStartedPayload payload = new ListenStartedPayload(AudioCompressConfig.CURRENT_AUDIO_COMPRESS_TYPE);

        if (nextInitiator != null && "IRRIGATE_VOICE".equals(nextInitiator.type)) {
            payload.format = format;
        }

        String dialogRequestId;
        //Only set Initiator once when in listen
        if (nextInitiator == null) {
            nextInitiator = new Initiator();
            Initiator.InitiatorPayload initiatorPayload = new Initiator.InitiatorPayload();

            // Wake word indices are added only on ACL or DCS links with oneshot enabled and a
            // stored wake word; the end index is time times 16, e.g. time 500 gives 8000, and a
            // result of 0 or less is clamped to 0.
            if ((linkType == LinkFactory.LinkType.ACL || linkType == LinkFactory.LinkType.DCS) && wakeUpWord != null && DcsGlobalConfig.isOneshot) {
                Initiator.WakeWordIndices indices = new Initiator.WakeWordIndices();
                indices.startIndexInSamples = 0;
                indices.endIndexInSamples = wakeUpWord.time * 16L;
                if (indices.endIndexInSamples <= 0) {
                    indices.endIndexInSamples = 0;
                }
                initiatorPayload.wakeWordIndices = indices;
            }
            nextInitiator.payload = initiatorPayload;
            if (!TextUtils.isEmpty(wakeType)) {
                nextInitiator.type = wakeType;
            } else if (type == AsrType.TOUCH) {
                nextInitiator.type = "PRESS_AND_HOLD";
            } else {
                nextInitiator.type = "TAP";
            }

            // Short wakeups and follow-up initiators use the next-active id, which
            // activateNextActiveDialog later promotes; all other cases create the active id
            // directly.
            if (isShortWakeUp) {
                LogUtil.ic(TAG, "createNextActiveDialogRequestId isShortWakeup=true");
                dialogRequestId = DialogRequestIdHandler.getInstance().createNextActiveDialogRequestId();
            } else {
                dialogRequestId = DialogRequestIdHandler.getInstance().createActiveDialogRequestId();
            }
        } else {
            if ("FOLLOW_UP_ASK".equals(nextInitiator.type) || "FOLLOW_UP".equals(nextInitiator.type)) {
                dialogRequestId = DialogRequestIdHandler.getInstance().createNextActiveDialogRequestId();
            } else {
                dialogRequestId = DialogRequestIdHandler.getInstance().createActiveDialogRequestId();
            }
        }

        // The isListen marker is removed from properties before the map reaches the sender; when
        // it is absent a fresh token such as "TAP#" plus a random UUID replaces any existing one.
        boolean isListen = false;
        if (properties != null && properties.get("com.baidu.duer.dcs.framework.VoiceRequest#isListen") != null) {
            isListen = (boolean) properties.remove("com.baidu.duer.dcs.framework.VoiceRequest#isListen");
        }
        if (!isListen) {
            nextInitiator.payload.token = nextInitiator.type + "#" + UUID.randomUUID().toString();
        }

        LogUtil.dc(TAG, "DCS-dialogRequestId:" + dialogRequestId);

        messageIDHeader.setDialogRequestId(dialogRequestId);
        payload.initiator = nextInitiator;
        Event event = new Event(messageIDHeader, payload);

        // 本地通知外界listen事件已发送，准备开启录音
        fireListenStartEvent(event);

        // The flag brackets only the send call; it is cleared as soon as the call returns.
        isListenStarted = true;
        voiceRequestId = messageSender.sendEventAndAttachClientContext(mMessageId, event, inputStream, properties, responseListener);
        isListenStarted = false;

        // Clearing nextInitiator makes the next start build a default initiator unless a directive
        // or setNextInitiator supplies one.
        currentInitiator = nextInitiator;
        nextInitiator = null;
        wakeUpWord = null; //一次性消耗
    }

    /**
     * Sends RecognizeStateChanged under a newly created active dialog id; on success or failure
     * the dialog channel is scheduled for deactivation only if that id is still the active one,
     * otherwise the callback just logs.
     */
    private void sendNoAsrOrLowQualityEvent(RecognizeStateChangedPayload.Status status) {
        eventDialogId = DialogRequestIdHandler.getInstance().createActiveDialogRequestId();
        MessageIdHeader messageIDHeader = new DialogRequestIdHeader(nameSpace, "RecognizeStateChanged", eventDialogId);
        RecognizeStateChangedPayload payload = new RecognizeStateChangedPayload();
        payload.status = status;

        if (this.currentInitiator != null) {
            payload.initiator = this.currentInitiator;
        }

        Event event = new Event(messageIDHeader, payload);
        messageSender.sentEventAndAttachClientContext(messageIDHeader.getMessageId(), event, new SimpleResponseListener() {
            @Override
            public void onFailed(DcsErrorCode dcsErrorCode) {
                super.onFailed(dcsErrorCode);
                // Compares against the field, so if another RecognizeStateChanged was sent
                // meanwhile, this callback checks the newer id.
                if (DialogRequestIdHandler.getInstance().getActiveDialogRequestId().equals(eventDialogId)) {
                    setActive(false);
                } else {
                    LogUtil.dc(TAG, "RecognizeStateChanged failed , not currDialogId.");
                }
            }

            @Override
            public void onSucceed(int statusCode) {
                super.onSucceed(statusCode);
                if (DialogRequestIdHandler.getInstance().getActiveDialogRequestId().equals(eventDialogId)) {
                    setActive(false);
                } else {
                    LogUtil.dc(TAG, "RecognizeStateChanged success , not currDialogId.");
                }
            }
        });
    }

    /**
     * Rebuilds an event from a JSON string: header namespace, name and messageId and payload token
     * and stage; if parsing fails or a key is missing these default to empty strings or 0.
     */
    private void sendVoiceRecordedEvent(String voiceRecorded, InputStream inputStream, HashMap<String, Object> properties,
                                        IResponseListener responseListener) {
        JSONObject object = null;
        try {
            object = new JSONObject(voiceRecorded);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String nameSpace = "";
        String nameText = "";
        String messageId = "";
        if (object != null) {
            // 解析header
            JSONObject headerObject = object.optJSONObject("header");
            if (headerObject != null) {
                nameSpace = headerObject.optString("namespace");
                nameText = headerObject.optString("name");
                messageId = headerObject.optString("messageId");
            }
        }
        MessageIdHeader messageIDHeader = new MessageIdHeader();
        messageIDHeader.setNamespace(nameSpace);
        messageIDHeader.setName(nameText);
        messageIDHeader.setMessageId(messageId);

        VoiceRecordedPayload payload = new VoiceRecordedPayload();
        JSONObject body = null;
        if (object != null) {
            body = object.optJSONObject("payload");
        }
        if (body != null) {
            payload.token = body.optString("token");
            payload.stage = body.optInt("stage");
        }

        Event event = new Event(messageIDHeader, payload);
        // Sent without client context; the returned id replaces voiceRequestId so later cancel and
        // stop calls target this request.
        voiceRequestId = messageSender.sendEvent(messageIDHeader.getMessageId(), event, inputStream, properties, responseListener);
    }

    /**
     * Both branches first cancel a pending deactivation, so an activation shortly after
     * setActive(false) keeps the channel active; false posts the runnable after 1000 ms and does
     * nothing if no runnable was supplied.
     */
    private void setActive(boolean activeDialogMediaPlayer) {
        handler.removeCallbacks(setActiveRunnable);
        if (activeDialogMediaPlayer) {
            LogUtil.dc(TAG, "dialogMediaPlayer start " + "setActive: " + true);
            dialogMediaPlayer.setActive(true);
        } else {
            if (setActiveRunnable != null) {
                // 延迟将dialog channel设为false
                handler.postDelayed(setActiveRunnable, 1000);
            }
        }
    }

    /**
     * 激活下一个多轮会话
     */
    public void activateNextActiveDialog() {
        // Discards pending dispatch, stops voice output and promotes the id made by
        // createNextActiveDialogRequestId to the active one, pairing with the short-wakeup and
        // follow-up branches of sendListenStartedEvent.
        LogUtil.ic(TAG, "activateNextActiveDialog()");
        //获取的dialogRequestId不是最新的，意味着后续的消息都丢弃
        dcsResponseDispatcher.interruptDispatch();
        //停止所有播放
        voiceOutMediaPlayer.stop();
        //激活获取到dialogRequestId
        DialogRequestIdHandler.getInstance().setActiveDialogRequestId(DialogRequestIdHandler.getInstance().getNextActiveDialogRequestId());
    }

    /**
     * 添加语音监听器
     *
     * @param listener 语音监听器
     */
    public void addVoiceInputListener(IVoiceInputListener listener) {
        // Null and already-registered listeners are ignored, so each listener is notified at most
        // once per event.
        if (listener != null && !voiceInputListeners.contains(listener)) {
            voiceInputListeners.add(listener);
        }
    }

    /**
     * cancel之前的超时检测
     */
    public void cancelFollowUpAskListenTimedOutEvent() {
        // Only removes a pending timeout; one that has already run is unaffected.
        handler.removeCallbacks(sendFollowUpAskListenTimedOutEventRunnable);
    }

    /**
     * 处理clientContext
     */
    @Override
    public ClientContext clientContext() {
        // Builds the ListenState context; the wake word is present only until
        // sendListenStartedEvent consumes it.
        String wakeWord = wakeUpWord != null ? wakeUpWord.getWord() : null;
        Header header = new Header("ai.dueros.device_interface.voice_input", "ListenState");
        LogUtil.dc(TAG, "enableWakeup:" + enableWakeup);
        ListenStatePayload payload = new ListenStatePayload(wakeWord, enableWakeup);
        // During the send the initiator is included only when isRewakeOnListening is set, and that
        // flag is cleared so it applies once; after the send, while ASR runs, the initiator is
        // always included.
        if (isListenStarted) {
            if (DcsGlobalConfig.isRewakeOnListening) {
                payload.initiator = currentInitiator;
                DcsGlobalConfig.isRewakeOnListening = false;
                LogUtil.ic(TAG, "打断开启asr");
            } else {
                LogUtil.ic(TAG, "非打断开启asr");
            }
        } else if (!isAsrEnd) {
            payload.initiator = currentInitiator;
            if (DcsGlobalConfig.isECMode) {
                // With listenStartTimeInMilliseconds 10000 and now 13500, elapsed is 3500; with
                // timeOut 8000 and startTime 12000, remaining is 8000 - 1500 = 6500.
                payload.elapsedListenTimeInMilliseconds = System.currentTimeMillis() - DcsGlobalConfig.listenStartTimeInMilliseconds;
                payload.remainingListenTimeInMilliseconds = DcsGlobalConfig.timeOut - (System.currentTimeMillis() - DcsGlobalConfig.startTime);
            }
        }
        payload.asrText = DcsGlobalConfig.asrString;
        return new ClientContext(header, payload);
    }

    public Initiator getCurrentInitiator() {
        return currentInitiator;
    }

    public boolean getInitiative() {
        // Requires voiceRequest to have been set; there is no null check here.
        return voiceRequest.getInitiative();
    }

    /**
     * 取消ASR上报
     *
     * @param sn           asrSn
     * @param asrPartial   asrPartial
     * @param asrRetry     asrRetry
     * @param endless      endless
     * @param reportAs5209 是否以5209上报
     */
    public void handCancelAsrStatistics(String sn, int asrPartial, int asrRetry, int endless, boolean reportAs5209) {
        // Reports a cancelled ASR: no-op without a voiceRequest, code "5209" or "304", and
        // proactive or interrupted wording and numeric codes chosen by the request's initiative;
        // DcsGlobalConfig.cancelVoiceRequestInfo must be non-null.
        if (voiceRequest == null) {
            return;
        }

        boolean isProactive = voiceRequest.getInitiative();

        String statisticCode = reportAs5209 ? "5209" : "304";
        if (isProactive) {
            DCSStatisticsImpl.getInstance().reportError(statisticCode, 0
                    , mMessageId
                    , asrPartial
                    , "ListenStarted"
                    , "-1"
                    , "Proactive cancel Asr for asrType is " + mAsrType.getType() + ", sn is " + sn
                    , 110
                    , 2482
                    , sn
                    , asrRetry
                    , endless
                    , DcsGlobalConfig.cancelVoiceRequestInfo.reason.toString()
                    , DcsGlobalConfig.cancelVoiceRequestInfo.description);
        } else {
            DCSStatisticsImpl.getInstance().reportError(statisticCode, 0
                    , mMessageId
                    , asrPartial
                    , "ListenStarted"
                    , "-1"
                    , "wakeup interrupted for asr asrType is " + mAsrType.getType() + ", sn is " + sn
                    , 109
                    , 2481
                    , sn
                    , asrRetry
                    , endless
                    , DcsGlobalConfig.cancelVoiceRequestInfo.reason.toString()
                    , DcsGlobalConfig.cancelVoiceRequestInfo.description);
        }

        // On PUFFER outside EC mode a ListenStopped event carries the stored stop reason, which is
        // then reset to UNDEFINED so the next cancel does not report it again.
        if (!DcsGlobalConfig.isECMode && linkType == LinkFactory.LinkType.PUFFER) {
            sendListenStoppedEvent(DcsGlobalConfig.stopVoiceRequestReason, null);
            //取消asr要消耗掉
            DcsGlobalConfig.stopVoiceRequestReason = StopVoiceRequestReason.UNDEFINED;
        }
    }

    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {
        // Dispatches on the directive name; names not listed in supportPayload fall through to the
        // exception at the end.
        String nameText = directive.getName();
        if (nameText.equals("StopListen")) {
            // Touch (press-and-hold) input is not stopped by StopListen.
            if (!DCSStatisticsImpl.getInstance().isAsrTypeTouch()) {
                audioInput.stop(null, true);
            }
            LogUtil.dc(TAG, "StopListen ok");
        } else if (nameText.equals("Listen")) {
            handleListen((ListenPayload) directive.getPayload());
        } else if (nameText.equals("SetActiveDialog")) {
            LogUtil.ic(TAG, "receive setActiveDialog");
            handleSetActiveDialog((SetActiveDialogPayload) directive.getPayload());
        } else if (nameText.equals("StopDuplexListen")) {
            // While isEcModeDelay24H is set, StopDuplexListen is dropped entirely.
            if (DcsGlobalConfig.isEcModeDelay24H) {
                LogUtil.ic(TAG, "抛弃StopDuplexListen指令 DcsGlobalConfig.isEcModeDelay24H:" + DcsGlobalConfig.isEcModeDelay24H);
                return;
            }

            // 点击不需要处理该指令
            if (!DCSStatisticsImpl.getInstance().isAsrTypeTouch()) {
                boolean delay = false;
                StopDuplexListenPayload payload = ((StopDuplexListenPayload) directive.getPayload());
                //ASR未结束，下沉ecModelStopVoiceRequestReason,用来在合适的时候调用sendDuplexListenStoppedEvent，
                //ASR已结束，直接sendDuplexListenStoppedEvent
                if (!isAsrEnd) {
                    DcsGlobalConfig.ecStopVoiceRequestReason = StopVoiceRequestReason.CLOSED_BY_STOP_DUPLEX_LISTEN_DIRECTIVE;
                    DcsGlobalConfig.stopDuplexListenToken = payload.token;
                    delay = payload.delay;
                } else {
                    sendDuplexListenStoppedEvent(StopVoiceRequestReason.UNEXPECTED_STOP_DUPLEX_LISTEN_DIRECTIVE, 0L, payload.token, null);
                }

                LogUtil.ic(TAG, "isAsrEnd:" + isAsrEnd + " isDelayStopDuplexListen:" + delay);
                // 根据payload里面的delay标志位，确定是否延迟结束
                if (delay) {
                    if (dcsFramework.getDcsClient().isCanStopDuplex()) {
                        audioInput.stop(null, true);
                    }
                } else {
                    audioInput.stop(null, true);
                }
            }
        } else if (nameText.equals("SetDuplexListenTimeout")) {
            if (DcsGlobalConfig.isEcModeDelay24H) {
                LogUtil.ic(TAG, "抛弃SetDuplexListenTimeout指令 DcsGlobalConfig.isEcModeDelay24H:" + DcsGlobalConfig.isEcModeDelay24H);
                return;
            }

            // The timeout is forwarded to the receiver only in EC mode on a PUFFER link; otherwise
            // the directive has no effect.
            if (DcsGlobalConfig.isECMode && linkType == LinkFactory.LinkType.PUFFER) {
                SetDuplexListenTimeoutPayload payload = ((SetDuplexListenTimeoutPayload) directive.getPayload());
                if (receiveListenDirectives != null) {
                    receiveListenDirectives.onReceiveSetDuplexListenTimeout(payload.timeoutInMilliseconds, payload.force);
                }
            }
        } else if (nameText.equals("ResetListenReport")) {
            // Restarts the client's periodic ListenReportIntervalElapsed reporting.
            dcsFramework.getDcsClient().startSendListenReportIntervalElapsed();
        } else {
            throw new HandleDirectiveException(HandleDirectiveException.ExceptionType.UNSUPPORTED_OPERATION,
                    "No device to handle the directive");
        }
    }

    @Override
    public void release() {
        // A null token removes every callback and message on this handler, including the follow-up
        // timeout and the deactivation runnable; only the dialog player is released, not the voice
        // output player.
        handler.removeCallbacksAndMessages(null);
        if (dialogMediaPlayer != null) {
            dialogMediaPlayer.release();
        }
    }

    /**
     * 删除setActive中的消息
     */
    public void removeActiveRunnable() {
        // Leaves the runnable itself in place, so a later setActive(false) can post it again.
        handler.removeCallbacks(setActiveRunnable);
    }

    /**
     * 删除语音监听
     *
     * @param listener 语音监听
     */
    public void removeVoiceInputListener(IVoiceInputListener listener) {
        // Null or unknown listeners are ignored.
        if (listener != null && voiceInputListeners.contains(listener)) {
            voiceInputListeners.remove(listener);
        }
    }

    /**
     * 发布DuplexListenStopped事件
     *
     * @param reason                        duplexListen停止通知
     * @param listenDurationInMilliseconds  listen时长，单位毫秒
     * @param token                         若无则为空
     */
    public void sendDuplexListenStoppedEvent(StopVoiceRequestReason reason, long listenDurationInMilliseconds, String token, String errorToken) {
        // The token is set only when non-empty, and the error-token extra only for
        // CLOSED_BY_ASR_ERROR; the event is sent with client context and no response listener.
        MessageIdHeader messageIdHeader = new MessageIdHeader("ai.dueros.device_interface.voice_input", "DuplexListenStopped");
        DuplexListenStoppedPayload payload = new DuplexListenStoppedPayload();
        payload.reason = reason;
        payload.listenDurationInMilliseconds = listenDurationInMilliseconds;
        if (!TextUtils.isEmpty(token)) {
            payload.token = token;
        }
        if (StopVoiceRequestReason.CLOSED_BY_ASR_ERROR == reason) {
            payload.extra = new DuplexListenStoppedPayload.Extra(errorToken);
        }
        Event event = new Event(messageIdHeader, payload);
        messageSender.sentEventAndAttachClientContext(messageIdHeader.getMessageId(), event, null);
        LogUtil.ic(TAG, "sendDuplexListenStoppedEvent:" + reason);
    }

    /**
     * 发送FollowUpAskListenTimedOut事件
     *
     * @param initiator 发起者
     */
    public void sendFollowUpAskListenTimedOutEvent(Initiator initiator) {
        // Copies only the type and token into a new Initiator, so other fields such as the duplex
        // timeout or wake word indices are not sent; a non-null initiator must have a non-null
        // payload.
        MessageIdHeader messageIdHeader = new MessageIdHeader("ai.dueros.device_interface.voice_input", "FollowUpAskListenTimedOut");
        FollowUpAskListenTimedOutPayload payload = new FollowUpAskListenTimedOutPayload();
        if (initiator != null) {
            Initiator initiatorCopy = new Initiator();
            payload.initiator = initiatorCopy;
            initiatorCopy.type = initiator.type;
            initiatorCopy.payload = new Initiator.InitiatorPayload();
            payload.initiator.payload.token = initiator.payload.token;
        }
        Event event = new Event(messageIdHeader, payload);
        messageSender.sentEventAndAttachClientContext(messageIdHeader.getMessageId(), event, null);
    }

    /**
     * 发布listen上报事件
     *
     * @param offset 开始上报到现在的时长，单位毫秒
     */
    public void sendListenReportIntervalElapsedEvent(int offset) {
        // The offset is sent as given, e.g. 3000 for three seconds since reporting began, together
        // with currentInitiator.
        MessageIdHeader messageIdHeader = new MessageIdHeader("ai.dueros.device_interface.voice_input",
                "ListenReportIntervalElapsed");
        ListenReportIntervalElapsedPayload payload = new ListenReportIntervalElapsedPayload();
        payload.initiator = currentInitiator;
        payload.offsetInMilliseconds = offset;
        Event event = new Event(messageIdHeader, payload);
        messageSender.sentEventAndAttachClientContext(messageIdHeader.getMessageId(), event, null);
    }

    /**
     * 发布ListenStopped事件
     *
     * @param reason reason
     */
    public void sendListenStoppedEvent(StopVoiceRequestReason reason, String errorToken) {
        // The error-token extra is added only for CLOSED_BY_ASR_ERROR; unlike DuplexListenStopped,
        // this event is sent without client context.
        MessageIdHeader messageIdHeader = new MessageIdHeader("ai.dueros.device_interface.voice_input", "ListenStopped");
        ListenStoppedPayload payload = new ListenStoppedPayload();
        payload.reason = reason;
        if (StopVoiceRequestReason.CLOSED_BY_ASR_ERROR == reason) {
            payload.extra = new ListenStoppedPayload.Extra(errorToken);
        }
        Event event = new Event(messageIdHeader, payload);
        messageSender.sendEvent(messageIdHeader.getMessageId(), event, null);
        LogUtil.ic(TAG, "sendListenStoppedEvent:" + reason);
    }

    /**
     * 发布listentimeout事件
     */
    public void sendListenTimeoutEvent() {
        // Sends ListenTimedOut under a newly created active dialog id; unlike
        // RecognizeStateChanged, both response callbacks schedule deactivation without checking
        // the id.
        String dialogId = DialogRequestIdHandler.getInstance().createActiveDialogRequestId();
        LogUtil.ic("DCS-ListenTimeoutDialogId:" + dialogId);
        MessageIdHeader messageIdHeader = new DialogRequestIdHeader(getNameSpace(), "ListenTimedOut", dialogId);
        ListenTimedOutPayload payload = new ListenTimedOutPayload();

        if (this.currentInitiator != null) {
            payload.initiator = this.currentInitiator;
        }

        Event event = new Event(messageIdHeader, payload);
        messageSender.sendEvent(messageIdHeader.getMessageId(), event, new SimpleResponseListener() {
            @Override
            public void onFailed(DcsErrorCode dcsErrorCode) {
                super.onFailed(dcsErrorCode);
                setActive(false);
            }

            @Override
            public void onSucceed(int statusCode) {
                super.onSucceed(statusCode);
                setActive(false);
            }
        });
    }

    /**
     * Re-registers the same handler object so the new input drives this module.
     */
    public void setAudioInput(BaseAudioInput audioInput) {
        this.audioInput = audioInput;
        this.audioInput.setAudioInputHandler(audioInputStatusListener);
    }

    public void setCurrentInitiator(Initiator currentInitiator) {
        this.currentInitiator = currentInitiator;
    }

    /**
     * 设置dialog没有声音
     *
     * @param setActiveRunnable 将dialog channel设为非活跃的任务
     */
    public void setDialogDeActiveRunnable(Runnable setActiveRunnable) {
        // Passing null makes setActive(false) a no-op apart from removing a pending post.
        this.setActiveRunnable = setActiveRunnable;
    }

    public void setEnableWakeup(boolean enableWakeup) {
        this.enableWakeup = enableWakeup;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    /**
     * The preset initiator is sent by the next ListenStarted; its token is replaced unless the
     * start carries the isListen marker.
     */
    public void setNextInitiator(Initiator nextInitiator) {
        this.nextInitiator = nextInitiator;
    }

    /**
     * 设置指定的dcs 指令接收监听器
     *
     * @param receiveListenDirectives dcs 指令接收监听器
     */
    public void setReceiveListenDirectives(IReceiveDirectives receiveListenDirectives) {
        this.receiveListenDirectives = receiveListenDirectives;
    }

    public void setVoiceRequest(VoiceRequest voiceRequest) {
        this.voiceRequest = voiceRequest;
    }

    /**
     * 设置唤醒信息
     *
     * @param wakeUpWord 唤醒信息
     */
    public void setWakeUpInfo(WakeUpWord wakeUpWord) {
        this.wakeUpWord = wakeUpWord;
    }

    @Override
    public HashMap<String, Class<?>> supportPayload() {
        HashMap<String, Class<?>> payloadHashMap = new HashMap<String, Class<?>>();
        payloadHashMap.put(getNameSpace() + "StopListen", StopListenPayload.class);
        payloadHashMap.put(getNameSpace() + "Listen", ListenPayload.class);
        payloadHashMap.put(getNameSpace() + "SetActiveDialog", SetActiveDialogPayload.class);
        payloadHashMap.put(getNameSpace() + "StopDuplexListen", StopDuplexListenPayload.class);
        payloadHashMap.put(getNameSpace() + "SetDuplexListenTimeout", SetDuplexListenTimeoutPayload.class);
        payloadHashMap.put(getNameSpace() + "ResetListenReport", ResetListenReportPayload.class);
        return payloadHashMap;
    }

    /**
     * 外部监听指令使用
     */
    public interface IReceiveDirectives {

        /**
         * listen 指令 如果更新ui 可以在这里实现
         */
        void onReceiveListen();


        /**
         * setFollowUpAsrInitiator
         *
         * @param initiator initiator
         */
        void onSetFollowUpAsrInitiator(Initiator initiator);

        /**
         * SetDuplexListenTimeout 指令 如果更新ui 可以在这里实现
         *
         * @param timeout timeout
         * @param force   force
         */
        void onReceiveSetDuplexListenTimeout(long timeout, boolean force);
    }

    /**
     * 语音输入监听器{@link BaseAudioInput} 监听语音输入事件
     * 通过{@link VoiceRequest}触发
     */
    public interface IVoiceInputListener {
        /**
         * 语音开始输入
         *
         * @param event 消息事件
         */
        void onListenStartEvent(Event event);
    }


    /**
     * Callbacks from the audio input: start sends the listen event, cancel cancels the ASR
     * request, stop ends it; each uses the shared voiceRequestId.
     */
    private BaseAudioInput.IAudioInputHandler audioInputStatusListener = new BaseAudioInput.IAudioInputHandler() {
        @Override
        public void cancel(int cancelCode, final boolean isAsrStart, final BaseAudioInput.IResultListener cancelListener, boolean needCheckAsr) {
            removeActiveRunnable();
            setActive(false);
            LogUtil.ic(TAG, "cancel asr start:" + isAsrStart);
            if (isAsrStart) {
                dcsFramework.clearDispatchDirective();
            }
            messageSender.cancelAsr(cancelCode, voiceRequestId, new ICancelResponseListener.SimpleCancelResponseListener() {
                @Override
                public void onSucceed(int recallVersion, String asrSn, boolean didNeedReport, int asrPartial, int asrRetry, int isEndless, boolean reportAs5209) {
                    LogUtil.ic(TAG, "cancel asr onSucceed:" + didNeedReport + ",sn:" + asrSn + ",asrPartial:" + asrPartial + ",asrRetry:" + asrRetry + ",endless:" + isEndless);
                    isAsrEnd = true;
                    if (voiceRequest != null && voiceRequest.isOfflineAsrMode()) {
                        audioInput.stop(null, true);
                    }

                    if (didNeedReport) {
                        handCancelAsrStatistics(asrSn, asrPartial, asrRetry, isEndless, reportAs5209);
                    }

                    audioInput.fireAudioInputStatusListener(BaseAudioInput.AudioInputStatus.CANCEL);
                    if (cancelListener != null) {
                        cancelListener.onFinished();
                    }
                    dcsFramework.getDcsClient().checkLcAndWhenDisTryConnect();
                }
            }, needCheckAsr);
        }

        @Override
        public void start(AsrType asrType, InputStream inputStream, HashMap<String, Object> properties, String wakeType) {
            removeActiveRunnable();
            mAsrType = asrType;

            boolean enableEndlessConversation = dcsFramework.sdkConfigProvider.enableEndlessConversation();
            LogUtil.ic(TAG, "enableEndlessConversation: " + enableEndlessConversation);

            // Follow-up starts and short wakeups keep current dispatch and playback; all other
            // starts interrupt dispatch and stop voice output.
            boolean isFollowUpOrFollowUpAsk = "FOLLOW_UP_ASK".equals(wakeType) || "FOLLOW_UP".equals(wakeType);
            boolean isShortWakeup = false;
            if (properties != null && properties.get("com.baidu.duer.dcs.framework.VoiceRequest#isShortWakeup") != null) {
                isShortWakeup = (Boolean) properties.get("com.baidu.duer.dcs.framework.VoiceRequest#isShortWakeup");
            }
            if (!isFollowUpOrFollowUpAsk && !isShortWakeup) {
                dcsResponseDispatcher.interruptDispatch();
                voiceOutMediaPlayer.stop();
            } else {
                LogUtil.ic(TAG, "don't stop MediaPlayer isFollowUpOrFollowUpAsk=" + isFollowUpOrFollowUpAsk + " isShortWakeup=" + isShortWakeup);
            }

            String voiceRecorded = null;
            if (properties != null) {
                // The voice print JSON is removed from properties before the map reaches the
                // sender.
                if (properties.get("ai.dueros.device_interface.extensions.voice_print#VoiceRecorded") != null) {
                    voiceRecorded = (String) properties.remove("ai.dueros.device_interface.extensions.voice_print#VoiceRecorded");
                }
            }

            // EC mode is turned on for follow-ups, or for endless conversation without a voice
            // print, with the dialog player deactivated at once; every other start turns EC mode
            // off.
            if (isFollowUpOrFollowUpAsk || (enableEndlessConversation && TextUtils.isEmpty(voiceRecorded))) {
                dialogMediaPlayer.setActive(false);
                openEcMode();
            } else {
                closeEcMode();
            }

            // Short wakeups leave the dialog player as it is; other starts activate it and cancel
            // any pending deactivation.
            if (!isShortWakeup) {
                LogUtil.dc(TAG, "setActive true!");
                setActive(true);
            }
            isVoiceRecorded = false;
            if (!TextUtils.isEmpty(voiceRecorded)) {
                isVoiceRecorded = true;
                sendVoiceRecordedEvent(voiceRecorded, inputStream, properties, asrListener);
            } else {
                sendListenStartedEvent(asrType, inputStream, properties, asrListener, wakeType, isShortWakeup);
            }

            isAsrEnd = false;
        }

        @Override
        public void stop(final BaseAudioInput.IResultListener stopListener) {
            messageSender.endAsr(voiceRequestId, new SimpleResponseListener() {
                @Override
                public void onSucceed(int recallVersion) {
                    if (stopListener != null) {
                        stopListener.onFinished();
                    }
                }
            });
        }


    };


    /**
     * A single instance, so handler.removeCallbacks can find and cancel a pending post.
     */
    private SendFollowUpAskListenTimedOutEventRunnable sendFollowUpAskListenTimedOutEventRunnable =
            new SendFollowUpAskListenTimedOutEventRunnable();

    private class SendFollowUpAskListenTimedOutEventRunnable implements Runnable {
        public Initiator initiator;

        /**
         * Sends the timed-out event and clears the receiver's follow-up initiator only if no ASR
         * result was flagged; either way the flag and stored initiator are reset for the next arm.
         */
        @Override
        public void run() {
            //如果没有识别结果的话，那么发送FollowUp超时
            if (!DcsGlobalConfig.isReceivedAsrResult) {
                sendFollowUpAskListenTimedOutEvent(initiator);
                if (receiveListenDirectives != null) {
                    receiveListenDirectives.onSetFollowUpAsrInitiator(null);
                }
            }
            DcsGlobalConfig.isReceivedAsrResult = false;
            initiator = null;
        }
    }


    /**
     * Response listener for the ListenStarted and VoiceRecorded sends; both outcomes stop
     * recording and set isAsrEnd once the stop finishes.
     */
    private final IResponseListener asrListener = new SimpleResponseListener() {
        @Override
        public void onFailed(final DcsErrorCode dcsErrorCode) {
            // In offline ASR mode a failure only returns the dialog to IDLE; otherwise network
            // errors are tallied on PUFFER outside EC mode, recording is stopped, and the error
            // and FAILED status are fired afterwards.
            LogUtil.ic(TAG, "onFailed,errorMessage:" + dcsErrorCode + ", isOfflineAsr: " + DcsGlobalConfig.isOfflineAsr);
            if (DcsGlobalConfig.isOfflineAsr) {
                voiceRequest.fireDialogState(IDialogStateListener.DialogState.IDLE);
                return;
            }

            final boolean isNetWorkError = isNetWorkError(dcsErrorCode);
            if (!DcsGlobalConfig.isECMode && linkType == LinkFactory.LinkType.PUFFER) {
                if (isNetWorkError) {
                    //服务端返回的错误不处理
                    ASRError.getInstance().occurredError();
                }
            }
            // 停止录音
            audioInput.stop(new BaseAudioInput.IResultListener() {
                @Override
                public void onFinished() {
                    LogUtil.ic(TAG, "onFinished ok");
                    audioInput.fireOnDcsError(dcsErrorCode);
                    audioInput.fireAudioInputStatusListener(BaseAudioInput.AudioInputStatus.FAILED);
                    // A subError of 3101 yields an ASR_NO_INPUT RecognizeStateChanged event, but
                    // not for voice-print recordings.
                    if (dcsErrorCode.subError == 3101) {
                        //本地录音没有声音
                        if (!isVoiceRecorded) {
                            sendNoAsrOrLowQualityEvent(RecognizeStateChangedPayload.Status.ASR_NO_INPUT);
                        }
                    }
                    isAsrEnd = true;
                }
            }, true);
            // The connection check runs immediately only for errors that isNetWorkError rejects.
            if (!isNetWorkError) {
                dcsFramework.getDcsClient().checkLcAndWhenDisTryConnect(); //关闭录音后，检测一下长连
            }
        }

        @Override
        public void onSucceed(final int statusCode) {
            LogUtil.ic(TAG, "sendListenStartedEvent onSucceed, statusCode: " + statusCode
                    + ", isOfflineAsr: " + DcsGlobalConfig.isOfflineAsr);

            if (DcsGlobalConfig.isOfflineAsr && statusCode == 200) {
                voiceRequest.fireDialogState(IDialogStateListener.DialogState.IDLE);
                return;
            }

            if (!DcsGlobalConfig.isECMode && linkType == LinkFactory.LinkType.PUFFER) {
                ASRError.getInstance().occurredSuccess();
            }

            // 停止录音
            audioInput.stop(new BaseAudioInput.IResultListener() {
                @Override
                public void onFinished() {
                    LogUtil.ic(TAG, "onFinished ok");
                    audioInput.fireAudioInputStatusListener(BaseAudioInput.AudioInputStatus.FINISH);
                    // A 204 status also returns the dialog state to IDLE before deactivation is
                    // scheduled.
                    if (statusCode == 204) {//如果因为没有语音输入结束听写
                        voiceRequest.fireDialogState(IDialogStateListener.DialogState.IDLE);
                    }
                    setActive(false);
                    isAsrEnd = true;
                }
            }, true);
            //关闭录音后，检测一下长连
            dcsFramework.getDcsClient().checkLcAndWhenDisTryConnect();
        }
    };

    /**
     * True only for the listed subError values; any other value, including 0, counts as not a
     * network error.
     */
    private boolean isNetWorkError(DcsErrorCode dcsErrorCode) {
        return dcsErrorCode.subError == 1
                || dcsErrorCode.subError == 1003
                || dcsErrorCode.subError == 1005
                || (dcsErrorCode.subError == 2000)
                || (dcsErrorCode.subError == 2002)
                || (dcsErrorCode.subError == 2003)
                || (dcsErrorCode.subError == 2004)
                || (dcsErrorCode.subError == 2005)
                || (dcsErrorCode.subError == 2006)
                || (dcsErrorCode.subError == 2100)
                || (dcsErrorCode.subError == 5004);
    }


}
