/*
 * Dials the number in the attached address field when clicked: setAddressWidget links the field,
 * and each click hands that field to the call manager's newOutgoingCall.
 */
package com.galvonex.zhtv.lan.voip.call.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.galvonex.zhtv.lan.voip.LinphoneManager;
import com.galvonex.zhtv.lan.voip.call.CallManager;
import com.galvonex.zhtv.lan.voip.dialer.views.AddressText;

/**
 * Calls the number in its address field; an empty field places no call.
 */
public class CallButton extends ImageView implements View.OnClickListener {
    private AddressText mAddress;

    public CallButton(Context context) {
        this(context, null);
    }

    public CallButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setAddressWidget(AddressText address) {
        mAddress = address;
    }

    @Override
    public void onClick(View v) {
        CallManager callManager = LinphoneManager.getCallManager();
        // Nothing happens until setAddressWidget has been called, or while the call manager is not
        // available; the field itself, not its text, is passed on.
        if (mAddress != null && callManager != null) {
            callManager.newOutgoingCall(mAddress);
        }
    }
}
