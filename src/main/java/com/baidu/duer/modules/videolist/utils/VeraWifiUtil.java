/*
 * Reports Wi-Fi state through a few independent queries (connectivity, SSID, on or off, signal
 * level) and pushes signal-level changes to registered listeners. The listener list and the
 * broadcast receiver are static and shared by the whole process, and every change to them happens
 * under the class lock. The receiver is registered when the first listener is added and
 * unregistered when the last one is removed, so adds and removes must be paired. Incoming RSSI and
 * Wi-Fi state broadcasts are turned into a level from 0 to 4 and sent to every listener.
 */
package com.baidu.duer.modules.videolist.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import java.util.ArrayList;
import java.util.List;

public class VeraWifiUtil {
    /**
     * The emptiness of this list decides whether the receiver is registered. It is read and
     * changed only while VeraWifiUtil.class is locked, including during listener callbacks.
     */
    private static final List<OnVeraRssiChangedListener> LISTENERS = new ArrayList<>();
    /**
     * Levels run from 0 to RSSI_LEVELS - 1, so the default of 5 gives values 0 to 4.
     */
    private static final int RSSI_LEVELS = 5;// 信号强度分级数

    /**
     * Non-null only while at least one listener is registered; removeRssiChangedListener sets it
     * back to null after unregistering.
     */
    private static BroadcastReceiver sReceiver;

    /**
     * The private constructor keeps the class from being instantiated, since all of its members
     * are static.
     */
    private VeraWifiUtil() {
    }

    /**
     * 增加Rssi变动监听
     */
    public static void addRssiChangedListener(Context context, OnVeraRssiChangedListener listener) {
        if (listener == null || context == null) {
            return;
        }
        synchronized (VeraWifiUtil.class) {
            // Only the first listener registers the receiver; later adds reuse it.
            if (LISTENERS.isEmpty()) {
                sReceiver = new WifiChangeBroadcastReceiver();

                IntentFilter filter = new IntentFilter();
                filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
                filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
                // The receiver is registered on the application context, so it does not depend on
                // the lifetime of the context that was passed in, and removal must also use the
                // application context.
                context.getApplicationContext().registerReceiver(sReceiver, filter);
            }

            // ArrayList accepts duplicates, so adding the same listener twice makes it fire twice
            // and needs two removals before the receiver is unregistered.
            LISTENERS.add(listener);
        }
    }

