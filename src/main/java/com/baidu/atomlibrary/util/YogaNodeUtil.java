/*
 * Turns CSS-style attribute strings into Yoga layout settings for views. It maps keywords to Yoga
 * enums, writes margin, padding and position values onto a YogaNode, detaches a node from its
 * parent, and applies RTL direction or background padding taken from the Android View. The enum
 * converters throw IllegalArgumentException for unknown keywords. The edge setters send strings
 * ending in "%" to ParserUtils.attrValueToPercentage and all other strings to
 * ParserUtils.attrValueToSize. ViewMeasureFunction measures a Yoga leaf by running Android's own
 * measure pass on the wrapped view and returning that size to Yoga.
 */
package com.baidu.atomlibrary.util;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import com.baidu.atomlibrary.customview.AtomLayout;
import com.baidu.atomlibrary.wrapper.ViewWrapper;
import com.facebook.yoga.YogaAlign;
import com.facebook.yoga.YogaDirection;
import com.facebook.yoga.YogaDisplay;
import com.facebook.yoga.YogaEdge;
import com.facebook.yoga.YogaFlexDirection;
import com.facebook.yoga.YogaJustify;
import com.facebook.yoga.YogaMeasureFunction;
import com.facebook.yoga.YogaMeasureMode;
import com.facebook.yoga.YogaMeasureOutput;
import com.facebook.yoga.YogaNode;
import com.facebook.yoga.YogaOverflow;
import com.facebook.yoga.YogaPositionType;
import com.facebook.yoga.YogaWrap;

/**
 * 所有涉及Layout功能的工具类，包含对View对应YogaNode的基础属性封装
 */
public class YogaNodeUtil {

    /**
     * Matching is exact and case-sensitive, so "Center" or " center" falls to the default branch
     * and throws. The other converters below follow the same rule.
     */
    public static YogaAlign getYogaAlign(String attrValue) {
        // A switch on a String throws NullPointerException when attrValue is null, before any case
        // is checked.
        switch (attrValue) {
            case "auto":
                return YogaAlign.AUTO;
            case "flex-start":
                return YogaAlign.FLEX_START;
            case "center":
                return YogaAlign.CENTER;
            case "flex-end":
                return YogaAlign.FLEX_END;
            case "stretch":
                return YogaAlign.STRETCH;
            case "baseline":
                return YogaAlign.BASELINE;
            case "space-between":
                return YogaAlign.SPACE_BETWEEN;
            case "space-around":
                return YogaAlign.SPACE_AROUND;
            default:
                throw new IllegalArgumentException("Unknown enum value: " + attrValue);
        }
    }

    public static YogaDirection getYogaDirection(String attrValue) {
        switch (attrValue) {
            case "inherit":
                return YogaDirection.INHERIT;
            case "ltr":
                return YogaDirection.LTR;
            case "rtl":
                return YogaDirection.RTL;
            default:
                throw new IllegalArgumentException("Unknown enum value: " + attrValue);
        }
    }

    public static YogaDisplay getYogaDisplay(String attrValue) {
        switch (attrValue) {
            case "none":
                return YogaDisplay.NONE;
            case "flex":
                return YogaDisplay.FLEX;
            default:
                throw new IllegalArgumentException("Unknown enum value: " + attrValue);
        }
    }

    public static YogaFlexDirection getYogaFlexDirection(String attrValue) {
        switch (attrValue) {
            case "column":
                return YogaFlexDirection.COLUMN;
            case "column-reverse":
                return YogaFlexDirection.COLUMN_REVERSE;
            case "row":
                return YogaFlexDirection.ROW;
            case "row-reverse":
                return YogaFlexDirection.ROW_REVERSE;
            default:
                throw new IllegalArgumentException("Unknown enum value: " + attrValue);
        }
    }

