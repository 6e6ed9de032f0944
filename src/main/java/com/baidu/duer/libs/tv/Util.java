/*
 * Provides debug logging for the package. d and e write to Android's log under the tag "Duer" only
 * while DEBUG is true, and their format variants catch formatting exceptions. A private LogThread
 * drains a queue of "time/tag/message" lines into a file on external storage, fed by the private
 * write methods. getSDPath supplies that directory, or an empty string when storage is not
 * mounted.
 */
package com.baidu.duer.libs.tv;

import android.os.Environment;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class Util {


    private static final String TAG = "Duer";

    /**
     * Public and mutable, so any caller can silence all d and e output at run time; it does not
     * gate the file writes.
     */
    public static boolean DEBUG = true;

    @Deprecated
    static void d(@NonNull String format, Object... args) {
        if (DEBUG) {
            try {
                // String.format throws on a mismatched pattern, such as "%d" given a String
                // argument; the catch keeps a bad log call from crashing the caller.
                Log.d(TAG, String.format(format, args));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Deprecated
    static void e(@NonNull String format, Object... args) {
        if (DEBUG) {
            try {
                Log.e(TAG, String.format(format, args));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    static String makeLogTag(String s) {
        // Prefixes the shared tag: makeLogTag("Tv") gives "DuerTv", and a null s gives "Duernull".
        return TAG + s;
    }

    @Deprecated
    private static void write(String tag, String format, Object... args) {
        try {
            // The first access to LogThread.sInstance initialises the nested class, which creates
            // and starts the single writer thread.
            LogThread.sInstance.write(tag, format, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void write(String tag, String message) {
        LogThread.sInstance.write(tag, message);
    }

    static void d(@NonNull String message) {
        if (DEBUG) {
            Log.d(TAG, message);
        }
    }

    static void e(@NonNull String message) {
        if (DEBUG) {
            Log.e(TAG, message);
        }
    }

    private static class LogThread extends Thread {
        private static String LOG_FILE = "duer-log-tv-libs.log";

        /**
         * An unbounded queue shared between callers of write and the writer thread. Instance field
         * initialisers run before the constructor body, so the queue exists before start() lets
         * run() read it.
         */
        private final BlockingQueue<String> mQueue = new LinkedBlockingQueue<>();
        private static LogThread sInstance = new LogThread();

        private LogThread() {
            start();
        }

        @Override
        public void run() {
            String sdPath = getSDPath();
            if (TextUtils.isEmpty(sdPath)) {
                e("could not get sd card path");
                return;
            }
            File file = new File(sdPath, LOG_FILE);
            FileWriter writer;
            try {
                // FileWriter(File) opens without append, so each new LogThread truncates the
                // previous log file.
                writer = new FileWriter(file);
            } catch (IOException e) {
                e.printStackTrace();
                Log.wtf(LogThread.class.getSimpleName(), e.getMessage());
                return;
            }
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            while (true) {
                try {
                    String message;
                    do {
                        // take blocks until a line arrives; an interrupt while waiting ends the
                        // loop through the catch below, which closes the file.
                        message = mQueue.take();
                    } while (message == null);
                    try {
                        // Flushing every line keeps the file current if the process dies; a failed
                        // write is printed and the loop moves on to the next message.
                        writer.append(message).append('\n').flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (InterruptedException e) {
                    try {
                        writer.close();
                    } catch (IOException ioe) {
                        // ignored
                    }
                    return;
                }
            }
        }

        @Deprecated
        void write(String tag, String format, Object... args) {
            try {
                // Builds lines such as "<millis>/Tag/hello": epoch milliseconds, tag and formatted
                // message, separated by slashes.
                mQueue.add(System.currentTimeMillis() + "/" + tag + "/" + String.format(format, args));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        void write(String tag, String message) {
            mQueue.add(System.currentTimeMillis() + "/" + tag + "/" + message);
        }

    }

    public static String getSDPath() {
        String sdDir = "";
        // Counts storage as present only when its state is exactly MEDIA_MOUNTED; any other state
        // falls to the else branch and returns "".
        boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory().toString();
        } else {
            e("sdCard is not exit");
        }
        return sdDir;
    }
}
