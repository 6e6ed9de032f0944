/*
 * Pages a ViewPager vertically. When sliding is on, touch events have X and Y swapped before the
 * base class sees them, and the page transformer cancels the built-in horizontal offset, moves
 * pages vertically instead, and cross-fades them. D-pad up/down and Tab move focus inside the page
 * and turn the page when focus cannot go further. It also serves as the page source for
 * VideoListSwitchPages, using 1-based page numbers.
 */
package com.baidu.duer.modules.videolist.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.Objects;

/**
 * 适用于上下滚动的viewPager
 */
public class VerticalViewPager extends ViewPager implements VideoListSwitchPages.OnSwitchPageAdapter {


    /**
     * Shared scratch rectangle; callers read .left into an int right away because the next call
     * overwrites it.
     */
    private final Rect mTempRect = new Rect();

    /**
     * Off by default, so touch does not turn pages until setSlide(true).
     */
    private boolean mIsSlide = false;

    /**
     * Notified at the start of every pageDown call, even when already on the last page and nothing
     * moves.
     */
    private OnListenerAnimation onListenerAnimation;

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, new DefaultTransformer());
    }

    /**
     * Walks up from the child until it reaches the pager, adding each ancestor's edges; callers
     * use only .left. A null child yields an empty rectangle at 0.
     */
    private Rect getChildRectInPagerCoordinates(Rect outRect, View child) {

        if (outRect == null) {
            outRect = new Rect();
        }

        if (child == null) {
            outRect.set(0, 0, 0, 0);
            return outRect;
        }

        outRect.left = child.getLeft();
        outRect.right = child.getRight();
        outRect.top = child.getTop();
        outRect.bottom = child.getBottom();

        ViewParent parent = child.getParent();
        while (parent instanceof ViewGroup && parent != this) {
            final ViewGroup group = (ViewGroup) parent;
            outRect.left += group.getLeft();
            outRect.right += group.getRight();
            outRect.top += group.getTop();
            outRect.bottom += group.getBottom();

            parent = group.getParent();
        }
        return outRect;
    }

    private boolean pageDown() {

        if (onListenerAnimation != null) {
            onListenerAnimation.startAnimation();
        }
        // Returns false with no adapter or on the last page.
        if (getAdapter() != null && getCurrentItem() < getAdapter().getCount() - 1) {
            setCurrentItem(getCurrentItem() + 1, true);
            return true;
        }
        return false;
    }

    private boolean pageUp() {
        if (getCurrentItem() > 0) {
            setCurrentItem(getCurrentItem() - 1, true);
            return true;
        }
        return false;
    }

    /**
     * Transposes the point and rescales it to stay in bounds. Example with width 1000 and height
     * 500: a touch at (100, 250) becomes (500, 50), so a vertical drag reaches the base class as a
     * horizontal one. The event is changed in place, so callers restore it.
     */
    private MotionEvent swapTouchEvent(MotionEvent ev) {
        final float width = getWidth();
        final float height = getHeight();

        ev.setLocation((ev.getY() / height) * width, (ev.getX() / width) * height);
        return ev;
    }

    @Override
    public boolean arrowScroll(int direction) {

        View currentFocused = findFocus();
        // Focus on the pager itself counts as no focus, so the search starts from nothing.
        if (currentFocused == this) {
            currentFocused = null;
        } else if (currentFocused != null) {

            boolean isChild = false;
            for (ViewParent parent = currentFocused.getParent(); parent instanceof ViewGroup;
                 parent =
                         parent.getParent()) {
                if (parent == this) {
                    isChild = true;
                    break;
                }
            }

            // A focused view that is not inside this pager is treated as no focus.
            if (!isChild) {
                final StringBuilder sb = new StringBuilder();
                sb.append(currentFocused.getClass().getSimpleName());
                ViewParent parent = currentFocused.getParent();
                while (parent instanceof ViewGroup) {
                    sb.append(" => ").append(parent.getClass().getSimpleName());
                    parent = parent.getParent();
                }

                currentFocused = null;
            }
        }

        boolean handled = false;

        /**
         *  nextFocus 为即将获取焦点的view。
         */
        final View nextFocused = FocusFinder.getInstance().findNextFocus(this, currentFocused,
                direction);
        // For left or right, a candidate that does not lie further in that direction means the
        // move would leave the page, so the page is turned instead. For up or down with a
        // candidate found, nothing is done here and false is returned.
        if (nextFocused != null && nextFocused != currentFocused) {
            if (direction == View.FOCUS_LEFT) {
                final int nextLeft = getChildRectInPagerCoordinates(mTempRect, nextFocused).left;
                final int currLeft = getChildRectInPagerCoordinates(mTempRect,
                        currentFocused).left;
                // Example: focus at left 300, candidate at left 500 while moving left; the
                // candidate is not to the left, so the previous page is shown.
                if (currentFocused != null && nextLeft >= currLeft) {
                    handled = pageUp();
                } else {
                    handled = nextFocused.requestFocus();
                }
            } else if (direction == View.FOCUS_RIGHT) {
                final int nextLeft = getChildRectInPagerCoordinates(mTempRect, nextFocused).left;
                final int currLeft = getChildRectInPagerCoordinates(mTempRect, currentFocused)
                        .left;
                if (currentFocused != null && nextLeft <= currLeft) {
                    handled = pageDown();
                } else {
                    handled = nextFocused.requestFocus();
                }
            }
        } else if (direction == View.FOCUS_UP || direction == FOCUS_BACKWARD) {
            // Trying to move up and nothing there; try to page.
            handled = pageUp();
        } else if (direction == View.FOCUS_DOWN || direction == View.FOCUS_FORWARD) {
            // Trying to move down and nothing there; try to page.
            handled = pageDown();
        }
        // The focus sound plays only when focus moved or the page changed.
        if (handled) {
            playSoundEffect(SoundEffectConstants.getContantForFocusDirection(direction));
        }
        return handled;
    }

    @Override
    public boolean executeKeyEvent(KeyEvent event) {
        boolean handled = false;
        // Only key-down events are handled; left and right keys are not matched here, so this
        // returns false for them.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    // Alt+Up pages directly without trying to move focus first.
                    handled = event.hasModifiers(KeyEvent.META_ALT_ON)
                            ? pageUp() : arrowScroll(View.FOCUS_UP);
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    handled = event.hasModifiers(KeyEvent.META_ALT_ON)
                            ? pageDown() : arrowScroll(FOCUS_DOWN);
                    break;
                case KeyEvent.KEYCODE_TAB:
                    if (event.hasNoModifiers()) {
                        handled = arrowScroll(FOCUS_FORWARD);
                    } else if (event.hasModifiers(KeyEvent.META_SHIFT_ON)) {
                        handled = arrowScroll(FOCUS_BACKWARD);
                    }
                    break;
                default:
            }
        }
        return handled;
    }

    @Override
    public int getCurrentPageNum() {
        // ViewPager items are 0-based and the page switcher is 1-based; item 0 is page 1.
        return getCurrentItem() + 1;
    }

    @Override
    public int getPageCount() {
        PagerAdapter adapter = getAdapter();
        // Throws NullPointerException when no adapter is set.
        return Objects.requireNonNull(adapter).getCount();
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When sliding is off, the event is still swapped and restored, but interception is always
        // declined, so children keep the gesture.
        final float x = ev.getX();
        final float y = ev.getY();
        if (mIsSlide) {
            final boolean intercepted = super.onInterceptTouchEvent(swapTouchEvent(ev));
            // The same event object continues to be dispatched after this, so its original
            // coordinates are put back.
            ev.setLocation(x, y);
            return intercepted;
        } else {
            swapTouchEvent(ev);
            ev.setLocation(x, y);
            return mIsSlide;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mIsSlide) {
            final float x = ev.getX();
            final float y = ev.getY();
            final boolean handled = super.onTouchEvent(swapTouchEvent(ev));
            ev.setLocation(x, y);
            return handled;
        } else {
            // With sliding off, the base class gets the coordinates unswapped.
            return super.onTouchEvent(ev);
        }
    }

    public void setAnimation(OnListenerAnimation animation) {
        this.onListenerAnimation = animation;
    }

    @Override
    public void setPageSelect(int pageNum) {
        // Converts the 1-based page number to a 0-based item.
        setCurrentItem(pageNum - 1);
    }

    public void setSlide(boolean slide) {
        mIsSlide = slide;
    }


    public interface OnListenerAnimation {
        void startAnimation();
    }

    /**
     * Position 0 is the shown page and ±1 its neighbours. Example at 0.5: alpha 0.5, translationX
     * of minus half the width cancels the pager's horizontal offset, and translationY of half the
     * height places the page halfway down. Exactly ±1 and beyond fall to the last branch and
     * become invisible.
     */
    private static final class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(@NonNull View page, float position) {
            if (0.0f <= position && position <= 1.0f) {
                page.setAlpha(1.0f - position);
            } else if (-1.0f < position && position < 0.0f) {
                page.setAlpha(position + 1.0f);
            } else {
                page.setAlpha(0.0f);
            }
            page.setTranslationX(-position * page.getWidth());
            page.setTranslationY(position * page.getHeight());
        }
    }
}
