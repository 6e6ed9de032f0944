/*
 * Keeps two static listener lists, one for Wi-Fi state changes and one for wired (Ethernet)
 * connectivity, fed by a single broadcast receiver registered on the application context. The
 * receiver is created and registered when the first listener of either kind is added. It is
 * unregistered and dropped when a removal leaves both lists empty, so the two lists share its
 * lifetime. On a Wi-Fi state broadcast each Wi-Fi listener gets the new state; on a connectivity
 * broadcast the Ethernet state is queried once and each wired listener gets it. Every list and
 * receiver access is done under the class lock.
 */
package com.baidu.duer.modules.videolist.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import java.util.ArrayList;
import java.util.List;

public class VeraWireNetworkUtils {


    /**
     * No duplicate check is made, so a listener added twice is notified twice and must be removed
     * twice, because List.remove drops one occurrence.
     */
    private static final List<OnWireChangedListener> WIRE_CHANGED_LISTENERS =
            new ArrayList<OnWireChangedListener>();

    private static final List<OnWifiChangedListener> WIFI_CHANGED_LISTENERS =
            new ArrayList<OnWifiChangedListener>();

    /**
     * Set when the first listener of either kind arrives and cleared when a removal leaves both
     * lists empty; both add paths and both remove paths share it.
     */
    private static BroadcastReceiver sReceiver;

    public static void addWifiChangedListener(Context context, OnWifiChangedListener listener) {
        if (listener == null || context == null) {
            return;
        }
        synchronized (VeraWireNetworkUtils.class) {
            // Both lists are checked so only the very first listener overall registers; testing
            // one list alone would register a second receiver and lose the reference to the first,
            // which could then never be unregistered.
            if (WIFI_CHANGED_LISTENERS.isEmpty()&&WIRE_CHANGED_LISTENERS.isEmpty()) {
                sReceiver = new WireChangeBroadcastReceiver();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
                // The application context is used so the registration is not tied to the caller's
                // Activity; the remove methods unregister through the same kind of context.
                context.getApplicationContext().registerReceiver(sReceiver, intentFilter);
            }
            WIFI_CHANGED_LISTENERS.add(listener);
        }
    }

    public static void addWireChangedListener(Context context, OnWireChangedListener listener) {
        if (listener == null || context == null) {
            return;
        }
        synchronized (VeraWireNetworkUtils.class) {
            // Same first-listener check as the Wi-Fi path, across both lists.
            if (WIRE_CHANGED_LISTENERS.isEmpty()&&WIFI_CHANGED_LISTENERS.isEmpty()) {
                sReceiver = new WireChangeBroadcastReceiver();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
                context.getApplicationContext().registerReceiver(sReceiver, intentFilter);
            }
            WIRE_CHANGED_LISTENERS.add(listener);
        }
    }



    /**
     * Returns false when the device reports no Ethernet network info (null) or when it exists but
     * is not connected.
     */
    public static boolean isWiredNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ethernetInfo = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
        return ethernetInfo != null && ethernetInfo.isConnected();
    }

    public static void removeWifiChangedListener(@NonNull Context context, @Nullable OnWifiChangedListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (VeraWireNetworkUtils.class) {
            // A listener that was never added changes nothing here, but the emptiness check below
            // still runs.
            WIFI_CHANGED_LISTENERS.remove(listener);
            if (WIFI_CHANGED_LISTENERS.isEmpty()&&WIRE_CHANGED_LISTENERS.isEmpty()) {
                if (sReceiver != null) {
                    try {
                        // Failures such as the receiver already being unregistered are printed and
                        // swallowed, so the reference is still cleared below.
                        context.getApplicationContext().unregisterReceiver(sReceiver);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    sReceiver = null;
                }
            }
        }
    }

    public static void removeWireChangedListener(@NonNull Context context, @Nullable OnWireChangedListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (VeraWireNetworkUtils.class) {
            // Mirrors the Wi-Fi removal: the receiver goes away only when neither list has
            // listeners left.
            WIRE_CHANGED_LISTENERS.remove(listener);
            if (WIFI_CHANGED_LISTENERS.isEmpty()&&WIRE_CHANGED_LISTENERS.isEmpty()) {
                if (sReceiver != null) {
                    try {
                        context.getApplicationContext().unregisterReceiver(sReceiver);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    sReceiver = null;
                }
            }
        }
    }

    /**
     * 网络状态变化监听器
     */
    @UiThread
    public interface OnWireChangedListener {
        /**
         * Receives true when an Ethernet network is connected at the time of the connectivity
         * broadcast.
         */
        void onChanged(boolean isWired);
    }

    public interface OnWifiChangedListener{
        /**
         * Receives a WifiManager WIFI_STATE_* value taken from the broadcast.
         */
        void onChanged(int changeState);
    }

    private static class WireChangeBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || context == null) {
                return;
            }
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)){
                return;
            }
            if (action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION)){
                // Falls back to the disabled state when the broadcast carries no state extra.
                int wifiState = intent.getIntExtra(
                        WifiManager.EXTRA_WIFI_STATE,
                        WifiManager.WIFI_STATE_DISABLED);
                synchronized (VeraWireNetworkUtils.class) {
                    // Listeners are called while the class lock is held, over a copy of the list,
                    // so a listener may add or remove listeners from inside onChanged.
                    for (OnWifiChangedListener listener : new ArrayList<>(WIFI_CHANGED_LISTENERS)) {
                        listener.onChanged(wifiState);
                    }
                }
            }
            // Two separate checks rather than else-if; an intent has one action, so at most one
            // branch runs.
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)){
                // Queried once per broadcast and before taking the lock, so every wired listener
                // sees the same value.
                boolean isWired = isWiredNetworkAvailable(context);
                synchronized (VeraWireNetworkUtils.class) {
                    for (OnWireChangedListener listener : new ArrayList<>(WIRE_CHANGED_LISTENERS)) {
                        listener.onChanged(isWired);
                    }
                }
            }
        }

    }
}
