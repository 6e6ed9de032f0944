/*
 * A render surface built on a TextureView that wraps the view's SurfaceTexture in a Surface and
 * hands it to the bound IMediaPlayer. Either bindPlayer or onSurfaceTextureAvailable can come
 * first, and whichever runs second calls setSurface. When the texture is destroyed, the player is
 * detached and the Surface is released. The video size and aspect mode only affect measurement
 * through IRenderView.measure.
 */
package com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * TextureView 渲染面：可与其他视频叠放、做动画；纹理可用后交给播放器。
 */
public class TextureRenderView extends TextureView implements IRenderView, TextureView.SurfaceTextureListener {
    private int mVideoWidth, mVideoHeight;
    private int mAspectRatio = AR_ASPECT_FIT_PARENT;
    private IMediaPlayer mPlayer;
    /**
     * Created in onSurfaceTextureAvailable and released in onSurfaceTextureDestroyed. It stays
     * non-null only while the texture is usable.
     */
    private Surface mSurface;

    public TextureRenderView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        mVideoWidth = videoWidth;
        mVideoHeight = videoHeight;
        // Unlike the SurfaceView version, no buffer size is fixed here. Only the measured size
        // follows the video.
        requestLayout();
    }

    @Override
    public void setAspectRatio(int aspectRatio) {
        mAspectRatio = aspectRatio;
        requestLayout();
    }

    @Override
    public void bindPlayer(IMediaPlayer player) {
        mPlayer = player;
        if (player != null && mSurface != null) {
            player.setSurface(mSurface);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] size = IRenderView.measure(widthMeasureSpec, heightMeasureSpec, mVideoWidth, mVideoHeight, mAspectRatio);
        setMeasuredDimension(size[0], size[1]);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // A new Surface is built each time the texture becomes available, because the previous one
        // was released when the texture was destroyed.
        mSurface = new Surface(texture);
        if (mPlayer != null) {
            mPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // The player is detached before the Surface is released, so it is never left pointing at a
        // released Surface.
        if (mPlayer != null) {
            mPlayer.setSurface(null);
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture itself once this callback
        // returns.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
