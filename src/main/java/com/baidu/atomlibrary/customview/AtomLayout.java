/*
 * Connects a Yoga node tree to Android views. The root AtomLayout, whose parent is not an
 * AtomLayout, turns its measure specs into size constraints on its node and runs calculateLayout.
 * Each AtomLayout then gives every view in its subtree the computed size as EXACTLY specs, and
 * places it at the computed position. Nested AtomLayouts skip the calculation and read the values
 * already stored in their nodes. Both passes walk the Yoga tree rather than the child views, so a
 * node whose view is not a direct child is passed through, and its position adds to the positions
 * of the nodes below it.
 */
package com.baidu.atomlibrary.customview;

import android.content.Context;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.atomlibrary.wrapper.Wrapper;
import com.facebook.yoga.YogaConstants;
import com.facebook.yoga.YogaNode;

/**
 * A ViewGroup laid out by its Yoga node. The outermost AtomLayout of a tree calculates the layout
 * for the given measure specs; every AtomLayout then places the views of its node's descendants.
 * A descendant node whose view is not a child of this layout (a virtual wrapper) only adds its
 * offset to the nodes below it.
 */
public class AtomLayout extends ViewGroup {
    private YogaNode mYogaNode;
    /**
     * These flags record whether the last width or height came from an EXACTLY spec, so that size
     * can be reset to UNDEFINED when the spec is no longer exact instead of staying fixed.
     */
    private boolean mWidthFromSpec;
    private boolean mHeightFromSpec;

    public AtomLayout(Context context) {
        super(context);
    }

    public void setYogaNode(YogaNode node) {
        mYogaNode = node;
    }

    public YogaNode getYogaNode() {
        return mYogaNode;
    }

    /** Blurs what this layout draws; 0 or less removes the blur. */
    public void setBlurRadius(int radius) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            setRenderEffect(radius > 0 ? RenderEffect.createBlurEffect(radius, radius, Shader.TileMode.CLAMP) : null);
        }
    }

    private boolean isLayoutRoot() {
        return !(getParent() instanceof AtomLayout);
    }

    private void calculate(int widthSpec, int heightSpec) {
        int wMode = MeasureSpec.getMode(widthSpec);
        int hMode = MeasureSpec.getMode(heightSpec);
        // An UNSPECIFIED spec becomes Yoga's UNDEFINED, which leaves that dimension unbounded;
        // AT_MOST and EXACTLY pass their size through.
        float w = wMode == MeasureSpec.UNSPECIFIED ? YogaConstants.UNDEFINED : MeasureSpec.getSize(widthSpec);
        float h = hMode == MeasureSpec.UNSPECIFIED ? YogaConstants.UNDEFINED : MeasureSpec.getSize(heightSpec);
        if (wMode == MeasureSpec.EXACTLY) mYogaNode.setWidth(w);
        else if (mWidthFromSpec) mYogaNode.setWidth(YogaConstants.UNDEFINED);
        mWidthFromSpec = wMode == MeasureSpec.EXACTLY;
        if (hMode == MeasureSpec.EXACTLY) mYogaNode.setHeight(h);
        else if (mHeightFromSpec) mYogaNode.setHeight(YogaConstants.UNDEFINED);
        mHeightFromSpec = hMode == MeasureSpec.EXACTLY;
        // Under AT_MOST the size becomes a maximum, so a node sized by its content cannot grow
        // beyond what the parent offers.
        if (wMode == MeasureSpec.AT_MOST) mYogaNode.setMaxWidth(w);
        if (hMode == MeasureSpec.AT_MOST) mYogaNode.setMaxHeight(h);
        mYogaNode.calculateLayout(w, h);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mYogaNode == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Only the root calculates; a nested layout uses the layout values already present in its
        // node.
        if (isLayoutRoot()) {
            calculate(widthMeasureSpec, heightMeasureSpec);
        }
        measureChildren(mYogaNode);
        // Yoga sizes are floats and are rounded to whole pixels, for example 120.6 becomes 121.
        setMeasuredDimension(Math.round(mYogaNode.getLayoutWidth()), Math.round(mYogaNode.getLayoutHeight()));
    }

    private void measureChildren(YogaNode node) {
        for (int i = 0; i < node.getChildCount(); i++) {
            YogaNode child = node.getChildAt(i);
            View view = viewOf(child);
            // Only views whose parent is this layout are measured here; any other node is treated
            // as a pass-through and its children are searched.
            if (view != null && view.getParent() == this) {
                view.measure(MeasureSpec.makeMeasureSpec(Math.round(child.getLayoutWidth()), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(Math.round(child.getLayoutHeight()), MeasureSpec.EXACTLY));
            } else {
                measureChildren(child);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mYogaNode == null) return;
        if (isLayoutRoot()) {
            // The final bounds can differ from what onMeasure was offered, so the root
            // recalculates with them as exact sizes, for example r - l = 1080 gives an exact width
            // of 1080, and then measures again before placing views.
            calculate(MeasureSpec.makeMeasureSpec(r - l, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(b - t, MeasureSpec.EXACTLY));
            measureChildren(mYogaNode);
        }
        layoutChildren(mYogaNode, 0, 0);
    }

    private void layoutChildren(YogaNode node, float xOffset, float yOffset) {
        for (int i = 0; i < node.getChildCount(); i++) {
            YogaNode child = node.getChildAt(i);
            // Offsets add up: a child at (10, 20) inside a pass-through node at (5, 5) is placed
            // at (15, 25) in this layout.
            float x = xOffset + child.getLayoutX();
            float y = yOffset + child.getLayoutY();
            View view = viewOf(child);
            if (view != null && view.getParent() == this) {
                int left = Math.round(x);
                int top = Math.round(y);
                // The right edge is the rounded left plus the rounded width, so each view keeps
                // its rounded Yoga width.
                view.layout(left, top, left + Math.round(child.getLayoutWidth()), top + Math.round(child.getLayoutHeight()));
            } else {
                layoutChildren(child, x, y);
            }
        }
    }

    /**
     * Returns null when the node's data is not a Wrapper or its unwrapped object is not a View;
     * the passes above treat such nodes as pass-throughs.
     */
    private static View viewOf(YogaNode node) {
        Object data = node.getData();
        Object view = data instanceof Wrapper ? ((Wrapper) data).unwrap() : null;
        return view instanceof View ? (View) view : null;
    }
}
