package com.galvonex.zhtv.lan.utils;

import android.text.TextUtils;

import com.galvonex.zhtv.lan.voip.LinphoneManager;

import org.linphone.core.Address;
import org.linphone.core.Call;
import org.linphone.core.Core;

/**
 * Small helpers around the Linphone core.
 */
public class LinphoneUtils {
    private LinphoneUtils() {
    }

    /** Lets the core see a camera that became usable (e.g. once the permission is granted). */
    public static void reloadVideoDevices() {
        Core core = LinphoneManager.getCore();
        if (core != null) {
            core.reloadVideoDevices();
        }
    }

    /** The display name of an address, else its user name, else the whole address. */
    public static String getAddressDisplayName(Address address) {
        if (address == null) {
            return "";
        }
        if (!TextUtils.isEmpty(address.getDisplayName())) {
            return address.getDisplayName();
        }
        if (!TextUtils.isEmpty(address.getUsername())) {
            return address.getUsername();
        }
        return address.asStringUriOnly();
    }

    /** The first call in one of the states, null without a core or such a call. */
    public static Call findCall(Call.State... states) {
        Core core = LinphoneManager.getCore();
        if (core == null) {
            return null;
        }
        for (Call call : core.getCalls()) {
            for (Call.State state : states) {
                if (call.getState() == state) {
                    return call;
                }
            }
        }
        return null;
    }

    /** Mutes or unmutes the microphone; true when it is muted now. */
    public static boolean toggleMicro() {
        Core core = LinphoneManager.getCore();
        if (core == null) {
            return false;
        }
        core.enableMic(!core.micEnabled());
        return !core.micEnabled();
    }
}
