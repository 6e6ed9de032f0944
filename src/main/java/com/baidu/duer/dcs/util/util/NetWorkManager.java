/*
 * Keeps a cached view of connectivity (network type, connected flag, APN type) in a process-wide
 * singleton and tells registered listeners when it changes. init reads the current state and
 * registers a broadcast receiver for connectivity changes. Each broadcast refreshes the cache
 * through realGet and then notifies listeners with the new type. The getters only return cached
 * values from the last init or broadcast. Because init calls release, which also clears the
 * listener list, listeners must be added after init.
 */
package com.baidu.duer.dcs.util.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NetWorkManager {
    private static final String TAG = "NetWorkManager";
    /**
     * Copy-on-write so listeners can be added or removed while fireNetWorkStateListener iterates.
     */
    private final List<INetWorkStateListener> listeners = new CopyOnWriteArrayList<>();
    private NetWorkReceiver netWorkStateReceiver;
    protected Context context = SystemServiceManager.getAppContext();
    private int netWorkType = NetWorkUtil.NETWORK_NONE;
    private boolean isNetworkConnected;
    private String networkAPNType = "NO";


    private static class SingletonHolder {
        /**
         * Holder idiom: the instance is created when get first loads this class.
         */
        private static NetWorkManager instance = new NetWorkManager();
    }

    public static NetWorkManager get() {
        return SingletonHolder.instance;
    }

    /**
     * 是否有网络连接
     */
    public boolean isNetworkConnected() {
        LogUtil.ic(TAG, "isNetworkConnected:" + isNetworkConnected);
        return isNetworkConnected;
    }

    /**
     * 获取网络类型
     */
    public int getNetWorkType() {
        LogUtil.ic(TAG, "netWorkType:" + netWorkType);
        return netWorkType;
    }

    /**
     * 获取网络apn类型
     */
    public String getNetworkAPNType() {
        LogUtil.ic(TAG, "networkAPNType:" + networkAPNType);
        return networkAPNType;
    }

    /**
     * 重新获取网络状态
     */
    private void realGet() {
        netWorkType = NetWorkUtil.getNetWorkType(context);
        LogUtil.ic(TAG, "realGet netType:" + netWorkType);
        // The connected flag and APN type are queried only when a network type was found;
        // otherwise reset returns all three fields to their defaults.
        if (netWorkType != NetWorkUtil.NETWORK_NONE) {
            isNetworkConnected = NetWorkUtil.isNetworkConnected(context);
            networkAPNType = NetWorkUtil.getNetworkAPNType(context);
            LogUtil.ic(TAG, "realGet isNetworkConnected:" + isNetworkConnected + "," + "networkAPNType:" + networkAPNType);
        } else {
            reset();
        }
    }

    /**
     * 初始化
     */
    public void init() {
        //初始化变量
        realGet();
        //注销广播
        release();
        //建立广播
        netWorkStateReceiver = new NetWorkReceiver();
        // A new receiver replaces any previous one, which release has just unregistered, so
        // repeated init calls do not register twice.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        try {
            // Registration failures are caught and logged, not thrown.
            context.registerReceiver(netWorkStateReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.ec(TAG, "registerReceiver netWorkStateReceiver ", e);
        }
    }

    /**
     * 重置为初始化状态
     */
    private void reset() {
        netWorkType = NetWorkUtil.NETWORK_NONE;
        isNetworkConnected = false;
        networkAPNType = "NO";
        LogUtil.ic(TAG, "reset netWorkType=-1,isNetworkConnected=false,networkAPNType=NO");
    }

    /**
     * 注销释放
     */
    public void release() {
        try {
            // Listeners are cleared before unregistering, so they are dropped even if
            // unregistering throws.
            listeners.clear();
            if (netWorkStateReceiver != null) {
                context.unregisterReceiver(netWorkStateReceiver);
                netWorkStateReceiver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.ec(TAG, "unregisterReceiver netWorkStateReceiver ", e);
        }
    }

    /**
     * 网络状态实时监听
     */
    private class NetWorkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Other actions are ignored; the cache is refreshed before listeners run, so their
            // getter calls see the new state.
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                LogUtil.ic(TAG, "onNetWorkStateChange");
                realGet();
                fireNetWorkStateListener(netWorkType);
            }
        }
    }

    /**
     * 增加监听
     */
    public void addNetWorkStateListener(INetWorkStateListener listener) {
        // Null and duplicate listeners are ignored.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * 移除监听
     */
    public void removeNetWorkStateListener(INetWorkStateListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    public void fireNetWorkStateListener(int netWorkType) {
        // Public, so callers can also push a type to listeners directly without touching the
        // cache.
        for (INetWorkStateListener listener : listeners) {
            if (listener != null) {
                listener.onNetWorkStateChange(netWorkType);
            }
        }
    }

    public interface INetWorkStateListener {
        /**
         * 网状态发生改变
         */
        void onNetWorkStateChange(int netWorkType);
    }
}
