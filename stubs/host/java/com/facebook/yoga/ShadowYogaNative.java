package com.facebook.yoga;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for Yoga's native layout library (libyoga.so, which cannot load on this host): the
 * node styles live in Java and calculateLayout runs a plain flexbox pass (direction, wrap, grow and
 * shrink, justify, align items/self, margins, padding, borders, relative and absolute position,
 * percent sizes, min/max, aspect ratio, measure functions, display none). Results go into each
 * node's layout array as the library writes them.
 */
@Implements(YogaNative.class)
public class ShadowYogaNative {
    private static final int UNIT_UNDEFINED = 0;
    private static final int UNIT_POINT = 1;
    private static final int UNIT_PERCENT = 2;
    private static final int UNIT_AUTO = 3;
    private static final long UNDEFINED = encode(Float.NaN, UNIT_UNDEFINED);
    private static final int LEFT = 0, TOP = 1, RIGHT = 2, BOTTOM = 3, START = 4, END = 5, HORIZONTAL = 6, VERTICAL = 7, ALL = 8;
    private static final int ROW = 2, ROW_REVERSE = 3, COLUMN_REVERSE = 1;
    private static final int ALIGN_AUTO = 0, ALIGN_FLEX_START = 1, ALIGN_CENTER = 2, ALIGN_FLEX_END = 3, ALIGN_STRETCH = 4;
    private static final int MODE_UNDEFINED = 0, MODE_EXACTLY = 1, MODE_AT_MOST = 2;

    private static final AtomicLong sIds = new AtomicLong();
    private static final Map<Long, Node> sNodes = new HashMap<>();

    static final class Node {
        final List<Node> children = new ArrayList<>();
        Node parent;
        /** Weak: the table must not keep a node alive past its finalizer, which frees it here. */
        java.lang.ref.WeakReference<YogaNodeJNIBase> javaNode;
        boolean hasMeasure;
        boolean dirty = true;
        int direction, flexDirection, justify, alignItems = ALIGN_STRETCH, alignSelf = ALIGN_AUTO,
                alignContent = ALIGN_FLEX_START, positionType, wrap, overflow, display;
        float flex = Float.NaN, flexGrow = Float.NaN, flexShrink = Float.NaN, aspectRatio = Float.NaN;
        long flexBasis = encode(Float.NaN, UNIT_AUTO);
        final long[] margin = filled(9), padding = filled(9), position = filled(9);
        final float[] border = {Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN};
        long width = encode(Float.NaN, UNIT_AUTO), height = encode(Float.NaN, UNIT_AUTO);
        long minWidth = UNDEFINED, minHeight = UNDEFINED, maxWidth = UNDEFINED, maxHeight = UNDEFINED;
        float x, y, w, h;
        final float[] layoutMargin = new float[4], layoutPadding = new float[4], layoutBorder = new float[4];

        void copyStyleFrom(Node o) {
            direction = o.direction; flexDirection = o.flexDirection; justify = o.justify; alignItems = o.alignItems;
            alignSelf = o.alignSelf; alignContent = o.alignContent; positionType = o.positionType; wrap = o.wrap;
            overflow = o.overflow; display = o.display; flex = o.flex; flexGrow = o.flexGrow; flexShrink = o.flexShrink;
            aspectRatio = o.aspectRatio; flexBasis = o.flexBasis; width = o.width; height = o.height;
            minWidth = o.minWidth; minHeight = o.minHeight; maxWidth = o.maxWidth; maxHeight = o.maxHeight;
            System.arraycopy(o.margin, 0, margin, 0, 9); System.arraycopy(o.padding, 0, padding, 0, 9);
            System.arraycopy(o.position, 0, position, 0, 9); System.arraycopy(o.border, 0, border, 0, 9);
        }
    }

    private static long[] filled(int n) {
        long[] a = new long[n];
        java.util.Arrays.fill(a, UNDEFINED);
        return a;
    }

    private static long encode(float value, int unit) {
        return ((long) unit << 32) | (Float.floatToRawIntBits(value) & 0xffffffffL);
    }

    private static int unitOf(long v) {
        return (int) (v >> 32);
    }

    private static float valueOf(long v) {
        return Float.intBitsToFloat((int) v);
    }

    /** px of a style value against the owner size; NaN for undefined or auto. */
    private static float resolve(long v, float ownerSize) {
        switch (unitOf(v)) {
            case UNIT_POINT: return valueOf(v);
            case UNIT_PERCENT: return Float.isNaN(ownerSize) ? Float.NaN : valueOf(v) * ownerSize / 100f;
            default: return Float.NaN;
        }
    }

    private static Node node(long id) {
        synchronized (sNodes) {
            return sNodes.get(id);
        }
    }

