/*
 * Binds FamilyDreamLikeActivity's views to its fields and clears them on unbind. These are a video
 * container with three player views, background and top and bottom banners, network, user and
 * weather icons, and weather, date and time texts. There is also a menu grid and a marquee. The
 * binder keeps the activity as its target between construction and unbind, and unbind rejects a
 * second call.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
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

public class FamilyDreamLikeActivity_ViewBinding implements Unbinder {
    private FamilyDreamLikeActivity target;

    @UiThread
    public FamilyDreamLikeActivity_ViewBinding(FamilyDreamLikeActivity target) {
        // Searching the decor view needs the activity's layout to be set first, or the first
        // required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FamilyDreamLikeActivity_ViewBinding(FamilyDreamLikeActivity target, View source) {
        this.target = target;

        target.videoContainer = Utils.findRequiredViewAsType(source, R.id.videoView_container, "field 'videoContainer'", FrameLayout.class);
        target.myVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'myVideoView'", HomeVideoView.class);
        // Unlike the other family screens here, the Ijk player is found by home_videoView rather
        // than home_player, so layouts for this screen must use that id.
        target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.home_videoView, "field 'ijkVideoView'", IjkVideoView.class);
        target.vlcVideoView = Utils.findRequiredViewAsType(source, R.id.vlc_video_player, "field 'vlcVideoView'", VLCVideoView.class);
        target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_home_log, "field 'ivLog'", ImageView.class);
        target.bgBanner = Utils.findRequiredViewAsType(source, R.id.bgBanner, "field 'bgBanner'", Banner.class);
        target.ivNetType = Utils.findRequiredViewAsType(source, R.id.iv_net_type, "field 'ivNetType'", ImageView.class);
        target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", ImageView.class);
        target.weatherIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon1, "field 'weatherIcon1'", ImageView.class);
        target.weatherIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon2, "field 'weatherIcon2'", ImageView.class);
        // tvWeather reads tv_weather_scene, not tv_weather as in Family3ScreenActivity. This
        // screen binds no separate city, temperature or week view.
        target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather_scene, "field 'tvWeather'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_home_date, "field 'tvDate'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_home_time, "field 'tvTime'", TextView.class);
        target.topBanner = Utils.findRequiredViewAsType(source, R.id.banner_top, "field 'topBanner'", Banner.class);
        target.bottomBanner = Utils.findRequiredViewAsType(source, R.id.banner_bottom, "field 'bottomBanner'", Banner.class);
        // The menu here is a GridView, whose items come from its adapter, instead of the fixed
        // menu layouts bound on the other screens.
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_menu, "field 'gridView'", GridView.class);
        target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marqueeText, "field 'marqueeText'", TvMarqueeText2.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FamilyDreamLikeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the member first means the null check above rejects any later call.
        this.target = null;

        target.videoContainer = null;
        target.myVideoView = null;
        target.ijkVideoView = null;
        target.vlcVideoView = null;
        target.ivLog = null;
        target.bgBanner = null;
        target.ivNetType = null;
        target.ivUser = null;
        target.weatherIcon1 = null;
        target.weatherIcon2 = null;
        target.tvWeather = null;
        target.tvDate = null;
        target.tvTime = null;
        target.topBanner = null;
        target.bottomBanner = null;
        target.gridView = null;
        target.marqueeText = null;
    }
}
