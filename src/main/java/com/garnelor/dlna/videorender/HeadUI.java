/*
 * A LinearLayout with no behavior of its own, inflatable from XML through its two-argument
 * constructor.
 */
package com.garnelor.dlna.videorender;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 播放页顶部的标题栏（图标与视频名称）
 */
public class HeadUI extends LinearLayout {
    public HeadUI(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
