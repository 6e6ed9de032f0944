/*
 * Exposes the player view in this package by subclassing it, with no behaviour of its own.
 */
package com.galvonex.zhtv.lan.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 旧包名下的系统播放器控件，与 {@link com.galvonex.zhtv.lan.view.MyVideoView} 相同。
 */
public class MyVideoView extends com.galvonex.zhtv.lan.view.MyVideoView {
    public MyVideoView(Context context) {
        super(context);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
