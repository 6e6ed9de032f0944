/*
 * Binds the activity's annotated view fields to views in its layout, and clears those fields again
 * on unbind. Each field is looked up by id under a root view and cast to its declared type. The
 * view lookups throw when a required view is missing or has another type. unbind nulls every field
 * and rejects a second call.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public class HotelSimpleV2Activity_ViewBinding implements Unbinder {
  private HotelSimpleV2Activity target;

  @UiThread
  public HotelSimpleV2Activity_ViewBinding(HotelSimpleV2Activity target) {
    // With no root given, binding searches the whole window through the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelSimpleV2Activity_ViewBinding(HotelSimpleV2Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class. The quoted field name appears in that error.
    target.myVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'myVideoView'", HomeVideoView.class);
    target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'ijkVideoView'", IjkVideoView.class);
    target.vlcVideoView = Utils.findRequiredViewAsType(source, R.id.vlc_video_player, "field 'vlcVideoView'", VLCVideoView.class);
    target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_home_log, "field 'ivLog'", ImageView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.weatherIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon1, "field 'weatherIcon1'", ImageView.class);
    target.weatherIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon2, "field 'weatherIcon2'", ImageView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather_info, "field 'tvWeather'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_home_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_home_time, "field 'tvTime'", TextView.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room_num, "field 'tvRoom'", TextView.class);
    target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
    target.tvWifiPwd = Utils.findRequiredViewAsType(source, R.id.tv_wifi_pwd, "field 'tvWifiPwd'", TextView.class);
    target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marqueeText, "field 'marqueeText'", TvMarqueeText2.class);
    target.bottomMenu = Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'bottomMenu'", LinearLayout.class);
    target.ivIndicatorLeft = Utils.findRequiredViewAsType(source, R.id.iv_indicator_left, "field 'ivIndicatorLeft'", ImageView.class);
    target.ivIndicatorRight = Utils.findRequiredViewAsType(source, R.id.iv_indicator_right, "field 'ivIndicatorRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelSimpleV2Activity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field releases the views, so the activity no longer holds them after unbind.
    target.myVideoView = null;
    target.ijkVideoView = null;
    target.vlcVideoView = null;
    target.ivLog = null;
    target.tvCity = null;
    target.weatherIcon1 = null;
    target.weatherIcon2 = null;
    target.tvWeather = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvRoom = null;
    target.tvWifiName = null;
    target.tvWifiPwd = null;
    target.marqueeText = null;
    target.bottomMenu = null;
    target.ivIndicatorLeft = null;
    target.ivIndicatorRight = null;
  }
}
