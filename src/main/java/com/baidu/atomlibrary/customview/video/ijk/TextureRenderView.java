/*
 * Measures itself to the video's aspect ratio and keeps a Surface that wraps its SurfaceTexture
 * for a player. A Surface is created when the texture becomes available and is announced through
 * SurfaceCallback. When the texture is destroyed, the callback receives onSurfaceGone and the
 * Surface reference is dropped. setVideoSize and setAspectRatio only store values and request a
 * layout, so the size changes on the next measure.
 */
package com.baidu.atomlibrary.customview.video.ijk;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

/**
 * The TextureView a video is drawn into. Keeps its SurfaceTexture while detached, so a player
 * moved to another render view keeps its picture; the size follows the video's aspect ratio.
 */
public class TextureRenderView extends TextureView implements TextureView.SurfaceTextureListener {
    public static final int AR_ASPECT_FIT_PARENT = 0;
    public static final int AR_ASPECT_FILL_PARENT = 1;
    public static final int AR_MATCH_PARENT = 3;

    private int mVideoWidth;
    private int mVideoHeight;
    private int mAspectRatio = AR_ASPECT_FIT_PARENT;
    private SurfaceCallback mCallback;
    private Surface mSurface;

    public TextureRenderView(Context context) {
        this(context, null);
    }

    public TextureRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setSurfaceCallback(SurfaceCallback callback) {
        mCallback = callback;
        // A callback set while a Surface already exists is told about it at once, so it does not
        // wait for the next texture.
        if (callback != null && mSurface != null) callback.onSurfaceReady(mSurface);
    }

    public Surface getSurface() {
        return mSurface;
    }

    public void setVideoSize(int width, int height) {
        mVideoWidth = width;
        mVideoHeight = height;
        requestLayout();
    }

    public void setAspectRatio(int aspectRatio) {
        mAspectRatio = aspectRatio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize takes the size the parent offers, and uses the video size only when the
        // parent leaves the size unspecified.
        int width = getDefaultSize(mVideoWidth, widthMeasureSpec);
        int height = getDefaultSize(mVideoHeight, heightMeasureSpec);
        // With no video size yet, or in match-parent mode, the view keeps the parent's size.
        if (mVideoWidth > 0 && mVideoHeight > 0 && mAspectRatio != AR_MATCH_PARENT) {
            float video = (float) mVideoWidth / mVideoHeight;
            // Math.max keeps a zero height from dividing by zero.
            float view = (float) width / Math.max(1, height);
            // Fit keeps the whole video inside the view: a 1200x600 video in a 1000x1000 view has
            // ratio 2 against 1, so the height drops to 500. Fill covers the view instead, so the
            // width grows to 2000.
            boolean fitWidth = mAspectRatio == AR_ASPECT_FIT_PARENT ? video > view : video < view;
            if (fitWidth) height = Math.round(width / video);
            else width = Math.round(height * video);
        }
        setMeasuredDimension(width, height);
    }

    public void releaseSurface() {
        if (mSurface != null) {
            mSurface.release();
            // After this, getSurface returns null until a new texture becomes available.
            mSurface = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mSurface = new Surface(surfaceTexture);
        if (mCallback != null) mCallback.onSurfaceReady(mSurface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (mCallback != null) mCallback.onSurfaceGone();
        mSurface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    public interface SurfaceCallback {
        void onSurfaceReady(Surface surface);

        void onSurfaceGone();
    }
}
