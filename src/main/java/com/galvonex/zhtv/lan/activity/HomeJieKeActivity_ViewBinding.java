/*
 * Binds every view field of HomeJieKeActivity to a view in its layout, and clears those fields
 * again later. A constructor looks up each id under one root view and writes the result straight
 * into the activity's fields. So the activity must have its content view set before binding, and
 * every id listed here must exist in that layout. unbind() is the matching teardown: it may run
 * only once, drops the link to the activity, and nulls the same fields so the views are not held
 * after the activity is done. Both halves must list the same fields.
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
import com.galvonex.zhtv.lan.widget.VLCVideoView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public class HomeJieKeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind() sets it to null, and that null is how a second
   * unbind() is detected.
   */
  private HomeJieKeActivity target;

  @UiThread
  public HomeJieKeActivity_ViewBinding(HomeJieKeActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover the whole content view
    // set with setContentView. If this runs before that call, the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeJieKeActivity_ViewBinding(HomeJieKeActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, makes ButterKnife throw
    // IllegalStateException, and the quoted field description appears in its message. Field names
    // and ids can differ, e.g. ivBg comes from iv_home_bg.
    target.ivBg =
        Utils.findRequiredViewAsType(source, R.id.iv_home_bg, "field 'ivBg'", ImageView.class);
    target.ivLogo =
        Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvTime =
        Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.dateLayout =
        Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'dateLayout'", LinearLayout.class);
    target.tvDate =
        Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvWeek =
        Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    // Typed only as ViewGroup, so the layout may use any container class for this id.
    target.mRlWeatherContainer = Utils.findRequiredViewAsType(source, R.id.cl_weather_container,
        "field 'mRlWeatherContainer'", ViewGroup.class);
    target.mIvWeatherIcon =
        Utils.findRequiredViewAsType(source, R.id.iv_weather_icon, "field 'mIvWeatherIcon'", ImageView.class);
    target.mTvTemperatureText =
        Utils.findRequiredViewAsType(source, R.id.tv_temperature_text, "field 'mTvTemperatureText'", TextView.class);
    target.mTvTemperature =
        Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'mTvTemperature'", TextView.class);
    target.menuLayout =
        Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'menuLayout'", LinearLayout.class);
    // Each of the two video slots binds three player widgets (HomeVideoView, IjkVideoView and
    // VLCVideoView), so the layout must hold all three for both slots.
    target.videoView1 =
        Utils.findRequiredViewAsType(source, R.id.videoView1, "field 'videoView1'", HomeVideoView.class);
    target.ijkVideoView1 =
        Utils.findRequiredViewAsType(source, R.id.ijk_videoView1, "field 'ijkVideoView1'", IjkVideoView.class);
    target.vlcVideoView1 =
        Utils.findRequiredViewAsType(source, R.id.vlc_videoView1, "field 'vlcVideoView1'", VLCVideoView.class);
    target.videoView2 =
        Utils.findRequiredViewAsType(source, R.id.videoView2, "field 'videoView2'", HomeVideoView.class);
    target.ijkVideoView2 =
        Utils.findRequiredViewAsType(source, R.id.ijk_videoView2, "field 'ijkVideoView2'", IjkVideoView.class);
    target.vlcVideoView2 =
        Utils.findRequiredViewAsType(source, R.id.vlc_videoView2, "field 'vlcVideoView2'", VLCVideoView.class);
    target.banner1 =
        Utils.findRequiredViewAsType(source, R.id.home_banner1, "field 'banner1'", Banner.class);
    target.banner2 =
        Utils.findRequiredViewAsType(source, R.id.home_banner2, "field 'banner2'", Banner.class);
    // One lock QR image per slot, required like every other view here.
    target.mIvLockQr1 = Utils.findRequiredViewAsType(source, R.id.iv_lock_qr1, "field 'mIvLockQr1'", ImageView.class);
    target.mIvLockQr2 = Utils.findRequiredViewAsType(source, R.id.iv_lock_qr2, "field 'mIvLockQr2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local so the activity stays reachable for nulling after this.target
    // is cleared.
    HomeJieKeActivity target = this.target;
    if (target == null) {
      // A second call lands here, so callers must unbind exactly once.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulls exactly the fields the constructor bound. A field added to one list must be added to
    // the other, or its view outlives the activity.
    target.ivBg = null;
    target.ivLogo = null;
    target.tvTime = null;
    target.dateLayout = null;
    target.tvDate = null;
    target.tvWeek = null;
    target.mRlWeatherContainer = null;
    target.mIvWeatherIcon = null;
    target.mTvTemperatureText = null;
    target.mTvTemperature = null;
    target.menuLayout = null;
    target.videoView1 = null;
    target.ijkVideoView1 = null;
    target.vlcVideoView1 = null;
    target.videoView2 = null;
    target.ijkVideoView2 = null;
    target.vlcVideoView2 = null;
    target.banner1 = null;
    target.banner2 = null;
    target.mIvLockQr1 = null;
    target.mIvLockQr2 = null;
  }
}
