/*
 * Implements the alerts interface. SetAlert stores an alert and schedules it on a main-looper
 * Handler, and DeleteAlert cancels and removes it. When the time comes, the alert is marked
 * active, the player starts, and AlertStarted is sent. alertStopped sends AlertStopped and drops
 * the alert for good. The full list is written to AlertStorage after each change and reloaded in
 * the constructor, which keeps only the alerts that can still be scheduled. Listeners are told
 * about every SetAlert and DeleteAlert directive, whether it succeeded or failed.
 */
package com.baidu.duer.dcs.devicemodule.alerts;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.baidu.duer.dcs.alertstorage.AlertStorage;
import com.baidu.duer.dcs.api.BaseDeviceModule;
import com.baidu.duer.dcs.api.IChannelMediaPlayer;
import com.baidu.duer.dcs.api.IMessageSender;
import com.baidu.duer.dcs.api.player.IMediaPlayer;
import com.baidu.duer.dcs.devicemodule.alerts.message.Alert;
import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.Event;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.dcs.util.message.Header;
import com.baidu.duer.dcs.util.message.MessageIdHeader;
import com.baidu.duer.dcs.util.message.Payload;
import com.baidu.duer.dcs.util.util.PreferenceUtil;
import com.baidu.duer.dcs.util.util.SystemServiceManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * alerts：SetAlert保存闹钟并在时间到时响铃（AlertStarted），DeleteAlert删除；端状态AlertsState列出全部与正在响的闹钟。
 * 闹钟保存在AlertStorage（默认写在SharedPreferences）
 */
public class AlertsDeviceModule extends BaseDeviceModule {
    public static final String NAMESPACE = "ai.dueros.device_interface.alerts";
    /**
     * The Z pattern letter needs an offset like +0000 or +0800, which is why parseTime rewrites
     * "Z" and "+08:00" forms first.
     */
    private static final String ISO_8601 = "yyyy-MM-dd'T'HH:mm:ssZ";
    private final IChannelMediaPlayer alertPlayer;
    /**
     * Alert firings run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * alerts holds every stored alert; activeAlerts holds the subset that is currently ringing.
     * Both are copy-on-write lists, so iteration never fails on concurrent change.
     */
    private final List<Alert> alerts = new CopyOnWriteArrayList<>();
    private final List<Alert> activeAlerts = new CopyOnWriteArrayList<>();
    private final List<IAlertListener> alertListeners = new CopyOnWriteArrayList<>();
    /**
     * Maps a token to its pending runnable, so an alert can be cancelled or rescheduled. At most
     * one runnable is kept per token.
     */
    private final HashMap<String, Runnable> scheduled = new HashMap<>();
    /**
     * The constructor has already read from this default store before setAlertStorage can run, so
     * a replacement store only receives later writes.
     */
    private AlertStorage alertStorage = new SpAlertStorage();

    public interface IAlertListener {
        void setAlert(Directive directive);

        void deleteAlert(Directive directive);
    }

    public static class SetAlertPayload extends Payload {
        public String token;
        public String type;
        public String scheduledTime;
    }

    public static class DeleteAlertPayload extends Payload {
        public String token;
    }

    public static class AlertEventPayload extends Payload {
        public String token;

        public AlertEventPayload(String token) {
            this.token = token;
        }
    }

    public static class AlertsStatePayload extends Payload {
        public List<Alert> allAlerts;
        public List<Alert> activeAlerts;

        public AlertsStatePayload(List<Alert> allAlerts, List<Alert> activeAlerts) {
            this.allAlerts = allAlerts;
            this.activeAlerts = activeAlerts;
        }
    }

    /**
     * 闹钟列表存为json
     */
    static class SpAlertStorage implements AlertStorage {
        private static final String FILE = "dcs_alerts";
        private static final String KEY = "alerts";

        @Override
        public void readFromDisk(ReadCallback callback) {
            Context context = SystemServiceManager.getAppContext();
            // Falls back to "[]" when nothing has been saved yet, so the first run reads an empty
            // list.
            String json = (String) PreferenceUtil.get(context, FILE, KEY, "[]");
            try {
                // Malformed saved JSON goes to onFailed, and the module then starts with no
                // alerts.
                callback.onSucceed(JSON.parseArray(json, Alert.class));
            } catch (RuntimeException e) {
                callback.onFailed(e.getMessage());
            }
        }

