/*
 * Glide bitmap transformation that paints the source through a clamped BitmapShader into a
 * same-sized ARGB_8888 bitmap as one rounded rectangle. The corner radius is a static field, so
 * every instance shares it. The int constructor and setRadius both change it for all later
 * transforms, including those of instances created earlier.
 */
package com.baidu.duer.framework.ui.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide 转换类
 */
public class GlideRoundTransform extends BitmapTransformation {
    /**
     * 圆角的半径
     */
    private static float sRadius = 0;

    public GlideRoundTransform(int dp) {
        sRadius = dp;
    }

    public GlideRoundTransform() {
    }

    /**
     * The output keeps the source size and ignores the requested outWidth and outHeight. A pooled
     * bitmap of that size is reused when the pool yields one; otherwise a new bitmap is created.
     * For example, with radius 0 the call produces a plain rectangular copy.
     */
    private static Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        //转换为圆角
        canvas.drawRoundRect(rectF, sRadius, sRadius, paint);
        return result;
    }

    public static void setRadius(float radius) {
        sRadius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {
        return roundCrop(pool, bitmap);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
