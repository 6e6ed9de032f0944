package com.galvonex.zhtv.lan.voip.call.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.galvonex.zhtv.lan.R;

/**
 * The key on the incoming-call screen that answers the call: its icon from call_incoming_answer_button, focusable for
 * the remote control; the screen sets what a click does.
 */
public class CallIncomingAnswerButton extends LinearLayout {
    public CallIncomingAnswerButton(Context context) {
        this(context, null);
    }

    public CallIncomingAnswerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.call_incoming_answer_button, this, true);
        setFocusable(true);
        setClickable(true);
    }
}
