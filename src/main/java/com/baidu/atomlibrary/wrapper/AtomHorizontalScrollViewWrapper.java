/*
 * Wraps a horizontal scroll view for a script-driven layout runtime. Two Yoga nodes are involved:
 * the outer mYogaNode lays out the scroll view among its siblings, and mAtomYogaNode lays out an
 * inner AtomLayout that holds the children. Each style change copies the outer style onto the
 * inner node, then clears its size, padding and border. Script calls convert dip to px and then
 * jump, smooth-scroll or run a ValueAnimator. Scroll, overscroll and scroll-end callbacks are
 * packed into the shared mScrollData map and sent to the runtime, tagged with whether the user was
 * touching.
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
import android.widget.HorizontalScrollView;

import com.baidu.atomlibrary.boost.bridge.JsThread;
import com.baidu.atomlibrary.boost.util.Executor;
import com.baidu.atomlibrary.customview.AtomHorizontalScrollView;
import com.baidu.atomlibrary.customview.AtomLayout;
import com.baidu.atomlibrary.customview.AtomScrollView;
import com.baidu.atomlibrary.exception.AttributeValueException;
import com.baidu.atomlibrary.processor.MethodInject;
import com.baidu.atomlibrary.util.DensityUtil;
import com.baidu.atomlibrary.util.ParserUtils;
import com.facebook.yoga.YogaConstants;
import com.facebook.yoga.YogaEdge;
import com.facebook.yoga.YogaFlexDirection;
import com.facebook.yoga.YogaNode;
import com.facebook.yoga.YogaNodeFactory;

import java.util.HashMap;
import java.util.Stack;

public class AtomHorizontalScrollViewWrapper extends ChaosLayoutWrapper
        implements AtomScrollView.OnScrollChanged, AtomScrollView.OnTouchListener {

    /**
     * Event type names passed to the runtime's onEvent by onScroll, onOverScrolled and
     * onScrollEnd.
     */
    private static final String SCROLL_EVENT_TYPE = "scroll";

    private static final String OVERSCROLL_EVENT_TYPE = "overscroll";

    private static final String SCROLL_END = "scrollEnd";

    /**
     * Holds at most one running programmatic scroll. It is cancelled before each new scroll
     * command, on touch and on destroy.
     */
    private ValueAnimator mValueAnimator;

    /**
     * Starts true. Every programmatic scroll sets it to false and onTouch sets it back to true.
     * Its value goes into each scroll and overscroll event as userTouch.
     */
    private boolean mUserTouching = true;

    /**
     * Node for the inner content layout. getYogaNodeAsParent returns it, so children are laid out
     * here and not in the scroll view's own node.
     */
    private YogaNode mAtomYogaNode = YogaNodeFactory.create();
    /**
     * Shared by all three event callbacks, and each callback clears it before refilling it.
     */
    private HashMap<String,Object> mScrollData = new HashMap<>();

    /**
     * The scroll view's only child. getScrollData and onScroll read child 0 as this layout to get
     * the content width.
     */
    private AtomLayout mAtomLayout;

    public AtomHorizontalScrollViewWrapper(Context context) {
        super(context);
        isVirtual = false;
        // The scroll view must be wrapped first, because every unwrap() call below depends on it.
        wrap(new AtomHorizontalScrollView(mContext));
        mAtomLayout = new AtomLayout(mContext);
        ViewWrapper viewWrapper = new ViewWrapper(context);
        viewWrapper.wrap(mAtomLayout);
        // Links the inner node to a ViewWrapper around the content layout.
        mAtomYogaNode.setData(viewWrapper);
        mAtomLayout.setYogaNode(mAtomYogaNode);
        // Set on the outer node. copyStyle in applyStyleMap and setStyle later carries it onto the
        // inner node, which lays children out in a row.
        mYogaNode.setFlexDirection(YogaFlexDirection.ROW);
        // Added before the listeners are set. This keeps the content layout at index 0, where the
        // width lookups expect it.
        unwrap().addView(mAtomLayout);
        ((AtomHorizontalScrollView)unwrap()).setOnScrollChangedListener(this);
        ((AtomHorizontalScrollView)unwrap()).setOnTouchListener(this);
    }

    /**
     * The size is parsed before the null check. The scroll is posted to the view's queue, and the
     * view is checked again when it runs, since the wrapper may be unwrapped by then.
     */
    private void setOriginOffset(String originOffset) {
        final int size = ParserUtils.attrValueToSize(getDensity(), originOffset);
        if (unwrap() == null) {
            return;
        }
        unwrap().post(JsThread.secure(new Runnable() {
            @Override
            public void run() {
                if (unwrap() != null) {
                    unwrap().setScrollX(size);
                }
            }
        }));
    }

    private void setScrollable(boolean scrollable) {
        ((AtomHorizontalScrollView) unwrap()).setScrollEnable(scrollable);
    }

    /**
     * With duration <= 0 it jumps straight to end and fires no scroll-end event from here.
     * Otherwise it animates linearly. For example, start 100, end 400 and duration 300 moves about
     * one pixel per millisecond.
     */
    private void startScrollAnim(int start, int end, int duration) {
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        }
        if (duration <= 0) {
            //非渐变的时候，这里直接跳转到指定滚动位置
            unwrap().scrollTo(end, 0);
            return;
        }
        mValueAnimator = new ValueAnimator();
        mValueAnimator = ValueAnimator.ofInt(start, end);
        mValueAnimator.setDuration(duration);
        mValueAnimator.setInterpolator(new LinearInterpolator());
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Each frame scrolls to the absolute animated value, keeping Y at 0.
                unwrap().scrollTo((int) valueAnimator.getAnimatedValue(), 0);
            }
        });

        // Android also calls onAnimationEnd after cancel(). So a cancelled animation, whether from
        // touch or a new command, still emits scrollEnd.
        mValueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // 将停止的事件抛出
                onScrollEnd();
            }
        });
        mValueAnimator.start();
    }

    /**
     * The inner node takes the outer style but drops size limits, padding and border, which apply
     * only to the scroll view. The content can then grow wider than the viewport, which is what
     * makes it scroll.
     */
    @Override
    protected void applyStyleMap(HashMap<String, String> srcStyleMap) {
        super.applyStyleMap(srcStyleMap);
        mAtomYogaNode.copyStyle(mYogaNode);
        mAtomYogaNode.setHeight(YogaConstants.UNDEFINED);
        mAtomYogaNode.setWidth(YogaConstants.UNDEFINED);
        mAtomYogaNode.setMaxHeight(YogaConstants.UNDEFINED);
        mAtomYogaNode.setMinHeight(YogaConstants.UNDEFINED);
        mAtomYogaNode.setMaxWidth(YogaConstants.UNDEFINED);
        mAtomYogaNode.setMinWidth(YogaConstants.UNDEFINED);
        mAtomYogaNode.setPadding(YogaEdge.ALL,YogaConstants.UNDEFINED);
        mAtomYogaNode.setBorder(YogaEdge.ALL,YogaConstants.UNDEFINED);
        invalidateLayout();
    }

    /**
     * Hover touch handling is attached to the content layout, not to the scroll view.
     */
    @Override
    protected void configHover() {
        addTouchListener(mAtomLayout);
    }

    /**
     * Returns each value in both dip and px. contentWidth is 0 when there is no child.
     * currentPosition is the visible right edge in content coordinates: a width of 360 with
     * scrollX 200 gives 560 px.
     */
    @MethodInject("getScrollData")
    public void getScrollData(Executor.Callback callback) {
        if (unwrap() == null) {
            return;
        }
        HashMap<String,Object> map = new HashMap<>();
        map.put("scrollX", DensityUtil.px2dip(mContext,unwrap().getScrollX(),getDensity()));
        map.put("scrollXInPx",unwrap().getScrollX());
        map.put("scrollY", DensityUtil.px2dip(mContext,unwrap().getScrollY(),getDensity()));
        map.put("scrollYInPx",unwrap().getScrollY());
        int contentWidth = 0;
        if (unwrap().getChildCount() > 0) {
            contentWidth = unwrap().getChildAt(0).getWidth();
        }
        map.put("contentWidth",DensityUtil.px2dip(mContext,contentWidth,getDensity()));
        map.put("contentWidthInPx",contentWidth);
        int currentPosition = unwrap().getMeasuredWidth() + unwrap().getScrollX();
        map.put("currentPosition",DensityUtil.px2dip(mContext,currentPosition,getDensity()));
        map.put("currentPositionInPx",currentPosition);
        callback.call(map);
    }

    /**
     * Returns the content layout, so child views are added inside the scrolling content.
     */
    @Override
    public ViewGroup getWrapperViewGroup() {
        return mAtomLayout;
    }

    @Override
    public YogaNode getYogaNodeAsChild() {
        return mYogaNode;
    }

    @Override
    public YogaNode getYogaNodeAsParent() {
        return mAtomYogaNode;
    }

    /**
     * dx is converted to px and added to the current scrollX, so the scroll is relative. The flag
     * is cleared after the animation starts.
     */
    @MethodInject("hScrollBy")
    public void hScrollBy(int dx, int duration) {
        dx = DensityUtil.dip2px(mContext,dx,getDensity());
        int start = unwrap().getScrollX();
        int end = start + dx;
        startScrollAnim(start, end, duration);
        mUserTouching = false;
    }

    /**
     * The target x is absolute, in dip, and is converted to px before animating from the current
     * scrollX.
     */
    @MethodInject("hScrollTo")
    public void hScrollTo(int x, int duration) {
        x = DensityUtil.dip2px(mContext,x,getDensity());
        startScrollAnim(unwrap().getScrollX(), x, duration);
        mUserTouching = false;
    }

    /**
     * Also requests layout on the content layout, so a change in its size reaches the scroll
     * range.
     */
    @Override
    @MethodInject("invalidate")
    public void invalidate() {
        super.invalidate();
        getWrapperViewGroup().requestLayout();
    }

    @Override
    public void onDestroy() {
        // Stops the animator before teardown so its update listener does not scroll a destroyed
        // view.
        if (mValueAnimator != null && (mValueAnimator.isStarted() || mValueAnimator.isRunning())) {
            mValueAnimator.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        mScrollData.clear();
        mScrollData.put("scrollX", DensityUtil.px2dip(mContext,scrollX,getDensity()));
        mScrollData.put("scrollY",DensityUtil.px2dip(mContext,scrollY,getDensity()));
        mScrollData.put("scrollX-px",scrollX);
        mScrollData.put("scrollY-px",scrollY);
        mScrollData.put("clampedX", clampedX);
        mScrollData.put("clampedY", clampedY);
        mScrollData.put("timeStamp",System.currentTimeMillis());
        mScrollData.put("userTouch",mUserTouching);
        if (getRuntime()!=null) {
            getRuntime().onEvent(this.getId(),OVERSCROLL_EVENT_TYPE, mScrollData);
        }
    }

    @Override
    public void onScroll(int left, int top, int oldLeft, int oldTop) {
        mScrollData.clear();
        if (unwrap() == null) {
            return;
        }
        mScrollData.put("l", DensityUtil.px2dip(mContext,left,getDensity()));
        mScrollData.put("t", DensityUtil.px2dip(mContext,top,getDensity()));
        mScrollData.put("oldl", DensityUtil.px2dip(mContext,oldLeft,getDensity()));
        mScrollData.put("oldt", DensityUtil.px2dip(mContext,oldTop,getDensity()));
        mScrollData.put("contentWidth", DensityUtil.px2dip(mContext,unwrap().getChildAt(0).getWidth(),getDensity()));
        int currentPosition = unwrap().getMeasuredWidth() + unwrap().getScrollX();
        mScrollData.put("currentPosition",DensityUtil.px2dip(mContext,currentPosition,getDensity()));

        mScrollData.put("l-px",left);
        mScrollData.put("t-px",top);
        mScrollData.put("oldl-px",oldLeft);
        mScrollData.put("oldt-px",oldTop);
        mScrollData.put("contentWidth-px",unwrap().getChildAt(0).getWidth());
        currentPosition = unwrap().getMeasuredWidth() + unwrap().getScrollX();
        mScrollData.put("currentPosition-px",currentPosition);

        mScrollData.put("timeStamp",System.currentTimeMillis());
        mScrollData.put("userTouch",mUserTouching);
        if (getRuntime()!=null) {
            getRuntime().onEvent(this.getId(),SCROLL_EVENT_TYPE,mScrollData);
        }
    }

    @Override
    public void onScrollEnd() {
        mScrollData.clear();
        if (unwrap() == null) {
            return;
        }
        mScrollData.put("scrollX", DensityUtil.px2dip(mContext,unwrap().getScrollX(),getDensity()));
        mScrollData.put("scrollX-px", unwrap().getScrollX());
        if (getRuntime()!=null) {
            getRuntime().onEvent(this.getId(),SCROLL_END,mScrollData);
        }
    }

    @Override
    public void onTouch(MotionEvent event) {
        if (mValueAnimator != null && mValueAnimator.isStarted()) {
            mValueAnimator.cancel();
        }
        mUserTouching = true;
    }

    @Override
    public void removeAttribute(String name) {
        switch (name) {
            case "unScrollable" : setScrollable(true);
                break;
                default:super.removeAttribute(name);
                break;
        }
        super.removeAttribute(name);
    }

    @MethodInject("scrollBy")
    public void scrollBy(int x, boolean animated) {
        x = DensityUtil.dip2px(mContext,x,getDensity());
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        }
        if (animated) {
            ((AtomHorizontalScrollView)unwrap()).smoothScrollBy(x, 0);
        } else {
            unwrap().scrollBy(x, 0);
        }
        mUserTouching = false;
    }

    @MethodInject("scrollTo")
    public void scrollTo(int x, boolean animated) {
        x = DensityUtil.dip2px(mContext,x,getDensity());
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        }
        if (animated) {
            ((AtomHorizontalScrollView)unwrap()).smoothScrollTo(x, unwrap().getScrollY());
        } else {
            unwrap().scrollTo(x, unwrap().getScrollY());
        }
        mUserTouching = false;
    }

    @MethodInject("scrollToElement")
    public void scrollToElement(int wrapperId,
                                boolean animated,String align,int duration) {
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        }
        HorizontalScrollView view = (AtomHorizontalScrollView) this.unwrap();
        Wrapper wrapper = (Wrapper) getObject(wrapperId);
        if (!(wrapper instanceof NodeWrapper)) {
            return;
        }
        NodeWrapper parent = (NodeWrapper)wrapper;
        // Spans have no layout box of their own, so the nearest ViewWrapper ancestor stands in for
        // them.
        if (parent instanceof SpanWrapper) {
            while(true) {
                parent = parent.parent;
                if (parent == null) {
                    //span的层级结构只容许出现span和viewwrapper，遍历找到第一个非span即可
                    return;
                }

                if (parent instanceof ViewWrapper) {
                    break;
                }
            }
        }

        float wrapperWidth = ((ViewWrapper)parent).getYogaNode().getLayoutWidth();

        float scrollToX = 0;
        Stack<NodeWrapper> stack = new Stack<>();
        while (true) {
            if (parent == null || parent instanceof RootLayoutWrapper) {
                return;
            }
            // The scroll view is not pushed, so its own position does not enter the sum.
            if (parent == this) {
                break;
            }
            stack.push(parent);
            parent = parent.parent;
        }

        while (!stack.empty()) {
            scrollToX += ((ViewWrapper)stack.pop()).getYogaNode().getLayoutX();
        }

        //到了这里stack一定是empty的，scollerView没有left和right，所以忽略，不处理
        float currentWrapWidth = getYogaNode().getLayoutWidth();
        // Example: a target at 600 that is 100 wide, in a 360-wide viewport. center gives
        // 600-180+50=470, right gives 600-360+100=340, and left keeps 600. Any other value acts as
        // left.
        switch (align) {
            case "center":
                scrollToX = scrollToX - currentWrapWidth/2 + wrapperWidth/2;
                break;
            case "right" :
                scrollToX = scrollToX - currentWrapWidth + wrapperWidth;
                break;
            case "left" : //default
                default:
                    break;
        }
        // duration 0 or more uses the animator, and 0 means an immediate jump. A negative duration
        // falls back to the animated flag.
        if (duration >= 0) {
            startScrollAnim(unwrap().getScrollX(),(int) scrollToX,duration);
        } else if (animated) {
            view.smoothScrollTo((int) scrollToX, view.getScrollY());
        } else {
            view.scrollTo((int) scrollToX, view.getScrollY());
        }
        mUserTouching = false;
    }

    @MethodInject("scrollToEnd")
    public void scrollToEnd(boolean animated) {
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        }
        HorizontalScrollView view = (AtomHorizontalScrollView) this.unwrap();
        // The target is the content width plus right padding. HorizontalScrollView clamps scroll
        // targets to its maximum range, so this lands at the end.
        int scrollViewWidth = mAtomLayout.getWidth() + unwrap().getPaddingRight();
        if (animated) {
            view.smoothScrollTo(scrollViewWidth, view.getScrollY());
        } else {
            view.scrollTo(scrollViewWidth, view.getScrollY());
        }
        mUserTouching = false;
    }

    @Override
    public void setAttribute(String name, String value) throws AttributeValueException {
        switch (name) {
            // Both spellings of the attribute name are accepted.
            case "origin-offset":
            case "originOffset":
                setOriginOffset(value);
                break;
            case "unScrollable":
                // Any value other than exactly "false", including "true" or an empty string,
                // disables scrolling.
                if (value.equals("false")) {
                    setScrollable(true);
                } else {
                    setScrollable(false);
                }
                break;
            default:super.setAttribute(name,value);
            break;
        }
    }

    @MethodInject("fading-edge")
    public void setFadingEdge(String fadingEdge) throws AttributeValueException {
        // The value passes through checkIfDefault with "true" before parsing. One flag switches
        // both fading edges and the overscroll mode.
        if (ParserUtils.attrValueToBoolean(checkIfDefault(fadingEdge, "true"))) {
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
    public void setScrollBar(String scrollBar) throws AttributeValueException {
        scrollBar = checkIfDefault(scrollBar, "true");
        // Only the horizontal scrollbar is affected.
        unwrap().setHorizontalScrollBarEnabled(ParserUtils.attrValueToBoolean(scrollBar));
    }

    @Override
    @MethodInject("setStyle")
    public void setStyle(String srcStyle, String dstStyle) {
        super.setStyle(srcStyle, dstStyle);
        mAtomYogaNode.copyStyle(mYogaNode);
        mAtomYogaNode.setHeight(YogaConstants.UNDEFINED);
        mAtomYogaNode.setWidth(YogaConstants.UNDEFINED);
        mAtomYogaNode.setMaxHeight(YogaConstants.UNDEFINED);
        mAtomYogaNode.setMinHeight(YogaConstants.UNDEFINED);
        mAtomYogaNode.setMaxWidth(YogaConstants.UNDEFINED);
        mAtomYogaNode.setMinWidth(YogaConstants.UNDEFINED);
        mAtomYogaNode.setPadding(YogaEdge.ALL,YogaConstants.UNDEFINED);
        mAtomYogaNode.setBorder(YogaEdge.ALL,YogaConstants.UNDEFINED);
        invalidateLayout();
    }

}
