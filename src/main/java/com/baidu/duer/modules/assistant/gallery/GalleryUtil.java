/*
 * Opens a full-screen image gallery as a separate window over the current screen. It sets window
 * layout parameters from the caller's window type and the display size, then inflates the gallery
 * layout and wires its GallerViewPager with the window manager and listeners. It builds the URL
 * list from the payload, sets the adapter, start page, transformer and slide speed. Only after
 * that does it add the window and report it shown.
 */
package com.baidu.duer.modules.assistant.gallery;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;

import com.baidu.duer.commons.dcs.module.screen.message.RenderCardPayload;
import com.baidu.duer.modules.assistant.InfoVoiceBar;
import com.baidu.duer.ui.R;

import java.util.ArrayList;

public class GalleryUtil {
    /*
     *展示大图
     */
    public static void showBigPic(Context context, RenderCardPayload payload, int pos,
            IBacktoCardListener listener, InfoVoiceBar voiceBar,
            GallerViewPager.IPageChangeListener iPageChangeListener, int windowType,
            GallerViewPager.IGalleryWindowListener galleryWindowListener) {
        //获取WindowManager
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        //设置布局参数
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // The caller picks the window type; addView below can throw if the app may not use that
        // type.
        params.type = windowType;
        // NOT_TOUCH_MODAL passes touches outside the window to windows behind it, and
        // WATCH_OUTSIDE_TOUCH still reports them here as ACTION_OUTSIDE. ALT_FOCUSABLE_IM, on a
        // focusable window, means it need not interact with the input method.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM |
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        params.x = 0;
        params.y = 0;
        // Width and height come from the current display metrics, so with origin 0,0 the window
        // covers the whole display.
        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        params.width = metric.widthPixels;
        params.height = metric.heightPixels;
        params.windowAnimations = R.style.Anim_fade_in_out;

        //解析viewPagerLayout这个布局
        View viewPagerLayout = LayoutInflater.from(context).inflate(R.layout.main_gallery, null);
        GallerViewPager viewPager = (GallerViewPager) viewPagerLayout
                .findViewById(R.id.view_pager);
        //设置viewPager所需数据
        viewPager.setWindowManager(windowManager, listener, voiceBar, iPageChangeListener,galleryWindowListener);
        ArrayList<String> imageUrls = new ArrayList<String>();
        // Only ImageListCard payloads yield URLs; any other type leaves the list empty, giving a
        // gallery with zero pages.
        switch (payload.type){
            case ImageListCard:
                for (RenderCardPayload.ImageStructure image : payload.imageList) {
                    imageUrls.add(image.src);
                }
                break;
            default:
                break;
        }
        viewPager.setAdapter(new GallerAdapter(context, imageUrls));
        // ViewPager clamps pos to the page range; with zero pages the call has no effect.
        viewPager.setCurrentItem(pos);
        viewPager.setPageTransformer(false, new ScaleGallerTransformer());
        viewPager.setSliderTransformDuration(800, new DecelerateInterpolator());

        // The window is added only after all pager setup, and the shown callback runs only once
        // addView has returned.
        windowManager.addView(viewPagerLayout, params);
        if(null != galleryWindowListener){
            galleryWindowListener.onGalleryWindowShow();
        }
    }
}
