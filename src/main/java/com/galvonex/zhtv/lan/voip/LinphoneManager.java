/*
 * startLibLinphone must run before the static getters or getAccountCreator return anything, and
 * later calls do nothing until destroy clears the core. Besides the caller's listener, the core
 * gets a listener of its own that plays the device ringtone while an incoming call is in
 * IncomingReceived. The ringtone choice is read from LinphonePreferences once, at construction.
 */
package com.galvonex.zhtv.lan.voip;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.util.Log;

import com.galvonex.zhtv.lan.voip.call.CallManager;

import org.linphone.core.AccountCreator;
import org.linphone.core.Call;
import org.linphone.core.ConsolidatedPresence;
import org.linphone.core.Core;
import org.linphone.core.CoreListener;
import org.linphone.core.CoreListenerStub;
import org.linphone.core.Factory;

/**
 * Owns the Linphone core, the call manager and the account creator. LinphoneContext builds one
 * and starts it; the statics reach it through LinphoneContext and give null while none is ready.
 */
public class LinphoneManager {
    private static final String TAG = "LinphoneManager";
    private final Context mContext;
    private Core mCore;
    private CoreListener mCoreListener;
    private CallManager mCallManager;
    private AccountCreator mAccountCreator;
    /**
     * enableDeviceRingtone changes only this in-memory copy, not the stored preference.
     */
    private boolean mUseDeviceRingtone;
    /**
     * Non-null exactly while a ringtone started here is playing; startRinging uses it to avoid
     * starting a second one.
     */
    private Ringtone mRingtone;

    /** Rings with the device's ringtone while a call comes in, when that is chosen. */
    private final CoreListener mRingListener = new CoreListenerStub() {
        @Override
        public void onCallStateChanged(Core core, Call call, Call.State state, String message) {
            if (state == Call.State.IncomingReceived) {
                startRinging();
            } else if (call.getDir() == Call.Dir.Incoming) {
                stopRinging();
            }
        }
    };

    public LinphoneManager(Context context) {
        mContext = context;
        mUseDeviceRingtone = LinphonePreferences.instance().isDeviceRingtoneEnabled();
    }

    public static LinphoneManager getInstance() {
        LinphoneContext context = LinphoneContext.instance();
        return context == null ? null : context.getLinphoneManager();
    }

    public static Core getCore() {
        LinphoneManager manager = getInstance();
        return manager == null ? null : manager.mCore;
    }

    public static CallManager getCallManager() {
        LinphoneManager manager = getInstance();
        return manager == null ? null : manager.mCallManager;
    }

    /**
     * Creates the core with the context's listener, passes the engine's log lines to Android's log
     * when the preference says so, and starts it (the listener then sees GlobalState.On).
     */
    public synchronized void startLibLinphone(boolean isPush, CoreListener listener) {
        // Because the method is synchronized, two threads can't both pass this check and create
        // two cores.
        if (mCore != null) {
            return;
        }
        if (LinphonePreferences.instance().useJavaLogger() && LinphoneContext.instance() != null) {
            // Added to the Factory's logging service before the core exists, so the core's first
            // log lines are already passed on.
            Factory.instance().getLoggingService().addListener(LinphoneContext.instance().getJavaLoggingService());
        }
        String basePath = mContext.getFilesDir().getAbsolutePath();
        mCore = Factory.instance().createCore(basePath + "/.linphonerc", basePath + "/linphonerc", mContext);
        mCoreListener = listener;
        mCore.addListener(listener);
        // Both listeners are added before start, so neither misses the startup states.
        mCore.addListener(mRingListener);
        mCallManager = new CallManager();
        mAccountCreator = mCore.createAccountCreator(null);
        mCore.start();
        Log.i(TAG, "[Manager] Core started" + (isPush ? " for a push" : ""));
    }

    public synchronized void destroy() {
        if (mCore != null) {
            mCore.removeListener(mCoreListener);
            mCore.removeListener(mRingListener);
            mCore.stop();
        }
        // Runs whether or not a core existed, so a ringtone still playing always stops.
        stopRinging();
        mCore = null;
        mCallManager = null;
        mAccountCreator = null;
    }

    public AccountCreator getAccountCreator() {
        return mAccountCreator;
    }

    public void enableDeviceRingtone(boolean use) {
        mUseDeviceRingtone = use;
        // Turning it on doesn't start a ring for a call already ringing; only the next
        // IncomingReceived does.
        if (!use) {
            stopRinging();
        }
    }

    private void startRinging() {
        if (!mUseDeviceRingtone || mRingtone != null) {
            return;
        }
        // With no ringtone available this is null, nothing plays, and the next IncomingReceived
        // tries again.
        mRingtone = RingtoneManager.getRingtone(mContext, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        if (mRingtone != null) {
            mRingtone.play();
        }
    }

    private void stopRinging() {
        if (mRingtone != null) {
            mRingtone.stop();
            mRingtone = null;
        }
    }

    public void changeStatusToOnline() {
        if (mCore != null) {
            mCore.setConsolidatedPresence(ConsolidatedPresence.Online);
        }
    }
}