    /**
     * check 网络连接状态
     */
    public static boolean checkConnectivityIsConnected(Context context) {
        // A null context throws inside the try, and the catch turns that into false.
        try {
            ConnectivityManager connect = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connect == null) {
                return false;
            }

            NetworkInfo networkInfo = connect.getActiveNetworkInfo();
            // Connected means any active network, not only Wi-Fi.
            return networkInfo != null && networkInfo.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    private static String getApnName(String ssidName) {
        String apName = "";
        if (TextUtils.isEmpty(ssidName)) {
            return apName;
        }
        // An SSID wrapped in double quotes loses its first and last character; for example, "Home"
        // with quotes becomes Home, while an unquoted name is returned unchanged.
        if (ssidName.charAt(0) == '\"') {
            apName = ssidName.substring(1, ssidName.length() - 1);
        } else {
            apName = ssidName;
        }

        return apName;
    }

    /**
     * 获取当前连接网络的名字
     */
    public static String getConnectedSSID(Context context) {
        // A null context gives null, while an empty SSID gives "" from getApnName, so callers must
        // handle both.
        if (context == null) {
            return null;
        }

        WifiManager wm = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wm.getConnectionInfo();
        if (wifiInfo != null) {
            return getApnName(wifiInfo.getSSID());
        }

        return null;
    }

    /**
     * 获取WIFI信号强度
     *
     * @param context 上下文
     * @return <0-4>的int数字，5级信号强度
     */
    public static int getSignalLevel(Context context) {
        // Uses the default five levels, so the result is between 0 and 4.
        return getSignalLevel(context, RSSI_LEVELS);
    }

    /**
     * 获取WIFI是否开启。
     *
     * @param context 上下文
     * @return true为开启。false为未开启。
     */
    public static boolean isWifiEnable(Context context) {
        if (context == null) {
            return false;
        }

        WifiManager wm = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        return wm.isWifiEnabled();
    }

    /**
     * 移除Rssi变动Listener
     */
    public static void removeRssiChangedListener(@NonNull Context context,
                                                 OnVeraRssiChangedListener listener) {
        if (listener == null) {
            return;
        }

        synchronized (VeraWifiUtil.class) {
            // remove takes out only one occurrence of the listener, and removing a listener that
            // was never added leaves the list unchanged.
            LISTENERS.remove(listener);
            // Unregistering happens only when the list has become empty and a receiver is actually
            // registered, so repeated removals do not unregister twice.
            if (LISTENERS.isEmpty() && sReceiver != null) {
                try {
                    context.getApplicationContext().unregisterReceiver(sReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                sReceiver = null;
            }
        }
    }

    /**
     * 获取WIFI信号强度
     *
     * @param context   上下文
     * @param numLevels 多少级信号强度
     * @return <0-(numLevels-1)>的int数字
     */
    public static int getSignalLevel(Context context, int numLevels) {
        // A null context, a missing WifiManager and missing connection info all report level 0,
        // the same value as the weakest signal.
        if (context == null) {
            return 0;
        }

        WifiManager wm = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        if (wm == null) {
            return 0;
        }

        WifiInfo wifiInfo = wm.getConnectionInfo();
        if (wifiInfo != null) {
            // calculateSignalLevel maps the raw RSSI in dBm onto the range 0 to numLevels - 1;
            // stronger signals give higher numbers.
            return WifiManager.calculateSignalLevel(wifiInfo.getRssi(), numLevels);
        }

        return 0;
    }

    /**
     * Rssi变动监听
     */
    @UiThread
    public interface OnVeraRssiChangedListener {

        /**
         * 当信号强度变化时
         *
         * @param rssi rssi级别。默认是0-4，数值越大信号越强。当wifi未开启时为0。
         */
        void onChanged(int rssi);
    }

    /**
     * 监控WIFI Rssi变化的接收器
     */
    private static class WifiChangeBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Null input or a missing action is ignored, so listeners are not called.
            if (intent == null || context == null) {
                return;
            }

            String actionStr = intent.getAction();
            if (TextUtils.isEmpty(actionStr)) {
                return;
            }
            if (actionStr.equals(WifiManager.RSSI_CHANGED_ACTION)) {
                // A broadcast without the new-RSSI extra falls back to raw value 0, which is then
                // mapped onto the five levels like any other reading.
                int wifiRssi = WifiManager.calculateSignalLevel(
                        intent.getIntExtra(WifiManager.EXTRA_NEW_RSSI, 0), RSSI_LEVELS);
                // Every listener is called in turn on the thread that runs this receiver, while
                // the class lock is held.
                synchronized (VeraWifiUtil.class) {
                    for (OnVeraRssiChangedListener listener : LISTENERS) {
                        listener.onChanged(wifiRssi);
                    }
                }
            } else if (actionStr.equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
                // Any state other than enabled, including enabling, disabling and unknown, is
                // reported as level 0.
                int wifiRssi = 0;
                if (state == WifiManager.WIFI_STATE_ENABLED) { // WIFI开启时获取一次强度
                    // When Wi-Fi has just been turned on, the current level is read once, because
                    // the state broadcast carries no RSSI value.
                    wifiRssi = getSignalLevel(context);
                }
                synchronized (VeraWifiUtil.class) {
                    for (OnVeraRssiChangedListener listener : LISTENERS) {
                        listener.onChanged(wifiRssi);
                    }
                }
            }
        }
    }
}
