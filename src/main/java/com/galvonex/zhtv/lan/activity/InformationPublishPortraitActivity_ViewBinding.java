/*
 * Looks up the portrait information screen's views by id, stores them in the activity's fields,
 * and clears those fields again on unbind. Every lookup runs once, at construction, so the layout
 * must already be set. Each id is required, and a missing view or one of the wrong type throws
 * IllegalStateException. The bound views are a full-screen video and banner pair, a two-screen
 * LinearLayout, and two further video views and two banners.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.HomeVideoView;

public class InformationPublishPortraitActivity_ViewBinding implements Unbinder {

	private InformationPublishPortraitActivity target;

	@UiThread
	public InformationPublishPortraitActivity_ViewBinding(InformationPublishPortraitActivity target) {
		// Searches from the window's decor view, so the ids are looked up across the whole window
		// content rather than one subtree.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public InformationPublishPortraitActivity_ViewBinding(InformationPublishPortraitActivity target,
			View source) {
		this.target = target;

		target.videoViewFullScreen = Utils.findRequiredViewAsType(source, R.id.videoView_full, "field 'videoViewFullScreen'", HomeVideoView.class);
		target.bannerFullScreen = Utils.findRequiredViewAsType(source, R.id.banner_full, "field 'bannerFullScreen'", Banner.class);
		target.twoScreenLayout = Utils.findRequiredViewAsType(source, R.id.ll_two_screen_uniform, "field 'twoScreenLayout'", LinearLayout.class);
		target.videoView1 = Utils.findRequiredViewAsType(source, R.id.videoView1, "field 'videoView1'", HomeVideoView.class);
		target.videoView2 = Utils.findRequiredViewAsType(source, R.id.videoView2, "field 'videoView2'", HomeVideoView.class);
		target.banner1 = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'banner1'", Banner.class);
		target.banner2 = Utils.findRequiredViewAsType(source, R.id.banner2, "field 'banner2'", Banner.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		InformationPublishPortraitActivity target = this.target;
		// Clearing is a one-time step: target is nulled first, so a second unbind call fails this
		// check and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.videoViewFullScreen = null;
		target.bannerFullScreen = null;
		target.twoScreenLayout = null;
		target.videoView1 = null;
		target.videoView2 = null;
		target.banner1 = null;
		target.banner2 = null;
	}
}
