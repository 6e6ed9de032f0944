/*
 * Process-wide holder for one small overlay window and at most one big panel, which it adds to and
 * removes from the WindowManager. Creating the small window also wires its tap to toggle the big
 * panel: a tap removes the panel if it is showing and creates it otherwise. Each field is set to
 * null on removal, so the matching create call can add a fresh view later. isWindowShowing reports
 * whether either window is present.
 */
package com.galvonex.zhtv.lan.widget.window;

import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.service.FloatWindowService;

public class FloatWindowManager {
    /**
     * 小悬浮窗View的实例
     */
    private FloatWindowBankView smallWindow;
    /**
     * 大悬浮窗View的实例
     */
    private FloatWindowBigView bigWindow;

    /**
     * 用于控制在屏幕上添加或移除悬浮窗
     */
    private WindowManager mWindowManager;

    /**
     * 上下文对象
     */
    private Context context;
    /**
     * Singleton. The context from the first getInstance call is kept and used for stopService and
     * the WindowManager lookup; contexts passed in later calls are ignored.
     */
    private static FloatWindowManager floatWindowManager;

    /**
     * 构造函数
     */
    private FloatWindowManager(Context context) {
        this.context = context;
    }

    public static FloatWindowManager getInstance(Context context) {
        if (floatWindowManager == null) {
            floatWindowManager = new FloatWindowManager(context);
        }
        return floatWindowManager;
    }

    /**
     * 创建一个大悬浮窗，位置为小悬浮窗最近一次按下的位置。
     */
    public void createBigWindow(Context context, IntroduceAndHomeBean homeBean) {
        WindowManager windowManager = getWindowManager();
        //判断大窗口有没有被创建
        if (bigWindow == null) {
            // The position comes from FloatWindowBankView's static press coordinates, which hold
            // the last press on any such view.
            bigWindow = new FloatWindowBigView(context, FloatWindowBankView.xDownInScreen, FloatWindowBankView.yDownInScreen, homeBean);
            windowManager.addView(bigWindow, bigWindow.bigWindowParams);
        }
    }

    /**
     * 创建一个小悬浮窗。
     */
    public void createSmallWindow(Context context, int resource, int viewId, IntroduceAndHomeBean homeBean) {
        WindowManager windowManager = getWindowManager();
        //判断小窗口有没有被创建
        if (smallWindow == null) {
            // The listener captures this method's context and homeBean, not the field, and every
            // panel opened by a tap uses them. If the small window already exists, the new
            // arguments are ignored.
            smallWindow = new FloatWindowBankView(context, resource, viewId);
            //设置点击监听者
            smallWindow.setOnClickListener(new FloatWindowBankView.OnClickListener() {
                @Override
                public void click() {
                    //判断大窗口有没有被创建
                    if (bigWindow != null) {
                        //大窗口存在则移除
                        removeBigWindow();
                    } else {
                        //大窗口未被创建则创建
                        createBigWindow(context, homeBean);
                    }
                }
            });
            windowManager.addView(smallWindow, smallWindow.smallWindowParams);
        }
    }

    /**
     * 判断是否有悬浮窗存在
     */
    public boolean isWindowShowing() {
        return smallWindow != null || bigWindow != null;
    }

    /**
     * 停止悬浮窗服务并移除所有悬浮窗
     */
    public void removeAll() {
        // Stops the service before taking the windows off the screen. Each removal does nothing
        // when that window is absent.
        context.stopService(new Intent(context, FloatWindowService.class));
        removeSmallWindow();
        removeBigWindow();
    }

    /**
     * 将大悬浮窗从屏幕上移除。
     */
    public void removeBigWindow() {
        if (bigWindow != null) {
            WindowManager windowManager = getWindowManager();
            windowManager.removeView(bigWindow);
            bigWindow = null;
        }
    }

    /**
     * 将小悬浮窗从屏幕上移除。
     */
    public void removeSmallWindow() {
        if (smallWindow != null) {
            WindowManager windowManager = getWindowManager();
            windowManager.removeView(smallWindow);
            smallWindow = null;
        }
    }

    /**
     * 如果WindowManager还未创建，则创建一个新的WindowManager返回。否则返回当前已创建的WindowManager。
     * @return WindowManager的实例，用于控制在屏幕上添加或移除悬浮窗。
     */
    private WindowManager getWindowManager() {
        if (mWindowManager == null) {
            mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        return mWindowManager;
    }
}
