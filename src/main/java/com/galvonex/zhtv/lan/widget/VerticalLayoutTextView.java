/*
 * A text view that rewrites every text it is given, so each character sits on its own line.
 */
package com.galvonex.zhtv.lan.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 竖排文字：每个字单独一行。
 */
public class VerticalLayoutTextView extends AppCompatTextView {
    public VerticalLayoutTextView(Context context) {
        super(context);
    }

    public VerticalLayoutTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        StringBuilder vertical = new StringBuilder();
        if (text != null) {
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                // Existing newlines are dropped so they don't leave blank lines; "ab\ncd" becomes
                // a, b, c, d, each on its own line.
                if (c == '\n') {
                    continue;
                }
                // Separators go only between characters, so there is no trailing newline; null
                // text ends up empty.
                if (vertical.length() > 0) {
                    vertical.append('\n');
                }
                vertical.append(c);
            }
        }
        super.setText(vertical, type);
    }
}
