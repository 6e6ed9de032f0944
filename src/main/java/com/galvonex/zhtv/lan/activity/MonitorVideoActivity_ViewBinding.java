/*
 * Binds the monitor screen's list, video view, location text and weather text from the layout into
 * MonitorVideoActivity's fields, and unbind nulls them. Every id is required, so a layout missing
 * one of these views, or holding it as another type, makes construction throw
 * IllegalStateException.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView2;

public class MonitorVideoActivity_ViewBinding implements Unbinder {

	private MonitorVideoActivity target;

	@UiThread
	public MonitorVideoActivity_ViewBinding(MonitorVideoActivity target) {
		// Searches the whole window, from its decor view, for the four ids.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MonitorVideoActivity_ViewBinding(MonitorVideoActivity target, View source) {
		this.target = target;

		target.lvScreenshot = Utils.findRequiredViewAsType(source, R.id.lv_screenshot, "field 'lvScreenshot'", ListView.class);
		target.videoView = Utils.findRequiredViewAsType(source, R.id.ijk_videoView, "field 'videoView'", IjkVideoView2.class);
		target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_screenshot_location, "field 'tvLocation'", TextView.class);
		target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MonitorVideoActivity target = this.target;
		// Only the first unbind succeeds, because target is nulled right after this check.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.lvScreenshot = null;
		target.videoView = null;
		target.tvLocation = null;
		target.tvWeather = null;
	}
}
