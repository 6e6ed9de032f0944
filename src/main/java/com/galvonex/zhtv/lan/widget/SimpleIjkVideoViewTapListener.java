/*
 * Both touch tap callbacks do nothing, so a subclass overrides only one.
 */
package com.galvonex.zhtv.lan.widget;

/**
 * 视频控件触摸单击/双击监听的空实现，按需重写。
 */
public abstract class SimpleIjkVideoViewTapListener implements VideoViewClickDetector.OnTap {
    @Override
    public void onSingleTap() {
    }

    @Override
    public void onDoubleTap() {
    }
}
