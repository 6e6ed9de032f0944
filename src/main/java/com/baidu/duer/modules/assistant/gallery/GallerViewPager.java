/*
 * Full-screen image gallery view shown in its own window. It wraps a ViewPager and a voice bar and
 * pages through images from D-pad keys or local broadcasts. GalleryUtil first hands it the window
 * manager and listeners through setWindowManager, then the adapter, start page and transformer,
 * and only then adds the window. Closing, by the back key or a dismiss broadcast, goes through
 * dismissWindow. That removes the view, reports the current page to the back-to-card listener,
 * unregisters the receiver and notifies the gallery listener.
 */
package com.baidu.duer.modules.assistant.gallery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.duer.libs.image.Image;
import com.baidu.duer.modules.assistant.InfoVoiceBar;
import com.baidu.duer.ui.R;
import com.baidu.duer.modules.voicebar.VoiceBarView;
import com.galvonex.zhtv.lan.widget.FixedSpeedScroller;

import java.lang.reflect.Field;

public class GallerViewPager extends LinearLayout implements View.OnKeyListener {
    /**
     * Manager for in-process broadcasts, set in registerBroadcast and used again to unregister.
     */
    LocalBroadcastManager localBroadcastManager;
    /**
     * Null while no receiver is registered; unRegisterBroadcast resets it so a later call does
     * nothing.
     */
    TVUIControllBroadcastReceiver mTVUIControllBroadcastReceiver;
    private PicOnPageChangeListener mPicOnPageChangeListener;
    private Context context;
    private ViewPager viewPager;
    private VoiceBarView voiceBarView;
    /**
     * Window manager given through setWindowManager; when null, dismissWindow skips the removeView
     * call.
     */
    private WindowManager mWindowManager;
    private IBacktoCardListener mListener;
    private IPageChangeListener mIPageChangeListener;
    private IGalleryWindowListener galleryWindowListener;

    /**
     * Code-built constructor; unlike the attribute constructor used by layout inflation, it does
     * not register the broadcast receiver.
     */
    public GallerViewPager(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public GallerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
        registerBroadcast();
    }


    /**
     * Each listener step is skipped when its listener is null. The current item is read for goBack
     * after the view is removed, but before the page listener is detached. The image loader's
     * memory is cleared after the pages have left the window.
     */
    private void dismissWindow() {
        if (mWindowManager != null) {
            mWindowManager.removeView(GallerViewPager.this);
        }
        if (mListener != null) {
            mListener.goBack(viewPager.getCurrentItem());
        }
        unRegisterBroadcast();
        if (galleryWindowListener != null) {
            galleryWindowListener.onGalleryWondowClose();
        }
        Image.clearMemory(getContext());
        viewPager.removeOnPageChangeListener(mPicOnPageChangeListener);
    }

    private PagerAdapter getRealAdapter() {
        return viewPager.getAdapter();
    }

    /**
     * Inflates the gallery layout into this LinearLayout and finds the pager and voice bar. It
     * applies the page margin from resources and registers this view as its own key listener.
     */
    private void init() {
        LayoutInflater.from(context).inflate(R.layout.gallery, this);
        //对viewPager进行配置
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        voiceBarView = (VoiceBarView) findViewById(R.id.voicebar_view);
        voiceBarView.setBackground(null);
        voiceBarView.setLogoVisible(true);
        int pageMargin = context.getResources().getDimensionPixelSize(R.dimen.gallery_page_margin);
        //为viewpager设置页面间间隔
        viewPager.setPageMargin(pageMargin);
        mPicOnPageChangeListener = new PicOnPageChangeListener();
        this.setOnKeyListener(this);
    }

    public void moveNextPosition() {
        moveNextPosition(true);
    }