    private static long newNode() {
        long id = sIds.incrementAndGet();
        synchronized (sNodes) {
            sNodes.put(id, new Node());
        }
        return id;
    }

    @Implementation
    protected static void __staticInitializer__() {
    }

    // ---- config (kept nowhere: the defaults are the only behaviour)
    @Implementation protected static long jni_YGConfigNewJNI() { return sIds.incrementAndGet(); }
    @Implementation protected static void jni_YGConfigFreeJNI(long c) { }
    @Implementation protected static void jni_YGConfigSetExperimentalFeatureEnabledJNI(long c, int f, boolean e) { }
    @Implementation protected static void jni_YGConfigSetUseWebDefaultsJNI(long c, boolean b) { }
    @Implementation protected static void jni_YGConfigSetPrintTreeFlagJNI(long c, boolean b) { }
    @Implementation protected static void jni_YGConfigSetPointScaleFactorJNI(long c, float f) { }
    @Implementation protected static void jni_YGConfigSetUseLegacyStretchBehaviourJNI(long c, boolean b) { }
    @Implementation protected static void jni_YGConfigSetShouldDiffLayoutWithoutLegacyStretchBehaviourJNI(long c, boolean b) { }
    @Implementation protected static void jni_YGConfigSetLoggerJNI(long c, YogaLogger l) { }

    // ---- tree
    @Implementation protected static long jni_YGNodeNewJNI() { return newNode(); }
    @Implementation protected static long jni_YGNodeNewWithConfigJNI(long config) { return newNode(); }

    @Implementation
    protected static void jni_YGNodeFreeJNI(long id) {
        synchronized (sNodes) {
            sNodes.remove(id);
        }
    }

    @Implementation
    protected static void jni_YGNodeResetJNI(long id) {
        Node n = node(id);
        Node fresh = new Node();
        n.copyStyleFrom(fresh);
        n.children.clear();
        n.hasMeasure = false;
    }

    @Implementation
    protected static void jni_YGNodeInsertChildJNI(long owner, long child, int index) {
        Node o = node(owner);
        Node c = node(child);
        c.parent = o;
        o.children.add(Math.min(index, o.children.size()), c);
        markDirty(o);
    }

    @Implementation
    protected static void jni_YGNodeSwapChildJNI(long owner, long child, int index) {
        Node o = node(owner);
        Node c = node(child);
        c.parent = o;
        o.children.set(index, c);
        markDirty(o);
    }

    @Implementation protected static void jni_YGNodeSetIsReferenceBaselineJNI(long id, boolean b) { }
    @Implementation protected static boolean jni_YGNodeIsReferenceBaselineJNI(long id) { return false; }

    @Implementation
    protected static void jni_YGNodeClearChildrenJNI(long id) {
        Node n = node(id);
        for (Node c : n.children) c.parent = null;
        n.children.clear();
        markDirty(n);
    }

    @Implementation
    protected static void jni_YGNodeRemoveChildJNI(long owner, long child) {
        Node o = node(owner);
        Node c = node(child);
        o.children.remove(c);
        if (c != null) c.parent = null;
        markDirty(o);
    }

    private static void markDirty(Node n) {
        for (Node p = n; p != null; p = p.parent) p.dirty = true;
    }

    @Implementation protected static void jni_YGNodeMarkDirtyJNI(long id) { markDirty(node(id)); }
    @Implementation protected static void jni_YGNodeMarkDirtyAndPropogateToDescendantsJNI(long id) { markDirty(node(id)); }
    @Implementation protected static boolean jni_YGNodeIsDirtyJNI(long id) { return node(id).dirty; }
    @Implementation protected static void jni_YGNodeCopyStyleJNI(long dst, long src) { node(dst).copyStyleFrom(node(src)); }
    @Implementation protected static void jni_YGNodeSetHasMeasureFuncJNI(long id, boolean b) { node(id).hasMeasure = b; }
    @Implementation protected static void jni_YGNodeSetHasBaselineFuncJNI(long id, boolean b) { }
    @Implementation protected static void jni_YGNodePrintJNI(long id) { }
    @Implementation protected static void jni_YGNodeSetStyleInputsJNI(long id, float[] inputs, int size) { }

    @Implementation
    protected static long jni_YGNodeCloneJNI(long id) {
        long copy = newNode();
        node(copy).copyStyleFrom(node(id));
        return copy;
    }

