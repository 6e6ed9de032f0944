package com.galvonex.zhtv.lan.voip.call.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.galvonex.zhtv.lan.R;

/**
 * The key on the incoming-call screen that declines the call: its icon from call_incoming_decline_button, focusable for
 * the remote control; the screen sets what a click does.
 */
public class CallIncomingDeclineButton extends LinearLayout {
    public CallIncomingDeclineButton(Context context) {
        this(context, null);
    }

    public CallIncomingDeclineButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.call_incoming_decline_button, this, true);
        setFocusable(true);
        setClickable(true);
    }
}
