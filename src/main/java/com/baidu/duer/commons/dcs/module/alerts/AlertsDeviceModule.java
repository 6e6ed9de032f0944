/*
 * Device module for the alerts namespace that links the cloud protocol with app-side alert logic.
 * Incoming SetAlert and DeleteAlert directives are passed to every registered IAlertListener, and
 * any other name raises an unsupported-operation exception. The app reports outcomes and lifecycle
 * changes back through the public event methods. Each of them goes through sendAlertsRequest,
 * which builds an event carrying the alert token, or drops it when no access token exists.
 * clientContext asks an optional PayloadGenerator for the current AlertsState payload each time it
 * is called.
 */
package com.baidu.duer.commons.dcs.module.alerts;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.duer.commons.dcs.module.alerts.message.AlertPayload;
import com.baidu.duer.commons.dcs.module.alerts.message.AlertsStatePayload;
import com.baidu.duer.commons.dcs.module.alerts.message.DeleteAlertPayload;
import com.baidu.duer.commons.dcs.module.alerts.message.SetAlertPayload;
import com.baidu.duer.dcs.api.BaseDeviceModule;
import com.baidu.duer.dcs.api.IMessageSender;
import com.baidu.duer.dcs.util.http.HttpConfig;
import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.Event;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.dcs.util.message.Header;
import com.baidu.duer.dcs.util.message.MessageIdHeader;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Alerts:
 * handles the SetAlert and DeleteAlert directives, sends alert events
 * and provides the AlertsState context.
 */
public final class AlertsDeviceModule extends BaseDeviceModule {

    private static final String TAG = "tv_sdk_Alerts";


    public interface IAlertListener {

        void setAlert(Directive directive);

        void deleteAlert(Directive directive);
    }

    /**
     * Bound to the main thread's looper; release clears anything queued on it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Optional; when it is null, clientContext falls back to an empty AlertsStatePayload.
     */
    private PayloadGenerator payloadGenerator;

    public interface PayloadGenerator {

        AlertsStatePayload generateContextPayload();
    }

    public void setPayloadGenerator(PayloadGenerator generator) {
        this.payloadGenerator = generator;
    }

    // 监听SetAlert,DeleteAlert指令
    private final List<IAlertListener> alertListeners = new CopyOnWriteArrayList<>();

    /**
     * The sender is handed to the superclass and used later as messageSender in sendAlertsRequest.
     */
    public AlertsDeviceModule(IMessageSender messageSender) {
        super(AlertsConstants.NAMESPACE, messageSender);
    }

    /**
     * alert状态之一：设置闹钟 SetAlertSucceeded,SetAlertFailed
     *
     * @param alertToken
     * @param success
     */
    public void setAlert(String alertToken, boolean success) {
        // success=true sends SetAlertSucceeded and false sends SetAlertFailed; deleteAlert follows
        // the same pattern.
        String eventName = success ? AlertsConstants.Events.SET_ALERT_SUCCEEDED : AlertsConstants.Events.SET_ALERT_FAILED;
        sendAlertsRequest(eventName, alertToken);
    }

    /**
     * alert状态之一：删除闹钟 DeleteAlertSucceeded,DeleteAlertFailed
     *
     * @param alertToken
     * @param success
     */
    public void deleteAlert(String alertToken, boolean success) {
        String eventName = success ? AlertsConstants.Events.DELETE_ALERT_SUCCEEDED : AlertsConstants.Events.DELETE_ALERT_FAILED;
        sendAlertsRequest(eventName, alertToken);
    }

    /**
     * alert状态之一 ： 进入前台
     *
     * @param alertToken
     */
    public void sendAlertEnteredForegroundEvent(String alertToken) {
        sendAlertsRequest(AlertsConstants.Events.ALERT_ENTERED_FOREGROUND, alertToken);
    }

    /**
     * alert状态之一 ： 进入后台
     *
     * @param alertToken
     */
    public void sendAlertEnteredBackgroundEvent(String alertToken) {
        sendAlertsRequest(AlertsConstants.Events.ALERT_ENTERED_BACKGROUND, alertToken);
    }

