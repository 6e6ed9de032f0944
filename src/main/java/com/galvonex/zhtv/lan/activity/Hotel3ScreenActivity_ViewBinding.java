/*
 * Binds each view that Hotel3ScreenActivity uses to the matching field on the activity, looking it
 * up by resource ID under one root view. The views are a video container, three players, a
 * background banner, weather and clock texts, top and bottom banners, a bottom menu and a marquee.
 * The constructor fills all the fields in one pass. unbind then nulls the same fields and drops
 * the activity, so each is meant to run once, in that order.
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

public class Hotel3ScreenActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null here is how unbind detects that the
   * bindings are already gone.
   */
  private Hotel3ScreenActivity target;

  @UiThread
  public Hotel3ScreenActivity_ViewBinding(Hotel3ScreenActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set before this runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Hotel3ScreenActivity_ViewBinding(Hotel3ScreenActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field if the ID is
    // missing under source or the view is not of the given class. A layout lacking any of these
    // IDs therefore fails at bind time, not later on use.
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.videoView_container, "field 'videoContainer'", FrameLayout.class);
    target.myVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'myVideoView'", HomeVideoView.class);
    target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.ijkVideoView, "field 'ijkVideoView'", IjkVideoView.class);
    target.vlcVideoView = Utils.findRequiredViewAsType(source, R.id.vlcVideoView, "field 'vlcVideoView'", VLCVideoView.class);
    target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_home_log, "field 'ivLog'", ImageView.class);
    target.bgBanner = Utils.findRequiredViewAsType(source, R.id.bgBanner, "field 'bgBanner'", Banner.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.weatherIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon1, "field 'weatherIcon1'", ImageView.class);
    target.weatherIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon2, "field 'weatherIcon2'", ImageView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather_info, "field 'tvWeather'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_home_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_home_time, "field 'tvTime'", TextView.class);
    target.topBanner = Utils.findRequiredViewAsType(source, R.id.banner_top, "field 'topBanner'", Banner.class);
    target.bottomBanner = Utils.findRequiredViewAsType(source, R.id.banner_bottom, "field 'bottomBanner'", Banner.class);
    target.bottomMenu = Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'bottomMenu'", LinearLayout.class);
    target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marqueeText, "field 'marqueeText'", TvMarqueeText2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Hotel3ScreenActivity target = this.target;
    // A second call fails here rather than quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the activity once unbind
    // returns.
    this.target = null;

    // After this, any activity code that still touches these fields sees null instead of a view
    // from the old window.
    target.videoContainer = null;
    target.myVideoView = null;
    target.ijkVideoView = null;
    target.vlcVideoView = null;
    target.ivLog = null;
    target.bgBanner = null;
    target.tvCity = null;
    target.weatherIcon1 = null;
    target.weatherIcon2 = null;
    target.tvWeather = null;
    target.tvDate = null;
    target.tvTime = null;
    target.topBanner = null;
    target.bottomBanner = null;
    target.bottomMenu = null;
    target.marqueeText = null;
  }
}
