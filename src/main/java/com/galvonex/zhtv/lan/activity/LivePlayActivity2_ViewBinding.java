/*
 * Connects views in a LivePlayActivity2 layout to the activity's fields, and later releases them.
 * The two-argument constructor looks up each view by id under a root view and stores it in the
 * matching activity field. unbind sets those same fields back to null. The activity's content view
 * must already be inflated before binding, because every lookup is required. Each binding object
 * can be unbound only once.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.MyVideoView;
import com.galvonex.zhtv.lan.widget.AutoMarqueeTextView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public class LivePlayActivity2_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets this to null, and that null marks the
     * binding as cleared.
     */
    private LivePlayActivity2 target;

    @UiThread
    public LivePlayActivity2_ViewBinding(LivePlayActivity2 target) {
        // Searches from the window's decor view, so views anywhere in the activity's content are
        // found. The window must already hold the inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LivePlayActivity2_ViewBinding(LivePlayActivity2 target, View source) {
        this.target = target;

        // Every lookup is required. If an id is missing or its view has a different type, Butter
        // Knife throws IllegalStateException, and the quoted text names the field in the message.
        // Both the system and ijk video views are bound here, so the layout must contain both.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.systemVideoView, "field 'videoView'", MyVideoView.class);
        target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.ijkVideoView, "field 'ijkVideoView'", IjkVideoView.class);
        target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", FrameLayout.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_tip, "field 'bottomLayout'", LinearLayout.class);
        target.tvChannelNum = Utils.findRequiredViewAsType(source, R.id.live_bottom_channel_num, "field 'tvChannelNum'", TextView.class);
        target.tvChannelName = Utils.findRequiredViewAsType(source, R.id.live_bottom_channel_name, "field 'tvChannelName'", AutoMarqueeTextView.class);
        target.tvChannelSource = Utils.findRequiredViewAsType(source, R.id.live_bottom_channel_source, "field 'tvChannelSource'", TextView.class);
        target.tvOsTime = Utils.findRequiredViewAsType(source, R.id.live_bottom_time, "field 'tvOsTime'", TextView.class);
        target.tvShowNum = Utils.findRequiredViewAsType(source, R.id.tv_live_channel_show_num, "field 'tvShowNum'", TextView.class);
        target.tvWeather = Utils.findRequiredViewAsType(source, R.id.live_bottom_weather, "field 'tvWeather'", AutoMarqueeTextView.class);
        target.adIcon = Utils.findRequiredViewAsType(source, R.id.live_bottom_ad_icon, "field 'adIcon'", ImageView.class);
        target.bottomOrientationTip = Utils.findRequiredViewAsType(source, R.id.bottom_orientation_key_tip, "field 'bottomOrientationTip'", AutoMarqueeTextView.class);
        target.bottomOkTip = Utils.findRequiredViewAsType(source, R.id.bottom_ok_key_tip, "field 'bottomOkTip'", AutoMarqueeTextView.class);
        target.bottomBackTip = Utils.findRequiredViewAsType(source, R.id.bottom_back_key_tip, "field 'bottomBackTip'", AutoMarqueeTextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LivePlayActivity2 target = this.target;
        // A second call to unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // This is cleared before the fields, so the check above trips on any later unbind.
        this.target = null;

        // Nulls each field that the constructor bound, so the activity no longer holds references
        // into the view tree and the views can be garbage-collected.
        target.videoView = null;
        target.ijkVideoView = null;
        target.ivAd = null;
        target.parentLayout = null;
        target.bottomLayout = null;
        target.tvChannelNum = null;
        target.tvChannelName = null;
        target.tvChannelSource = null;
        target.tvOsTime = null;
        target.tvShowNum = null;
        target.tvWeather = null;
        target.adIcon = null;
        target.bottomOrientationTip = null;
        target.bottomOkTip = null;
        target.bottomBackTip = null;
    }
}
