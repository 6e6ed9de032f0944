/*
 * A static facade that forwards log calls to a replaceable Printer, a LoggerPrinter by default.
 * Overloads taking an Object first serialize it to JSON with a new Jackson ObjectMapper and pass
 * the text on; if serialization throws, they log the message through android.util.Log instead. The
 * isDebug flag silences i, v, w, wtf, json and the e overloads without a throwable, while d, e
 * with a throwable, log and xml always forward.
 */
package cn.veldera.lib.wozkit;

import android.util.Log;

import cn.veldera.lib.wozkit.Logger.LogAdapter;
import cn.veldera.lib.wozkit.Logger.LoggerPrinter;
import cn.veldera.lib.wozkit.Logger.Printer;
import cn.veldera.lib.wozkit.Logger.Utils;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

public final class WozLogger {

    /**
     * Public and mutable, and read on every gated call, so setting it false at any time silences
     * the gated calls that follow.
     */
    public static boolean isDebug = true;
    /**
     * Replaced by printer(Printer); all later calls, t included, go to the new instance.
     */
    private static Printer printer = new LoggerPrinter();

    private WozLogger() {
        //no instance
    }

    /**
     * Add Log Adapters.
     *
     * @param adapter format strategy for printing log
     */
    public static void addLogAdapter(LogAdapter adapter) {
        // The adapter passes through Utils.checkNotNull and is added to whichever printer is
        // current at the time of the call.
        printer.addAdapter(Utils.checkNotNull(adapter));
    }

    public static void clearLogAdapters() {
        printer.clearLogAdapters();
    }

    public static void d(String message, Object... args) {
        printer.d(message, args);
    }

    /**
     * Not gated by isDebug, unlike most Object overloads; a map {a=1} is logged as {"a":1}.
     */
    public static void d(Object object) {
        ObjectMapper mapper = new ObjectMapper();
        String json;
        try {
            json = mapper.writeValueAsString(object);
            printer.d(json);
        } catch (IOException e) {
            Log.e("WozLogger", e.getMessage());
        }
    }

    /**
     * Not gated, so errors that come with a throwable are printed even when isDebug is false.
     */
    public static void e(Throwable throwable, String message, Object... args) {
        printer.e(throwable, message, args);
    }

    public static void e(String message, Object... args) {
        if (!isDebug) {
            return;
        }
        // Passing a null throwable routes the message down the same printer path as the throwable
        // overload.
        printer.e(null, message, args);
    }

    public static void e(Object object) {
        if (!isDebug) {
            return;
        }
        ObjectMapper mapper = new ObjectMapper();
        String json;
        try {
            json = mapper.writeValueAsString(object);
            printer.e(json);
        } catch (IOException e) {
            Log.e("WozLogger", e.getMessage());
        }
    }

    public static void i(String message, Object... args) {
        if (!isDebug) {
            return;
        }
        printer.i(message, args);
    }

    public static void i(Object object) {
        if (!isDebug) {
            return;
        }
        ObjectMapper mapper = new ObjectMapper();
        String json;
        try {
            json = mapper.writeValueAsString(object);
            printer.i(json);
        } catch (IOException e) {
            Log.e("WozLogger", e.getMessage());
        }
    }

    /**
     * The text passes unchanged; json(Object) below serializes first, so both reach printer.json.
     */
    public static void json(String json) {
        if (!isDebug) {
            return;
        }
        printer.json(json);
    }

    public static void json(Object object) {
        if (!isDebug) {
            return;
        }
        ObjectMapper mapper = new ObjectMapper();
        String json = null;
        try {
            json = mapper.writeValueAsString(object);
            printer.json(json);
        } catch (IOException e) {
            Log.e("WozLogger", e.getMessage());
        }
    }

    /**
     * Forwards priority, tag, message and throwable directly, with no isDebug check.
     */
    public static void log(int priority, String tag, String message, Throwable throwable) {
        printer.log(priority, tag, message, throwable);
    }

    public static void printer(Printer printer) {
        WozLogger.printer = Utils.checkNotNull(printer);
    }

    /**
     * Not gated; it delegates to whichever printer is current when it is called.
     */
    public static Printer t(String tag) {
        return printer.t(tag);
    }

    public static void v(String message, Object... args) {
        if (!isDebug) {
            return;
        }
        printer.v(message, args);
    }

    public static void v(Object object) {
        if (!isDebug) {
            return;
        }
        ObjectMapper mapper = new ObjectMapper();
        String json;
        try {
            json = mapper.writeValueAsString(object);
            printer.v(json);
        } catch (IOException e) {
            Log.e("WozLogger", e.getMessage());
        }

    }

    public static void w(String message, Object... args) {
        if (!isDebug) {
            return;
        }
        printer.w(message, args);
    }

    public static void w(Object object) {
        if (!isDebug) {
            return;
        }
        ObjectMapper mapper = new ObjectMapper();
        String json;
        try {
            json = mapper.writeValueAsString(object);
            printer.w(json);
        } catch (IOException e) {
            Log.e("WozLogger", e.getMessage());
        }

    }

    public static void wtf(String message, Object... args) {
        if (!isDebug) {
            return;
        }
        printer.wtf(message, args);
    }

    public static void wtf(Object object) {
        if (!isDebug) {
            return;
        }
        ObjectMapper mapper = new ObjectMapper();
        String json;
        try {
            json = mapper.writeValueAsString(object);
            printer.wtf(json);
        } catch (IOException e) {
            Log.e("WozLogger", e.getMessage());
        }

    }

    /**
     * Prints the given xml content
     *
     * @param xml the xml content
     */
    public static void xml(String xml) {
        // Not gated by isDebug.
        printer.xml(xml);
    }
}
