/*
 * Static logging facade over Android's logcat that can also append each line to a log file through
 * FileLogManager. Every public entry point funnels into printText or printJson, which drop the
 * call unless isOpened passes, format the message and hand it to println. println writes to logcat
 * at the chosen level and, when asked, builds a timestamped record for the file. All behaviour
 * depends on static state that init copies from a Builder, so init must run before file logging,
 * the default tag or the threshold take effect.
 */
package com.baidu.duer.dcs.util.util;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogUtil {
    /**
     * Frames skipped before searching the stack for the first caller outside LogUtil.
     */
    private static final int MIN_STACK_OFFSET = 2;
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
    private static final String LOG_TAG = "dcslog";
    private static final String AUDIO_TAG = "dcsaudio";
    private static final String SUFFIX_JAVA = ".java";
    private static final int INDENT_SPACES = 4;
    /**
     * Tag used whenever a call passes a null or empty tag; it stays null until init runs.
     */
    private static String mDefaultTag;
    /**
     * These three are stored by init only to pass the directory, file count and per-file size on
     * to FileLogManager.
     */
    private static String mExtraFilePath;
    private static int mFileNum;
    private static int mFileSize;
    private static int mFlushCount;
    /**
     * Minimum level that passes; the Builder default of 0 is below Log.VERBOSE (2), so every level
     * passes.
     */
    private static int logLevel;
    /**
     * When true, printText and printJson prepend the caller's location from getHeadInfo.
     */
    private static boolean debug;
    /**
     * Created lazily inside the synchronized getTime, since SimpleDateFormat is not thread-safe.
     */
    private static SimpleDateFormat sDateFormat;

    private LogUtil() {
        // All methods are static
    }


    /**
     * Each level has two groups of overloads: those without a trailing f pass toFile false and go
     * only to logcat, while the f variants also write the line to the log file. A null tag falls
     * back to the default tag.
     */
    public static void vc(Object msg) {
        printText(Log.VERBOSE, null, msg, null, false);
    }

    public static void vc(String tag, Object msg) {
        printText(Log.VERBOSE, tag, msg, null, false);
    }

    public static void vc(String tag, Object msg, Throwable tr) {
        printText(Log.VERBOSE, tag, msg, tr, false);
    }

    public static void vcf(Object msg) {
        printText(Log.VERBOSE, null, msg, null, true);
    }

    public static void vcf(String tag, Object msg) {
        printText(Log.VERBOSE, tag, msg, null, true);
    }

    public static void vcf(String tag, Object msg, Throwable tr) {
        printText(Log.VERBOSE, tag, msg, tr, true);
    }


    public static void dc(Object msg) {
        printText(Log.DEBUG, null, msg, null, false);
    }

    public static void dc(String tag, Object msg) {
        printText(Log.DEBUG, tag, msg, null, false);
    }

    public static void dc(String tag, Object msg, Throwable tr) {
        printText(Log.DEBUG, tag, msg, tr, false);
    }

    public static void dcf(Object msg) {
        printText(Log.DEBUG, null, msg, null, true);
    }

    public static void dcf(String tag, Object msg) {
        printText(Log.DEBUG, tag, msg, null, true);
    }

    public static void dcf(String tag, Object msg, Throwable tr) {
        printText(Log.DEBUG, tag, msg, tr, true);
    }


    public static void ic(Object msg) {
        printText(Log.INFO, null, msg, null, false);
    }

    public static void ic(String tag, Object msg) {
        printText(Log.INFO, tag, msg, null, false);
    }

    public static void ic(String tag, Object msg, Throwable tr) {
        printText(Log.INFO, tag, msg, tr, false);
    }

    public static void icf(Object msg) {
        printText(Log.INFO, null, msg, null, true);
    }

    public static void icf(String tag, Object msg) {
        printText(Log.INFO, tag, msg, null, true);
    }

    public static void icf(String tag, Object msg, Throwable tr) {
        printText(Log.INFO, tag, msg, tr, true);
    }


    public static void wc(Object msg) {
        printText(Log.WARN, null, msg, null, false);
    }

    public static void wc(String tag, Object msg) {
        printText(Log.WARN, tag, msg, null, false);
    }

    public static void wc(String tag, Object msg, Throwable tr) {
        printText(Log.WARN, tag, msg, tr, false);
    }


    public static void wcf(Object msg) {
        printText(Log.WARN, null, msg, null, true);
    }

    public static void wcf(String tag, Object msg) {
        printText(Log.WARN, tag, msg, null, true);
    }

    public static void wcf(String tag, Object msg, Throwable tr) {
        printText(Log.WARN, tag, msg, tr, true);
    }

    public static void ec(Object msg) {
        printText(Log.ERROR, null, msg, null, false);
    }

    public static void ec(String tag, Object msg) {
        printText(Log.ERROR, tag, msg, null, false);
    }

    public static void ec(String tag, Object msg, Throwable tr) {
        printText(Log.ERROR, tag, msg, tr, false);
    }


    public static void ecf(Object msg) {
        printText(Log.ERROR, null, msg, null, true);
    }

    public static void ecf(String tag, Object msg) {
        printText(Log.ERROR, tag, msg, null, true);
    }

    public static void ecf(String tag, Object msg, Throwable tr) {
        printText(Log.ERROR, tag, msg, tr, true);
    }

    /**
     * 获取调用(上上一级)栈的头信息
     */
    private static String getHeadInfo() {
        // LogUtil's own frames (getHeadInfo, printText, the level method) sit near the top of this
        // array and are passed over by getStackOffset.
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        // 获取堆栈信息偏移,-1表示无法取得堆栈信息
        int l = getStackOffset(trace);
        if (l == -1) {
            return "[Get Info Error]";
        }
        // 提取堆栈信息
        StackTraceElement stackE = trace[l];
        // Reduces the class name to a file name, e.g. com.x.Foo$Bar becomes Foo$Bar.java after the
        // dot split, then Foo.java after the $ split, so inner and anonymous classes report their
        // outer file.
        String fileName = stackE.getClassName();
        if (fileName.contains(".")) {
            String[] names = stackE.getClassName().split("\\.");
            if (names.length > 0) {
                fileName = names[names.length - 1] + SUFFIX_JAVA;
            }
        }
        if (fileName.contains("$")) {
            String[] names = fileName.split("\\$");
            fileName = names[0] + SUFFIX_JAVA;
        }
        String methodName = stackE.getMethodName();

        StringBuilder headInfo = new StringBuilder();
        // Produces text such as [(Foo.java:42)#onClick].
        headInfo.append("[")
                .append("(").append(fileName)
                .append(":").append(stackE.getLineNumber()).append(")")
                .append("#")
                .append(methodName)
                .append("]");
        return headInfo.toString();
    }

    /**
     * 获取方法调用的栈的偏移(针对 log)
     */
    private static int getStackOffset(StackTraceElement[] trace) {
        if (trace != null) {
            // Starts at MIN_STACK_OFFSET and returns the first frame whose class is not LogUtil,
            // which is whoever called the public logging method; -1 if no such frame exists.
            for (int i = MIN_STACK_OFFSET; i < trace.length; i++) {
                if (!trace[i].getClassName().equals(LogUtil.class.getName())) {
                    return i;
                }
            }
        }
        return -1;
    }

    private static synchronized String getTime() {
        if (sDateFormat == null) {
            sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
        }
        return sDateFormat.format(new Date());
    }

    /**
     * 输出json
     *
     * @param level     log打印级别
     * @param defTag    独立tag
     * @param jsonStr   json格式的字符串
     * @param writeFile 是否写入文件
     */
    public static void printJson(int level, String defTag, String jsonStr, boolean writeFile) {
        // Null or empty input is dropped even before the level check.
        if (TextUtils.isEmpty(jsonStr)) {
            return;
        }
        if (!isOpened(level)) {
            return;
        }
        try {
            // Only text starting with { or [ is re-indented with four spaces; on a parse error the
            // stack trace is printed and the raw string is logged unchanged.
            if (jsonStr.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(jsonStr);
                jsonStr = jsonObject.toString(INDENT_SPACES);
            } else if (jsonStr.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(jsonStr);
                jsonStr = jsonArray.toString(INDENT_SPACES);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String message;
        if (debug) {
            message = getHeadInfo() + LINE_SEPARATOR + jsonStr;
        } else {
            message = jsonStr;
        }
        // Each line of the pretty-printed JSON becomes its own println call, so every line carries
        // the tag and, with writeFile, gets its own timestamped file record.
        String[] lines = message.split(LINE_SEPARATOR);
        for (String line : lines) {
            println(level, defTag, line, null, writeFile);
        }
    }

    public static void jsonC(int level, String defTag, String jsonStr) {
        printJson(level, defTag, jsonStr, false);
    }

    public static void jsonC(String defTag, String jsonStr) {
        printJson(Log.DEBUG, defTag, jsonStr, false);
    }

    public static void jsonC(String jsonStr) {
        printJson(Log.DEBUG, null, jsonStr, false);
    }

    public static void jsonCF(int level, String defTag, String jsonStr) {
        printJson(level, defTag, jsonStr, true);
    }

    public static void jsonCF(String defTag, String jsonStr) {
        printJson(Log.DEBUG, defTag, jsonStr, true);
    }

    public static void jsonCF(String jsonStr) {
        printJson(Log.DEBUG, null, jsonStr, true);
    }

    /**
     * 根据日志的级别输出日志和输出到文件
     *
     * @param level    日志级别
     * @param defTag   需要指定的日志tag
     * @param msg      日志内容
     * @param throwable 非必须的异常
     * @param toFile   是否需要输出到文件
     */
    private static void printText(int level, String defTag, Object msg, Throwable throwable, boolean toFile) {
        if (!isOpened(level)) {
            return;
        }
        String message;

        if (msg != null) {
            if (msg.getClass() != null && msg.getClass().isArray()) {
                // The array is wrapped so that primitive arrays such as int[] print as well, and
                // the outer brackets of the wrapper are removed.
                String wrapped = Arrays.deepToString(new Object[]{msg});
                message = wrapped.substring(1, wrapped.length() - 1);
            } else {
                message = msg.toString();
            }
        } else {
            // A null message becomes empty, which println discards unless debug has prefixed the
            // caller location.
            message = "";
        }
        if (debug) {
            message = getHeadInfo() + " " + message;
        }
        println(level, defTag, message, throwable, toFile);
    }

    private static void println(int level, String defTag, final String message, Throwable throwable, boolean toFile) {
        // Empty messages are dropped from both logcat and the file.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (TextUtils.isEmpty(defTag)) {
            defTag = mDefaultTag;
        } else {
            // Tags of 23 or more characters are cut to their first 22, e.g. a 30-character tag
            // keeps 22; Builder.setDefaultTag applies the same rule.
            if (defTag.length() >= 23) {
                defTag = defTag.substring(0, 22);
            }
        }
        // Levels outside VERBOSE through ERROR, such as Log.ASSERT, reach no logcat call but are
        // still written to the file when toFile is set.
        switch (level) {
            case Log.VERBOSE: {
                try {
                    // Exceptions from the logcat call are caught and printed so they do not reach
                    // the caller.
                    Log.v(defTag, message, throwable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case Log.DEBUG: {
                try {
                    Log.d(defTag, message, throwable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case Log.INFO: {
                try {
                    Log.i(defTag, message, throwable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case Log.WARN: {
                try {
                    Log.w(defTag, message, throwable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case Log.ERROR:
                try {
                    Log.e(defTag, message, throwable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
        if (toFile) {
            final StringBuilder sb = new StringBuilder();
            // File record layout: timestamp, newline, tag, space, message, the throwable's stack
            // trace appended directly, then a newline.
            sb.append(getTime()).append("\n");
            sb.append(defTag).append(" ").append(message);
            if (throwable != null) {
                sb.append(Log.getStackTraceString(throwable));
            }
            sb.append("\n");
            FileLogManager.getInstance().writeLog(sb.toString());
        }
    }

    public static boolean isOpened(int level) {
        // A call passes if its level is at least the threshold, or if the dcslog tag is loggable
        // at VERBOSE on the device, which opens all levels; e.g. with logLevel Log.INFO (4), a
        // DEBUG (3) call is dropped unless that tag is enabled.
        return level >= logLevel || Log.isLoggable(LOG_TAG, Log.VERBOSE);
    }

    public static boolean isSaveAudio() {
        // Reports whether the dcsaudio tag is loggable at VERBOSE, independently of logLevel.
        return Log.isLoggable(AUDIO_TAG, Log.VERBOSE);
    }


    /**
     * Every Builder setting is copied into the static fields before the path is checked, so a call
     * that throws here still leaves the tag, level and debug flag updated.
     */
    public static void init(Builder builder) {
        mFlushCount = builder.getFlushCount();
        mDefaultTag = builder.getDefaultTag();
        mFileNum = builder.getFileNum();
        mFileSize = builder.getFileSize();
        mExtraFilePath = builder.getExtraFilePath();
        logLevel = builder.getLogLevel();
        debug = builder.isDebug();
        // Throws IllegalArgumentException when the Builder has no path.
        if (TextUtils.isEmpty(mExtraFilePath)) {
            throw new IllegalArgumentException("the log's path is empty");
        }
        File file = new File(mExtraFilePath);
        // Tries to create the directory tree; if that fails and the parent exists, the parent is
        // deleted and creation is tried once more.
        if (!file.exists() && !file.mkdirs()) {
            File parent = file.getParentFile();
            if (parent != null && parent.exists()) {
                parent.delete();
                file.mkdirs();
            }
        }
        // FileLogManager is configured only after the directory step, using the file count,
        // per-file size and then flush count from the Builder.
        FileLogManager.getInstance().init(mExtraFilePath, mFileNum, mFileSize);
        FileLogManager.getInstance().setFlushCount(mFlushCount);
    }

    /**
     * Hands release to FileLogManager; the static settings here are kept.
     */
    public static void release() {
        FileLogManager.getInstance().release();
    }


    /**
     * Fluent settings for init; defaults are tag DcsSdk, 10 files of 1024 * 1024 bytes each, flush
     * count 0, level 0 and debug off. The file path has no default and must be set or init throws.
     */
    public static class Builder {
        private String defaultTag = "DcsSdk";
        private int fileNum = 10;
        private int fileSize = 1024 * 1024;
        private String extraFilePath;
        private int logLevel;
        private boolean debug;
        private int flushCount = 0;

        public String getDefaultTag() {
            return defaultTag;
        }

        public Builder setDefaultTag(String defTag) {
            // Null or empty keeps the current tag.
            if (TextUtils.isEmpty(defTag)) {
                return this;
            }
            if (defTag.length() >= 23) {
                defaultTag = defTag.substring(0, 22);
            } else {
                defaultTag = defTag;
            }
            return this;
        }

        public String getExtraFilePath() {
            return extraFilePath;
        }

        public Builder setExtraFilePath(String extraFilePath) {
            this.extraFilePath = extraFilePath;
            return this;
        }

        public int getLogLevel() {
            return logLevel;
        }

        public Builder setLogLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public int getFileNum() {
            return fileNum;
        }

        public Builder setFileNum(int fileNum) {
            this.fileNum = fileNum;
            return this;
        }

        public int getFileSize() {
            return fileSize;
        }

        public Builder setFileSize(int fileSize) {
            this.fileSize = fileSize;
            return this;
        }

        public boolean isDebug() {
            return debug;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public int getFlushCount() {
            return flushCount;
        }

        public Builder setFlushCount(int flushCount) {
            this.flushCount = flushCount;
            return this;
        }

    }

}
