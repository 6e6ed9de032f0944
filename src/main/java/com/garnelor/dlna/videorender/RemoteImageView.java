/*
 * A SurfaceView that draws one Bitmap, scaled to fit and centered on black. setCache draws at once
 * if the surface is ready. Otherwise the image is kept and drawn when the surface is created or
 * resized.
 */
package com.garnelor.dlna.videorender;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * 显示投屏图片的 SurfaceView：图片按比例居中绘制
 */
public class RemoteImageView extends SurfaceView implements SurfaceHolder.Callback {
    private Bitmap image;

    public RemoteImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setCache(Bitmap image) {
        this.image = image;
        draw(getHolder());
    }

    private void draw(SurfaceHolder holder) {
        // Drawing is skipped with no image or no valid surface. The stored image is painted later
        // by surfaceCreated.
        if (image == null || holder.getSurface() == null || !holder.getSurface().isValid()) return;
        Canvas canvas = holder.lockCanvas();
        // lockCanvas can return null even after the validity check, for example if the surface is
        // being torn down.
        if (canvas == null) return;
        try {
            canvas.drawColor(Color.BLACK);
            // The smaller ratio keeps the whole image visible. For a 1920x1080 canvas and a
            // 1000x1000 image, the scale is min(1.92, 1.08) = 1.08, giving a 1080x1080 image at
            // left 420, top 0.
            float scale = Math.min((float) canvas.getWidth() / image.getWidth(), (float) canvas.getHeight() / image.getHeight());
            int w = (int) (image.getWidth() * scale);
            int h = (int) (image.getHeight() * scale);
            int left = (canvas.getWidth() - w) / 2;
            int top = (canvas.getHeight() - h) / 2;
            canvas.drawBitmap(image, null, new Rect(left, top, left + w, top + h), null);
        } finally {
            holder.unlockCanvasAndPost(canvas);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        draw(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // A size change clears the old frame geometry, so the image is redrawn for the new
        // dimensions.
        draw(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
