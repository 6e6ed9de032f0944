/*
 * Binds the views of the ChangLiuMountainActivity layout to the activity's fields, then clears
 * them again. The constructor looks up each view by resource id under a root view and stores it on
 * the target. unbind() detaches the binder from the target and then sets every bound field to
 * null, so the target must not use those views afterwards.
 */
package com.galvonex.zhtv.lan.activity.hotel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public class ChangLiuMountainActivity_ViewBinding implements Unbinder {
	/**
	 * Set by the constructor and nulled by unbind(). A null value marks the binding as already
	 * released, which is how a second unbind() is detected.
	 */
	private ChangLiuMountainActivity target;

	@UiThread
	public ChangLiuMountainActivity_ViewBinding(ChangLiuMountainActivity target) {
		// With no explicit root, the lookups search the window's decor view. The activity's
		// content view must therefore already be set before this runs, or the required lookups
		// fail.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ChangLiuMountainActivity_ViewBinding(ChangLiuMountainActivity target, View source) {
		this.target = target;

		// Every lookup is required. ButterKnife throws IllegalStateException naming the quoted
		// field when the id is missing from the hierarchy or the view is not of the given class,
		// so one absent id stops the whole binding.
		target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_home_bg, "field 'ivBg'", ImageView.class);
		target.mBannerNotice = Utils.findRequiredViewAsType(source, R.id.banner_notice, "field 'mBannerNotice'", Banner.class);
		target.tvScene = Utils.findRequiredViewAsType(source, R.id.tv_home_scene, "field 'tvScene'", TextView.class);
		target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
		target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
		target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
		target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
		target.lvMenu = Utils.findRequiredViewAsType(source, R.id.lv_menu, "field 'lvMenu'", ListView.class);
		target.bottomMenu = Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'bottomMenu'", LinearLayout.class);
		target.videoContainer = Utils.findRequiredViewAsType(source, R.id.videoView_container, "field 'videoContainer'", FrameLayout.class);
		// All three player views are required, so the layout has to contain a HomeVideoView, an
		// IjkVideoView and a VLCVideoView at the same time.
		target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", HomeVideoView.class);
		target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.ijkVideoView, "field 'ijkVideoView'", IjkVideoView.class);
		target.vlcVideoView = Utils.findRequiredViewAsType(source, R.id.vlc_video_player, "field 'vlcVideoView'", VLCVideoView.class);
		target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marqueeText, "field 'marqueeText'", TvMarqueeText2.class);
		// Each of the three menu slots binds a container, a name label and an icon. Adding a slot
		// needs a matching lookup here and a matching null in unbind().
		target.mLlMenu1Container = Utils.findRequiredViewAsType(source, R.id.ll_menu1_container, "field 'mLlMenu1Container'", FrameLayout.class);
		target.mTvMenu1Name = Utils.findRequiredViewAsType(source, R.id.tv_menu1_name, "field 'mTvMenu1Name'", TextView.class);
		target.mIvMenu1Icon = Utils.findRequiredViewAsType(source, R.id.iv_menu1_icon, "field 'mIvMenu1Icon'", ImageView.class);
		target.mLlMenu2Container = Utils.findRequiredViewAsType(source, R.id.ll_menu2_container, "field 'mLlMenu2Container'", FrameLayout.class);
		target.mTvMenu2Name = Utils.findRequiredViewAsType(source, R.id.tv_menu2_name, "field 'mTvMenu2Name'", TextView.class);
		target.mIvMenu2Icon = Utils.findRequiredViewAsType(source, R.id.iv_menu2_icon, "field 'mIvMenu2Icon'", ImageView.class);
		target.mLlMenu3Container = Utils.findRequiredViewAsType(source, R.id.ll_menu3_container, "field 'mLlMenu3Container'", FrameLayout.class);
		target.mTvMenu3Name = Utils.findRequiredViewAsType(source, R.id.tv_menu3_name, "field 'mTvMenu3Name'", TextView.class);
		target.mIvMenu3Icon = Utils.findRequiredViewAsType(source, R.id.iv_menu3_icon, "field 'mIvMenu3Icon'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ChangLiuMountainActivity target = this.target;
		// Fails fast on a repeated call, because the field is null only after a previous unbind().
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields drops the activity's references to the views once the bindings are
		// released. Code that runs after this sees null, not stale views.
		target.ivBg = null;
		target.mBannerNotice = null;
		target.tvScene = null;
		target.tvTime = null;
		target.tvDate = null;
		target.tvTemperature = null;
		target.tvCity = null;
		target.lvMenu = null;
		target.bottomMenu = null;
		target.videoContainer = null;
		target.videoView = null;
		target.ijkVideoView = null;
		target.vlcVideoView = null;
		target.marqueeText = null;
		target.mLlMenu1Container = null;
		target.mTvMenu1Name = null;
		target.mIvMenu1Icon = null;
		target.mLlMenu2Container = null;
		target.mTvMenu2Name = null;
		target.mIvMenu2Icon = null;
		target.mLlMenu3Container = null;
		target.mTvMenu3Name = null;
		target.mIvMenu3Icon = null;
	}
}
