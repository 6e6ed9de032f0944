/*
 * Empty remote click callbacks; a subclass overrides just the single or the double click.
 */
package com.galvonex.zhtv.lan.widget;

/**
 * 视频控件遥控器单击/双击监听的空实现，按需重写。
 */
public abstract class SimpleVideoViewClickListener implements VideoViewClickDetector.OnClick {
    @Override
    public void onSingleClick() {
    }

    @Override
    public void onDoubleClick() {
    }
}
