/*
 * Image entry for the preview library's IThumbViewInfo. The URL is fixed at construction, and
 * getBounds returns null until setBounds supplies the thumbnail rectangle.
 */
package com.galvonex.zhtv.lan.bean;

import android.graphics.Rect;

import com.previewlibrary.IThumbViewInfo;

/**
 * 网点风采图片，供图片预览使用：url 为图片地址，bounds 为缩略图在屏幕上的位置。
 */
public class NetSiteMien implements IThumbViewInfo {
    private final String url;
    private Rect mBounds;

    public NetSiteMien(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Rect getBounds() {
        return mBounds;
    }

    public void setBounds(Rect bounds) {
        mBounds = bounds;
    }
}
