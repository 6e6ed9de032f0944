/*
 * Builds self-diagnostic reports as ContentData JSON under the exception event id. There is one
 * report for oversized upload data, one for general errors carrying a numeric type, and one that
 * returns the serialized send bean instead of sending it. All three fill the same fixed business
 * source, blank the other fields and put the message under a desc key.
 */
package com.baidu.duer.dcs.ces.internal;

import com.baidu.duer.dcs.ces.CES;
import com.baidu.duer.dcs.ces.ContentData;
import com.baidu.duer.dcs.ces.config.CESConfig;
import com.baidu.duer.dcs.ces.manager.CesManager;
import com.baidu.duer.dcs.util.util.FastJsonTools;
import com.baidu.duer.dcs.util.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class InternalStatistics {
    private static final String TAG = "CESInternalStatistics";
    private static final String KEY_DESC = "desc";

    /**
     * Acts only when dataSize reaches SIZE_LIMITE (122,880 bytes). For example, 122,879 is
     * ignored, while 122,880 is reported with score as the event type.
     */
    public static void reportOversize(long dataSize, String score) {
        if (dataSize >= CESConfig.SIZE_LIMITE) {
            LogUtil.wc(TAG, "size > 120k size:" + dataSize);

            ContentData contentData = new ContentData();
            contentData.mBusinessFrom = "android_sdk_v3";
            contentData.mEventType = score;
            contentData.mEventFlag = "";
            contentData.mEventPage = "";
            contentData.mEventValue = "";
            contentData.mErrorType = "";
            JSONObject jsonObject = new JSONObject();
            // If put throws, the report is still built, with an empty desc object.
            try {
                jsonObject.put(KEY_DESC, "one uploadData size more than 120k");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            contentData.mDescription = jsonObject;
            contentData.mExtension = new JSONObject();

            String contentJson = contentData.toJsonString();
            // Checks that the report itself stays under the limit, measured in default-charset
            // bytes. A report that is too large is dropped without being sent.
            if(contentJson.getBytes().length >= CESConfig.SIZE_LIMITE){
                LogUtil.ec(TAG, "refactor size > 120k size:" + dataSize);
                return;
            }
            CES.onEventOnContent(CESConfig.EXCEPTION_ID, contentJson);
        }
    }

    public static void reportError(String content, int errorType) {
        LogUtil.ec(TAG, content);
        ContentData contentData = new ContentData();
        contentData.mBusinessFrom = "android_sdk_v3";
        contentData.mEventType = "";
        contentData.mEventFlag = "";
        contentData.mEventPage = "";
        contentData.mEventValue = "";
        // Stores the string form of the code, so 1 becomes "1".
        contentData.mErrorType = errorType + "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(KEY_DESC, content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        contentData.mDescription = jsonObject;
        contentData.mExtension = new JSONObject();
        CES.onEventOnContent(CESConfig.EXCEPTION_ID, contentData.toJsonString());
    }

    /**
     * Builds the same report shape with an empty error type, but sends nothing. CesManager wraps
     * the report into a send bean for the exception id, and the FastJson string of that bean is
     * returned.
     */
    public static String reportErrorForResult(String content) {
        LogUtil.ec(TAG, content);
        ContentData contentData = new ContentData();
        contentData.mBusinessFrom = "android_sdk_v3";
        contentData.mEventType = "";
        contentData.mEventFlag = "";
        contentData.mEventPage = "";
        contentData.mEventValue = "";
        contentData.mErrorType = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(KEY_DESC, content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        contentData.mDescription = jsonObject;
        contentData.mExtension = new JSONObject();
        return FastJsonTools.serialize(CesManager.getInstance().buildSendBean(CESConfig.EXCEPTION_ID, contentData.toJsonString()));
    }
}
