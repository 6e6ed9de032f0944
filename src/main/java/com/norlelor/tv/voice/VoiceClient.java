/*
 * A single client object binds to another app's voice service and sends it voice events as
 * Messenger messages. initialize stores the application context and target package and has to come
 * before connect. The ServiceConnection callbacks keep the service Messenger and tell the
 * listener. dispatchVoiceEvent sends through whichever Messenger is current without taking the
 * lock.
 */
package com.norlelor.tv.voice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.norlelor.tv.voice.params.ParamsHelper;

/**
 * 与视频应用的语音服务通信：绑定其服务（action ACTION_VOICE_SERVICE），以 Messenger 发送语音事件
 */
public class VoiceClient {
    private static final String TAG = "VoiceClient";
    public static final String ACTION_VOICE_SERVICE = "com.norlelor.tv.sdk.action.VOICE_SERVICE";
    public static final int MSG_VOICE_EVENT = 1;
    public static final int ERROR_BIND_FAILED = 1;
    public static final int ERROR_SERVICE_DIED = 2;

    private static VoiceClient sInstance;
    private static Context sContext;
    private static String sTargetPackage;

    private ConnectionListener listener;
    private Messenger service;
    /**
     * True only after a bindService call succeeded and before disconnect undoes it, so connect
     * does not bind twice and disconnect does not unbind twice.
     */
    private boolean bound;

    public interface ConnectionListener {
        void onConnected();

        void onDisconnected(int errorCode);
    }

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = new Messenger(binder);
            if (listener != null) listener.onConnected();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
            // Reported as ERROR_SERVICE_DIED. bound stays true, so connect does nothing until
            // disconnect has been called.
            if (listener != null) listener.onDisconnected(ERROR_SERVICE_DIED);
        }
    };

    private VoiceClient() {
    }

    /**
     * @param targetPackage 提供语音服务的视频应用包名
     */
    public static synchronized void initialize(Context context, String targetPackage) {
        sContext = context.getApplicationContext();
        sTargetPackage = targetPackage;
    }

    public static synchronized VoiceClient instance() {
        if (sInstance == null) {
            sInstance = new VoiceClient();
        }
        return sInstance;
    }

    public void setListener(ConnectionListener listener) {
        this.listener = listener;
    }

    public synchronized void connect() {
        if (bound) return;
        Intent intent = new Intent(ACTION_VOICE_SERVICE).setPackage(sTargetPackage);
        try {
            // Without initialize, sContext is null and the bind counts as failed; a
            // SecurityException also counts as failed.
            bound = sContext != null && sContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            bound = false;
        }
        // Each failed bind reaches the listener as ERROR_BIND_FAILED; a successful bind waits for
        // onServiceConnected instead.
        if (!bound && listener != null) {
            listener.onDisconnected(ERROR_BIND_FAILED);
        }
    }

    public synchronized void disconnect() {
        if (bound) {
            sContext.unbindService(connection);
            bound = false;
        }
        // Cleared even when not bound, and the listener is not called here.
        service = null;
    }

    /**
     * 发送语音事件；未连接或发送失败时返回 false
     */
    public boolean dispatchVoiceEvent(VoiceEvent event) {
        // Read once into a local, so a disconnect that runs at the same time cannot clear it
        // between the check and the send.
        Messenger target = service;
        if (target == null) return false;
        Bundle data = event.toBundle();
        // toBundle returns a copy, so whatever ParamsHelper adds goes only into this message.
        ParamsHelper.putOperationTarget(data);
        Message message = Message.obtain(null, MSG_VOICE_EVENT);
        message.setData(data);
        try {
            target.send(message);
            return true;
        } catch (RemoteException e) {
            Log.e(TAG, "dispatchVoiceEvent: " + e);
            return false;
        }
    }
}