    public static YogaJustify getYogaJustify(String attrValue) {
        switch (attrValue) {
            case "flex-start":
                return YogaJustify.FLEX_START;
            case "center":
                return YogaJustify.CENTER;
            case "flex-end":
                return YogaJustify.FLEX_END;
            case "space-between":
                return YogaJustify.SPACE_BETWEEN;
            case "space-around":
                return YogaJustify.SPACE_AROUND;
            default:
                throw new IllegalArgumentException("Unknown enum value: " + attrValue);
        }
    }

    public static YogaOverflow getYogaOverflow(String attrValue) {
        switch (attrValue) {
            case "visible":
                return YogaOverflow.VISIBLE;
            case "hidden":
                return YogaOverflow.HIDDEN;
            case "scroll":
                return YogaOverflow.SCROLL;
            default:
                throw new IllegalArgumentException("Unknown enum value: " + attrValue);
        }
    }

    public static YogaPositionType getYogaPositionType(String attrValue) {
        switch (attrValue) {
            case "relative":
                return YogaPositionType.RELATIVE;
            case "absolute":
                return YogaPositionType.ABSOLUTE;
            default:
                throw new IllegalArgumentException("Unknown enum value: " + attrValue);
        }
    }

    public static YogaWrap getYogaWrap(String attrValue) {
        switch (attrValue) {
            case "no-wrap":
                return YogaWrap.NO_WRAP;
            case "wrap":
                return YogaWrap.WRAP;
            case "wrap-reverse":
                return YogaWrap.WRAP_REVERSE;
            default:
                throw new IllegalArgumentException("Unknown enum value: " + attrValue);
        }
    }

