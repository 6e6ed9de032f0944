/*
 * Keeps a stack of page root wrappers and shows them one at a time in a container view group, so
 * script code can open and pop pages by id. init must run before openPage or popPage, because it
 * stores the container and measures the screen width that both slide transitions use. openPage
 * wraps a view in a new RootLayoutWrapper, adds it to the container and pushes it. With animation,
 * the old top page stays attached until the open transition's end listener removes it, and
 * wrapperAboutToRemove tracks it meanwhile. popPage drops pages off the stack, re-adds the new top
 * page's view, and removes and destroys the page popped from the top.
 */
package com.baidu.atomlibrary.wrapper.ability;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.baidu.atomlibrary.boost.json.ATOMObject;
import com.baidu.atomlibrary.processor.MethodInject;
import com.baidu.atomlibrary.util.LogUtils;
import com.baidu.atomlibrary.wrapper.RootLayoutWrapper;
import com.baidu.atomlibrary.wrapper.ViewWrapper;
import com.baidu.atomlibrary.wrapper.Wrapper;

import java.util.Stack;

public class PageManagerWrapper extends Wrapper {
    static String TAG = PageManagerWrapper.class.getSimpleName();
    private int screenWidth;
    private int screenHeight;
    private LayoutTransition mOpenTransition;
    private LayoutTransition mPopTransition;
    /**
     * Page left attached during an animated open; openPage sets it, and the open transition's end
     * listener or onDestroy clears it.
     */
    private RootLayoutWrapper wrapperAboutToRemove = null;
    private Context mContext;
    private ViewGroup mContainer;

    /**
     * The top entry is the visible page; only openPage pushes entries, so every entry is a
     * RootLayoutWrapper it built.
     */
    private Stack<RootLayoutWrapper> mPageRootViewStack = new Stack<>();

    public PageManagerWrapper(Context context) {
        this.mContext = context;
    }

    /**
     * New page slides in from the right while the old one slides out to the left, each over 200
     * ms; with a 1080 px wide screen, appearing starts at translationX 1080 and disappearing ends
     * at -1080.
     */
    private LayoutTransition initOpenLayoutTransition() {

        LayoutTransition transition = new LayoutTransition();

        transition.setAnimator(LayoutTransition.APPEARING, ObjectAnimator.ofFloat(null, "translationX", screenWidth, 0));
        transition.setDuration(LayoutTransition.APPEARING, 200);

        transition.setAnimator(LayoutTransition.DISAPPEARING, ObjectAnimator.ofFloat(null, "translationX", 0, -screenWidth));
        transition.setDuration(LayoutTransition.DISAPPEARING, 200);
        transition.setStartDelay(LayoutTransition.APPEARING, 0);

        transition.addTransitionListener(new LayoutTransition.TransitionListener() {
            @Override
            public void startTransition(LayoutTransition transition, ViewGroup container,
                                        View view, int transitionType) {
            }

            @Override
            public void endTransition(LayoutTransition transition, ViewGroup container,
                                      View view, int transitionType) {

                // Only the first end callback after an animated open finds a pending wrapper;
                // later callbacks do nothing because the field is cleared below.
                if (wrapperAboutToRemove != null) {
                    // The transition is cleared before removeView, so the old page's removal is
                    // not animated by the disappearing slide.
                    mContainer.setLayoutTransition(null);
                    final  RootLayoutWrapper wrapperToRemove = wrapperAboutToRemove;
                    mContainer.removeView(wrapperToRemove.unwrap());
                    wrapperAboutToRemove = null;
                    wrapperToRemove.isAnimting = false;
                }

            }
        });

        return transition;
    }

    /**
     * Mirror of the open slide: the page shown again comes in from the left and the leaving page
     * exits to the right, each over 200 ms.
     */
    private LayoutTransition initPopLayoutTransition() {

        LayoutTransition transition = new LayoutTransition();

        transition.setAnimator(LayoutTransition.APPEARING, ObjectAnimator.ofFloat(null, "translationX", -screenWidth, 0));
        transition.setDuration(LayoutTransition.APPEARING, 200);

        transition.setAnimator(LayoutTransition.DISAPPEARING, ObjectAnimator.ofFloat(null, "translationX", 0, screenWidth));
        transition.setDuration(LayoutTransition.DISAPPEARING, 200);
        transition.setStartDelay(LayoutTransition.DISAPPEARING, 0);

        return transition;
    }

    public ViewGroup getContainer() {
        return mContainer;
    }

