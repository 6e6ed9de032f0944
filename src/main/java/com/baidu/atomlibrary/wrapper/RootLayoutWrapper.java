/*
 * Acts as the root of the wrapper tree: it wraps a RootLayout, receives every raw touch through
 * its force-touch listener, hit-tests the point against the child wrappers and fires touchstart,
 * touchmove, touchcancel or touchend on the deepest wrapper hit, with coordinates in dip. On each
 * touch down it also picks the nearest registered gesture-enabled ancestor of the hit wrapper.
 * While one is picked, events go to a GestureDetector whose fling callback fires a "fling" event
 * on that ancestor. Move events fire no touchmove unless setTouchMoveEnable(true) was called, and
 * are then throttled to one per 50 ms. The hit test also leaves the point's offset inside the hit
 * wrapper in relx/rely, which the listener reads right after. The gesture thread, handler and
 * detector exist only while at least one wrapper is registered.
 */
package com.baidu.atomlibrary.wrapper;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.atomlibrary.customview.RootLayout;
import com.baidu.atomlibrary.customview.ultraviewpager.UltraViewPagerView;
import com.baidu.atomlibrary.util.DensityUtil;
import com.baidu.atomlibrary.util.LogUtils;
import com.facebook.yoga.YogaNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RootLayoutWrapper extends ChaosLayoutWrapper {
    private static final String TAG = "RootLayoutWrapper";

    /** while set, touch events are not dispatched */
    public boolean isAnimting = false;
    /**
     * False by default, so move events never fire touchmove; they only reach the gesture detector,
     * and only when a gesture target is set.
     */
    private boolean mEnableTouchMove = false;
    private GestureDetector mGestureDetector;

    /**
     * Manage GestureEventEnableWrappers to dispatch GestureEvent
     * Root should be responsible for gesture events.
     * So if there is no GestureEventWrappers, root will not go to Callback
     * of GestureDetector.
     */
    private ArrayList<ViewWrapper> mGestureEnableWrappers;
    /**
     * Non-null only between the first registration and the next quitGestureThread; a later
     * registration then builds a new thread, handler and detector.
     */
    private HandlerThread mGestureThread;
    /** for MotionEventTarget trigger MotionEvent*/
    private ViewWrapper mMotionEventTargetWrapper;
    private Handler mGestureHandler;
    private String FLING_EVENT = "fling";

    /**
     * Fling reports only the dominant axis. Example: velocityX -1200 and velocityY 300 give "left"
     * with velocity 1200. Equal magnitudes fall to the horizontal branch.
     */
    private GestureDetector.SimpleOnGestureListener mAtomGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (mMotionEventTargetWrapper != null) {
                int velocity;
                String direction;
                if (Math.abs(velocityY) > Math.abs(velocityX)) {
                    velocity = (int)Math.abs(velocityY);
                    direction = velocityY < 0 ? "up" : "down";
                } else {
                    velocity = (int)Math.abs(velocityX);
                    direction = velocityX < 0 ? "left" : "right";
                }
                mMotionEventTargetWrapper.triggerEvent(FLING_EVENT, "direction", direction, "velocity", velocity);
            }
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    };

    public RootLayoutWrapper(Context context) {
        super(context);
        setName("root");

        // The RootLayout shares this wrapper's YogaNode, so the root view is laid out from the
        // same yoga tree as the wrapper.
        final RootLayout rootLayout = new RootLayout(mContext);
        rootLayout.setYogaNode(mYogaNode);
        wrap(rootLayout);

        mGestureEnableWrappers = new ArrayList<ViewWrapper>();

        // The root is a real view, so the hit test never treats it as a yoga-only node.
        isVirtual = false;
        rootLayout.setOnForceTouchListener(new RootLayout.OnForceTouchListener() {
            @Override
            public void onTouch(MotionEvent event) {
                // While isAnimting is set, every event is dropped, including those the gesture
                // detector would see.
                if (isAnimting) {
                    return;
                }
                if (getRuntime() == null) {
                    return;
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (!mEnableTouchMove) {
                        if (mMotionEventTargetWrapper != null) {
                            mGestureDetector.onTouchEvent(event);
                        }
                        return;
                    }
                    // Throttle example: with moves at 0, 20 and 55 ms after the last accepted one,
                    // the 20 ms move is dropped (gap under 50) and the 55 ms move is accepted and
                    // resets lastMoveTime. The first move always passes because lastMoveTime
                    // starts at 0.
                    long current = System.currentTimeMillis();
                    if ((current - lastMoveTime) < moveEventGap) {
                        if (mMotionEventTargetWrapper != null) {
                            mGestureDetector.onTouchEvent(event);
                        }
                        return;
                    }
                    lastMoveTime = current;
                }

                // getX and getY are relative to the RootLayout; findView adds the root's window
                // position before comparing them with window locations.
                int x = (int) event.getX();
                int y = (int) event.getY();
                // As a side effect, findView sets relx and rely for the returned wrapper; the map
                // below reads them.
                ViewWrapper target = findView(x, y);
                if (target != null) {
                    String eventName = null;
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            eventName = "touchstart";
                            // The gesture target is chosen again on every down and kept for the
                            // whole sequence until the next down.
                            if (mGestureEnableWrappers.size() > 0) {
                                // walk up from the target to find the nearest gesture-enabled ancestor
                                NodeWrapper node = target;
                                ViewWrapper motionEventTarget = null;
                                while (node != null) {
                                    // The walk stops at the root, so the root itself is never
                                    // picked as a gesture target.
                                    if (node instanceof RootLayoutWrapper) {
                                        break;
                                    }
                                    Iterator<ViewWrapper> iter = mGestureEnableWrappers.iterator();
                                    while (iter.hasNext()) {
                                        ViewWrapper v = iter.next();
                                        if (v == node) {
                                            motionEventTarget = (ViewWrapper)node;
                                            break;
                                        }
                                    }
                                    if (motionEventTarget != null) {
                                        break;
                                    }
                                    node = node.parent;
                                }
                                mMotionEventTargetWrapper = motionEventTarget;
                            } else {
                                mMotionEventTargetWrapper = null;
                            }
                            break;
                        case MotionEvent.ACTION_MOVE:
                            eventName = "touchmove";
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            eventName = "touchcancel";
                            break;
                        case MotionEvent.ACTION_UP:
                            eventName = "touchend";
                            break;
                        default:
                            // Any other action (for example a second pointer going down) reaches
                            // only the gesture detector and fires no touch event.
                            if (mMotionEventTargetWrapper != null) {
                                mGestureDetector.onTouchEvent(event);
                            }
                            return;
                    }

                    // All positions are converted from px to dip with the runtime density; relx
                    // and rely are the offset inside the target wrapper.
                    Map localMap = new HashMap<String, Object>();
                    localMap.put("x", DensityUtil.px2dip(mContext, x, getDensity()));
                    localMap.put("y", DensityUtil.px2dip(mContext, y, getDensity()));
                    localMap.put("relx", DensityUtil.px2dip(mContext, relx, getDensity()));
                    localMap.put("rely", DensityUtil.px2dip(mContext, rely, getDensity()));
                    localMap.put("timeStamp", System.currentTimeMillis());

                    LogUtils.d(TAG, "dispatch " + eventName + " on " + target.toString());
                    // The detector sees the event before the script event fires, so a fling
                    // callback on ACTION_UP runs ahead of touchend.
                    if (mMotionEventTargetWrapper != null) {
                        mGestureDetector.onTouchEvent(event);
                    }
                    target.triggerEvent(eventName, localMap);
                }
            }
        });
    }

    /**
     * Minimum gap in ms between two dispatched touchmove events.
     */
    private static final long moveEventGap = 50;

    private long lastMoveTime;
    private int rely;
    private int relx;

    /**
     * Only the first child is searched. The point is moved into window coordinates by adding the
     * root's window location, and that same array is the starting base that findViewTraversal
     * updates in place.
     */
    private ViewWrapper findView(int x, int y) {
        if (childs != null && childs.size() != 0) {

            int location[] = new int[2];
            unwrap().getLocationInWindow(location);

            return findViewTraversal((ViewWrapper) childs.get(0), x + location[0], y + location[1], location);
        } else {
            return null;
        }
    }

    /**
     * Recursive hit test that returns the deepest visible wrapper containing (x, y) in window
     * coordinates, or null. pos is an in/out base: a virtual layout wrapper adds its yoga offset
     * to it, while a real view overwrites it with its own window location. Children are tried from
     * last to first, so the later sibling wins where siblings overlap.
     */
    private ViewWrapper findViewTraversal(ViewWrapper viewWrapper, int x, int y, int pos[]) {
        if (viewWrapper == null) return null;

        int width, height;
        if ((viewWrapper instanceof ChaosLayoutWrapper) && ((ChaosLayoutWrapper) viewWrapper).isVirtual) {
            YogaNode yogaNode = viewWrapper.getYogaNode();

            width = (int) yogaNode.getLayoutWidth();
            height = (int) yogaNode.getLayoutHeight();

            // Virtual layout wrappers have no view of their own, so their box comes from the yoga
            // layout, offset from the parent's base.
            pos[0] += yogaNode.getLayoutX();
            pos[1] += yogaNode.getLayoutY();
        } else {
            View view = viewWrapper.unwrap();
            // Views that are INVISIBLE or GONE end the search for their whole subtree.
            if (view == null) return null;

            if (view.getVisibility() != View.VISIBLE) {
                return null;
            }

            view.getLocationInWindow(pos);
            width = view.getWidth();
            height = view.getHeight();
        }

        // Edges are excluded. Example: base (100,200), size 50x40: point (120,210) hits, while
        // (100,210) and (150,210) miss.
        if (x > pos[0] && x < (pos[0] + width) && y > pos[1] && y < (pos[1] + height)) {
            ViewWrapper targetViewWrapper = null;

            if (viewWrapper instanceof ViewGroupWrapper) {
                ViewGroupWrapper viewGroupWrapper = (ViewGroupWrapper) viewWrapper;
                if (viewGroupWrapper.childs != null && viewGroupWrapper.childs.size() > 0) {
                    // For a pager, only the child at the current item index is searched; pages
                    // that are not shown cannot be hit.
                    if (viewGroupWrapper instanceof ViewPagerWrapper) {
                        int withBase[] = new int[] {pos[0], pos[1]};

                        int index = ((UltraViewPagerView) viewGroupWrapper.unwrap()).getCurrentItem();
                        NodeWrapper curNodeWrapper = viewGroupWrapper.childs.get(index);
                        if (curNodeWrapper instanceof ViewWrapper) {
                            targetViewWrapper = findViewTraversal((ViewWrapper) curNodeWrapper, x, y, withBase);
                        }
                    } else {
                        // offset the base position by the scroll amount of scroll views
                        int withBase[] = new int[] {pos[0], pos[1]};

                        if (viewGroupWrapper instanceof AtomScrollViewWrapper) {
                            // The base is shifted by the scroll amount. Example: scrolled 300 px
                            // down, a virtual child with yoga y 400 sits 100 px below the scroll
                            // view's top on screen.
                            withBase[1] = pos[1] - viewGroupWrapper.unwrap().getScrollY();
                        } else if (viewGroupWrapper instanceof AtomHorizontalScrollViewWrapper) {
                            withBase[0] = pos[0] - viewGroupWrapper.unwrap().getScrollX();
                        }

                        for (int i = viewGroupWrapper.childs.size() - 1; i >= 0 ; i--) {
                            // Each child gets a fresh copy because the recursion writes into its
                            // base array.
                            int[] childBase = {withBase[0], withBase[1]};
                            NodeWrapper child = viewGroupWrapper.childs.get(i);
                            if (child instanceof ViewWrapper) {
                                ViewWrapper testitem = findViewTraversal((ViewWrapper) child, x, y, childBase);
                                if (testitem != null) {
                                    targetViewWrapper = testitem;
                                    break;
                                }
                            }
                        }
                    }

                    if (targetViewWrapper != null) {
                        return targetViewWrapper;
                    }
                }
            }
            // Reached when no child contains the point, so this wrapper is the target; the offset
            // is taken from its own origin.
            relx = x - pos[0];
            rely = y - pos[1];
            return viewWrapper;
        }

        return null;
    }

    /**
     * The thread, handler and detector are created on the first registration and reused until the
     * last wrapper is removed or the root is destroyed.
     * The detector's delayed messages run on the gesture thread.
     */
    public void addGestureEventEnableWrapper(ViewWrapper wrapper) {
        if (mGestureThread == null) {
            mGestureThread = new HandlerThread("gestureThread");
            mGestureThread.start();
            mGestureHandler = new Handler(mGestureThread.getLooper());
            mGestureDetector = new GestureDetector(mContext, mAtomGestureListener, mGestureHandler);
        }
        mGestureEnableWrappers.add(wrapper);
    }

    public void removeGestureEventEnableWrapper(ViewWrapper wrapper) {
        mGestureEnableWrappers.remove(wrapper);
        if (mGestureEnableWrappers.isEmpty()) {
            // The thread is quit when the last registered wrapper is removed.
            quitGestureThread();
        }
    }

    @Override
    public void onDestroy() {
        // The gesture thread is stopped before the base class tears the wrapper down.
        quitGestureThread();
        super.onDestroy();
    }

    /**
     * HandlerThread.quit stops its looper; clearing the field makes the next registration create a
     * new thread, handler and detector.
     */
    private void quitGestureThread() {
        if (mGestureThread != null) {
            mGestureThread.quit();
            mGestureThread = null;
        }
    }


    /**
     * Toggles whether move events fire touchmove, subject to the 50 ms throttle, instead of only
     * feeding the gesture detector.
     */
    public void setTouchMoveEnable(boolean enable) {
        mEnableTouchMove = enable;
    }
}
