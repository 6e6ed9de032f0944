/*
 * Binds Family3ScreenActivity's home-screen views to its fields and clears them on unbind. These
 * include a video container with three player views of different types and background, top and
 * bottom banners. They also include network, user and weather icons, weather, temperature, city,
 * date, week and time texts, a bottom menu, a marquee text and two left menu entries. The
 * constructor writes straight into the activity's fields, so those fields must be visible within
 * this package.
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

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public class Family3ScreenActivity_ViewBinding implements Unbinder {
    private Family3ScreenActivity target;

    @UiThread
    public Family3ScreenActivity_ViewBinding(Family3ScreenActivity target) {
        // The decor view is the search root, so this must run after the layout is inflated into
        // the window; otherwise the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run top to bottom, and each throws if its id is missing or the view has another
     * class. The first bad id stops the rest, but fields assigned before it stay set on the
     * target.
     */
    @UiThread
    public Family3ScreenActivity_ViewBinding(Family3ScreenActivity target, View source) {
        this.target = target;

        target.videoContainer = Utils.findRequiredViewAsType(source, R.id.videoView_container, "field 'videoContainer'", FrameLayout.class);
        target.myVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'myVideoView'", HomeVideoView.class);
        // ijkVideoView comes from home_player, not an id named after the field.
        // FamilyEnjoyActivity uses the same id, while FamilyDreamLikeActivity uses home_videoView.
        target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.home_player, "field 'ijkVideoView'", IjkVideoView.class);
        target.vlcVideoView = Utils.findRequiredViewAsType(source, R.id.vlc_video_player, "field 'vlcVideoView'", VLCVideoView.class);
        target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_home_log, "field 'ivLog'", ImageView.class);
        target.bgBanner = Utils.findRequiredViewAsType(source, R.id.bgBanner, "field 'bgBanner'", Banner.class);
        target.ivNetType = Utils.findRequiredViewAsType(source, R.id.iv_net_type, "field 'ivNetType'", ImageView.class);
        target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", ImageView.class);
        target.weatherIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon1, "field 'weatherIcon1'", ImageView.class);
        target.weatherIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon2, "field 'weatherIcon2'", ImageView.class);
        target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
        target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_home_date, "field 'tvDate'", TextView.class);
        target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_home_week, "field 'tvWeek'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_home_time, "field 'tvTime'", TextView.class);
        target.topBanner = Utils.findRequiredViewAsType(source, R.id.banner_top, "field 'topBanner'", Banner.class);
        target.bottomBanner = Utils.findRequiredViewAsType(source, R.id.banner_bottom, "field 'bottomBanner'", Banner.class);
        target.bottomMenu = Utils.findRequiredViewAsType(source, R.id.family_bottom_menu, "field 'bottomMenu'", LinearLayout.class);
        target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marqueeText, "field 'marqueeText'", TvMarqueeText2.class);
        // The two left menu entries are bound as separate layout, icon and name triples rather
        // than a list. Adding a third entry needs new fields both here and in unbind.
        target.leftMenu1Layout = Utils.findRequiredViewAsType(source, R.id.ll_left_menu1, "field 'leftMenu1Layout'", LinearLayout.class);
        target.ivMenu1Icon = Utils.findRequiredViewAsType(source, R.id.iv_menu1_icon, "field 'ivMenu1Icon'", ImageView.class);
        target.tvMenu1Name = Utils.findRequiredViewAsType(source, R.id.tv_menu1_name, "field 'tvMenu1Name'", TextView.class);
        target.leftMenu2Layout = Utils.findRequiredViewAsType(source, R.id.ll_left_menu2, "field 'leftMenu2Layout'", LinearLayout.class);
        target.ivMenu2Icon = Utils.findRequiredViewAsType(source, R.id.iv_menu2_icon, "field 'ivMenu2Icon'", ImageView.class);
        target.tvMenu2Name = Utils.findRequiredViewAsType(source, R.id.tv_menu2_name, "field 'tvMenu2Name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Family3ScreenActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is copied to a local and the member is nulled before any field is cleared, so
        // a repeated call fails the check above.
        this.target = null;

        // Each field bound in the constructor is cleared here. A field added above without a
        // matching line here keeps its view reachable from the activity after unbinding.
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
        target.tvTemperature = null;
        target.tvCity = null;
        target.tvDate = null;
        target.tvWeek = null;
        target.tvTime = null;
        target.topBanner = null;
        target.bottomBanner = null;
        target.bottomMenu = null;
        target.marqueeText = null;
        target.leftMenu1Layout = null;
        target.ivMenu1Icon = null;
        target.tvMenu1Name = null;
        target.leftMenu2Layout = null;
        target.ivMenu2Icon = null;
        target.tvMenu2Name = null;
    }
}