    /**
     * Returns null when no page has been opened yet.
     */
    public ViewWrapper getTopViewWrapper() {
        if (mPageRootViewStack != null && !mPageRootViewStack.empty()) {
            return mPageRootViewStack.peek();
        }
        return null;

    }

    /**
     * The width is read before the transitions are built because each ObjectAnimator stores its
     * start and end values when it is created.
     */
    public void init(ViewGroup container) {
        mContainer = container;

        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;

        mOpenTransition = initOpenLayoutTransition();
        mPopTransition = initPopLayoutTransition();

    }

    /**
     * The page marked for removal is destroyed first; the stack is then emptied from the top, each
     * view detached from its parent before its wrapper is destroyed.
     */
    public void onDestroy() {
        if (wrapperAboutToRemove != null) {
            wrapperAboutToRemove.destroy();
            wrapperAboutToRemove = null;
        }

        while (!mPageRootViewStack.empty()) {
            RootLayoutWrapper wrapper = mPageRootViewStack.pop();
            // A null entry ends the loop early and leaves any entries below it on the stack.
            if (wrapper == null) {
                break;
            } else if (wrapper.unwrap() != null && wrapper.unwrap().getParent() != null) {
                ((ViewGroup)wrapper.unwrap().getParent()).removeView(wrapper.unwrap());
            }
            wrapper.destroy();
        }
        super.onDestroy();
    }


    /**
     * Looks up rootviewId through getObject; only a ViewWrapper with no parent is opened, and
     * otherwise an error is logged and nothing changes. options must not be null, since
     * withAnimate is read from it.
     */
    @MethodInject("openPage")
    public void openPage(int rootviewId, ATOMObject options) {
        Object viewWrapper = getObject(rootviewId);

        if (viewWrapper != null && viewWrapper instanceof  ViewWrapper) {
            ViewWrapper rootView = (ViewWrapper) viewWrapper;
            if (rootView.parent == null) {
                // With animation, the old top page stays in the container until the transition
                // ends; without it, its view is removed at once. In both cases it stays on the
                // stack so popPage can add it back.
                if (options.getBooleanValue("withAnimate")) {
                    mContainer.setLayoutTransition(mOpenTransition);
                    if (!mPageRootViewStack.isEmpty()) {
                        wrapperAboutToRemove = mPageRootViewStack.peek();
                        wrapperAboutToRemove.isAnimting = true;
                    }
                } else {
                    mContainer.setLayoutTransition(null);
                    if (!mPageRootViewStack.isEmpty()) {
                        ViewWrapper topViewWrapper = mPageRootViewStack.peek();
                        mContainer.removeView(topViewWrapper.unwrap());
                    }
                }

                RootLayoutWrapper wrapper = new RootLayoutWrapper(
                        mContext.getApplicationContext());

                wrapper.addView(rootView);

                wrapper.onBind(getRuntime(), Integer.MIN_VALUE);

                mContainer.addView(wrapper.unwrap(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mPageRootViewStack.push(wrapper);
            } else {
                LogUtils.e(TAG,"RootView of new page already have parent!!");
            }
        } else {
            LogUtils.e(TAG,"RootView of new page didn't init correctly!!");
        }
    }

    /**
     * Rejects a count of zero or less and any count that would leave fewer than one page; with 3
     * pages, count 2 leaves 1 and succeeds, count 3 returns false. Returns true once the pop is
     * done.
     */
    @MethodInject("popPage")
    public boolean popPage(int count, ATOMObject options){

        if (count <= 0) {
            LogUtils.e(TAG,"Can not pop - or 0 page.");
            return false;
        }
        if ((mPageRootViewStack.size() - count) < 1) {
            LogUtils.e(TAG,"Can not pop page with less than 1 page left in stack.");
            return false;
        }

        if (options.getBooleanValue("withAnimate")) {
            mContainer.setLayoutTransition(mPopTransition);
        } else {
            mContainer.setLayoutTransition(null);
        }

        // Only the top page's view is attached, so only it is removed and destroyed below; the
        // pages under it are just dropped from the stack.
        ViewWrapper wrapperToRemove = mPageRootViewStack.pop();
        while (count > 1) {
            mPageRootViewStack.pop();
            count --;
        }

        // Show the new top page with the pop animation.
        ViewWrapper rootView = mPageRootViewStack.peek();
        mContainer.setLayoutTransition(mPopTransition);
        // The new top page's view was removed from the container when a page opened over it, so it
        // is added back here.
        if (rootView.unwrap() != null) {
            mContainer.addView(rootView.unwrap(),ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        }

        wrapperToRemove.removeView();
        wrapperToRemove.destroy();
        return true;
    }

}
