/*
 * Subclass that only forwards both constructors, so layouts that name this class get the
 * view-package HomeVideoView unchanged.
 */
package com.galvonex.zhtv.lan.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 旧包名下的首页系统播放器控件，与 {@link com.galvonex.zhtv.lan.view.HomeVideoView} 相同。
 */
public class HomeVideoView extends com.galvonex.zhtv.lan.view.HomeVideoView {
    public HomeVideoView(Context context) {
        super(context);
    }

    public HomeVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
