/*
 * Binds HomeActivity's views to its fields and releases them again. This layout has two video
 * slots, each with a system, an ijk and a VLC player view, plus two banners and two QR image
 * views. The completion listeners in this package read the slot fields (videoView1, ijkVideoView1,
 * vlcVideoView1 and their slot-2 twins) and stop replaying once those fields are null. The
 * constructor fills every field from one root view, and unbind() nulls them all, once.
 */
package com.galvonex.zhtv.lan.activity;

import android.gesture.GestureOverlayView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.HomeVideoView;
import com.galvonex.zhtv.lan.widget.VLCVideoView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is null after unbind(), which is what makes a second unbind throw.
   */
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the decor view as the root, so ids anywhere in the activity window are found.
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Each call is required. A missing id or a wrong view type throws an IllegalStateException,
    // and the quoted field name is used in its message.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_home_bg, "field 'ivBg'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_home_logo, "field 'ivLogo'", ImageView.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_home_wifi, "field 'tvWifi'", TextView.class);
    // The cast is checked against RelativeLayout, so the layout element with this id must be a
    // RelativeLayout or a subclass of it.
    target.weatherTimeLayout = Utils.findRequiredViewAsType(source, R.id.rl_weather_time, "field 'weatherTimeLayout'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_home_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_home_date, "field 'tvDate'", TextView.class);
    target.mIvWeatherIcon = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon, "field 'mIvWeatherIcon'", ImageView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mTvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'mTvTemperature'", TextView.class);
    target.ivNetType = Utils.findRequiredViewAsType(source, R.id.iv_net_type, "field 'ivNetType'", ImageView.class);
    // Slot 1 player views for the system, ijk and VLC players. The Video1* completion listeners
    // post their replay tasks on these views.
    target.videoView1 = Utils.findRequiredViewAsType(source, R.id.videoView1, "field 'videoView1'", HomeVideoView.class);
    target.ijkVideoView1 = Utils.findRequiredViewAsType(source, R.id.ijk_videoView1, "field 'ijkVideoView1'", IjkVideoView.class);
    target.vlcVideoView1 = Utils.findRequiredViewAsType(source, R.id.vlc_videoView1, "field 'vlcVideoView1'", VLCVideoView.class);
    // Slot 2 player views, used in the same way by the Video2* listeners.
    target.videoView2 = Utils.findRequiredViewAsType(source, R.id.videoView2, "field 'videoView2'", HomeVideoView.class);
    target.ijkVideoView2 = Utils.findRequiredViewAsType(source, R.id.ijk_videoView2, "field 'ijkVideoView2'", IjkVideoView.class);
    target.vlcVideoView2 = Utils.findRequiredViewAsType(source, R.id.vlc_videoView2, "field 'vlcVideoView2'", VLCVideoView.class);
    // Two separate banners. Both ids must be present in the layout.
    target.banner1 = Utils.findRequiredViewAsType(source, R.id.home_banner1, "field 'banner1'", Banner.class);
    target.banner2 = Utils.findRequiredViewAsType(source, R.id.home_banner2, "field 'banner2'", Banner.class);
    target.imageMenuLayout = Utils.findRequiredViewAsType(source, R.id.ll_image_menu, "field 'imageMenuLayout'", LinearLayout.class);
    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'menuLayout'", LinearLayout.class);
    target.overlayView = Utils.findRequiredViewAsType(source, R.id.gesture, "field 'overlayView'", GestureOverlayView.class);
    target.mIvLockQr1 = Utils.findRequiredViewAsType(source, R.id.iv_lock_qr1, "field 'mIvLockQr1'", ImageView.class);
    target.mIvLockQr2 = Utils.findRequiredViewAsType(source, R.id.iv_lock_qr2, "field 'mIvLockQr2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // Fails on a repeated call, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are nulled, so the binding no longer refers to the activity.
    this.target = null;

    target.ivBg = null;
    target.ivLogo = null;
    target.tvWifi = null;
    target.weatherTimeLayout = null;
    target.tvTime = null;
    target.tvDate = null;
    target.mIvWeatherIcon = null;
    target.mTvCity = null;
    target.mTvTemperature = null;
    target.ivNetType = null;
    // Once these slot fields are null, any replay task still pending returns without acting,
    // because each task checks its view field first.
    target.videoView1 = null;
    target.ijkVideoView1 = null;
    target.vlcVideoView1 = null;
    target.videoView2 = null;
    target.ijkVideoView2 = null;
    target.vlcVideoView2 = null;
    target.banner1 = null;
    target.banner2 = null;
    target.imageMenuLayout = null;
    target.menuLayout = null;
    target.overlayView = null;
    target.mIvLockQr1 = null;
    target.mIvLockQr2 = null;
  }
}
