/*
 * Wraps an Android EditText for the JS side and sends its text to JS after each edit. It applies
 * colour, size, length limit and alignment from attribute strings. focus and blur also show or
 * hide the soft keyboard through the input method service.
 */
package com.baidu.atomlibrary.wrapper;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.baidu.atomlibrary.exception.AttributeValueException;
import com.baidu.atomlibrary.util.ColorUtil;
import com.baidu.atomlibrary.util.LogUtils;
import com.baidu.atomlibrary.util.ParserUtils;

/**
 * A text input: JS gets an "input" event with the value on every change.
 */
public class EditTextWrapper extends TextViewWrapper {
    private static final String TAG = "EditTextWrapper";

    public EditTextWrapper(Context context) {
        super(context, new EditText(context));
        unwrap().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs for every change, including ones made in code such as clear(), which
                // sends an input event with an empty value.
                triggerEvent("input", "value", s.toString());
            }
        });
    }

    @Override
    public EditText unwrap() {
        return (EditText) super.unwrap();
    }

    public void focus() {
        EditText edit = unwrap();
        edit.requestFocus();
        // If there is no input method service, the keyboard step is skipped, but focus has still
        // been requested.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
    }

    public void blur() {
        EditText edit = unwrap();
        edit.clearFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
    }

    public void clear() {
        unwrap().setText("");
    }

    public void setTextColor(String color) {
        unwrap().setTextColor(ColorUtil.parseColor(color));
    }

    public void setPlaceHolderTextColor(String color) {
        unwrap().setHintTextColor(ColorUtil.parseColor(color));
    }

    public void setCursorColor(String color) {
        // The cursor drawable can only be set on API 29 (Q) and later, so on older systems this
        // method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            GradientDrawable cursor = new GradientDrawable();
            cursor.setColor(ColorUtil.parseColor(color));
            // The cursor is two CSS px wide in device px, and at least 1: density 3 gives 6 px,
            // and density 0.4 rounds 0.8 up to 1.
            cursor.setSize(Math.max(1, Math.round(2 * getDensity())), 1);
            unwrap().setTextCursorDrawable(cursor);
        }
    }

    public void setTextSize(String size) throws AttributeValueException {
        unwrap().setTextSize(TypedValue.COMPLEX_UNIT_PX, ParserUtils.attrValueToSize(getDensity(), size));
    }

    public void setMaxLength(String length) {
        try {
            // Replaces every existing input filter with this single length limit. A value such as
            // " 20 " is trimmed first and then limits input to 20 characters.
            unwrap().setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(length.trim()))});
        } catch (NumberFormatException e) {
            // A value that cannot be parsed is only logged, and the previous filters stay in
            // place.
            LogUtils.e(TAG, "bad max-length " + length);
        }
    }

    public void setStyleTextAlign(String align) throws AttributeValueException {
        int gravity = ParserUtils.attrValueToInt(ParserUtils.textAlignStr, ParserUtils.textAlignInt, align);
        // The horizontal alignment is combined with CENTER_VERTICAL, so the text stays vertically
        // centred whatever the align value is.
        unwrap().setGravity(gravity | Gravity.CENTER_VERTICAL);
    }
}
