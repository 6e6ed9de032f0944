/*
 * Wires HomeTwActivity's fields to the views of its layout, and clears them on teardown. The
 * two-argument constructor does all the lookups under one root view and writes each result
 * straight into the activity. So the activity's field names must match those used here, and every
 * id must be present in whatever layout is loaded. The layout covers many areas at once: a scene
 * header with marquee, weather, date and time, two banners, a welcome panel, Wi-Fi and phone
 * details, one video slot with three player widgets, a left menu and a lock QR image. unbind() may
 * be called once; it forgets the activity and nulls the same fields.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.HomeVideoView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.VLCVideoView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public class HomeTwActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind() clears it and uses that null to reject a repeat call.
   */
  private HomeTwActivity target;

  @UiThread
  public HomeTwActivity_ViewBinding(HomeTwActivity target) {
    // Searches the decor view. Calling this before the content view is set makes the first
    // required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeTwActivity_ViewBinding(HomeTwActivity target, View source) {
    this.target = target;

    // Several fields are bound to ids with other names: ivLogo to iv_scene_logo, tvTitle to
    // tv_welcome_title and tvTel to tv_tel_number. Renaming an id means editing the reference here
    // too.
    target.ivLogo =
        Utils.findRequiredViewAsType(source, R.id.iv_scene_logo, "field 'ivLogo'", ImageView.class);
    target.tvSceneName =
        Utils.findRequiredViewAsType(source, R.id.tv_scene_name, "field 'tvSceneName'", TextView.class);
    // Typed as TvMarqueeText2, so the layout must declare that widget class for this id; a plain
    // TextView would fail the type check.
    target.marqueeText =
        Utils.findRequiredViewAsType(source, R.id.tv_marquee_text, "field 'marqueeText'", TvMarqueeText2.class);
    // ViewGroup accepts any container class for the weather block.
    target.mLlWeatherContainer = Utils.findRequiredViewAsType(source, R.id.ll_weather_container,
        "field 'mLlWeatherContainer'", ViewGroup.class);
    target.mIvWeatherIcon =
        Utils.findRequiredViewAsType(source, R.id.iv_weather_icon, "field 'mIvWeatherIcon'", ImageView.class);
    target.mTvTemperature =
        Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'mTvTemperature'", TextView.class);
    target.dateLayout =
        Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'dateLayout'", LinearLayout.class);
    target.tvTime =
        Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvWeek =
        Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvDate =
        Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivNetType =
        Utils.findRequiredViewAsType(source, R.id.iv_net_type, "field 'ivNetType'", ImageView.class);
    // The banner ids here are banner1 and banner2, unlike the home_banner1 and home_banner2 ids
    // that HomeJieKeActivity binds.
    target.banner1 =
        Utils.findRequiredViewAsType(source, R.id.banner1, "field 'banner1'", Banner.class);
    target.banner2 =
        Utils.findRequiredViewAsType(source, R.id.banner2, "field 'banner2'", Banner.class);
    target.ivWelcomeBg =
        Utils.findRequiredViewAsType(source, R.id.iv_welcome_bg, "field 'ivWelcomeBg'", ImageView.class);
    target.tvTitle =
        Utils.findRequiredViewAsType(source, R.id.tv_welcome_title, "field 'tvTitle'", TextView.class);
    target.tvContent =
        Utils.findRequiredViewAsType(source, R.id.tv_welcome_content, "field 'tvContent'", TextView.class);
    target.tvRoom =
        Utils.findRequiredViewAsType(source, R.id.tv_welcome_room, "field 'tvRoom'", TextView.class);
    target.bottomMenu =
        Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'bottomMenu'", LinearLayout.class);
    target.wifiLayout =
        Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'wifiLayout'", LinearLayout.class);
    target.tvTel =
        Utils.findRequiredViewAsType(source, R.id.tv_tel_number, "field 'tvTel'", TextView.class);
    target.tvWifiName =
        Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
    target.tvWifiPwd =
        Utils.findRequiredViewAsType(source, R.id.tv_wifi_pwd, "field 'tvWifiPwd'", TextView.class);
    // All three player widgets for the single video slot are required. The VLC field is named
    // vlcVideoView, although its id is vlc_videoView1.
    target.videoView1 =
        Utils.findRequiredViewAsType(source, R.id.videoView1, "field 'videoView1'", HomeVideoView.class);
    target.ijkVideoView1 =
        Utils.findRequiredViewAsType(source, R.id.ijk_videoView1, "field 'ijkVideoView1'", IjkVideoView.class);
    target.vlcVideoView =
        Utils.findRequiredViewAsType(source, R.id.vlc_videoView1, "field 'vlcVideoView'", VLCVideoView.class);
    // The left menu container must be a LinearLayout, or the type check throws.
    target.mLlLeftMenuContainer = Utils.findRequiredViewAsType(source, R.id.ll_left_menu_container,
        "field 'mLlLeftMenuContainer'", LinearLayout.class);
    target.mIvLockQr = Utils.findRequiredViewAsType(source, R.id.iv_lock_qr, "field 'mIvLockQr'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable after this.target is cleared.
    HomeTwActivity target = this.target;
    if (target == null) {
      // Thrown on a second unbind().
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Same fields in the same order as the constructor; keep the two lists in step when adding a
    // view.
    target.ivLogo = null;
    target.tvSceneName = null;
    target.marqueeText = null;
    target.mLlWeatherContainer = null;
    target.mIvWeatherIcon = null;
    target.mTvTemperature = null;
    target.dateLayout = null;
    target.tvTime = null;
    target.tvWeek = null;
    target.tvDate = null;
    target.ivNetType = null;
    target.banner1 = null;
    target.banner2 = null;
    target.ivWelcomeBg = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvRoom = null;
    target.bottomMenu = null;
    target.wifiLayout = null;
    target.tvTel = null;
    target.tvWifiName = null;
    target.tvWifiPwd = null;
    target.videoView1 = null;
    target.ijkVideoView1 = null;
    target.vlcVideoView = null;
    target.mLlLeftMenuContainer = null;
    target.mIvLockQr = null;
  }
}
