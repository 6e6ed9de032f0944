/*
 * Shows a hint bar as a full-width overlay window pinned to the bottom of the screen, through
 * AssistantWindowManager under the key TAG. show() registers a connectivity receiver, adds the
 * window if the view is not attached, and refills it from the last stored payload. hide() undoes
 * both steps. setData stores each accepted payload but only redraws while the view is attached, so
 * show() is what carries stored data onto the screen.
 */
package com.baidu.duer.modules.voicebar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.module.screen.message.VoiceBarPayload;
import com.baidu.duer.core.R;
import com.baidu.duer.dcs.util.util.NetWorkUtil;
import com.baidu.duer.framework.ui.window.AssistantWindowAnimation;
import com.baidu.duer.framework.ui.window.AssistantWindowManager;
import com.baidu.duer.framework.ui.window.AssistantWindowState;
import com.baidu.duer.modules.assistant.InfoVoiceBar;

/**
 * 语音链
 */
public class VoiceBar implements IVoiceBar {
    private static final String TAG = "VoiceBar";

    /**
     * Non-null only between show() and hide(); the null checks keep the receiver from being
     * registered twice or unregistered when it was never registered, which Android rejects with an
     * exception.
     */
    private NetworkStateReceiver networkStateReceiver = null;

    private class NetworkStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only connectivity broadcasts are handled: NETWORK_NONE goes to netDisconnect(), and
            // any other network type goes to netConnect().
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                int netType = NetWorkUtil.getNetWorkType(context);
                Log.e(TAG, "onNetWorkStateChange-netType:" + netType);
                if (netType == NetWorkUtil.NETWORK_NONE) {
                    // 网络无连接
                    netDisconnect();
                } else {
                    netConnect();
                }
            }
        }
    }

    /**
     * The last payload setData accepted; show() converts it again on each attach, and it stays
     * null until the first accepted payload.
     */
    @Nullable
    private VoiceBarPayload mVoiceBarPayload = null;
    /**
     * Cached so show() can reapply it when it first makes the view visible.
     */
    private boolean isLogoVisible = false;
    /**
     * While true, setData drops every payload, so the bar keeps its current hints.
     */
    private boolean isForbidSwitchVoiceHint = false;

    @NonNull
    private final Context mVoiceBarContext;
    @NonNull
    private final VoiceBarView voiceBarView;

    public VoiceBar(@NonNull final Context context) {
        // The application context backs both the view and the receiver, because this object is
        // held by the manager singleton.
        mVoiceBarContext = context.getApplicationContext();
        int basicMarginStart = context.getResources().getDimensionPixelSize(R.dimen.basic_image_marginStart);
        int basicWidth = context.getResources().getDimensionPixelSize(R.dimen.dp_8);
        voiceBarView = new VoiceBarView(mVoiceBarContext);
        // Padding is marginStart minus the dp_8 size, for example 40px - 16px = 24px.
        voiceBarView.setLeftPadding(basicMarginStart - basicWidth);
        // Stays invisible until show() attaches it.
        voiceBarView.setVisibility(View.INVISIBLE);
    }

    /**
     * Returns null for a null payload. Item type "img" maps to 2 and any other type, null
     * included, maps to 1. isOperation becomes true only when it equals 1, and items keep the
     * payload's order.
     */
    @Nullable
    private static InfoVoiceBar toInfoVoiceBar(VoiceBarPayload payload) {
        if (payload == null) {
            return null;
        }
        final InfoVoiceBar infoVoiceBar = new InfoVoiceBar();
        infoVoiceBar.token = payload.token;
        infoVoiceBar.title = payload.bannerTitle;
        if (payload.hintItems != null) {
            for (VoiceBarPayload.HintItems item : payload.hintItems) {
                InfoVoiceBar.InfoHintItem hintItem = new InfoVoiceBar.InfoHintItem();
                hintItem.type = "img".equals(item.type) ? 2 : 1;
                hintItem.hint = item.item;
                hintItem.isOperation = item.isOperation == 1;
                infoVoiceBar.hintItems.add(hintItem);
            }
        }
        return infoVoiceBar;
    }

    @NonNull
    private AssistantWindowState.Params windowParams() {
        // Width comes from the current display metrics, and these params are rebuilt on each
        // attach.
        int screenWidth = mVoiceBarContext.getResources().getDisplayMetrics().widthPixels;
        int viewHeight = mVoiceBarContext.getResources().getDimensionPixelSize(R.dimen.voice_bar_height);
        AssistantWindowState.Params p = new AssistantWindowState.Params(screenWidth, viewHeight);
        p.setGravity(Gravity.BOTTOM);
        // The window never takes focus, lets touches outside it reach the windows behind, and is
        // still told about outside touches.
        p.setFlag(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM |
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        p.setFormat(PixelFormat.RGBA_8888);
        p.setAnimation(AssistantWindowAnimation.SlideBottom);
        return p;
    }

    @Override
    public void hide() {
        if (networkStateReceiver != null) {
            mVoiceBarContext.unregisterReceiver(networkStateReceiver);
            networkStateReceiver = null;
        }
        // Uses the same TAG key that show() passes to showWindow.
        AssistantWindowManager.INSTANCE.hideWindow(TAG, false);
    }

    @Override
    public void netConnect() {

    }

    @Override
    public void netDisconnect() {

    }

    @Override
    public void setBackgroundColor(int color) {
        voiceBarView.setBackgroundColor(color);
    }

    @Override
    public void setBackgroundResource(@DrawableRes int resId) {
        voiceBarView.setBackgroundResource(resId);
    }

    @Override
    public void setData(VoiceBarPayload data) {
        Logs.e(TAG, "setData: ##########");
        if (data == null || isForbidSwitchVoiceHint) {
            return;
        }
        this.mVoiceBarPayload = data;
        // A parent is taken to mean the window is attached; otherwise the payload is only stored
        // for the next show().
        if (voiceBarView.getParent() != null) {
            voiceBarView.updateHintData(toInfoVoiceBar(data), false);
        }
    }

    @Override
    public void setForbidSwitchVoiceHint(boolean isForbidSwitchVoiceHint) {
        this.isForbidSwitchVoiceHint = isForbidSwitchVoiceHint;
    }

    @Override
    public void setLogoVisible(boolean logoVisible) {
        isLogoVisible = logoVisible;
        voiceBarView.setLogoVisible(isLogoVisible);
    }

    @Override
    public void show() {
        if (networkStateReceiver == null) {
            networkStateReceiver = new NetworkStateReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            mVoiceBarContext.registerReceiver(networkStateReceiver, filter);
        }
        // Repeated show() calls while the view is attached do nothing beyond the receiver check.
        if (voiceBarView.getParent() == null) {
            final AssistantWindowState assistantWindowState = new AssistantWindowState(voiceBarView,
                    windowParams(), false);
            AssistantWindowManager.INSTANCE.showWindow(TAG, assistantWindowState);
            if (voiceBarView.getVisibility() != View.VISIBLE) {
                voiceBarView.setLogoVisible(isLogoVisible);
                voiceBarView.setVisibility(View.VISIBLE);
            }
            // A null stored payload passes null through to updateHintData.
            voiceBarView.updateHintData(toInfoVoiceBar(mVoiceBarPayload), false);
        }
    }

}
