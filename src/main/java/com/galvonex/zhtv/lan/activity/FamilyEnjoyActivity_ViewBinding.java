/*
 * Binds FamilyEnjoyActivity's views to its fields and clears them on unbind. These are the video
 * container and three player views, two banners, network and weather icons, user, time, date,
 * city, temperature, weather-scene and family-scene texts, a bottom menu and a marquee. The
 * two-argument constructor accepts any root view, so the same lookups can run on a view other than
 * the decor view.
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

public class FamilyEnjoyActivity_ViewBinding implements Unbinder {
    private FamilyEnjoyActivity target;

    @UiThread
    public FamilyEnjoyActivity_ViewBinding(FamilyEnjoyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FamilyEnjoyActivity_ViewBinding(FamilyEnjoyActivity target, View source) {
        this.target = target;

        target.videoContainer = Utils.findRequiredViewAsType(source, R.id.videoView_container, "field 'videoContainer'", FrameLayout.class);
        target.myVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'myVideoView'", HomeVideoView.class);
        target.bgBanner = Utils.findRequiredViewAsType(source, R.id.bgBanner, "field 'bgBanner'", Banner.class);
        target.ivNetType = Utils.findRequiredViewAsType(source, R.id.iv_net_type, "field 'ivNetType'", ImageView.class);
        // The user is shown as text from tv_user, not as the ImageView bound on the other family
        // screens.
        target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_home_time, "field 'tvTime'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_home_date, "field 'tvDate'", TextView.class);
        // tvCity is bound to tv_weather_city, not tv_city as in Family3ScreenActivity, so the two
        // layouts cannot be swapped without failing this lookup.
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_weather_city, "field 'tvCity'", TextView.class);
        target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
        target.tvWeatherScene = Utils.findRequiredViewAsType(source, R.id.tv_weather_scene, "field 'tvWeatherScene'", TextView.class);
        // The weather icons use the iv-prefixed field names here, unlike weatherIcon1 and
        // weatherIcon2 on the other screens, though the ids are the same.
        target.ivWeatherIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon1, "field 'ivWeatherIcon1'", ImageView.class);
        target.ivWeatherIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon2, "field 'ivWeatherIcon2'", ImageView.class);
        target.tvScene = Utils.findRequiredViewAsType(source, R.id.tv_family_scene, "field 'tvScene'", TextView.class);
        target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.home_player, "field 'ijkVideoView'", IjkVideoView.class);
        target.vlcVideoView = Utils.findRequiredViewAsType(source, R.id.vlc_video_player, "field 'vlcVideoView'", VLCVideoView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        // bottomMenu comes from hotel_bottom_menu. A layout that defines only family_bottom_menu
        // throws here.
        target.bottomMenu = Utils.findRequiredViewAsType(source, R.id.hotel_bottom_menu, "field 'bottomMenu'", LinearLayout.class);
        target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marqueeText, "field 'marqueeText'", TvMarqueeText2.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FamilyEnjoyActivity target = this.target;
        // Reading the member into a local and nulling it before clearing fields makes unbind
        // usable once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoContainer = null;
        target.myVideoView = null;
        target.bgBanner = null;
        target.ivNetType = null;
        target.tvUser = null;
        target.tvTime = null;
        target.tvDate = null;
        target.tvCity = null;
        target.tvTemperature = null;
        target.tvWeatherScene = null;
        target.ivWeatherIcon1 = null;
        target.ivWeatherIcon2 = null;
        target.tvScene = null;
        target.ijkVideoView = null;
        target.vlcVideoView = null;
        target.banner = null;
        target.bottomMenu = null;
        target.marqueeText = null;
    }
}
