/*
 * Holds at most one horizontal progress dialog in a static field: showing a new one dismisses the
 * old one first, setProgress updates it, and cancel dismisses it and forgets it.
 */
package com.galvonex.zhtv.lan.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 横向进度条对话框（下载进度，0~100），同一时间只有一个。
 */
public class HProgressDialogUtils {
    private static ProgressDialog sDialog;

    private HProgressDialogUtils() {
    }

    public static void showHorizontalProgressDialog(Context context, String message, boolean cancelable) {
        cancel();
        sDialog = new ProgressDialog(context);
        sDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // A maximum of 100 makes the progress a percentage.
        sDialog.setMax(100);
        sDialog.setMessage(message);
        sDialog.setCancelable(cancelable);
        sDialog.setCanceledOnTouchOutside(false);
        sDialog.show();
    }

    public static void setProgress(int progress) {
        // Does nothing when no dialog is held, for instance after cancel.
        if (sDialog != null) {
            sDialog.setProgress(progress);
        }
    }

    public static void cancel() {
        if (sDialog != null) {
            if (sDialog.isShowing()) {
                sDialog.dismiss();
            }
            sDialog = null;
        }
    }
}
