package com.galvonex.zhtv.lan.voip.call;

import android.text.TextUtils;
import android.util.Log;

import com.galvonex.zhtv.lan.voip.LinphoneManager;
import com.galvonex.zhtv.lan.voip.LinphonePreferences;
import com.galvonex.zhtv.lan.voip.dialer.views.AddressText;

import org.linphone.core.Address;
import org.linphone.core.Call;
import org.linphone.core.CallParams;
import org.linphone.core.Core;

/**
 * Places, answers and ends calls on the Linphone core. Video is asked for when video is on and the
 * core's policy starts (or, for incoming calls, accepts) video.
 */
public class CallManager {
    private static final String TAG = "CallManager";
    /** Calls what the address field holds; an empty field places no call. */
    public void newOutgoingCall(AddressText address) {
        String to = address.getText().toString().trim();
        if (TextUtils.isEmpty(to)) {
            Log.w(TAG, "[Call Manager] No address to call");
            return;
        }
        newOutgoingCall(to, address.getDisplayedName());
    }

    /**
     * Calls a number or SIP address; a bare number is dialled on the default account's domain.
     * Returns false when nothing was placed (no core, nothing to call, network down).
     */
    public boolean newOutgoingCall(String to, String displayName) {
        Core core = LinphoneManager.getCore();
        if (core == null || to == null) {
            return false;
        }
        Address address = core.interpretUrl(to);
        if (address == null) {
            Log.e(TAG, "[Call Manager] Couldn't convert to String to Address : " + to);
            return false;
        }
        if (displayName != null) {
            address.setDisplayName(displayName);
        }
        if (!core.isNetworkReachable()) {
            Log.e(TAG, "[Call Manager] Network unreachable, call to " + to + " not placed");
            return false;
        }
        CallParams params = core.createCallParams(null);
        params.enableVideo(LinphonePreferences.instance().isVideoEnabled()
                && core.getVideoActivationPolicy().getAutomaticallyInitiate());
        return core.inviteAddressWithParams(address, params) != null;
    }

    /** Answers a ringing call, with video when the caller offers it and the policy accepts video. */
    public boolean acceptCall(Call call) {
        Core core = LinphoneManager.getCore();
        if (call == null || core == null) {
            return false;
        }
        CallParams params = core.createCallParams(call);
        params.enableVideo(LinphonePreferences.instance().isVideoEnabled()
                && core.getVideoActivationPolicy().getAutomaticallyAccept());
        return call.acceptWithParams(params) == 0;
    }

    /** Ends the current call, or every call when none is current. */
    public void terminateCurrentCallOrConferenceOrAll() {
        Core core = LinphoneManager.getCore();
        if (core == null) {
            return;
        }
        Call call = core.getCurrentCall();
        if (call != null) {
            call.terminate();
        } else {
            core.terminateAllCalls();
        }
    }
}