        @Override
        public void writeToDisk(List<Alert> alerts, WriteCallback callback) {
            // Writes synchronously and always reports success.
            PreferenceUtil.put(SystemServiceManager.getAppContext(), FILE, KEY, JSON.toJSONString(alerts));
            callback.onSucceed();
        }
    }

    public AlertsDeviceModule(IChannelMediaPlayer alertPlayer, IMessageSender messageSender) {
        super(NAMESPACE, messageSender);
        this.alertPlayer = alertPlayer;
        alertStorage.readFromDisk(new AlertStorage.ReadCallback() {
            @Override
            public void onSucceed(List<Alert> list) {
                for (Alert alert : list) {
                    // Past or unparseable alerts are dropped from memory here, and from disk on
                    // the next save.
                    if (schedule(alert)) {
                        alerts.add(alert);
                    }
                }
            }

            @Override
            public void onFailed(String message) {
            }
        });
    }

    public void setAlertStorage(AlertStorage alertStorage) {
        this.alertStorage = alertStorage;
    }

    public void addAlertListener(IAlertListener listener) {
        // Ignores null and duplicate listeners, so each listener is called once per directive.
        if (listener != null && !alertListeners.contains(listener)) {
            alertListeners.add(listener);
        }
    }

    public void removeAlertListener(IAlertListener listener) {
        alertListeners.remove(listener);
    }

    private void sendEvent(String name, String token) {
        MessageIdHeader header = new MessageIdHeader(NAMESPACE, name);
        messageSender.sendEvent(header.getMessageId(), new Event(header, new AlertEventPayload(token)), null);
    }

    private void save() {
        // Saves a copy, so the stored list is not affected by later changes to alerts.
        alertStorage.writeToDisk(new ArrayList<>(alerts), new AlertStorage.WriteCallback() {
            @Override
            public void onSucceed() {
            }

            @Override
            public void onFailed(String message) {
            }
        });
    }

    /**
     * Normalizes the offset for SimpleDateFormat. A trailing "Z" becomes "+0000", and a trailing
     * "+08:00" becomes "+0800". Times with fractional seconds do not match the pattern and throw
     * ParseException. A new formatter is made per call because SimpleDateFormat is not
     * thread-safe.
     */
    static long parseTime(String scheduledTime) throws ParseException {
        String time = scheduledTime.endsWith("Z") ? scheduledTime.substring(0, scheduledTime.length() - 1) + "+0000"
                : scheduledTime.replaceAll("([+-]\\d\\d):(\\d\\d)$", "$1$2");
        return new SimpleDateFormat(ISO_8601, Locale.US).parse(time).getTime();
    }

    /**
     * 按时间安排响铃；时间无法解析或已过时返回false
     */
    private boolean schedule(final Alert alert) {
        long at;
        try {
            // A null time string makes parseTime throw a NullPointerException, which is caught
            // below as a RuntimeException.
            at = parseTime(alert.scheduledTime);
        } catch (ParseException | RuntimeException e) {
            return false;
        }
        long delay = at - System.currentTimeMillis();
        // Only times already past are rejected; a delay of exactly 0 still schedules.
        if (delay < 0) {
            return false;
        }
        Runnable fire = new Runnable() {
            @Override
            public void run() {
                scheduled.remove(alert.token);
                alertStarted(alert.token);
            }
        };
        // Cancels any earlier pending runnable for the same token, so rescheduling replaces rather
        // than duplicates it.
        cancel(alert.token);
        scheduled.put(alert.token, fire);
        // Converts the wall-clock delay to the uptime clock that Handler uses; uptime does not
        // advance during deep sleep.
        handler.postAtTime(fire, SystemClock.uptimeMillis() + delay);
        return true;
    }

    private void cancel(String token) {
        Runnable r = scheduled.remove(token);
        if (r != null) {
            handler.removeCallbacks(r);
        }
    }

    private Alert find(List<Alert> list, String token) {
        for (Alert alert : list) {
            if (alert.token != null && alert.token.equals(token)) {
                return alert;
            }
        }
        return null;
    }

