/*
 * A horizontal progress bar whose range both constructors fix at 0 to 100; the one-argument
 * constructor forwards to the two-argument one.
 */
package com.galvonex.zhtv.lan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 横向进度条（0~100），用于应用下载进度。
 */
public class TvProgressBar extends ProgressBar {
    public TvProgressBar(Context context) {
        this(context, null);
    }

    public TvProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }
}
