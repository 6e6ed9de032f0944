/*
 * Reports Wi-Fi signal level and connectivity, and passes signal changes to registered listeners
 * through one shared broadcast receiver. The receiver is registered on the application context
 * when the first listener is added and unregistered when the last one is removed. The listener
 * list and the receiver are guarded by the class lock. Levels are bucketed from RSSI by
 * WifiManager.calculateSignalLevel, with five levels by default.
 */
package com.baidu.duer.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import androidx.annotation.UiThread;

import com.baidu.duer.dcs.util.util.SystemServiceManager;

import java.util.ArrayList;
import java.util.List;

public class VeraWifiUtil {

    private VeraWifiUtil() {
    }

    /**
     * 加入RSSI变化监听
     *
     * @param listener 监听监听
     */
    public static void addRssiChangedListener(Context applicationContext, OnVeraRssiChangedListener listener) {
        if (listener == null || applicationContext == null) {
            return;
        }
        synchronized (VeraWifiUtil.class) {
            // Only the first listener registers the receiver, so one registration serves every
            // listener.
            if (sList.isEmpty()) {
                sReceiver = new WifiChangeBroadcastReceiver();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(WifiManager.RSSI_CHANGED_ACTION);
                intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
                // The receiver is registered on the application context, which
                // removeRssiChangedListener also uses to unregister it.
                applicationContext.getApplicationContext().registerReceiver(sReceiver, intentFilter);
            }
            // Duplicates are not filtered, so a listener added twice is notified twice and must be
            // removed twice.
            sList.add(listener);
        }
    }

    /**
     * 检查网络连接/不区分 WiFi / 流量
     *
     * @param context context
     * @return boolean
     */
    public static boolean checkConnectivityIsConnected(Context context) {
        // Any exception, including one from a null context, ends in false.
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) {
                return false;
            }

            NetworkInfo info = manager.getActiveNetworkInfo();
            return null != info && info.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static String getApnName(String stringName) {
        if (TextUtils.isEmpty(stringName)) {
            return "";
        }
        // When the SSID starts with a quote, the first and last characters are dropped, so the
        // quoted form "Home" becomes Home.
        if (stringName.charAt(0) == '"') {
            return stringName.substring(1, stringName.length() - 1);
        }
        return stringName;
    }

    /**
     * 获取连接的SSID
     *
     * @return SSID
     */
    public static String getConnectedSSID(Context context) {
        if (context == null) {
            return null;
        }
        WifiManager wifimanager = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifimanager.getConnectionInfo();
        if (wifiInfo != null) {
            // The SSID is returned without quotes, and an empty SSID becomes an empty string.
            return getApnName(wifiInfo.getSSID());
        }
        return null;
    }

    /**
     * 获取当前Wifi信号强度（与 android 接口相同的强度，详见接口文档）
     *
     * @param context context
     */
    public static int getSignalLevel(Context context) {
        // Uses five levels, so results range from 0 to 4.
        return getSignalLevel(context, RSSI_LEVELS);
    }

    /**
     * 得到的信号强度 值域为[0..numLevels-1]
     * sign = 0 ~ num-1
     *
     * @param context context
     * @param numLevels numLevels
     */
    public static int getSignalLevel(Context context, int numLevels) {
        if (context == null) {
            // 0 is returned both for the weakest signal and when no context, manager or connection
            // info is available.
            return 0;
        }
        WifiManager wifimanager = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        if (wifimanager == null) {
            return 0;
        }
        WifiInfo wifiInfo = wifimanager.getConnectionInfo();
        if (wifiInfo != null) {
            return WifiManager.calculateSignalLevel(wifiInfo.getRssi(), numLevels);
        }
        return 0;
    }

    /**
     * 判断Wifi是否可用
     *
     * @param context context
     * @return boolean
     */
    public static boolean isWifiEnable(Context context) {
        if (context == null) {
            return false;
        }
        WifiManager wifimanager = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        // This reports only whether the Wi-Fi radio is on, not whether a network is connected.
        return wifimanager.isWifiEnabled();
    }

    /**
     * 去除RSSI变化监听
     *
     * @param listener 监听监听
     */
    public static void removeRssiChangedListener(Context applicationContext, OnVeraRssiChangedListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (VeraWifiUtil.class) {
            // ArrayList.remove drops one occurrence of this listener and ignores a listener that
            // is absent.
            sList.remove(listener);
            // The receiver is removed only when no listeners remain.
            if (sList.isEmpty() && sReceiver != null) {
                try {
                    if (applicationContext == null) {
                        // With no context given, the app context from SystemServiceManager is used
                        // to unregister.
                        applicationContext = SystemServiceManager.getAppContext();
                    }
                    applicationContext.getApplicationContext().unregisterReceiver(sReceiver);
                } catch (Exception e) {
                    // Unregister failures are only logged, and the receiver is still cleared, so
                    // the next add registers afresh.
                    e.printStackTrace();
                }
                sReceiver = null;
            }
        }
    }

    @UiThread
    public interface OnVeraRssiChangedListener {
        /**
         * Receives the new signal level, 0 to 4 when it comes from the bundled receiver.
         */
        void onChanged(int sign);
    }

    /**
     * Set while listeners are registered and null otherwise.
     */
    private static BroadcastReceiver sReceiver = null;
    private static List<OnVeraRssiChangedListener> sList = new ArrayList<OnVeraRssiChangedListener>();

    /**
     * Level count used wherever this class computes a level without an explicit count.
     */
    private static final int RSSI_LEVELS = 5;

    private static class WifiChangeBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || context == null) {
                return;
            }
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if (action.equals(WifiManager.RSSI_CHANGED_ACTION)) {
                int sign = WifiManager.calculateSignalLevel(intent.getIntExtra(
                        WifiManager.EXTRA_NEW_RSSI, 0), RSSI_LEVELS);
                // Listeners are called while the class lock is held, so another thread cannot add
                // or remove listeners during the loop.
                synchronized (VeraWifiUtil.class) {
                    for (OnVeraRssiChangedListener listener : sList) {
                        listener.onChanged(sign);
                    }
                }
            } else if (action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
                int sign = 0;
                // When Wi-Fi turns on, the current level is read from WifiManager, and any other
                // state reports 0.
                if (state == WifiManager.WIFI_STATE_ENABLED) {
                    sign = getSignalLevel(context);
                }
                synchronized (VeraWifiUtil.class) {
                    for (OnVeraRssiChangedListener listener : sList) {
                        listener.onChanged(sign);
                    }
                }
            }
        }
    }
}
