/*
 * Puts a RecyclerView inside a pull-to-refresh layout and exposes the pair to the script runtime
 * through @MethodInject methods. Attributes are stored first and the layout manager is built from
 * them once, in onAdded. Item templates registered through appendChild are later built into views
 * by the nested WrapperOperator. Data-changing calls post their adapter work to the UI queue, and
 * every posted task is skipped once onDestroy has run. A scroll listener drives fetch-more and the
 * auto-hiding top bar, and list events go either to a parent list's agent or out as script events.
 */
package com.baidu.atomlibrary.wrapper.endlesslist;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.baidu.atomlibrary.boost.json.ATOMArray;
import com.baidu.atomlibrary.boost.json.ATOMObject;
import com.baidu.atomlibrary.boost.json.AtomJSON;
import com.baidu.atomlibrary.boost.runtime.VM;
import com.baidu.atomlibrary.boost.util.Executor;
import com.baidu.atomlibrary.exception.AttributeValueException;
import com.baidu.atomlibrary.processor.MethodInject;
import com.baidu.atomlibrary.util.ParserUtils;
import com.baidu.atomlibrary.wrapper.ChaosLayoutWrapper;
import com.baidu.atomlibrary.wrapper.ExternalBoxWrapper;
import com.baidu.atomlibrary.wrapper.ViewGroupWrapper;
import com.baidu.atomlibrary.wrapper.ViewWrapper;
import com.baidu.atomlibrary.wrapper.Wrapper;
import com.baidu.atomlibrary.wrapper.endlesslist.simplerefreshlayout.IBottomWrapper;
import com.baidu.atomlibrary.wrapper.endlesslist.simplerefreshlayout.IHeaderWrapper;
import com.baidu.atomlibrary.wrapper.endlesslist.simplerefreshlayout.SimpleRefreshLayout;
import com.facebook.yoga.YogaEdge;
import com.facebook.yoga.YogaNode;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 1、作为实现view、event隔离的Agent，承接外界接口
 * 2、持有内部ListAdapter
 * 3、持有layoutManager并根据参数设置其属性
 * 4、为内部View添加ItemDecoration，子元素布局方向无需在JS中设置padding
 * 5、承接整体滑动状态事件，无需为每个Cell单独设置ScrollHandler
 */

public class EndlessListWrapper extends ViewGroupWrapper implements EndlessListEventListener {
    static final String TAG = "EndlessDebug";
    private SimpleRefreshLayout mRefreshLayout;
    /**
     * Created in init and set to null in onDestroy. Posted tasks test mOnDestroy before they use
     * it.
     */
    private EndlessListAdapter mListAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Stays null until onAdded calls setupRecycleView, so the position helpers return -1 before
     * then.
     */
    private RecyclerView.LayoutManager mListLayoutManager = null;

    /**
     * Set by fetchMoreData and cleared only by appendListData. While it is true, further scrolling
     * does not show the fetching state again.
     */
    private boolean mIsFetchingMore = false;
    /**
     * Gates fetch-more in onScrolled. setListData, appendListData and the has-more-data attribute
     * set it, and showNoMoreDataItem clears it.
     */
    private boolean mHasMoreData = false;
    /**
     * layout, orientation and spanCount are read only when the layout manager is first built.
     * Values that arrive after onAdded have no effect.
     */
    private String mAttrLayout = null;
    private String mAttrOrientation = null;
    private int mAttrSpanCount = 2;
    /**
     * Non-null when this list sits inside another list. Events then go to the agent, and
     * scroll-state events are not sent at all.
     */
    private EndlessListEventListener mEventAgent = null;
    private EndlessListStickyHeaderDecoration mListDecoration = null;
    /**
     * Non-null only after setAutoHideTopbar receives a wrapper that has a view.
     */
    private TopBarAutoHideHelper mTopBarAutoHideHelper = null;
    /**
     * Parsed from fetch-threshold. A value that does not parse falls back to 0, meaning no extra
     * look-ahead.
     */
    private int mFetchThreshold = 0; // 预加载阈值
    private WrapperOperator mWrapperOperator = null;
    /**
     * Every posted task checks this flag, because onDestroy sets the adapter and views to null
     * while tasks may still be queued.
     */
    private boolean mOnDestroy = false;

    /**
     * Read only by the banner layout, where it is passed to CarouselLayoutManager.
     */
    private Boolean mLoop = false;
    private CarouselLayoutManager layoutManger = null;
    /**
     * From init-position. It is applied once, after onAdded, and only when it is greater than 0.
     */
    private int mInitPosition = 0;