    // ---- style
    @Implementation protected static int jni_YGNodeStyleGetDirectionJNI(long id) { return node(id).direction; }
    @Implementation protected static void jni_YGNodeStyleSetDirectionJNI(long id, int v) { node(id).direction = v; }
    @Implementation protected static int jni_YGNodeStyleGetFlexDirectionJNI(long id) { return node(id).flexDirection; }
    @Implementation protected static void jni_YGNodeStyleSetFlexDirectionJNI(long id, int v) { node(id).flexDirection = v; }
    @Implementation protected static int jni_YGNodeStyleGetJustifyContentJNI(long id) { return node(id).justify; }
    @Implementation protected static void jni_YGNodeStyleSetJustifyContentJNI(long id, int v) { node(id).justify = v; }
    @Implementation protected static int jni_YGNodeStyleGetAlignItemsJNI(long id) { return node(id).alignItems; }
    @Implementation protected static void jni_YGNodeStyleSetAlignItemsJNI(long id, int v) { node(id).alignItems = v; }
    @Implementation protected static int jni_YGNodeStyleGetAlignSelfJNI(long id) { return node(id).alignSelf; }
    @Implementation protected static void jni_YGNodeStyleSetAlignSelfJNI(long id, int v) { node(id).alignSelf = v; }
    @Implementation protected static int jni_YGNodeStyleGetAlignContentJNI(long id) { return node(id).alignContent; }
    @Implementation protected static void jni_YGNodeStyleSetAlignContentJNI(long id, int v) { node(id).alignContent = v; }
    @Implementation protected static int jni_YGNodeStyleGetPositionTypeJNI(long id) { return node(id).positionType; }
    @Implementation protected static void jni_YGNodeStyleSetPositionTypeJNI(long id, int v) { node(id).positionType = v; }
    @Implementation protected static int jni_YGNodeStyleGetFlexWrapJNI(long id) { return node(id).wrap; }
    @Implementation protected static void jni_YGNodeStyleSetFlexWrapJNI(long id, int v) { node(id).wrap = v; }
    @Implementation protected static int jni_YGNodeStyleGetOverflowJNI(long id) { return node(id).overflow; }
    @Implementation protected static void jni_YGNodeStyleSetOverflowJNI(long id, int v) { node(id).overflow = v; }
    @Implementation protected static int jni_YGNodeStyleGetDisplayJNI(long id) { return node(id).display; }
    @Implementation protected static void jni_YGNodeStyleSetDisplayJNI(long id, int v) { node(id).display = v; }
    @Implementation protected static float jni_YGNodeStyleGetFlexJNI(long id) { return node(id).flex; }
    @Implementation protected static void jni_YGNodeStyleSetFlexJNI(long id, float v) { node(id).flex = v; }
    @Implementation protected static float jni_YGNodeStyleGetFlexGrowJNI(long id) { return node(id).flexGrow; }
    @Implementation protected static void jni_YGNodeStyleSetFlexGrowJNI(long id, float v) { node(id).flexGrow = v; }
    @Implementation protected static float jni_YGNodeStyleGetFlexShrinkJNI(long id) { return node(id).flexShrink; }
    @Implementation protected static void jni_YGNodeStyleSetFlexShrinkJNI(long id, float v) { node(id).flexShrink = v; }
    @Implementation protected static long jni_YGNodeStyleGetFlexBasisJNI(long id) { return node(id).flexBasis; }
    @Implementation protected static void jni_YGNodeStyleSetFlexBasisJNI(long id, float v) { node(id).flexBasis = encode(v, UNIT_POINT); }
    @Implementation protected static void jni_YGNodeStyleSetFlexBasisPercentJNI(long id, float v) { node(id).flexBasis = encode(v, UNIT_PERCENT); }
    @Implementation protected static void jni_YGNodeStyleSetFlexBasisAutoJNI(long id) { node(id).flexBasis = encode(Float.NaN, UNIT_AUTO); }
    @Implementation protected static long jni_YGNodeStyleGetMarginJNI(long id, int e) { return node(id).margin[e]; }
    @Implementation protected static void jni_YGNodeStyleSetMarginJNI(long id, int e, float v) { node(id).margin[e] = encode(v, UNIT_POINT); }
    @Implementation protected static void jni_YGNodeStyleSetMarginPercentJNI(long id, int e, float v) { node(id).margin[e] = encode(v, UNIT_PERCENT); }
    @Implementation protected static void jni_YGNodeStyleSetMarginAutoJNI(long id, int e) { node(id).margin[e] = encode(Float.NaN, UNIT_AUTO); }
    @Implementation protected static long jni_YGNodeStyleGetPaddingJNI(long id, int e) { return node(id).padding[e]; }
    @Implementation protected static void jni_YGNodeStyleSetPaddingJNI(long id, int e, float v) { node(id).padding[e] = encode(v, UNIT_POINT); }
    @Implementation protected static void jni_YGNodeStyleSetPaddingPercentJNI(long id, int e, float v) { node(id).padding[e] = encode(v, UNIT_PERCENT); }
    @Implementation protected static float jni_YGNodeStyleGetBorderJNI(long id, int e) { return node(id).border[e]; }
    @Implementation protected static void jni_YGNodeStyleSetBorderJNI(long id, int e, float v) { node(id).border[e] = v; }
    @Implementation protected static long jni_YGNodeStyleGetPositionJNI(long id, int e) { return node(id).position[e]; }
    @Implementation protected static void jni_YGNodeStyleSetPositionJNI(long id, int e, float v) { node(id).position[e] = encode(v, UNIT_POINT); }
    @Implementation protected static void jni_YGNodeStyleSetPositionPercentJNI(long id, int e, float v) { node(id).position[e] = encode(v, UNIT_PERCENT); }
    @Implementation protected static long jni_YGNodeStyleGetWidthJNI(long id) { return node(id).width; }
    @Implementation protected static void jni_YGNodeStyleSetWidthJNI(long id, float v) { node(id).width = encode(v, Float.isNaN(v) ? UNIT_AUTO : UNIT_POINT); }
    @Implementation protected static void jni_YGNodeStyleSetWidthPercentJNI(long id, float v) { node(id).width = encode(v, UNIT_PERCENT); }
    @Implementation protected static void jni_YGNodeStyleSetWidthAutoJNI(long id) { node(id).width = encode(Float.NaN, UNIT_AUTO); }
    @Implementation protected static long jni_YGNodeStyleGetHeightJNI(long id) { return node(id).height; }
    @Implementation protected static void jni_YGNodeStyleSetHeightJNI(long id, float v) { node(id).height = encode(v, Float.isNaN(v) ? UNIT_AUTO : UNIT_POINT); }
    @Implementation protected static void jni_YGNodeStyleSetHeightPercentJNI(long id, float v) { node(id).height = encode(v, UNIT_PERCENT); }
    @Implementation protected static void jni_YGNodeStyleSetHeightAutoJNI(long id) { node(id).height = encode(Float.NaN, UNIT_AUTO); }
    @Implementation protected static long jni_YGNodeStyleGetMinWidthJNI(long id) { return node(id).minWidth; }
    @Implementation protected static void jni_YGNodeStyleSetMinWidthJNI(long id, float v) { node(id).minWidth = encode(v, UNIT_POINT); }
    @Implementation protected static void jni_YGNodeStyleSetMinWidthPercentJNI(long id, float v) { node(id).minWidth = encode(v, UNIT_PERCENT); }
    @Implementation protected static long jni_YGNodeStyleGetMinHeightJNI(long id) { return node(id).minHeight; }
    @Implementation protected static void jni_YGNodeStyleSetMinHeightJNI(long id, float v) { node(id).minHeight = encode(v, UNIT_POINT); }
    @Implementation protected static void jni_YGNodeStyleSetMinHeightPercentJNI(long id, float v) { node(id).minHeight = encode(v, UNIT_PERCENT); }
    @Implementation protected static long jni_YGNodeStyleGetMaxWidthJNI(long id) { return node(id).maxWidth; }
    @Implementation protected static void jni_YGNodeStyleSetMaxWidthJNI(long id, float v) { node(id).maxWidth = encode(v, UNIT_POINT); }
    @Implementation protected static void jni_YGNodeStyleSetMaxWidthPercentJNI(long id, float v) { node(id).maxWidth = encode(v, UNIT_PERCENT); }
    @Implementation protected static long jni_YGNodeStyleGetMaxHeightJNI(long id) { return node(id).maxHeight; }
    @Implementation protected static void jni_YGNodeStyleSetMaxHeightJNI(long id, float v) { node(id).maxHeight = encode(v, UNIT_POINT); }
    @Implementation protected static void jni_YGNodeStyleSetMaxHeightPercentJNI(long id, float v) { node(id).maxHeight = encode(v, UNIT_PERCENT); }
    @Implementation protected static float jni_YGNodeStyleGetAspectRatioJNI(long id) { return node(id).aspectRatio; }
    @Implementation protected static void jni_YGNodeStyleSetAspectRatioJNI(long id, float v) { node(id).aspectRatio = v; }

