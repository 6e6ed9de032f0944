/*
 * Sends app logging through the mars xlog library, which the static block loads and sets up to
 * write asynchronously to files under the app's files directory and to the console. Each level
 * method checks isLoggable. printText then prefixes the caller's file, line and method, taken from
 * the stack, and splits the text into chunks of at most 4000 characters. It passes each chunk to
 * println, which trims the tag and calls the matching xlog Log method. AppScope must hold a
 * Context before Logs is first used, because the static block reads its files directory.
 */
package com.baidu.duer.common.util;

import android.text.TextUtils;

import com.baidu.duer.common.global.AppScope;
import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;

import java.util.Arrays;

/**
 * 说明：log 工具类
 */
public final class Logs {

    private static final int MIN_STACK_OFFSET = 2;
    /**
     * 这里定义为 OPEN_STACK = false，可以使debug功能在打包时，代码无用，尤其适用在循环频发打印
     */
    private static final boolean OPEN_STACK = true;
    /**
     * This is the 23-character tag cap; println cuts longer tags, and makeLogTag keeps prefixed
     * tags within it.
     */
    private static final int MAX_LOG_TAG_LENGTH = 23;
    private static final String LOG_PREFIX = "Duer";
    private static final int LOG_PREFIX_LENGTH = LOG_PREFIX.length();
    private static final int MAX_STRING_LENGTH = 4000;
    private static final String S_LOG_TAG = "Duer";
    private static final long LOG_FILE_LENGTH = 10 * 1024 * 1024;
    private static final String LOG_FILE = "/duerTv/duer-log-tv.log";
    private static final String SUFFIX_JAVA = ".java";
    private static final int FORMAT_STRING_LENGTH = 200;
    private static boolean isLogEnable = true;
    private static final String LOG_PATH;
    private static final String CACHE_PATH;

    public static void setLogEnable(boolean enable) {
        isLogEnable = enable;
    }

    static {
        LOG_PATH = AppScope.getContext().getFilesDir().getPath() + LOG_FILE;
        CACHE_PATH = AppScope.getContext().getFilesDir() + "/xlog";

        // c++_shared is loaded before marsxlog so that the shared C++ runtime is already present.
        System.loadLibrary("c++_shared");
        System.loadLibrary("marsxlog");

        // Opens the file appender at debug level in asynchronous mode with the two paths built
        // above. setLogImp below then routes Log calls through this Xlog instance.
        Xlog.appenderOpen(Xlog.LEVEL_DEBUG, Xlog.AppednerModeAsync, CACHE_PATH, LOG_PATH, "DUERTV", 1, "");
        // android 平台打开控制台 log
        Xlog.setConsoleLogOpen(true);
        Xlog.setMaxFileSize(LOG_FILE_LENGTH);
        Xlog xlog = new Xlog();
        Log.setLogImp(xlog);
    }

    public static boolean isLoggable(String tag, int level) {
        // The tag is ignored. Output depends only on the global switch and the xlog level, so a
        // level below Log.getLogLevel() is dropped.
        return isLogEnable && Log.getLogLevel() <= level;
    }

    public static void d(String tag, String s) {
        if (isLoggable(tag, Xlog.LEVEL_DEBUG)) {
            printText(Xlog.LEVEL_DEBUG, tag, s, null);
        }
    }

    public static void i(String tag, String msg) {
        if (isLoggable(tag, Xlog.LEVEL_INFO)) {
            printText(Xlog.LEVEL_INFO, tag, msg, null);
        }
    }

    public static void w(String tag, String msg) {
        if (isLoggable(tag, Xlog.LEVEL_WARNING)) {
            printText(Xlog.LEVEL_WARNING, tag, msg, null);
        }
    }

    public static void s(String tag, String s) {
        // Logs at debug level the stack trace of a new, unthrown Exception carrying s, which shows
        // the path to this call.
        d(tag, android.util.Log.getStackTraceString(new Exception(s)));
    }

    public static void e(String tag, String msg) {
        if (isLoggable(tag, Xlog.LEVEL_ERROR)) {
            printText(Xlog.LEVEL_ERROR, tag, msg, null);
        }
    }

    public static void v(String tag, String msg) {
        if (isLoggable(tag, Xlog.LEVEL_VERBOSE)) {
            printText(Xlog.LEVEL_VERBOSE, tag, msg, null);
        }
    }

    public static void d(String tag, Throwable t, String msg) {
        if (isLoggable(tag, Xlog.LEVEL_DEBUG)) {
            printText(Xlog.LEVEL_DEBUG, tag, msg, t);
        }
    }

    public static void i(String tag, Throwable t, String msg) {
        if (isLoggable(tag, Xlog.LEVEL_INFO)) {
            printText(Xlog.LEVEL_INFO, tag, msg, t);
        }
    }

    public static void w(String tag, Throwable t, String msg) {
        if (isLoggable(tag, Xlog.LEVEL_WARNING)) {
            printText(Xlog.LEVEL_WARNING, tag, msg, t);
        }
    }

    public static void e(String tag, Throwable t, String msg) {
        if (isLoggable(tag, Xlog.LEVEL_ERROR)) {
            printText(Xlog.LEVEL_ERROR, tag, msg, t);
        }
    }

