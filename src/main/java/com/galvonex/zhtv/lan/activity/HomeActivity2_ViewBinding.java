/*
 * Binds the views of HomeActivity2's layout to the activity's fields, and later releases them. The
 * constructor looks up each id under one root view, which by default is the window's decor view,
 * and assigns the typed view straight to the matching field. unbind() nulls the same fields and
 * drops the activity reference. Both are marked for the UI thread, and a binding can be unbound
 * only once.
 */
package com.galvonex.zhtv.lan.activity;

import android.gesture.GestureOverlayView;
import android.view.View;
import android.view.ViewGroup;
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
import com.galvonex.zhtv.lan.widget.HomeVideoView;
import com.galvonex.zhtv.lan.widget.VLCVideoView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public class HomeActivity2_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind() sets it to null, and that is how a second
   * unbind call is detected.
   */
  private HomeActivity2 target;

  @UiThread
  public HomeActivity2_ViewBinding(HomeActivity2 target) {
    // Searches the whole window from its decor view, so the activity's content view has to be in
    // place first, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity2_ViewBinding(HomeActivity2 target, View source) {
    this.target = target;

    // Every lookup is required. If the id is missing under source, or the view has another type,
    // Butter Knife throws an IllegalStateException whose message names the field string given
    // here.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_home_bg, "field 'ivBg'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_home_logo, "field 'ivLogo'", ImageView.class);
    target.mIvWeatherIcon = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon, "field 'mIvWeatherIcon'", ImageView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mTvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'mTvTemperature'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivNetType = Utils.findRequiredViewAsType(source, R.id.iv_net_type, "field 'ivNetType'", ImageView.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'videoLayout'", FrameLayout.class);
    // The video frame holds three player views, one each for the system, ijk and VLC players. All
    // three ids must exist in the layout for binding to succeed.
    target.sysVideoView = Utils.findRequiredViewAsType(source, R.id.sys_videoView, "field 'sysVideoView'", HomeVideoView.class);
    target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.ijk_videoView, "field 'ijkVideoView'", IjkVideoView.class);
    target.vlcVideoView = Utils.findRequiredViewAsType(source, R.id.vlc_videoView, "field 'vlcVideoView'", VLCVideoView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'banner'", Banner.class);
    target.ivMenu1 = Utils.findRequiredViewAsType(source, R.id.iv_menu1, "field 'ivMenu1'", ImageView.class);
    target.ivMenu2 = Utils.findRequiredViewAsType(source, R.id.iv_menu2, "field 'ivMenu2'", ImageView.class);
    target.ivMenu3 = Utils.findRequiredViewAsType(source, R.id.iv_menu3, "field 'ivMenu3'", ImageView.class);
    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'menuLayout'", LinearLayout.class);
    target.overlayView = Utils.findRequiredViewAsType(source, R.id.gesture, "field 'overlayView'", GestureOverlayView.class);
    target.mIvLockQr = Utils.findRequiredViewAsType(source, R.id.iv_lock_qr, "field 'mIvLockQr'", ImageView.class);
    // Bound as a plain ViewGroup, so the layout may use any container type for this id.
    target.mLlTopStatusContainer = Utils.findRequiredViewAsType(source, R.id.ll_top_status_container, "field 'mLlTopStatusContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity2 target = this.target;
    // The first call cleared target, so a repeated call fails here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding keeps no reference to the activity once unbind
    // returns.
    this.target = null;

    // Nulls every field the constructor set, in the same order. After this, code that reads these
    // fields must expect null.
    target.ivBg = null;
    target.ivLogo = null;
    target.mIvWeatherIcon = null;
    target.mTvCity = null;
    target.mTvTemperature = null;
    target.tvDate = null;
    target.tvTime = null;
    target.ivNetType = null;
    target.videoLayout = null;
    target.sysVideoView = null;
    target.ijkVideoView = null;
    target.vlcVideoView = null;
    target.banner = null;
    target.ivMenu1 = null;
    target.ivMenu2 = null;
    target.ivMenu3 = null;
    target.menuLayout = null;
    target.overlayView = null;
    target.mIvLockQr = null;
    target.mLlTopStatusContainer = null;
  }
}