    /**
     * Advances one page. ViewPager clamps the target to the adapter's range, so on the last page
     * nothing moves. Throws IllegalStateException when no adapter has been set.
     */
    public void moveNextPosition(boolean smoothScroll) {
        if (getRealAdapter() == null) {
            throw new IllegalStateException("You did not set a slider adapter");
        } else {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, smoothScroll);
        }
    }

    public void movePrevPosition() {
        movePrevPosition(true);
    }

    /**
     * Mirror of moveNextPosition; on the first page the target of -1 is clamped to 0.
     */
    public void movePrevPosition(boolean smoothScroll) {
        if (getRealAdapter() == null) {
            throw new IllegalStateException("You did not set a slider adapter");
        } else {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, smoothScroll);
        }
    }

    /**
     * Reacts only to key-down events, so each press moves or closes once. Back closes, left and
     * right page through the images, and any other key returns false so it keeps propagating.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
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
            }
        }
        return false;
    }

    /**
     * Registers with the local broadcast manager, so only broadcasts sent through
     * LocalBroadcastManager in this process arrive. TVUIControllBroadcastReceiver handles the
     * three actions.
     */
    protected void registerBroadcast() {
        mTVUIControllBroadcastReceiver = new TVUIControllBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.speech.action.ACTION_RESULT_CARD");
        filter.addAction("android.speech.action.ACTION_GALLERY_DISMISS");
        filter.addAction("com.baidu.muses.vera.action.BASE_ACTIVITY_UI_CONTROLLER_ACTION");
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
        localBroadcastManager.registerReceiver(mTVUIControllBroadcastReceiver, filter);
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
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

    public void setPageTransformer(boolean reverseDrawingOrder,
            ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(reverseDrawingOrder, transformer);
    }

    /**
     * The field is found by name at run time. If the lookup or the assignment throws, the
     * exception is dropped and the pager keeps its default scroller speed.
     */
    public void setSliderTransformDuration(int duration, Interpolator interpolator) {
        // Replace ViewPager's private scroller to control the slide duration
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            FixedSpeedScroller fixedSpeedScroller = new FixedSpeedScroller(viewPager
                    .getContext(), interpolator);
            fixedSpeedScroller.setmDuration(duration);
            scroller.set(viewPager, fixedSpeedScroller);
        } catch (Exception e) {

        }
    }

    /**
     * Sets equal left and right margins with zero top and bottom. The pager's layout params must
     * be MarginLayoutParams or the cast throws.
     */
    public void setViewPagerMargin( int margin) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) viewPager.getLayoutParams();
        lp.setMargins(margin, 0, margin, 0);
        viewPager.setLayoutParams(lp);
    }

    /**
     * Stores what dismissWindow later uses, and pushes the voice-bar hint data into the voice bar
     * right away.
     */
    public void setWindowManager(WindowManager manager, IBacktoCardListener listener,
            InfoVoiceBar voiceBar, IPageChangeListener iPageChangeListener,
            IGalleryWindowListener iGalleryWindowListener) {
        mWindowManager = manager;
        mListener = listener;
        mIPageChangeListener = iPageChangeListener;
        voiceBarView.updateHintData(voiceBar, true);
        galleryWindowListener = iGalleryWindowListener;
    }

    protected void unRegisterBroadcast() {
        if (mTVUIControllBroadcastReceiver != null) {
            localBroadcastManager.unregisterReceiver(mTVUIControllBroadcastReceiver);
            mTVUIControllBroadcastReceiver = null;
        }

    }

    /**
     * Called when the gallery window opens, by GalleryUtil after addView, and when it closes, by
     * dismissWindow.
     */
    public interface IGalleryWindowListener {
        void onGalleryWindowShow();

        void onGalleryWondowClose();
    }

    public interface IPageChangeListener {
        void pageChange(int pos);
    }

    private class PicOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int position) {

        }

        @Override
        public void onPageScrolled(int position, float positionRate, int positionInPx) {

        }

        @Override
        public void onPageSelected(int position) {

        }
    }

    /**
     * The dismiss action always closes the gallery, while the result-card action closes it only
     * when TYPE_EXTRA is ResultCardShow. The UI-controller action pages forward or back on
     * NextPage or PreviousPage, and any other TYPE_EXTRA value changes nothing. TYPE_EXTRA must be
     * present for the last two actions, since equals and switch are applied to it directly.
     */
    public class TVUIControllBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String typeValue = intent.getStringExtra("TYPE_EXTRA");
            if (action.equals("android.speech.action.ACTION_GALLERY_DISMISS")) {
                dismissWindow();
            } else if (action.equals("android.speech.action.ACTION_RESULT_CARD")) {
                if (typeValue.equals("ResultCardShow"))
                    dismissWindow();
            } else if (action.equals("com.baidu.muses.vera.action.BASE_ACTIVITY_UI_CONTROLLER_ACTION")) {
                switch (typeValue) {
                    case "NextPage":
                        moveNextPosition();
                        break;
                    case "PreviousPage":
                        movePrevPosition();
                        break;
                    case "GotoPage":
                        break;
                }
            }
        }
    }
}
