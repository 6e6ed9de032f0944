package com.galvonex.zhtv.lan.voip.dialer.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The number being dialled. Digits, the erase button and the call buttons work on it; the listener
 * hears every change. A name set for the number is dropped once the number is edited.
 */
public class AddressText extends EditText {
    private AddressChangedListener mAddressListener;
    private String mDisplayedName;

    public interface AddressChangedListener {
        void onAddressChanged();
    }

    public AddressText(Context context) {
        this(context, null);
    }

    public AddressText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mDisplayedName = null;
                if (mAddressListener != null) {
                    mAddressListener.onAddressChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setAddressListener(AddressChangedListener listener) {
        mAddressListener = listener;
    }

    public String getDisplayedName() {
        return mDisplayedName;
    }

    public void setDisplayedName(String displayedName) {
        mDisplayedName = displayedName;
    }
}
