/*
 * Binds one Android View to a Yoga layout node and turns string attributes and styles from the
 * script runtime into calls on both. setAttribute splits the composite class and style attributes
 * and routes the rest to per-property setters. Layout properties go to mYogaNode, while colours,
 * gradients, borders and radii accumulate on one lazily created ReactViewBackgroundDrawable,
 * attached as the view background once both exist. Box shadows are drawn after the runtime
 * finishes a batch of commands and redrawn when a global layout changes the measured size;
 * percentage transform origins are also recomputed on layout. Several setters dereference unwrap()
 * without a null check, so a view must be wrapped first.
 */
package com.baidu.atomlibrary.wrapper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.baidu.atomlibrary.boost.json.ATOMArray;
import com.baidu.atomlibrary.boost.json.ATOMObject;
import com.baidu.atomlibrary.boost.json.AtomJSON;
import com.baidu.atomlibrary.boost.runtime.AtomVM;
import com.baidu.atomlibrary.boost.runtime.VM;
import com.baidu.atomlibrary.boost.util.Executor;
import com.baidu.atomlibrary.boost.util.StringMappingManager;
import com.baidu.atomlibrary.exception.AttributeValueException;
import com.baidu.atomlibrary.imageloader.AtomImageLoader;
import com.baidu.atomlibrary.imageloader.AtomImageLoaderBuilder;
import com.baidu.atomlibrary.imageloader.GifDrawableInterface;
import com.baidu.atomlibrary.imageloader.OnImageLoadListener;
import com.baidu.atomlibrary.processor.MethodInject;
import com.baidu.atomlibrary.util.BoxShadowUtil;
import com.baidu.atomlibrary.util.ColorUtil;
import com.baidu.atomlibrary.util.DefaultStyleValuesUtil;
import com.baidu.atomlibrary.util.DensityUtil;
import com.baidu.atomlibrary.util.LogUtils;
import com.baidu.atomlibrary.util.ParserUtils;
import com.baidu.atomlibrary.util.YogaNodeUtil;
import com.baidu.atomlibrary.wrapper.ability.PageManagerWrapper;
import com.facebook.view.BorderRadiusLocation;
import com.facebook.view.BorderRadiusUnit;
import com.facebook.view.Gradient;
import com.facebook.view.ReactViewBackgroundDrawable;
import com.facebook.yoga.YogaAlign;
import com.facebook.yoga.YogaDirection;
import com.facebook.yoga.YogaDisplay;
import com.facebook.yoga.YogaEdge;
import com.facebook.yoga.YogaFlexDirection;
import com.facebook.yoga.YogaNode;
import com.facebook.yoga.YogaNodeFactory;
import com.facebook.yoga.YogaPositionType;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ViewWrapper extends NodeWrapper{
    static final String TAG = "ViewWrapper";
    private static final float DEFAULT_ALPHA = -1;

    /**
     * Event name passed to triggerEvent when the wrapped view gains or loses focus, and also the
     * key under which the new boolean focus state travels in that event's parameter map.
     */
    public static final String FOCUS_EVENT_TYPE = "focus";

    /**
     * Created on first use by the background-color, gradient, border-width, border-color or
     * border-radius setters and then shared by all of them, so every paint style lands in one
     * drawable. It stays null if none of those styles is set; updateBoxShadow then uses all-zero
     * radii.
     */
    ReactViewBackgroundDrawable mBackgroundDrawable;

    /**
     * One Yoga node per wrapper, created with the wrapper. init links it back to this wrapper and
     * gives it a measure function; removeView detaches it from its Yoga tree.
     */
    final YogaNode mYogaNode = YogaNodeFactory.create();      // 对应的YogaNode
    /**
     * Last fixed pixel height given to setHeight, -1 until then. Auto and percentage heights go
     * straight to the Yoga node and leave this field unchanged.
     */
    int height = -1;
    /**
     * Last fixed pixel width given to setWidth, -1 until then; auto and percentage widths do not
     * touch it.
     */
    int width = -1;
    //hover
    private boolean mHoverHasEnd = true;
    /**
     * Bounds of the view in its parent's coordinates, captured on ACTION_DOWN. Later move events
     * are tested against this rectangle to decide when a hover ends.
     */
    private Rect mLocRect;
    /**
     * Created once and kept, so that removeGlobalLayoutListener can pass the very same instance to
     * the view tree observer that was added.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;
    /**
     * Separate instance for box-shadow tracking, kept for the same reason so it can be removed
     * again by removeBoxShadowGlobalLayoutListener.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mBoxShaodwOnGlobalLayoutListener;
    /**
     * Guards against registering the pivot listener twice with the view tree observer; set when it
     * is added and cleared when it is removed.
     */
    private boolean mGlobalLayoutListenerAdded = false;
    /**
     * Same guard for the box-shadow listener; updateBoxShadow checks it before adding.
     */
    private boolean mBoxShaodwGlobalLayoutListenerAdded = false;
    /**
     * The hover listener built by addTouchListener; kept so onTouchListener() can return it and
     * onDestroy can drop it.
     */
    private View.OnTouchListener mOnTouchListener = null;
    /**
     * Last measured size seen by a global-layout listener, and 0 until one runs. The pivot
     * listener compares against and updates these two fields; the box-shadow listener keeps its own pair.
     */
    private int mMeasuredHeight = 0;
    private int mMeasuredWidth = 0;
    private int mBoxShadowMeasuredHeight = 0;
    private int mBoxShadowMeasuredWidth = 0;

    //transform-origin
    private float mPrivotXpercent = -1f;
    /**
     * Transform-origin pivots as fractions of the measured size, 0.5 meaning 50%, or -1 when that
     * axis was given in absolute pixels. The layout listener only recomputes an axis whose value
     * is 0 or more.
     */
    private float mPrivotYpercent = -1f;
    /**
     * True while a batch-finished callback is pending, so several shadow, radius or quality
     * changes in one batch queue a single redraw; the callback clears it after it runs.
     */
    private boolean mHasAddBoxShadowCallback = false;
    /**
     * The box-shadow style string as given, handed unchanged to BoxShadowUtil; null means no
     * shadow is set.
     */
    private String mBoxShadow = null;
    /**
     * Positive quality factor passed to BoxShadowUtil on each redraw; setShadowQualify rejects 0
     * and negative values.
     */
    private float mShadowQualify = 1;
    /**
     * Four integers from the background-slice attribute, or null. When set, loaded bitmap
     * backgrounds are wrapped as nine-patch drawables using these positions.
     */
    private int[] mBackgroundSlice = null;
    /**
     * Identifier from the map-id attribute that findWrapperByMapId matches against; null until the
     * attribute is set.
     */
    private String mMapId = null;

    /**
     * Creates a wrapper with no view yet; setters that dereference unwrap() need one to be wrapped
     * before they are called.
     */
    public ViewWrapper(Context context) {
        super();
        this.mContext = context;
        init();
    }

    /**
     * Wrapping here installs the focus-change listener and makes the view non-focusable by default
     * before any attribute is applied.
     */
    public ViewWrapper(Context context, View view) {
        super();
        this.mContext = context;
        wrap(view);
        init();
    }

    /**
     * Used for density conversion in the rect queries, for building image loads and for reading
     * the default background colour.
     */
    protected Context mContext;
    /**
     * Makes Yoga ask this wrapper's view for its content size during layout; invalidate relies on
     * the node having this measure function so it may mark the node dirty.
     */
    private void init() {
        mYogaNode.setData(this);
        mYogaNode.setMeasureFunction(new YogaNodeUtil.ViewMeasureFunction());
    }

    /**
     * setAttribute分发入口
     * @param name 属性名
     * @param attributeValue 属性值
     */
    @MethodInject("setAttribute")
    public void setAttribute(String name, String attributeValue) throws AttributeValueException {
        // Every branch, including unknown names that are only logged, falls through to
        // storeAttribute below, so the raw value is recorded even when nothing was applied.
        switch (name) {
            case "class":
                // Should have (n class-strings)
                ATOMArray array = AtomJSON.getATOMArray();
                if (!attributeValue.isEmpty()) {
                    String[] classes = attributeValue.split(CLASSES_SPLIT_TAG);
                    for (String cs : classes) {
                        cs = cs.trim();
                        if (!TextUtils.isEmpty(cs)) {
                            array.add(cs);
                        }
                    }
                    if (array.size() > 0) {
                        setClass(array);
                    }
                }
                break;
            case "style":
                // A value without ";" becomes a one-element array, so a lone declaration such as
                // "width:10px" still works. Each declaration splits at its first ":" only, so
                // "color:a:b" yields name "color" and value "a:b"; pieces with no colon, like an
                // empty one, are skipped.
                String[] styleVals= {""};
                if (attributeValue.contains(STYLES_SPLIT_TAG)) {
                    styleVals = attributeValue.split(STYLES_SPLIT_TAG);
                } else {
                    styleVals[0] = attributeValue;
                }

                for (String styleVal : styleVals) {
                    if (styleVal.contains(STYLE_SPLIT_TAG)) {
                        String[] styleValArray = styleVal.split(STYLE_SPLIT_TAG, 2);
                        if (styleValArray.length == 2) {
                            setStyle(styleValArray[0].trim(), styleValArray[1].trim());
                        }
                    }
                }
                break;
            case "clickable":
                setStyleClickable(attributeValue);
                break;
            case "focusable":
                setStyleFocusable(attributeValue);
            break;
            case "over-scroll-mode":
            case "overScrollMode":
            // Three spellings of the same attribute, all handled by setOverScrollMode.
            case "overscroll":
                setOverScrollMode(attributeValue);
                break;
            // As an attribute, background goes to the image setter, which acts only on values
            // starting with "http"; colour and gradient forms are handled by the background style
            // through setStyleBackground.
            case "background":
                setStyleBackgroundImage(attributeValue);
                break;
            case "width":
                setStyleWidth(attributeValue);
                break;
            case "height":
                setStyleHeight(attributeValue);
                break;
            case "display":
                setStyleDisplay(attributeValue);
                break;
            case "focus":
                setStyleFocus(attributeValue);
                break;
            // Only stored here; the slice takes effect on the next background image that finishes
            // loading.
            case "background-slice":
                setBackgroundSlice(attributeValue);
            break;
            case "map-id":
                setMapId(attributeValue);
            break;
            default:
                LogUtils.e(TAG, "Unsupported Attribute \"" + name +" : "+ attributeValue + "\"");
                break;
        }

        // Runs after the switch whether or not the name was recognised.
        storeAttribute(name, attributeValue);
    }

    private void setMapId(String value) {
        mMapId = value;
    }

    public String getMapId() {
        return mMapId;
    }
    /**
     * Depth-first pre-order search: this node is tested before its children and children in list
     * order, so the first match in tree order wins. Children that are not ViewWrapper are skipped
     * together with their subtrees, and a null id returns null without visiting anything.
     */
    public ViewWrapper findWrapperByMapId(String id) {
        ViewWrapper wrapper = null;
        if (id == null) {
            return wrapper;
        } else if (id.equals(mMapId)) {
            return this;
        } else if (childs == null || childs.size() <= 0) {
            return wrapper;
        } else {
            for (NodeWrapper nodeWrapper : childs) {
                if (nodeWrapper instanceof ViewWrapper) {
                    wrapper =  ((ViewWrapper)nodeWrapper).findWrapperByMapId(id);
                    if (wrapper != null) {
                        break;
                    }
                }
            }
            return wrapper;
        }

    }

    /**
     * Needs at least four whitespace-separated integers; extra tokens are ignored and fewer leave
     * the previous slice in place. Example: "10 20 5 15" gives {10, 20, 5, 15}, read by getChunk
     * as x divisions 10 and 20 and y divisions 5 and 15. A non-integer token throws
     * NumberFormatException before the field is replaced.
     */
    private void setBackgroundSlice(String sliches) {
        String[] slice = sliches.split("\\s+");
        if (slice.length > 3) {
            int[] sliceArray = new int[4];
            for (int i = 0; i < 4; i++) {
                sliceArray[i] = Integer.parseInt(slice[i]);
            }
            mBackgroundSlice = sliceArray;
        }
    }

    /**
     * 检查阴影
     */
    private void checkBoxShadow () {
        // Called after radius changes, since the shadow is drawn with the drawable's radii; a
        // redraw is queued only when a shadow is set.
        if (!TextUtils.isEmpty(mBoxShadow)) {
            addCommandExecFinishCallBack();
        }
    }

    /**
     *
     * 更新box阴影
     */
    private void updateBoxShadow () {
        // Entered from the batch-finished callback and from the box-shadow layout listener;
        // returns at once when the shadow was cleared in between.
        if (TextUtils.isEmpty(mBoxShadow)) {
            return;
        }
        // A ChaosLayoutWrapper is taken out of virtual mode before the shadow is applied to the
        // view returned by unwrap().
        if (this instanceof ChaosLayoutWrapper) {
            ((ChaosLayoutWrapper) this).setVirtual(false);
        }
        // All-zero corner radii, used when no background drawable exists, which gives a
        // rectangular shadow.
        float [] radii = new float[]{
                0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f
        };

        float density = getDensity();
        // Combines the current shadow string, the drawable's radii when it exists, the quality
        // factor and the density in one call, so any of them changing needs a fresh call here.
        BoxShadowUtil.setBoxShadow(unwrap(), mBoxShadow, mBackgroundDrawable != null ? mBackgroundDrawable.getBorderRadii() : radii, 1, mShadowQualify, density);
        // Registered once; the listener calls back into this method whenever the measured size
        // changes, so the shadow follows later resizes.
        if (!mBoxShaodwGlobalLayoutListenerAdded) {
            addBoxShadowGlobalLayoutListener();
        }
    }
    /**
     * Defers the redraw to the end of the runtime's current batch of commands, so a shadow, a
     * radius and a quality set in the same batch produce one update with all values in place. The
     * flag is set after registering and cleared by the callback once updateBoxShadow has run.
     */
    private void addCommandExecFinishCallBack () {
        if (!mHasAddBoxShadowCallback) {
            getRuntime().addBatchCommandsExecFinishCallBack(new VM.BatchCommandsExecFinishCallBack() {
                @Override
                public void onBatchCommandsExecFinish() {
                    updateBoxShadow();
                    mHasAddBoxShadowCallback = false;
                }
            });
            mHasAddBoxShadowCallback = true;
        }
    }

    /**
     * Keeps percentage pivots tied to the view's size: on each global layout the measured size is
     * compared with the last one seen and, for each axis that changed, the pivot is recomputed.
     * Example: mPrivotXpercent 0.25 and a width changing from 0 to 400 px set pivotX to 100.
     */
    private void addGlobalLayoutListener () {
        if (mOnGlobalLayoutListener == null) {
            mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    View view = unwrap();
                    if (view != null) {
                        int newMeasuredHeight = view.getMeasuredHeight();
                        int newMeasuredWidth = view.getMeasuredWidth();
                        // Sizes are recorded even for axes with an absolute pivot, so a later
                        // percentage set through setTransformOrigin can be applied at once from
                        // mMeasuredWidth and mMeasuredHeight.
                        if (newMeasuredHeight != mMeasuredHeight) {
                            mMeasuredHeight = newMeasuredHeight;
                            if (mPrivotYpercent >= 0) {
                                unwrap().setPivotY(mPrivotYpercent * mMeasuredHeight);
                            }
                        }
                        if (newMeasuredWidth != mMeasuredWidth) {
                            mMeasuredWidth = newMeasuredWidth;
                            if (mPrivotXpercent >= 0) {
                                unwrap().setPivotX(mPrivotXpercent * mMeasuredWidth);
                            }
                        }
                    }
                }
            };
        }
        // Adding is not deduplicated here; setTransformOrigin checks mGlobalLayoutListenerAdded
        // before calling.
        unwrap().getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
        mGlobalLayoutListenerAdded = true;
    }

    /**
     * Redraws the shadow when either dimension differs from the last pair recorded, for example
     * after the first layout moves the size from 0x0 to the real size. Redraw exceptions are
     * logged so they do not propagate out of the view tree's layout dispatch.
     */
    private void addBoxShadowGlobalLayoutListener () {
        if (mBoxShaodwOnGlobalLayoutListener == null) {
            mBoxShaodwOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    View view = unwrap();
                    if (view != null) {
                        int newMeasuredHeight = view.getMeasuredHeight();
                        int newMeasuredWidth = view.getMeasuredWidth();

                        if (newMeasuredHeight != mBoxShadowMeasuredHeight || newMeasuredWidth != mBoxShadowMeasuredWidth) {
                            mBoxShadowMeasuredHeight = newMeasuredHeight;
                            mBoxShadowMeasuredWidth = newMeasuredWidth;
                            try {
                                updateBoxShadow();
                            } catch (Exception e) {
                                LogUtils.e("Exception when updateBoxShadow : ", e);
                            }
                        }
                    }

                }
            };
        }
        unwrap().getViewTreeObserver().addOnGlobalLayoutListener(mBoxShaodwOnGlobalLayoutListener);
        mBoxShaodwGlobalLayoutListenerAdded = true;
    }

    /**
     * Removes from the observer of the current view; when unwrap() is null nothing is removed and
     * the flag keeps its value.
     */
    private void removeGlobalLayoutListener () {
        if (mOnGlobalLayoutListener != null && unwrap() != null) {
            unwrap().getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
            mGlobalLayoutListenerAdded = false;
        }
    }

    /**
     * Same as removeGlobalLayoutListener but for the box-shadow listener; called when the shadow
     * style is cleared.
     */
    private void removeBoxShadowGlobalLayoutListener () {
        if (mBoxShaodwOnGlobalLayoutListener != null && unwrap() != null) {
            unwrap().getViewTreeObserver().removeOnGlobalLayoutListener(mBoxShaodwOnGlobalLayoutListener);
            mBoxShaodwGlobalLayoutListenerAdded = false;
        }
    }

    /**
     * An empty value clears everything drawn on the view's overlay and stops size tracking;
     * getOverlay exists from API 18, so on older releases an empty value leaves the state
     * unchanged. A new non-empty value is stored and a redraw is queued for the end of the batch;
     * the same string again does nothing.
     */
    @MethodInject("box-shadow")
    public void setBoxShadow (String value) {
        if (TextUtils.isEmpty(value)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                unwrap().getOverlay().clear();
                removeBoxShadowGlobalLayoutListener();
                mBoxShadow = null;
            }
        } else {
            if (mBoxShadow == null ){
                mBoxShadow = value;
                addCommandExecFinishCallBack();
            } else if (!mBoxShadow.equals(value)) {
                mBoxShadow = value;
                addCommandExecFinishCallBack();
            }
        }
    }

    @MethodInject("addEventListener")
    public void addEventListener(String value) {
        // Only "touchmove" and "fling" need setup here, and both are forwarded to the
        // RootLayoutWrapper of the top page; other names, or a top page of another type, do
        // nothing.
        if ("touchmove".equals(value)) {
            RootLayoutWrapper wrapper = getRootWrapper();
            if (wrapper != null) {
                wrapper.setTouchMoveEnable(true);
            }
        } else if ("fling".equals(value)) {
            RootLayoutWrapper wrapper = getRootWrapper();
            if (wrapper != null) {
                wrapper.addGestureEventEnableWrapper(this);
            }
        }
    }

    /**
     * Reads the page manager from the runtime by its fixed id and returns its top view wrapper
     * when that is a RootLayoutWrapper, otherwise null.
     */
    private RootLayoutWrapper getRootWrapper() {
        RootLayoutWrapper result = null;
        // -3: 页面管理器的对象索引
        Object obj = this.getRuntime().getRawObject(AtomVM.ID_PAGEMANAGER);
        if (obj instanceof PageManagerWrapper) {
            NodeWrapper nodeWrapper = ((PageManagerWrapper)obj).getTopViewWrapper();
            if (nodeWrapper instanceof RootLayoutWrapper) {
                return (RootLayoutWrapper) nodeWrapper;
            }
        }
        return result;
    }

    /**
     * Wrappers without a view call this on their parent, so the request climbs until a wrapper
     * that has a view calls requestLayout.
     */
    @Override
    protected void invalidateLayout() {
        invalidate();
    }

    /**
     * Trigger a real measure and layout pass
     */
    @MethodInject("invalidate")
    public void invalidate() {
        // Yoga only permits marking nodes that have a measure function as dirty, hence the guard;
        // the dirty flag makes Yoga measure this node again on the next pass.
        if (mYogaNode.isMeasureDefined())
            mYogaNode.dirty();

        // With a view, requestLayout starts the platform measure and layout; a viewless wrapper
        // forwards to its parent, and the chain ends at a wrapper whose parent is null.
        if (unwrap() != null) {
            unwrap().requestLayout();
        } else {
            if (this.parent != null) {
                this.parent.invalidateLayout();
            }
        }
    }

    /**
     * Reports position relative to the parent view (getLeft, getTop) and the measured size, in
     * pixels under the "-px" keys and converted by DensityUtil.px2dip with the page density under
     * the plain keys. Needs a wrapped view; a null callback means the object is built and
     * discarded.
     */
    @MethodInject("getBoundingRect")
    public void getBoundingRect(final Executor.Callback callback) {
        final ATOMObject object = AtomJSON.getATOMObject();
        View view = unwrap();
        int left, top, width, height;
        left = view.getLeft();
        top = view.getTop();
        width = view.getMeasuredWidth();
        height = view.getMeasuredHeight();
        object.put("left-px", left);
        object.put("top-px", top);
        object.put("width-px", width);
        object.put("height-px", height);

        object.put("left", DensityUtil.px2dip(this.mContext, left, getDensity()));
        object.put("top", DensityUtil.px2dip(this.mContext, top, getDensity()));
        object.put("width", DensityUtil.px2dip(this.mContext, width, getDensity()));
        object.put("height", DensityUtil.px2dip(this.mContext, height, getDensity()));
        if (callback != null) {
            callback.call(object);
        }
    }

    @MethodInject("getVisibleRect")
    public void getVisibleRect(final Executor.Callback callback) {
        // Unlike getBoundingRect this reports the part of the view visible in window coordinates,
        // so a partly clipped view gives a smaller rectangle.
        final ATOMObject object = AtomJSON.getATOMObject();

        View view = unwrap();
        Rect rect = new Rect();
        int left, top, width, height;
        // A view that is not VISIBLE, or whose visible rectangle is empty, reports 0 for all eight
        // values.
        if (view.getVisibility() != View.VISIBLE || (!view.getGlobalVisibleRect(rect))) {
            rect.setEmpty();
        }
        left = rect.left;
        top = rect.top;
        width = rect.width();
        height = rect.height();
        object.put("left-px", left);
        object.put("top-px", top);
        object.put("width-px", width);
        object.put("height-px", height);
        object.put("left", DensityUtil.px2dip(this.mContext, left, getDensity()));
        object.put("top", DensityUtil.px2dip(this.mContext, top, getDensity()));
        object.put("width", DensityUtil.px2dip(this.mContext, width, getDensity()));
        object.put("height", DensityUtil.px2dip(this.mContext, height, getDensity()));
        if (callback != null) {
            callback.call(object);
        }
    }

    /**
     * 移除View Wrapper
     */
    public void removeView() {
        // Order: the real view leaves the platform tree, then the wrapper leaves its parent
        // wrapper, then the Yoga node leaves its Yoga tree. Without a parent wrapper nothing is
        // removed.
        if (parent == null) {
            return;
        }
        // 父view
        NodeWrapper parentWrapper = parent;

        // For a virtual ChaosLayoutWrapper parent the walk climbs through consecutive virtual
        // ancestors to the first non-virtual one, or keeps the topmost virtual one when the chain
        // ends. Example: virtual A inside virtual B inside non-virtual C makes C remove the real
        // view.
        if (parentWrapper instanceof ChaosLayoutWrapper && ((ChaosLayoutWrapper) parentWrapper).isVirtual){
                ChaosLayoutWrapper baseListWrapper =  (ChaosLayoutWrapper)parentWrapper;
                while (baseListWrapper.parent != null && ((ChaosLayoutWrapper)baseListWrapper.parent).isVirtual){
                    baseListWrapper = (ChaosLayoutWrapper)baseListWrapper.parent;
            }
            ChaosLayoutWrapper wrapper = (baseListWrapper.parent != null && !((ChaosLayoutWrapper)baseListWrapper.parent).isVirtual) ? (ChaosLayoutWrapper)baseListWrapper.parent : baseListWrapper;
            wrapper.removeRealViewFromViewTree(this);

        } else if (unwrap() != null && unwrap().getParent() != null){
            ((ViewGroup) unwrap().getParent()).removeView(unwrap());
        }
        // Runs in both branches, after the platform view has been removed.
        removeFromParent();
        YogaNodeUtil.removeYogaNode(mYogaNode);
    }

    /* styles */

    /**
     * 设置样式后重新布局
     */
    @Override
    @MethodInject("setStyles")
    public void setStyles(ATOMObject styles) {
        super.setStyles(styles);
        /*所有属性设置完之后需要重新布局*/
        invalidate();
    }

    /**
     * Integer keys are mapped back to attribute names by StringMappingManager and then handled by
     * the matching string overload; for ATOMObject and ATOMArray values those overloads do
     * nothing.
     */
    @MethodInject("setAttribute")
    public void setAttribute(Integer key, String value) {
        setAttribute(StringMappingManager.getAttributeNameFromInteger(key), value);
    }

    @MethodInject("setAttribute")
    public void setAttribute(Integer key,ATOMObject value) throws AttributeValueException {
        setAttribute(StringMappingManager.getAttributeNameFromInteger(key), value);
    }

    @MethodInject("setAttribute")
    public void setAttribute(Integer key, ATOMArray value) throws AttributeValueException {
        setAttribute(StringMappingManager.getAttributeNameFromInteger(key), value);
    }

    @MethodInject("setAttribute")
    public void setAttribute(String s, ATOMObject v) throws AttributeValueException {
        // do nothing
    }

    @MethodInject("setAttribute")
    public void setAttribute(String s, ATOMArray v) throws AttributeValueException {
        //  do nothing
    }
    /**
     * 强制移除一个属性
     */
    @MethodInject("removeAttribute")
    public void removeAttribute(String target) {
        // Delegates to deleteAttribute; no setter of this class runs, so nothing here changes the
        // view or the Yoga node.
        deleteAttribute(target);
    }

    /**
     * 设置能否被点击
     */
    @MethodInject("clickable")
    public void setStyleClickable(String value) throws AttributeValueException {
        // "true" is the fallback passed to checkIfDefault; without a view the value is parsed but
        // not applied.
        value = checkIfDefault(value, "true");
        if (unwrap() != null) {
            unwrap().setClickable(ParserUtils.attrValueToBoolean(value));
        }
    }

    /**
     * 请求或清除焦点
     */
    @MethodInject("focus")
    public void setStyleFocus(String value) throws AttributeValueException {
        // A true value requests focus and a false one clears it; "false" is the fallback, so
        // clearing is the default.
        value = checkIfDefault(value, "false");
        if (unwrap() != null) {
            if (ParserUtils.attrValueToBoolean(value)) {
                unwrap().requestFocus();
            } else {
                unwrap().clearFocus();
            }

        }
    }

    /**
     * 包装View，焦点变化时触发 focus 事件
     */
    @Override
    protected View wrap(Object obj) {
        // Every wrapped view starts non-focusable; the focusable style turns it on. Each focus
        // change sends a "focus" event carrying the new state under "focus" and the current time
        // in milliseconds under "timeStamp".
        View view = (View) obj;
        // 默认不可获取焦点
        view.setFocusable(false);
        view.setOnFocusChangeListener(new View.OnFocusChangeListener(){
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Map params = new HashMap();
                params.put(FOCUS_EVENT_TYPE, hasFocus);
                params.put("timeStamp", System.currentTimeMillis());
                triggerEvent(FOCUS_EVENT_TYPE,params);
            }
        });
        // The listener is installed before the superclass stores the view, so focus changes are
        // reported from the moment of wrapping.
        return (View)super.wrap(obj);
    }

    /**
     * Narrows the stored object to View; the many setters here rely on that type.
     */
    @Override
    public View unwrap() {
        return (View)super.unwrap();
    }

    /**
     * 设置能否获取焦点，同时设置 setFocusableInTouchMode
     */
    @MethodInject("focusable")
    public void setStyleFocusable(String value) throws AttributeValueException {
        // Sets both flags from the same value so keyboard and touch-mode focusability match;
        // "false" is the fallback.
        value = checkIfDefault(value, "false");
        if (unwrap() != null) {
            unwrap().setFocusable(ParserUtils.attrValueToBoolean(value));
            unwrap().setFocusableInTouchMode(ParserUtils.attrValueToBoolean(value));
        }
    }

    /**
     * 获取YogaNode
     */
    public YogaNode getYogaNode() {
        return mYogaNode;
    }

    /**
     * Unknown names fall back to OVER_SCROLL_NEVER, the same as "never". Needs a wrapped view, and
     * a null string throws from the switch.
     */
    public void setOverScrollMode(String variable) {
        switch (variable) {
            case "always":
                unwrap().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
                break;
            case "ifContentScrolls":
                unwrap().setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);
                break;
            case "never":
                unwrap().setOverScrollMode(View.OVER_SCROLL_NEVER);
                break;
            default:
                unwrap().setOverScrollMode(View.OVER_SCROLL_NEVER);
                break;
        }
    }

    /* background-color&background-images */
    /**
     * 设置背景颜色
     */
    @MethodInject("background-color")
    public void setStyleBackgroundColor(String value) throws AttributeValueException {
        // The drawable is created and attached on first use; later calls reuse it, so colour,
        // gradient, borders and radii accumulate on one object.
        if (mBackgroundDrawable == null) {
            mBackgroundDrawable = new ReactViewBackgroundDrawable();
            injectBackgroundDrawable();
        }

        // An empty value resets to the theme's default background colour when
        // DefaultStyleValuesUtil supplies one, else to 0, which as an ARGB int is fully
        // transparent.
        if (valueIsEmpty(value)) {
            final ColorStateList defaultBackgroundColor = DefaultStyleValuesUtil.getDefaultBackgroundColor(mContext);
            if (defaultBackgroundColor != null) {
                mBackgroundDrawable.setColor(defaultBackgroundColor.getDefaultColor());
            } else {
                mBackgroundDrawable.setColor(0);
            }
        } else {
            mBackgroundDrawable.setColor(ColorUtil.parseColor(value));
        }
    }

    /**
     * 设置背景：图片url、渐变或颜色
     */
    @MethodInject("background")
    public void setStyleBackground(String value) throws AttributeValueException {

        // The form is chosen by prefix: "http" loads an image, the four gradient keywords build a
        // Gradient with linear or radial type and a repeat flag, and anything else is parsed as a
        // colour.
        if (value.startsWith("http")) {
            setStyleBackgroundImage(value);
        } else if (value.startsWith("linear-gradient")){
            // Takes the text between the "(" right after the keyword and the last character;
            // example "linear-gradient(red, blue)" gives "red, blue".
            String arguments = value.substring(("linear-gradient").length() + 1, value.length() - 1);
            Gradient gradient = new Gradient(arguments, Gradient.GradientType.LINEAR, false, getDensity());
            setGradient(gradient);
        } else if (value.startsWith("repeating-linear-gradient")) {
            String arguments = value.substring(("repeating-linear-gradient").length() + 1, value.length() - 1);
            Gradient gradient = new Gradient(arguments, Gradient.GradientType.LINEAR, true, getDensity());
            setGradient(gradient);
        } else if (value.startsWith("radial-gradient")) {
            String arguments = value.substring(("radial-gradient").length() + 1, value.length() - 1);
            Gradient gradient = new Gradient(arguments, Gradient.GradientType.RADIAL, false, getDensity());
            setGradient(gradient);
        } else if (value.startsWith("repeating-radial-gradient")) {
            String arguments = value.substring(("repeating-radial-gradient").length() + 1, value.length() - 1);
            Gradient gradient = new Gradient(arguments, Gradient.GradientType.RADIAL, true, getDensity());
            setGradient(gradient);
        } else {
            setStyleBackgroundColor(value);
        }
    }

    /**
     * Shares the lazily created background drawable with the colour and border setters, so a
     * gradient keeps existing borders and radii.
     */
    private void setGradient(Gradient gradient ) {
        if (mBackgroundDrawable == null) {
            mBackgroundDrawable = new ReactViewBackgroundDrawable();
            injectBackgroundDrawable();
        }
        mBackgroundDrawable.setGradient(gradient);
    }

    /**
     * Writes a pixel height to the Yoga node and, when present, to the view's LayoutParams so the
     * platform's own measuring agrees. Negative values throw AttributeValueException before Yoga
     * or the view is touched; 0 is accepted.
     */
    public void setHeight(int height) {
        this.height = height;

        if (this.height < 0) {
            throw new AttributeValueException("invalid height value : " +this.height);
        }
        mYogaNode.setHeight(this.height);
        if (unwrap() != null && unwrap().getLayoutParams() != null) {
            unwrap().getLayoutParams().height = this.height;
        }
    }

    /**
     * Same as setHeight for width: Yoga and LayoutParams both receive the pixel value, negatives
     * throw, 0 is accepted.
     */
    public void setWidth(int width) {
        this.width = width;

        if (this.width < 0) {
            throw new AttributeValueException("invalid width value : " +this.width);
        }
        mYogaNode.setWidth(this.width);
        if(unwrap() != null && unwrap().getLayoutParams() != null){
            unwrap().getLayoutParams().width = this.width;
        }
    }

    /**
     * Only values starting with "http" start a load; other values do nothing. The listener runs
     * when the image arrives and uses the slice and view present at that moment. The loaded
     * drawable replaces the view background, including the ReactViewBackgroundDrawable holding
     * colour, borders and radii; a failed load leaves the background unchanged.
     */
    @MethodInject("background-image")
    public void setStyleBackgroundImage(String value) throws AttributeValueException {

        if (value.startsWith("http")) {
            AtomImageLoaderBuilder builder = new AtomImageLoaderBuilder();
            builder.setUrl(value).setContext(mContext);

            AtomImageLoader.loadImage(builder, new OnImageLoadListener() {
                @Override
                public void onReady(Drawable drawable, GifDrawableInterface gif) {
                    if (unwrap() != null) {
                        // Only bitmap drawables can be sliced; any other drawable is set
                        // unchanged.
                        if (mBackgroundSlice != null && (drawable instanceof  BitmapDrawable)) {
                            Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
                            byte [] chunk = getChunk(bitmap, mBackgroundSlice);
                            // The bitmap is wrapped with the built chunk and zero padding, so
                            // content inside the view is not inset by the nine-patch.
                            drawable = new NinePatchDrawable(null, bitmap, chunk, new Rect(), null);
                        }
                        unwrap().setBackground(drawable);
                    }
                }

                @Override
                public void onFail(String cause) {
                }
            });
        }
    }

    /**
     * Serialises the four slice values in native byte order: 4 header bytes, 7 zero ints, 4
     * division ints and 9 color-region ints, so 4 + 28 + 16 + 36 = 84 bytes fill the buffer
     * exactly. The slices are pixel positions in the bitmap, x pair first: with {10, 20, 5, 15}
     * the stretchable band runs between x 10 and 20 and between y 5 and 15.
     */
    private byte [] getChunk (Bitmap bitmap, int []sliches) {
        int[] xDivs = new int[] {sliches[0], sliches[1]};
        int[] yDivs = new int[] {sliches[2], sliches[3]};

        ByteBuffer buffer = ByteBuffer.allocate(84).order(ByteOrder.nativeOrder());
        buffer.put((byte) 0x01);        // WasDeserialized
        buffer.put((byte) 0x02);        // Number of xDivs
        buffer.put((byte) 0x02);        // Number of yDivs
        buffer.put((byte) 0x09);        // Number of color regions
        // offsets and paddings, all 0
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        // set the divisions
        buffer.putInt(xDivs[0]);
        buffer.putInt(xDivs[1]);
        buffer.putInt(yDivs[0]);
        buffer.putInt(yDivs[1]);
        // color regions
        for (int i = 0; i < 9; ++i) {
            buffer.putInt(1);
        }
        return buffer.array();
    }
    /**
     *  设置是否可视
     */
    @MethodInject("visibility")
    public void setStyleVisibility(String value) throws AttributeValueException {
        // The value is looked up in ParserUtils.visibilityStr and mapped to the int at the same
        // index in visibilityInt; the first name is the fallback, and a name not in the list gives
        // -1, which throws.
        String[] strlist = ParserUtils.visibilityStr;
        int[] intlist = ParserUtils.visibilityInt;
        value = checkIfDefault(value, strlist[0]);

        int visibilityint = ParserUtils.attrValueToInt(strlist, intlist , value);
        if (-1 == visibilityint) {
            throw new AttributeValueException("invalid visibility value:" + value);
        }

        if (unwrap() != null) {
            unwrap().setVisibility(visibilityint);
        }
    }

    /**
     *  设置缩放
     */
    @MethodInject("scaleX")
    public void setScaleX(String value) throws AttributeValueException {
        // Negative factors are logged and ignored; 0 is accepted. A non-numeric value throws
        // NumberFormatException, and "1" is the fallback.
        value = checkIfDefault(value, "1");
        float scaleX = Float.parseFloat(value);
        if (scaleX >= 0) {
            if (unwrap() != null) {
                unwrap().setScaleX(scaleX);
            }
        } else {
            LogUtils.e(TAG, "scaleX value should be positive instead of : \"" + value + "\"");
        }
    }

    @MethodInject("scaleY")
    public void setScaleY(String value) throws AttributeValueException {
        // Same rules as setScaleX: negatives logged and ignored, "1" as fallback.
        value = checkIfDefault(value, "1");
        float scaleY = Float.parseFloat(value);
        if (scaleY >= 0) {
            if (unwrap() != null) {
                unwrap().setScaleY(scaleY);
            }
        } else {
            LogUtils.e(TAG, "scaleY value should be positive instead of : \"" + value + "\"");
        }
    }

    /********************************  animation style   ********************************/
    /**
     *  设置 Translation X 偏移
     */
    @MethodInject("translationX")
    public void setTranslationX(String value) throws AttributeValueException {
        // Converted to pixels with the page density by ParserUtils.attrValueToSize, so the
        // accepted units are those of that helper; "0" is the fallback.
        value = checkIfDefault(value, "0");
        if (unwrap() != null) {
            unwrap().setTranslationX(ParserUtils.attrValueToSize(getDensity(), value));
        }
    }

    /**
     *  设置 Translation Y 偏移
     */
    @MethodInject("translationY")
    public void setTranslationY(String value) throws AttributeValueException {
        // Same conversion as translationX, applied to the vertical offset.
        value = checkIfDefault(value, "0");
        if (unwrap() != null) {
            unwrap().setTranslationY(ParserUtils.attrValueToSize(getDensity(), value));
        }
    }

    /**
     * 设置 Translation Z 偏移
     */
    @MethodInject("translationZ")
    public void setTranslationZ(String value) throws AttributeValueException {
        // setTranslationZ exists from API 21, so on older releases the value is ignored entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            value = checkIfDefault(value, "0");
            if (unwrap() != null) {
                unwrap().setTranslationZ(ParserUtils.attrValueToSize(getDensity(), value));
            }
        }
    }

    /**
     *  设置透明度
     */
    @MethodInject("opacity")
    public void setStyleAlpha(String value) throws AttributeValueException {
        // The range 0 to 1 is inclusive; values outside it are logged and leave the current alpha.
        // Example: "1.5" is rejected, "0" makes the view fully transparent.
        value = checkIfDefault(value, "1");
        float alpha = Float.parseFloat(value);
        if (alpha >= 0 && alpha <= 1) {
            if (unwrap() != null) {
                unwrap().setAlpha(alpha);
            }
        } else {
            LogUtils.e(TAG, "alpha value should between 0 to 1 instead of : \"" + value + "\"");
        }
    }

    /**
     *  设置绕屏幕中心点旋转值
     */
    @MethodInject("rotation")
    public void setStyleRotation(String value) throws AttributeValueException {
        // Degrees as a plain float with no unit suffix, so "45deg" throws NumberFormatException;
        // "0" is the fallback.
        value = checkIfDefault(value, "0");
        if (unwrap() != null) {
            unwrap().setRotation(Float.parseFloat(value));
        }
    }

    /**
     *  设置绕X轴旋转值
     */
    @MethodInject("rotationX")
    public void setStyleRotationX(String value) throws AttributeValueException {
        // Same parsing as setStyleRotation, around the X axis.
        value = checkIfDefault(value, "0");
        if (unwrap() != null) {
            unwrap().setRotationX(Float.parseFloat(value));
        }
    }

    /**
     *  设置绕Y轴旋转值
     */
    @MethodInject("rotationY")
    public void setStyleRotationY(String value) throws AttributeValueException {
        // Same parsing as setStyleRotation, around the Y axis.
        value = checkIfDefault(value, "0");
        if (unwrap() != null) {
            unwrap().setRotationY(Float.parseFloat(value));
        }
    }

    /**
     * transform-origin
     */
    @MethodInject("transform-origin")
    public void setTransformOrigin(String value) throws AttributeValueException {
        // Up to two tokens become, through getPivotValue, either a percentage string or absolute
        // pixels. Percentage axes store a fraction, applied now when a size is known and again on
        // each layout; absolute axes set the pivot at once and store -1 so the listener leaves
        // them alone. Example: "left bottom" gives pivotX 0 and pivotY equal to the measured
        // height, tracked on resize.
        if (unwrap() == null) {
            return;
        }
        // "initial" or an empty value resets both axes to the centre and keeps the listener, so
        // the centre follows later size changes.
        if ("initial".equals(value) || valueIsEmpty(value)) {
            mPrivotXpercent = 0.5f;
            mPrivotYpercent = 0.5f;
            if (mMeasuredWidth > 0) {
                unwrap().setPivotX(mPrivotXpercent * mMeasuredWidth);
            }
            if (mMeasuredHeight > 0) {
                unwrap().setPivotY(mPrivotYpercent * mMeasuredHeight);
            }
            if (!mGlobalLayoutListenerAdded) {
               addGlobalLayoutListener();
            }
            return;
        }
        // Tokens split on single spaces; only the first two are read, and a missing second token
        // means "50%".
        String [] style = value.split(" ");
        String xPivot = getPivotValue(style[0]);
        String yPivot;
        if (style.length > 1) {
            yPivot = getPivotValue(style[1]);
        } else {
            yPivot = "50%";
        }

        // The listener is needed while either axis is a percentage; with two absolute values
        // nothing depends on size, so it is removed.
        if (xPivot.endsWith("%") || yPivot.endsWith("%")) {
            if (!mGlobalLayoutListenerAdded) {
                addGlobalLayoutListener();
            }
        } else {
            removeGlobalLayoutListener();
        }

        if (xPivot.endsWith("%")) {
            // Example: "25%" gives 0.25; with a measured width of 400 pivotX becomes 100. Before
            // the first layout mMeasuredWidth is 0, so the listener applies it later.
            mPrivotXpercent = Float.parseFloat(xPivot.substring(0, xPivot.length() - 1))/100  ;
            if (mMeasuredWidth > 0) {
                unwrap().setPivotX(mPrivotXpercent * mMeasuredWidth);
            }
        } else {
            unwrap().setPivotX(Float.parseFloat(xPivot));
            mPrivotXpercent = -1;
        }

        if (yPivot.endsWith("%")) {
            mPrivotYpercent = Float.parseFloat(yPivot.substring(0, yPivot.length() - 1)) / 100;
            if (mMeasuredHeight > 0) {
                unwrap().setPivotY(mPrivotYpercent * mMeasuredHeight);
            }
        } else {
            unwrap().setPivotY(Float.parseFloat(yPivot));
            mPrivotYpercent = -1;
        }
    }

    /**
     * Keywords follow CSS: top and left become absolute "0", bottom and right "100%", center and
     * any unknown word "50%". Values ending in px, dp or rpx, and a bare "0", become pixel strings
     * from attrValueToSize; any other bare number such as "30" falls to the default and becomes
     * "50%".
     */
    private String getPivotValue (String value) {
        if (value.endsWith("%")) {
            return value;
        } else if (value.endsWith("px") || value.endsWith("dp") || value.endsWith("rpx") ) {
            return "" + ParserUtils.attrValueToSize(getDensity(), value);
        } else {
            if (value.equals("0")) {
                return "" + ParserUtils.attrValueToSize(getDensity(), value);
            } else {
                switch (value) {
                    case "top":
                    case "left" :
                        return "0";
                    case "bottom":
                    case "right" :
                        return "100%";
                    case "center" :
                    default:
                        return "50%";
                }
            }
        }
    }

    /**
     * 添加基本的TouchListener, 用于hover和gesture
     */
    void addTouchListener(View view) {
        // Turns touches into hover: down records the bounds and starts hover, a move leaving those
        // bounds ends it, up and cancel end it. Returning true consumes these actions, so the
        // view's own onTouchEvent does not run for them; other actions return false.
        if (view != null) {
            mOnTouchListener = new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getAction();
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:   //  onHoverStart
                            mLocRect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                            hoverStart();
                            break;
                        case MotionEvent.ACTION_MOVE:   // 移动时，判断是否在原本的LocRect之中
                            // check if this invokes hover end
                            if (!mHoverHasEnd) {
                                // Event coordinates are local to the view, so adding getLeft and
                                // getTop moves them into the parent space of mLocRect. Example:
                                // bounds (100, 200, 300, 260) and a move at local (250, 10) map to
                                // (350, 210), outside, so hover ends.
                                if (mLocRect != null && !mLocRect.contains(v.getLeft() + (int)event.getX(), v.getTop() + (int)event.getY())) {
                                    hoverEnd();
                                }
                            }
                            break;
                        case MotionEvent.ACTION_UP: // 抬起或取消时，结束Hover
                        case MotionEvent.ACTION_CANCEL:
                            // hoverEnd ignores repeated calls, so an up after a move that already
                            // ended the hover reports nothing twice.
                            hoverEnd();
                            break;
                        default:
                            return false;
                    }
                    return true;
                }
            };

            // Replaces any touch listener previously set on this view.
            view.setOnTouchListener(mOnTouchListener);
        }
    }

    /**
     * A value equal to the current factor is ignored; 0 or less is logged and rejected. A new
     * valid factor queues a redraw at batch end, which updateBoxShadow skips when no shadow is
     * set. A non-numeric value throws NumberFormatException.
     */
    @MethodInject("shadow-qualify")
    public void setShadowQualify (String value) {
        float number = Float.parseFloat(value);
        if (mShadowQualify != number) {
            if (number <= 0) {
                LogUtils.e("shadow-qualify must be > 0");
            } else {
                mShadowQualify = number;
                addCommandExecFinishCallBack();
            }
        }
    }

    @Override
    protected void configHover() {
        // Hover needs a touch listener on the wrapped view; addTouchListener does nothing when
        // unwrap() is null.
        addTouchListener(unwrap());
    }


    public View.OnTouchListener onTouchListener() {
        return mOnTouchListener;
    }

    /**
     * Calls onHoverStart even if a hover is already active, and arms hoverEnd by clearing the
     * ended flag.
     */
    public void hoverStart() {
        super.onHoverStart();
        mHoverHasEnd = false;
    }

    /**
     * The flag lets onHoverEnd fire once per hoverStart, even though move, up and cancel may all
     * call this.
     */
    public void hoverEnd() {
        if (!mHoverHasEnd) {
            super.onHoverEnd();
            mHoverHasEnd = true;
        }
    }

    /**
     * Separators used by setAttribute: ";" between style declarations, ":" between name and value,
     * a single space between class names.
     */
    public static final String STYLES_SPLIT_TAG = ";";
    public static final String STYLE_SPLIT_TAG = ":";
    public static final String CLASSES_SPLIT_TAG = " ";

    /**
     * Attaches a drawable created before the view was available; injectBackgroundDrawable does
     * nothing while either is missing.
     */
    protected void onAddView() {
        injectBackgroundDrawable();
    }

    /**
     * Sets the shared drawable as the view background, replacing any image background set earlier.
     */
    private void injectBackgroundDrawable() {
        if (mBackgroundDrawable != null && unwrap() != null) {
            unwrap().setBackground(mBackgroundDrawable);
        }
    }

    /**
     * Drops the hover listener from the field and the view and removes the pivot layout listener
     * before the superclass cleanup runs.
     */
    @Override
    public void onDestroy() {
        mOnTouchListener = null;
        View view = unwrap();
        if (view != null) {
            view.setOnTouchListener(null);
        }
        removeGlobalLayoutListener();
        super.onDestroy();
    }

    /**
     * Order top, right, bottom, left, the same order as the tokens of the margin shorthand.
     */
    private void internalSetMargin(String top, String right, String bottom, String left) {
        this.setStyleMarginTop(top);
        this.setStyleMarginRight(right);
        this.setStyleMarginBottom(bottom);
        this.setStyleMarginLeft(left);
    }

    /**
     * Same order as internalSetMargin, used by the padding shorthand.
     */
    private void internalSetPadding(String top, String right, String bottom, String left) {
        this.setStylePaddingTop(top);
        this.setStylePaddingRight(right);
        this.setStylePaddingBottom(bottom);
        this.setStylePaddingLeft(left);
    }

    /****************************** Flex Box Style *********************************/

    /**
     * 设置display
     * @param var display值
     */
    @MethodInject("display")
    public void setStyleDisplay(String var) throws AttributeValueException {
        // Besides Yoga, "flex" makes the view VISIBLE and "none" makes it GONE, so a hidden node
        // also takes no platform space; this overrides an earlier visibility style. "flex" is the
        // fallback.
        var = checkIfDefault(var, "flex");
        YogaDisplay display = YogaNodeUtil.getYogaDisplay(var);
        mYogaNode.setDisplay(display);

        if (unwrap() != null) {
            if (display.equals(YogaDisplay.FLEX)) {
                unwrap().setVisibility(View.VISIBLE);
            } else if (display.equals(YogaDisplay.NONE)) {
                unwrap().setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置布局方向
     * @param var Direction
     */
    @MethodInject("direction")
    public void setStyleDirection(String var) throws AttributeValueException {
        var = checkIfDefault(var, "ltr");
        YogaDirection direction = YogaNodeUtil.getYogaDirection(var);
        // START and END edges used by margins and positions resolve to left or right from this
        // direction.
        mYogaNode.setDirection(direction);
    }

    /**
     * 设置伸展系数
     * @param var 伸展系数
     */
    @MethodInject("flex")
    public void setStyleFlex(String var) throws AttributeValueException {
        // An empty value writes NaN, which Yoga treats as unset; other values must parse as
        // floats.
        if (valueIsEmpty(var)) {
            mYogaNode.setFlex(Float.NaN);
        } else {
            float flex = Float.parseFloat(var);
            mYogaNode.setFlex(flex);
        }
    }

    /**
     * 设置伸展基准值
     * @param var 伸展基准值
     */
    @MethodInject("flex-basis")
    public void setStyleFlexBasis(String var) throws AttributeValueException {
        // Accepts "auto", a percentage, or a plain number passed to Yoga as given; unlike width it
        // does not go through attrValueToSize, so no unit or density conversion is applied.
        var = checkIfDefault(var, "auto");
        if (var.equals("auto")) {
            mYogaNode.setFlexBasisAuto();
        } else if (var.endsWith("%")) {
            mYogaNode.setFlexBasisPercent(ParserUtils.attrValueToPercentage(var));
        } else {
            float flexBasis = Float.parseFloat(var);
            mYogaNode.setFlexBasis(flexBasis);
        }

    }

    /**
     * 设置伸展方向
     * @param var 伸展方向
     */
    @MethodInject("flex-direction")
    public void setStyleFlexDirection(String var) throws AttributeValueException {
        var = checkIfDefault(var, "column");
        YogaFlexDirection direction = YogaNodeUtil.getYogaFlexDirection(var);
        // "column" is the fallback, so children stack vertically unless a row direction is set.
        mYogaNode.setFlexDirection(direction);
    }

    /**
     * 设置伸展系数
     * @param var 伸展系数
     */
    @MethodInject("flex-grow")
    public void setStyleFlexGrow(String var) throws AttributeValueException {
        var = checkIfDefault(var, "0");
        float grow = Float.parseFloat(var);
        // Plain float with "0" as fallback; a value with a unit throws NumberFormatException.
        mYogaNode.setFlexGrow(grow);
    }

    /**
     * 设置伸展收缩系数
     * @param var 伸展收缩系数
     */
    @MethodInject("flex-shrink")
    public void setStyleFlexShrink(String var) throws AttributeValueException {
        // Same parsing as flex-grow, with "0" as fallback.
        var = checkIfDefault(var, "0");
        float shrink = Float.parseFloat(var);
        mYogaNode.setFlexShrink(shrink);
    }

    /**
     * 设置yoga自动换行
     * @param var yoga自动换行
     */
    @MethodInject("flex-wrap")
    public void setStyleFlexWrap(String var) throws AttributeValueException {
        // Alias for the wrap style.
        setStyleWrap(var);
    }

    /**
     * 设置yoga自动换行
     * @param var yoga自动换行
     */
    @MethodInject("wrap")
    public void setStyleWrap(String var) throws AttributeValueException {
        // "no-wrap" is the fallback; the name is mapped by YogaNodeUtil.getYogaWrap.
        var = checkIfDefault(var, "no-wrap");
        mYogaNode.setWrap(YogaNodeUtil.getYogaWrap(var));
    }

    /**
     * 设置高度
     * @param var 高度
     */
    @MethodInject("height")
    public void setStyleHeight(String var) throws AttributeValueException {
        // "auto" and percentages stay in Yoga only; a length becomes pixels through
        // attrValueToSize and goes through setHeight, which also updates LayoutParams and rejects
        // negatives.
        var = checkIfDefault(var, "auto");
        if (var.equals("auto")) {
            mYogaNode.setHeightAuto();
        } else if (var.endsWith("%")) {
            mYogaNode.setHeightPercent(ParserUtils.attrValueToPercentage(var));
        } else {
            int height = ParserUtils.attrValueToSize(getDensity(), var);
            setHeight(height);
        }
    }

    /**
     * 设置宽度
     * @param var 宽度
     */
    @MethodInject("width")
    public void setStyleWidth(String var) throws AttributeValueException {
        // Same three forms as setStyleHeight, with fixed lengths going through setWidth.
        var = checkIfDefault(var, "auto");
        if (var.equals("auto")) {
            mYogaNode.setWidthAuto();
        } else if (var.endsWith("%")) {
            mYogaNode.setWidthPercent(ParserUtils.attrValueToPercentage(var));
        } else {
            int width = ParserUtils.attrValueToSize(getDensity(), var);
            setWidth(width);
        }
    }

    /**
     * 设置最大高度
     * @param var 最大高度
     */
    @MethodInject("max-height")
    public void setStyleMaxHeight(String var) throws AttributeValueException {
        // An empty value clears the limit with NaN. A fixed length must convert to more than 0
        // pixels, so "0" throws, while min-height accepts 0.
        if (valueIsEmpty(var)) {
            mYogaNode.setMaxHeight(Float.NaN);
        } else if (var.endsWith("%")) {
            mYogaNode.setMaxHeightPercent(ParserUtils.attrValueToPercentage(var));
        } else {
            int maxHeight = ParserUtils.attrValueToSize(getDensity(), var);
            if (maxHeight <= 0) {
                throw new AttributeValueException("invalid max-height value : " + var);
            }
            mYogaNode.setMaxHeight(maxHeight);
        }
    }

    /**
     * 设置最大宽度
     * @param var 最大宽度
     */
    @MethodInject("max-width")
    public void setStyleMaxWidth(String var) throws AttributeValueException {
        // Same rules as max-height: NaN when empty, percentage kept as such, fixed values above 0
        // pixels.
        if (valueIsEmpty(var)) {
            mYogaNode.setMaxWidth(Float.NaN);
        } else if (var.endsWith("%")) {
            mYogaNode.setMaxWidthPercent(ParserUtils.attrValueToPercentage(var));
        } else {
            int maxWidth = ParserUtils.attrValueToSize(getDensity(), var);
            if (maxWidth <= 0) {
                throw new AttributeValueException("invalid max-width value : " + var);
            }
            mYogaNode.setMaxWidth(maxWidth);
        }
    }

    /**
     * 设置最小高度
     * @param var 最小高度
     */
    @MethodInject("min-height")
    public void setStyleMinimumHeight(String var) throws AttributeValueException {
        // An empty value clears Yoga with NaN and the view minimum with 0. Fixed lengths go to
        // both Yoga and the view's minimum height so platform measuring agrees; percentages are
        // Yoga-only and leave the view's minimum unchanged. Negative pixel values throw.
        if (valueIsEmpty(var)) {
            mYogaNode.setMinHeight(Float.NaN);
            if (unwrap() != null) {
                unwrap().setMinimumHeight(0);
            }
        } else {
            var = checkIfDefault(var, "0");
            if (var.endsWith("%")) {
                mYogaNode.setMinHeightPercent(ParserUtils.attrValueToPercentage(var));
            } else {
                int minHeight = ParserUtils.attrValueToSize(getDensity(), var);
                if (minHeight < 0) {
                    throw new AttributeValueException("invalid min-height value : " + var);
                }
                mYogaNode.setMinHeight(minHeight);
                if (unwrap() != null) {
                    unwrap().setMinimumHeight(minHeight);
                }
            }
        }
    }

    /**
     * 设置最小宽度
     * @param var 最小宽度
     */
    @MethodInject("min-width")
    public void setStyleMinimumWidth(String var) throws AttributeValueException {
        // Same rules as min-height, applied to width and the view's minimum width.
        if (valueIsEmpty(var)) {
            mYogaNode.setMinWidth(Float.NaN);
            if (unwrap() != null) {
                unwrap().setMinimumWidth(0);
            }
        } else {
            var = checkIfDefault(var, "0");
            if (var.endsWith("%")) {
                mYogaNode.setMinWidthPercent(ParserUtils.attrValueToPercentage(var));
            } else {
                int minWidth = ParserUtils.attrValueToSize(getDensity(), var);
                if (minWidth < 0) {
                    throw new AttributeValueException("invalid min-width value : " + var);
                }
                mYogaNode.setMinWidth(minWidth);
                if (unwrap() != null) {
                    unwrap().setMinimumWidth(minWidth);
                }
            }
        }
    }

    /**
     * 设置overflow
     * @param var overflow
     */
    @MethodInject("overflow")
    public void setStyleOverflow(String var) throws AttributeValueException {
        // "hidden" is the fallback; the name is mapped by YogaNodeUtil.getYogaOverflow.
        var = checkIfDefault(var, "hidden");
        mYogaNode.setOverflow(YogaNodeUtil.getYogaOverflow(var));
    }

    /**
     * 设置justify-content
     * @param var justify-content
     */
    @MethodInject("justify-content")
    public void setStyleJustifyContent(String var) throws AttributeValueException {
        var = checkIfDefault(var, "flex-start");
        mYogaNode.setJustifyContent(YogaNodeUtil.getYogaJustify(var));
    }

    /**
     * 设置align-items
     * @param var align-items
     */
    @MethodInject("align-items")
    public void setStyleAlignItems(String var) throws AttributeValueException {
        // "stretch" is the fallback; the alignment name is mapped by YogaNodeUtil.getYogaAlign, as
        // for align-content and align-self.
        var = checkIfDefault(var, "stretch");
        YogaAlign align = YogaNodeUtil.getYogaAlign(var);
        mYogaNode.setAlignItems(align);
    }

    /**
     * 设置align-content
     * @param var align-content
     */
    @MethodInject("align-content")
    public void setStyleAlignContent(String var) throws AttributeValueException {
        var = checkIfDefault(var, "flex-start");
        YogaAlign align = YogaNodeUtil.getYogaAlign(var);
        mYogaNode.setAlignContent(align);
    }

    /**
     * 设置align-self
     * @param var align-self
     */
    @MethodInject("align-self")
    public void setStyleAlignSelf(String var) throws AttributeValueException {
        var = checkIfDefault(var, "auto");
        YogaAlign align = YogaNodeUtil.getYogaAlign(var);
        mYogaNode.setAlignSelf(align);
    }

    /**
     * 设置position类型
     * @param var position类型
     */
    @MethodInject("position")
    public void setStylePositionType(String var) throws AttributeValueException {
        // "relative" is the fallback; "absolute" positioning makes the edge offsets below act
        // relative to the parent.
        var = checkIfDefault(var, "relative");
        YogaPositionType positionType = YogaNodeUtil.getYogaPositionType(var);
        mYogaNode.setPositionType(positionType);
    }

    /**
     * 设置position position的偏移量
     * @param var position偏移量
     */
    @MethodInject("start")
    public void setStylePositionStart(String var) throws AttributeValueException {
        // An empty value clears the offset with NaN; other values are parsed with the page density
        // by YogaNodeUtil.setPosition. End, left, right, top and bottom follow the same pattern.
        if (valueIsEmpty(var)) {
            mYogaNode.setPosition(YogaEdge.START, Float.NaN);
        } else {
            YogaNodeUtil.setPosition(mYogaNode, YogaEdge.START, var, getDensity());
        }
    }

    /**
     * 设置position position的偏移量
     * @param var position偏移量
     */
    @MethodInject("end")
    public void setStylePositionEnd(String var) throws AttributeValueException {
        if (valueIsEmpty(var)) {
            mYogaNode.setPosition(YogaEdge.END, Float.NaN);
        } else {
            YogaNodeUtil.setPosition(mYogaNode, YogaEdge.END, var, getDensity());
        }
    }

    /**
     * 设置position position的偏移量
     * @param var position偏移量
     */
    @MethodInject("left")
    public void setStylePositionLeft(String var) throws AttributeValueException {
        if (valueIsEmpty(var)) {
            mYogaNode.setPosition(YogaEdge.LEFT, Float.NaN);
        } else {
            YogaNodeUtil.setPosition(mYogaNode, YogaEdge.LEFT, var, getDensity());
        }
    }

    /**
     * 设置position position的偏移量
     * @param var position偏移量
     */
    @MethodInject("right")
    public void setStylePositionRight(String var) throws AttributeValueException {
        if (valueIsEmpty(var)) {
            mYogaNode.setPosition(YogaEdge.RIGHT, Float.NaN);
        } else {
            YogaNodeUtil.setPosition(mYogaNode, YogaEdge.RIGHT, var, getDensity());
        }
    }

    /**
     * 设置position position的偏移量
     * @param var position偏移量
     */
    @MethodInject("top")
    public void setStylePositionTop(String var) throws AttributeValueException {
        if (valueIsEmpty(var)) {
            mYogaNode.setPosition(YogaEdge.TOP, Float.NaN);
        } else {
            YogaNodeUtil.setPosition(mYogaNode, YogaEdge.TOP, var, getDensity());
        }
    }

    /**
     * 设置position position的偏移量
     * @param var position偏移量
     */
    @MethodInject("bottom")
    public void setStylePositionBottom(String var) throws AttributeValueException {
        if (valueIsEmpty(var)) {
            mYogaNode.setPosition(YogaEdge.BOTTOM, Float.NaN);
        } else {
            YogaNodeUtil.setPosition(mYogaNode, YogaEdge.BOTTOM, var, getDensity());
        }
    }

    /**
     * 设置margin all
     * @param var margin
     */
    @MethodInject("margin")
    public void setStyleMarginAll(String var) throws AttributeValueException {
        // Shorthand: one value for all sides, two as vertical then horizontal, three as top,
        // horizontal, bottom, four as top, right, bottom, left. Example: "4px 8px" sets top and
        // bottom to 4px and left and right to 8px. Five or more tokens pass the whole string to
        // every side.
        var = checkIfDefault(var, "0");
        String[] arr = var.split(" ");
        switch (arr.length){
            case 1:
                internalSetMargin(var, var, var, var);
                break;
            case 2:
                internalSetMargin(arr[0], arr[1], arr[0], arr[1]);
                break;
            case 3:
                internalSetMargin(arr[0], arr[1], arr[2], arr[1]);
                break;
            case 4:
                internalSetMargin(arr[0], arr[1], arr[2], arr[3]);
                break;
            default:
                internalSetMargin(var, var, var, var);
                break;
        }
    }

    /**
     * 设置padding all
     * @param var padding
     */
    @MethodInject("padding")
    public void setStylePaddingAll(String var) throws AttributeValueException {
        // Same one-to-four value rules as the margin shorthand, applied to padding.
        var = checkIfDefault(var, "0");
        String[] arr = var.split(" ");
        switch (arr.length){
            case 1:
                internalSetPadding(var, var, var, var);
                break;
            case 2:
                internalSetPadding(arr[0], arr[1], arr[0], arr[1]);
                break;
            case 3:
                internalSetPadding(arr[0], arr[1], arr[2], arr[1]);
                break;
            case 4:
                internalSetPadding(arr[0], arr[1], arr[2], arr[3]);
                break;
            default:
                internalSetPadding(var, var, var, var);
                break;
        }
    }

    /**
     * 设置margin left
     * @param var margin
     */
    @MethodInject("margin-left")
    public void setStyleMarginLeft(String var) throws AttributeValueException {
        var = checkIfDefault(var, "0");
        // Every side setter converts its value with the page density through YogaNodeUtil, with
        // "0" as fallback.
        YogaNodeUtil.setMargin(mYogaNode, YogaEdge.LEFT, var, getDensity());
    }

    /**
     * 设置padding left
     * @param var padding
     */
    @MethodInject("padding-left")
    public void setStylePaddingLeft(String var) throws AttributeValueException {
        var = checkIfDefault(var, "0");
        YogaNodeUtil.setPadding(mYogaNode, YogaEdge.LEFT, var, getDensity());
    }

    /**
     * 设置margin right
     * @param var margin
     */
    @MethodInject("margin-right")
    public void setStyleMarginRight(String var) throws AttributeValueException {
        var = checkIfDefault(var, "0");
        YogaNodeUtil.setMargin(mYogaNode, YogaEdge.RIGHT, var, getDensity());
    }

    /**
     * 设置padding right
     * @param var padding
     */
    @MethodInject("padding-right")
    public void setStylePaddingRight(String var) throws AttributeValueException {
        var = checkIfDefault(var, "0");
        YogaNodeUtil.setPadding(mYogaNode, YogaEdge.RIGHT, var, getDensity());
    }

    /**
     * 设置margin top
     * @param var margin
     */
    @MethodInject("margin-top")
    public void setStyleMarginTop(String var) throws AttributeValueException {
        var = checkIfDefault(var, "0");
        YogaNodeUtil.setMargin(mYogaNode, YogaEdge.TOP, var, getDensity());
    }

    /**
     * 设置padding top
     * @param var padding
     */
    @MethodInject("padding-top")
    public void setStylePaddingTop(String var) throws AttributeValueException {
        var = checkIfDefault(var, "0");
        YogaNodeUtil.setPadding(mYogaNode, YogaEdge.TOP, var, getDensity());
    }

    /**
     * 设置margin bottom
     * @param var margin
     */
    @MethodInject("margin-bottom")
    public void setStyleMarginBottom(String var) throws AttributeValueException {
        var = checkIfDefault(var, "0");
        YogaNodeUtil.setMargin(mYogaNode, YogaEdge.BOTTOM, var, getDensity());
    }

    /**
     * 设置padding bottom
     * @param var padding
     */
    @MethodInject("padding-bottom")
    public void setStylePaddingBottom(String var) throws AttributeValueException {
        var = checkIfDefault(var, "0");
        YogaNodeUtil.setPadding(mYogaNode, YogaEdge.BOTTOM, var, getDensity());
    }

    /**
     * 设置margin end
     * @param var margin
     */
    @MethodInject("margin-end")
    public void setStyleMarginEnd(String var) throws AttributeValueException {
        var = checkIfDefault(var, "0");
        // START and END resolve to left or right from the node's layout direction set by
        // setStyleDirection.
        YogaNodeUtil.setMargin(mYogaNode, YogaEdge.END, var, getDensity());
    }

    /**
     * 设置margin Start
     * @param var margin
     */
    @MethodInject("margin-start")
    public void setStyleMarginStart(String var) throws AttributeValueException {
        var = checkIfDefault(var, "0");
        YogaNodeUtil.setMargin(mYogaNode, YogaEdge.START, var, getDensity());
    }


    /**
     * 设置margin Vertical
     * @param var marginVertical
     */
    @MethodInject("margin-vertical")
    public void setStyleMarginVertical(String var) throws AttributeValueException {
        // Writes the same value to top and bottom through the single-side setters.
        var = checkIfDefault(var, "0");
        this.setStyleMarginTop(var);
        this.setStyleMarginBottom(var);
    }

    /**
     * 设置padding Vertical
     * @param var paddingVertical
     */
    @MethodInject("padding-vertical")
    public void setStylePaddingVertical(String var) throws AttributeValueException {
        // Writes the same value to bottom and top through the single-side setters.
        var = checkIfDefault(var, "0");
        this.setStylePaddingBottom(var);
        this.setStylePaddingTop(var);
    }

    /**
     * 设置margin Horizontal
     * @param var marginHorizontal
     */
    @MethodInject("margin-horizontal")
    public void setStyleMarginHorizontal(String var) throws AttributeValueException {
        // Writes the same value to left and right through the single-side setters.
        var = checkIfDefault(var, "0");
        this.setStyleMarginLeft(var);
        this.setStyleMarginRight(var);
    }

    /**
     * 设置padding Horizontal
     * @param var paddingHorizontal
     */
    @MethodInject("padding-horizontal")
    public void setStylePaddingHorizontal(String var) throws AttributeValueException {
        var = checkIfDefault(var, "0");
        this.setStylePaddingLeft(var);
        this.setStylePaddingRight(var);
    }

    /**
     * 设置aspect-ratio
     * @param var aspect-ratio
     */
    @MethodInject("aspect-ratio")
    public void setStyleAspectRatio(String var) throws AttributeValueException {
        // Plain float ratio of width to height with "0" as fallback; a value like "16/9" throws
        // NumberFormatException.
        var = checkIfDefault(var, "0");
        mYogaNode.setAspectRatio(Float.parseFloat(var));
    }

    /**
     * 设置border值
     * @param var border值
     */
    @MethodInject("border-width")
    public void setStyleBorderAll(String var) throws AttributeValueException {
        // Same one-to-four value rules as the margin shorthand, applied through the per-side
        // setters so each side updates both the drawable and Yoga.
        var = checkIfDefault(var, "0");
        String[] arr = var.split(" ");
        switch (arr.length){
            case 1:
                setStyleBorderTop(var);
                setStyleBorderRight(var);
                setStyleBorderBottom(var);
                setStyleBorderLeft(var);
                break;
            case 2:
                setStyleBorderTop(arr[0]);
                setStyleBorderRight(arr[1]);
                setStyleBorderBottom(arr[0]);
                setStyleBorderLeft(arr[1]);
                break;
            case 3:
                setStyleBorderTop(arr[0]);
                setStyleBorderRight(arr[1]);
                setStyleBorderBottom(arr[2]);
                setStyleBorderLeft(arr[1]);
                break;
            case 4:
                setStyleBorderTop(arr[0]);
                setStyleBorderRight(arr[1]);
                setStyleBorderBottom(arr[2]);
                setStyleBorderLeft(arr[3]);
                break;
            default:
                setStyleBorderTop(var);
                setStyleBorderRight(var);
                setStyleBorderBottom(var);
                setStyleBorderLeft(var);
                break;
        }
    }

    // 边框位置：0 left, 1 top, 2 right, 3 bottom, 8 all
    @MethodInject("border-color")
    public void setStyleBorderAllColor(String var) throws AttributeValueException {
        // Index 8 addresses all four sides at once; opaque black "#ff000000" is the fallback.
        setBorderColor(8, checkIfDefault(var,"#ff000000"));
    }

    /**
     * 设置border值 具体针对top
     * @param var border值
     */
    @MethodInject("border-top-width")
    public void setStyleBorderTop(String var) throws AttributeValueException {
        // Converted once and written to both the drawable (index 1, top) and Yoga, so the drawn
        // border and the layout inset stay the same size.
        var = checkIfDefault(var, "0");
        float data = ParserUtils.attrValueToSize(getDensity(), var);
        setBorderWidth(1, data);
        mYogaNode.setBorder(YogaEdge.TOP, data);
    }

    /**
     * Index 1 is the top side in the drawable's side numbering listed above
     * setStyleBorderAllColor.
     */
    @MethodInject("border-top-color")
    public void setStyleBorderTopColor(String borderTopColor) throws AttributeValueException {
        setBorderColor(1, checkIfDefault(borderTopColor,"#ff000000"));
    }

    /**
     * 设置border值 具体针对left
     * @param var border值
     */
    @MethodInject("border-left-width")
    public void setStyleBorderLeft(String var) throws AttributeValueException {
        // Same as the top border, with drawable index 0 and Yoga edge LEFT.
        var = checkIfDefault(var, "0");
        float data = ParserUtils.attrValueToSize(getDensity(), var);
        setBorderWidth(0, data);
        mYogaNode.setBorder(YogaEdge.LEFT, data);
    }

    @MethodInject("border-left-color")
    public void setStyleBorderLeftColor(String borderLeftColor) throws AttributeValueException {
        setBorderColor(0, checkIfDefault(borderLeftColor,"#ff000000"));
    }

    /**
     * 设置border值 具体针对right
     * @param var border值
     */
    @MethodInject("border-right-width")
    public void setStyleBorderRight(String var) throws AttributeValueException {
        // Same as the top border, with drawable index 2 and Yoga edge RIGHT.
        var = checkIfDefault(var, "0");
        float data = ParserUtils.attrValueToSize(getDensity(), var);
        setBorderWidth(2, data);
        mYogaNode.setBorder(YogaEdge.RIGHT, data);
    }

    @MethodInject("border-right-color")
    public void setStyleBorderRightColor(String borderRightColor) throws AttributeValueException {
        setBorderColor(2, checkIfDefault(borderRightColor,"#ff000000"));
    }

    /**
     * 设置border值 具体针对bottom
     * @param var border值
     */
    @MethodInject("border-bottom-width")
    public void setStyleBorderBottom(String var) throws AttributeValueException {
        // Same as the top border, with drawable index 3 and Yoga edge BOTTOM.
        var = checkIfDefault(var, "0");
        float data = ParserUtils.attrValueToSize(getDensity(), var);
        setBorderWidth(3, data);
        mYogaNode.setBorder(YogaEdge.BOTTOM, data);
    }

    @MethodInject("border-bottom-color")
    public void setStyleBorderBottomColor(String borderBottomColor) throws AttributeValueException {
        setBorderColor(3, checkIfDefault(borderBottomColor,"#ff000000"));
    }

    /**
     * Reads "h1 h2 h3 h4 / v1 v2 v3 v4": before "/" the horizontal radii, after it the vertical
     * ones; without "/" both are equal. One value fills all corners, a second sets corners 1 and
     * 3, a third corner 2, a fourth corner 3, indexed top-left, top-right, bottom-right,
     * bottom-left. Each token is a length or percentage on its own. An empty value clears all
     * corners with NaN.
     */
    @MethodInject("border-radius")
    public void setStyleBorderAllRadius(String var) throws AttributeValueException {
        if (valueIsEmpty(var)) {
            setBorderRadius(BorderRadiusLocation.ALL, Float.NaN, BorderRadiusUnit.LENGTH);
        } else {
            String xAndyVal[] = var.split("/");
            float[] vertCorners = null;
            float[] horzCorners = null;
            BorderRadiusUnit[] xUnits = null;
            BorderRadiusUnit[] yUnits = null;
            if (xAndyVal.length >=1) {
                horzCorners = new float[4];
                xUnits = new BorderRadiusUnit[4];
                String[] xV = xAndyVal[0].trim().split(" ");
                if (xV.length>=1) {
                    // A single token with no "/" takes the shortcut of setting every corner
                    // component through BorderRadiusLocation.ALL.
                    if (xAndyVal.length == 1 && xV.length == 1) {
                        BorderRadiusUnit unit = getBorderRadiusUnit(var);
                        float radius = getBorderRadiusFloat(var, unit);
                        setBorderRadius(BorderRadiusLocation.ALL, radius, unit);
                        return;
                    } else {
                        BorderRadiusUnit unit = getBorderRadiusUnit(xV[0]);
                        float radius = getBorderRadiusFloat(xV[0], unit);
                        Arrays.fill(horzCorners, radius);
                        Arrays.fill(xUnits, unit);
                    }

                }
                if (xV.length >=2) {
                    BorderRadiusUnit unit = getBorderRadiusUnit(xV[1]);
                    float radius = getBorderRadiusFloat(xV[1], unit);
                    // Example: "10px 20px" gives top-left and bottom-right 10px, top-right and
                    // bottom-left 20px, before density conversion.
                    horzCorners[1] = radius;
                    xUnits[1] = unit;
                    horzCorners[3] = radius;
                    xUnits[3] = unit;
                }

                if (xV.length >=3) {
                    BorderRadiusUnit unit = getBorderRadiusUnit(xV[2]);
                    float radius = getBorderRadiusFloat(xV[2], unit);
                    horzCorners[2] = radius;
                    xUnits[2] = unit;
                }

                if (xV.length >=4) {
                    BorderRadiusUnit unit = getBorderRadiusUnit(xV[3]);
                    float radius = getBorderRadiusFloat(xV[3], unit);
                    horzCorners[3] = radius;
                    xUnits[3] = unit;
                }
                // Same arrays, not copies, so without a "/" every corner's vertical radius equals
                // its horizontal one.
                vertCorners = horzCorners;
                yUnits = xUnits;
            }

            // Example: "10px 20px / 5px" keeps the horizontal radii above and sets all vertical
            // radii to 5px.
            if (xAndyVal.length >=2) {
                vertCorners = new float[4];
                yUnits = new BorderRadiusUnit[4];
                String [] yV = xAndyVal[1].trim().split(" ");
                if (yV.length >=1) {
                    BorderRadiusUnit unit = getBorderRadiusUnit(yV[0]);
                    float radius = getBorderRadiusFloat(yV[0], unit);
                    Arrays.fill(vertCorners, radius);
                    Arrays.fill(yUnits, unit);
                }
                if (yV.length >=2) {
                    BorderRadiusUnit unit = getBorderRadiusUnit(yV[1]);
                    float radius = getBorderRadiusFloat(yV[1], unit);
                    vertCorners[1] = radius;
                    yUnits[1] = unit;
                    vertCorners[3] = radius;
                    yUnits[3] = unit;
                }

                if (yV.length >=3) {
                    BorderRadiusUnit unit = getBorderRadiusUnit(yV[2]);
                    float radius = getBorderRadiusFloat(yV[2], unit);
                    vertCorners[2] = radius;
                    yUnits[2] = unit;
                }

                if (yV.length >=4) {
                    BorderRadiusUnit unit = getBorderRadiusUnit(yV[3]);
                    float radius = getBorderRadiusFloat(yV[3], unit);
                    vertCorners[3] = radius;
                    yUnits[3] = unit;
                }
            }

            if (horzCorners != null && horzCorners[0] != Float.NaN && vertCorners != null && vertCorners[0] != Float.NaN) {
                // Writes the eight corner components one by one; each call goes through
                // setBorderRadius, which queues a shadow redraw when a shadow is set.
                setBorderRadius(BorderRadiusLocation.TOP_LEFT_X, horzCorners[0] , xUnits[0]);
                setBorderRadius(BorderRadiusLocation.TOP_LEFT_Y, vertCorners[0], yUnits[0]);
                setBorderRadius(BorderRadiusLocation.TOP_RIGHT_X, horzCorners[1], xUnits[1]);
                setBorderRadius(BorderRadiusLocation.TOP_RIGHT_Y, vertCorners[1], yUnits[1]);
                setBorderRadius(BorderRadiusLocation.BOTTOM_RIGHT_X, horzCorners[2], xUnits[2]);
                setBorderRadius(BorderRadiusLocation.BOTTOM_RIGHT_Y, vertCorners[2], yUnits[2]);
                setBorderRadius(BorderRadiusLocation.BOTTOM_LEFT_X, horzCorners[3], xUnits[3]);
                setBorderRadius(BorderRadiusLocation.BOTTOM_LEFT_Y, vertCorners[3], yUnits[3]);
            }
        }
    }

    /**
     * One token gives equal horizontal and vertical radii, two give horizontal then vertical;
     * three or more throw AttributeValueException. An empty value clears both components with NaN.
     * The other three corner setters follow the same rules.
     */
    @MethodInject("border-top-left-radius")
    public void setStyleBorderTopLeftRadius(String var) throws AttributeValueException {
        if (valueIsEmpty(var)) {
            setBorderRadius(BorderRadiusLocation.TOP_LEFT_X,Float.NaN, BorderRadiusUnit.LENGTH);
            setBorderRadius(BorderRadiusLocation.TOP_LEFT_Y,Float.NaN, BorderRadiusUnit.LENGTH);
        } else {
            String[] xy = var.split(" ");

            BorderRadiusUnit xUnit, yUnit;
            float x, y;
            if (xy.length == 1) {
                xUnit = getBorderRadiusUnit(xy[0]);
                x = getBorderRadiusFloat(xy[0], xUnit);
                yUnit = xUnit;
                y = x;
            } else if (xy.length == 2) {
                xUnit = getBorderRadiusUnit(xy[0]);
                yUnit = getBorderRadiusUnit(xy[1]);
                x = getBorderRadiusFloat(xy[0], xUnit);
                y = getBorderRadiusFloat(xy[1], yUnit);
            } else {
                throw new AttributeValueException("invalid border-top-left-radius value : " + var);
            }

            setBorderRadius(BorderRadiusLocation.TOP_LEFT_X, x, xUnit);
            setBorderRadius(BorderRadiusLocation.TOP_LEFT_Y,y, yUnit);
        }
    }

    /**
     * Same parsing as the top-left corner, writing the top-right components.
     */
    @MethodInject("border-top-right-radius")
    public void setStyleBorderTopRightRadius(String var) throws AttributeValueException {
        if (valueIsEmpty(var)) {
            setBorderRadius(BorderRadiusLocation.TOP_RIGHT_X,Float.NaN, BorderRadiusUnit.LENGTH);
            setBorderRadius(BorderRadiusLocation.TOP_RIGHT_Y,Float.NaN, BorderRadiusUnit.LENGTH);
        } else {
            String[] xy = var.split(" ");

            BorderRadiusUnit xUnit, yUnit;
            float x, y;
            if (xy.length == 1) {
                xUnit = getBorderRadiusUnit(xy[0]);
                x = getBorderRadiusFloat(xy[0], xUnit);
                yUnit = xUnit;
                y = x;
            } else if (xy.length == 2) {
                xUnit = getBorderRadiusUnit(xy[0]);
                yUnit = getBorderRadiusUnit(xy[1]);
                x = getBorderRadiusFloat(xy[0], xUnit);
                y = getBorderRadiusFloat(xy[1], yUnit);
            } else {
                throw new AttributeValueException("invalid border-top-right-radius value : " + var);
            }

            setBorderRadius(BorderRadiusLocation.TOP_RIGHT_X, x, xUnit);
            setBorderRadius(BorderRadiusLocation.TOP_RIGHT_Y,y, yUnit);
        }
    }

    /**
     * Same parsing as the top-left corner, writing the bottom-left components.
     */
    @MethodInject("border-bottom-left-radius")
    public void setStyleBorderBottomLeftRadius(String var) throws AttributeValueException {
        if (valueIsEmpty(var)) {
            setBorderRadius(BorderRadiusLocation.BOTTOM_LEFT_X,Float.NaN, BorderRadiusUnit.LENGTH);
            setBorderRadius(BorderRadiusLocation.BOTTOM_LEFT_Y,Float.NaN, BorderRadiusUnit.LENGTH);
        } else {
            String[] xy = var.split(" ");

            BorderRadiusUnit xUnit, yUnit;
            float x, y;
            if (xy.length == 1) {
                xUnit = getBorderRadiusUnit(xy[0]);
                x = getBorderRadiusFloat(xy[0], xUnit);
                yUnit = xUnit;
                y = x;
            } else if (xy.length == 2) {
                xUnit = getBorderRadiusUnit(xy[0]);
                yUnit = getBorderRadiusUnit(xy[1]);
                x = getBorderRadiusFloat(xy[0], xUnit);
                y = getBorderRadiusFloat(xy[1], yUnit);
            } else {
                throw new AttributeValueException("invalid border-bottom-left-radius value : " + var);
            }
            setBorderRadius(BorderRadiusLocation.BOTTOM_LEFT_X, x, xUnit);
            setBorderRadius(BorderRadiusLocation.BOTTOM_LEFT_Y,y, yUnit);
        }

    }

    /**
     * Same parsing as the top-left corner, writing the bottom-right components.
     */
    @MethodInject("border-bottom-right-radius")
    public void setStyleBorderBottomRightRadius(String var) throws AttributeValueException {
        if (valueIsEmpty(var)) {
            setBorderRadius(BorderRadiusLocation.BOTTOM_RIGHT_X,Float.NaN, BorderRadiusUnit.LENGTH);
            setBorderRadius(BorderRadiusLocation.BOTTOM_RIGHT_Y,Float.NaN, BorderRadiusUnit.LENGTH);
        } else {
            String[] xy = var.split(" ");

            BorderRadiusUnit xUnit, yUnit;
            float x, y;
            if (xy.length == 1) {
                xUnit = getBorderRadiusUnit(xy[0]);
                x = getBorderRadiusFloat(xy[0], xUnit);
                yUnit = xUnit;
                y = x;
            } else if (xy.length == 2) {
                xUnit = getBorderRadiusUnit(xy[0]);
                yUnit = getBorderRadiusUnit(xy[1]);
                x = getBorderRadiusFloat(xy[0], xUnit);
                y = getBorderRadiusFloat(xy[1], yUnit);
            } else {
                throw new AttributeValueException("invalid border-bottom-right-radius value : " + var);
            }
            setBorderRadius(BorderRadiusLocation.BOTTOM_RIGHT_X, x, xUnit);
            setBorderRadius(BorderRadiusLocation.BOTTOM_RIGHT_Y, y, yUnit);
        }
    }

    /**
     * A trailing "%" marks a percentage; everything else, units or not, is treated as a length.
     */
    private BorderRadiusUnit getBorderRadiusUnit(String value) throws AttributeValueException {
        BorderRadiusUnit unit;
        if (value.endsWith("%")) {
            unit = BorderRadiusUnit.PERCENTAGE;
        } else {
            unit = BorderRadiusUnit.LENGTH;
        }
        return unit;
    }

    /**
     * Lengths become pixels with the page density; percentages are converted by
     * attrValueToPercentage.
     */
    private float getBorderRadiusFloat(String value, BorderRadiusUnit unit) throws  AttributeValueException {
        return unit == BorderRadiusUnit.LENGTH ? ParserUtils.attrValueToSize(getDensity(), value) : ParserUtils.attrValueToPercentage(value);
    }

    /**
     * Ensures the drawable exists, writes the radius, then calls checkBoxShadow, since the shadow
     * is drawn with the drawable's radii. ALL writes each of the eight X and Y components with the
     * same value and unit.
     */
    protected void setBorderRadius(BorderRadiusLocation location, float radius, BorderRadiusUnit unit) throws AttributeValueException {
        if (mBackgroundDrawable == null) {
            mBackgroundDrawable = new ReactViewBackgroundDrawable();
            injectBackgroundDrawable();
        }
        if (location == BorderRadiusLocation.ALL) {
            mBackgroundDrawable.setRadius(radius, unit, BorderRadiusLocation.TOP_LEFT_X);
            mBackgroundDrawable.setRadius(radius, unit,BorderRadiusLocation.TOP_LEFT_Y);
            mBackgroundDrawable.setRadius(radius, unit, BorderRadiusLocation.TOP_RIGHT_X);
            mBackgroundDrawable.setRadius(radius, unit, BorderRadiusLocation.TOP_RIGHT_Y);
            mBackgroundDrawable.setRadius(radius, unit, BorderRadiusLocation.BOTTOM_LEFT_X);
            mBackgroundDrawable.setRadius(radius, unit, BorderRadiusLocation.BOTTOM_LEFT_Y);
            mBackgroundDrawable.setRadius(radius, unit, BorderRadiusLocation.BOTTOM_RIGHT_X);
            mBackgroundDrawable.setRadius(radius, unit,BorderRadiusLocation.BOTTOM_RIGHT_Y);
        } else {
            mBackgroundDrawable.setRadius(radius, unit,location);
        }
        checkBoxShadow();
    }

    /**
     * Position 0 is left, 1 top, 2 right, 3 bottom; only the drawable changes here, and the Yoga
     * border is set by the callers.
     */
    protected void setBorderWidth(int position, float width) throws AttributeValueException {
        if (mBackgroundDrawable == null) {
            mBackgroundDrawable = new ReactViewBackgroundDrawable();
            injectBackgroundDrawable();
        }
        mBackgroundDrawable.setBorderWidth(position, width);
    }

    /**
     * Creates and attaches the drawable on first use, as the other paint setters do, before the
     * colour is written.
     */
    private void setBorderColor(int position, String var) throws AttributeValueException {
        if (mBackgroundDrawable == null) {
            mBackgroundDrawable = new ReactViewBackgroundDrawable();
            injectBackgroundDrawable();
        }
        // Parsed as background-color is. The colour is split into 24-bit RGB and the alpha byte:
        // "#80ff0000" gives rgb 0xff0000 and alpha 0x80 = 128; "#ff0000" and "red" are opaque.
        int color = ColorUtil.parseColor(var);
        // The unsigned shift keeps alpha in 0 to 255: for 0x80ff0000, >>> 24 gives 128, whereas a
        // signed >> would give -128.
        mBackgroundDrawable.setBorderColor(position, color  & 0x00ffffff, color >>> 24);
    }

}
