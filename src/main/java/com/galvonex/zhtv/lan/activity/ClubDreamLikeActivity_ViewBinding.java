/*
 * Assigns ClubDreamLikeActivity's layout views to its fields: a video container with three player
 * views, logo and banner images, weather, city, date, time, room and Wi-Fi text, a menu grid and a
 * scrolling text view. Construction fills every field and unbind clears every field, so the
 * activity can use them only between these two calls.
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

public class ClubDreamLikeActivity_ViewBinding implements Unbinder {
  private ClubDreamLikeActivity target;

  @UiThread
  public ClubDreamLikeActivity_ViewBinding(ClubDreamLikeActivity target) {
    // With no explicit root, the decor view of the activity's window is searched. The layout
    // therefore has to be set before binding, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClubDreamLikeActivity_ViewBinding(ClubDreamLikeActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws at once, and the
    // message names the field that could not be filled.
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.videoView_container, "field 'videoContainer'", FrameLayout.class);
    // Three separate player views are bound, HomeVideoView, IjkVideoView and VLCVideoView, each
    // under its own id.
    target.myVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'myVideoView'", HomeVideoView.class);
    target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.home_player, "field 'ijkVideoView'", IjkVideoView.class);
    target.vlcVideoView = Utils.findRequiredViewAsType(source, R.id.vlc_video_player, "field 'vlcVideoView'", VLCVideoView.class);
    target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_home_log, "field 'ivLog'", ImageView.class);
    // Two Banner views are bound, bgBanner and banner, each from its own id.
    target.bgBanner = Utils.findRequiredViewAsType(source, R.id.bgBanner, "field 'bgBanner'", Banner.class);
    target.weatherIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon1, "field 'weatherIcon1'", ImageView.class);
    target.weatherIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon2, "field 'weatherIcon2'", ImageView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather_info, "field 'tvWeather'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_home_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_home_time, "field 'tvTime'", TextView.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room_num, "field 'tvRoom'", TextView.class);
    target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
    target.tvWifiPwd = Utils.findRequiredViewAsType(source, R.id.tv_wifi_pwd, "field 'tvWifiPwd'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_menu, "field 'gridView'", GridView.class);
    target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marqueeText, "field 'marqueeText'", TvMarqueeText2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The binding is cleared before the fields are, so a second unbind call fails with
    // IllegalStateException instead of clearing the fields again.
    ClubDreamLikeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the views are no longer held through
    // the activity. Any later use of them by the activity would meet null.
    target.videoContainer = null;
    target.myVideoView = null;
    target.ijkVideoView = null;
    target.vlcVideoView = null;
    target.ivLog = null;
    target.bgBanner = null;
    target.weatherIcon1 = null;
    target.weatherIcon2 = null;
    target.tvWeather = null;
    target.tvCity = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvRoom = null;
    target.tvWifiName = null;
    target.tvWifiPwd = null;
    target.banner = null;
    target.gridView = null;
    target.marqueeText = null;
  }
}