    // ---- layout
    @Implementation
    protected static void jni_YGNodeCalculateLayoutJNI(long root, float width, float height, long[] ids, YogaNodeJNIBase[] javaNodes) {
        for (int i = 0; i < ids.length; i++) {
            Node n = node(ids[i]);
            if (n != null) n.javaNode = new java.lang.ref.WeakReference<>(javaNodes[i]);
        }
        Node r = node(root);
        // as the library does: a root without a size of its own takes the given size, unless a
        // max size makes it size to content within that bound
        float w = resolve(r.width, width);
        float h = resolve(r.height, height);
        float availW = width;
        float availH = height;
        if (Float.isNaN(w) && !Float.isNaN(resolve(r.maxWidth, width))) availW = resolve(r.maxWidth, width);
        else if (Float.isNaN(w)) w = width;
        if (Float.isNaN(h) && !Float.isNaN(resolve(r.maxHeight, height))) availH = resolve(r.maxHeight, height);
        else if (Float.isNaN(h)) h = height;
        layout(r, width, height, w, h, availW, availH);
        r.x = resolveEdge(r.margin, LEFT, width, 0);
        r.y = resolveEdge(r.margin, TOP, width, 0);
        for (int i = 0; i < ids.length; i++) {
            Node n = node(ids[i]);
            if (n != null) writeLayout(n, javaNodes[i]);
        }
    }

