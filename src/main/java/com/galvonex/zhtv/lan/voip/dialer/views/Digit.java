/*
 * Inserts the first character of its own label into the linked address field, replacing any
 * selected text; a key with no label or no linked field does nothing.
 */
package com.galvonex.zhtv.lan.voip.dialer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * A dial-pad key: a click puts its label (0-9, *, #) into the address field at the cursor.
 */
public class Digit extends Button implements View.OnClickListener {
    private AddressText mAddress;

    public Digit(Context context) {
        this(context, null);
    }

    public Digit(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setAddressWidget(AddressText address) {
        mAddress = address;
    }

    @Override
    public void onClick(View v) {
        if (mAddress == null || getText().length() == 0) {
            return;
        }
        // A missing cursor (-1) counts as 0, and min/max also handle a backward selection; with
        // '1234' and the cursor at 2, key 5 gives '12534'.
        int start = Math.max(mAddress.getSelectionStart(), 0);
        int end = Math.max(mAddress.getSelectionEnd(), 0);
        mAddress.getText().replace(Math.min(start, end), Math.max(start, end), getText().subSequence(0, 1));
    }
}
