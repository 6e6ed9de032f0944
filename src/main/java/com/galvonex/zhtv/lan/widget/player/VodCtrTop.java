/*
 * A non-focusable top popup for on-demand playback. It shows the video name, a quality badge and
 * an aspect-mode icon, and each setter writes directly into the inflated binding views.
 */
package com.galvonex.zhtv.lan.widget.player;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.galvonex.zhtv.lan.databinding.VodPlayTopBinding;

/**
 * 点播播放时顶部的信息条：片名、清晰度标记（高度 720 及以上为高清，图标为选中态）、
 * 画面比例标记（图标 level 为比例模式）。
 */
public class VodCtrTop extends PopupWindow {
    private final VodPlayTopBinding mBinding;

    public VodCtrTop(Activity activity, Handler handler) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBinding = VodPlayTopBinding.inflate(activity.getLayoutInflater());
        setContentView(mBinding.getRoot());
        setFocusable(false);
    }

    public void setVideoName(String name) {
        mBinding.vodPlayVideoName.setText(name);
    }

    public void setHdSdTag(int videoHeight) {
        // The selected state marks HD at 720 or taller; for example, 1080 selects the badge and
        // 576 clears it.
        mBinding.vodPlaySharp.setSelected(videoHeight >= 720);
    }

    public void setScaleTag(int scaleMode) {
        // The scale mode number becomes the drawable level, and the level chooses which image the
        // icon shows.
        mBinding.vodPlayScale.setImageLevel(scaleMode);
    }
}
