package com.baidu.atomlibrary.util;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Draws a CSS box-shadow ("offset-x offset-y [blur [spread]] color", lengths in CSS px) into the
 * view's overlay: the shadow shape is the view's rounded box moved by the offset and grown by the
 * spread, blurred, with the view's own box left clear.
 */
public class BoxShadowUtil {

    /**
     * @param radii    the eight corner radii in px (Path.addRoundRect order)
     * @param scale    scale of the drawn shadow
     * @param quality  blur quality factor (1 = full blur radius)
     * @param density  px per CSS px
     */
    public static void setBoxShadow(View view, String shadow, float[] radii, int scale, float quality, float density) {
        if (view == null) return;
        view.getOverlay().clear();
        if (shadow == null || shadow.trim().isEmpty() || "none".equals(shadow.trim())) return;
        String s = shadow.trim();
        String color = "#000000";
        int colorStart = s.indexOf("rgb") >= 0 ? s.indexOf("rgb") : s.indexOf('#');
        if (colorStart >= 0) {
            int end = s.indexOf(')', colorStart);
            int stop = s.startsWith("rgb", colorStart) && end > 0 ? end + 1 : s.indexOf(' ', colorStart) < 0 ? s.length() : s.indexOf(' ', colorStart);
            color = s.substring(colorStart, stop);
            s = (s.substring(0, colorStart) + s.substring(stop)).trim();
        }
        String[] parts = s.split("\\s+");
        float[] v = new float[4];
        int n = 0;
        for (String p : parts) {
            if (n < 4 && !p.isEmpty() && !"inset".equals(p)) {
                try {
                    v[n++] = Float.parseFloat(p.replace("px", "")) * density * Math.max(scale, 1);
                } catch (NumberFormatException e) {
                    // a colour name, taken as the colour
                    color = p;
                }
            }
        }
        ShadowDrawable drawable = new ShadowDrawable(view, v[0], v[1], v[2] * quality, v[3], radii, ColorUtil.parseColor(color));
        view.getOverlay().add(drawable);
    }

    private static class ShadowDrawable extends Drawable {
        private final View mView;
        private final float mDx;
        private final float mDy;
        private final float mBlur;
        private final float mSpread;
        private final float[] mRadii;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ShadowDrawable(View view, float dx, float dy, float blur, float spread, float[] radii, int color) {
            mView = view;
            mDx = dx;
            mDy = dy;
            mBlur = blur;
            mSpread = spread;
            mRadii = radii;
            mPaint.setColor(color);
            if (blur > 0) mPaint.setMaskFilter(new BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL));
        }

        @Override
        public void draw(Canvas canvas) {
            RectF box = new RectF(0, 0, mView.getWidth(), mView.getHeight());
            RectF shadow = new RectF(box);
            shadow.inset(-mSpread, -mSpread);
            shadow.offset(mDx, mDy);
            Path shape = new Path();
            shape.addRoundRect(shadow, mRadii, Path.Direction.CW);
            Path hole = new Path();
            hole.addRoundRect(box, mRadii, Path.Direction.CW);
            shape.op(hole, Path.Op.DIFFERENCE);
            canvas.drawPath(shape, mPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
