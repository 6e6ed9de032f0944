/*
 * Binds the views of a LivePlayActivity3 layout to the activity's fields, and clears them again on
 * unbind. The binding covers three player surfaces: the system video view, the ijk video view and
 * a VLC view. It also covers the bottom info bar, the key-hint texts and a loading indicator. The
 * constructor fills the fields and unbind nulls the same set. The layout must contain every id,
 * and each binding can be unbound only once.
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
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.AutoMarqueeTextView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public class LivePlayActivity3_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind. A null value here means the bindings were already cleared.
     */
    private LivePlayActivity3 target;

    @UiThread
    public LivePlayActivity3_ViewBinding(LivePlayActivity3 target) {
        // Uses the decor view as the lookup root. The activity's layout must be set before this
        // runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LivePlayActivity3_ViewBinding(LivePlayActivity3 target, View source) {
        this.target = target;

        // Each call throws IllegalStateException, naming the quoted field, when the id is absent
        // or the view is not the stated class. Because all three player views are required, a
        // layout without any one of them cannot be bound.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.systemVideoView, "field 'videoView'", MyVideoView.class);
        target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.ijkVideoView, "field 'ijkVideoView'", IjkVideoView.class);
        // The VLC surface is bound alongside the other two players, so the activity can reach
        // whichever player it uses.
        target.mVLCVideoView = Utils.findRequiredViewAsType(source, R.id.vlc_video_view, "field 'mVLCVideoView'", VLCVideoView.class);
        target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", FrameLayout.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_tip, "field 'bottomLayout'", LinearLayout.class);
        target.tvChannelNum = Utils.findRequiredViewAsType(source, R.id.live_bottom_channel_num, "field 'tvChannelNum'", TextView.class);
        target.tvChannelName = Utils.findRequiredViewAsType(source, R.id.live_bottom_channel_name, "field 'tvChannelName'", AutoMarqueeTextView.class);
        target.tvChannelSource = Utils.findRequiredViewAsType(source, R.id.live_bottom_channel_source, "field 'tvChannelSource'", TextView.class);
        target.tvOsTime = Utils.findRequiredViewAsType(source, R.id.live_bottom_time, "field 'tvOsTime'", TextView.class);
        target.tvWeather = Utils.findRequiredViewAsType(source, R.id.live_bottom_weather, "field 'tvWeather'", AutoMarqueeTextView.class);
        target.adIcon = Utils.findRequiredViewAsType(source, R.id.live_bottom_ad_icon, "field 'adIcon'", ImageView.class);
        target.bottomOrientationTip = Utils.findRequiredViewAsType(source, R.id.bottom_orientation_key_tip, "field 'bottomOrientationTip'", AutoMarqueeTextView.class);
        target.bottomOkTip = Utils.findRequiredViewAsType(source, R.id.bottom_ok_key_tip, "field 'bottomOkTip'", AutoMarqueeTextView.class);
        target.bottomBackTip = Utils.findRequiredViewAsType(source, R.id.bottom_back_key_tip, "field 'bottomBackTip'", AutoMarqueeTextView.class);
        target.tvShowNum = Utils.findRequiredViewAsType(source, R.id.tv_live_channel_show_num, "field 'tvShowNum'", TextView.class);
        // Bound as a plain View with no type check, so any widget class with this id is accepted.
        // The activity can only use View methods on it without casting.
        target.mLoadingProgress = Utils.findRequiredView(source, R.id.pb_progress, "field 'mLoadingProgress'");
    }

    @CallSuper
    @Override
    public void unbind() {
        LivePlayActivity3 target = this.target;
        // Rejects a repeated unbind with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first is what makes the check above fail on any later call.
        this.target = null;

        // Releases every view bound in the constructor, including the VLC view and the loading
        // indicator, so the activity object no longer keeps the view hierarchy reachable.
        target.videoView = null;
        target.ijkVideoView = null;
        target.mVLCVideoView = null;
        target.ivAd = null;
        target.parentLayout = null;
        target.bottomLayout = null;
        target.tvChannelNum = null;
        target.tvChannelName = null;
        target.tvChannelSource = null;
        target.tvOsTime = null;
        target.tvWeather = null;
        target.adIcon = null;
        target.bottomOrientationTip = null;
        target.bottomOkTip = null;
        target.bottomBackTip = null;
        target.tvShowNum = null;
        target.mLoadingProgress = null;
    }
}
