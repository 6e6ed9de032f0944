/*
 * Finds the live playback screen's views by id and writes them into the activity's fields, and
 * unbind sets all fifteen back to null. Three player views of different types are bound side by
 * side: MyVideoView, IjkVideoView and VLCVideoView. All three are required, so the layout must
 * contain every one of them. The other fields are text and image views for the channel number,
 * name and source, the time, the weather, an ad icon, three key hints and a shown channel number.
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
import com.galvonex.zhtv.lan.widget.AutoMarqueeTextView;
import com.galvonex.zhtv.lan.widget.MyVideoView;
import com.galvonex.zhtv.lan.widget.VLCVideoView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public class LivePlayActivity_ViewBinding implements Unbinder {

	private LivePlayActivity target;

	@UiThread
	public LivePlayActivity_ViewBinding(LivePlayActivity target) {
		// Uses the window's decor view as the search root, so any view in the activity's content
		// can be matched.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public LivePlayActivity_ViewBinding(LivePlayActivity target, View source) {
		this.target = target;

		// Each lookup throws IllegalStateException when the id is absent or the view cannot be
		// cast to the given class. A layout change that drops or retypes one of these views
		// therefore fails here, at bind time.
		target.videoView = Utils.findRequiredViewAsType(source, R.id.systemVideoView, "field 'videoView'", MyVideoView.class);
		target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.ijkVideoView, "field 'ijkVideoView'", IjkVideoView.class);
		target.vlcVideoView = Utils.findRequiredViewAsType(source, R.id.vlcVideoView, "field 'vlcVideoView'", VLCVideoView.class);
		target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", FrameLayout.class);
		target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_tip, "field 'bottomLayout'", LinearLayout.class);
		target.tvChannelNum = Utils.findRequiredViewAsType(source, R.id.live_bottom_channel_num, "field 'tvChannelNum'", TextView.class);
		// The name, weather and three hint fields are typed as AutoMarqueeTextView, so their ids
		// must point at that widget class and not a plain TextView.
		target.tvChannelName = Utils.findRequiredViewAsType(source, R.id.live_bottom_channel_name, "field 'tvChannelName'", AutoMarqueeTextView.class);
		target.tvChannelSource = Utils.findRequiredViewAsType(source, R.id.live_bottom_channel_source, "field 'tvChannelSource'", TextView.class);
		target.tvOsTime = Utils.findRequiredViewAsType(source, R.id.live_bottom_time, "field 'tvOsTime'", TextView.class);
		target.tvWeather = Utils.findRequiredViewAsType(source, R.id.live_bottom_weather, "field 'tvWeather'", AutoMarqueeTextView.class);
		target.adIcon = Utils.findRequiredViewAsType(source, R.id.live_bottom_ad_icon, "field 'adIcon'", ImageView.class);
		target.bottomOrientationTip = Utils.findRequiredViewAsType(source, R.id.bottom_orientation_key_tip, "field 'bottomOrientationTip'", AutoMarqueeTextView.class);
		target.bottomOkTip = Utils.findRequiredViewAsType(source, R.id.bottom_ok_key_tip, "field 'bottomOkTip'", AutoMarqueeTextView.class);
		target.bottomBackTip = Utils.findRequiredViewAsType(source, R.id.bottom_back_key_tip, "field 'bottomBackTip'", AutoMarqueeTextView.class);
		target.tvShowNum = Utils.findRequiredViewAsType(source, R.id.tv_live_channel_show_num, "field 'tvShowNum'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		LivePlayActivity target = this.target;
		// Guards against a repeated unbind; the target reference is dropped before the fields so
		// this check catches the second call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.videoView = null;
		target.ijkVideoView = null;
		target.vlcVideoView = null;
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
	}
}
