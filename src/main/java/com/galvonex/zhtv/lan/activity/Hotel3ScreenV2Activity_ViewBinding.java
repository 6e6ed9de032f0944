/*
 * Binds the views of Hotel3ScreenV2Activity to its fields by resource ID: a background banner,
 * scene text, marquee, Wi-Fi name and password with their icons and divider, a video container
 * with three players, top and bottom banners, a bottom menu, and left and right indicators. The
 * constructor fills every field from one root. unbind nulls them and releases the activity; a
 * second unbind throws.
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

public class Hotel3ScreenV2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private Hotel3ScreenV2Activity target;

  @UiThread
  public Hotel3ScreenV2Activity_ViewBinding(Hotel3ScreenV2Activity target) {
    // Searches the whole window from the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Hotel3ScreenV2Activity_ViewBinding(Hotel3ScreenV2Activity target, View source) {
    this.target = target;

    // The field name and the resource ID differ here (bgBanner comes from R.id.banner_bg). A
    // rename on either side needs the lookup updated to match.
    target.bgBanner = Utils.findRequiredViewAsType(source, R.id.banner_bg, "field 'bgBanner'", Banner.class);
    target.tvScene = Utils.findRequiredViewAsType(source, R.id.tv_scene, "field 'tvScene'", TextView.class);
    target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marqueeText, "field 'marqueeText'", TvMarqueeText2.class);
    target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
    target.tvWifiPwd = Utils.findRequiredViewAsType(source, R.id.tv_wifi_pwd, "field 'tvWifiPwd'", TextView.class);
    target.wifiIcon = Utils.findRequiredViewAsType(source, R.id.iv_wifi_name_icon, "field 'wifiIcon'", ImageView.class);
    target.wifiPwdIcon = Utils.findRequiredViewAsType(source, R.id.iv_wifi_pwd_icon, "field 'wifiPwdIcon'", ImageView.class);
    // Unlike the others, this is an untyped lookup. Only presence is checked, and dividerWifi
    // receives a plain View.
    target.dividerWifi = Utils.findRequiredView(source, R.id.divider_wifi, "field 'dividerWifi'");
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.videoView_container, "field 'videoContainer'", FrameLayout.class);
    target.myVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'myVideoView'", HomeVideoView.class);
    // In this layout the IJK player is R.id.home_player and the VLC player is
    // R.id.vlc_video_player. The field names do not follow the IDs.
    target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.home_player, "field 'ijkVideoView'", IjkVideoView.class);
    target.vlcVideoView = Utils.findRequiredViewAsType(source, R.id.vlc_video_player, "field 'vlcVideoView'", VLCVideoView.class);
    target.topBanner = Utils.findRequiredViewAsType(source, R.id.banner_top, "field 'topBanner'", Banner.class);
    target.bottomBanner = Utils.findRequiredViewAsType(source, R.id.banner_bottom, "field 'bottomBanner'", Banner.class);
    // bottomMenu is read from R.id.ll_menu, so the layout must carry that ID for binding to
    // succeed.
    target.bottomMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'bottomMenu'", LinearLayout.class);
    target.ivIndicatorLeft = Utils.findRequiredViewAsType(source, R.id.iv_indicator_left, "field 'ivIndicatorLeft'", ImageView.class);
    target.ivIndicatorRight = Utils.findRequiredViewAsType(source, R.id.iv_indicator_right, "field 'ivIndicatorRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Hotel3ScreenV2Activity target = this.target;
    // Guards against double unbind with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, leaving the binding with no activity reference
    // afterwards.
    this.target = null;

    // Every field bound above is nulled here. A field added to the constructor needs a matching
    // line here too, or the activity keeps that view.
    target.bgBanner = null;
    target.tvScene = null;
    target.marqueeText = null;
    target.tvWifiName = null;
    target.tvWifiPwd = null;
    target.wifiIcon = null;
    target.wifiPwdIcon = null;
    target.dividerWifi = null;
    target.videoContainer = null;
    target.myVideoView = null;
    target.ijkVideoView = null;
    target.vlcVideoView = null;
    target.topBanner = null;
    target.bottomBanner = null;
    target.bottomMenu = null;
    target.ivIndicatorLeft = null;
    target.ivIndicatorRight = null;
  }
}
