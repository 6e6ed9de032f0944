/*
 * Queues crash-reporting work on one shared worker thread, then sends the Java and native record
 * files one at a time. Each public entry point wraps its arguments in a Runnable and hands it to
 * xn, so queued tasks run one after another in submission order. The synchronized methods i and l
 * check the network type and the per-sdkName settings in com.baidu.crabsdk.lite.a_2.wu to decide
 * whether to send now. j and m then walk the listed files, pass each one's content to k.a, and
 * keep or delete the file based on the errno in the JSON reply.
 */
package com.baidu.crabsdk.lite.sender;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.baidu.crabsdk.lite.OnUploadFilesCallback;
import com.baidu.crabsdk.lite.a.l;
import com.baidu.crabsdk.lite.a.n;
import com.baidu.crabsdk.lite.a.p;
import com.baidu.crabsdk.lite.a.q;
import com.baidu.crabsdk.lite.a.r;
import com.baidu.crabsdk.lite.a.s;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.json.JSONException;
import org.json.JSONObject;

public final class e {
    /**
     * A pool with one core thread, so every queued task runs serially. The synchronized statics
     * also lock on e.class, which orders any caller that reaches them from outside this executor.
     */
    private static final ScheduledThreadPoolExecutor xn = new ScheduledThreadPoolExecutor(1);

    /**
     * Returns the text after the last '/'. For example, "/x/lite_crash_12" gives "lite_crash_12".
     * With no '/' present, lastIndexOf returns -1, so the whole string comes back.
     */
    private static String F(String path) {
        return path.substring(path.lastIndexOf("/") + 1);
    }

    /**
     * Each entry point only queues a task and returns before that task runs.
     */
    public static void appLife(String sdkName) {
        i appLifeTask = new i(sdkName);
        xn.execute(appLifeTask);
    }

    /**
     * The callback goes to task f, whose run method reports the outcome through onSuccess or
     * onFailed.
     */
    public static void b(String sdkName, Context context, String uuid, OnUploadFilesCallback onUploadFilesCallback) {
        f uploadFilesTask = new f(onUploadFilesCallback, sdkName, context, uuid);
        xn.execute(uploadFilesTask);
    }

    public static void b(String sdkName, Throwable throwable, Context context) {
        g exceptionTask = new g(sdkName, throwable, context);
        xn.execute(exceptionTask);
    }

    public static void h(String sdkName, Context context) {
        h crashTask = new h(sdkName, context);
        xn.execute(crashTask);
    }

    /**
     * Gate for the Java records. It does nothing when d.g lists no files or the network type is
     * NONE or UNKNOWN. Otherwise it calls j when sdk_upload_immediate is true or the network is
     * WIFI. On any other network it calls j only when sdk_wifi is not true, the type is MOBILE and
     * c.B(sdkName) returns true.
     */
    static synchronized void i(String sdkName, Context context) {
        boolean uploadImmediately;
        if (d.g(sdkName, context).size() != 0) {
            String networkType = n.g();
            if (!"NONE".equals(networkType) && !"UNKNOWN".equals(networkType)) {
                HashMap<String, HashMap<String, Object>> configs = com.baidu.crabsdk.lite.a_2.wu;
                HashMap<String, Object> config = configs.get(sdkName);
                boolean onlyWifi = false;
                // A missing config or key counts as false. A value that is not a Boolean would
                // throw ClassCastException at the cast below.
                if (config == null || config.get("sdk_upload_immediate") == null) {
                    uploadImmediately = false;
                } else {
                    uploadImmediately = (Boolean) config.get("sdk_upload_immediate");
                }
                if (uploadImmediately) {
                    com.baidu.crabsdk.lite.b.a_2.d(sdkName, "upload java immediately!");
                    j(sdkName, context);
                } else if ("WIFI".equals(networkType)) {
                    // c.a(sdkName, 0L) runs before sending on the WIFI and MOBILE paths, but not
                    // on the immediate path above.
                    c.a(sdkName, 0L);
                    j(sdkName, context);
                } else {
                    // sdk_wifi defaults to false when the config or key is absent, so by default a
                    // MOBILE network may still send, subject to c.B.
                    HashMap<String, Object> wifiConfig = configs.get(sdkName);
                    if (wifiConfig != null) {
                        Object wifiValue = wifiConfig.get("sdk_wifi");
                        if (wifiValue != null) {
                            onlyWifi = (Boolean) wifiValue;
                        }
                    }
                    if (onlyWifi) {
                        com.baidu.crabsdk.lite.b.a_2.d(sdkName, "network is not wifi, and UPLOAD_CRASH_ONLY_WIFI is true!");
                    } else if ("MOBILE".equals(networkType) && c.B(sdkName)) {
                        com.baidu.crabsdk.lite.b.a_2.d(sdkName, "upload without wifi!");
                        c.a(sdkName, 0L);
                        j(sdkName, context);
                    } else {
                        com.baidu.crabsdk.lite.b.a_2.d(sdkName, "network is not wifi!");
                    }
                }
            } else {
                com.baidu.crabsdk.lite.b.a_2.d(sdkName, "network is not available!");
            }
        }
    }

