/*
 * Full-screen image gallery: a ViewPager of pictures above a voice bar, shown through
 * AssistantWindowManager. The constructors build both views, set the key listener and register a
 * local broadcast receiver. showWindow then attaches the adapter, scale transformer and slowed
 * scroller, shows the window and hooks the page-change listener. The back key, a gallery-dismiss
 * broadcast or a result-card-shown broadcast all go to dismissWindow. It hides the window, reports
 * the current page, unregisters the receiver, clears image memory and detaches the page listener.
 * DPAD keys and UI-controller broadcasts page left or right.
 */
package com.baidu.duer.modules.assistant.gallery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.baidu.duer.core.R;
import com.baidu.duer.framework.ui.image.Image;
import com.baidu.duer.framework.ui.window.AssistantWindowAnimation;
import com.baidu.duer.framework.ui.window.AssistantWindowManager;
import com.baidu.duer.framework.ui.window.AssistantWindowState;
import com.baidu.duer.modules.assistant.InfoVoiceBar;
import com.baidu.duer.modules.voicebar.VoiceBarView;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class GalleryViewPager extends FrameLayout implements View.OnKeyListener {

    private static final String TAG = "GalleryViewPager";

    private final Context context;
    private ViewPager viewPager;
    private VoiceBarView voiceBarView;
    /**
     * Null while not registered, which makes registering and unregistering safe to repeat.
     */
    private ControlBroadcastReceiver controlBroadcastReceiver;
    @Nullable
    private GalleryListener galleryListener = null;
    /**
     * Only page selection is forwarded to the listener; scroll offsets and state changes are
     * ignored.
     */
    @NonNull
    private final ViewPager.OnPageChangeListener mPicOnPageChangeListener =
            new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if (galleryListener != null) {
                galleryListener.onPageChange(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Dismisses on the gallery-dismiss action, or on the result-card action when TYPE_EXTRA is
     * "ResultCardShow". Pages on the UI-controller action according to TYPE_EXTRA.
     */
    public final class ControlBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String type = intent.getStringExtra("TYPE_EXTRA");
            if ("android.speech.action.ACTION_GALLERY_DISMISS".equals(action)) {
                dismissWindow();
            } else if ("android.speech.action.ACTION_RESULT_CARD".equals(action)) {
                if ("ResultCardShow".equals(type)) {
                    dismissWindow();
                }
            } else if ("com.baidu.muses.vera.action.BASE_ACTIVITY_UI_CONTROLLER_ACTION".equals(action)) {
                // A switch on a null String throws NullPointerException, so a missing type returns
                // first.
                if (type == null) {
                    return;
                }

                switch (type) {
                    case "PreviousPage":
                        movePrevPosition();
                        break;
                    case "NextPage":
                        moveNextPosition();
                        break;
                    case "GotoPage":
                        // todo 暂时不处理这一段
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * The listener receives the page shown at close. Image.clearMemory is posted so it runs on a
     * later pass of the view's message queue rather than inside the key or broadcast callback.
     */
    private void dismissWindow() {
        AssistantWindowManager.INSTANCE.hideWindow("GalleryViewPager", false);
        if (galleryListener != null) {
            galleryListener.onGalleryWindowClose(viewPager.getCurrentItem());
        }
        unRegisterBroadcast();
        post(() -> Image.clearMemory(getContext()));
        // release
        viewPager.removeOnPageChangeListener(mPicOnPageChangeListener);
    }

    public interface GalleryListener {
        void onGalleryWindowShow();

        void onPageChange(int position);

        void onGalleryWindowClose(int position);
    }

    /**
     * Shared by both constructors; it runs after the context field is set because every step here
     * reads it.
     */
    private void init() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundResource(R.drawable.gallery_big_pic_bg);
        setClipChildren(false);

        ViewPager newPager = new ViewPager(context);
        newPager.setFocusableInTouchMode(true);
        newPager.setFocusable(true);
        newPager.setClipChildren(false);
        newPager.setPageMargin(context.getResources().getDimensionPixelSize(R.dimen.gallery_page_margin));
        viewPager = newPager;

        // The pager's bottom margin adds the bar height so the pictures end above the
        // bottom-aligned voice bar.
        int barViewHeight = context.getResources().getDimensionPixelSize(R.dimen.voice_bar_height);
        int marginLeft = context.getResources().getDimensionPixelSize(R.dimen.big_pic_marginLeft);
        LayoutParams picLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        picLayoutParams.leftMargin = marginLeft;
        picLayoutParams.rightMargin = marginLeft;
        picLayoutParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen.big_pic_margintop);
        picLayoutParams.bottomMargin =
                context.getResources().getDimensionPixelSize(R.dimen.big_pic_marginbottom) + barViewHeight;

        addView(newPager, picLayoutParams);

        VoiceBarView newVoiceBar = new VoiceBarView(context);
        newVoiceBar.setBackground(null);
        newVoiceBar.setLogoVisible(true);
        voiceBarView = newVoiceBar;

        LayoutParams barLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, barViewHeight);
        barLayoutParams.gravity = Gravity.BOTTOM;
        addView(newVoiceBar, barLayoutParams);

        setOnKeyListener(this);

        registerBroadcast();
    }

    /**
     * NOT_TOUCH_MODAL lets touches outside the window reach windows behind it, and
     * WATCH_OUTSIDE_TOUCH still reports them here as outside events.
     */
    private AssistantWindowState.Params windowParams() {
        AssistantWindowState.Params params = new AssistantWindowState.Params();
        params.setFlag(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        params.setAnimation(AssistantWindowAnimation.FadeInOut);
        return params;
    }

    /**
     * ViewPager clamps the index, so on the last page this is a no-op rather than an error. A
     * pager without an adapter throws instead.
     */
    public void moveNextPosition(boolean smoothScroll) {
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("You did not set a slider adapter");
        }

        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, smoothScroll);
    }

    public void movePrevPosition(boolean smoothScroll) {
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("You did not set a slider adapter");
        }

        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, smoothScroll);
    }


    /**
     * Only key-down events are consumed. Up events and other keys return false and go on to normal
     * handling.
     */
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    dismissWindow();
                    return true;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    movePrevPosition();
                    return true;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    moveNextPosition();
                    return true;
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * Called from init, so each instance registers once at construction; later calls do nothing
     * while a receiver is held.
     */
    protected void registerBroadcast() {
        if (controlBroadcastReceiver != null) {
            return;
        }
        controlBroadcastReceiver = new ControlBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.speech.action.ACTION_RESULT_CARD");
        filter.addAction("android.speech.action.ACTION_GALLERY_DISMISS");
        filter.addAction("com.baidu.muses.vera.action.BASE_ACTIVITY_UI_CONTROLLER_ACTION");
        LocalBroadcastManager.getInstance(context).registerReceiver(controlBroadcastReceiver, filter);
    }

    public GalleryViewPager(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
    }

    public void setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
    }

    public void setPageMargin(int marginPixels) {
        viewPager.setPageMargin(marginPixels);
    }

    /**
     * ViewPager has no public setter for its scroller, so the private mScroller field is replaced
     * by reflection. If that fails, the stack trace is printed and the default scroller stays.
     */
    public void setSliderTransformDuration(int period, Interpolator interpolator) {
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            GalleryScroller scroller = new GalleryScroller(viewPager.getContext(), interpolator, period);
            scrollerField.set(viewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets equal left and right margins and zeroes top and bottom, replacing the vertical margins
     * set in init.
     */
    public void setViewPagerMargin(int margin) {
        ViewGroup.MarginLayoutParams pagerParam = (ViewGroup.MarginLayoutParams) viewPager.getLayoutParams();
        pagerParam.setMargins(margin, 0, margin, 0);
        viewPager.setLayoutParams(pagerParam);
    }

    /**
     * The adapter is set before setCurrentItem so the index refers to these URLs. The page
     * listener is removed before it is added, so repeated calls never register it twice. Paging
     * uses an 800 ms decelerating scroll.
     */
    public void showWindow(ArrayList<String> urls, int current, InfoVoiceBar hintData, GalleryListener listener) {

        viewPager.setAdapter(new GalleryAdapter(context, urls));
        viewPager.setPageTransformer(false, new GalleryScaleTransformer());
        setSliderTransformDuration(800, new DecelerateInterpolator());
        setCurrentItem(current);

        AssistantWindowState newState = new AssistantWindowState(this, windowParams(), true);
        AssistantWindowManager.INSTANCE.showWindow("GalleryViewPager", newState);
        if (listener != null) {
            // onGalleryWindowShow is called before galleryListener is assigned, so it runs even
            // though page events are not yet forwarded.
            listener.onGalleryWindowShow();
        }
        galleryListener = listener;
        viewPager.removeOnPageChangeListener(mPicOnPageChangeListener);
        viewPager.addOnPageChangeListener(mPicOnPageChangeListener);
        voiceBarView.updateHintData(hintData, true);
    }

    protected void unRegisterBroadcast() {
        if (controlBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(controlBroadcastReceiver);
            controlBroadcastReceiver = null;
        }
    }

    /**
     * Keyboard and broadcast paging always use the smooth, slowed scroll.
     */
    public void moveNextPosition() {
        moveNextPosition(true);
    }

    public void movePrevPosition() {
        movePrevPosition(true);
    }
}