    /**
     * alert 开始
     *
     * @param isBackground
     * @param alertToken
     */
    public void sendAlertStartedEvent(boolean isBackground, String alertToken) {
        // This sends only EnteredBackground or EnteredForeground and never AlertStarted;
        // alertStarted sends that event.
        if (isBackground) {
            sendAlertEnteredBackgroundEvent(alertToken);
        } else {
            sendAlertEnteredForegroundEvent(alertToken);
        }
    }


    /**
     * 闹钟开启
     *
     * @param alertToken
     */
    public void alertStarted(String alertToken) {
        sendAlertsRequest(AlertsConstants.Events.ALERT_STARTED, alertToken);
    }

    /**
     * 闹钟停止
     *
     * @param alertToken
     */
    public void alertStopped(String alertToken) {
        sendAlertsRequest(AlertsConstants.Events.ALERT_STOPPED, alertToken);
    }

    /**
     * 发送alert事件
     *
     * @param event
     * @param alertToken
     */
    private void sendAlertsRequest(String event, String alertToken) {
        Log.i(TAG, "sendAlertsRequest: " + event);
        // 没有accessToken时无法发起请求
        if (TextUtils.isEmpty(HttpConfig.getAccessToken())) {
            Log.d(TAG, "sendAlertsRequest-accessToken is null !" + "," + "eventName" + ":" + event);
            return;
        }
        // The header carries the message id, and the same id is passed as the first argument to
        // sendEvent.
        MessageIdHeader header = new MessageIdHeader(AlertsConstants.NAMESPACE, event);
        AlertPayload payload = new AlertPayload(alertToken);
        Event alertsStateEvent = new Event(header, payload);
        // No completion listener is given, so the caller is not told whether the send succeeded.
        messageSender.sendEvent(header.getMessageId(), alertsStateEvent, null);
    }

    @Override
    public void handleDirective(final Directive directive) throws HandleDirectiveException {
        String name = directive.getName();
        // The snapshot iteration lets listeners add or remove themselves during dispatch.
        if (name.equals(AlertsConstants.Directives.SET_ALERT)) {
            for (IAlertListener listener : alertListeners) {
                listener.setAlert(directive);
            }
        } else if (AlertsConstants.Directives.DELETE_ALERT.equals(name)) {
            for (IAlertListener listener : alertListeners) {
                listener.deleteAlert(directive);
            }
        } else {
            // Names other than SetAlert and DeleteAlert end up here, even though the directive is
            // in this module's namespace.
            throw new HandleDirectiveException(HandleDirectiveException.ExceptionType.UNSUPPORTED_OPERATION,
                    "Alert cannot handle the directive");
        }

    }

    @Override
    public ClientContext clientContext() {
        Header header = new Header(AlertsConstants.NAMESPACE, AlertsConstants.Events.ALERTS_STATE);
        // A new context is built on every call, so it always reflects the generator's current
        // answer.
        AlertsStatePayload payload = this.payloadGenerator != null ?
                this.payloadGenerator.generateContextPayload() :
                new AlertsStatePayload();

        return new ClientContext(header, payload);
    }

    public void addAlertListener(IAlertListener listener) {
        // Unlike the advertise module, this does not check for null before adding.
        alertListeners.add(listener);
    }

    public void removeAlertListener(IAlertListener listener) {
        alertListeners.remove(listener);
    }

    @Override
    public HashMap<String, Class<?>> supportPayload() {
        HashMap<String, Class<?>> payloadObject = new HashMap<>();
        // Each key is the namespace joined directly to the directive name, and each maps to that
        // directive's payload class.
        payloadObject.put(getNameSpace() + AlertsConstants.Directives.SET_ALERT, SetAlertPayload.class);
        payloadObject.put(getNameSpace() + AlertsConstants.Directives.DELETE_ALERT, DeleteAlertPayload.class);
        return payloadObject;
    }

    @Override
    public void release() {
        alertListeners.clear();
        // A null token removes every pending callback and message on the main-looper handler.
        handler.removeCallbacksAndMessages(null);
    }
}
