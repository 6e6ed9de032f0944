// Stand-in for the crash-upload SDK (crabsdk lite): the record that CrabLite.uploadLogs sends.
package com.baidu.crabsdk.lite.a;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import com.baidu.crabsdk.lite.OnUploadFilesCallback;

import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class i {
    /** File to send, by the uuid of its upload. */
    public static final ConcurrentHashMap<String, String> wv = new ConcurrentHashMap<>();

    public static JSONObject a(String sdkName, Context context, String uuid, OnUploadFilesCallback callback) {
        String path = wv.remove(uuid);
        try {
            File file = new File(path == null ? "" : path);
            if (!file.isFile()) {
                callback.onFailed("File not found: " + path);
                return null;
            }
            JSONObject record = new JSONObject();
            HashMap<String, Object> config = com.baidu.crabsdk.lite.a_2.wu.get(sdkName);
            if (config != null && config.get("sdk_appkey") != null) {
                record.put("appKey", config.get("sdk_appkey"));
            }
            record.put("uuid", uuid);
            record.put("fileName", file.getName());
            record.put("file", Base64.encodeToString(Files.readAllBytes(file.toPath()), Base64.NO_WRAP));
            record.put("os", "Android");
            record.put("osVN", Build.VERSION.RELEASE);
            record.put("model", Build.MODEL);
            record.put("CUID", g.c(sdkName, context));
            record.put("phoneTime", System.currentTimeMillis());
            return record;
        } catch (Exception e) {
            callback.onFailed(e.getMessage());
            return null;
        }
    }
}
