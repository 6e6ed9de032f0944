// Stands in for the Tencent Mars xlog Java facade (com.tencent.mars:mars-xlog, not served):
// the static log calls hand on to the installed implementation (Xlog), or to android.util.Log
// until one is installed.
package com.tencent.mars.xlog;

public class Log {

    /**
     * The logger behind the static calls.
     */
    public interface LogImp {
        void log(int level, String tag, String msg);

        int getLogLevel();
    }

    private static LogImp logImp;

    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    public static int getLogLevel() {
        return logImp != null ? logImp.getLogLevel() : Xlog.LEVEL_VERBOSE;
    }

    public static void v(String tag, String msg) {
        log(Xlog.LEVEL_VERBOSE, tag, msg);
    }

    public static void d(String tag, String msg) {
        log(Xlog.LEVEL_DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        log(Xlog.LEVEL_INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        log(Xlog.LEVEL_WARNING, tag, msg);
    }

    public static void e(String tag, String msg) {
        log(Xlog.LEVEL_ERROR, tag, msg);
    }

    private static void log(int level, String tag, String msg) {
        if (logImp != null) {
            logImp.log(level, tag, msg);
        } else {
            android.util.Log.println(Xlog.toPriority(level), tag, msg);
        }
    }
}
