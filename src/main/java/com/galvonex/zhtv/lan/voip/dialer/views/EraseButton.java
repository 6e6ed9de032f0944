/*
 * Edits the linked address field: a click deletes the selection or one character, and a long press
 * empties the field; each edit goes through the field's text watcher.
 */
package com.galvonex.zhtv.lan.voip.dialer.views;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * Deletes the character before the cursor of the address field (the last one when nothing is
 * selected); a long press clears the field.
 */
public class EraseButton extends ImageView implements View.OnClickListener, View.OnLongClickListener {
    private AddressText mAddress;

    public EraseButton(Context context) {
        this(context, null);
    }

    public EraseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        setOnLongClickListener(this);
    }

    public void setAddressWidget(AddressText address) {
        mAddress = address;
    }

    @Override
    public void onClick(View v) {
        if (mAddress == null) {
            return;
        }
        Editable text = mAddress.getText();
        int start = mAddress.getSelectionStart();
        int end = mAddress.getSelectionEnd();
        if (start >= 0 && end > start) {
            text.delete(start, end);
        } else {
            // With a collapsed cursor the character before it goes, so '1234' with the cursor at 2
            // becomes '134'; no cursor (-1) uses the end, and a cursor at 0 deletes nothing.
            int cursor = start > 0 ? start : start < 0 ? text.length() : 0;
            if (cursor > 0) {
                text.delete(cursor - 1, cursor);
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (mAddress != null) {
            mAddress.getText().clear();
        }
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
