// Stand-in for com.facebook.view.ReactViewBackgroundDrawable (React Native's view background drawable,
// copied into a non-RN package and not served): draws the background colour or gradient, per-edge
// border widths and colours, and per-corner (x, y) radii in px or percent.
package com.facebook.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class ReactViewBackgroundDrawable extends Drawable {
    // edge indices as the callers use them: 0 left, 1 top, 2 right, 3 bottom, 8 all
    private static final int ALL = 8;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mColor;
    private Gradient mGradient;
    private final float[] mBorderWidth = {0f, 0f, 0f, 0f};
    private final float[] mBorderRgb = {0f, 0f, 0f, 0f};
    private final float[] mBorderAlpha = {255f, 255f, 255f, 255f};
    // TOP_LEFT_X, TOP_LEFT_Y, TOP_RIGHT_X, TOP_RIGHT_Y, BOTTOM_RIGHT_X, BOTTOM_RIGHT_Y, BOTTOM_LEFT_X, BOTTOM_LEFT_Y
    private final float[] mRadius = new float[8];
    private final BorderRadiusUnit[] mRadiusUnit = new BorderRadiusUnit[8];
    private int mAlpha = 255;

    public void setColor(int color) {
        mColor = color;
        invalidateSelf();
    }

    public int getColor() {
        return mColor;
    }

    public void setGradient(Gradient gradient) {
        mGradient = gradient;
        invalidateSelf();
    }

    public void setBorderWidth(int position, float width) {
        if (position == ALL) {
            for (int i = 0; i < 4; i++) mBorderWidth[i] = width;
        } else if (position >= 0 && position < 4) {
            mBorderWidth[position] = width;
        }
        invalidateSelf();
    }

    /** rgb: 0xRRGGBB, alpha: 0..255. */
    public void setBorderColor(int position, float rgb, float alpha) {
        if (position == ALL) {
            for (int i = 0; i < 4; i++) {
                mBorderRgb[i] = rgb;
                mBorderAlpha[i] = alpha;
            }
        } else if (position >= 0 && position < 4) {
            mBorderRgb[position] = rgb;
            mBorderAlpha[position] = alpha;
        }
        invalidateSelf();
    }

    /** A NaN radius clears the corner. */
    public void setRadius(float radius, BorderRadiusUnit unit, BorderRadiusLocation location) {
        if (location == BorderRadiusLocation.ALL) {
            for (int i = 0; i < 8; i++) {
                mRadius[i] = radius;
                mRadiusUnit[i] = unit;
            }
        } else {
            int i = location.ordinal() - 1;
            mRadius[i] = radius;
            mRadiusUnit[i] = unit;
        }
        invalidateSelf();
    }

    /** The eight radii in px for the current bounds, in Path.addRoundRect order. */
    public float[] getBorderRadii() {
        Rect b = getBounds();
        float[] out = new float[8];
        for (int i = 0; i < 8; i++) {
            float r = mRadius[i];
            if (Float.isNaN(r)) r = 0f;
            if (mRadiusUnit[i] == BorderRadiusUnit.PERCENTAGE) {
                r = r / 100f * (i % 2 == 0 ? b.width() : b.height());
            }
            out[i] = r;
        }
        return out;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        Path path = new Path();
        path.addRoundRect(new RectF(b), getBorderRadii(), Path.Direction.CW);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setShader(mGradient != null ? mGradient.getShader(b) : null);
        mPaint.setColor(mGradient != null ? 0xff000000 : mColor);
        mPaint.setAlpha(mGradient != null ? mAlpha : (Math.round(((mColor >>> 24) * mAlpha) / 255f)));
        canvas.drawPath(path, mPaint);
        mPaint.setShader(null);
        drawBorders(canvas, b);
    }

    /**
     * Each border is a straight line along its edge, moved inward by half its width, and it
     * ignores the corner radii. React Native's drawable draws borders that follow the rounded
     * corners.
     */
    private void drawBorders(Canvas canvas, Rect b) {
        float[][] lines = {
                {b.left, b.top, b.left, b.bottom},
                {b.left, b.top, b.right, b.top},
                {b.right, b.top, b.right, b.bottom},
                {b.left, b.bottom, b.right, b.bottom}};
        float[] inset = {1, 1, -1, -1};
        mPaint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < 4; i++) {
            float w = mBorderWidth[i];
            if (w <= 0f) continue;
            mPaint.setStrokeWidth(w);
            mPaint.setColor(((int) mBorderAlpha[i] << 24) | ((int) mBorderRgb[i] & 0xffffff));
            float d = inset[i] * w / 2f;
            float[] l = lines[i];
            if (i % 2 == 0) canvas.drawLine(l[0] + d, l[1], l[2] + d, l[3], mPaint);
            else canvas.drawLine(l[0], l[1] + d, l[2], l[3] + d, mPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        mAlpha = alpha;
        invalidateSelf();
    }

    /**
     * React Native's drawable leaves setColorFilter as a no-op. This one applies the filter to the
     * paint used for both the fill and the borders.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    /**
     * Always reports translucent. React Native's drawable works out its opacity from the
     * background colour's alpha multiplied by the drawable alpha.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