    /**
     * 闹钟开始响：播放提示音并上报AlertStarted
     */
    public void alertStarted(String token) {
        Alert alert = find(alerts, token);
        // Ignores unknown tokens and alerts that are already ringing, so a repeat firing neither
        // restarts playback nor resends the event.
        if (alert == null || find(activeAlerts, token) != null) {
            return;
        }
        activeAlerts.add(alert);
        alertPlayer.play(new IMediaPlayer.MediaResource("alert://" + token));
        sendEvent("AlertStarted", token);
    }

    /**
     * 闹钟停止：上报AlertStopped并从列表删除
     */
    public void alertStopped(String token) {
        // Only a ringing alert can be stopped; other tokens do nothing.
        Alert alert = find(activeAlerts, token);
        if (alert == null) {
            return;
        }
        activeAlerts.remove(alert);
        // A stopped alert is removed entirely, so each alert rings once.
        alerts.remove(alert);
        save();
        alertPlayer.stop();
        // After stopping playback, the alert channel is marked inactive.
        alertPlayer.setActive(false);
        sendEvent("AlertStopped", token);
    }

    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {
        String name = directive.getName();
        Payload payload = directive.getPayload();
        // Both the name and the payload class must match; anything else falls through to the
        // exception below.
        if ("SetAlert".equals(name) && payload instanceof SetAlertPayload) {
            SetAlertPayload setAlert = (SetAlertPayload) payload;
            Alert alert = new Alert(setAlert.token, setAlert.type, setAlert.scheduledTime);
            // Nothing is stored if scheduling fails. An existing alert with the same token is
            // replaced by the new one.
            if (schedule(alert)) {
                Alert old = find(alerts, alert.token);
                if (old != null) {
                    alerts.remove(old);
                }
                alerts.add(alert);
                save();
                sendEvent("SetAlertSucceeded", alert.token);
            } else {
                sendEvent("SetAlertFailed", alert.token);
            }
            // Listeners receive the raw directive after the outcome event is sent, whether it
            // succeeded or failed.
            for (IAlertListener listener : alertListeners) {
                listener.setAlert(directive);
            }
        } else if ("DeleteAlert".equals(name) && payload instanceof DeleteAlertPayload) {
            String token = ((DeleteAlertPayload) payload).token;
            Alert alert = find(alerts, token);
            if (alert == null) {
                sendEvent("DeleteAlertFailed", token);
            } else {
                // Cancels the pending firing first, so a deleted alert cannot start later.
                cancel(token);
                // A deleted alert that is ringing is also stopped, which sends AlertStopped before
                // DeleteAlertSucceeded.
                if (find(activeAlerts, token) != null) {
                    alertStopped(token);
                }
                alerts.remove(alert);
                save();
                sendEvent("DeleteAlertSucceeded", token);
            }
            for (IAlertListener listener : alertListeners) {
                listener.deleteAlert(directive);
            }
        } else {
            throw new HandleDirectiveException(HandleDirectiveException.ExceptionType.UNSUPPORTED_OPERATION,
                    "alerts cannot handle the directive " + name);
        }
    }

    @Override
    public ClientContext clientContext() {
        Header header = new Header(NAMESPACE, "AlertsState");
        // Sends copies of both lists, so the state reflects the moment of the call.
        return new ClientContext(header, new AlertsStatePayload(new ArrayList<>(alerts), new ArrayList<>(activeAlerts)));
    }

    @Override
    public HashMap<String, Class<?>> supportPayload() {
        HashMap<String, Class<?>> map = new HashMap<>();
        // Keys join namespace and name with no separator, for example
        // "ai.dueros.device_interface.alertsSetAlert".
        map.put(NAMESPACE + "SetAlert", SetAlertPayload.class);
        map.put(NAMESPACE + "DeleteAlert", DeleteAlertPayload.class);
        return map;
    }

    @Override
    public void release() {
        // Drops every pending firing; stored alerts remain, and a ringing alert is not stopped.
        handler.removeCallbacksAndMessages(null);
        scheduled.clear();
        alertListeners.clear();
    }
}
