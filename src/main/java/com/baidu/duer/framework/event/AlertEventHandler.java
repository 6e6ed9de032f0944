/*
 * Carries alarm and timer state and events into the alerts device module through one JSON string
 * channel. Each public upload method packs its arguments into a JSON object with an action key and
 * hands it to dispatchAlertEvent. That method parses the string again and routes it by action to a
 * private handler. Each handler looks up the AlertsDeviceModule from AssistantInternalApi on every
 * call and does nothing if it is absent. Parse errors are printed and dropped, so a malformed
 * message never reaches the module and the caller is told nothing.
 */
package com.baidu.duer.framework.event;

import android.util.Log;

import androidx.annotation.NonNull;

import com.baidu.duer.commons.dcs.module.alerts.AlertsDeviceModule;
import com.baidu.duer.commons.dcs.module.alerts.message.Alert;
import com.baidu.duer.commons.dcs.module.alerts.message.AlertsStatePayload;
import com.baidu.duer.commons.dcs.module.alerts.message.SetAlertPayload;
import com.baidu.duer.framework.AssistantInternalApi;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlertEventHandler {

    /**
     * Action names written under the action key by the upload methods and matched in
     * dispatchAlertEvent's switch; both sides must use the same values.
     */
    public static final String ARGS_ALERT_STATES = "args_alert_state";
    public static final String ARGS_ALERT_STARTED = "args_alert_started";
    public static final String ARGS_ALERT_STOPPED = "args_alert_stopped";
    public static final String ARGS_ALERT_ENTER_FOREGROUND = "args_alert_enter_foreground";
    public static final String ARGS_ALERT_ENTER_BACKGROUND = "args_alert_enter_background";
    public static final String ARGS_SET_ALERT = "args_set_alert";
    public static final String ARGS_DELETE_ALERT = "args_delete_alert";

    /**
     * Example: {"action":"args_alert_started","token":"t1"} calls alertStarted("t1"). A missing
     * action or field throws JSONException, which is caught here so the message is dropped; an
     * unknown action is ignored.
     */
    public void dispatchAlertEvent(@NonNull final String data) {
        final JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(data);
            String action = jsonObject.getString("action");
            switch (action) {
                case ARGS_ALERT_STATES:
                    String all = jsonObject.getString("all");
                    String active = jsonObject.getString("active");

                    // Note the argument order: active first, then all. Both are JSON array texts
                    // kept as strings, not parsed here.
                    addAlertsPayloadGenerator(active, all);
                    break;
                case ARGS_ALERT_STARTED:
                    String alertStartedToken = jsonObject.getString("token");
                    alertStarted(alertStartedToken);
                    break;
                case ARGS_ALERT_STOPPED:
                    String alertStoppedToken = jsonObject.getString("token");
                    alertStopped(alertStoppedToken);
                    break;
                case ARGS_ALERT_ENTER_FOREGROUND:
                    // The tokens field is a JSON array stored as a string, so it is parsed a
                    // second time. The inner catch means a bad list only drops this message; the
                    // text ["a","b"] sends events for a and then b.
                    try {
                        List<String> tokens = new ArrayList<>();
                        JSONArray jsonArray = new JSONArray(jsonObject.getString("tokens"));
                        for (int i = 0; i < jsonArray.length(); i++) {
                            tokens.add(jsonArray.getString(i));
                        }
                        alertEnteredForeground(tokens);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case ARGS_ALERT_ENTER_BACKGROUND:
                    try {
                        List<String> tokens = new ArrayList<>();
                        JSONArray jsonArray = new JSONArray(jsonObject.getString("tokens"));
                        for (int i = 0; i < jsonArray.length(); i++) {
                            tokens.add(jsonArray.getString(i));
                        }
                        alertEnteredBackground(tokens);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case ARGS_SET_ALERT:
                    String setAlertToken = jsonObject.getString("token");
                    // getBoolean also accepts the strings true and false; any other value throws
                    // and the message is dropped.
                    boolean setAlertResult = jsonObject.getBoolean("success");
                    setAlert(setAlertToken, setAlertResult);
                    break;
                case ARGS_DELETE_ALERT:
                    String deleteAlertToken = jsonObject.getString("token");
                    boolean deleteAlertResult = jsonObject.getBoolean("success");
                    deleteAlert(deleteAlertToken, deleteAlertResult);
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends nothing now; it installs a generator that the module calls later to build the state
     * payload. The captured strings are parsed again on each call of the generator, and a later
     * uploadAlertsState installs another generator with the newer strings.
     */
    private void addAlertsPayloadGenerator(@NonNull final String activeString, @NonNull final String allString) {
        AlertsDeviceModule alertsDeviceModule = AssistantInternalApi.INSTANCE.getModuleManager().getAlertsDeviceModule();
        if(alertsDeviceModule == null) {
            return;
        }
        alertsDeviceModule.setPayloadGenerator(() -> {
            try {
                Log.i("XTV_Alert", "ALL: " + allString);
                Log.i("XTV_Alert", "ACTIVE: " + activeString);

                List<Alert> allList = new ArrayList<>();
                List<Alert> activeList = new ArrayList<>();

                // 活动闹钟
                JSONArray activeArray = new JSONArray(activeString);
                for (int i = 0; i < activeArray.length(); ++i) {
                    JSONObject obj = activeArray.getJSONObject(i);
                    String token = obj.getString("token");
                    SetAlertPayload.AlertType type;
                    // Any type other than exactly ALARM, including a different letter case,
                    // becomes TIMER.
                    if(obj.getString("type").equals("ALARM")) {
                        type = SetAlertPayload.AlertType.ALARM;
                    } else {
                        type = SetAlertPayload.AlertType.TIMER;
                    }
                    // Each entry needs token, type and scheduledTime; a single missing field fails
                    // the whole payload.
                    String scheduledTime = obj.getString("scheduledTime");
                    activeList.add(new Alert(token, type, scheduledTime));
                }

                // 所有闹钟
                JSONArray allArray = new JSONArray(allString);
                for (int i = 0; i < allArray.length(); ++i) {
                    JSONObject obj = allArray.getJSONObject(i);
                    String token = obj.getString("token");
                    SetAlertPayload.AlertType type;
                    if(obj.getString("type").equals("ALARM")) {
                        type = SetAlertPayload.AlertType.ALARM;
                    } else {
                        type = SetAlertPayload.AlertType.TIMER;
                    }
                    String scheduledTime = obj.getString("scheduledTime");
                    allList.add(new Alert(token, type, scheduledTime));
                }

                // The constructor takes the all list first, then the active list.
                return new AlertsStatePayload(allList, activeList);
            } catch (JSONException e) {
                e.printStackTrace();
                // A parse failure makes the generator return null instead of a partial payload.
                return null;
            }
        });
    }

    /**
     * Sends one background event per token in list order; an empty list sends nothing.
     */
    private void alertEnteredBackground(@NonNull List<String> tokens) {
        AlertsDeviceModule alertsDeviceModule = AssistantInternalApi.INSTANCE.getModuleManager().getAlertsDeviceModule();
        if(alertsDeviceModule == null) {
            return;
        }
        for(String token : tokens) {
            alertsDeviceModule.sendAlertEnteredBackgroundEvent(token);
        }
    }

    /**
     * Same as the background case, but sends foreground events.
     */
    private void alertEnteredForeground(@NonNull List<String> tokens) {
        AlertsDeviceModule alertsDeviceModule = AssistantInternalApi.INSTANCE.getModuleManager().getAlertsDeviceModule();
        if(alertsDeviceModule == null) {
            return;
        }
        for(String token : tokens) {
            alertsDeviceModule.sendAlertEnteredForegroundEvent(token);
        }
    }

    private void alertStarted(@NonNull String token) {
        AlertsDeviceModule alertsDeviceModule = AssistantInternalApi.INSTANCE.getModuleManager().getAlertsDeviceModule();
        if(alertsDeviceModule == null) {
            return;
        }
        alertsDeviceModule.alertStarted(token);
    }

    private void alertStopped(@NonNull String token) {
        AlertsDeviceModule alertsDeviceModule = AssistantInternalApi.INSTANCE.getModuleManager().getAlertsDeviceModule();
        if(alertsDeviceModule == null) {
            return;
        }
        alertsDeviceModule.alertStopped(token);
    }

    private void setAlert(@NonNull String token, boolean success) {
        AlertsDeviceModule alertsDeviceModule = AssistantInternalApi.INSTANCE.getModuleManager().getAlertsDeviceModule();
        if(alertsDeviceModule == null) {
            return;
        }
        alertsDeviceModule.setAlert(token, success);
    }

    private void deleteAlert(@NonNull String token, boolean success) {
        AlertsDeviceModule alertsDeviceModule = AssistantInternalApi.INSTANCE.getModuleManager().getAlertsDeviceModule();
        if(alertsDeviceModule == null) {
            return;
        }
        alertsDeviceModule.deleteAlert(token, success);
    }

    /**
     * Messages do not leave the process here: each upload method loops straight back into
     * dispatchAlertEvent on this same instance, on the caller's thread.
     */
    private void uploadAlertEvent(@NonNull String params) {
        dispatchAlertEvent(params);
    }

    /**
     * Builds an args_alert_state message. If a put fails, the object is still dispatched without
     * the missing keys, and parsing then drops it.
     */
    public void uploadAlertsState(@NonNull String all, @NonNull String active) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", ARGS_ALERT_STATES);
            jsonObject.put("all", all);
            jsonObject.put("active", active);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        uploadAlertEvent(jsonObject.toString());
    }

    public void uploadAlertStartedEvent(@NonNull String token) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", ARGS_ALERT_STARTED);
            jsonObject.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        uploadAlertEvent(jsonObject.toString());
    }

    public void uploadAlertStoppedEvent(@NonNull String token) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", ARGS_ALERT_STOPPED);
            jsonObject.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        uploadAlertEvent(jsonObject.toString());
    }

    /**
     * Tokens are packed as a JSON array and stored as its string form to match the double parse in
     * dispatchAlertEvent; a list of a and b becomes the text ["a","b"].
     */
    public void uploadAlertEnteredForegroundEvent(@NonNull List<String> tokens) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray array = new JSONArray();
            for (String token : tokens) {
                array.put(token);
            }
            jsonObject.put("action", ARGS_ALERT_ENTER_FOREGROUND);
            jsonObject.put("tokens", array.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        uploadAlertEvent(jsonObject.toString());
    }

    public void uploadAlertEnteredBackgroundEvent(@NonNull List<String> tokens) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray array = new JSONArray();
            for (String token : tokens) {
                array.put(token);
            }
            jsonObject.put("action", ARGS_ALERT_ENTER_BACKGROUND);
            jsonObject.put("tokens", array.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        uploadAlertEvent(jsonObject.toString());
    }

    /**
     * token is not marked NonNull here. org.json's put with a null value removes the key, so a
     * null token makes dispatchAlertEvent drop the message.
     */
    public void uploadSetAlertEvent(String token, boolean success) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", ARGS_SET_ALERT);
            jsonObject.put("token", token);
            jsonObject.put("success", success);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        uploadAlertEvent(jsonObject.toString());
    }

    /**
     * Same shape as uploadSetAlertEvent, but routed to deleteAlert.
     */
    public void uploadDeleteAlertEvent(@NonNull String token, boolean success) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", ARGS_DELETE_ALERT);
            jsonObject.put("token", token);
            jsonObject.put("success", success);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        uploadAlertEvent(jsonObject.toString());
    }
}
