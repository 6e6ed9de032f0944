/*
 * A ConstraintLayout that hands its shadow settings and callbacks to one ShadowUtils helper. Each
 * constructor runs the superclass constructor and then initView, which creates the helper,
 * attaches this view to it and passes it seven values read from XML attributes. After that, layout
 * and size-change callbacks and the public setters go to the same helper once the superclass has
 * done its own work. The helper is the only state the class adds, and the suggested minimum size
 * is fixed at zero.
 */
package com.galvonex.zhtv.lan.utils.shadowlib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvonex.zhtv.lan.R;

public class ShadowConstraintLayout extends ConstraintLayout {

    /**
     * Returning 0 drops the minHeight and background minimum that View would otherwise report, so
     * wherever the superclass measurement consults this value it no longer raises the height.
     */
    @Override
    protected int getSuggestedMinimumHeight() {
        return 0;
    }

    /**
     * Same for width: a background drawable's minimum width no longer widens the view.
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
     * attrs is null here, so no XML attributes apply and initView falls back to its defaults
     * unless the theme supplies values.
     */
    public ShadowConstraintLayout(Context context) {
        super(context);
        initView(context, null);
    }

    public ShadowConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * defStyleAttr reaches only the superclass; the shadow attributes are read with a default
     * style of 0.
     */
    public ShadowConstraintLayout(Context context, AttributeSet attrs,
                                  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }
    /**
     * Both default-style arguments are 0, so only the attribute set and the theme can supply
     * values; the caller must recycle the returned array.
     */
    private TypedArray getTypedArray(Context context, AttributeSet attributeSet, int[] attr) {
        return context.obtainStyledAttributes(attributeSet, attr, 0, 0);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Callbacks fired from inside the superclass constructor still see a null helper and are
        // skipped by the null checks below. Here the helper is created and bound before any
        // attribute is read, so it stays attached even if reading returns early.
        if (mShadowUtils == null) {
            mShadowUtils = new ShadowUtils();
            mShadowUtils.attach(this);
        }
        TypedArray typedArray = getTypedArray(context, attrs, R.styleable.ShadowConstraintLayout);
        if (typedArray == null)
            return;
        try {
            // -1 is passed on when the type attributes are absent.
            int shadeType = typedArray.getInteger(R.styleable.ShadowConstraintLayout_shadowMode, -1);
            // getDimension converts dp or sp to pixels as a float; radius and spacing both default
            // to the px8 dimension resource.
            float radius = typedArray.getDimension(R.styleable.ShadowConstraintLayout_shadowCornerRadius,
                    context.getResources().getDimension(R.dimen.px8));
            float padding = typedArray.getDimension(R.styleable.ShadowConstraintLayout_shadowSpacing,
                    context.getResources().getDimension(R.dimen.px8));
            float differenceX = typedArray.getDimension(R.styleable.ShadowConstraintLayout_shadowDx, 0);
            float differenceY = typedArray.getDimension(R.styleable.ShadowConstraintLayout_shadowDy, 0);
            // The fallback is a color resource resolved at this point, not a theme attribute.
            int shadowColor = typedArray.getColor(R.styleable.ShadowConstraintLayout_shadowShadeColor,
                    context.getResources().getColor(R.color.color303448));
            int showAreaType = typedArray.getInt(R.styleable.ShadowConstraintLayout_shadowDisplayArea, -1);
            // The order is positional; swapping radius with padding, or the two offsets, still
            // compiles because they share a type.
            mShadowUtils.initView(shadeType, radius, padding, differenceX, differenceY, shadowColor, showAreaType);
        } finally {
            // finally recycles the array even if the helper throws; it must not be read after
            // this.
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
        // super runs first, so children are already positioned when the helper sees the new
        // bounds.
        super.onLayout(changed, left, top, right, bottom);
        if (mShadowUtils != null) {
            mShadowUtils.onLayout(changed, left, top, right, bottom);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The helper receives both sizes, e.g. 200x100 with old 0x0 when the view is first sized.
        super.onSizeChanged(w, h, oldw, oldh);
        if (mShadowUtils != null) {
            mShadowUtils.onSizeChange(w, h, oldw, oldh);
        }
    }
    /**
     * Only forwards the flag; the view keeps no copy of it.
     */
    public void setInvalidateShadowOnSizeChanged(boolean invalidateShadowOnSizeChanged) {
        if (mShadowUtils != null) {
            mShadowUtils.setInvalidateShadowOnSizeChanged(invalidateShadowOnSizeChanged);
        }
    }
    /**
     * Hands the drawable to the helper; this method does not call setBackground itself.
     */
    public void setOriginBackground(Drawable bgDrawable) {
        if (mShadowUtils != null) {
            mShadowUtils.setOriginBackground(bgDrawable);
        }
    }
    public void setShadowColor(@ColorInt int shadowColor) {
        if (mShadowUtils != null) {
            mShadowUtils.setShadowColor(shadowColor);
        }
    }
}
