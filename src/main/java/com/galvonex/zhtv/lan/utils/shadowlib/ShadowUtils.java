/*
 * Replaces an attached view's background with a bitmap of a white, fully or partly rounded shape
 * that casts a blurred shadow, with the view's own background drawn inside the shape. initView
 * records the geometry, captures the current background and reserves padding for the shadow. The
 * bitmap is built later, from onSizeChange or onLayout, which the host view must forward once its
 * size is known. When the original background is a selector, one shadow bitmap is made per state
 * and combined into a new selector, so state-dependent looks are kept.
 */
package com.galvonex.zhtv.lan.utils.shadowlib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.view.View;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class ShadowUtils {

    /**
     * Bit flags that can be combined with OR; for example GRAVITY_LEFT | GRAVITY_BOTTOM = 9
     * reserves shadow room only on the left and bottom edges, while a gravity of 0 reserves it on
     * all four.
     */
    public static final int GRAVITY_LEFT = 1;
    public static final int GRAVITY_TOP = 2;
    public static final int GRAVITY_RIGHT = 4;
    public static final int GRAVITY_BOTTOM = 8;

    private int mCornerRadius, mShadowRadius, mDx, mDy;
    private int mGravity;
    private int mShadowColor;

    private View mShadowView;
    private Drawable mOriginBackground;
    /**
     * When true, every size change rebuilds the bitmap; when false, only a missing background or a
     * pending forced rebuild does.
     */
    private boolean mInvalidateShadowOnSizeChanged = true;
    /**
     * Set by invalidateShadow and setShadowColor, and cleared by whichever of onLayout or
     * onSizeChange rebuilds first.
     */
    private boolean mForceInvalidateShadow = false;
    private boolean mIsShowShadow = true;

    private Path mPath;
    private RectF mRectF;
    /**
     * Bit mask of the corners to round (1, 2, 4, 8); 0 makes createShadowBitmap round all four
     * corners with drawRoundRect.
     */
    private int mCustomRadius;

    /**
     * Parallel with mStateDrawable: state set i pairs with drawable i. Both are null when the
     * background is not a selector.
     */
    private int[][] mState;
    private ArrayList<Drawable> mStateDrawable;

    public void attach(View view) {
        mShadowView = view;
    }

    /**
     * Does nothing unless attach ran first. The corner radius is rounded, while the other float
     * values are truncated, so a shadowRadius of 7.9 becomes 7.
     */
    public void initView(int gravity,float cornerRadius, float shadowRadius, float dx, float dy, int shadowColor, int cornerRadii) {
        if (mShadowView == null) return;

        mCornerRadius = Math.round(cornerRadius);
        mShadowRadius = (int) shadowRadius;
        mDx = (int) dx;
        mDy = (int) dy;
        mShadowColor = shadowColor;
        mGravity = gravity;

        // 部分阴影
        mPath = new Path();
        mRectF = new RectF();
        mCustomRadius = cornerRadii;

        // Captured before any shadow bitmap is set, so it holds the view's own background. Later
        // rebuilds draw from this saved drawable; a new background must be passed through
        // setOriginBackground.
        mOriginBackground = mShadowView.getBackground();
        initOriginSelectorBackground();

        setPadding();
    }

    /**
     * Only raises the flag and asks for layout; the rebuild itself happens in onLayout or
     * onSizeChange once the view reports a positive size.
     */
    public void invalidateShadow() {
        mForceInvalidateShadow = true;
        if (mShadowView != null){
            mShadowView.requestLayout();
            mShadowView.invalidate();
        }
    }

    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // A zero-width or zero-height pass leaves the flag set, so the next layout with a real
        // size still rebuilds.
        if (mForceInvalidateShadow && right - left > 0 && bottom - top > 0) {
            mForceInvalidateShadow = false;
            setBackgroundCompat(right - left, bottom - top);
        }
    }

    public void onSizeChange(int w, int h, int oldw, int oldh) {
        if (w > 0 && h > 0 && mShadowView != null) {
            // A view with no background always gets one on its first positive size, whatever the
            // invalidate-on-resize setting.
            if (mShadowView.getBackground() == null || mInvalidateShadowOnSizeChanged
                    || mForceInvalidateShadow) {
                mForceInvalidateShadow = false;
                setBackgroundCompat(w, h);
            }
        }
    }

    public void setInvalidateShadowOnSizeChanged(boolean invalidateShadowOnSizeChanged) {
        mInvalidateShadowOnSizeChanged = invalidateShadowOnSizeChanged;
    }

    /**
     * Padding changes at once; the background swap waits for the next layout. When hidden,
     * setBackgroundCompat puts the original background back.
     */
    public void setIsShowShadow(boolean isShow) {
        mIsShowShadow = isShow;
        setPadding();
        invalidateShadow();
    }

    /**
     * Only re-reads the selector states; what is shown changes at the next rebuild, for example
     * after invalidateShadow.
     */
    public void setOriginBackground(Drawable drawable) {
        mOriginBackground = drawable;
        initOriginSelectorBackground();
    }

    public void setShadowColor(int shadowColor) {
        mShadowColor = shadowColor;
        if (mShadowView != null){
            mForceInvalidateShadow = true;
            mShadowView.requestLayout();
            mShadowView.invalidate();
        }
    }

    /**
     * The bitmap covers the whole view. Example with width 200, height 100, shadowRadius 10,
     * gravity 0, dx 0 and dy 4: the shape starts as (10,10,190,90), then the dy step shrinks it to
     * (10,14,190,86), and the shadow layer shifts down by 4 inside that margin.
     */
    private Bitmap createShadowBitmap(int width, int height, float cornerRadius, float shadowRadius,float dx, float dy
            , int shadowColor, int fillColor, Drawable drawable) {

        Bitmap shadowAndShapeBit = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);

        Canvas canvas = new Canvas(shadowAndShapeBit);

        // leave room for the shadow on the sides selected by the gravity
        RectF shapeRect = new RectF();
        if (mGravity > 0){
            shapeRect.set((mGravity & GRAVITY_LEFT) != 0 ? shadowRadius : 0,
                    (mGravity & GRAVITY_TOP) != 0 ? shadowRadius : 0,
                    (mGravity & GRAVITY_RIGHT) != 0 ? width - shadowRadius : width,
                    (mGravity & GRAVITY_BOTTOM) != 0 ? height - shadowRadius : height);
        } else {
            shapeRect.set(shadowRadius,
                    shadowRadius,
                    width - shadowRadius,
                    height - shadowRadius);
        }
        // shrink the shape on both sides by the shadow offset
        if (dy > 0) {
            shapeRect.top += dy;
            shapeRect.bottom -= dy;
        } else if (dy < 0) {
            shapeRect.top += Math.abs(dy);
            shapeRect.bottom -= Math.abs(dy);
        }
        if (dx > 0) {
            shapeRect.left += dx;
            shapeRect.right -= dx;
        } else if (dx < 0) {
            shapeRect.left += Math.abs(dx);
            shapeRect.right -= Math.abs(dx);
        }

        Paint shadowAndShapePaint = new Paint();
        shadowAndShapePaint.setAntiAlias(true);
        shadowAndShapePaint.setColor(fillColor);
        shadowAndShapePaint.setStyle(Paint.Style.FILL);
        // In the layout editor's edit mode no shadow layer is set, so only the white shape is
        // drawn.
        if (!mShadowView.isInEditMode()) {
            shadowAndShapePaint.setShadowLayer(shadowRadius,dx,dy,shadowColor);
        }

        // mCustomRadius flags: 1 top-left, 2 top-right, 4 bottom-right, 8 bottom-left
        if (mCustomRadius > 0){
            mPath.reset();
            mPath.moveTo(shapeRect.left, shapeRect.top + cornerRadius);
            if ((mCustomRadius & 1) != 0){
                mRectF.set(shapeRect.left, shapeRect.top, shapeRect.left + cornerRadius * 2,
                        shapeRect.top + cornerRadius * 2);
                mPath.arcTo(mRectF, 180, 90);
            } else {
                mPath.lineTo(shapeRect.left, shapeRect.top);
            }

            if ((mCustomRadius & 2) != 0){
                mPath.lineTo(shapeRect.right - cornerRadius, shapeRect.top);
                mRectF.set(shapeRect.right - cornerRadius * 2, shapeRect.top, shapeRect.right,
                        shapeRect.top + cornerRadius * 2);
                mPath.arcTo(mRectF, 270, 90);
            } else {
                mPath.lineTo(shapeRect.right, shapeRect.top);
            }

            if ((mCustomRadius & 4) != 0){
                mPath.lineTo(shapeRect.right, shapeRect.bottom - cornerRadius + 1);
                mRectF.set(shapeRect.right - cornerRadius * 2, shapeRect.bottom - cornerRadius * 2, shapeRect.right, shapeRect.bottom);
                mPath.arcTo(mRectF, 0, 90);
            } else {
                mPath.lineTo(shapeRect.right, shapeRect.bottom);
            }

            if ((mCustomRadius & 8) != 0){
                mPath.lineTo(shapeRect.left + cornerRadius - 1, shapeRect.bottom);
                mRectF.set(shapeRect.left, shapeRect.bottom - cornerRadius * 2, shapeRect.left + cornerRadius * 2, shapeRect.bottom);
                mPath.arcTo(mRectF, 90, 90);
            } else {
                mPath.lineTo(shapeRect.left, shapeRect.bottom);
            }

            mPath.lineTo(shapeRect.left, shapeRect.top + cornerRadius);
            canvas.drawPath(mPath, shadowAndShapePaint);
        } else {
            canvas.drawRoundRect(shapeRect, cornerRadius, cornerRadius, shadowAndShapePaint);
        }

        // draw the original background inside the shape
        if (drawable != null){
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            canvas.drawBitmap(drawableToBitmap(drawable, Math.round(shapeRect.right-shapeRect.left), Math.round(shapeRect.bottom - shapeRect.top)), shapeRect.left, shapeRect.top, paint);
        }

        return shadowAndShapeBit;
    }

    /**
     * Non-opaque drawables get ARGB_8888 to keep alpha; fully opaque ones use RGB_565, which has
     * no alpha channel. setBounds is left applied to the passed drawable. A width or height of 0
     * makes createBitmap throw.
     */
    public static Bitmap drawableToBitmap(Drawable drawable,int width,int height) {
        Bitmap bitmap = Bitmap.createBitmap(
                width,
                height,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565
        );
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width,height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * The fields are reset first, so a non-selector background leaves them null. getStateCount,
     * getStateSet and getStateDrawable are looked up by name. If any call throws, the exception is
     * printed and mState stays null, so setBackgroundCompat falls back to a single bitmap.
     */
    private void initOriginSelectorBackground() {
        // read the states and their drawables of a selector background via reflection
        mState = null;
        mStateDrawable = null;
        if (mOriginBackground != null && mOriginBackground instanceof StateListDrawable) {
            StateListDrawable stateListDrawable = (StateListDrawable) mOriginBackground;
            Class stateListDrawableClass = null;
            try {
                stateListDrawableClass = Class.forName("android.graphics.drawable.StateListDrawable");
                Method getStateCount = stateListDrawableClass.getMethod("getStateCount");
                int count = (Integer) getStateCount.invoke(stateListDrawable);

                Method getStateSet = stateListDrawableClass.getMethod("getStateSet", int.class);
                Method getStateDrawable = stateListDrawableClass.getMethod("getStateDrawable", int.class);

                int[][] states = new int[count][];
                mStateDrawable = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    states[i] = (int[]) getStateSet.invoke(stateListDrawable, i);
                    mStateDrawable.add((Drawable) getStateDrawable.invoke(stateListDrawable,i));
                }
                mState = states;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The selector path runs only when both state arrays exist with equal length. Each state gets
     * its own full-size bitmap, so n states cost n bitmaps of width × height.
     */
    private void setBackgroundCompat(int width, int height) {
        if (mShadowView != null) {
            if (mIsShowShadow) {
                if (mState != null && mStateDrawable != null && mState.length == mStateDrawable.size()){
                    StateListDrawable bg = new StateListDrawable();
                    for (int i = 0; i < mState.length; i++) {
                        Bitmap output = createShadowBitmap(width,height, mCornerRadius, mShadowRadius, mDx, mDy, mShadowColor, Color.WHITE, mStateDrawable.get(i));
                        Drawable drawable = new BitmapDrawable(mShadowView.getContext().getResources(), output);
                        bg.addState(mState[i], drawable);
                    }
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN){
                        mShadowView.setBackgroundDrawable(bg);
                    } else {
                        mShadowView.setBackground(bg);
                    }
                } else {
                    Bitmap output = createShadowBitmap(width, height, mCornerRadius, mShadowRadius, mDx, mDy, mShadowColor, Color.WHITE, mOriginBackground);
                    Drawable drawable = new BitmapDrawable(mShadowView.getContext().getResources(), output);
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                        mShadowView.setBackgroundDrawable(drawable);
                    } else {
                        mShadowView.setBackground(drawable);
                    }
                }
            } else {
                // With no original background, resource id 0 clears the background.
                if (mOriginBackground == null) {
                    mShadowView.setBackgroundResource(0);
                } else {
                    mShadowView.setBackground(mOriginBackground);
                }
            }
        }
    }

    /**
     * Padding on each enabled side is the shadow radius plus the absolute offset on that axis. For
     * example, radius 10, dx -3 and dy 5 give 13 left and right and 15 top and bottom. It uses
     * mShadowView directly, so attach must come first.
     */
    private void setPadding() {
        if (mIsShowShadow) {
            int paddingH = mShadowRadius + Math.abs(mDx);
            int paddingV = mShadowRadius + Math.abs(mDy);

            if (mGravity > 0){
                int paddingLeft = (mGravity & GRAVITY_LEFT) != 0 ? paddingH : 0;
                int paddingTop = (mGravity & GRAVITY_TOP) != 0 ? paddingV : 0;
                int paddingRight = (mGravity & GRAVITY_RIGHT) != 0 ? paddingH : 0;
                int paddingBottom = (mGravity & GRAVITY_BOTTOM) != 0 ? paddingV : 0;
                mShadowView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            } else {
                mShadowView.setPadding(paddingH, paddingV, paddingH, paddingV);
            }

        } else {
            mShadowView.setPadding(0, 0, 0, 0);
        }
    }
}
