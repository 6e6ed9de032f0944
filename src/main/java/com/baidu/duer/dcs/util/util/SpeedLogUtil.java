/*
 * Static logging front end that formats plain values or JSON, adds a head line naming the caller,
 * and sends text to logcat and, through SpeedFileLogManager, to rotating files. init copies a
 * Builder's settings into static fields, prepares the log directory and configures the file
 * manager; until it runs, the level threshold is 0 and the default tag is null. Every message ends
 * in println, which drops empty text and then checks the two global output flags. The public entry
 * points dcf and jsonC set those flags on each call, so the destination chosen by the last call
 * also applies to every later message. With open_log false, the default, both entry points return
 * at once.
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

public class SpeedLogUtil {
    //日志等级
    public static final int LEVEL_VERBOSE = 1;
    public static final int LEVEL_DEBUG = 2;
    public static final int LEVEL_INFO = 3;
    public static final int LEVEL_WARN = 4;
    public static final int LEVEL_ERROR = 5;
    /**
     * As a threshold this is above every level from VERBOSE to ERROR, so it suppresses them all.
     */
    public static final int LEVEL_NONE = 6;

    private static final int INDENT_SPACES = 4; //日志json格式缩进长度
    /**
     * getStackOffset starts its search at this index and returns the first frame whose class is
     * not SpeedLogUtil.
     */
    private static final int MIN_STACK_OFFSET = 2;
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
    private static final String SUFFIX_JAVA = ".java";

    /**
     * Created lazily inside the synchronized getTime, because SimpleDateFormat must not be shared
     * across threads without a lock.
     */
    private static SimpleDateFormat sDateFormat;

    private static int mFileNum; //输出到文件的文件个数
    /**
     * An int here; SpeedFileLogManager receives it widened to long.
     */
    private static int mFileSize; // 单个文件大小
    private static int mFlushCount; // 缓存日志数量，达到一定数量时写入日志
    private static int mLogLevel; // 日志级别
    private static String mDefaultTag; // 默认TAG
    private static String mExtraFilePath; // 日志路径

    public static boolean enable_log_console;
    /**
     * Public and static: init, dcf and jsonC all overwrite it, so the value is global for every
     * caller.
     */
    public static boolean enable_log_to_file; // 是否输出到文件

    public static boolean open_log; // 如果为false，则彻底关闭 log

    private SpeedLogUtil() {

    }

    /**
     * 输出到控制台和文件
     */
    public static void dcf(Object contents) {
        if (!open_log) {
            return;
        }

        // These assignments persist, turning file output back on for any later println, not just
        // this call.
        enable_log_console = true;
        enable_log_to_file = true;
        printText(LEVEL_DEBUG, null, contents, null);
    }

    /**
     * Generate the head information of log.
     */
    private static String getHeadInfo() {
        StackTraceElement[] traces = Thread.currentThread().getStackTrace();
        int stackOffset = getStackOffset(traces);
        // Returned only when every frame from index 2 on belongs to SpeedLogUtil.
        if (stackOffset == -1) {
            return "[Get Info Error]";
        }
        StackTraceElement caller = traces[stackOffset];
        String fileName = caller.getClassName();
        if (fileName.contains(".")) {
            String[] split = fileName.split("\\.");
            if (split.length > 0) {
                fileName = split[split.length - 1] + SUFFIX_JAVA;
            }
        }
        // For example, an anonymous class com.x.Foo$1 becomes Foo$1.java above and Foo.java here,
        // giving a head like [(Foo.java:40)#run].
        if (fileName.contains("$")) {
            fileName = fileName.split("\\$")[0] + SUFFIX_JAVA;
        }
        String methodName = caller.getMethodName();
        int lineNumber = caller.getLineNumber();
        return "[(" + fileName + ":" + lineNumber + ")#" + methodName + "]";
    }

    /**
     * Generate the stack offset of log.
     */
    private static int getStackOffset(StackTraceElement[] stackTraces) {
        if (stackTraces != null) {
            for (int i = MIN_STACK_OFFSET; i < stackTraces.length; i++) {
                if (!stackTraces[i].getClassName().equals(SpeedLogUtil.class.getName())) {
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

    public static void init(Builder builder) {
        mFlushCount = builder.getFlushCount();
        mLogLevel = builder.getLogLevel();
        mDefaultTag = builder.getDefaultTag();
        mFileNum = builder.getFileNum();
        mFileSize = builder.getFileSize();
        mExtraFilePath = builder.getExtraFilePath();
        enable_log_to_file = builder.isEnableLogToFile();
        enable_log_console = builder.isEnableLogToConsole();

        // File output requires a path; init fails with IllegalArgumentException rather than
        // writing nowhere.
        if (enable_log_to_file && TextUtils.isEmpty(mExtraFilePath)) {
            throw new IllegalArgumentException("the log's path is empty");
        }

        // 处理文件夹
        if (!TextUtils.isEmpty(mExtraFilePath)) {
            File f = new File(mExtraFilePath);
            if (!f.exists()) {
                // If mkdirs fails and the parent exists, the parent is deleted and mkdirs is tried
                // once more; neither result is checked.
                if (!f.mkdirs()) {
                    File parent = f.getParentFile();
                    if (parent != null) {
                        if (parent.exists()) {
                            // 如果父目录文件存在且不是目录类型，则尝试删除该文件，并创建目录
                            parent.delete();
                            f.mkdirs();
                        }
                    }
                }
            }
        }

        // Runs even when file output is disabled; an empty path later makes getLogFile return
        // null.
        SpeedFileLogManager.getInstance().init(mExtraFilePath, mFileNum, mFileSize);
        SpeedFileLogManager.getInstance().setFlushCount(mFlushCount);
    }

    /**
     * 输出到控制台
     */
    public static void jsonC(String contents) {
        if (!open_log) {
            return;
        }

        enable_log_console = true;
        // Stays false for later messages until dcf or init sets it again.
        enable_log_to_file = false;
        printJson(LEVEL_DEBUG, null, contents);
    }

    public static void printJson(int logLevel, String tag, String contents) {
        // Messages below the init level are dropped; the Builder default of 1 lets every level
        // through.
        if (logLevel < mLogLevel) {
            return;
        }

        if (TextUtils.isEmpty(contents)) {
            return;
        }

        String json = contents;
        try {
            // Only text starting with { or [ is reformatted; leading spaces prevent this, and
            // invalid JSON is printed unchanged after its stack trace.
            if (contents.startsWith("{")) {
                JSONObject obj = new JSONObject(contents);
                json = obj.toString(INDENT_SPACES);
            } else if (contents.startsWith("[")) {
                JSONArray obj = new JSONArray(contents);
                json = obj.toString(INDENT_SPACES);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The head line and each JSON line become separate log entries, and each is also sent to
        // the file when file output is on.
        String[] lines = (getHeadInfo() + LINE_SEPARATOR + json).split(LINE_SEPARATOR);
        for (String line : lines) {
            println(logLevel, tag, line, null);
        }
    }

    private static void printText(int logLevel, String tag, Object msg, Throwable tr) {
        if (logLevel < mLogLevel) {
            return;
        }

        // A null message stays empty, and println then drops it.
        String message = "";
        if (msg != null) {
            if (msg.getClass().isArray()) {
                // deepToString also expands nested arrays: {"a", {"b"}} prints as [a, [b]]. The
                // array is wrapped so that primitive arrays such as int[] print as well, and the
                // outer brackets of the wrapper are removed.
                String wrapped = Arrays.deepToString(new Object[]{msg});
                // For int[]{1, 2}, wrapped is [[1, 2]] and message becomes [1, 2].
                message = wrapped.substring(1, wrapped.length() - 1);
            } else {
                message = msg.toString();
            }
        }

        println(logLevel, tag, message, tr);
    }

    //输出日志
    private static void println(int logLevel, String tag, String contents, Throwable tr) {
        if (TextUtils.isEmpty(contents)) {
            return;
        }

        if (TextUtils.isEmpty(tag)) {
            tag = mDefaultTag;
        } else if (tag.length() >= 23) {
            tag = tag.substring(0, 22);
        }

        // 输出到终端
        if (enable_log_console) {
            // LEVEL_NONE or any unknown level prints nothing here but still reaches the file
            // branch below.
            switch (logLevel) {
                case LEVEL_VERBOSE:
                    Log.v(tag, contents, tr);
                    break;
                case LEVEL_DEBUG:
                    Log.d(tag, contents, tr);
                    break;
                case LEVEL_INFO:
                    Log.i(tag, contents, tr);
                    break;
                case LEVEL_WARN:
                    Log.w(tag, contents, tr);
                    break;
                case LEVEL_ERROR:
                    Log.e(tag, contents, tr);
                    break;
                default:
                    break;
            }
        }

        // 输出到文件
        if (enable_log_to_file) {
            StringBuilder sb = new StringBuilder();
            // Each file entry is a newline, a space, the text, any stack trace, then a newline;
            // the file manager writes it unchanged.
            sb.append("\n").append(" ").append(contents);
            if (tr != null) {
                String throwable = Log.getStackTraceString(tr);
                sb.append(throwable);
            }

            sb.append("\n");

            SpeedFileLogManager.getInstance().writeLog(sb.toString());
        }
    }

    public static void release() {
        // Permanent: the file manager cannot write again after release.
        SpeedFileLogManager.getInstance().release();
    }

    public static class Builder {
        /**
         * Defaults: every entry is written at once, all levels pass, 10 files of 1048576 bytes,
         * and both outputs are off.
         */
        private int flushCount = 0;
        private int logLevel = 1;
        private String defaultTag = "LogUtils";
        private int fileNum = 10;
        private int fileSize = 1024 * 1024;
        private String extraFilePath;
        private boolean enableLogToFile = false;
        private boolean enableLogToConsole = false;

        public String getDefaultTag() {
            return defaultTag;
        }

        public String getExtraFilePath() {
            return extraFilePath;
        }

        public int getFileNum() {
            return fileNum;
        }

        public int getFileSize() {
            return fileSize;
        }

        public int getFlushCount() {
            return flushCount;
        }

        public int getLogLevel() {
            return logLevel;
        }

        public boolean isEnableLogToConsole() {
            return enableLogToConsole;
        }

        public boolean isEnableLogToFile() {
            return enableLogToFile;
        }

        public Builder setDefaultTag(String tag) {
            defaultTag = tag;
            return this;
        }

        public Builder setEnableLogToConsole(boolean enable) {
            enableLogToConsole = enable;
            return this;
        }

        public Builder setEnableLogToFile(boolean enable) {
            enableLogToFile = enable;
            return this;
        }

        public Builder setExtraFilePath(String extraPath) {
            extraFilePath = extraPath;
            return this;
        }

        public Builder setFileNum(int num) {
            fileNum = num;
            return this;
        }

        public Builder setFileSize(int size) {
            fileSize = size;
            return this;
        }

        public Builder setFlushCount(int count) {
            flushCount = count;
            return this;
        }

        public Builder setLogLevel(int level) {
            logLevel = level;
            return this;
        }
    }
}