    /**
     * Walks the paths from d.g in list order and keeps going after any file fails. A path for
     * which c.x returns false is deleted, and c.z is called on it without sending. Any other path
     * has its bytes from d.E passed to k.a, and the reply decides whether the file is removed.
     */
    private static synchronized void j(String sdkName, Context context) {
        List<String> files = d.g(sdkName, context);
        if (files.size() != 0) {
            for (String path : files) {
                com.baidu.crabsdk.lite.b.a_2.d(sdkName, "(--#)  fileName when send  (--#)" + F(path));
                if (!c.x(path)) {
                    d.deleteFile(path);
                    c.z(path);
                    continue;
                }
                byte[] content = d.E(path);
                com.baidu.crabsdk.lite.b.a_2.i(sdkName, "HttpSender.sendRecord: " + path);
                JSONObject result = null;
                String response;
                // The file name alone picks the URL (a_2.a or a_2.b) and the tag ("Crash" or
                // "Exception"). A path with neither marker gets a null response and takes the
                // empty-reply branch.
                if (path.contains("lite_crash_")) {
                    String fileName = F(path);
                    String postUrl = com.baidu.crabsdk.lite.a_2.a(sdkName);
                    com.baidu.crabsdk.lite.b.a_2.i(sdkName, "sendCrashRecord postUrl:" + postUrl);
                    response = k.a(sdkName, postUrl, content, "Crash", fileName);
                    com.baidu.crabsdk.lite.b.a_2.i(sdkName, "HttpSender.sendCrashRecord--->Crash");
                } else if (path.contains("lite_catched_")) {
                    String fileName = F(path);
                    String postUrl = com.baidu.crabsdk.lite.a_2.b(sdkName);
                    com.baidu.crabsdk.lite.b.a_2.i(sdkName, "sendSdkRecord postUrl:" + postUrl);
                    response = k.a(sdkName, postUrl, content, "Exception", fileName);
                    com.baidu.crabsdk.lite.b.a_2.i(sdkName, "HttpSender.sendExceptionRecord--->Exception");
                } else {
                    response = null;
                }
                com.baidu.crabsdk.lite.b.a_2.i(sdkName, "HttpSender.doUpload.result: " + response);
                // An empty or null reply calls c.y(path) and keeps the file. A reply of exactly
                // "500" keeps the file without calling c.y.
                if (TextUtils.isEmpty(response)) {
                    c.y(path);
                    com.baidu.crabsdk.lite.b.a_2.w(sdkName, "result is empty!");
                } else if (response != null && response.equals("500")) {
                    com.baidu.crabsdk.lite.b.a_2.w(sdkName, "not connected to server!");
                } else {
                    int errno;
                    try {
                        // result is assigned before get. If the JSON parses but lacks errno, the
                        // fallback reads errNo from the same object. If parsing fails, result is
                        // still null, so the fallback throws and the file takes the JSON-error
                        // path. A value that is not an Integer also fails the cast.
                        result = new JSONObject(response);
                        errno = (Integer) result.get("errno");
                    } catch (Exception e) {
                        // The server may spell the key as "errNo"
                        try {
                            errno = (Integer) result.get("errNo");
                        } catch (Exception e2) {
                            c.y(path);
                            com.baidu.crabsdk.lite.b.a_2.e(sdkName, "handle crash result json error, exception is " + e2);
                            a_2.xi = true;
                            // continue skips the a_2.xi assignment at the loop's end, which is why
                            // it is set just above.
                            continue;
                        }
                    }
                    com.baidu.crabsdk.lite.b.a_2.i(sdkName, "###--> errno = " + errno);
                    // errno -1 keeps the file and calls c.y and c.w.
                    if (errno == -1) {
                        c.y(path);
                        c.w(sdkName);
                    } else if (errno == 0) {
                        d.deleteFile(path);
                        c.f(sdkName, F(path));
                        c.h(sdkName, "key_" + F(path));
                        c.z(path);
                        c.w(sdkName);
                    } else if (errno == 1) {
                        // days of zero or less is raised to 1. For example, days=-3 leads to
                        // c.a(sdkName, 1). A missing or non-Integer days lands in the catch, which
                        // also uses 1. Both ways delete the file and call c.f and c.h, but not c.z
                        // or c.w.
                        try {
                            int days = (Integer) result.get("days");
                            if (days <= 0) {
                                days = 1;
                            }
                            c.a(sdkName, days);
                            d.deleteFile(path);
                            c.f(sdkName, F(path));
                            c.h(sdkName, "key_" + F(path));
                        } catch (Exception e2) {
                            com.baidu.crabsdk.lite.b.a_2.e(sdkName, "handle crash result days json error, exception is " + e2);
                            c.a(sdkName, 1);
                            d.deleteFile(path);
                            c.f(sdkName, F(path));
                            c.h(sdkName, "key_" + F(path));
                            e2.printStackTrace();
                        }
                    } else if (errno == 10) {
                        d.deleteFile(path);
                        c.f(sdkName, F(path));
                        c.h(sdkName, "key_" + F(path));
                        c.z(path);
                        c.w(sdkName);
                    } else {
                        d.deleteFile(path);
                        c.f(sdkName, F(path));
                        c.h(sdkName, "key_" + F(path));
                        c.z(path);
                    }
                }
                // Set after every file that reached the reply check, including empty and "500"
                // replies. Only the c.x deletion path skips it.
                a_2.xi = true;
            }
        }
    }

