/*
 * Binds the views of HotelJieKeActivity's layout to that activity's fields and later clears them.
 * The constructor looks up each view by resource id, casts it to the field's type and stores it on
 * the activity. unbind nulls the same fields so the activity stops holding its views. Construction
 * must happen before any bound field is used, and unbind may run only once per binding.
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

public class HotelJieKeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets this to null, and that null is how a second unbind is
   * detected.
   */
  private HotelJieKeActivity target;

  @UiThread
  public HotelJieKeActivity_ViewBinding(HotelJieKeActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelJieKeActivity_ViewBinding(HotelJieKeActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of a different class throws
    // IllegalStateException naming the field from the quoted description, so the layout and the
    // field types must stay in step.
    target.bgBanner = Utils.findRequiredViewAsType(source, R.id.bgBanner, "field 'bgBanner'", Banner.class);
    target.leftBanner = Utils.findRequiredViewAsType(source, R.id.leftBanner, "field 'leftBanner'", Banner.class);
    target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_log, "field 'ivLog'", ImageView.class);
    target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marqueeText, "field 'marqueeText'", TvMarqueeText2.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The ijk, VLC and home video views and their frame container are all required, so each must
    // exist in the layout.
    target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.ijkVideoView, "field 'ijkVideoView'", IjkVideoView.class);
    target.vlcVideoView = Utils.findRequiredViewAsType(source, R.id.vlc_video_player, "field 'vlcVideoView'", VLCVideoView.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'videoContainer'", FrameLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", HomeVideoView.class);
    target.bottomMenu = Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'bottomMenu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelJieKeActivity target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.bgBanner = null;
    target.leftBanner = null;
    target.ivLog = null;
    target.marqueeText = null;
    target.tvCity = null;
    target.tvTemperature = null;
    target.tvWeather = null;
    target.tvDate = null;
    target.tvWeek = null;
    target.tvTime = null;
    target.ijkVideoView = null;
    target.vlcVideoView = null;
    target.videoContainer = null;
    target.videoView = null;
    target.bottomMenu = null;
  }
}