    public EndlessListWrapper(final Context context) {
        super(context);

        // The refresh layout is the view this wrapper exposes, and the RecyclerView fills it.
        mRefreshLayout = new SimpleRefreshLayout(context);
        mRecyclerView = new RecyclerView(context);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRefreshLayout.addView(mRecyclerView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        wrap(mRefreshLayout);

        // Pull-down stays off until a refresh-header attribute supplies a header view.
        mRefreshLayout.setPullDownEnable(false);
        mRefreshLayout.setPullUpEnable(true);
        mRefreshLayout.showNoMore(true);
        // The bottom view is one blank View, created lazily and reused, and showBottom does
        // nothing. The fetching and no-more rows therefore come from the adapter rather than from
        // this footer.
        mRefreshLayout.setBottomView(new IBottomWrapper() {
            View emptyView = null;
            @Override
            public View getBottomView() {
                if(null == emptyView) {
                    emptyView = new View(context);
                }
                return emptyView;
            }

            @Override
            public void showBottom() {

            }
        });
        // A pull-up load is completed on the next frame, so the layout never waits for it; paging
        // instead runs through the scroll listener in init.
        mRefreshLayout.setOnSimpleRefreshListener(new SimpleRefreshLayout.OnSimpleRefreshListener() {
            @Override
            public void onLoadMore() {
                mRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshLayout.onLoadMoreComplete();
                    }
                });
            }

            @Override
            public void onRefresh() {
                // Only tells the script. The refresh stays open until stopRefreshing is called.
                triggerEvent("onRefresh");
            }
        });
        // Must come after the RecyclerView exists, because init attaches the adapter and the
        // scroll listener to it.
        init();
    }

    /**
     * Called from onScrolled, which can fire on every frame. The flag makes the fetching row
     * appear only once until appendListData clears the flag.
     */
    private void fetchMoreData() {
        if (!mIsFetchingMore) {
            // Posting moves the adapter change out of the scroll callback, where RecyclerView can
            // reject notify calls made during scrolling or layout.
            unwrap().post(new Runnable() {
                @Override
                public void run() {
                    if (!mOnDestroy) {
                        mListAdapter.showFetchingStat();
                    }
                }
            });
            // Set at once rather than inside the task, so scroll frames that arrive before the
            // task runs do not queue a second one.
            mIsFetchingMore=true;
        }
    }

    /**
     * Chooses a query by layout manager type. GridLayoutManager extends LinearLayoutManager, so
     * grid lists are answered by the first branch. Any other manager, or none, gives -1.
     */
    private int findLastCompletelyVisibleItemPosition() {
        int lastPosition;
        if (mListLayoutManager instanceof LinearLayoutManager) {
            lastPosition = ((LinearLayoutManager) mListLayoutManager).
                    findLastCompletelyVisibleItemPosition();
        } else if (mListLayoutManager instanceof GridLayoutManager) {
            lastPosition = ((GridLayoutManager) mListLayoutManager).
                    findLastCompletelyVisibleItemPosition();
        } else if (mListLayoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager =
                    (StaggeredGridLayoutManager)mListLayoutManager;
            // A staggered grid reports one position per span, and the furthest is kept. For
            // example, spans reporting [7, 9] give 9.
            int[] lastPositions =
                    staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(
                            new int[staggeredGridLayoutManager.getSpanCount()]);
            lastPosition = findLastVisibleItemPosition(lastPositions);
        } else {
            lastPosition = -1;
        }
        return lastPosition;
    }

    /**
     * Same dispatch as above, but partly visible items count too. pageDown uses this for its
     * callback.
     */
    private int findLastVisibleItemPosition() {
        int lastPosition;
        if (mListLayoutManager instanceof LinearLayoutManager) {
            lastPosition = ((LinearLayoutManager) mListLayoutManager).
                    findLastVisibleItemPosition();
        } else if (mListLayoutManager instanceof GridLayoutManager) {
            lastPosition = ((GridLayoutManager) mListLayoutManager).
                    findLastVisibleItemPosition();
        } else if (mListLayoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager =
                    (StaggeredGridLayoutManager)mListLayoutManager;
            int[] lastPositions =
                    staggeredGridLayoutManager.findLastVisibleItemPositions(
                            new int[staggeredGridLayoutManager.getSpanCount()]);
            lastPosition = findLastVisibleItemPosition(lastPositions);

        } else {
            lastPosition = -1;
        }
        return lastPosition;
    }

    /**
     * Lowest first-visible adapter position. For a staggered grid whose spans report [4, 3], the
     * result is 3. With no attached children, the usual result is -1.
     */
    private int firstVisibleItemPosition() {
        int lastPosition;
        if (mListLayoutManager instanceof LinearLayoutManager) {
            lastPosition = ((LinearLayoutManager) mListLayoutManager).
                    findFirstVisibleItemPosition();
        } else if (mListLayoutManager instanceof GridLayoutManager) {
            lastPosition = ((GridLayoutManager) mListLayoutManager).
                    findFirstVisibleItemPosition();
        } else if (mListLayoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager =
                    (StaggeredGridLayoutManager)mListLayoutManager;
            int[] lastPositions =
                    staggeredGridLayoutManager.findFirstVisibleItemPositions(
                            new int[staggeredGridLayoutManager.getSpanCount()]);
            lastPosition = findFirstVisibleItemPosition(lastPositions);

        } else {
            lastPosition = -1;
        }
        return lastPosition;
    }

    /**
     * Minimum of the array. Despite the parameter name, it receives first-visible positions. An
     * empty array would give Integer.MAX_VALUE, but span count keeps the array non-empty.
     */
    private int findFirstVisibleItemPosition(int[] lastVisiblePositions) {
        int maxSize = Integer.MAX_VALUE;
        for (int position : lastVisiblePositions) {
            if (position < maxSize) {
                maxSize = position;
            }
        }
        return maxSize;
    }

    /**
     * Maximum of the array. An empty array would give Integer.MIN_VALUE.
     */
    private int findLastVisibleItemPosition(int[] lastVisiblePositions) {
        int maxSize = Integer.MIN_VALUE;
        for (int position : lastVisiblePositions) {
            if (position > maxSize) {
                maxSize = position;
            }
        }
        return maxSize;
    }

    /**
     * Creates the decoration on first use and attaches it to the RecyclerView exactly once. Every
     * spacing, padding and sticky-header attribute goes through here.
     */
    private EndlessListStickyHeaderDecoration getDecoration() {
        if (mListDecoration == null) {
            mListDecoration = new EndlessListStickyHeaderDecoration();
            mRecyclerView.addItemDecoration(mListDecoration);
        }
        return mListDecoration;
    }

    private void init() {
        // The adapter receives this wrapper, and onEvent is this wrapper's
        // EndlessListEventListener method.
        mRecyclerView.setHasFixedSize(true);
        mListAdapter = new EndlessListAdapter(EndlessListWrapper.this);
        mRecyclerView.setAdapter(mListAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // onScrolled does not receive the scroll state, so the last state is kept here. A
            // non-smooth scrollToPosition stays IDLE and therefore never moves the top bar.
            private int scrollState = 0;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollState = newState;
                // When scrolling stops, a half-shown top bar snaps fully open or fully hidden.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mTopBarAutoHideHelper != null) {
                        mTopBarAutoHideHelper.autoHide();
                    }
                }
                if (!isInnerView()) {
                    onEvent(EndlessListOperationEvent.scrollEvent(newState));
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (mTopBarAutoHideHelper != null
                        && (scrollState == RecyclerView.SCROLL_STATE_SETTLING
                        || scrollState == RecyclerView.SCROLL_STATE_DRAGGING)) {
                    // The offset is negated, so scrolling content up (dy > 0) pushes the bar up.
                    // For example, with the bar at -10 and dy = 12, the margin becomes -22, kept
                    // within [-height, 0].
                    mTopBarAutoHideHelper.setMarginTopByOffset(-dy);
                }

                // 自动触发有限fetch more,刚跳入页面时会触发
                int childCount = recyclerView.getChildCount();
                // For example, with 50 items, 8 attached children and a threshold of 2, the test
                // 42 <= first + 2 becomes true once the first visible position reaches 40.
                int itemCount = mListAdapter.getItemCount();
                int firstVisibleItemPositions = firstVisibleItemPosition();
                if (mHasMoreData && ((itemCount - childCount) <=
                        firstVisibleItemPositions + mFetchThreshold)) {
                    fetchMoreData();
                }
            }
        });
    }

    /**
     * boxId must be a map id already registered through appendChild, and onBind must have set
     * mWrapperOperator. If either is missing, or the build fails, the exception is printed and the
     * pull-down state is left as it was.
     */
    private void initRefreshHeaderView(String boxId) {
        try {
            ATOMArray commands = mListAdapter.getBuildCommandsByMapId(boxId);
            ViewWrapper viewWrapper = mWrapperOperator.generatePackedViewWrapper(commands);
            if (viewWrapper != null && viewWrapper.unwrap() != null) {
                final View headerView = viewWrapper.unwrap();
                if (headerView != null) {
                    mRefreshLayout.setPullDownEnable(true);
                    // The three pull callbacks are empty, so the header view does not react to
                    // pull progress.
                    mRefreshLayout.setHeaderView(new IHeaderWrapper() {
                        @Override
                        public View getHeaderView() {
                            return headerView;
                        }

                        @Override
                        public void pullDown() {

                        }

                        @Override
                        public void pullDownReleasable() {

                        }

                        @Override
                        public void pullDownRelease() {

                        }
                    });
                } else {
                    mRefreshLayout.setPullDownEnable(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when a parent list has installed an event agent through setEventAgent.
     */
    private boolean isInnerView() {
        return mEventAgent != null;
    }

    private void setStrictMode(String strictMode) {
        // Any value except the exact lowercase "false" turns strict mode on, including null and
        // "False".
        boolean isStrict = !"false".equals(strictMode);
        mListAdapter.setStrictMode(isStrict);
    }

    /**
     * Runs only while no layout manager exists, so the layout is fixed at the first onAdded.
     * Orientation is horizontal only when the stored value is "horizontal". Any other layout
     * value, or none, gives EndlessLinearLayoutManager.
     */
    private void setupRecycleView() {
        if (mListLayoutManager == null) {
            // obtain orientation
            int orientation = LinearLayoutManager.VERTICAL;
            if (mAttrOrientation != null
                    && mAttrOrientation.equals("horizontal")) {
                orientation = LinearLayoutManager.HORIZONTAL;
            }
            if (mAttrLayout != null
                    && mAttrLayout.equals("grid")) {
                // grid layout
                mListLayoutManager = new GridLayoutManager(
                        mContext, mAttrSpanCount, orientation, false);
            } else if (mAttrLayout != null
                    && mAttrLayout.equals("flow")) {
                // flow layout
                mListLayoutManager = new StaggeredGridLayoutManager(
                        mAttrSpanCount, orientation);
            } else if(mAttrLayout != null
                    && mAttrLayout.equals("banner")) {
                // banner layout
                layoutManger = new CarouselLayoutManager(mContext, RecyclerView.HORIZONTAL, mLoop);
                layoutManger.setPostLayoutListener(new CarouselZoomPostLayoutListener());
                mListLayoutManager = layoutManger;
                mRecyclerView.setHasFixedSize(true);
                // Added alongside the listener from init, so banners get both listeners.
                mRecyclerView.addOnScrollListener(new CenterScrollListener());
            } else {
                // default line layout
                mListLayoutManager = new EndlessLinearLayoutManager(mContext, orientation, false);
            }
            mRecyclerView.setLayoutManager(mListLayoutManager);
            // The decoration is told the orientation only if it already exists at this point.
            // Decoration attributes set before onAdded meet this condition.
            if (mListDecoration != null) {
                mListDecoration.updateOrientation(mListLayoutManager);
            }

            mRecyclerView.setNestedScrollingEnabled(false);
            // This overwrites an offscreen-cache-size value that was set before onAdded. A value
            // set after onAdded overrides 8.
            mRecyclerView.setItemViewCacheSize(8);
        }
    }

    @MethodInject("appendChild")
    @Override
    public void appendChild(int childJSBoxId) {
        // ExternalBoxWrapper children are item templates. Their commands are rewritten by the
        // runtime and registered with the adapter as a view type under their map id, and they are
        // not added as child views. Any other child is appended normally.
        Object target = getObject(childJSBoxId);
        if (target != null && target instanceof ExternalBoxWrapper) {
            ExternalBoxWrapper boxWrapper = (ExternalBoxWrapper)target;
            ATOMArray commands = boxWrapper.getCommands();
            // 扫描绑定的map execCommand
            commands = getRuntime().execSpecificCommand(commands, -4, "addScope", null, true);
            mListAdapter.addViewType(boxWrapper.getMapId(), boxWrapper.getBindMap(), commands);
        } else {
            super.appendChild(childJSBoxId);
        }
    }

    @MethodInject("appendListData")
    public void appendListData(final ATOMArray data, boolean hasMoreData) {
        // Both flags change at once, so the next scroll frame can ask for more data even before
        // the posted append runs.
        mIsFetchingMore = false;
        mHasMoreData = hasMoreData;
        unwrap().post(new Runnable() {
            @Override
            public void run() {
                if (!mOnDestroy) {
                    mListAdapter.appendListData(data);
                }
            }
        });

    }

    @MethodInject("insertItemData")
    public void insertItemData(final ATOMArray dataList, final int startPos) {
        unwrap().post(new Runnable() {
            @Override
            public void run() {
                if (!mOnDestroy) {
                    mListAdapter.insertItemData(dataList, startPos);
                }
            }
        });

    }

    @MethodInject("moveItem")
    public void moveItem(final int fromPos, final int toPos) {
        unwrap().post(new Runnable() {
            @Override
            public void run() {
                if (!mOnDestroy) {
                    mListAdapter.moveItem(fromPos, toPos);
                }
            }
        });

    }

    /**
     * Posted tasks run in the order they were queued. Data set before onAdded is already in the
     * adapter when the init-position task checks getItemCount.
     */
    @Override
    public void onAdded() {
        setupRecycleView();
        unwrap().post(new Runnable() {
            @Override
            public void run() {
                if(!mOnDestroy && mInitPosition > 0 && mListAdapter.getItemCount() > 0) {
                    mRecyclerView.scrollToPosition(mInitPosition);
                }
            }
        });
    }

    @Override
    public void onBind(VM runtime, int type) {
        super.onBind(runtime, type);
        // The operator holds the runtime and the context only through weak references, so an
        // adapter that keeps the operator does not keep either one alive.
        mWrapperOperator = new WrapperOperator(
                new WeakReference<>(getRuntime()), new WeakReference<>(mContext));
        mListAdapter.setWrapperOperator(mWrapperOperator);
    }

    @Override
    public void onDestroy() {
        // Set before anything is released, so any task still queued sees it and does nothing.
        // Methods that touch mRecyclerView directly must not be called after this.
        mOnDestroy = true;
        super.onDestroy();
        mRefreshLayout.release();
        mRefreshLayout = null;
        mRecyclerView.clearOnScrollListeners();
        mRecyclerView.setAdapter(null);
        mListAdapter.release();
        mListAdapter = null;
        mListDecoration = null;
        mRecyclerView = null;
        mWrapperOperator = null;
        mListLayoutManager = null;
    }

    /**
     * Nested lists pass events to their parent's agent, and top-level lists raise them as script
     * events.
     */
    @Override
    public void onEvent(EndlessListEvent event) {
        if (mEventAgent != null) {
            mEventAgent.onEvent(event);
        } else {
            triggerEvent(event.eventType(), event.getEventStack());
        }
    }

    @MethodInject("pageDown")
    public void pageDown(String type, Executor.Callback complete) {
        // For a non-"screen" type, the list scrolls so that the last attached child's top reaches
        // the top edge.
        if ("screen".equals(type)) {
            // 向下滚一屏(屏幕高度)
            mRecyclerView.smoothScrollBy(0, mRecyclerView.getHeight());
        } else {
            // 滚到底(需考虑到与下个Item的Margin)
            int childCount = mRecyclerView.getChildCount();
            if (childCount > 0) {
                View lastVisibleChild = mRecyclerView.getChildAt(childCount - 1);
                mRecyclerView.smoothScrollBy(0, lastVisibleChild.getTop());
            }
        }
        if(null != complete) {
            // This is read right after the smooth scroll starts, so it reflects positions before
            // the animation. With 20 items and position 19 visible, complete is false.
            int lastVisibleItemPosition =  findLastVisibleItemPosition();
            ATOMObject args = AtomJSON.getATOMObject();
            args.put("complete", lastVisibleItemPosition < mListAdapter.getItemCount() - 1);
            complete.call(args);
        }
    }

    @MethodInject("pageUp")
    public void pageUp(String type, Executor.Callback complete) {
        if ("screen".equals(type)) {
            // 向上滚一屏(屏幕高度)
            mRecyclerView.smoothScrollBy(0, -mRecyclerView.getHeight());
        } else {
            // 滚到最上面(需考虑到与上个Item的Margin)
            int childCount = mRecyclerView.getChildCount();
            // The list scrolls up one height minus the second child's top. For example, a height
            // of 1000 and a second child at 300 give a scroll of -700. With one or no children, it
            // scrolls a full height.
            if(childCount > 1) {
                View secondChild = mRecyclerView.getChildAt(1);
                mRecyclerView.smoothScrollBy(0, -mRecyclerView.getHeight() + secondChild.getTop());
            } else {
                mRecyclerView.smoothScrollBy(0, -mRecyclerView.getHeight());
            }
        }
        if(null != complete) {
            int firstVisibleItemPosition =  firstVisibleItemPosition();
            ATOMObject args = AtomJSON.getATOMObject();
            // This is read before the scroll animates. A first visible position of 0 or 1 gives
            // false.
            args.put("complete", firstVisibleItemPosition > 1);
            complete.call(args);
        }
    }

    @MethodInject("removeItemRange")
    public void removeItemRange(final int startPos, final int count) {
        unwrap().post(new Runnable() {
            @Override
            public void run() {
                if (!mOnDestroy) {
                    mListAdapter.removeItemRange(startPos, count);
                }
            }
        });
    }

    @MethodInject("scrollToPosition")
    public void scrollToPosition(final int position, final boolean smooth) throws AttributeValueException{
        unwrap().post(new Runnable() {
            @Override
            public void run() {
                if (!mOnDestroy) {
                    // With the default line layout, the smooth path uses
                    // EndlessLinearLayoutManager's snap-to-start scroller.
                    if (smooth) {
                        mRecyclerView.smoothScrollToPosition(position);
                    } else {
                        mRecyclerView.scrollToPosition(position);
                    }
                }
            }
        });
    }

    @Override
    @MethodInject("setAttribute")
    public void setAttribute(String name, String value) throws AttributeValueException {
        // Most cases only store the value, or push it to the adapter or decoration. Values that
        // fail to parse are ignored, and the previous setting stays.
        switch (name) {
            case "layout":
                // normal | grid | flow | banner
                mAttrLayout = value.toLowerCase();
                storeAttribute(name, value);
                break;
            case "loop":
                try {
                    // Any value except the exact string "false" enables looping.
                    mLoop = !"false".equals(value);
                } catch (Exception e) {
                }
                storeAttribute(name, value);
                break;
            case "spanCount":
                try {
                    // A bad number leaves the previous span count, 2 by default.
                    mAttrSpanCount = Integer.parseInt(value);
                } catch (Exception e) {
                }
                storeAttribute(name, value);
                break;
            case "fetch-threshold":
                try {
                    mFetchThreshold = Integer.parseInt(value);
                } catch (Exception e) {
                    mFetchThreshold = 0;
                }
                storeAttribute(name, value);
                break;
            case "orientation":
                mAttrOrientation = value.toLowerCase();
                storeAttribute(name, value);
                break;
            case "refresh-header":
                // Builds the header now, so the template map id and mWrapperOperator must already
                // exist.
                initRefreshHeaderView(value);
                storeAttribute(name, value);
                break;
            case "sticky-header":
                mListAdapter.setStickyHeaderType(value);
                // A null value turns sticky headers off in the decoration.
                getDecoration().enableStickyHeader(value != null);
                storeAttribute(name, value);
                break;
            case "spacing":
            case "item-spacing":
                try {
                    // If the size does not parse, the exception is thrown before getDecoration
                    // runs, so no decoration is created for it.
                    int itemSpacing = ParserUtils.attrValueToSize(getDensity(), value);
                    getDecoration().setItemSpacing(itemSpacing);
                } catch (Exception e) {
                }
                storeAttribute(name, value);
                break;
            case "padding-left":
                try {
                    int paddingLeft = ParserUtils.attrValueToSize(getDensity(), value);
                    getDecoration().setContentPaddingLeft(paddingLeft);
                } catch (Exception e) {
                }
                storeAttribute(name, value);
                break;
            case "padding-right":
                try {
                    int paddingRight = ParserUtils.attrValueToSize(getDensity(), value);
                    getDecoration().setContentPaddingRight(paddingRight);
                } catch (Exception e) {
                }
                storeAttribute(name, value);
                break;
            case "padding-top":
                try {
                    int paddingTop = ParserUtils.attrValueToSize(getDensity(), value);
                    getDecoration().setContentPaddingTop(paddingTop);
                } catch (Exception e) {
                }
                storeAttribute(name, value);
                break;
            case "padding-bottom":
                try {
                    int paddingBottom = ParserUtils.attrValueToSize(getDensity(), value);
                    getDecoration().setContentPaddingBottom(paddingBottom);
                } catch (Exception e) {
                }
                storeAttribute(name, value);
                break;
            case "cell-type-key":
                mListAdapter.setItemTypeMapKey(value);
                storeAttribute(name, value);
                break;
            case "has-more-data":
                try {
                    // parseBoolean does not throw. Anything other than a case-insensitive "true"
                    // gives false.
                    mHasMoreData = Boolean.parseBoolean(value);
                } catch (Exception e) {
                }
                storeAttribute(name, value);
                break;
            case "use-strict":
                setStrictMode(value);
                storeAttribute(name, value);
                break;
            case "offscreen-cache-size":
                try {
                    // Applied at once. If it arrives before onAdded, setupRecycleView later resets
                    // it to 8.
                    mRecyclerView.setItemViewCacheSize(Integer.parseInt(value));
                } catch (Exception e) {
                }
                storeAttribute(name, value);
                break;
            case "fetching-stat-item":
                mListAdapter.setFetchingViewTemplateId(value);
                storeAttribute(name, value);
                break;
            case "fetch-end-item":
                mListAdapter.setFetchNoMoreDataViewTemplateId(value);
                storeAttribute(name, value);
                break;
            case "init-position":
                try{
                    mInitPosition = Integer.parseInt(value);
                } catch (Exception e) {
                }
                storeAttribute(name, value);
                break;
            default:
                // Attributes not handled here fall through to the generic view-group handling.
                super.setAttribute(name, value);
                break;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @MethodInject("setAutoHideTopbar")
    public void setAutoHideTopbar(int topbarWrapperId) {
        // The bar's height is read from its yoga node once, here, and added as extra top padding
        // so the first item starts below the bar.
        mTopBarAutoHideHelper = TopBarAutoHideHelper.getHelper((ViewWrapper) getObject(topbarWrapperId));
        if (mTopBarAutoHideHelper != null) {
            getDecoration().setExtraPaddingTop(mTopBarAutoHideHelper.getTopBarHeight());
        }
    }

    /**
     * Installed by a parent list. The prefetch count applies only if a LinearLayoutManager already
     * exists, that is, after onAdded.
     */
    void setEventAgent(EndlessListEventListener eventAgent) {
        mEventAgent = eventAgent;
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).setInitialPrefetchItemCount(4);
        }
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    @MethodInject("setListData")
    public void setListData(final ATOMArray listData, boolean hasMoreData) {
        // Unlike appendListData, this leaves mIsFetchingMore unchanged. Only appendListData clears
        // it.
        mHasMoreData = hasMoreData;
        unwrap().post(new Runnable() {
            @Override
            public void run() {
                if (!mOnDestroy) {
                    mListAdapter.setListData(listData);
                }
            }
        });
    }

    void setRecycledViewPool(RecyclerView.RecycledViewPool pool) {
        // Lets several lists share one pool of recycled item views.
        mRecyclerView.setRecycledViewPool(pool);
    }

    @MethodInject("showFetchEndItem")
    public void showNoMoreDataItem(final boolean show) {
        // Fetch-more stops even when show is false, because the flag is cleared before the posted
        // task runs.
        mHasMoreData = false;
        unwrap().post(new Runnable() {
            @Override
            public void run() {
                if (!mOnDestroy) {
                    mListAdapter.showNoMoreDataItem(show);
                }
            }
        });
    }

    @MethodInject("stopRefreshing")
    public void stopRefreshing() {
        unwrap().post(new Runnable() {
            @Override
            public void run() {
                if (!mOnDestroy) {
                    mRefreshLayout.onRefreshComplete();
                    mRefreshLayout.showNoMore(true);
                }
            }
        });
    }

    @MethodInject("updateItemData")
    public void updateItemData(final ATOMObject itemData, final int pos) {
        unwrap().post(new Runnable() {
            @Override
            public void run() {
                if (!mOnDestroy) {
                    mListAdapter.updateItemData(itemData, pos);
                }
            }
        });
    }

    @Override
    @MethodInject("setAttribute")
    public void setAttribute(String name, ATOMArray value) throws AttributeValueException {
        switch (name) {
            case "data":
                // Uses the current mHasMoreData, so a has-more-data attribute must come earlier to
                // take effect. Array attributes other than "data" are dropped.
                setListData(value, mHasMoreData);
                break;

            default:
                break;
        }
    }

    @MethodInject("visiableItemRange")
    public void visiableItemRange(Executor.Callback complete) {
        // Reports the first and last attached children, including partly visible ones. Their index
        // comes from getChildAdapterPosition. With no children, the callback still fires, with no
        // first or last entry.
        if(null != complete) {
            int childCount = mRecyclerView.getChildCount();
            ATOMObject args = AtomJSON.getATOMObject();
            if (childCount > 0) {
                View begin = mRecyclerView.getChildAt(0);
                View end = mRecyclerView.getChildAt(childCount - 1);
                HashMap beginMap = new HashMap();
                beginMap.put("index", mRecyclerView.getChildAdapterPosition(begin));
                beginMap.put("left", begin.getLeft());
                beginMap.put("top", begin.getTop());
                beginMap.put("width", begin.getWidth());
                beginMap.put("height", begin.getHeight());

                HashMap endMap = new HashMap();
                endMap.put("index", mRecyclerView.getChildAdapterPosition(end));
                endMap.put("left", end.getLeft());
                endMap.put("top", end.getTop());
                endMap.put("width", end.getWidth());
                endMap.put("height", end.getHeight());

                args.put("first", beginMap);
                args.put("last", endMap);
            }
            complete.call(args);
        }
    }

    /**
     * Slides the top bar by changing its yoga top margin, always kept between -height (hidden) and
     * 0 (shown).
     */
    private static class TopBarAutoHideHelper {
        private View mTopbarView;
        private YogaNode mTopbarNode;
        private int mTopbarHeight;

        private TopBarAutoHideHelper(ViewWrapper topBarWrapper) {
            mTopbarView = topBarWrapper.unwrap();
            mTopbarNode = topBarWrapper.getYogaNode();
            mTopbarHeight = Math.round(mTopbarNode.getHeight().value);
        }

        static TopBarAutoHideHelper getHelper(ViewWrapper topbarWrapper) {
            return topbarWrapper != null && topbarWrapper.unwrap() != null
                    ? new TopBarAutoHideHelper(topbarWrapper) : null;
        }

        /**
         * Acts only when the bar is part-hidden. For example, with a height of 100 and a top of
         * -60, -60 is past -50, so the target is -100 and the bar animates over 180 ms. A top of
         * -3 has the target 0, and since it is less than 5 away, it jumps directly.
         */
        public void autoHide() {
            int marginTop = mTopbarView.getTop();
            if (marginTop < 0 && marginTop > -mTopbarHeight) {
                final int finalTargetY = marginTop < -(mTopbarHeight / 2) ? -mTopbarHeight : 0;
                if (Math.abs(finalTargetY - marginTop) < 5) {
                    setMarginTop(finalTargetY);
                } else {
                    ValueAnimator animator = ValueAnimator.ofInt(marginTop, finalTargetY);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            Integer value = (Integer) animation.getAnimatedValue();
                            setMarginTop(value);
                        }
                    });
                    animator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // End and cancel both set the final margin and remove listeners, so
                            // the bar always settles on the target.
                            setMarginTop(finalTargetY);
                            ((ValueAnimator) animation).removeAllUpdateListeners();
                            ((ValueAnimator) animation).removeAllListeners();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            setMarginTop(finalTargetY);
                            ((ValueAnimator) animation).removeAllUpdateListeners();
                            ((ValueAnimator) animation).removeAllListeners();
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    animator.setDuration(180).start();
                }
            }
        }

        public int getTopBarHeight() {
            return mTopbarHeight;
        }

        /**
         * Clamps to [-height, 0]. With a height of 100, -130 becomes -100 and 20 becomes 0.
         * requestLayout then applies the new yoga margin.
         */
        public void setMarginTop(int marginTop) {
            if (marginTop < -mTopbarHeight) {
                mTopbarNode.setMargin(YogaEdge.TOP, -mTopbarHeight);
            } else if (marginTop > 0) {
                mTopbarNode.setMargin(YogaEdge.TOP, 0);
            } else {
                mTopbarNode.setMargin(YogaEdge.TOP, marginTop);
            }
            mTopbarView.requestLayout();
        }

        public void setMarginTopByOffset(int offset) {
            // Uses the view's current top as the current margin and adds the scroll offset to it.
            int marginTop = mTopbarView.getTop();
            setMarginTop(marginTop + offset);
        }
    }

    /**
     * Passed to the adapter and used for the refresh header to turn command arrays into view
     * wrappers through the weakly held runtime. Each method does nothing, or returns null, once
     * the runtime is gone.
     */
    private static class WrapperOperator implements IItemWrapperOperator {
        private WeakReference<VM> mRuntime;

        private WeakReference<Context> mContext;

        public WrapperOperator(WeakReference<VM> runtime, WeakReference<Context> context) {
            mRuntime = runtime;
            mContext = context;
        }

        @Override
        public void batchCommandsExecFinishCallBack() {
            if (mRuntime.get() != null) {
                mRuntime.get().runBatchCommandsExecFinishCallBack();
            }
        }

        @Override
        public ViewWrapper generateEmptyViewWrapper() {
            ViewWrapper viewWrapper = null;
            if (mContext.get() != null && mRuntime.get() != null) {
                viewWrapper = new ChaosLayoutWrapper(mContext.get());
                // Returns null if either the context or the runtime has been collected.
                viewWrapper.onBind(mRuntime.get(), -10);
            }
            return viewWrapper;
        }

        @Override
        public ViewWrapper generatePackedViewWrapper(ATOMArray commands) throws Exception {
            List<ViewWrapper> wrappers = generateViewWrappers(commands);
            return packWrappers(wrappers);
        }

        @Override
        public List<ViewWrapper> generateViewWrappers(ATOMArray commands) throws Exception {
            List<ViewWrapper> ret = null;
            // Returns null for null or empty commands. One objectMap is passed to every command
            // and then scanned. An IllegalArgumentException from one command is swallowed and the
            // loop goes on, while other exceptions reach the caller.
            if (commands != null && commands.size() > 0) {
                HashMap<Integer, Object> objectMap = new HashMap<>();
                int size = commands.size();
                for (int i = 0; i < size; i++) {
                    ATOMArray command = commands.getATOMArray(i);
                    try {
                        if (mRuntime.get() != null) {
                            mRuntime.get().execCommand(command, objectMap);
                        }
                    } catch (IllegalArgumentException e) {
                    }
                }
                ret = new ArrayList<>();
                // Keeps only the root wrappers: those with no parent that are not templates. The
                // order follows HashMap iteration, not command order.
                for (Object obj : objectMap.values()) {
                    if (obj instanceof ViewWrapper) {

                        if (((ViewWrapper) obj).parent == null && !(obj instanceof ExternalBoxWrapper)) {
                            ret.add((ViewWrapper) obj);
                        }
                    }
                }
            }
            return ret;
        }

        @Override
        public ViewWrapper packWrappers(List<ViewWrapper> viewWrappers) {
            // Wrappers that have no view are skipped. If the empty wrapper could not be made, the
            // result is null.
            ViewWrapper packedWrapper = generateEmptyViewWrapper();
            if (packedWrapper instanceof ChaosLayoutWrapper) {
                ChaosLayoutWrapper packedChaosLayoutWrapper = (ChaosLayoutWrapper) packedWrapper;
                packedChaosLayoutWrapper.setVirtual(false);
                for (ViewWrapper wrapper : viewWrappers) {
                    if (wrapper.unwrap() != null) {
                        packedChaosLayoutWrapper.addView(wrapper);
                    }
                }
            }
            return packedWrapper;
        }

        @Override
        public void setAttribute(Wrapper wrapper, String key, Object value) throws Exception {
            // Null values are skipped. The call goes through the runtime's invokeMethod as
            // setAttribute with [key, value].
            if (value != null && mRuntime.get() != null) {
                ArrayList<Object> args = new ArrayList<>();
                args.add(key);
                args.add(value);
                mRuntime.get().invokeMethod(wrapper, "setAttribute", args);
            }

        }
    }

    private static class EndlessLinearLayoutManager extends LinearLayoutManager {

        private LinearSmoothScroller mScroller = null;

        public EndlessLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        /**
         * Always places the target item at the start edge (offset 0), not just far enough to bring
         * it into view.
         */
        @Override
        public void scrollToPosition(int position) {
            scrollToPositionWithOffset(position, 0);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            // One scroller is created lazily and reused. Vertical lists snap the target to the
            // top, and the horizontal preference keeps its default.
            if (mScroller == null) {
                mScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    protected int getVerticalSnapPreference() {
                        return LinearSmoothScroller.SNAP_TO_START;
                    }
                };
            }
            mScroller.setTargetPosition(position);
            startSmoothScroll(mScroller);
        }
    }
}
