/*
 * Answers whether the active network is connected and forwards connectivity broadcasts to
 * listeners. Each registered listener gets its own BroadcastReceiver, stored in a static map keyed
 * by that listener so unregistering can find it. Both calls lock on the class, so the map and the
 * registrations change together. On each broadcast the receiver re-reads the active network and
 * calls either onConnected with its type or onDisconnected.
 */
package com.baidu.duer.common.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络是否可用, 以及网络连上/断开的通知
 */
public final class NetworkUtils {

    public enum NetworkType {
        ETHERNET,
        WIFI,
        MOBILE,
        UNKNOWN
    }

    public interface OnNetworkStatusChangedListener {
        void onConnected(NetworkType networkType);

        void onDisconnected();
    }

    /**
     * Holds one receiver per registered listener. Whether removal from this map finds an entry
     * decides whether an unregister call is made.
     */
    private static final Map<OnNetworkStatusChangedListener, BroadcastReceiver> RECEIVERS = new HashMap<>();

    private NetworkUtils() {
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * 注册后每次连接变化都会回调; 同一个 listener 只注册一次
     */
    public static synchronized void registerNetworkStatusChangedListener(Context context,
                                                                        final OnNetworkStatusChangedListener listener) {
        // Null or already registered listeners are ignored, so repeated registration never adds a
        // second receiver.
        if (listener == null || RECEIVERS.containsKey(listener)) {
            return;
        }
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The broadcast intent itself is not read; the state comes from the active network
                // at the moment of delivery.
                NetworkInfo info = activeNetwork(context);
                if (info != null && info.isConnected()) {
                    listener.onConnected(typeOf(info));
                } else {
                    listener.onDisconnected();
                }
            }
        };
        RECEIVERS.put(listener, receiver);
        // Registering on the application context, as unregister also does, lets callers pass any
        // Context.
        context.getApplicationContext().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static synchronized void unregisterNetworkStatusChangedListener(Context context,
                                                                          OnNetworkStatusChangedListener listener) {
        BroadcastReceiver receiver = RECEIVERS.remove(listener);
        if (receiver != null) {
            context.getApplicationContext().unregisterReceiver(receiver);
        }
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as no network.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    private static NetworkType typeOf(NetworkInfo info) {
        switch (info.getType()) {
            case ConnectivityManager.TYPE_ETHERNET:
                return NetworkType.ETHERNET;
            case ConnectivityManager.TYPE_WIFI:
                return NetworkType.WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NetworkType.MOBILE;
            default:
                return NetworkType.UNKNOWN;
        }
    }
}
