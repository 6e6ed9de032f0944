/*
 * Collects one event's descriptive fields and turns them into a JSON object string. Only the
 * string fields that are non-empty and the JSON fields that are non-null become keys.
 */
package com.baidu.duer.dcs.ces;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ContentData implements Serializable {

    // 事件来源
    public String mBusinessFrom;
    // 事件所处页面ID
    public String mEventPage;
    // 事件类型
    public String mEventType;
    // 事件标记
    public String mEventFlag;
    // 事件值
    public String mEventValue;
    // 错误类型
    public String mErrorType;

    public JSONObject mDescription;

    public JSONObject mExtension;

    /**
     * A new JSONObject is built on each call, so an instance with every field empty or null gives
     * "{}". If a JSONException is thrown partway, no later keys are added, but the keys already
     * put are still returned.
     */
    public String toJsonString() {
        JSONObject content = new JSONObject();
        try {
            if (!TextUtils.isEmpty(mBusinessFrom))
                content.put("business_from", mBusinessFrom);
            if (!TextUtils.isEmpty(mEventPage))
                content.put("event_page", mEventPage);
            if (!TextUtils.isEmpty(mEventType))
                content.put("event_type", mEventType);
            if (!TextUtils.isEmpty(mEventFlag))
                content.put("event_flag", mEventFlag);
            if (!TextUtils.isEmpty(mEventValue))
                content.put("event_value", mEventValue);
            if (!TextUtils.isEmpty(mErrorType))
                content.put("error_type", mErrorType);
            if (mDescription != null)
                content.put("description", mDescription);
            if (mExtension != null)
                content.put("extension", mExtension);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return content.toString();
    }

}
