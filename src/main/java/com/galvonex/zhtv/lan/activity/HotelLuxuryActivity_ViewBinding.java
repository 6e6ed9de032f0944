/*
 * Binds the views of HotelLuxuryActivity's layout to the activity's fields and clears them again.
 * The layout holds video players, banners, WiFi and weather text, a clock, a hotel name, a marquee
 * and a bottom menu. The constructor finds each view by resource id, casts it to the field's
 * declared type and assigns it. unbind nulls every one of those fields. The binding must exist
 * before the fields are used and can be unbound only once.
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
import com.galvonex.zhtv.lan.widget.AutoMarqueeTextView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public class HotelLuxuryActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which makes any later unbind throw.
   */
  private HotelLuxuryActivity target;

  @UiThread
  public HotelLuxuryActivity_ViewBinding(HotelLuxuryActivity target) {
    // Searches the window's decor view, so the content view must already be set or every required
    // lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelLuxuryActivity_ViewBinding(HotelLuxuryActivity target, View source) {
    this.target = target;

    // Several ids differ from their field names (videoView_container to videoContainer,
    // home_player to ijkVideoView, hotel_bottom_menu to bottomMenu). Renaming either side breaks
    // the lookup, which then throws IllegalStateException naming the field.
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.videoView_container, "field 'videoContainer'", FrameLayout.class);
    target.myVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'myVideoView'", HomeVideoView.class);
    target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.home_player, "field 'ijkVideoView'", IjkVideoView.class);
    target.vlcVideoView = Utils.findRequiredViewAsType(source, R.id.vlc_video_player, "field 'vlcVideoView'", VLCVideoView.class);
    target.bgBanner = Utils.findRequiredViewAsType(source, R.id.bgBanner, "field 'bgBanner'", Banner.class);
    // The WiFi name and password fields are cast to AutoMarqueeTextView, so those ids must be that
    // view class in the layout or the cast check throws.
    target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", AutoMarqueeTextView.class);
    target.tvWifiPwd = Utils.findRequiredViewAsType(source, R.id.tv_wifi_pwd, "field 'tvWifiPwd'", AutoMarqueeTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_home_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_home_date, "field 'tvDate'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.bottomMenu = Utils.findRequiredViewAsType(source, R.id.hotel_bottom_menu, "field 'bottomMenu'", LinearLayout.class);
    target.tvWeatherScene = Utils.findRequiredViewAsType(source, R.id.tv_weather_scene, "field 'tvWeatherScene'", TextView.class);
    target.ivWeatherIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon1, "field 'ivWeatherIcon1'", ImageView.class);
    target.ivWeatherIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon2, "field 'ivWeatherIcon2'", ImageView.class);
    target.tvHotelName = Utils.findRequiredViewAsType(source, R.id.tv_hotel_name, "field 'tvHotelName'", TextView.class);
    // Besides bgBanner, the top and bottom banners are separate required views, so all three
    // banner ids must be present.
    target.topBanner = Utils.findRequiredViewAsType(source, R.id.banner_top, "field 'topBanner'", Banner.class);
    target.bottomBanner = Utils.findRequiredViewAsType(source, R.id.banner_bottom, "field 'bottomBanner'", Banner.class);
    target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marqueeText, "field 'marqueeText'", TvMarqueeText2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelLuxuryActivity target = this.target;
    // A repeated unbind finds target already cleared and throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity releases its references to the views.
    target.videoContainer = null;
    target.myVideoView = null;
    target.ijkVideoView = null;
    target.vlcVideoView = null;
    target.bgBanner = null;
    target.tvWifiName = null;
    target.tvWifiPwd = null;
    target.tvTime = null;
    target.tvDate = null;
    target.tvCity = null;
    target.tvTemperature = null;
    target.bottomMenu = null;
    target.tvWeatherScene = null;
    target.ivWeatherIcon1 = null;
    target.ivWeatherIcon2 = null;
    target.tvHotelName = null;
    target.topBanner = null;
    target.bottomBanner = null;
    target.marqueeText = null;
  }
}
