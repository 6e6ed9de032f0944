/*
 * A JzvdStd player for a home screen that uses its own layout, renders through ZHTextureView and
 * picks a media engine from an integer type in setUp. It follows an AndroidX lifecycle to pause,
 * resume and reset itself. Sources are replaced or cycled in jzDataSource.urlsMap, then started
 * through onRestart, which calls clickStart. Errors and automatic completion reach optional
 * listeners after the base class has handled them. The scale setters write the static Jzvd display
 * type, which every ZHTextureView reads when it next measures, and they ask a VLC engine to
 * re-apply its aspect ratio.
 */
package com.galvonex.zhtv.lan.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.galvonex.zhtv.lan.R;

public class ZhHomeVideoView extends JzvdStd implements LifecycleEventObserver
{
    public ZhHomeVideoView(Context context)
    {
        super(context);
    }
    public ZhHomeVideoView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

    }

    @Override
    public int getLayoutId()
    {
        return R.layout.view_zhgx_home_video;
    }

    @Override
    public void addTextureView() {
        Log.d("JZVD", "addTextureView [" + this.hashCode() + "] ");
        if (textureView != null) {
            textureViewContainer.removeView(textureView);
        }
        // Any previous texture view is removed first, so the container holds only one. The new
        // view is built on the application context, and mediaInterface is registered as its
        // surface listener so the engine receives the surface.
        textureView = new ZHTextureView(getContext().getApplicationContext());
        textureView.setSurfaceTextureListener(mediaInterface);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        textureViewContainer.addView(textureView, layoutParams);
    }

    @Override
    public void init(Context context)
    {

        super.init(context);
        // Runs after the base init, so constructing a player sets the global display type to 1
        // (crop) for every player.
        setVideoScaleCenterCrop();
    }

    @Override
    public void startPreloading() {
        super.startPreloading();
    }

    @Override
    public void onClick(View v)
    {
        // 重写点击事件监听，只响应start键
        if (v.getId() == R.id.start)
            super.onClick(v);
    }


    @Override
    public void showWifiDialog()
    {
        // 开启默认允许播放
        WIFI_TIP_DIALOG_SHOWED = true;
        // 如果当前为暂停状态，则恢复播放
        if (state == 6) {
            startButton.performClick();
        } else {
            // 尝试开始播放
            startVideo();
        }
    }

    // region 屏蔽进度调节弹框和播放按钮大小调整
    @Override
    public void showProgressDialog(float deltaX, String seekTime, long seekTimePosition, String totalTime, long totalTimeDuration) {
        // 屏蔽进度调整弹框
    }
    @Override
    public void changeStartButtonSize(int size) {
        // 不调整播放按钮大小
    }
    // endregion

    @Override
    public void onError(int what, int extra)
    {
        // Order matters here: the base handles the error first, then the state returns to normal,
        // and only then is the listener called.
        super.onError(what, extra);
        onStateNormal();
        if (mErrorListener != null)
        {
            mErrorListener.onError(what, extra);
        }
    }

    /**
     * Optional listener; while it is null, errors are handled only by the base class and
     * onStateNormal.
     */
    private OnVideoError mErrorListener;

    public void setOnErrorListener(OnVideoError listener){
        this.mErrorListener = listener;
    }

    /**
     * The listener set here is stored in mListener and is called only from onStateAutoComplete.
     */
    public void setOnCompleteListener(OnVideoCompleteListener listener){
        this.mListener = listener;
    }

    @Override
    public void onPrepared()
    {
        // While the state is 6, prepared callbacks skip the base handling entirely.
        if (state != 6)
            super.onPrepared();
    }

    /**
     * Marks a pending delayed restart. Every onInfo call clears it, so any info event arriving
     * within the 100 ms delay cancels the restart.
     */
    private boolean mNeedWait = false;

    @Override
    public void onInfo(int what, final int extra) {
        super.onInfo(what, extra);
        // IJK 播放卡住且无错误时的临时解法：收到该信息后延时 100ms，按状态重新开始播放
        mNeedWait = false;
        if (what == 710 && extra == 100) {
            mNeedWait = true;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mNeedWait) {
                        mNeedWait = false;
                        // The restart happens only if the state is still 4 when the delay ends and
                        // a source is still set.
                        if (state == 4 && jzDataSource != null && jzDataSource.urlsMap != null
                                && !jzDataSource.urlsMap.isEmpty()) {
                            startVideo();
                        }
                    }
                }
            }, 100);
        }
        // Info code 804 is handled as completion by calling onCompletion directly.
        if (what == 804)
        {
            onCompletion();
        }
    }


    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME)
        {
            onResume();
        }
        else if (event == Lifecycle.Event.ON_PAUSE)
        {
            onPause();
        }
        else if (event == Lifecycle.Event.ON_DESTROY)
        {
            // On destroy the observer unregisters itself, and exceptions are printed rather than
            // thrown out of the lifecycle callback.
            try {
                reset();
                source.getLifecycle().removeObserver(this);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }


    public void onPause()
    {
        // clickStart is used only in state 5, so a pause event in any other state does nothing.
        if (state == 5)
            clickStart();
    }

    public void onResume()
    {
        // Any state other than 5 goes through onRestart, which does nothing without a source.
        if(state != 5)
            onRestart();
    }

    public void onRestart()
    {
        if (jzDataSource != null && jzDataSource.urlsMap != null && !jzDataSource.urlsMap.isEmpty())
            clickStart();
    }

    /**
     * Advances the index cyclically; with three URLs, index 2 wraps to 0. With one URL the index
     * stays and the same source plays again. jzDataSource is dereferenced unchecked, so setUp must
     * have run first.
     */
    public void playNext() {
        if (jzDataSource.urlsMap.size() > 1)
        {
            if (jzDataSource.currentUrlIndex < jzDataSource.urlsMap.size() - 1) {
                jzDataSource.currentUrlIndex++;
            } else {
                jzDataSource.currentUrlIndex = 0;
            }
        }
        onRestart();
    }

    public void playUrl(String url)
    {
        // A player in state 5 or 6 is reset first. The map is then replaced with a single entry at
        // key 0 and the index is set to match it. jzDataSource must already be set.
        if (state == 5 || state == 6)
            reset();
        jzDataSource.urlsMap.clear();
        jzDataSource.urlsMap.put(0, url);
        jzDataSource.currentUrlIndex = 0;
        onRestart();
    }

    public void playUri(Uri uri)
    {
        if (state == 5 || state == 6)
            reset();
        jzDataSource.urlsMap.clear();
        // Same as playUrl, except the map holds the Uri object itself rather than a string.
        jzDataSource.urlsMap.put(0, uri);
        jzDataSource.currentUrlIndex = 0;
        onRestart();
    }

    @Override
    public void reset() {
        super.reset();
        // Clears the static CURRENT_JZVD only when it points at this player, so resetting one
        // player leaves another current player alone. The check is repeated inside the lock.
        if (this == CURRENT_JZVD)
        {
            synchronized (this) {
                if (this == CURRENT_JZVD) {
                    CURRENT_JZVD = null;
                }
            }
        }
    }
    private OnVideoCompleteListener mListener;
    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();

        if (mListener != null){
            mListener.onComplete();
        }
    }

    public interface OnVideoCompleteListener{
        /** 播放完成回调 */
        void onComplete();
    }


    public interface OnVideoError
    {
        void onError(int what, int extra);
    }

    public void setUp(JZDataSource jzDataSource, int screen, int mediaType) {
        // Media type 3 selects JZMediaIjk and 2 selects JzMediaVLC; any other value selects
        // ZhMediaSystem.
        super.setUp(jzDataSource, screen, mediaType == 3 ? JZMediaIjk.class :
                mediaType == 2 ? JzMediaVLC.class : ZhMediaSystem.class);
    }

    public void setVideoScaleFullParent()
    {
        // Each scale setter writes the global type and notifies only a JzMediaVLC engine. Other
        // engines get no call, and ZHTextureView applies the type on its next measure.
        Jzvd.setVideoImageDisplayType(3);
        if (mediaInterface instanceof JzMediaVLC)
        {
            ((JzMediaVLC)mediaInterface).updateAspectRatio();
        }
    }
    public void setVideoScaleOrigin()
    {
        Jzvd.setVideoImageDisplayType(2);
        if (mediaInterface instanceof JzMediaVLC)
        {
            ((JzMediaVLC)mediaInterface).updateAspectRatio();
        }

    }
    public void setVideoScaleCenterCrop()
    {
        Jzvd.setVideoImageDisplayType(1);
        if (mediaInterface instanceof JzMediaVLC)
        {
            ((JzMediaVLC)mediaInterface).updateAspectRatio();
        }
    }
    public void setVideoScaleNormal()
    {
        // Type 0 has no case in ZHTextureView's switch, so the plain aspect fit is kept.
        Jzvd.setVideoImageDisplayType(0);
        if (mediaInterface instanceof JzMediaVLC)
        {
            ((JzMediaVLC)mediaInterface).updateAspectRatio();
        }
    }

    public void setVideoScale16_9()
    {
        Jzvd.setVideoImageDisplayType(4);
        if (mediaInterface instanceof JzMediaVLC)
        {
            ((JzMediaVLC)mediaInterface).updateAspectRatio();
        }
    }

    public void setVideoScale4_3()
    {
        Jzvd.setVideoImageDisplayType(5);
        if (mediaInterface instanceof JzMediaVLC)
        {
            ((JzMediaVLC)mediaInterface).updateAspectRatio();
        }
    }
}