    /**
     * Does nothing when the node has no parent. Otherwise it removes only the first child that
     * equals the node and returns at once, so the changing child count during removal does not
     * matter.
     */
    public static void removeYogaNode(YogaNode yogaNode) {
        YogaNode parent = yogaNode.getParent();
        if (parent == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i).equals(yogaNode)) {
                parent.removeChildAt(i);
                return;
            }
        }
    }

    /**
     * All three conditions must hold. A direction already set explicitly to LTR or RTL before this
     * call is kept, because the node's direction is then no longer INHERIT.
     */
    public static void setDirectionByView(YogaNode yogaNode, View view) {
        // 如果view是rtl（右->左）且yoga node方向为inherit，则yoga node设置为rtl
        // 要注意的是view支持rtl的条件是系统SDK API17+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && view.getResources().getConfiguration().getLayoutDirection() == (View.LAYOUT_DIRECTION_RTL) && yogaNode.getLayoutDirection() == (YogaDirection.INHERIT)) {
            yogaNode.setDirection(YogaDirection.RTL);
        }
    }

    /**
     * The order of checks matters. "auto" is tested first and is supported only for margins; a
     * value ending in "%" goes to the percent setter; anything else, such as "12", is converted by
     * attrValueToSize with width passed through unchanged. A null value throws
     * NullPointerException on the equals call.
     */
    public static void setMargin(YogaNode yogaNode, YogaEdge yogaEdge, String value, float width) {
        if (value.equals("auto")) {
            yogaNode.setMarginAuto(yogaEdge);
            return;
        }
        if (value.endsWith("%")) {
            yogaNode.setMarginPercent(yogaEdge, ParserUtils.attrValueToPercentage(value));
            return;
        }
        yogaNode.setMargin(yogaEdge, ParserUtils.attrValueToSize(width, value));
    }

    /**
     * Padding has no "auto" branch, so "auto" reaches attrValueToSize.
     */
    public static void setPadding(YogaNode yogaNode, YogaEdge yogaEdge, String value, float width) {
        if (value.endsWith("%")) {
            yogaNode.setPaddingPercent(yogaEdge, ParserUtils.attrValueToPercentage(value));
            return;
        }
        yogaNode.setPadding(yogaEdge, ParserUtils.attrValueToSize(width, value));
    }

    /**
     * padding 如果 xml 本身没有设置，默认取 background 的 padding
     */
    public static void setPaddingByBackground(YogaNode yogaNode, View view) {
        // A view without a background leaves the node's padding untouched.
        Drawable background = view.getBackground();
        if (background == null) {
            return;
        }
        // Drawable.getPadding fills the Rect in pixels and returns false when the drawable defines
        // no padding; in that case no edge is changed.
        Rect paddingFromBackground = new Rect();
        if (background.getPadding(paddingFromBackground)) {
            // A NaN value means this edge has no padding on the node yet. Edges already holding a
            // value keep it, so background padding only fills gaps. Only the four physical edges
            // are checked.
            if (Float.isNaN(yogaNode.getPadding(YogaEdge.LEFT).value)) {
                yogaNode.setPadding(YogaEdge.LEFT, paddingFromBackground.left);
            }
            if (Float.isNaN(yogaNode.getPadding(YogaEdge.TOP).value)) {
                yogaNode.setPadding(YogaEdge.TOP, paddingFromBackground.top);
            }
            if (Float.isNaN(yogaNode.getPadding(YogaEdge.RIGHT).value)) {
                yogaNode.setPadding(YogaEdge.RIGHT, paddingFromBackground.right);
            }
            if (Float.isNaN(yogaNode.getPadding(YogaEdge.BOTTOM).value)) {
                yogaNode.setPadding(YogaEdge.BOTTOM, paddingFromBackground.bottom);
            }
        }
    }

    /**
     * Same percent-or-size split as setPadding, with no "auto" case.
     */
    public static void setPosition(YogaNode yogaNode, YogaEdge yogaEdge, String value, float width) {
        if (value.endsWith("%")) {
            yogaNode.setPositionPercent(yogaEdge, ParserUtils.attrValueToPercentage(value));
            return;
        }
        yogaNode.setPosition(yogaEdge, ParserUtils.attrValueToSize(width, value));
    }

    /**
     * Set as a node's measure function so that Yoga asks the real View for its content size.
     */
    public static class ViewMeasureFunction implements YogaMeasureFunction {
        /**
         * Yoga's UNDEFINED mode, and any other mode not listed, becomes UNSPECIFIED, under which
         * Android ignores the size part of the spec.
         */
        private int viewMeasureSpecFromYogaMeasureMode(YogaMeasureMode measureMode) {
            if (measureMode == YogaMeasureMode.AT_MOST) {
                return View.MeasureSpec.AT_MOST;
            }
            if (measureMode == YogaMeasureMode.EXACTLY) {
                return View.MeasureSpec.EXACTLY;
            }
            return View.MeasureSpec.UNSPECIFIED;
        }

        /**
         * 针对view自己测量处理
         */
        @Override
        public long measure(YogaNode node, float width, YogaMeasureMode widthMode, float height, YogaMeasureMode heightMode) {
            // node.getData() must hold a ViewWrapper; any other data object makes this cast throw
            // ClassCastException.
            View view = ((ViewWrapper) node.getData()).unwrap();

            // A missing view or an AtomLayout reports a 0×0 size from this function.
            if (view == null || view instanceof AtomLayout) {
                return YogaMeasureOutput.make(0, 0);
            }

            // Clears the view's own padding before measuring, so the measured size covers only
            // content. Padding is carried on the Yoga node, as set by setPadding and
            // setPaddingByBackground. The view keeps zero padding after this call.
            view.setPadding(0, 0, 0, 0);
            // Float sizes are truncated, so 120.7 becomes 120. When Yoga passes NaN in UNDEFINED
            // mode, (int) NaN is 0, which UNSPECIFIED ignores.
            view.measure(
                    View.MeasureSpec.makeMeasureSpec((int) width, viewMeasureSpecFromYogaMeasureMode(widthMode)),
                    View.MeasureSpec.makeMeasureSpec((int) height, viewMeasureSpecFromYogaMeasureMode(heightMode)));
            return YogaMeasureOutput.make(view.getMeasuredWidth(), view.getMeasuredHeight());
        }

    }

}
