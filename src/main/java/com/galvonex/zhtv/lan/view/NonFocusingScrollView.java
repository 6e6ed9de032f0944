/*
 * A ScrollView that, when focus is requested for it, reports the request as handled without
 * passing focus to any child, so its contents never get focus that way. Its three constructors
 * only call the matching ScrollView constructors.
 */
package com.galvonex.zhtv.lan.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class NonFocusingScrollView extends ScrollView {
    public NonFocusingScrollView(Context context) {
        super(context);
    }

    public NonFocusingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonFocusingScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        // 返回值设置true拦截焦点请求，就这里。
        return true;
    }
}