    /**
     * Queues the native-crash task the same way the other entry points do.
     */
    public static void k(String sdkName, Context context) {
        j nativeTask = new j(sdkName, context);
        xn.execute(nativeTask);
    }

    /**
     * Native counterpart of i. It logs and returns when d.c lists nothing, and does nothing on
     * NONE or UNKNOWN. It calls m only when sdk_upload_immediate is true or the network is WIFI.
     * There is no MOBILE or sdk_wifi branch, so any other network sends nothing and logs nothing.
     */
    static synchronized void l(String sdkName, Context context) {
        boolean uploadImmediately = false;
        if (d.c(context).size() == 0) {
            com.baidu.crabsdk.lite.b.a_2.w(sdkName, "No Native Crash files!!");
            return;
        }
        String networkType = n.g();
        if (!"NONE".equals(networkType) && !"UNKNOWN".equals(networkType)) {
            HashMap<String, Object> config = com.baidu.crabsdk.lite.a_2.wu.get(sdkName);
            if (config != null) {
                Object immediateValue = config.get("sdk_upload_immediate");
                if (immediateValue != null) {
                    uploadImmediately = (Boolean) immediateValue;
                }
            }
            if (uploadImmediately) {
                com.baidu.crabsdk.lite.b.a_2.d(sdkName, "upload native immediately!");
                m(sdkName, context);
            } else if ("WIFI".equals(networkType)) {
                m(sdkName, context);
            }
        } else {
            com.baidu.crabsdk.lite.b.a_2.d(sdkName, "network is not available!");
        }
    }

