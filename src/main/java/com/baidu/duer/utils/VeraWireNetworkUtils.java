/*
 * Shares one broadcast receiver between two listener lists: one for Wi-Fi state changes and one
 * for wired (Ethernet) connectivity changes. The receiver is registered on the application context
 * when the first listener of either kind is added. It is unregistered when the last listener of
 * both kinds is removed. On a Wi-Fi state broadcast it passes the reported state to each Wi-Fi
 * listener. On a connectivity broadcast it reads the Ethernet state once through
 * isWiredNetworkAvailable and passes that boolean to each wire listener.
 */
package com.baidu.duer.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import androidx.annotation.UiThread;

import com.baidu.duer.dcs.util.util.SystemServiceManager;

import java.util.ArrayList;
import java.util.List;

public class VeraWireNetworkUtils {

    /**
     * Non-null while at least one listener of either kind is registered: it is created by the add
     * methods and cleared by the remove methods.
     */
    private static BroadcastReceiver sReceiver;

    /**
     * Duplicates are kept, so adding a listener twice calls it twice per broadcast, and one remove
     * drops only one occurrence.
     */
    private static List<OnWifiChangedListener> sWifiList = new ArrayList<>();
    private static List<OnWireChangedListener> sList = new ArrayList<>();

    /**
     * Receives the WifiManager.EXTRA_WIFI_STATE value, or WIFI_STATE_DISABLED when the broadcast
     * carries none.
     */
    public interface OnWifiChangedListener {
        void onChanged(int state);
    }

    @UiThread
    public interface OnWireChangedListener {
        /**
         * Called on every connectivity broadcast, even when the Ethernet state did not change; the
         * receiver is registered without a handler, so calls arrive on the main thread.
         */
        void onChanged(boolean isWireAvailable);
    }

    /**
     * A null context or listener is ignored without registering anything.
     */
    public static void addWifiChangedListener(Context ctx, OnWifiChangedListener l) {
        if (l == null || ctx == null) {
            return;
        }
        // Both lists and sReceiver are guarded by the class lock, and onReceive iterates under the
        // same reentrant lock, over a copy of each list, so a listener may add or remove listeners
        // from its callback.
        synchronized (VeraWireNetworkUtils.class) {

            // Both lists are checked, so only one receiver is registered whichever kind of
            // listener comes first.
            if (sWifiList.isEmpty() && sList.isEmpty()) {

                sReceiver = new WireChangeBroadcastReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
                // The application context keeps the registration independent of the caller's own
                // context; the filter covers both actions, so one receiver serves both lists.
                ctx.getApplicationContext().registerReceiver(sReceiver, filter);
            }
            sWifiList.add(l);
        }
    }

    /**
     * Mirrors addWifiChangedListener, including the shared-receiver check.
     */
    public static void addWireChangedListener(Context ctx, OnWireChangedListener l) {
        if (l == null || ctx == null) {
            return;
        }

        synchronized (VeraWireNetworkUtils.class) {
            if (sList.isEmpty() && sWifiList.isEmpty()) {
                sReceiver = new WireChangeBroadcastReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
                ctx.getApplicationContext().registerReceiver(sReceiver, filter);
            }
            sList.add(l);
        }
    }

    private static class WireChangeBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (null == intent || null == context) {
                return;
            }

            String action = intent.getAction();

            if (TextUtils.isEmpty(action)) {
                return;
            }

            // The two action checks are independent; a broadcast carries one action, so at most
            // one list is notified.
            if (action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,
                        WifiManager.WIFI_STATE_DISABLED);
                synchronized (VeraWireNetworkUtils.class) {
                    for (OnWifiChangedListener l : new ArrayList<>(sWifiList)) {
                        l.onChanged(wifiState);
                    }
                }
            }

            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION) || action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                // Read once, before taking the lock, so every wire listener sees the same value.
                boolean isWireAvailable = isWiredNetworkAvailable(context);

                synchronized (VeraWireNetworkUtils.class) {
                    for (OnWireChangedListener l : new ArrayList<>(sList)) {
                        l.onChanged(isWireAvailable);
                    }
                }
            }
        }
    }

    /**
     * 是否有线链接可用
     */
    public static boolean isWiredNetworkAvailable(Context ctx) {
        ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getNetworkInfo returns null when the device has no Ethernet network type, and the method
        // then reports false; ctx must not be null.
        NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
        return info != null && info.isConnected();
    }

    /**
     * ctx may be null here, unlike in the add methods; it is then replaced by the application
     * context from SystemServiceManager.
     */
    public static void removeWifiChangedListener(Context ctx, OnWifiChangedListener l) {
        if (l == null) {
            return;
        }
        synchronized (VeraWireNetworkUtils.class) {
            sWifiList.remove(l);
            // Unregisters only when both lists are empty, because the receiver also serves the
            // other list.
            if (sWifiList.isEmpty() && sList.isEmpty() && sReceiver != null) {
                try {
                    if (ctx == null) {
                        ctx = SystemServiceManager.getAppContext();
                    }
                    ctx.getApplicationContext().unregisterReceiver(sReceiver);
                } catch (Exception e) {
                    // An unregister failure is only printed; sReceiver is still cleared, so the
                    // next add registers a fresh receiver.
                    e.printStackTrace();
                }
                sReceiver = null;
            }
        }
    }

    /**
     * Mirrors removeWifiChangedListener.
     */
    public static void removeWireChangedListener(Context ctx, OnWireChangedListener l) {
        if (l == null) {
            return;
        }
        synchronized (VeraWireNetworkUtils.class) {
            sList.remove(l);
            if (sWifiList.isEmpty() && sList.isEmpty() && sReceiver != null) {
                try {
                    if (ctx == null) {
                        ctx = SystemServiceManager.getAppContext();
                    }
                    ctx.getApplicationContext().unregisterReceiver(sReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                sReceiver = null;
            }
        }
    }

}
