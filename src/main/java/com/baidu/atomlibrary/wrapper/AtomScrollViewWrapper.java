/*
 * Wraps an AtomScrollView as a scroll-view component whose single child is an AtomLayout holding
 * the content, laid out by a separate yoga node. That node copies the component's style but drops
 * sizing, padding and border, so the content can grow past the viewport. Scroll, overscroll and
 * scroll-end callbacks from the view are converted to dip (alongside raw px) and sent to the
 * runtime as events in one reused map. Injected methods read the scroll state and scroll by an
 * offset, to an offset, to an element or to the end, either instantly, smoothly, or through a
 * linear ValueAnimator. Every programmatic scroll cancels a running animator first and clears
 * mUserTouching, while a touch cancels it and sets the flag again.
 */
package com.baidu.atomlibrary.wrapper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ScrollView;

import com.baidu.atomlibrary.boost.bridge.JsThread;
import com.baidu.atomlibrary.boost.util.Executor;
import com.baidu.atomlibrary.customview.AtomLayout;
import com.baidu.atomlibrary.customview.AtomScrollView;
import com.baidu.atomlibrary.exception.AttributeValueException;
import com.baidu.atomlibrary.processor.MethodInject;
import com.baidu.atomlibrary.util.DensityUtil;
import com.baidu.atomlibrary.util.ParserUtils;
import com.facebook.yoga.YogaEdge;
import com.facebook.yoga.YogaNode;
import com.facebook.yoga.YogaNodeFactory;

import java.util.HashMap;
import java.util.Stack;

/**
 * scroll-view component wrapper
 */
