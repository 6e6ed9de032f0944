// Stand-in for the crash-upload SDK (crabsdk lite): the record of a native dump without ".crab".
package com.baidu.crabsdk.lite.sender;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

final class b {
    static JSONObject a(String sdkName, Context context, String dumpBase64, long phoneTime) throws JSONException {
        JSONObject record = new JSONObject();
        HashMap<String, Object> config = com.baidu.crabsdk.lite.a_2.wu.get(sdkName);
        if (config != null && config.get("sdk_appkey") != null) {
            record.put("appKey", config.get("sdk_appkey"));
        }
        record.put("dump", dumpBase64);
        record.put("recordId", System.currentTimeMillis() + java.util.UUID.randomUUID().toString());
        record.put("os", "Android");
        record.put("osVN", Build.VERSION.RELEASE);
        record.put("osVC", Build.VERSION.SDK_INT);
        record.put("model", Build.MODEL);
        record.put("brand", Build.BRAND);
        record.put("CUID", com.baidu.crabsdk.lite.a.g.c(sdkName, context));
        record.put("phoneTime", phoneTime);
        return record;
    }
}
