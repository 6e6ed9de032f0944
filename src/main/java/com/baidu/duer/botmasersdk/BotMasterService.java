/*
 * Bound service that gives each bot app its own BotBinder, keyed by the package name in the bind
 * intent. The host's own package gets a single MasterBinder, which also receives every BotBinder
 * callback. Bots move between an active map and a cache as they unbind and rebind, so a returning
 * bot reuses its binder, worker thread and state. Both maps are guarded by the mBotBinders lock,
 * and the query methods read the active map under it.
 */
package com.baidu.duer.botmasersdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.baidu.duer.botmasersdk.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BotMasterService extends Service {
    private final HashMap<String, BotBinder> mBotBinders = new HashMap<>();
    /**
     * Unbound bots kept for onRebind; this map is guarded by the mBotBinders lock, not by its own.
     */
    private final HashMap<String, BotBinder> mCachedBinders = new HashMap<>();
    private MasterBinder mMasterBinder;

    public BotMasterService() {
        // Construction fails when the runtime class name differs from the fixed string, so the
        // service can only run under that exact name.
        if (!BotMasterService.class.getName().equals("com.baidu.duer.botmasersdk.BotMasterService")) {
            throw new IllegalStateException(
                    "BotMasterService name != BotMessageProtocol.NAME_BOT_SERVICE");
        }
    }

    public List<BotBinder> getAllBotBinders() {
        synchronized (mBotBinders) {
            return new ArrayList<>(mBotBinders.values());
        }
    }

    public BotBinder getBotBinder(String name) {
        if (name == null) {
            return null;
        }
        synchronized (mBotBinders) {
            return mBotBinders.get(name);
        }
    }

    public String getBotPackageName(Intent intent) {
        final String pkg = intent.getStringExtra("bot_package_name");
        if (TextUtils.isEmpty(pkg)) {
            return null;
        }
        return pkg;
    }

    public Map<String, String> getBotStatus() {
        Map<String, String> result = new HashMap<>();
        synchronized (mBotBinders) {
            Collection<BotBinder> values = mBotBinders.values();
            for (BotBinder binder : values) {
                result.put(binder.getPackageName(),
                        binder.isForeground() ? IBotStatusListener.FOREGROUND
                                : IBotStatusListener.BACKGROUND);
            }
            return result;
        }
    }

    /**
     * Returns the first foreground bot in HashMap iteration order, which is unspecified, so with
     * several foreground bots the pick is arbitrary; null when none is foreground.
     */
    public BotBinder getTopBot() {
        synchronized (mBotBinders) {
            for (BotBinder binder : mBotBinders.values()) {
                if (binder.isForeground()) {
                    return binder;
                }
            }
            return null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        final String pkg = getBotPackageName(intent);
        Log.i("onBind: " + pkg);

        if (pkg == null) {
            return null;
        }

        // Created on the first bind that names a package, and shared as the callback of every
        // BotBinder.
        if (mMasterBinder == null) {
            mMasterBinder = new MasterBinder(this);
        }

        // The host's own package gets the MasterBinder instead of a BotBinder.
        if (getPackageName().equals(pkg)) {
            return mMasterBinder;
        }
        String sdkVersion = intent.getStringExtra("bot_sdk_version");
        Log.i("onBind: sdkVersion " + sdkVersion);

        synchronized (mBotBinders) {
            BotBinder binder = mBotBinders.get(pkg);
            if (binder == null) {
                binder = new BotBinder(pkg, mMasterBinder);
                mBotBinders.put(pkg, binder);
            }

            return binder.getBinder();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("onDestroy");
        synchronized (mBotBinders) {

            // Active binders drop their death watch before their threads end; cached binders only
            // have their threads ended.
            for (BotBinder binder : mBotBinders.values()) {
                binder.unlinkToDeath();
                binder.onDestroy();
            }
            mBotBinders.clear();

            for (BotBinder binder : mCachedBinders.values()) {
                binder.onDestroy();
            }
            mCachedBinders.clear();
        }
        if (mMasterBinder != null) {
            mMasterBinder.onDestroy();
        }
    }

    @Override
    public void onRebind(Intent intent) {
        // Restores a cached binder to the active map; if none is cached for the package, nothing
        // is added.
        final String pkg = getBotPackageName(intent);
        Log.i("onRebind: " + pkg);
        synchronized (mBotBinders) {
            final BotBinder binder = mCachedBinders.remove(pkg);
            if (binder != null) {
                mBotBinders.put(pkg, binder);
            }
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        final String pkg = getBotPackageName(intent);
        Log.i("onUnbind: " + pkg);

        // Moves the bot to the cache and reports it closed, and a binder already cached for that
        // package is replaced and its thread ended. Returning true asks the system to call
        // onRebind when a client binds again.
        if (pkg != null) {
            synchronized (mBotBinders) {
                final BotBinder binder = mBotBinders.remove(pkg);
                if (binder != null) {
                    final BotBinder old = mCachedBinders.put(pkg, binder);
                    mMasterBinder.onBotClosed(binder);
                    if (old != null) {
                        old.onDestroy();
                    }
                }
            }
        }

        return true;
    }
}
