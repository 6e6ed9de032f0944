/*
 * Finds fourteen views of a HotelMilanActivity by resource id, stores each in a field of that
 * activity, and sets the same fields back to null on unbind. The one-argument constructor searches
 * the activity's window decor view. The two-argument constructor searches any root view it is
 * given, so it must run after that view tree holds the layout. Each instance binds one target, and
 * unbind may be called only once.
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

public class HotelMilanActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the bindings were already
   * released.
   */
  private HotelMilanActivity target;

  @UiThread
  public HotelMilanActivity_ViewBinding(HotelMilanActivity target) {
    // The decor view is the window's top view, so a view anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelMilanActivity_ViewBinding(HotelMilanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException, with the quoted text in its message,
    // when the id is missing or the view has the wrong class. A layout without any one of these
    // fourteen views therefore fails here, not later at first use.
    target.mIvHomeBg = Utils.findRequiredViewAsType(source, R.id.iv_home_bg, "field 'ivBg'", ImageView.class);
    target.mIvHomeLogo = Utils.findRequiredViewAsType(source, R.id.iv_home_logo, "field 'ivLog'", ImageView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_home_time, "field 'tvTime'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_home_date, "field 'tvDate'", TextView.class);
    target.mTvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.mVideoViewContainer = Utils.findRequiredViewAsType(source, R.id.videoView_container, "field 'videoContainer'", FrameLayout.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'myVideoView'", HomeVideoView.class);
    target.mIJKVideoView = Utils.findRequiredViewAsType(source, R.id.home_player, "field 'ijkVideoView'", IjkVideoView.class);
    target.mVLCVideoView = Utils.findRequiredViewAsType(source, R.id.vlc_video_player, "field 'vlcVideoView'", VLCVideoView.class);
    target.mBannerTop = Utils.findRequiredViewAsType(source, R.id.banner_top, "field 'topBanner'", Banner.class);
    target.mBannerBottom = Utils.findRequiredViewAsType(source, R.id.banner_bottom, "field 'bottomBanner'", Banner.class);
    target.mHomeBottomLayout = Utils.findRequiredViewAsType(source, R.id.hotel_bottom_menu, "field 'bottomMenu'", LinearLayout.class);
    target.mMarqueeText = Utils.findRequiredViewAsType(source, R.id.marqueeText, "field 'marqueeText'", TvMarqueeText2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelMilanActivity target = this.target;
    // A second unbind on the same instance ends here with an exception instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    // After this the activity's fields no longer point at the views.
    target.mIvHomeBg = null;
    target.mIvHomeLogo = null;
    target.mTvTime = null;
    target.mTvDate = null;
    target.mTvTemperature = null;
    target.mTvCity = null;
    target.mVideoViewContainer = null;
    target.mVideoView = null;
    target.mIJKVideoView = null;
    target.mVLCVideoView = null;
    target.mBannerTop = null;
    target.mBannerBottom = null;
    target.mHomeBottomLayout = null;
    target.mMarqueeText = null;
  }
}
