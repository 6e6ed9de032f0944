/*
 * Connects the linphone core's events to the app's UI and keeps the one live instance in a static
 * field, which the constructor sets and destroy clears. The constructor builds a core listener and
 * a LinphoneManager, and start passes that listener to the manager's startLibLinphone. Incoming,
 * outgoing and connected call states open activities or, for certain home-style settings, a
 * floating answer/decline dialog. End states close that dialog and the service overlay. When the
 * core reaches GlobalState.On, each registered CoreStartedListener is notified. destroy detaches
 * the listener and tears down the manager, the logger and the preferences.
 */
package com.galvonex.zhtv.lan.voip;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.HospitalCallingActivity;
import com.galvonex.zhtv.lan.activity.P2PVideoConferenceActivity;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.service.LinphoneService;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.voip.activity.CallActivity;
import com.galvonex.zhtv.lan.voip.activity.CallIncomingActivity;
import com.galvonex.zhtv.lan.voip.activity.CallOutgoingActivity;

import java.util.ArrayList;

import org.linphone.core.Call;
import org.linphone.core.ConfiguringState;
import org.linphone.core.Core;
import org.linphone.core.CoreListenerStub;
import org.linphone.core.Factory;
import org.linphone.core.GlobalState;
import org.linphone.core.LogLevel;
import org.linphone.core.LoggingService;
import org.linphone.core.LoggingServiceListener;
import org.linphone.core.ProxyConfig;
import org.linphone.core.RegistrationState;

public class LinphoneContext {
    private static final String TAG = "LinphoneContext";
    private Context mContext;
    private LinphoneManager mLinphoneManager;
    /**
     * Listeners are called in the order they were added, each time the global state becomes On;
     * destroy does not clear this list.
     */
    private final ArrayList<CoreStartedListener> mCoreStartedListeners;
    private CoreListenerStub mListener;
    /**
     * The constructor assigns this, so building a second instance replaces what instance()
     * returns; destroy sets it back to null, which makes isReady false.
     */
    private static LinphoneContext sInstance;
    /**
     * Paired with mIncomingCall so that the end-of-call branch closes the dialog only when the
     * ending call is the one the dialog was shown for.
     */
    private Dialog mIncomingCallDialog;
    private Call mIncomingCall;

    /**
     * Forwards core log lines to Android's Log at the matching priority, and any level outside the
     * four named ones goes to Log.wtf. This class only exposes it through getJavaLoggingService
     * and removes it in destroy when useJavaLogger is set.
     */
    private final LoggingServiceListener mJavaLoggingService =
            new LoggingServiceListener() {
                @Override
                public void onLogMessageWritten(
                        LoggingService logService,
                        String domain,
                        LogLevel level,
                        String message)
                {
                    switch (level) {
                        case Debug:
                            Log.d(domain, message);
                            break;
                        case Error:
                            Log.e(domain, message);
                            break;
                        case Message:
                            Log.i(domain, message);
                            break;
                        case Warning:
                            Log.w(domain, message);
                            break;
                        default:
                            Log.wtf(domain, message);
                            break;
                    }
                }
            };

    public interface CoreStartedListener {
        void onCoreStarted();
    }

    public LinphoneContext(Context context) {
        mContext = context;
        mCoreStartedListeners = new ArrayList<>();
        LinphonePreferences.instance().setContext(context);
        // The instance is published before the listener and manager exist, so a call to
        // instance().getLinphoneManager() during construction still returns null.
        sInstance = this;

        mListener =
                new CoreListenerStub() {
                    @Override
                    public void onCallStateChanged(Core core, final Call call, Call.State state, String message) {
                        Log.d(TAG, "onCallStateChanged: ====[state]====" + state.toString());
                        if (state == Call.State.IncomingReceived || state == Call.State.IncomingEarlyMedia) {
                            // If the service is not ready, this listener only starts the service
                            // and shows nothing for this event; the dialog or activity comes only
                            // from a later incoming state that finds the service ready.
                            if (! LinphoneService.isReady()) {
                                Intent intent = new Intent(Intent.ACTION_MAIN);
                                intent.setClass(mContext, LinphoneService.class);
                                mContext.startService(intent);
                            } else {
                                onIncomingReceived(call);
                            }
                        } else if (state == Call.State.OutgoingInit) {
                            onOutgoingStarted();
                        } else if (state == Call.State.Connected) {
                            onCallStarted();
                        } else if (state == Call.State.End
                                || state == Call.State.Released
                                || state == Call.State.Error) {
                            // End, Released and Error can each arrive for the same call. After the
                            // first clears the fields, later ones skip the dismiss because the
                            // dialog is null. The identity check stops a different call ending
                            // from closing the dialog of a call that is still ringing.
                            if (mIncomingCallDialog != null && call == mIncomingCall) {
                                mIncomingCallDialog.dismiss();
                                mIncomingCallDialog = null;
                                mIncomingCall = null;
                            }
                            if (LinphoneService.isReady()) {
                                LinphoneService.instance().destroyOverlay();
                            }
                        }
                    }

                    @Override
                    public void onConfiguringStatus(Core core, ConfiguringState state, String message) {
                        // Re-applies the stored push setting after remote configuration succeeds
                        // by passing the current value back to its setter.
                        if (state == ConfiguringState.Successful) {
                            LinphonePreferences.instance()
                                    .setPushNotificationEnabled(
                                            LinphonePreferences.instance().isPushNotificationEnabled());
                        }
                    }

                    @Override
                    public void onGlobalStateChanged(Core core, GlobalState state, String message) {
                        if (state == GlobalState.On) {
                            // onCoreStarted must not add or remove listeners: the loop walks the
                            // live ArrayList, and changing it mid-loop throws
                            // ConcurrentModificationException.
                            for (CoreStartedListener listener : mCoreStartedListeners) {
                                listener.onCoreStarted();
                            }
                        }
                    }

                    @Override
                    public void onRegistrationStateChanged(
                            Core core, ProxyConfig cfg, RegistrationState state, String message) {
                    }
                };

        mLinphoneManager = new LinphoneManager(context);
    }

