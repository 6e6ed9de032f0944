/*
 * Implements the system namespace. It answers the server's control directives by notifying
 * registered module listeners or updating mic detection, and it sends the device-wide
 * SynchronizeState and ExceptionEncountered events. State shared across calls is the Boot record,
 * the sn and wake-word list put into SynchronizeState, and the time of the last user activity on
 * the elapsed-realtime clock. sendSynchronizeStateEvent reads whatever sn and wake words are
 * stored at that moment, so they should be set before it runs.
 */
package com.baidu.duer.dcs.devicemodule.system;

import android.os.SystemClock;

import com.baidu.duer.dcs.api.BaseDeviceModule;
import com.baidu.duer.dcs.api.IMessageSender;
import com.baidu.duer.dcs.api.wakeup.WakeUpWord;
import com.baidu.duer.dcs.devicemodule.system.message.ExceptionEncounteredPayload;
import com.baidu.duer.dcs.devicemodule.system.message.SetDeviceDefaultConfigPayload;
import com.baidu.duer.dcs.devicemodule.system.message.SetEndPointPayload;
import com.baidu.duer.dcs.devicemodule.system.message.SetMicInfoPayload;
import com.baidu.duer.dcs.devicemodule.system.message.ThrowExceptionPayload;
import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.Event;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.dcs.util.message.MessageIdHeader;
import com.baidu.duer.dcs.util.message.Payload;
import com.baidu.duer.dcs.util.micdetect.MicDetect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * system：SetEndpoint、ThrowException、NoResult、ResetUserInactivity等指令；
 * SynchronizeState、ExceptionEncountered、UserInactivityReport事件
 */
public class SystemDeviceModule extends BaseDeviceModule {
    public static final String NAMESPACE = "ai.dueros.device_interface.system";
    /**
     * Created with the module, so bootTimeInMs is the wall-clock time of construction. The same
     * object is sent with every SynchronizeState.
     */
    public final Boot boot = new Boot();
    private final List<IDeviceModuleListener> moduleListeners = new CopyOnWriteArrayList<>();
    private List<WakeUpWord> wakeUpWords;
    private String synchronizeStateSn;
    /**
     * Starts at construction time on elapsedRealtime. It is unaffected by wall-clock changes, but
     * can only be compared with other elapsedRealtime values.
     */
    private long lastUserActivityTime = SystemClock.elapsedRealtime();

    public long getLastUserActivityTime() {
        return lastUserActivityTime;
    }

    public SystemDeviceModule(IMessageSender messageSender, List<WakeUpWord> wakeUpWords) {
        super(NAMESPACE, messageSender);
        this.wakeUpWords = wakeUpWords;
    }

    public interface IDeviceModuleListener {
        void onSetEndpoint(SetEndPointPayload payload);

        void onThrowException(ThrowExceptionPayload payload);

        void onExceptionEncountered(ExceptionEncounteredPayload payload);
    }

    /**
     * 连接与启动信息，随SynchronizeState上报
     */
    public static class Boot extends Payload {
        public long bootTimeInMs = System.currentTimeMillis();
        /**
         * Stays 0 until something assigns this public field.
         */
        public long lastDisconnectTimeInMs;
    }

    public static class SynchronizeStatePayload extends Payload {
        public String sn;
        public Boot boot;
        public List<String> wakeWords;
    }

    public void addModuleListener(IDeviceModuleListener listener) {
        if (listener != null && !moduleListeners.contains(listener)) {
            moduleListeners.add(listener);
        }
    }

    /**
     * Stored until the next SynchronizeState; a null value sends a null sn.
     */
    public void setSynchronizeStateSn(String sn) {
        this.synchronizeStateSn = sn;
    }

    public void setWakeUpWordList(List<WakeUpWord> wakeUpWords) {
        this.wakeUpWords = wakeUpWords;
    }

    /**
     * 用户有操作（语音或文本请求），重置不活跃计时
     */
    public void userActivity() {
        lastUserActivityTime = SystemClock.elapsedRealtime();
    }

    public void sendSynchronizeStateEvent() {
        MessageIdHeader header = new MessageIdHeader(NAMESPACE, "SynchronizeState");
        SynchronizeStatePayload payload = new SynchronizeStatePayload();
        payload.sn = synchronizeStateSn;
        payload.boot = boot;
        // Without a wake-word list the field stays null. Otherwise the words are copied as plain
        // strings, so two WakeUpWord objects give a two-entry list.
        if (wakeUpWords != null) {
            payload.wakeWords = new ArrayList<>();
            for (WakeUpWord word : wakeUpWords) {
                payload.wakeWords.add(word.getWord());
            }
        }
        // Sent with the client context attached.
        messageSender.sentEventAndAttachClientContext(header.getMessageId(), new Event(header, payload), null);
    }

    public void sendExceptionEncounteredEvent(String unparsedDirective,
                                              HandleDirectiveException.ExceptionType type, String message) {
        MessageIdHeader header = new MessageIdHeader(NAMESPACE, "ExceptionEncountered");
        ExceptionEncounteredPayload payload = new ExceptionEncounteredPayload(unparsedDirective, type, message);
        messageSender.sentEventAndAttachClientContext(header.getMessageId(), new Event(header, payload), null);
        // Listeners learn of the exception only after the event has been handed to the sender.
        for (IDeviceModuleListener listener : moduleListeners) {
            listener.onExceptionEncountered(payload);
        }
    }

    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {
        String name = directive.getName();
        Payload payload = directive.getPayload();
        // SetEndpoint and ThrowException are not acted on here; they only reach the module
        // listeners, in registration order.
        if ("SetEndpoint".equals(name) && payload instanceof SetEndPointPayload) {
            for (IDeviceModuleListener listener : moduleListeners) {
                listener.onSetEndpoint((SetEndPointPayload) payload);
            }
        } else if ("ThrowException".equals(name) && payload instanceof ThrowExceptionPayload) {
            for (IDeviceModuleListener listener : moduleListeners) {
                listener.onThrowException((ThrowExceptionPayload) payload);
            }
        } else if ("ResetUserInactivity".equals(name)) {
            userActivity();
        } else if ("SetDeviceDefaultConfig".equals(name) && payload instanceof SetDeviceDefaultConfigPayload) {
            // Config and mic info go to the MicDetect singleton, and the module keeps nothing of
            // them.
            MicDetect.getInstance().update((SetDeviceDefaultConfigPayload) payload);
        } else if ("SetMicInfo".equals(name) && payload instanceof SetMicInfoPayload) {
            MicDetect.getInstance().startMicChange((SetMicInfoPayload) payload);
        } else if (!"NoResult".equals(name)) {
            throw new HandleDirectiveException(HandleDirectiveException.ExceptionType.UNSUPPORTED_OPERATION,
                    "system cannot handle the directive " + name);
        }
    }

    @Override
    public ClientContext clientContext() {
        return null;
    }

    @Override
    public HashMap<String, Class<?>> supportPayload() {
        HashMap<String, Class<?>> map = new HashMap<>();
        // Only directives with a payload class are listed; ResetUserInactivity and NoResult have
        // none.
        map.put(NAMESPACE + "SetEndpoint", SetEndPointPayload.class);
        map.put(NAMESPACE + "ThrowException", ThrowExceptionPayload.class);
        map.put(NAMESPACE + "SetDeviceDefaultConfig", SetDeviceDefaultConfigPayload.class);
        map.put(NAMESPACE + "SetMicInfo", SetMicInfoPayload.class);
        return map;
    }

    @Override
    public void release() {
        // Only listeners are cleared; sn, wake words and Boot remain.
        moduleListeners.clear();
    }
}
