/*
 * Singleton that manages a single small overlay window whose tap acts as a home button for the
 * bank screens. The tap checks the name of the running activity. On BankHomeActivity nothing
 * happens, and on GPreviewActivity a back key is injected on a new thread. In every other case,
 * including an empty or null name, the tracked activities are finished and BankHomeActivity is
 * started with the home configuration. The window is added once and can be removed and created
 * again.
 */
package com.galvonex.zhtv.lan.widget.window;

import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.galvonex.zhtv.lan.activity.BankHomeActivity;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.ActivityUtils;

public class FloatWindowManagerBank {
    /**
     * 小悬浮窗View的实例
     */
    private FloatWindowBankView smallWindow;

    private final static String TAG = "FloatWindowManagerBank";

    /**
     * 用于控制在屏幕上添加或移除悬浮窗
     */
    private WindowManager mWindowManager;

    /**
     * 上下文对象
     */
    private Context context;
    /**
     * Like FloatWindowManager, this keeps the context from the first getInstance call for the
     * WindowManager lookup.
     */
    private static FloatWindowManagerBank floatWindowManager;

    /**
     * 构造函数
     */
    private FloatWindowManagerBank(Context context) {
        this.context = context;
    }

    public static FloatWindowManagerBank getInstance(Context context) {
        if (floatWindowManager == null) {
            floatWindowManager = new FloatWindowManagerBank(context);
        }
        return floatWindowManager;
    }

    /**
     * 创建一个小悬浮窗。
     */
    public void createSmallWindow(Context context, int resource, int viewId, IntroduceAndHomeBean homeBean) {
        WindowManager windowManager = getWindowManager();
        //判断小窗口有没有被创建
        if (smallWindow == null) {
            // When the small window already exists the call does nothing, so a different layout,
            // context or homeBean is not applied.
            smallWindow = new FloatWindowBankView(context, resource, viewId);
            //设置点击监听者
            smallWindow.setOnClickListener(new FloatWindowBankView.OnClickListener() {
                @Override
                public void click() {
                    String runningActivityName = ActivityUtils.getRunningActivityName();
                    // Names are matched with contains, so any activity whose name includes this
                    // text also counts.
                    if (!TextUtils.isEmpty(runningActivityName) && runningActivityName.contains("BankHomeActivity")) return;
                    if (!TextUtils.isEmpty(runningActivityName) && runningActivityName.contains("GPreviewActivity")) {
                        // Instrumentation's sync key injection may not be called on the main
                        // thread, so the back press runs on a new thread. Exceptions are printed
                        // and dropped.
                        new Thread(new Runnable()     {
                            public void run() {
                                try {
                                    Instrumentation inst = new Instrumentation();
                                    inst.sendCharacterSync(KeyEvent.KEYCODE_BACK);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                        return;
                    }
                    // Tracked activities are closed first. FLAG_ACTIVITY_NEW_TASK is set because
                    // the captured context need not be an Activity.
                    ActivityUtils.finishAll();
                    Intent homeIntent = new Intent(context, BankHomeActivity.class);
                    homeIntent.putExtra(ConstantValue.KEY_HOME_CONGFIG, homeBean);
                    homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(homeIntent);
                }
            });
            windowManager.addView(smallWindow, smallWindow.smallWindowParams);
        }
    }

    /**
     * 判断小悬浮窗是否存在
     */
    public boolean isWindowShowing() {
        return smallWindow != null;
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
