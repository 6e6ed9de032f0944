/*
 * Subclasses AppCompatTextView only to report itself as focused at all times, so text set to
 * marquee ellipsizing keeps scrolling even when another view holds the real input focus; the
 * constructors pass straight through.
 */
package com.baidu.duer.modules.assistant;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {
    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 让textView获取焦点，android让autoscroll的textview能跑马灯效果
     *
     * @return
     */
    @Override
    public boolean isFocused() {
        return true;
    }

}
