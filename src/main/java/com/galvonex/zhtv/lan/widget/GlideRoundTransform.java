/*
 * Glide bitmap transformation that centre-crops the image to the requested size, then draws it
 * with rounded corners onto a pooled bitmap. Equality, hashCode and the disk cache key depend only
 * on the radius, so Glide can reuse cached results for equal radii.
 */
package com.galvonex.zhtv.lan.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide 圆角变换：先居中裁剪到目标大小，再切成圆角（半径单位 dp）。
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.galvonex.zhtv.lan.widget.GlideRoundTransform";
    private final float mRadius;

    public GlideRoundTransform(Context context, int dp) {
        // The radius is stored in pixels, so 8 dp at density 2 gives 16 px.
        mRadius = dp * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The cropped bitmap is painted through a shader, so drawRoundRect fills the rounded shape
        // with the image.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), mRadius, mRadius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).mRadius == mRadius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + Float.floatToIntBits(mRadius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The class id and the radius's 4 bytes identify the output; a transformation with another
        // radius writes different bytes and so gets its own cache entry.
        messageDigest.update(ID.getBytes(CHARSET));
        messageDigest.update(ByteBuffer.allocate(4).putFloat(mRadius).array());
    }
}
