/*
 * A video view that differs from IjkVideoView only in its render surface: the overridden factory
 * supplies a TextureRenderView, so video is drawn into a TextureView that can be layered with
 * another video view.
 */
package com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 使用 TextureView 渲染的 IjkVideoView，可与另一个视频控件叠放（如画中画）。
 */
public class IjkVideoView2 extends IjkVideoView {
    public IjkVideoView2(Context context) {
        super(context);
    }

    public IjkVideoView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IjkVideoView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected IRenderView createRenderView(Context context) {
        return new TextureRenderView(context);
    }
}
