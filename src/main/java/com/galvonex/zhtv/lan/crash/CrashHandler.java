/*
 * Process-wide handler installed by init through Thread.setDefaultUncaughtExceptionHandler. On a
 * crash it builds a text report with the time, app version, device, thread name and stack trace.
 * It logs the report, writes it to a file in CrashLogManager's crash directory, opens
 * UncaughtExceptionActivity with the report in the crashInfo extra, and kills the process. If init
 * was never called, it passes the crash to the previous default handler instead.
 */
package com.galvonex.zhtv.lan.crash;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Process;
import android.util.Log;

import com.galvonex.zhtv.lan.activity.UncaughtExceptionActivity;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.DateUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 未捕获异常处理：把设备信息和堆栈写入崩溃日志，打开异常页，然后结束进程。
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandler";
    /**
     * Created eagerly, so init can compare the installed handler against this same object.
     */
    private static final CrashHandler INSTANCE = new CrashHandler();
    /**
     * Holds the application context, so no Activity is kept alive; it is set only by init.
     */
    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
        // Skipping this when the handler is already installed keeps a second init from storing
        // this handler as its own fallback, which would make the fallback call itself.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Without a context, no report can be written or shown, so the earlier default handler
        // gets the crash if there is one; otherwise the method just returns.
        if (mContext == null) {
            if (mDefaultHandler != null) {
                mDefaultHandler.uncaughtException(thread, throwable);
            }
            return;
        }
        String crashInfo = buildCrashInfo(thread, throwable);
        Log.e(TAG, crashInfo);
        // The file is written before the activity starts, so the report exists even if starting
        // the activity fails.
        saveCrashLog(crashInfo);
        try {
            Intent intent = new Intent(mContext, UncaughtExceptionActivity.class);
            // NEW_TASK is required to start an activity from a non-activity context, and
            // CLEAR_TASK drops the task that was running.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("crashInfo", crashInfo);
            mContext.startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "open UncaughtExceptionActivity failed", e);
        }
        // On this path the previous default handler is never called; the process ends here.
        Process.killProcess(Process.myPid());
    }

    private String buildCrashInfo(Thread thread, Throwable throwable) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        printWriter.println("time: " + DateUtil.getFormatCurrentTime("yyyy-MM-dd HH:mm:ss"));
        printWriter.println("app: " + AppUtils.getAppVersionName() + " (" + AppUtils.getAppVersionCode() + ")");
        printWriter.println("device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE);
        printWriter.println("thread: " + thread.getName());
        throwable.printStackTrace(printWriter);
        // Flushing pushes all buffered output into the StringWriter before it is read.
        printWriter.flush();
        return writer.toString();
    }

    private void saveCrashLog(String crashInfo) {
        File dir = CrashLogManager.getCrashLogDir(mContext);
        // If the directory is missing and cannot be created, the report survives only in logcat.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        // The milliseconds in the name keep two crashes within the same second from writing to the
        // same file.
        File file = new File(dir, "crash-" + DateUtil.getFormatCurrentTime("yyyyMMdd-HHmmss-SSS") + ".log");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An explicit UTF-8 encoding keeps the file bytes independent of the device's default
            // charset.
            out.write(crashInfo.getBytes("UTF-8"));
        } catch (Exception e) {
            Log.e(TAG, "save crash log failed", e);
        }
    }
}
