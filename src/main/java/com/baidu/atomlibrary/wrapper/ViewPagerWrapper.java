/*
 * Wraps an UltraViewPagerView so that child wrappers become swipeable pages, with auto-slide,
 * looping and page-selection events. Each child added through addView is put inside its own
 * AtomLayout container with a Yoga node and stored in the inner LoopVPAdapter. The adapter is
 * attached to the pager when the first child arrives. String attributes arrive through
 * setAttribute and are routed to typed setters. A Handler message loop drives auto-slide and is
 * paused while a finger is on the pager. Page changes are reported as "pageselected" events that
 * say whether the last page change came from a touch or from code.
 */
package com.baidu.atomlibrary.wrapper;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.atomlibrary.customview.AtomLayout;
import com.baidu.atomlibrary.customview.ultraviewpager.UltraViewPagerView;
import com.baidu.atomlibrary.customview.ultraviewpager.transformer.UltraScaleTransformer;
import com.baidu.atomlibrary.exception.AttributeValueException;
import com.baidu.atomlibrary.processor.MethodInject;
import com.baidu.atomlibrary.util.LogUtils;
import com.baidu.atomlibrary.util.ParserUtils;
import com.facebook.yoga.YogaEdge;
import com.facebook.yoga.YogaNode;
import com.facebook.yoga.YogaNodeFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ViewPagerWrapper extends ViewGroupWrapper implements UltraViewPagerView.OnScrollChangedListener,View.OnTouchListener {

    /**
     * Holds every page. Created in the constructor but attached to the pager only when the first
     * child is added.
     */
    private LoopVPAdapter adapter;
    private ViewTreeObserver.OnGlobalLayoutListener mViewPagerLayoutListener;
    /**
     * Mirrors the pager's loop setting; setCurrentPage reads it to decide between a direct jump
     * and a shortest-direction jump.
     */
    private boolean loop = false;//是否可以循环滑动

    private static final int START_SLIDE = 1;
    private static final int STOP_SLIDE = 2;
    /**
     * Set true by any touch and reset to false by setCurrentPage; sendEvent reports it as
     * "userTouch". scrollToNext does not reset it, so auto-slide keeps whatever value the last
     * touch or setCurrentPage left.
     */
    private boolean mUserTouch = false; // 用户主动解锁滑动，不再依靠代码
    /**
     * True between ACTION_DOWN/ACTION_MOVE and the next other action; while true, a START_SLIDE
     * message does not advance and does not reschedule itself.
     */
    private boolean mOnTouch = false; // 手指是否按在viewpager上
    /**
     * Delay in milliseconds between auto-slide steps; 0 or less disables auto-slide.
     */
    private int mAutoSlideDuration = 0;

    private static final String SCROLL_EVENT_TYPE = "scroll";
    private static final String OVERSCROLL_EVENT_TYPE = "overscroll";

    /**
     * Each START_SLIDE removes any pending START_SLIDE before advancing and posting the next one,
     * so at most one step is queued. If the finger is down, the loop ends until onTouch calls
     * autoSlide on release. STOP_SLIDE only cancels pending steps.
     */
    private Handler mMainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case START_SLIDE:
                mMainHandler.removeMessages(START_SLIDE);
                if(!mOnTouch){
                    scrollToNext();
                    mMainHandler.sendEmptyMessageDelayed(START_SLIDE, mAutoSlideDuration);
                }
                break;

            case STOP_SLIDE:
                mMainHandler.removeMessages(START_SLIDE);
                break;
            }
        }
    };

    /**
     * The wrapped view must be an UltraViewPagerView, because it is cast both to ViewPager and to
     * UltraViewPagerView here.
     */
    public ViewPagerWrapper(Context context, View view) {
        super(context,view);
        adapter = new LoopVPAdapter(mContext, (ViewPager) view);
        UltraViewPagerView viewPager = (UltraViewPagerView) unwrap();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Starts at -1, so the first selection is always reported.
            int lastSelectedPage = -1;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Fires on every scroll callback where the pager sits exactly on a page with no
                // fractional offset, so it can fire many times in a row.
                if(positionOffset == 0 && positionOffsetPixels == 0){
                    triggerEvent(OVERSCROLL_EVENT_TYPE);
                }
            }

            @Override
            public void onPageSelected(int page) {
                if(unwrap() == null){
                    return;
                }
                UltraViewPagerView pager = (UltraViewPagerView) unwrap();
                int position = pager.getCurrentItem();
                // Repeated callbacks for the same page send only one event, and the event carries
                // the pager's current item rather than page.
                if(page != lastSelectedPage){
                    lastSelectedPage = page;
                    sendEvent("pageselected",position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The scroll callback is empty. The touch listener feeds mUserTouch and mOnTouch and
        // returns false, so the pager still handles the touch itself.
        viewPager.setOnScrollChangedListener(this);
        viewPager.setOnTouchListener(this);
    }

    @Override
    protected void onAdded() {
        super.onAdded();
        // Only durations set before the view is added start the loop here. Setting
        // "auto-slide-duration" later does not call autoSlide, so the loop then starts on the next
        // touch release.
        autoSlide();
    }

    /*
     * 自动轮播
     */
    private void autoSlide() {
        // A positive duration restarts the timer from now. Otherwise STOP_SLIDE is posted with a
        // delay of zero or less, so it runs at once and cancels any pending step.
        if(mAutoSlideDuration > 0){
            mMainHandler.removeMessages(START_SLIDE);
            mMainHandler.sendEmptyMessageDelayed(START_SLIDE, mAutoSlideDuration);
        } else {
            mMainHandler.sendEmptyMessageDelayed(STOP_SLIDE, mAutoSlideDuration);
        }
    }

    /*
     * 设置页面宽高时监听layout变化，把viewpager的padding同步到yogaNode
     */
    private void addLayoutListener() {
        // The null check keeps a single listener even though both setPageWidth and setPageHeight
        // call this. The Yoga node is captured once, at registration.
        if (null == mViewPagerLayoutListener) {
            final YogaNode yogaNode = getYogaNode();
            mViewPagerLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    View view = unwrap();
                    if (view != null) {
                        // Copies the view's current padding into the Yoga node after each global
                        // layout, so the Yoga layout uses the same padding the view has.
                        yogaNode.setPadding(YogaEdge.LEFT, view.getPaddingLeft());
                        yogaNode.setPadding(YogaEdge.RIGHT, view.getPaddingRight());
                        yogaNode.setPadding(YogaEdge.TOP, view.getPaddingTop());
                        yogaNode.setPadding(YogaEdge.BOTTOM, view.getPaddingBottom());
                    }
                }
            };
            unwrap().getViewTreeObserver().addOnGlobalLayoutListener(mViewPagerLayoutListener);
        }
    }

    private void removeLayoutListener() {
        if (null != mViewPagerLayoutListener) {
            View view = unwrap();
            if (null != view) {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(mViewPagerLayoutListener);
            }
            // Cleared even when the view is already gone, so a later addLayoutListener can
            // register a new listener.
            mViewPagerLayoutListener = null;
        }
    }

    @Override
    public void addView(ViewWrapper subNode) {
        if (subNode == null) {
            return;
        }
        // 如果添加的view为chaos-layout，则将其中的virtual设为false
        if (subNode instanceof ChaosLayoutWrapper) {
            ChaosLayoutWrapper chaosLayoutNode = (ChaosLayoutWrapper) subNode;
            if (chaosLayoutNode.isVirtual) {
                chaosLayoutNode.setVirtual(false);
            }
        }
        // A child with no view is skipped entirely: it is neither added to the adapter nor
        // recorded as a child.
        View view = subNode.unwrap();
        if (view != null) {
            subNode.onAddView();
            // Each page view gets fixed layout params from the wrapper's width and height.
            view.setLayoutParams(
                new ViewGroup.LayoutParams(subNode.width, subNode.height));
            adapter.addView(subNode);
            // The adapter is attached only once, on the first child; later additions refresh the
            // pager through notifyDataSetChanged in LoopVPAdapter.addView.
            if(((ViewPager)unwrap()).getAdapter() == null){
                ((UltraViewPagerView) unwrap()).setAdapter(adapter);
            }
            this.addChild(subNode);
        }
    }

    @Override
    public void removeChild(int index) {
        // Ignores indices that are not ViewWrappers or that belong to another parent. The page is
        // taken out of the adapter before the wrapper is detached from this parent.
        Object obj = getObject(index);
        if (obj == null || !(obj instanceof ViewWrapper)) {
            return;
        }
        ViewWrapper wrapper = ((ViewWrapper) obj);
        if (wrapper.parent != this) {
            return;
        }
        adapter.removeView((ViewWrapper) obj);
        wrapper.removeFromParent();
    }

    @Override
    public void onDestroy() {
        // Detaches the adapter, cancels every pending slide message so the auto-slide loop stops,
        // and removes the layout listener before the superclass tears down.
        Object wrapView = this.unwrap();
        if (wrapView != null && wrapView instanceof ViewPager) {
            ((UltraViewPagerView) wrapView).setAdapter(null);
        }
        mMainHandler.removeCallbacksAndMessages(null);
        removeLayoutListener();
        super.onDestroy();
    }

    @Override
    public void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {

    }

    /**
     * views and yogaNodes are parallel lists: the same index refers to the same page. Each Yoga
     * node has the child's Yoga node as its only child, and its data is a Wrapper around the
     * page's AtomLayout container, which instantiateItem reads back.
     */
    public class LoopVPAdapter extends PagerAdapter {
        protected ArrayList<View> views;
        private ArrayList<YogaNode> yogaNodes;
        protected Context mContext;
        protected ViewPager mViewPager;

        public LoopVPAdapter(Context context, ViewPager viewPager) {
            this.mContext = context;
            views = new ArrayList<View>();
            yogaNodes = new ArrayList<YogaNode>();
            mViewPager = viewPager;
        }

        public void addView(ViewWrapper child) {
            View view = child.unwrap();

            if (child instanceof ChaosLayoutWrapper) {
                // Makes a chaos-layout child fill its AtomLayout container.
                child.setStyle("flex", "1");// 设置flex属性为1
            }
            views.add(view);
            YogaNode shadowView = YogaNodeFactory.create();
            // 替换yogalayout为AtomLayout
            AtomLayout detector = new AtomLayout(mContext);
            // A new AtomLayout may have no layout params, so ViewPager.LayoutParams is the
            // fallback; either way the container is forced to MATCH_PARENT in both directions.
            ViewGroup.LayoutParams lp = detector.getLayoutParams();
            if (lp == null) {
                lp = new ViewPager.LayoutParams();
            }
            lp.height = ViewPager.LayoutParams.MATCH_PARENT;
            lp.width = ViewPager.LayoutParams.MATCH_PARENT;
            detector.setLayoutParams(lp);
            detector.setYogaNode(shadowView);
            Wrapper wrapper = new Wrapper();
            wrapper.wrap(detector);
            shadowView.setData(wrapper);
            // A Yoga node that has children must not have a measure function, and this node gets
            // the child's node next.
            shadowView.setMeasureFunction(null);

            shadowView.addChildAt(child.mYogaNode, 0);
            detector.addView(view);
            yogaNodes.add(shadowView);

            // Once the pager has an adapter, it is notified through the pager; before that, the
            // adapter notifies itself.
            if (mViewPager.getAdapter() != null) {
                mViewPager.getAdapter().notifyDataSetChanged();
            } else {
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the container view itself, so identity is the match.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Wrapper wrapper =
                ((Wrapper) yogaNodes.get(position).getData());
            AtomLayout ele = (AtomLayout) wrapper.unwrap();
            if (ele.getParent() != null) {
                ((ViewGroup) ele.getParent()).removeView(ele);
            }
            container.addView(ele, ele.getLayoutParams());
            return ele;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        /**
         * Looks the page up by view identity; a view that is not in the list is a no-op. The
         * pager's adapter is detached while both lists change and then reattached, so the pager
         * rebuilds its pages from the new lists.
         */
        public void removeView(ViewWrapper child) {
            View view = child.unwrap();
            int index = views.indexOf(view);

            if (index == -1) {
                return;
            }

            int size = views.size();
            int curPos = mViewPager.getCurrentItem();
            mViewPager.setAdapter(null);
            // Unlinks the child's Yoga node and view from its container, so the child can be
            // attached elsewhere.
            yogaNodes.get(index).removeChildAt(0);
            ((AtomLayout) ((Wrapper) yogaNodes.get(index).getData()).unwrap()).removeAllViews();
            views.remove(index);
            yogaNodes.remove(index);
            mViewPager.setAdapter(this);

            // Keeps the same page in view where possible. With four pages and current 2: removing
            // index 1 selects 1, which is the same page; removing 2 selects 1; removing 3 keeps 2.
            if (index == curPos) {
                if (size > 0) {
                    mViewPager.setCurrentItem(
                        curPos > 0 ? curPos - 1 : 0);
                }
            } else if (index < curPos) {
                mViewPager.setCurrentItem(curPos - 1);
            } else {
                mViewPager.setCurrentItem(curPos);
            }

        }
    }

    /**
     * Climbs parents from the referenced element until it reaches this pager, a RootLayoutWrapper
     * or null. The wrapper just below this pager is the page that holds the element, and its index
     * in childs becomes the target page. If ref is this pager itself, nothing changes.
     */
    @MethodInject(
        value = "scrollToElement"
    )
    public void scrollToElement(int ref, boolean smooth) {
        Wrapper lastWrapper = null;
        Wrapper pagerEle = (Wrapper) getObject(ref);
        if (pagerEle instanceof NodeWrapper) {
            NodeWrapper current = (NodeWrapper) pagerEle;
            while(current != null && !(current instanceof RootLayoutWrapper)){
                if(current == this){
                    if(lastWrapper != null){
                        setCurrentPage(current.childs.indexOf(lastWrapper),smooth);
                    }
                    return;
                } else {
                    lastWrapper = current;
                    current = current.parent;
                }
            }
        }
    }

    @Override
    @MethodInject(
        value = "setAttribute"
    )
    public void setAttribute(String name, String value)
        throws AttributeValueException {
        // Handled names are stored with storeAttribute after their setter runs. Unknown names go
        // to the superclass and return early, so they are not stored twice.
        switch (name) {
            case "current-page":
                setCurrentPage(value);
                break;
            case "page-limit":
                setOffscreenPageLimit(value);
                break;
            case "loop":
                setLoop(value);
                break;
            case "orientation":
                setOrientation(value);
                break;
            case "auto-slide-duration": // default: 0 (no auto slide)
                try{
                    // A value that cannot be parsed is logged and falls back to 0, which turns
                    // auto-slide off.
                    mAutoSlideDuration = Integer.parseInt(value);
                }catch (Exception e){
                    LogUtils.e("auto-slide-duration = '" + value + "' not a number .");
                    mAutoSlideDuration = 0;
                }
                break;
            case "duration":
                setDuration(Integer.parseInt(value));
                break;
            case "user-interaction":
                setUserInteractionEnabled(value);
                break;
            case "page-width": // 设置ViewPager主要页面(中间页面)的宽度
                setPageWidth(value);
                break;
            case "page-height": // 设置ViewPager主要页面(中间页面)的高度
                setPageHeight(value);
                break;
            default:
                super.setAttribute(name, value);
                return;
        }
        storeAttribute(name, value);
    }

    @Override
    public void removeAttribute(String name) {
        // Resets: loop off, user interaction disabled and duration -1. Other names are delegated
        // and not deleted here.
        switch (name) {
            case "loop":
                setLoop("false");
                break;
            case "user-interaction":
                setUserInteractionEnabled("false");
                break;
            case "duration":
                setDuration(-1);
                break;
            default:
                super.removeAttribute(name);
                return;
        }
        deleteAttribute(name);
    }

    public void setCurrentPage(String value) throws AttributeValueException {
        // Passes "0" to checkIfDefault as the default and always scrolls smoothly.
        value = checkIfDefault(value, "0");
        int someOne = Integer.parseInt(value);
        setCurrentPage(someOne, true);
    }

    @MethodInject(
        value = "current-page"
    )
    public void setCurrentPage(int someOne, boolean smooth)
        throws AttributeValueException {
        UltraViewPagerView pager = (UltraViewPagerView) unwrap();
        // Without looping, the target is used as an absolute item and the change is marked as made
        // by code.
        if (!loop) {
            pager.setCurrentItem(someOne, smooth);
            mUserTouch = false;
            return;
        }
        // 已经循环的情况下需要求出向左或者向右滚动
        int cur = pager.getCurrentItem();
        int toRight;
        int toLeft;
        // Counts the steps each way around the ring. With 5 pages, cur 1 and target 4: toRight 3
        // and toLeft 2, so the pager moves left by 2. With cur 4 and target 1: toRight 2 and
        // toLeft 3, so it moves right. A tie goes right, and the same page returns without
        // touching mUserTouch.
        if (someOne > cur) {
            toRight = someOne - cur;
            toLeft = adapter.getCount() - someOne + cur;
        } else if (someOne < cur) {
            toRight = adapter.getCount() - cur + someOne;
            toLeft = cur - someOne;
        } else {
            return;
        }
        if (toLeft >= toRight) {
            // The distances are measured on getCurrentItem, but the offset is applied to
            // getLogicalCurrentItemPosition.
            pager.setCurrentItem(pager.getLogicalCurrentItemPosition() + toRight, smooth);
        } else {
            pager.setCurrentItem(pager.getLogicalCurrentItemPosition() - toLeft, smooth);
        }
        mUserTouch = false;
    }

    @MethodInject(
        value = "page-margin"
    )
    public void setPageMargin(String value) throws AttributeValueException {
        value = checkIfDefault(value, "0");
        // Converts the size string to pixels using the screen density.
        int pageMargin = ParserUtils.attrValueToSize(getDensity(), value);
        ((ViewPager) unwrap()).setPageMargin(pageMargin);
    }

    @MethodInject(
        value = "page-limit"
    )
    public void setOffscreenPageLimit(String value) throws AttributeValueException {
        // Passes "1" to checkIfDefault as the default before parsing.
        String offscreenLimit = checkIfDefault(value, "1");
        ((ViewPager) unwrap()).setOffscreenPageLimit(Integer.parseInt(offscreenLimit));
    }

    public void setLoop(String loopStr) throws AttributeValueException{
        // Only "true" or "loop" turn looping on; any other string turns it off.
        if(loopStr.equals("true") || loopStr.equals("loop") ){
            loop = true;
        }else{
            loop = false;
        }

        ((UltraViewPagerView)unwrap()).setEnableLoop(loop);
    }

    @MethodInject(
        value = "orientation"
    )
    public void setOrientation(String value) throws AttributeValueException {
        value = checkIfDefault(value, "horizontal");
        UltraViewPagerView viewPage = ((UltraViewPagerView) unwrap());
        // Upper-cases the value to match a ScrollMode constant name; a name with no matching
        // constant makes Enum.valueOf throw IllegalArgumentException.
        viewPage.setScrollMode(UltraViewPagerView.ScrollMode.valueOf(value.toUpperCase()));
    }

    @MethodInject(
        value = "user-interaction"
    )
    public void setUserInteractionEnabled(String attr)
        throws AttributeValueException {
        ViewGroup view = unwrap();
        if (view instanceof UltraViewPagerView) {
            UltraViewPagerView pager = (UltraViewPagerView) view;
            // Only "true", after trimming and ignoring case, enables interaction.
            pager.setUserInteractionEnabled(attr.trim().toLowerCase().equals("true"));
        }
    }

    @MethodInject(
        value = "duration"
    )
    public void setDuration(int duration) {
        if (unwrap() != null) {
            ((UltraViewPagerView) unwrap()).setDuration(duration);
        }
    }

    @MethodInject(
        value = "page-width"
    )
    public void setPageWidth(String width) throws AttributeValueException {
        ViewGroup view = unwrap();
        if (view instanceof UltraViewPagerView) {
            UltraViewPagerView pager = (UltraViewPagerView) view;
            // Converts the width with the screen density. Clipping to padding is turned off and
            // the padding sync listener is installed.
            int pageWidth = ParserUtils.attrValueToSize(getDensity(), width);
            pager.setContentPageWidth(pageWidth);
            pager.setClipToPadding(false); // 否则会遮住其它区域的子界面
            addLayoutListener();
        }
    }

    @MethodInject(
        value = "page-height"
    )
    public void setPageHeight(String height) throws AttributeValueException {
        ViewGroup view = unwrap();
        if (view instanceof UltraViewPagerView) {
            UltraViewPagerView pager = (UltraViewPagerView) view;
            // Same steps as setPageWidth, applied to the content page height.
            int pageHeight = ParserUtils.attrValueToSize(getDensity(), height);
            pager.setContentPageHeight(pageHeight);
            pager.setClipToPadding(false); // 否则会遮住其它区域的子界面
            addLayoutListener();
        }
    }

    @MethodInject(
        value = "zoom-out"
    )
    public void setZoomOut(String zoomOut) throws AttributeValueException {
        zoomOut = checkIfDefault(zoomOut, "1");
        // Tokens are split on single spaces. One token gives a scale only. Two or three tokens
        // give a scale plus one or two sizes converted with the density; "auto", or a missing
        // third token, becomes CENTER_DEFAULT. More than three tokens throw.
        String[] values = zoomOut.split(" ");

        if (values.length == 1) {
            ((UltraViewPagerView) unwrap()).setZoomOut(Float.parseFloat(zoomOut));
        } else if (values.length == 2) {
            ((UltraViewPagerView) unwrap()).setZoomOut(Float.parseFloat(values[0]),
                    values[1].equals("auto") ? UltraScaleTransformer.CENTER_DEFAULT : ParserUtils.attrValueToSize(getDensity(), values[1]),
                    UltraScaleTransformer.CENTER_DEFAULT);
        } else if (values.length == 3) {
            ((UltraViewPagerView) unwrap()).setZoomOut(Float.parseFloat(values[0]),
                    values[1].equals("auto") ? UltraScaleTransformer.CENTER_DEFAULT : ParserUtils.attrValueToSize(getDensity(), values[1]),
                    values[2].equals("auto") ? UltraScaleTransformer.CENTER_DEFAULT : ParserUtils.attrValueToSize(getDensity(), values[2]));
        }else{
            throw new AttributeValueException("invalid zoom-out value : " + zoomOut);
        }

    }

    @Override
    public boolean onTouch(View view,MotionEvent event) {
        // Every touch marks the next page change as user-driven. DOWN and MOVE pause auto-slide;
        // any other action (UP, CANCEL and so on) restarts it through autoSlide. Returning false
        // lets the pager still receive the event.
        mUserTouch = true;
        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                mOnTouch = true;
                break;
            default:
                mOnTouch = false;
                autoSlide();
                break;
        }
        return false;
    }

    private void scrollToNext(){
        ViewGroup v = unwrap();
        if(v == null) return;
        if(v instanceof UltraViewPagerView){
            UltraViewPagerView pager = (UltraViewPagerView)v;
            // Advances one item from the logical position with a smooth scroll.
            int currentPos = pager.getLogicalCurrentItemPosition();
            pager.setCurrentItem(currentPos + 1,true);
        }
    }

    /**
     * The payload holds the page index, the current time in milliseconds and the mUserTouch flag.
     */
    private void sendEvent(String eventType,int page){
        Map<String,Object> eventParam = new HashMap<>();
        eventParam.put("page",page);
        eventParam.put("timeStamp", System.currentTimeMillis());
        eventParam.put("userTouch",mUserTouch);
        triggerEvent(eventType,eventParam);
    }
}
