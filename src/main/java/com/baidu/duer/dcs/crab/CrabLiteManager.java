/*
 * Records uncaught exceptions as log files with app details, and uploads a given log file to the
 * DCS endpoint. initCrab installs a default uncaught-exception handler that writes a crash file
 * and then passes the exception to the handler that was there before. release puts that earlier
 * handler back. Per-SDK log switches live in a static map shared by all instances.
 */
package com.baidu.duer.dcs.crab;

import android.content.Context;

import com.baidu.duer.dcs.http.HttpAgent;
import com.baidu.duer.dcs.http.HttpCall;
import com.baidu.duer.dcs.http.HttpRequestParams;
import com.baidu.duer.dcs.http.HttpResponse;
import com.baidu.duer.dcs.http.callback.HttpCallback;
import com.baidu.duer.dcs.util.http.HttpConfig;
import com.baidu.duer.dcs.util.util.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 崩溃与调试日志：记录未捕获异常到日志目录，按需把日志文件上传到云端 /dcs/v1/crab/logs
 */
public class CrabLiteManager {
    /**
     * Static so the switches apply process-wide; SDK names that were never set read as disabled.
     */
    private static final Map<String, Boolean> ENABLE_LOG = new ConcurrentHashMap<>();
    private final Context context;
    private final Map<String, String> appInfo = new HashMap<>();
    /**
     * The handler that was installed before initCrab. It receives every crash after the file is
     * written, and release restores it.
     */
    private Thread.UncaughtExceptionHandler previousHandler;

    public interface OnUploadFilesCallback {
        void onSuccess();

        void onFailed(String reason);
    }

    public CrabLiteManager(Context context) {
        this.context = context;
    }

    /**
     * The app details stored here are printed at the top of each crash file.
     */
    public void initCrab(String packageName, String versionName, String versionCode, boolean debug,
                         String clientId, String cuid, String commitId) {
        appInfo.put("package", packageName);
        appInfo.put("version_name", versionName);
        appInfo.put("version_code", versionCode);
        appInfo.put("client_id", clientId);
        appInfo.put("cuid", cuid);
        appInfo.put("commit_id", commitId);
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                // The crash file is written before delegating, because the previous handler may
                // end the process.
                writeCrash(t, e);
                if (previousHandler != null) {
                    previousHandler.uncaughtException(t, e);
                }
            }
        });
    }

    private void writeCrash(Thread thread, Throwable throwable) {
        // A millisecond timestamp in the name keeps crash files distinct, for example
        // crash_1700.log for time 1700.
        File file = new File(FileUtil.getCrabLogDirAbsolutePath(), "crash_" + System.currentTimeMillis() + ".log");
        // IOException can only come from opening the file; once it is open, PrintWriter swallows
        // write errors.
        try (PrintWriter writer = new PrintWriter(new FileWriter(file))) {
            // Printed with Map.toString, for example {package=..., cuid=...}.
            writer.println(appInfo);
            writer.println("thread: " + thread.getName());
            throwable.printStackTrace(writer);
        } catch (IOException ignored) {
            // 写日志失败时放弃
        }
    }

    public static void setEnableLog(String sdkName, boolean enable) {
        ENABLE_LOG.put(sdkName, enable);
    }

    /**
     * Null-safe unboxing: a missing entry yields false.
     */
    public static boolean isEnableLog(String sdkName) {
        Boolean enable = ENABLE_LOG.get(sdkName);
        return enable != null && enable;
    }

    /**
     * Reads the whole file into memory before posting. A missing file has length 0, and its
     * failure to open is reported through onFailed with the exception message.
     */
    public static void uploadLogs(String sdkName, String filePath, final OnUploadFilesCallback callback) {
        File file = new File(filePath);
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int off = 0;
            int len;
            // Loops until the buffer is full or the stream ends, because a single read may return
            // fewer bytes than asked.
            while (off < data.length && (len = in.read(data, off, data.length - off)) != -1) {
                off += len;
            }
        } catch (IOException e) {
            callback.onFailed(e.getMessage());
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Identifies the SDK and file name through URL parameters, while the file content goes as
        // the raw body.
        params.put("sdk", sdkName);
        params.put("file", file.getName());
        HttpRequestParams requestParams = new HttpRequestParams.Builder()
                .url(HttpConfig.getDCSEndpoint() + "/dcs/v1/crab/logs")
                .urlParams(params)
                .headers(HttpConfig.getCommonHead())
                .bodyByte(data)
                .build();
        // onResponse is reported as success directly. Errors are reported as the status code and
        // the exception text joined by a space, for example "500 " followed by the exception.
        HttpAgent.getInstance().post(requestParams, new HttpCallback() {
            @Override
            public void onResponse(HttpCall call, HttpResponse response) {
                callback.onSuccess();
            }

            @Override
            public void onError(HttpCall call, Exception e, int statusCode) {
                callback.onFailed(statusCode + " " + e);
            }
        });
    }

    /**
     * Restores the handler saved by initCrab only once; later calls do nothing.
     */
    public void release() {
        if (previousHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(previousHandler);
            previousHandler = null;
        }
    }
}