    public static void v(String tag, Throwable t, String msg) {
        if (isLoggable(tag, Xlog.LEVEL_VERBOSE)) {
            printText(Xlog.LEVEL_VERBOSE, tag, msg, t);
        }
    }

    /**
     * 得到日志的路径
     *
     * @return 日志的路径
     */
    public static String getLogPath() {
        return LOG_PATH;
    }

    public static String getLogZipPath() {
        // Each call builds a new name from the current time in milliseconds, so calls in different
        // milliseconds get different archive paths.
        String filePath = "/duerTv/duer-log-tv-" + System.currentTimeMillis() + ".7z";
        return AppScope.getContext().getFilesDir().getPath() + filePath;
    }

    private static int getStackOffset(StackTraceElement[] start) {
        // Returns -1 when stack info is off, the trace is null, or every frame from index 2 up
        // belongs to Logs.
        if (!OPEN_STACK || start == null) {
            return -1;
        }
        int level = MIN_STACK_OFFSET;
        // Walks upward past the frames of Logs itself to the first frame of another class, which
        // is the code that called the logging method.
        while (level < start.length) {
            if (!start[level].getClassName().equals(Logs.class.getName())) {
                return level;
            }
            level++;
        }
        return -1;
    }

    private static String getHeadInfo() {
        if (!OPEN_STACK) {
            return "";
        }
        String headInfo;
        final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        int stackOffset = getStackOffset(stackTrace);
        if (stackOffset == -1) {
            return "[Get Info Error]";
        }

        // Example: caller class com.a.Foo$Bar in method run becomes Foo$Bar.java after the dot
        // split, then Foo.java after the $ split. That gives [(Foo.java:N)#run], with N the
        // caller's source line.
        final StackTraceElement caller = stackTrace[stackOffset];
        String fileName = caller.getClassName();
        String separator = ".";
        if (fileName.contains(separator)) {
            String regex = "\\.";
            final String[] temp = fileName.split(regex);
            if (temp.length > 0) {
                fileName = temp[temp.length - 1] + SUFFIX_JAVA;
            }
        }

        if (fileName.contains("$")) {
            String regex = "\\$";
            final String[] temp = fileName.split(regex);
            fileName = temp[0] + SUFFIX_JAVA;
        }
        String methodName = caller.getMethodName();
        int lineNumber = caller.getLineNumber();
        final StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append("(");
        sb.append(fileName);
        sb.append(":");
        sb.append(lineNumber);
        sb.append(")");
        sb.append("#");
        sb.append(methodName);
        sb.append("]");
        headInfo = sb.toString();
        return headInfo;
    }

    public static String makeLogTag(String string) {
        String tag = S_LOG_TAG;
        // With the 4-character prefix the limit is 19 characters. Longer input keeps its first 18,
        // so a 25-character name becomes a 22-character tag; shorter input is prefixed whole, up
        // to 23.
        if (string.length() > MAX_LOG_TAG_LENGTH - LOG_PREFIX_LENGTH) {
            tag = LOG_PREFIX + string.substring(0, MAX_LOG_TAG_LENGTH - LOG_PREFIX_LENGTH - 1);
        } else {
            tag = LOG_PREFIX + string;
        }
        return tag;
    }

    private static void printText(int level, String tag, Object object, Throwable t) {
        String stringResult = null;
        if (object != null) {
            // Array input is cast to Object[] and printed with deepToString. Null becomes an empty
            // message, which println then drops.
            if (object.getClass().isArray()) {
                Object[] objectArray = (Object[]) object;
                stringResult = Arrays.deepToString(objectArray);
            } else {
                stringResult = object.toString();
            }
        } else {
            stringResult = "";
        }
        final StringBuilder builder = new StringBuilder();
        builder.append(getHeadInfo());
        builder.append(" ");
        builder.append(stringResult);
        String total = builder.toString();
        int total_length = total.length();
        int begin = 0;
        String temp;
        // 超长内容按 MAX_STRING_LENGTH 分段输出
        while (true) {
            if (total_length < MAX_STRING_LENGTH) {
                temp = total.substring(begin, total_length + begin);
                break;
            }
            println(level, tag, total.substring(begin, begin + MAX_STRING_LENGTH), t);
            begin += MAX_STRING_LENGTH;
            total_length = total_length - MAX_STRING_LENGTH;
        }
        println(level, tag, temp, t);
    }

    private static void println(int level, String tag, String message, Throwable throwable) {
        // Empty tags or messages are dropped. A tag of 23 or more characters keeps its first 22.
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(message)) {
            return;
        }
        if (tag.length() >= MAX_LOG_TAG_LENGTH) {
            tag = tag.substring(0, MAX_LOG_TAG_LENGTH - 1);
        }
        String tempContent = message;
        if (throwable != null) {
            tempContent = tempContent + "  " + android.util.Log.getStackTraceString(throwable);
        }
        // A level outside these five is dropped, and nothing is written.
        if (level == Xlog.LEVEL_VERBOSE) {
            Log.v(tag, tempContent);
        } else if (level == Xlog.LEVEL_DEBUG) {
            Log.d(tag, tempContent);
        } else if (level == Xlog.LEVEL_INFO) {
            Log.i(tag, tempContent);
        } else if (level == Xlog.LEVEL_WARNING) {
            Log.w(tag, tempContent);
        } else if (level == Xlog.LEVEL_ERROR) {
            Log.e(tag, tempContent);
        }
    }
}
