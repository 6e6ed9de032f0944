/*
 * Static factories for stock dialogs: an unshown indeterminate wait dialog, plus unshown
 * AlertDialog builders for confirm and list-choice dialogs that callers finish with show(). The
 * shorter confirm overloads feed the longest one: the message-only form passes the system OK and
 * Cancel labels, and the form without a title passes a null title.
 */
package com.galvonex.zhtv.lan.widget;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 常用系统对话框：等待、确认、列表选择。
 */
public class DialogHelper {
    private DialogHelper() {
    }

    /** 转圈等待框（未显示） */
    public static ProgressDialog getWaitDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setIndeterminate(true);
        // Only outside touches are blocked; the back key can still cancel it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /** 确认框：按钮文字与监听一一对应，监听为 null 时按钮只关闭对话框 */
    public static AlertDialog.Builder getConfirmDialog(Context context, String title, String message,
                                               String positiveText, String negativeText,
                                               DialogInterface.OnClickListener positiveListener,
                                               DialogInterface.OnClickListener negativeListener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener);
    }

    public static AlertDialog.Builder getConfirmDialog(Context context, String message, String positiveText,
                                               String negativeText, DialogInterface.OnClickListener positiveListener,
                                               DialogInterface.OnClickListener negativeListener) {
        return getConfirmDialog(context, null, message, positiveText, negativeText, positiveListener, negativeListener);
    }

    public static AlertDialog.Builder getConfirmDialog(Context context, String message,
                                               DialogInterface.OnClickListener positiveListener,
                                               DialogInterface.OnClickListener negativeListener) {
        // The labels come from the platform's ok and cancel strings, so they follow the device
        // language.
        return getConfirmDialog(context, message, context.getString(android.R.string.ok),
                context.getString(android.R.string.cancel), positiveListener, negativeListener);
    }

    /** 列表选择框，which 为选中的下标 */
    public static AlertDialog.Builder getSelectDialog(Context context, String[] items, String cancelText,
                                                      DialogInterface.OnClickListener listener) {
        // A tap on an item calls listener with its index and closes the dialog; the negative
        // button has no listener, so it only dismisses.
        return new AlertDialog.Builder(context)
                .setItems(items, listener)
                .setNegativeButton(cancelText, null);
    }
}
