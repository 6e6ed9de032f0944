/*
 * Sends in-process UI control messages through LocalBroadcastManager, so only receivers registered
 * with that manager in the same app see them. All but one method share a single controller action
 * and tell commands apart with a TYPE_EXTRA string such as "Back", "NextPage" or "GotoItem",
 * adding command-specific extras. The result-card method uses a separate action. Each call builds
 * a new Intent and sends it at once, with no return value.
 */
package com.baidu.duer.utils;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * 发送 UI 控制的本地广播
 */
public final class TVBroadcastUtils {

    /**
     * 返回操作消息
     *
     * @param context 上下文
     * @param value   文字内容
     */
    public static void sendBackBroadcast(Context context, String value) {
        // The "name" extra carries the caller's text alongside the "Back" type, and receivers read
        // it by that key.
        final LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        final Intent intent = new Intent("com.baidu.muses.vera.action.BASE_ACTIVITY_UI_CONTROLLER_ACTION");
        intent.putExtra("TYPE_EXTRA", "Back");
        intent.putExtra("name", value);
        manager.sendBroadcast(intent);
    }

    /**
     * Only the type extra is set, and no page number goes with it.
     */
    public static void sendNextPageBroadcast(Context context) {
        final LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        final Intent intent = new Intent("com.baidu.muses.vera.action.BASE_ACTIVITY_UI_CONTROLLER_ACTION");
        intent.putExtra("TYPE_EXTRA", "NextPage");
        manager.sendBroadcast(intent);
    }

    public static void sendPrePageBroadcast(Context context) {
        final LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        final Intent intent = new Intent("com.baidu.muses.vera.action.BASE_ACTIVITY_UI_CONTROLLER_ACTION");
        intent.putExtra("TYPE_EXTRA", "PreviousPage");
        manager.sendBroadcast(intent);
    }

    public static void sendResultCardShowBroadcast(Context context) {
        final LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        // This uses a different action from the other methods, so a receiver registered only for
        // the controller action never gets it.
        final Intent intent = new Intent("android.speech.action.ACTION_RESULT_CARD");
        intent.putExtra("TYPE_EXTRA", "ResultCardShow");
        manager.sendBroadcast(intent);
    }

    /**
     * 通知退出
     *
     * @param context 上下文
     * @param value   退出文字内容
     */
    public static void sendExitBroadcast(Context context, String value) {
        final LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        final Intent intent = new Intent("com.baidu.muses.vera.action.BASE_ACTIVITY_UI_CONTROLLER_ACTION");
        // As with the back message, the exit text travels in the "name" extra, but under a
        // different type.
        intent.putExtra("TYPE_EXTRA", "Exit");
        intent.putExtra("name", value);
        manager.sendBroadcast(intent);
    }

    /**
     * 播放列表的行和列
     *
     * @param context 上下文
     * @param row     行
     * @param col     列
     */
    public static void sendRowColumnBroadcast(Context context, int row, int col) {
        final LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        final Intent intent = new Intent("com.baidu.muses.vera.action.BASE_ACTIVITY_UI_CONTROLLER_ACTION");
        intent.putExtra("TYPE_EXTRA", "columnRow");
        // Row and column are sent as two int extras with no range checks, so negative or
        // out-of-range values reach the receiver unchanged.
        intent.putExtra("ROW_INDEX_EXTRA", row);
        intent.putExtra("COL_INDEX_EXTRA", col);
        manager.sendBroadcast(intent);
    }

    /**
     * ui 通知播放列表的位置
     *
     * @param context 上下文
     * @param index   要播放的 item
     */
    public static void sendGotoItemBroadcast(Context context, int index) {
        final LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        final Intent intent = new Intent("com.baidu.muses.vera.action.BASE_ACTIVITY_UI_CONTROLLER_ACTION");
        intent.putExtra("TYPE_EXTRA", "GotoItem");
        // GotoItem, GotoPage and ClickLink all put their number under INDEX_EXTRA, so a receiver
        // must check TYPE_EXTRA before interpreting it.
        intent.putExtra("INDEX_EXTRA", index);
        manager.sendBroadcast(intent);
    }

    public static void sendGotoPageBroadcast(Context context, int index) {
        final LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        final Intent intent = new Intent("com.baidu.muses.vera.action.BASE_ACTIVITY_UI_CONTROLLER_ACTION");
        intent.putExtra("TYPE_EXTRA", "GotoPage");
        intent.putExtra("INDEX_EXTRA", index);
        manager.sendBroadcast(intent);
    }

    /**
     * ui 通知点击链接
     *
     * @param context    上下文
     * @param intentLink intentLink
     */
    public static void sendClinkLinkBroadcast(Context context, int intentLink) {
        final LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        final Intent intent = new Intent("com.baidu.muses.vera.action.BASE_ACTIVITY_UI_CONTROLLER_ACTION");
        intent.putExtra("TYPE_EXTRA", "ClickLink");
        // The link parameter is an int and is sent under the shared index key, not a separate link
        // key.
        intent.putExtra("INDEX_EXTRA", intentLink);
        manager.sendBroadcast(intent);
    }

}