    /**
     * For each entry from d.c, builds one JSON record around the Base64 text of the dump and adds
     * the matching .logcat text when present. The other fields come either from the .crab file
     * plus values gathered here, or from b.a when no .crab matches. The record text goes through
     * b.c.m and b.d.a with a key from b.d.n, and the key goes through b.e.N. Both results are
     * passed to k.a under the "NDK" tag.
     */
    private static synchronized void m(String sdkName, Context context) {
        List<String> dumpFiles = d.c(context);
        if (dumpFiles.size() == 0) {
            com.baidu.crabsdk.lite.b.a_2.e(sdkName, "获取 native crash file 错误！！");
            return;
        }
        // Both lists are read once before the loop. A companion file counts only if the list
        // contains dumpPath plus the suffix.
        List crabFiles = d.a(context, ".crab");
        List logcatFiles = d.a(context, ".logcat");
        for (String entry : dumpFiles) {
            com.baidu.crabsdk.lite.b.a_2.i(sdkName, "absolute native file path@lastModifiedTime: " + entry);
            JSONObject result = null;
            String dumpPath;
            String modifiedTime;
            // Entries have the form "path@lastModifiedTime"
            if (entry.contains("@")) {
                // For example, "/x/a_42.dmp@1234" gives dumpPath "/x/a_42.dmp" and modifiedTime
                // "1234".
                String[] parts = entry.split("@");
                dumpPath = parts[0];
                modifiedTime = parts[1];
            } else {
                dumpPath = entry;
                modifiedTime = null;
            }
            String fileName = F(dumpPath);
            com.baidu.crabsdk.lite.b.a_2.i(sdkName, "native fileNameOnly: " + fileName);
            long phoneTime;
            // A modifiedTime of at least two characters is parsed. One character, an absent value
            // or a parse failure leaves phoneTime at 0.
            if (modifiedTime != null && modifiedTime.length() > 1) {
                try {
                    phoneTime = Long.parseLong(modifiedTime);
                } catch (Exception e) {
                    com.baidu.crabsdk.lite.b.a_2.e(sdkName, "Java:文件名转时间异常!!", e);
                    phoneTime = 0L;
                }
            } else {
                phoneTime = 0L;
            }
            // With phoneTime still 0, the second '_' field of the name is tried. "a_42_b.dmp"
            // gives 42, but "a_42.dmp" yields "42.dmp", which fails to parse, so the current time
            // is used instead. A name without '_' keeps 0.
            if (phoneTime == 0L && fileName.contains("_")) {
                String timePart = fileName.split("_")[1];
                try {
                    phoneTime = Long.parseLong(timePart);
                } catch (Exception e) {
                    phoneTime = System.currentTimeMillis();
                    com.baidu.crabsdk.lite.b.a_2.e(sdkName, "文件名转时间异常!!", e);
                }
            }
            String uploadData;
            try {
                byte[] dump = d.E(dumpPath);
                // An empty or unreadable dump skips this entry without deleting anything.
                if (dump == null || dump.length == 0) {
                    com.baidu.crabsdk.lite.b.a_2.e(sdkName, "read dump file error!");
                    continue;
                }
                // Base64.DEFAULT inserts line breaks into the output.
                String dumpBase64 = Base64.encodeToString(dump, Base64.DEFAULT);
                String logcat;
                if (logcatFiles.contains(dumpPath + ".logcat")) {
                    com.baidu.crabsdk.lite.b.a_2.d(sdkName, "存在dump对应的.logcat文件！");
                    byte[] logcatBytes = d.E(dumpPath + ".logcat");
                    // An empty .logcat file is treated the same as no .logcat file.
                    logcat = (logcatBytes == null || logcatBytes.length <= 0) ? null : new String(logcatBytes);
                } else {
                    com.baidu.crabsdk.lite.b.a_2.d(sdkName, "无dump对应的.logcat文件！");
                    logcat = null;
                }
                JSONObject record;
                if (crabFiles.contains(dumpPath + ".crab")) {
                    com.baidu.crabsdk.lite.b.a_2.d(sdkName, "存在dump对应的.crab文件！");
                    byte[] crabBytes = d.E(dumpPath + ".crab");
                    String crabContent = (crabBytes == null || crabBytes.length <= 0) ? null : new String(crabBytes);
                    // An empty .crab file, or a null result from b.d.M, skips the dump entirely
                    // instead of falling back to b.a. No files are deleted.
                    if (crabContent == null) {
                        continue;
                    }
                    String crabJson = com.baidu.crabsdk.lite.b.d.M(crabContent);
                    if (crabJson == null) {
                        continue;
                    }
                    record = new JSONObject(crabJson);
                    record.put("dump", dumpBase64);
                    // The current milliseconds are concatenated with a random UUID string, for
                    // example "1234" followed by the UUID text.
                    record.put("recordId", System.currentTimeMillis() + UUID.randomUUID().toString());
                    HashMap<String, Object> config = com.baidu.crabsdk.lite.a_2.wu.get(sdkName);
                    if (config != null) {
                        Object appKeyValue = config.get("sdk_appkey");
                        if (appKeyValue != null) {
                            record.put("appKey", (String) appKeyValue);
                        }
                    }
                    record.put("os", "Android");
                    record.put("osVN", Build.VERSION.RELEASE);
                    record.put("osVC", Build.VERSION.SDK_INT);
                    record.put("isRoot", p.p(sdkName));
                    record.put("model", Build.MODEL);
                    record.put("brand", Build.BRAND);
                    record.put("cpuabi", Build.CPU_ABI);
                    record.put("language", com.baidu.crabsdk.lite.a.h.getLanguage());
                    record.put("country", com.baidu.crabsdk.lite.a.h.getCountry());
                    record.put("batteryRate", com.baidu.crabsdk.lite.a.f.i(sdkName));
                    record.put("appCurConfig", com.baidu.crabsdk.lite.a.e.b(sdkName, context));
                    record.put("locale", com.baidu.crabsdk.lite.a.h.e());
                    record.put("deviceInfo", com.baidu.crabsdk.lite.a.f.a(context));
                    record.put("memInfo", l.f());
                    record.put("networkInfo", n.o(sdkName).trim());
                    record.put("uname", s.r(sdkName));
                    record.put("uid", s.q(sdkName));
                    if (!TextUtils.isEmpty(s.t(sdkName))) {
                        record.put("usersCustom", s.t(sdkName));
                    }
                    record.put("batteryRate", com.baidu.crabsdk.lite.a.f.i(sdkName));
                    record.put("javaLine", "N/A");
                    record.put("errorTrace", "N/A");
                    record.put("CUID", com.baidu.crabsdk.lite.a.g.c(sdkName, context));
                    record.put("channel", com.baidu.crabsdk.lite.a.d.h(sdkName));
                    record.put("myAppCPUStat", com.baidu.crabsdk.lite.a.c.g(sdkName));
                    record.put("curPage", com.baidu.crabsdk.lite.a.a_2.c());
                    record.put("startupTime", com.baidu.crabsdk.lite.a.a_2.a());
                    record.put("pageHistory", com.baidu.crabsdk.lite.a.a_2.b());
                    record.put("sysMemInfo", l.l(sdkName));
                    record.put("allThreadStacks", r.m());
                    record.put("internalStorageInfo", q.l());
                    record.put("phoneTime", phoneTime);
                } else {
                    com.baidu.crabsdk.lite.b.a_2.d(sdkName, "无dump对应的.crab文件！");
                    // Without a .crab file, the whole record comes from b.a, given the same Base64
                    // dump and phoneTime.
                    record = b.a(sdkName, context, dumpBase64, phoneTime);
                }
                // The logcat text is added on both branches, after the record is built.
                if (logcat != null) {
                    record.put("logcat", logcat);
                }
                uploadData = record.toString();
            } catch (JSONException e) {
                com.baidu.crabsdk.lite.b.a_2.e(sdkName, "JSONObject->生成native信息错误", e);
                uploadData = null;
            } catch (Exception e) {
                com.baidu.crabsdk.lite.b.a_2.e(sdkName, "JSONObject->生成native信息错误", e);
                uploadData = null;
            }
            if (uploadData == null || uploadData.length() == 0) {
                com.baidu.crabsdk.lite.b.a_2.e(sdkName, "上传信息错误，uploadDumpData无效！！");
                continue;
            }
            byte[] recordBytes = com.baidu.crabsdk.lite.b.c.m(sdkName, uploadData);
            if (recordBytes == null) {
                continue;
            }
            // appKey stays "" when the config or the sdk_appkey entry is missing.
            String appKey = "";
            HashMap<String, Object> config = com.baidu.crabsdk.lite.a_2.wu.get(sdkName);
            if (config != null) {
                Object appKeyValue = config.get("sdk_appkey");
                if (appKeyValue != null) {
                    appKey = (String) appKeyValue;
                }
            }
            // b.d.n is called with a fresh random UUID for each record.
            String secretKey = com.baidu.crabsdk.lite.b.d.n(appKey, UUID.randomUUID().toString());
            byte[] encrypted;
            try {
                encrypted = com.baidu.crabsdk.lite.b.d.a(recordBytes, secretKey);
            } catch (Exception e) {
                com.baidu.crabsdk.lite.b.a_2.e(sdkName, "UploadLog Encrypt Error!!", e);
                e.printStackTrace();
                // A failure in b.d.a or b.e.N skips this entry and keeps its files.
                continue;
            }
            String encryptedKey;
            try {
                encryptedKey = com.baidu.crabsdk.lite.b.e.N(secretKey);
            } catch (Exception e) {
                e.printStackTrace();
                com.baidu.crabsdk.lite.b.a_2.e(sdkName, "RSAUtils.encryptIntoBase64 Error!!", e);
                continue;
            }
            String postUrl = com.baidu.crabsdk.lite.a_2.d(sdkName);
            com.baidu.crabsdk.lite.b.a_2.i(sdkName, "sendNativeRecord postUrl:" + postUrl);
            String response = k.a(sdkName, postUrl, encrypted, "NDK", encryptedKey);
            com.baidu.crabsdk.lite.b.a_2.i(sdkName, "HttpSender.doUpload.result: " + response);
            // Unlike j, an empty reply or "500" here only logs, and all three files stay.
            if (TextUtils.isEmpty(response)) {
                com.baidu.crabsdk.lite.b.a_2.w(sdkName, "result is empty!");
            } else if (response == null || !response.equals("500")) {
                int errno;
                try {
                    result = new JSONObject(response);
                    errno = (Integer) result.get("errno");
                } catch (Exception e) {
                    com.baidu.crabsdk.lite.b.a_2.e(sdkName, "name is not errno, exception is " + e);
                    try {
                        // The errNo fallback works as in j. If it also fails, the entry is skipped
                        // and its files are kept.
                        errno = (Integer) result.get("errNo");
                    } catch (Exception e2) {
                        com.baidu.crabsdk.lite.b.a_2.e(sdkName, "handle crash result json error, exception is " + e2);
                        continue;
                    }
                }
                com.baidu.crabsdk.lite.b.a_2.i(sdkName, "###--> native errno = " + errno);
                // errno 0, 10, 14 and 15 each delete the dump and both companion files. Any other
                // errno keeps all three.
                if (errno == 0) {
                    d.deleteFile(dumpPath);
                    d.deleteFile(dumpPath + ".crab");
                    d.deleteFile(dumpPath + ".logcat");
                } else if (errno == 10 || errno == 14 || errno == 15) {
                    d.deleteFile(dumpPath);
                    d.deleteFile(dumpPath + ".crab");
                    d.deleteFile(dumpPath + ".logcat");
                }
            } else {
                com.baidu.crabsdk.lite.b.a_2.w(sdkName, "not connected to server!");
            }
        }
    }
}
