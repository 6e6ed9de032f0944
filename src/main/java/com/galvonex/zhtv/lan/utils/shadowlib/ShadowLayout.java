/*
 * A FrameLayout whose shadow is managed by one ShadowUtils helper. Every constructor calls the
 * superclass and then initView, which creates and attaches the helper and passes it the radius,
 * spacing, offsets, color and the two type values read from XML. Layout and size-change callbacks
 * and the setters, including one that toggles the shadow, are then forwarded to the helper after
 * the superclass runs. The suggested minimum size is zero in both directions.
 */
package com.galvonex.zhtv.lan.utils.shadowlib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;

import com.galvonex.zhtv.lan.R;

public class ShadowLayout extends FrameLayout {

    /**
     * FrameLayout measures with the larger of its content and this value, so returning 0 lets
     * minHeight and the background's minimum stop raising the height.
     */
    @Override
    protected int getSuggestedMinimumHeight() {
        return 0;
    }

    /**
     * The same rule applied to width.
     */
    @Override
    protected int getSuggestedMinimumWidth() {
        return 0;
    }

    /**
     * Set in initView and kept across detach and reattach.
     */
    private ShadowUtils mShadowUtils;

    /**
     * No attribute set is passed, so initView uses the theme or its defaults.
     */
    public ShadowLayout(Context context) {
        super(context);
        initView(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * defStyleAttr affects only the FrameLayout attributes; the shadow ones are read with style 0.
     */
    public ShadowLayout(Context context, AttributeSet attrs,
                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }
    /**
     * Style arguments are 0, so values come from the attribute set or the theme; recycling is left
     * to the caller.
     */
    private TypedArray getTypedArray(Context context, AttributeSet attributeSet, int[] attr) {
        return context.obtainStyledAttributes(attributeSet, attr, 0, 0);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Superclass-constructor callbacks run before this point and find the helper null. The
        // helper is bound before reading attributes so that an early return still leaves it
        // attached.
        if (mShadowUtils == null) {
            mShadowUtils = new ShadowUtils();
            mShadowUtils.attach(this);
        }
        TypedArray typedArray = getTypedArray(context, attrs, R.styleable.ShadowLayout);
        if (typedArray == null)
            return;
        try {
            // Absent type attributes arrive as -1.
            int shadeType = typedArray.getInteger(R.styleable.ShadowLayout_shadowMode, -1);
            // Both radius and spacing fall back to the px8 dimension in pixels.
            float radius = typedArray.getDimension(R.styleable.ShadowLayout_shadowCornerRadius,
                    context.getResources().getDimension(R.dimen.px8));
            float padding = typedArray.getDimension(R.styleable.ShadowLayout_shadowSpacing,
                    context.getResources().getDimension(R.dimen.px8));
            // Offsets default to 0 pixels.
            float differenceX = typedArray.getDimension(R.styleable.ShadowLayout_shadowDx, 0);
            float differenceY = typedArray.getDimension(R.styleable.ShadowLayout_shadowDy, 0);
            int shadowColor = typedArray.getColor(R.styleable.ShadowLayout_shadowShadeColor,
                    context.getResources().getColor(R.color.font_gray_dark));
            int showAreaType = typedArray.getInt(R.styleable.ShadowLayout_shadowDisplayArea, -1);
            // All seven values go over in one positional call; the float arguments can be swapped
            // without a compile error.
            mShadowUtils.initView(shadeType, radius, padding, differenceX, differenceY, shadowColor, showAreaType);
        } finally {
            // finally ensures the array is recycled on every path, including a throw from the
            // helper.
            typedArray.recycle();
        }
    }

    public void invalidateShadow() {
        if (mShadowUtils != null) {
            mShadowUtils.invalidateShadow();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Children are laid out by FrameLayout before the helper is notified.
        super.onLayout(changed, left, top, right, bottom);
        if (mShadowUtils != null) {
            mShadowUtils.onLayout(changed, left, top, right, bottom);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Old and new sizes are both forwarded, e.g. 0x0 to 320x180 on the first pass.
        super.onSizeChanged(w, h, oldw, oldh);
        if (mShadowUtils != null) {
            mShadowUtils.onSizeChange(w, h, oldw, oldh);
        }
    }
    /**
     * Passed straight through; the view holds no copy.
     */
    public void setInvalidateShadowOnSizeChanged(boolean invalidateShadowOnSizeChanged) {
        if (mShadowUtils != null) {
            mShadowUtils.setInvalidateShadowOnSizeChanged(invalidateShadowOnSizeChanged);
        }
    }
    /**
     * Forwards the on/off flag; this method requests no redraw itself.
     */
    public void setIsShowShadow(boolean isShowShadow) {
        if (mShadowUtils != null) {
            mShadowUtils.setIsShowShadow(isShowShadow);
        }
    }
    /**
     * Routes the drawable to the helper instead of calling setBackground here.
     */
    public void setOriginBackground(Drawable bgDrawable) {
        if (mShadowUtils != null) {
            mShadowUtils.setOriginBackground(bgDrawable);
        }
    }
    /**
     * Expects an ARGB int such as 0x80000000, not a color resource id.
     */
    public void setShadowColor(@ColorInt int shadowColor) {
        if (mShadowUtils != null) {
            mShadowUtils.setShadowColor(shadowColor);
        }
    }
}
