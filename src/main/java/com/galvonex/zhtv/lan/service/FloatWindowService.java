/*
 * Keeps a floating desktop window alive by checking it every 30 seconds and recreating it when it
 * is not showing. onStartCommand stores the layout ids and home configuration from the start
 * intent and starts a single timer. The timer task runs on the timer's own thread, but it posts
 * window creation to a Handler, so the window is built on the thread that created the service.
 * onDestroy removes every window through the shared FloatWindowManager and stops the timer, so the
 * window is not rebuilt after the service ends.
 */
package com.galvonex.zhtv.lan.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.Utils;
import com.galvonex.zhtv.lan.widget.window.FloatWindowManager;

import java.util.Timer;
import java.util.TimerTask;

public class FloatWindowService extends Service {
    public static final String LAYOUT_RES_ID = "layoutResId";
    public static final String ROOT_LAYOUT_ID = "rootLayoutId";
    private int layoutResId;
    private int rootLayoutId;
    /**
     * Created with no Looper argument, so it binds to the thread that constructs the service, and
     * posted work runs there.
     */
    private Handler handler = new Handler();
    private Timer timer;
    private RefreshTask mRefreshTask;
    private IntroduceAndHomeBean mHomeConfig;

    @Override
    public void onDestroy() {
        super.onDestroy();
        FloatWindowManager manager = FloatWindowManager.getInstance(Utils.getApp());
        if (manager != null) {
            manager.removeAll();
        }
        // Cancelling the timer first stops future runs; nulling it lets a later start create a
        // fresh one.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mRefreshTask != null) {
            mRefreshTask.cancel();
            mRefreshTask = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent can be null when the system restarts the service, so the values from the last
        // start are kept.
        if (intent != null) {
            layoutResId = intent.getIntExtra(LAYOUT_RES_ID, 0);
            rootLayoutId = intent.getIntExtra(ROOT_LAYOUT_ID, 0);
            mHomeConfig = (IntroduceAndHomeBean) intent.getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        }
        // Only the first start creates the timer, so later starts just replace the layout ids and
        // configuration that the next check reads.
        if (timer == null) {
            timer = new Timer();
            // Runs at once with no delay, then every 30000 ms, which is 30 seconds.
            timer.scheduleAtFixedRate(mRefreshTask = new RefreshTask(), 0, 30000L);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private class RefreshTask extends TimerTask {
        @Override
        public void run() {
            //悬浮窗未显示时，重新创建悬浮窗。
            FloatWindowManager manager = FloatWindowManager.getInstance(Utils.getApp());
            // The showing check runs on the timer thread. Only window creation is moved to the
            // handler thread.
            if (!manager.isWindowShowing()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        //添加悬浮窗到桌面显示。
                        if (layoutResId != 0 && rootLayoutId != 0 && mHomeConfig != null) {
                            try {
                                FloatWindowManager.getInstance(Utils.getApp()).createSmallWindow(Utils.getApp(), layoutResId, rootLayoutId, mHomeConfig);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        }
    }
}
