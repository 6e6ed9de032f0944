/*
 * Payload listing apps with their states, parsed from the {"apps": [...]} form. The String
 * constructor throws JSONException for text that is not a JSON object. The JSONObject constructor
 * accepts null or a missing "apps" and returns an empty list, and it skips each entry that is not
 * an object or lacks packageName or state.
 */
package com.baidu.duer.commons.dcs.module.bot.message;

import com.baidu.duer.dcs.util.message.Payload;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * {"apps": [{"packageName": ..., "state": ...}]}
 */
public class BotAppClientContextPayload extends Payload {

    public static final class AppModel implements Serializable {
        public AppModel(String packageName, String state) {
            this.packageName = packageName;
            this.state = state;
        }

        public String packageName;
        public String state;
    }

    /**
     * Starts empty, so an absent "apps" array yields an empty list; getApps returns this live
     * list, and setApps replaces the reference.
     */
    private List<AppModel> apps = new ArrayList<>();

    public BotAppClientContextPayload() {
        super();
    }

    public List<AppModel> getApps() {
        return apps;
    }

    public void setApps(List<AppModel> apps) {
        this.apps = apps;
    }

    public BotAppClientContextPayload(String payload) throws JSONException {
        this(new JSONObject(payload));
    }

    public BotAppClientContextPayload(JSONObject payload) {
        if (payload != null) {
            JSONArray array = payload.optJSONArray("apps");
            if (array != null) {
                for (int i = 0; i < array.length(); i += 1) {
                    try {
                        // A non-object entry or a missing key throws here and only that entry is
                        // skipped; [{"packageName":"a","state":"s"},{"packageName":"b"}] yields
                        // one AppModel.
                        JSONObject json = array.getJSONObject(i);
                        apps.add(new AppModel(json.getString("packageName"), json.getString("state")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

}
