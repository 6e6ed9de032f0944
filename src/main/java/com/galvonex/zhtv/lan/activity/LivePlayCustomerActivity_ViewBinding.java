/*
 * Binds the views of a LivePlayCustomerActivity layout to the activity's fields and releases them
 * on unbind. It binds a single video surface, of type MyVideoView2, plus the ad image, the bottom
 * channel and clock bar, the weather text and the key-hint labels. The constructor and unbind
 * handle the same fields. Every id must be present, and unbind works once per binding.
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
import com.galvonex.zhtv.lan.view.MyVideoView2;
import com.galvonex.zhtv.lan.widget.AutoMarqueeTextView;

public class LivePlayCustomerActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind sets it to null to mark the binding as cleared.
     */
    private LivePlayCustomerActivity target;

    @UiThread
    public LivePlayCustomerActivity_ViewBinding(LivePlayCustomerActivity target) {
        // Looks views up from the decor view, so the activity must have set its content view
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LivePlayCustomerActivity_ViewBinding(LivePlayCustomerActivity target, View source) {
        this.target = target;

        // The system video view id is cast to MyVideoView2 here. If the layout holds a view of
        // another class under that id, the lookup throws IllegalStateException naming 'videoView'.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.systemVideoView, "field 'videoView'", MyVideoView2.class);
        // Each required lookup throws when its id is missing. The quoted description identifies
        // which field failed.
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
        LivePlayCustomerActivity target = this.target;
        // A second unbind throws here instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each field the constructor assigned, dropping the activity's hold on the views.
        target.videoView = null;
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
