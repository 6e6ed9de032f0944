/*
 * Binds the views of HotelBerlinActivity to its fields by resource ID. These are a video container
 * and three players, a background banner, scene, Wi-Fi, time and temperature texts, weather icons,
 * a signature image, welcome title and content, a bottom menu, two language buttons, a marquee,
 * and two temperature and weather tip views. The constructor fills every field in one pass from a
 * single root. unbind clears the same set and releases the activity, so the two are paired and
 * each runs once.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.Button;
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
import com.galvonex.zhtv.lan.widget.VerticalLayoutTextView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public class HotelBerlinActivity_ViewBinding implements Unbinder {
  /**
   * Stays set from construction until unbind; null afterwards signals cleared bindings.
   */
  private HotelBerlinActivity target;

  @UiThread
  public HotelBerlinActivity_ViewBinding(HotelBerlinActivity target) {
    // Uses the decor view as the root, so the layout must already be attached when this is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelBerlinActivity_ViewBinding(HotelBerlinActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the ID is absent or the view cannot be cast to
    // the stated class. The quoted text names the field in that message.
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.videoView_container, "field 'videoContainer'", FrameLayout.class);
    target.myVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'myVideoView'", HomeVideoView.class);
    // Here bgBanner comes from R.id.banner, not an ID that echoes the field name. Keep the two in
    // step when editing the layout.
    target.bgBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bgBanner'", Banner.class);
    target.tvScene = Utils.findRequiredViewAsType(source, R.id.tv_scene, "field 'tvScene'", TextView.class);
    target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
    target.tvWifiPwd = Utils.findRequiredViewAsType(source, R.id.tv_wifi_pwd, "field 'tvWifiPwd'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.weatherIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon1, "field 'weatherIcon1'", ImageView.class);
    target.weatherIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon2, "field 'weatherIcon2'", ImageView.class);
    target.ivSignature = Utils.findRequiredViewAsType(source, R.id.iv_signature, "field 'ivSignature'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_welcome_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_welcome_content, "field 'tvContent'", TextView.class);
    // The IJK player reads R.id.home_player and the VLC player R.id.vlc_video_player.
    target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.home_player, "field 'ijkVideoView'", IjkVideoView.class);
    target.vlcVideoView = Utils.findRequiredViewAsType(source, R.id.vlc_video_player, "field 'vlcVideoView'", VLCVideoView.class);
    // The bottom menu comes from R.id.hotel_bottom_menu in this layout.
    target.bottomMenu = Utils.findRequiredViewAsType(source, R.id.hotel_bottom_menu, "field 'bottomMenu'", LinearLayout.class);
    // Both language buttons are required, so the layout must contain btn_language1 and
    // btn_language2.
    target.btnLanguage1 = Utils.findRequiredViewAsType(source, R.id.btn_language1, "field 'btnLanguage1'", Button.class);
    target.btnLanguage2 = Utils.findRequiredViewAsType(source, R.id.btn_language2, "field 'btnLanguage2'", Button.class);
    target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marqueeText, "field 'marqueeText'", TvMarqueeText2.class);
    // Both tip fields require VerticalLayoutTextView; a plain TextView at these IDs fails the type
    // check.
    target.mTvTempTip = Utils.findRequiredViewAsType(source, R.id.tv_temperature_tip, "field 'mTvTempTip'", VerticalLayoutTextView.class);
    target.mTvWeatherTip = Utils.findRequiredViewAsType(source, R.id.tv_weather_tip, "field 'mTvWeatherTip'", VerticalLayoutTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelBerlinActivity target = this.target;
    // A second unbind fails here instead of running the clears twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding holds no activity reference once this returns.
    this.target = null;

    // All twenty-one fields bound above are nulled. Any field added to the constructor needs a
    // matching line here.
    target.videoContainer = null;
    target.myVideoView = null;
    target.bgBanner = null;
    target.tvScene = null;
    target.tvWifiName = null;
    target.tvWifiPwd = null;
    target.tvTime = null;
    target.tvTemperature = null;
    target.weatherIcon1 = null;
    target.weatherIcon2 = null;
    target.ivSignature = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ijkVideoView = null;
    target.vlcVideoView = null;
    target.bottomMenu = null;
    target.btnLanguage1 = null;
    target.btnLanguage2 = null;
    target.marqueeText = null;
    target.mTvTempTip = null;
    target.mTvWeatherTip = null;
  }
}
