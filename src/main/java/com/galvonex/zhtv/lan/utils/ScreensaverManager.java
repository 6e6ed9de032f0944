package com.galvonex.zhtv.lan.utils;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.galvonex.zhtv.lan.activity.other.ScreensaverActivity;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;

/**
 * 页面无操作 waiting 秒后打开屏保（status == 1 时启用）；每次按键操作重新计时。
 */
public class ScreensaverManager implements LifecycleObserver {
    private final IntroduceAndHomeBean.ScreenSaver mScreenSaver;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mEnabled = true;
    private boolean mResumed;
    private final Runnable mShowTask = this::showScreensaver;

    public ScreensaverManager(IntroduceAndHomeBean.ScreenSaver screenSaver) {
        mScreenSaver = screenSaver;
    }

    private boolean isOn() {
        return mScreenSaver != null && mScreenSaver.status == 1 && mScreenSaver.waiting > 0;
    }

    private void restart() {
        mHandler.removeCallbacks(mShowTask);
        if (isOn() && mEnabled && mResumed) {
            mHandler.postDelayed(mShowTask, mScreenSaver.waiting * 1000L);
        }
    }

    private void showScreensaver() {
        Intent intent = new Intent(Utils.getApp(), ScreensaverActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("DATA", mScreenSaver);
        Utils.getApp().startActivity(intent);
    }

    /**
     * 用户操作了页面：重新计时
     */
    public void onPageOperate() {
        restart();
    }

    /**
     * 页面加载完成，允许计时
     */
    public void openScreensaver() {
        mEnabled = true;
        restart();
    }

    /**
     * 页面加载中，暂停计时
     */
    public void closeScreensaver() {
        mEnabled = false;
        mHandler.removeCallbacks(mShowTask);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        mResumed = true;
        restart();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        mResumed = false;
        mHandler.removeCallbacks(mShowTask);
    }
}