    public void start(boolean isPush) {
        Log.i(TAG, "[Context] Starting, push status is " + isPush);
        if(mLinphoneManager != null && mListener != null) {
            // Hands over the listener built in the constructor; nothing in this class registers it
            // with the core any other way.
            mLinphoneManager.startLibLinphone(isPush, mListener);
        }
    }

    public void destroy() {
        Log.i(TAG, "[Context] Destroying");
        Core core = LinphoneManager.getCore();
        if (core != null) {
            core.removeListener(mListener);
        }

        if (mLinphoneManager != null) {
            mLinphoneManager.destroy();
        }
        sInstance = null;

        // useJavaLogger is read here, before LinphonePreferences.destroy runs as the last step, so
        // the preferences are still available for this check.
        if (LinphonePreferences.instance().useJavaLogger()) {
            Factory.instance().getLoggingService().removeListener(mJavaLoggingService);
        }

        LinphonePreferences.instance().destroy();
    }

    public void addCoreStartedListener(CoreStartedListener listener) {
        mCoreStartedListeners.add(listener);
    }

    public void removeCoreStartedListener(CoreStartedListener listener) {
        mCoreStartedListeners.remove(listener);
    }

    public static LinphoneContext instance() {
        return sInstance;
    }

    public static boolean isReady() {
        return sInstance != null;
    }

    public Context getApplicationContext() {
        return mContext;
    }

    public LoggingServiceListener getJavaLoggingService() {
        return mJavaLoggingService;
    }

    public LinphoneManager getLinphoneManager() {
        return mLinphoneManager;
    }

    /**
     * Changes only the context this class uses for intents and dialogs; the new context is not
     * passed to the manager or the preferences.
     */
    public void updateContext(Context context) {
        mContext = context;
    }

    private void onIncomingReceived(Call call) {
        int homeStyle = SPUtils.getInstance().getInt(ConstantValue.KEY_HOME_STYLE);
        // Home styles 22, 23, 31, 49 and 50 get the floating dialog here, skip the outgoing screen
        // and open HospitalCallingActivity on connect. The same five-value check is repeated in
        // three methods, so a new style must be added to all three.
        if (homeStyle == 22 || homeStyle == 23 || homeStyle == 31 || homeStyle == 49 || homeStyle == 50) {
            showCallIncomingDialog(call);
        } else {
            Intent intent = new Intent(mContext, CallIncomingActivity.class);
            // FLAG_ACTIVITY_NEW_TASK allows starting the activity when mContext is not an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    private void onOutgoingStarted() {
        int homeStyle = SPUtils.getInstance().getInt(ConstantValue.KEY_HOME_STYLE);
        if (homeStyle == 22 || homeStyle == 23 || homeStyle == 31 || homeStyle == 49 || homeStyle == 50) {
            return;
        }
        Intent intent = new Intent(mContext, CallOutgoingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }


    private void onCallStarted() {
        int homeStyle = SPUtils.getInstance().getInt(ConstantValue.KEY_HOME_STYLE);
        if (homeStyle == 22 || homeStyle == 23 || homeStyle == 31 || homeStyle == 49 || homeStyle == 50) {
            Intent conferenceIntent = new Intent(mContext, HospitalCallingActivity.class);
            conferenceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(conferenceIntent);
        } else {
            String sipServerIp = SPUtils.getInstance().getString("sipServerIp");
            // The stored sipServerIp selects the screen: an empty or null value gives
            // CallActivity, and any other value gives P2PVideoConferenceActivity.
            Class activityClass = TextUtils.isEmpty(sipServerIp) ? CallActivity.class : P2PVideoConferenceActivity.class;
            Intent intent = new Intent(mContext, activityClass);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    private int getWindowType() {
        // From Android O, windows drawn over other apps must use TYPE_APPLICATION_OVERLAY; older
        // versions use TYPE_SYSTEM_ALERT.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
    }

    /**
     * The window is given an overlay type so the dialog can show from a non-activity context. It
     * is not cancellable, so only the two buttons or the end of the call close it, and each
     * button dismisses before acting on the call.
     */
    private void showCallIncomingDialog(Call call) {
        Dialog dialog = new Dialog(mContext, R.style.ShoppingCartDialog);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setType(getWindowType());
        }
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_urgent_call_incoming, null);
        TextView callNumberTextView = contentView.findViewById(R.id.tv_urgent_call_sip_name);
        Button cancelCall = contentView.findViewById(R.id.btn_cancel_call);
        Button acceptCall = contentView.findViewById(R.id.btn_call_answer);

        // Shows the username part of the caller's SIP address rather than a display name.
        callNumberTextView.setText(call.getRemoteAddress().getUsername());
        cancelCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                call.terminate();
            }
        });

        acceptCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                LinphoneManager.getCallManager().acceptCall(call);
            }
        });

        int w = mContext.getResources().getDimensionPixelSize(R.dimen.px682);
        int h = mContext.getResources().getDimensionPixelSize(R.dimen.px672);
        dialog.setContentView(contentView, new ViewGroup.LayoutParams(w, h));
        dialog.setCancelable(false);
        // Stored before show so that the call-state listener can dismiss this dialog when the same
        // call ends.
        mIncomingCallDialog = dialog;
        mIncomingCall = call;
        dialog.show();
    }
}