    private static Field sArrField;

    private static void writeLayout(Node n, YogaNodeJNIBase javaNode) {
        float[] arr = new float[18];
        arr[0] = 16 | 1 | 2 | 4;
        arr[1] = n.w;
        arr[2] = n.h;
        arr[3] = n.x;
        arr[4] = n.y;
        arr[5] = 1;
        System.arraycopy(n.layoutMargin, 0, arr, 6, 4);
        System.arraycopy(n.layoutPadding, 0, arr, 10, 4);
        System.arraycopy(n.layoutBorder, 0, arr, 14, 4);
        n.dirty = false;
        try {
            if (sArrField == null) {
                Field f = YogaNodeJNIBase.class.getDeclaredField("arr");
                f.setAccessible(true);
                sArrField = f;
            }
            sArrField.set(javaNode, arr);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The style edges that set an edge, most specific first. */
    private static int[] edgeOrder(int edge) {
        switch (edge) {
            case LEFT: return new int[]{LEFT, START, HORIZONTAL, ALL};
            case RIGHT: return new int[]{RIGHT, END, HORIZONTAL, ALL};
            case TOP: return new int[]{TOP, VERTICAL, ALL};
            default: return new int[]{BOTTOM, VERTICAL, ALL};
        }
    }

    private static float resolveEdge(long[] values, int edge, float ownerWidth, float fallback) {
        for (int e : edgeOrder(edge)) {
            if (unitOf(values[e]) == UNIT_POINT || unitOf(values[e]) == UNIT_PERCENT) {
                float v = resolve(values[e], ownerWidth);
                return Float.isNaN(v) ? fallback : v;
            }
        }
        return fallback;
    }

    private static float border(Node n, int edge) {
        for (int e : edgeOrder(edge)) {
            if (!Float.isNaN(n.border[e])) return n.border[e];
        }
        return 0;
    }

    private static float clamp(float v, long min, long max, float owner) {
        float lo = resolve(min, owner);
        float hi = resolve(max, owner);
        if (!Float.isNaN(hi) && v > hi) v = hi;
        if (!Float.isNaN(lo) && v < lo) v = lo;
        return v;
    }

    private static boolean isRow(Node n) {
        return n.flexDirection == ROW || n.flexDirection == ROW_REVERSE;
    }

    private static float grow(Node c) {
        if (!Float.isNaN(c.flexGrow)) return c.flexGrow;
        return !Float.isNaN(c.flex) && c.flex > 0 ? c.flex : 0;
    }

    private static float shrink(Node c) {
        if (!Float.isNaN(c.flexShrink)) return c.flexShrink;
        return !Float.isNaN(c.flex) && c.flex < 0 ? -c.flex : 0;
    }

    /**
     * Lays n out. forcedW/forcedH are sizes the parent imposes (NaN = from style or content);
     * ownerW/ownerH are the parent's inner sizes for percentages; availW/availH bound content sizes.
     */
    private static void layout(Node n, float ownerW, float ownerH, float forcedW, float forcedH, float availW, float availH) {
        float w = !Float.isNaN(forcedW) ? forcedW : resolve(n.width, ownerW);
        float h = !Float.isNaN(forcedH) ? forcedH : resolve(n.height, ownerH);
        if (!Float.isNaN(n.aspectRatio) && n.aspectRatio > 0) {
            if (!Float.isNaN(w) && Float.isNaN(h)) h = w / n.aspectRatio;
            else if (Float.isNaN(w) && !Float.isNaN(h)) w = h * n.aspectRatio;
        }
        if (!Float.isNaN(w)) w = clamp(w, n.minWidth, n.maxWidth, ownerW);
        if (!Float.isNaN(h)) h = clamp(h, n.minHeight, n.maxHeight, ownerH);

        float pl = resolveEdge(n.padding, LEFT, ownerW, 0) + border(n, LEFT);
        float pr = resolveEdge(n.padding, RIGHT, ownerW, 0) + border(n, RIGHT);
        float pt = resolveEdge(n.padding, TOP, ownerW, 0) + border(n, TOP);
        float pb = resolveEdge(n.padding, BOTTOM, ownerW, 0) + border(n, BOTTOM);
        n.layoutPadding[0] = pl - border(n, LEFT);
        n.layoutPadding[1] = pt - border(n, TOP);
        n.layoutPadding[2] = pr - border(n, RIGHT);
        n.layoutPadding[3] = pb - border(n, BOTTOM);
        n.layoutBorder[0] = border(n, LEFT);
        n.layoutBorder[1] = border(n, TOP);
        n.layoutBorder[2] = border(n, RIGHT);
        n.layoutBorder[3] = border(n, BOTTOM);

        List<Node> flow = new ArrayList<>();
        List<Node> absolute = new ArrayList<>();
        for (Node c : n.children) {
            if (c.display == 1) {
                c.x = c.y = c.w = c.h = 0;
                zero(c);
            } else if (c.positionType == 1) {
                absolute.add(c);
            } else {
                flow.add(c);
            }
        }

        if (n.children.isEmpty()) {
            YogaNodeJNIBase javaNode = n.javaNode == null ? null : n.javaNode.get();
            if (n.hasMeasure && javaNode != null && (Float.isNaN(w) || Float.isNaN(h))) {
                float innerW = Float.isNaN(w) ? availW - pl - pr : w - pl - pr;
                float innerH = Float.isNaN(h) ? availH - pt - pb : h - pt - pb;
                int wMode = !Float.isNaN(w) ? MODE_EXACTLY : Float.isNaN(availW) ? MODE_UNDEFINED : MODE_AT_MOST;
                int hMode = !Float.isNaN(h) ? MODE_EXACTLY : Float.isNaN(availH) ? MODE_UNDEFINED : MODE_AT_MOST;
                long out = javaNode.measure(Math.max(0, Float.isNaN(innerW) ? 0 : innerW), wMode,
                        Math.max(0, Float.isNaN(innerH) ? 0 : innerH), hMode);
                float mw = Float.intBitsToFloat((int) (out >> 32));
                float mh = Float.intBitsToFloat((int) out);
                if (Float.isNaN(w)) w = clamp(mw + pl + pr, n.minWidth, n.maxWidth, ownerW);
                if (Float.isNaN(h)) h = clamp(mh + pt + pb, n.minHeight, n.maxHeight, ownerH);
            }
            n.w = Float.isNaN(w) ? clamp(pl + pr, n.minWidth, n.maxWidth, ownerW) : w;
            n.h = Float.isNaN(h) ? clamp(pt + pb, n.minHeight, n.maxHeight, ownerH) : h;
            return;
        }

        boolean row = isRow(n);
        float innerW = Float.isNaN(w) ? Float.NaN : Math.max(0, w - pl - pr);
        float innerH = Float.isNaN(h) ? Float.NaN : Math.max(0, h - pt - pb);
        float availInnerW = !Float.isNaN(innerW) ? innerW : Float.isNaN(availW) ? Float.NaN : Math.max(0, availW - pl - pr);
        float availInnerH = !Float.isNaN(innerH) ? innerH : Float.isNaN(availH) ? Float.NaN : Math.max(0, availH - pt - pb);
        float innerMain = row ? innerW : innerH;
        float innerCross = row ? innerH : innerW;
        float availMain = row ? availInnerW : availInnerH;

        // hypothetical main sizes
        int count = flow.size();
        float[] basis = new float[count];
        float[] mLead = new float[count], mTrail = new float[count], cLead = new float[count], cTrail = new float[count];
        for (int i = 0; i < count; i++) {
            Node c = flow.get(i);
            float ml = resolveEdge(c.margin, LEFT, availInnerW, 0), mr = resolveEdge(c.margin, RIGHT, availInnerW, 0);
            float mt = resolveEdge(c.margin, TOP, availInnerW, 0), mb = resolveEdge(c.margin, BOTTOM, availInnerW, 0);
            c.layoutMargin[0] = ml; c.layoutMargin[1] = mt; c.layoutMargin[2] = mr; c.layoutMargin[3] = mb;
            mLead[i] = row ? ml : mt; mTrail[i] = row ? mr : mb;
            cLead[i] = row ? mt : ml; cTrail[i] = row ? mb : mr;
            float b = resolve(c.flexBasis, innerMain);
            // a positive flex with an auto basis starts from 0, as in the library's non-web defaults
            if (Float.isNaN(b) && !Float.isNaN(c.flex) && c.flex > 0) b = 0;
            if (Float.isNaN(b)) b = resolve(row ? c.width : c.height, innerMain);
            if (Float.isNaN(b)) {
                float crossForced = stretchCross(n, c, innerCross, cLead[i] + cTrail[i]);
                layout(c, availInnerW, availInnerH, row ? Float.NaN : crossForced, row ? crossForced : Float.NaN,
                        row ? sub(availInnerW, ml + mr) : sub(availInnerW, ml + mr), row ? sub(availInnerH, mt + mb) : sub(availInnerH, mt + mb));
                b = row ? c.w : c.h;
            }
            basis[i] = b;
        }

        // lines
        List<int[]> lines = new ArrayList<>();
        int start = 0;
        float lineUsed = 0;
        for (int i = 0; i < count; i++) {
            float item = basis[i] + mLead[i] + mTrail[i];
            if (n.wrap != 0 && i > start && !Float.isNaN(availMain) && lineUsed + item > availMain) {
                lines.add(new int[]{start, i});
                start = i;
                lineUsed = 0;
            }
            lineUsed += item;
        }
        lines.add(new int[]{start, count});

        float[] mainSize = new float[count];
        float[] lineCross = new float[lines.size()];
        float maxLineMain = 0;
        for (int li = 0; li < lines.size(); li++) {
            int a = lines.get(li)[0], z = lines.get(li)[1];
            float used = 0, totalGrow = 0, totalShrink = 0;
            for (int i = a; i < z; i++) {
                used += basis[i] + mLead[i] + mTrail[i];
                totalGrow += grow(flow.get(i));
                totalShrink += shrink(flow.get(i)) * basis[i];
            }
            float free = Float.isNaN(innerMain) ? 0 : innerMain - used;
            float lineMain = 0;
            for (int i = a; i < z; i++) {
                Node c = flow.get(i);
                float size = basis[i];
                if (free > 0 && totalGrow > 0) size += free * grow(c) / totalGrow;
                else if (free < 0 && totalShrink > 0) size += free * shrink(c) * basis[i] / totalShrink;
                size = row ? clamp(size, c.minWidth, c.maxWidth, innerW) : clamp(size, c.minHeight, c.maxHeight, innerH);
                mainSize[i] = Math.max(0, size);
                float crossForced = lines.size() == 1 ? stretchCross(n, c, innerCross, cLead[i] + cTrail[i]) : Float.NaN;
                layout(c, availInnerW, availInnerH, row ? mainSize[i] : crossForced, row ? crossForced : mainSize[i],
                        availInnerW, availInnerH);
                lineMain += mainSize[i] + mLead[i] + mTrail[i];
                lineCross[li] = Math.max(lineCross[li], (row ? c.h : c.w) + cLead[i] + cTrail[i]);
            }
            maxLineMain = Math.max(maxLineMain, lineMain);
        }
        if (lines.size() == 1 && !Float.isNaN(innerCross)) lineCross[0] = innerCross;
        if (lines.size() > 1) {
            for (int li = 0; li < lines.size(); li++) {
                for (int i = lines.get(li)[0]; i < lines.get(li)[1]; i++) {
                    Node c = flow.get(i);
                    float cross = stretchCross(n, c, lineCross[li], cLead[i] + cTrail[i]);
                    if (!Float.isNaN(cross)) {
                        layout(c, availInnerW, availInnerH, row ? mainSize[i] : cross, row ? cross : mainSize[i], availInnerW, availInnerH);
                    }
                }
            }
        }

        float totalCross = 0;
        for (float lc : lineCross) totalCross += lc;
        if (Float.isNaN(innerMain)) innerMain = maxLineMain;
        if (Float.isNaN(innerCross)) innerCross = totalCross;
        if (Float.isNaN(w)) w = clamp((row ? innerMain : innerCross) + pl + pr, n.minWidth, n.maxWidth, ownerW);
        if (Float.isNaN(h)) h = clamp((row ? innerCross : innerMain) + pt + pb, n.minHeight, n.maxHeight, ownerH);
        n.w = w;
        n.h = h;
        innerMain = row ? w - pl - pr : h - pt - pb;
        innerCross = row ? h - pt - pb : w - pl - pr;
        if (lines.size() == 1) lineCross[0] = innerCross;

        // position
        boolean reverse = n.flexDirection == ROW_REVERSE || n.flexDirection == COLUMN_REVERSE;
        float crossOffset = 0;
        for (int li = 0; li < lines.size(); li++) {
            int a = lines.get(li)[0], z = lines.get(li)[1];
            float used = 0;
            for (int i = a; i < z; i++) used += mainSize[i] + mLead[i] + mTrail[i];
            float free = innerMain - used;
            int items = z - a;
            float pos = 0, between = 0;
            switch (n.justify) {
                case 1: pos = free / 2; break;
                case 2: pos = free; break;
                case 3: between = items > 1 && free > 0 ? free / (items - 1) : 0; break;
                case 4: if (free > 0) { between = free / items; pos = between / 2; } break;
                case 5: if (free > 0) { between = free / (items + 1); pos = between; } break;
                default: break;
            }
            for (int i = a; i < z; i++) {
                Node c = flow.get(i);
                float mainPos = pos + mLead[i];
                float size = mainSize[i];
                if (reverse) mainPos = innerMain - mainPos - size;
                int align = c.alignSelf == ALIGN_AUTO ? n.alignItems : c.alignSelf;
                float cSize = row ? c.h : c.w;
                float crossPos = cLead[i];
                if (align == ALIGN_CENTER) crossPos = (lineCross[li] - cSize - cLead[i] - cTrail[i]) / 2 + cLead[i];
                else if (align == ALIGN_FLEX_END) crossPos = lineCross[li] - cSize - cTrail[i];
                float x = pl + (row ? mainPos : crossOffset + crossPos);
                float y = pt + (row ? crossOffset + crossPos : mainPos);
                float left = resolveEdge(c.position, LEFT, innerW, Float.NaN);
                float top = resolveEdge(c.position, TOP, innerH, Float.NaN);
                x += !Float.isNaN(left) ? left : -zeroIfNaN(resolveEdge(c.position, RIGHT, innerW, Float.NaN));
                y += !Float.isNaN(top) ? top : -zeroIfNaN(resolveEdge(c.position, BOTTOM, innerH, Float.NaN));
                c.x = x;
                c.y = y;
                pos += size + mLead[i] + mTrail[i] + between;
            }
            crossOffset += lineCross[li];
        }

        // absolute children, against the padding box
        float boxW = w - border(n, LEFT) - border(n, RIGHT);
        float boxH = h - border(n, TOP) - border(n, BOTTOM);
        for (Node c : absolute) {
            float ml = resolveEdge(c.margin, LEFT, boxW, 0), mr = resolveEdge(c.margin, RIGHT, boxW, 0);
            float mt = resolveEdge(c.margin, TOP, boxW, 0), mb = resolveEdge(c.margin, BOTTOM, boxW, 0);
            c.layoutMargin[0] = ml; c.layoutMargin[1] = mt; c.layoutMargin[2] = mr; c.layoutMargin[3] = mb;
            float left = resolveEdge(c.position, LEFT, boxW, Float.NaN), right = resolveEdge(c.position, RIGHT, boxW, Float.NaN);
            float top = resolveEdge(c.position, TOP, boxH, Float.NaN), bottom = resolveEdge(c.position, BOTTOM, boxH, Float.NaN);
            float cw = resolve(c.width, boxW);
            float ch = resolve(c.height, boxH);
            if (Float.isNaN(cw) && !Float.isNaN(left) && !Float.isNaN(right)) cw = boxW - left - right - ml - mr;
            if (Float.isNaN(ch) && !Float.isNaN(top) && !Float.isNaN(bottom)) ch = boxH - top - bottom - mt - mb;
            layout(c, boxW, boxH, cw, ch, boxW, boxH);
            c.x = !Float.isNaN(left) ? border(n, LEFT) + left + ml
                    : !Float.isNaN(right) ? w - border(n, RIGHT) - right - mr - c.w : pl + ml;
            c.y = !Float.isNaN(top) ? border(n, TOP) + top + mt
                    : !Float.isNaN(bottom) ? h - border(n, BOTTOM) - bottom - mb - c.h : pt + mt;
        }
    }

    private static float sub(float a, float b) {
        return Float.isNaN(a) ? Float.NaN : Math.max(0, a - b);
    }

    private static float zeroIfNaN(float v) {
        return Float.isNaN(v) ? 0 : v;
    }

    /** The cross size a stretched child takes, or NaN when it keeps its own. */
    private static float stretchCross(Node parent, Node c, float lineCross, float crossMargins) {
        int align = c.alignSelf == ALIGN_AUTO ? parent.alignItems : c.alignSelf;
        boolean row = isRow(parent);
        float own = resolve(row ? c.height : c.width, lineCross);
        if (!Float.isNaN(own)) return own;
        if (align != ALIGN_STRETCH || Float.isNaN(lineCross)) return Float.NaN;
        return Math.max(0, lineCross - crossMargins);
    }

    private static void zero(Node n) {
        for (Node c : n.children) {
            c.x = c.y = c.w = c.h = 0;
            zero(c);
        }
    }
}
