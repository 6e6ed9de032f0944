// Stand-in for Turbonet's log class: hands on to android.util.Log.
package com.baidu.turbonet.base;

public class Log {
    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
