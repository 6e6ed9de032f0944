/*
 * Keeps at most one platform toast on screen: each show cancels the toast held in the static field
 * before storing and showing the new one, and cancelToast cancels it and clears the field.
 */
package cn.veldera.lib.wozkit;

import android.content.Context;

public class Toast {

    private static android.widget.Toast sToast;

    private Toast() {
    }

    public static void cancelToast() {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = null;
    }

    public static void show(Context context, String content) {
        showToast(android.widget.Toast.makeText(context, content, android.widget.Toast.LENGTH_LONG));
    }

    public static void showToast(android.widget.Toast toast) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = toast;
        sToast.show();
    }

    public static void show(Context context, String content, int time) {
        showToast(android.widget.Toast.makeText(context, content, time));
    }
}
