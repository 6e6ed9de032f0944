// Stands in for the Tencent Mars xlog appender (native libmarsxlog, not served): lines at or
// above the set level go to the console (android.util.Log) when it is open and are appended
// to <logDir>/<namePrefix>_<yyyyMMdd>.xlog as plain text; a day's file stops growing at the
// maximum size.
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog implements Log.LogImp {

    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;

    public static final int AppednerModeAsync = 0;

    private static int sLevel = LEVEL_VERBOSE;
    private static boolean sConsole;
    private static long sMaxFileSize;
    private static File sLogDir;
    private static String sPrefix;

    /**
     * The mode, cacheDir, cacheDays and pubKey arguments are ignored in this stub: each line is
     * written at once straight into logDir, with no cache, compression or encryption, all of which
     * Mars xlog applies (encryption only when a public key is given).
     */
    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix,
                                    int cacheDays, String pubKey) {
        sLevel = level;
        sLogDir = new File(logDir);
        sPrefix = namePrefix;
    }

    public static void setConsoleLogOpen(boolean isOpen) {
        sConsole = isOpen;
    }

    public static void setMaxFileSize(long size) {
        sMaxFileSize = size;
    }

    static int toPriority(int level) {
        return android.util.Log.VERBOSE + level;
    }

    @Override
    public int getLogLevel() {
        return sLevel;
    }

    @Override
    public void log(int level, String tag, String msg) {
        if (level < sLevel) {
            return;
        }
        if (sConsole) {
            android.util.Log.println(toPriority(level), tag, msg);
        }
        if (sLogDir == null) {
            return;
        }
        synchronized (Xlog.class) {
            Date now = new Date();
            File file = new File(sLogDir, sPrefix + "_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(now) + ".xlog");
            if (sMaxFileSize > 0 && file.length() >= sMaxFileSize) {
                return;
            }
            sLogDir.mkdirs();
            try (FileWriter writer = new FileWriter(file, true)) {
                writer.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now))
                        .append(' ').append(tag).append(": ").append(msg).append('\n');
            } catch (IOException ignored) {
                // 写不了文件时只留控制台输出
            }
        }
    }
}
