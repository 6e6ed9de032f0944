/*
 * Turns the device's Wi-Fi hotspot on or off and reads the current Wi-Fi channel, reaching
 * framework methods outside the public API through reflection. Opening goes through
 * setWifiHotspot, which uses startTethering on Android O and later and setWifiApEnabled on earlier
 * versions. Closing goes through closeWifiAp, which picks closeWifiAp2 or closeWifiAp1 by the same
 * version test. Both opening paths turn station Wi-Fi off and keep a running hotspot that already
 * has the requested SSID and password; otherwise they stop it before applying a new configuration.
 * The outcome is written to the shared static flag MyApp.sWifiApOpened: the pre-O path writes both
 * success and failure, the O path only success.
 */
package com.galvonex.zhtv.lan.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.galvonex.zhtv.lan.app.MyApp;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public final class WifiUtils {
    private final static String TAG = "WifiUtils";
    private ConnectivityManager mConnectivityManager;

    /**
     * The SDK level picks the mechanism: O and later go through ConnectivityManager's internal
     * service, older versions use WifiManager's hidden setWifiApEnabled. The wifiManager argument
     * is ignored on O and later.
     */
    public static void closeWifiAp(WifiManager wifiManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ConnectivityManager mgr = (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
            closeWifiAp2(mgr);
        } else {
            closeWifiAp1(wifiManager);
        }
    }

    /**
     * Reads the current hotspot configuration and passes it back to setWifiApEnabled with false,
     * so the hotspot stops without its saved settings being replaced. Each reflective failure is
     * printed and logged with its own numbered message, and the method returns normally.
     */
    private static void closeWifiAp1(WifiManager wifiManager) {
        try {
            Method method = wifiManager.getClass().getMethod("getWifiApConfiguration");
            method.setAccessible(true);
            WifiConfiguration config = (WifiConfiguration) method.invoke(wifiManager);
            Method method2 = wifiManager.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class);
            method2.invoke(wifiManager, config, false);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            Log.e(TAG, "关闭热点1");
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            Log.e(TAG, "关闭热点2");
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            Log.e(TAG, "关闭热点3");
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            Log.e(TAG, "关闭热点4");
        }
    }

    /**
     * Reads ConnectivityManager's private mService field to get the service object, then calls its
     * stopTethering with the mobile type constant. The one-argument form is tried first; if it
     * throws anything, the form that also takes the calling package name is tried. Failures of the
     * fallback are printed and swallowed.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void closeWifiAp2(ConnectivityManager mgr) {
        try {
            Field iConnectivityManagerField = mgr.getClass().getDeclaredField("mService");
            iConnectivityManagerField.setAccessible(true);
            Object iConnectivityManager = iConnectivityManagerField.get(mgr);
            // The class is loaded from the service object's runtime class name, so the methods are
            // looked up on the concrete implementation and not on an interface.
            Class iConnectivityManagerClass = Class.forName(iConnectivityManager.getClass().getName());
            try {
                Log.i(TAG, "close ap 1");
                Method tetherMethod = iConnectivityManagerClass.getMethod("stopTethering", int.class);
                tetherMethod.invoke(iConnectivityManager, ConnectivityManager.TYPE_MOBILE);
            } catch (Exception e) {
                Log.i(TAG, "close ap 2");
                Method tetherMethod = iConnectivityManagerClass.getMethod("stopTethering", int.class, String.class);
                tetherMethod.invoke(iConnectivityManager, ConnectivityManager.TYPE_MOBILE, Utils.getApp().getPackageName());
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns -1 when WifiManager is unavailable or no scan result matches the connected network.
     * A match needs the same BSSID, ignoring case, and the same SSID once the first and last
     * characters of the connected SSID are dropped, because WifiInfo reports it wrapped in quotes.
     * Example: a connected "Home" that shows up in the scan list at 2437 MHz gives 6.
     */
    public static int getCurrentChannel() {
        Context context = Utils.getApp().getApplicationContext();
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return -1;
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        List<ScanResult> scanResults = wifiManager.getScanResults();
        for (ScanResult scanResult : scanResults) {
            if (scanResult.BSSID.equalsIgnoreCase(wifiInfo.getBSSID()) && scanResult.SSID.equalsIgnoreCase(wifiInfo.getSSID().substring(1, wifiInfo.getSSID().length() - 1))) {
                return getChannelByFrequency(scanResult.frequency);
            }
        }
        return -1;
    }

    /**
     * Calls WifiManager's hidden isWifiApEnabled. Any failure, including a missing method, is
     * printed and reported as false, so callers cannot tell an error from a hotspot that is off.
     */
    public static boolean isWifiApEnabled(@NonNull WifiManager wifiManager) {
        try {
            Method method = wifiManager.getClass().getMethod("isWifiApEnabled");
            method.setAccessible(true);
            return (boolean) method.invoke(wifiManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置热点
     *
     * @param enable true 开启 false 关闭
     */
    public static boolean setWifiApEnabled(boolean enable, String SSID, String password, WifiManager wifiManager) {
        // Station Wi-Fi is turned off only when enabling; a disable request leaves it as it is.
        if (enable) {
            wifiManager.setWifiEnabled(false);
        }
        try {
            // If a hotspot is already running with the same SSID and password, the method returns
            // true without restarting it; otherwise closeWifiAp1 stops it first. A null SSID or
            // null password never counts as a match.
            if (isWifiApEnabled(wifiManager)) {
                // check if setting are the same
                WifiConfiguration config = (WifiConfiguration) wifiManager.getClass().getDeclaredMethod("getWifiApConfiguration").invoke(wifiManager);
                String preSSID = config.SSID;
                String prePassword = config.preSharedKey;
                if (SSID != null && SSID.equals(preSSID) && password != null && password.equals(prePassword)) {
                    Log.e(TAG, "设置相同，直接返回");
                    return true;
                }
                closeWifiAp1(wifiManager);
            }

            // An empty or null password becomes an empty key with no key management, giving an
            // open network.
            WifiConfiguration config = new WifiConfiguration();
            config.SSID = SSID;
            config.preSharedKey = TextUtils.isEmpty(password) ? "" : password;
            // 0: no key management, 4: WPA2 PSK
            config.allowedKeyManagement.set(TextUtils.isEmpty(password) ? WifiConfiguration.KeyMgmt.NONE : 4);
            Method method = wifiManager.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class);

            // Returns the result of the hidden setWifiApEnabled unchanged. Any exception, from the
            // lookup or from the invoked method, is logged with its cause and gives false.
            return (boolean) method.invoke(wifiManager, config, enable);
        } catch (Exception e) {
            Log.e(TAG, "设置热点错误 error : " + e.getCause());
            return false;
        }
    }

    /**
     * A null WifiManager is only logged. On O and later, startTethering sets MyApp.sWifiApOpened
     * itself and only on success. Before O, the result of setWifiApEnabled is written to the flag
     * either way.
     */
    public static void setWifiHotspot(String SSID, String password, WifiManager wifiManager) {
        if (wifiManager == null) {
            Log.e(TAG, "setWifiHotspot: WifiManager is null");
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startTethering(wifiManager, (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE), SSID, password);
        } else {
            if (setWifiApEnabled(true, SSID, password, wifiManager)) {
                Log.d(TAG, "setWifiHotspot: wifi已打开");
                MyApp.sWifiApOpened = true;
                return;
            }
            MyApp.sWifiApOpened = false;
            Log.d(TAG, "setWifiHotspot: wifi未打开");
        }
    }

    /**
     * Stops station Wi-Fi if it is enabled or enabling, then starts tethering through
     * ConnectivityManager's internal service. Nothing else happens when connectivityManager is
     * null.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void startTethering(WifiManager wifiManager, ConnectivityManager connectivityManager, String ssid, String password) {
        if (wifiManager == null) {
            return;
        }
        boolean wifiEnabled;
        final int wifiState = wifiManager.getWifiState();
        wifiEnabled = (wifiState == WifiManager.WIFI_STATE_ENABLING) || (wifiState == WifiManager.WIFI_STATE_ENABLED);
        if (wifiEnabled) {
            wifiManager.setWifiEnabled(false);
        }

        if (connectivityManager != null) {
            try {
                WifiConfiguration apConfig;
                // Same rule as in setWifiApEnabled: a matching non-null SSID and password leave
                // the running hotspot untouched; otherwise closeWifiAp2 stops it.
                if (isWifiApEnabled(wifiManager)) {
                    apConfig = (WifiConfiguration) wifiManager.getClass().getDeclaredMethod("getWifiApConfiguration").invoke(wifiManager);
                    String preSSID = apConfig.SSID;
                    String prePassword = apConfig.preSharedKey;
                    if (ssid != null && ssid.equals(preSSID) && password != null && password.equals(prePassword)) {
                        Log.e(TAG, "not need change wifi ap");
                        return;
                    } else {
                        closeWifiAp2(connectivityManager);
                    }
                }
                Field iConnectivityManagerField = ConnectivityManager.class.getDeclaredField("mService");
                iConnectivityManagerField.setAccessible(true);
                apConfig = new WifiConfiguration();
                apConfig.SSID = ssid;
                apConfig.preSharedKey = TextUtils.isEmpty(password) ? "" : password;
                // 0: no key management, 4: WPA2 PSK
                apConfig.allowedKeyManagement.set(TextUtils.isEmpty(password) ? WifiConfiguration.KeyMgmt.NONE : 4);
                // Unlike closeWifiAp2, the methods here are looked up on the IConnectivityManager
                // interface, loaded by name.
                Class iConnectivityManagerClass = Class.forName("android.net.IConnectivityManager");
                // The receiver only fills the startTethering signature and nothing here reads its
                // result, so success means only that the invoke did not throw.
                ResultReceiver receiver = new ResultReceiver(null);
                Object iConnectivityManager = iConnectivityManagerField.get(connectivityManager);
                try {
                    // The new configuration is stored with setWifiApConfiguration before tethering
                    // starts, so the hotspot is started after the SSID and password are in place.
                    Method setConfigMethod = wifiManager.getClass().getMethod("setWifiApConfiguration", WifiConfiguration.class);
                    setConfigMethod.invoke(wifiManager, apConfig);
                    Method tetherMethod = iConnectivityManagerClass.getDeclaredMethod("startTethering", int.class, ResultReceiver.class, boolean.class);
                    tetherMethod.invoke(iConnectivityManager, ConnectivityManager.TYPE_MOBILE, receiver, true);
                    Log.i(TAG, "setWifiHotspot success1");
                    MyApp.sWifiApOpened = true;
                } catch (Exception e) {
                    Log.e(TAG, Log.getStackTraceString(e));
                    // If storing the configuration or the three-argument startTethering fails, the
                    // four-argument form with the package name is tried. The configuration step is
                    // not repeated, and the boolean passed is false this time. If both fail, the
                    // error is only logged and the flag is left unchanged.
                    try {
                        Method tetherMethod = iConnectivityManagerClass.getDeclaredMethod("startTethering", int.class, ResultReceiver.class, boolean.class, String.class);
                        tetherMethod.invoke(iConnectivityManager, ConnectivityManager.TYPE_MOBILE, receiver, false, Utils.getApp().getPackageName());
                        Log.i(TAG, "setWifiHotspot success2");
                        MyApp.sWifiApOpened = true;
                    } catch (Exception e1) {
                        Log.e(TAG, Log.getStackTraceString(e1));
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, Log.getStackTraceString(e));
            }
        }
    }

    //根据wifi的频率，推测wifi的信道
    public static int getChannelByFrequency(int frequency) {
        // Maps a center frequency in MHz to a channel by exact match only. A frequency missing
        // from the table gives -1. Example: 5745 gives 149, while 2440 or 5600 give -1.
        int channel = -1;

        switch (frequency) {
            case 2412: // 2.4GHz
                channel = 1;
                break;
            case 2417: // 2.4GHz
                channel = 2;
                break;
            case 2422: // 2.4GHz
                channel = 3;
                break;
            case 2427: // 2.4GHz
                channel = 4;
                break;
            case 2432: // 2.4GHz
                channel = 5;
                break;
            case 2437: // 2.4GHz
                channel = 6;
                break;
            case 2442: // 2.4GHz
                channel = 7;
                break;
            case 2447: // 2.4GHz
                channel = 8;
                break;
            case 2452: // 2.4GHz
                channel = 9;
                break;
            case 2457: // 2.4GHz
                channel = 10;
                break;
            case 2462: // 2.4GHz
                channel = 11;
                break;
            case 2467: // 2.4GHz
                channel = 12;
                break;
            case 2472: // 2.4GHz
                channel = 13;
                break;
            // 2484 breaks the 5 MHz spacing. Channels 1 to 13 follow 2407 + 5 × channel, e.g. 2407
            // + 30 = 2437 for channel 6, but channel 14 sits at 2484 rather than 2477.
            case 2484: // 2.4GHz
                channel = 14;
                break;
            // The 5 GHz entries follow 5000 + 5 × channel, e.g. 5000 + 180 = 5180 for 36 and 5000
            // + 825 = 5825 for 165.
            case 5180: // 5GHz
                channel = 36;
                break;
            case 5200: // 5GHz
                channel = 40;
                break;
            case 5220: // 5GHz
                channel = 44;
                break;
            case 5240: // 5GHz
                channel = 48;
                break;
            case 5260: // 5GHz
                channel = 52;
                break;
            case 5280: // 5GHz
                channel = 56;
                break;
            case 5300: // 5GHz
                channel = 60;
                break;
            case 5320: // 5GHz
                channel = 64;
                break;
            case 5500: // 5GHz
                channel = 100;
                break;
            case 5520: // 5GHz
                channel = 104;
                break;
            case 5540: // 5GHz
                channel = 108;
                break;
            case 5560: // 5GHz
                channel = 112;
                break;
            case 5580: // 5GHz
                channel = 116;
                break;
            case 5660: // 5GHz
                channel = 132;
                break;
            case 5680: // 5GHz
                channel = 136;
                break;
            case 5700: // 5GHz
                channel = 140;
                break;
            case 5745: // 5GHz
                channel = 149;
                break;
            case 5765: // 5GHz
                channel = 153;
                break;
            case 5785: // 5GHz
                channel = 157;
                break;
            case 5805: // 5GHz
                channel = 161;
                break;
            case 5825: // 5GHz
                channel = 165;
                break;
        }
        // The channel is still -1 here when no case matched.
        return channel;
    }
}