public class AtomScrollViewWrapper extends ChaosLayoutWrapper
        implements AtomScrollView.OnScrollChanged, AtomScrollView.OnTouchListener {
    /**
     * Event type names passed to the runtime's onEvent.
     */
    private static final String SCROLL_EVENT_TYPE = "scroll";
    private static final String SCROLL_END = "scrollEnd";
    private static final String OVERSCROLL_EVENT_TYPE = "overscroll";

    /**
     * Content container added as the scroll view's only child; getWrapperViewGroup hands it out,
     * so the component's children are placed in it.
     */
    private AtomLayout mAtomLayout;

    // A virtual yoga node representing the atom layout, so we can change the
    // atomLayout's style without affecting
    // its container's style
    private YogaNode mAtomYogaNode = YogaNodeFactory.create();
    /**
     * Starts true, is set true by every touch and false after each programmatic scroll, and
     * travels as "userTouch" in scroll and overscroll events.
     */
    private boolean mUserTouching = true;
    /**
     * One map shared by all event callbacks, cleared and refilled each time, so the runtime
     * receives the same instance on every event.
     */
    private HashMap<String, Object> mScrollData;
    /**
     * Current time-based scroll animation, null until startScrollAnim first runs with a positive
     * time.
     */
    private ValueAnimator mValueAnimator;

    public AtomScrollViewWrapper(Context context) {
        super(context);
        isVirtual = false;
        // ATOMTODO:可滚动的ScrollView , unScrollable属性可以禁止其可滚动
        wrap(new AtomScrollView(mContext));
        mAtomLayout = new AtomLayout(mContext);

        Wrapper wrapper = new Wrapper();
        wrapper.wrap(mAtomLayout);
        mAtomYogaNode.setData(wrapper);

        // The AtomLayout lays out its children with the virtual node rather than mYogaNode, so the
        // scroll view's own fixed size does not bound the content.
        mAtomLayout.setYogaNode(mAtomYogaNode);
        // Being child 0 of the scroll view is what getScrollData and onScroll rely on when they
        // read the content height.
        unwrap().addView(mAtomLayout);

        ((AtomScrollView) unwrap()).setOnScrollChangedLisenter(this);
        ((AtomScrollView) unwrap()).setOnTouchListener(this);

        mScrollData = new HashMap<String, Object>();
    }

    @Override
    protected void applyStyleMap(HashMap<String, String> styleMap) {
        // The base class first applies the styles to mYogaNode; the virtual node then takes a copy
        // of that result.
        super.applyStyleMap(styleMap);

        // Copy the style from original yoga node, then reset the relevant attr
        mAtomYogaNode.copyStyle(mYogaNode);

        // NaN leaves these yoga values undefined, so the content sizes itself from its children
        // while keeping the copied flex settings.
        mAtomYogaNode.setHeight(Float.NaN);
        mAtomYogaNode.setWidth(Float.NaN);

        mAtomYogaNode.setMaxHeight(Float.NaN);
        mAtomYogaNode.setMinHeight(Float.NaN);
        mAtomYogaNode.setMaxWidth(Float.NaN);
        mAtomYogaNode.setMinWidth(Float.NaN);

        // Padding and border stay on the scroll view's own node only, so they are not applied a
        // second time inside the content.
        mAtomYogaNode.setPadding(YogaEdge.ALL, Float.NaN);
        mAtomYogaNode.setBorder(YogaEdge.ALL, Float.NaN);

        invalidateLayout();
    }

    @Override
    protected void configHover() {
        // Hover touch handling is attached to the content layout instead of the scroll view.
        addTouchListener(mAtomLayout);
    }

    @MethodInject("getScrollData")
    public void getScrollData(Executor.Callback callback) {
        // With no view the callback is never invoked.
        if (unwrap() == null) {
            return;
        }
        // A fresh map rather than mScrollData, so the values handed to the callback are not
        // overwritten by later scroll events.
        HashMap<String, Object> scrollData = new HashMap<>();
        scrollData.put(
                "scrollX",
                DensityUtil.px2dip(mContext, unwrap().getScrollX(),
                        getDensity()));
        scrollData.put("scrollXInPx", unwrap().getScrollX());
        scrollData.put(
                "scrollY",
                DensityUtil.px2dip(mContext, unwrap().getScrollY(),
                        getDensity()));
        scrollData.put("scrollYInPx", unwrap().getScrollY());
        // Content height falls back to 0 when the scroll view has no child.
        int contentHeight = unwrap().getChildCount() > 0 ? unwrap()
                .getChildAt(0).getHeight() : 0;
        scrollData.put(
                "contentHeight",
                DensityUtil
                        .px2dip(mContext, contentHeight, getDensity()));
        scrollData.put("contentHeightInPx", contentHeight);
        // Bottom edge of the visible area in content coordinates: a measured height of 800px at
        // scrollY 1200px gives 2000px.
        int currentPosition = unwrap().getMeasuredHeight() + unwrap().getScrollY();
        scrollData.put(
                "currentPosition",
                DensityUtil
                        .px2dip(mContext, currentPosition,
                                getDensity()));
        scrollData.put("currentPositionInPx", currentPosition);
        callback.call(scrollData);
    }

    @Override
    public ViewGroup getWrapperViewGroup() {
        return mAtomLayout;
    }

    @Override
    public YogaNode getYogaNodeAsChild() {
        return mYogaNode;
    }

    /**
     * The parent lays out this component through mYogaNode, while the virtual content node is
     * returned for the parent role.
     */
    @Override
    public YogaNode getYogaNodeAsParent() {
        return mAtomYogaNode;
    }

    @Override
    @MethodInject("invalidate")
    public void invalidate() {
        super.invalidate();
        // The content layout is a separate view from the wrapped scroll view, so it gets its own
        // layout request.
        getWrapperViewGroup().requestLayout();
    }
    
    @Override
    public void onDestroy() {
    	// Stops a pending animation so its update listener no longer scrolls the view once the
    	// component is destroyed.
    	if(mValueAnimator != null && (mValueAnimator.isStarted() || mValueAnimator.isRunning())) {
    		mValueAnimator.cancel();
    	}
    	super.onDestroy();
    }

    /**
     * This function is called when scroll-view is over-scrolled
     */
    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX,
                               boolean clampedY) {
        // Overscroll events use "scrollX"/"scrollY" keys, while onScroll uses "l"/"t"; raw pixel
        // values carry a "-px" suffix here but "InPx" in getScrollData.
        mScrollData.clear();
        mScrollData.put("scrollX",
                DensityUtil.px2dip(mContext, scrollX, getDensity()));
        mScrollData.put("scrollY",
                DensityUtil.px2dip(mContext, scrollY, getDensity()));
        mScrollData.put("clampedX", clampedX);
        mScrollData.put("clampedY", clampedY);
        mScrollData.put("scrollX-px", scrollX);
        mScrollData.put("scrollY-px", scrollY);
        mScrollData.put("timeStamp", System.currentTimeMillis());
        mScrollData.put("userTouch", mUserTouching);
        if (getRuntime() != null) {
            getRuntime().onEvent(getId(), OVERSCROLL_EVENT_TYPE, mScrollData);
        }
    }

    @Override
    public void onScroll(int l, int t, int oldl, int oldt) {
        // The map is cleared before the null check, so with no view it stays empty and no event is
        // sent.
        mScrollData.clear();
        if (unwrap() == null) {
            return;
        }
        mScrollData.put("l", DensityUtil.px2dip(mContext, l, getDensity()));
        mScrollData.put("t", DensityUtil.px2dip(mContext, t, getDensity()));
        mScrollData
                .put("oldl", DensityUtil.px2dip(mContext, oldl, getDensity()));
        mScrollData
                .put("oldt", DensityUtil.px2dip(mContext, oldt, getDensity()));
        // Reads child 0 without a count check; the constructor always adds the AtomLayout there.
        mScrollData
                .put("contentHeight",
                        DensityUtil.px2dip(
                                mContext,
                                ((ScrollView) unwrap()).getChildAt(0)
                                        .getHeight(), getDensity()));
        mScrollData
                .put("currentPosition",
                        DensityUtil.px2dip(
                                mContext,
                                unwrap().getMeasuredHeight()
                                        + unwrap().getScrollY(), getDensity()));
        mScrollData.put("l-px", l);
        mScrollData.put("t-px", t);
        mScrollData.put("oldl-px", oldl);
        mScrollData.put("oldt-px", oldt);
        mScrollData
                .put("contentHeight-px",
                        ((ScrollView) unwrap()).getChildAt(0).getHeight());
        mScrollData.put("currentPosition-px", unwrap().getMeasuredHeight()
                + unwrap().getScrollY());
        mScrollData.put("timeStamp", System.currentTimeMillis());
        mScrollData.put("userTouch", mUserTouching);
        if (getRuntime() != null) {
            getRuntime().onEvent(getId(), SCROLL_EVENT_TYPE, mScrollData);
        }
    }

    @Override
    public void onScrollEnd() {
        // Reached from the view and also when a scroll animation ends; only the vertical offset is
        // reported.
        mScrollData.clear();
        if (unwrap() == null) {
            return;
        }
        mScrollData.put("scrollY",
                DensityUtil.px2dip(mContext, unwrap().getScrollY(), getDensity()));
        mScrollData.put("scrollY-px", unwrap().getScrollY());
        if (getRuntime() != null) {
            getRuntime().onEvent(getId(), SCROLL_END, mScrollData);
        }
    }

    @Override
    public void onTouch(MotionEvent event) {
    	// A touch ends any time-based scroll that is still in progress.
    	if(mValueAnimator != null && mValueAnimator.isStarted()) {
    		mValueAnimator.cancel();
    	}
        // Later scroll events report userTouch true until the next programmatic scroll.
        mUserTouching = true;        
    }

    @Override
    public void removeAttribute(String key) {
        switch (key) {
            case "unScrollable":
                // Removing unScrollable restores scrolling.
                setScrollable(true);
                break;
            default:
                super.removeAttribute(key);
        }
        super.removeAttribute(key);
    }

    @MethodInject("scrollBy")
    public void scrollBy(int len, boolean isAnimated) {
        // The offset arrives in dip and is converted to px; only the vertical axis moves.
        int size = DensityUtil.dip2px(mContext, len, getDensity());
        // Cancelled first so a running animation's next frame cannot override this scroll.
        if(mValueAnimator != null) {
        	mValueAnimator.cancel();
        }
        if (isAnimated) {
            ((AtomScrollView) unwrap()).smoothScrollBy(0, size);
        } else {
            unwrap().scrollBy(0, size);
        }
        mUserTouching = false;
    }

    @MethodInject("scrollTo")
    public void scrollTo(int scrollY, boolean isAnimated) {
        // The horizontal offset is kept as it is; only the vertical target is converted from dip.
        int size = DensityUtil.dip2px(mContext, scrollY, getDensity());
        if(mValueAnimator != null) {
        	mValueAnimator.cancel();
        }
        if (isAnimated) {
            ((AtomScrollView) unwrap()).smoothScrollTo(
                    unwrap().getScrollX(), size);
        } else {
            unwrap().scrollTo(unwrap().getScrollX(), size);
        }
        mUserTouching = false;
    }

    @MethodInject("scrollToElement")
    public void scrollToElement(int targetId, boolean isAnimated, 
    		String align, int time) {
        // The target's offset is the sum of the layout offsets of the target
        // and its ancestors up to this scroll view.
        if(mValueAnimator != null) {
        	mValueAnimator.cancel();
        }
        ScrollView scrollView = (ScrollView) unwrap();
        // The target is found by id; anything that is not a NodeWrapper ends the call with no
        // scroll.
        Wrapper wrapper = (Wrapper) getObject(targetId);
        if (!(wrapper instanceof NodeWrapper)) {
            return;
        }

        NodeWrapper target = (NodeWrapper) wrapper;
        // A span is replaced by its nearest ViewWrapper ancestor; with no such ancestor, nothing
        // scrolls.
        if (target instanceof SpanWrapper) {
            NodeWrapper parent = target.parent;
            while (parent != null) {
                if (parent instanceof ViewWrapper) {
                    target = parent;
                    break;
                } else {
                    parent = parent.parent;
                }
            }
            if (parent == null) {
                return;
            }
        }

        // The height is read before the walk below, which reuses target as its cursor.
        YogaNode targetNode = ((ViewWrapper) target).getYogaNode();
        float targetHeight = targetNode.getLayoutHeight();
        float anchorViewToTargetViewScrollY = 0;
        Stack<NodeWrapper> yogaNodes = new Stack<NodeWrapper>();

        // Pushes each node from the target up to, but not including, this scroll view; meeting a
        // RootLayoutWrapper first means the target lies outside it.
        while (target != null) {
            if (target instanceof RootLayoutWrapper) {
                return;
            }
            if (target != this) {
                yogaNodes.push(target);
                target = target.parent;
            } else {
                break;
            }
        }
        // The target is not inside this scroll view
        if (target == null) {
            return;
        }

        // Each layoutY is relative to its parent, so summing along the path gives the offset
        // within the content: a child at 100 inside a section at 300 ends at 400.
        while (!yogaNodes.empty()) {
            ViewWrapper node = (ViewWrapper) yogaNodes.pop();
            anchorViewToTargetViewScrollY = anchorViewToTargetViewScrollY
                    + node.getYogaNode().getLayoutY();
        }
        // The viewport height is this scroll view's own layout height.
        float anchorHeight = getYogaNode().getLayoutHeight();

        // With offset 400, viewport 600 and target 100, center gives 400-300+50=150 and bottom
        // gives 400-600+100=-100; "top" or any other value keeps 400.
        switch (align) {
            case "center": {
                anchorViewToTargetViewScrollY =
                        anchorViewToTargetViewScrollY - anchorHeight / 2 + targetHeight / 2;
                break;
            }
            case "bottom": {
                anchorViewToTargetViewScrollY =
                        anchorViewToTargetViewScrollY - anchorHeight + targetHeight;
                break;
            }
            case "top": {
                break;
            }
        }

        // A time of 0 or more goes through startScrollAnim, where 0 jumps at once; a negative time
        // falls back to isAnimated. The yoga offset is used as the scroll position without unit
        // conversion.
        if (time >= 0) {
            startScrollAnim(unwrap().getScrollY(), (int) anchorViewToTargetViewScrollY, time);
        } else {
            if (isAnimated) {
                scrollView.smoothScrollTo(unwrap().getScrollX(),
                        (int) anchorViewToTargetViewScrollY);
            } else {
                scrollView.scrollTo(unwrap().getScrollX(),
                        (int) anchorViewToTargetViewScrollY);
            }
        }
        mUserTouching = false;
    }

    @MethodInject("scrollToEnd")
    public void scrollToEnd(boolean isAnimated) {
        if(mValueAnimator != null) {
        	mValueAnimator.cancel();
        }
        ScrollView scrollView = (ScrollView) unwrap();
        // Scroll to the bottom of the content layout
        int end = mAtomLayout.getHeight() + unwrap().getPaddingBottom();
        if (isAnimated) {
            scrollView.smoothScrollTo(unwrap().getScrollX(), end);
        } else {
            scrollView.scrollTo(unwrap().getScrollX(), end);
        }
        mUserTouching = false;
    }

    @Override
    public void setAttribute(String key, String value)
            throws AttributeValueException {
        switch (key) {
            case "unScrollable":
                // Only the exact string "false" keeps scrolling enabled; any other value,
                // including "true", disables it.
                if (value.equals("false")) {
                    setScrollable(true);
                } else {
                    setScrollable(false);
                }
                break;
            // Both spellings of the attribute set the initial vertical offset.
            case "origin-offset":
            case "originOffset":
                setOriginOffset(value);
                break;
            default:
                super.setAttribute(key, value);
        }
    }

    @MethodInject("fading-edge")
    public void setFadingEdge(String value) throws AttributeValueException {
        // Fading edges on both axes and overscroll mode are switched on or off together.
        if (ParserUtils.attrValueToBoolean(checkIfDefault(value, "true"))) {
            unwrap().setVerticalFadingEdgeEnabled(true);
            unwrap().setHorizontalFadingEdgeEnabled(true);
            unwrap().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        } else {
            unwrap().setVerticalFadingEdgeEnabled(false);
            unwrap().setHorizontalFadingEdgeEnabled(false);
            unwrap().setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }

    @MethodInject("scrollbar")
    public void setScrollBar(String value) throws AttributeValueException {
        boolean isScrollBarEnabled = ParserUtils.attrValueToBoolean(
                checkIfDefault(value, "true"));
        // Only the vertical scrollbar is affected.
        unwrap().setVerticalScrollBarEnabled(isScrollBarEnabled);
    }

    private void setOriginOffset(String value) {
        // The size is parsed with the screen density into px before it is posted.
        final int size = ParserUtils.attrValueToSize(getDensity(), value);
        if (unwrap() != null) {
            // Posted to the view's queue so the offset is applied after the work already pending
            // on the view, instead of immediately.
            unwrap().post(JsThread.secure(new Runnable() {
                @Override
                public void run() {
                    // Checked again because the wrapped view may be unavailable by the time the
                    // posted task runs.
                    if (unwrap() != null) {
                        unwrap().setScrollY(size);
                    }
                }
            }));
        }
    }

    private void setScrollable(boolean scrollable) {
        ((AtomScrollView) unwrap()).setScrollEnable(scrollable);
    }

    @Override
    @MethodInject("setStyle")
    public void setStyle(String key, String value) {
        // A single style change needs the same copy-and-reset of the virtual node as
        // applyStyleMap.
        super.setStyle(key, value);

        // Copy the style from original yoga node, then reset the relevant attr
        mAtomYogaNode.copyStyle(mYogaNode);

        mAtomYogaNode.setHeight(Float.NaN);
        mAtomYogaNode.setWidth(Float.NaN);

        mAtomYogaNode.setMaxHeight(Float.NaN);
        mAtomYogaNode.setMinHeight(Float.NaN);
        mAtomYogaNode.setMaxWidth(Float.NaN);
        mAtomYogaNode.setMinWidth(Float.NaN);

        mAtomYogaNode.setPadding(YogaEdge.ALL, Float.NaN);
        mAtomYogaNode.setBorder(YogaEdge.ALL, Float.NaN);

        invalidateLayout();
    }

    @MethodInject("vScrollBy")
    public void vScrollBy(int len, int time) {
        // Relative to the current offset: at scrollY 200px with len converting to 300px, the view
        // animates from 200 to 500 over time ms.
        int size = DensityUtil.dip2px(mContext, len, getDensity());
        int originY = unwrap().getScrollY();
        startScrollAnim(originY, size + originY, time);
        mUserTouching = false;
    }

    @MethodInject("vScrollTo")
    public void vScrollTo(int scrollY, int time) {
        int size = DensityUtil.dip2px(mContext, scrollY, getDensity());
        // The target is absolute; the animation starts from the current vertical offset.
        startScrollAnim(unwrap().getScrollY(), size, time);
        mUserTouching = false;
    }

    /**
     * Scrolls vertically from originY to targetY over time milliseconds,
     * or jumps directly when time is not positive.
     */
    private void startScrollAnim(int originY, int targetY, int time) {
        if(mValueAnimator != null) {
        	mValueAnimator.cancel();
        }
        // The jump also sets the horizontal offset to 0, and no scrollEnd event is sent on this
        // path.
        if (time <= 0) {
            ((AtomScrollView) unwrap()).scrollTo(0, targetY);
        } else {
            mValueAnimator = new ValueAnimator();
            mValueAnimator = ValueAnimator.ofInt(originY, targetY);
            // ofInt produces whole-pixel steps between originY and targetY over the duration in
            // milliseconds.
            mValueAnimator.setDuration(time);
            // LinearInterpolator 在整个动画过程中其速度都是一样的
            mValueAnimator.setInterpolator(new LinearInterpolator());
            mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Each frame scrolls to the animated value with x fixed at 0.
                    int value = (Integer) animation.getAnimatedValue();
                    ((AtomScrollView) unwrap()).scrollTo(0, value);
                }
            });
            mValueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Android also calls onAnimationEnd after cancel, so a scrollEnd event is sent
                    // when a touch or another scroll interrupts the animation.
                    onScrollEnd();
                }
            });
            mValueAnimator.start();

        }
    }
}
