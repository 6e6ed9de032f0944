/*
 * Gives the host one process-wide entry point that binds to BotMasterService and forwards
 * directives and dialog-state callbacks to its MasterBinder. The adapter and status listener are
 * kept here, so they can be set before the binding completes and are applied when it connects.
 * While no binder is connected, every forwarding call does nothing or returns false.
 */
package com.baidu.duer.botmasersdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.baidu.duer.botmasersdk.util.Log;

import java.util.HashMap;

public class MasterSdk implements IBotApi {
    public MasterBinder mMasterBinder;

    @Override
    public void setAdapter(IDcsAdapter adapter) {
        // The adapter is stored even before connecting, so onServiceConnected can apply it later.
        mDcsAdapter = adapter;
        if (mMasterBinder != null) {
            mMasterBinder.setAdapter(mDcsAdapter);
        }
    }

    public enum DcsDialogState {
        IDLE,
        LISTENING,
        SPEAKING,
        THINKING;
    }

    private final Context mContext;
    private IBotStatusListener mBotStatusListener;

    private static volatile MasterSdk sInstance;
    private HashMap<String, String> mLocalAppBotId;
    private IDcsAdapter mDcsAdapter;

    /**
     * Double-checked locking on the volatile field creates one instance. The context passed on
     * later calls is ignored.
     */
    public static MasterSdk getInstance(Context context) {
        if (sInstance == null) {
            synchronized (MasterSdk.class) {
                if (sInstance == null) {
                    sInstance = new MasterSdk(context);
                }
            }
        }

        return sInstance;
    }

    public static void enableLog(boolean enabled) {
        Log.enable(enabled);
    }

    private MasterSdk(Context context) {
        // Binds with the application context and BIND_AUTO_CREATE, passing this app's package name
        // as an extra; mMasterBinder stays null until onServiceConnected runs.
        mContext = context.getApplicationContext();
        Intent intent = new Intent(mContext, BotMasterService.class);
        intent.putExtra("bot_package_name", mContext.getPackageName());
        mContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    public String getPackageBotID(String packageName) {
        // Returns null until setmLocalAppBotId has supplied a map.
        if (mLocalAppBotId != null) {
            return mLocalAppBotId.get(packageName);
        }
        return null;
    }

    @Override
    public void setStatusListener(IBotStatusListener listener) {
        mBotStatusListener = listener;
        if (mMasterBinder != null) {
            mMasterBinder.setStatusListener(mBotStatusListener);
        }
    }

    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            if (mMasterBinder == null) {
                Log.e("onServiceDisconnected mMasterBinder = null");
                return;
            }
            // The notice is passed as a directive before the reference is cleared. With the
            // namespace "BotSdkInit", MasterBinder only hands the string to the top bot and
            // returns false.
            mMasterBinder.handleDirective("BotSdkInit", "onServiceDisconnected", "onServiceDisconnected");
            mMasterBinder = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // Only a MasterBinder object is accepted; any other IBinder is logged and left
                // unused, so every call stays a no-op.
                if (service instanceof MasterBinder) {
                    mMasterBinder = (MasterBinder) service;
                    // The stored adapter and listener are applied before the connect notice, so
                    // they are in place for anything that follows.
                    mMasterBinder.setAdapter(mDcsAdapter);
                    mMasterBinder.setStatusListener(mBotStatusListener);
                    mMasterBinder.handleDirective("BotSdkInit", "onServiceConnected", "onServiceConnected");
                } else {
                    Log.e("service not instanceof MasterBinder");
                }
            } catch (Exception e) {
                Log.e("onServiceConnected" + e.toString());
            }
        }
    };

    @Override
    public boolean handleDirective(String namespace, String name, String directive) {
        if (mMasterBinder != null) {
            return mMasterBinder.handleDirective(namespace, name, directive);
        }
        return false;
    }

    public void setmLocalAppBotId(HashMap<String, String> mLocalAppBotId) {
        this.mLocalAppBotId = mLocalAppBotId;
    }

    @Override
    public void onIdle() {
        // Each dialog callback is dropped silently when no binder is connected.
        if (mMasterBinder != null) {
            mMasterBinder.handleDcsDialogStateChanged(DcsDialogState.IDLE);
        }
    }

    @Override
    public void onListening() {
        if (mMasterBinder != null) {
            mMasterBinder.handleDcsDialogStateChanged(DcsDialogState.LISTENING);
        }
    }

    @Override
    public void onSpeaking() {
        if (mMasterBinder != null) {
            mMasterBinder.handleDcsDialogStateChanged(DcsDialogState.SPEAKING);
        }
    }

    @Override
    public void onThinking() {
        if (mMasterBinder != null) {
            mMasterBinder.handleDcsDialogStateChanged(DcsDialogState.THINKING);
        }
    }

}
