/*
 * Assigns HomeViennaActivity's view fields from its layout and nulls them again. The constructor
 * searches a root view for each id and throws on the first one that is missing. unbind() runs
 * once, clears the activity reference, then clears every field it set. The layout holds a
 * background, logo, date and time, a framed video area with three player widgets, one banner, the
 * bottom menu and a lock QR image.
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
import com.galvonex.zhtv.lan.widget.HomeVideoView;
import com.galvonex.zhtv.lan.widget.VLCVideoView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

/**
 * @Description Vienna首页配置
 **/
public class HomeViennaActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); a repeated call is rejected through this null.
   */
  private HomeViennaActivity target;

  @UiThread
  public HomeViennaActivity_ViewBinding(HomeViennaActivity target) {
    // The root is the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeViennaActivity_ViewBinding(HomeViennaActivity target, View source) {
    this.target = target;

    target.ivBg =
        Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivLogo =
        Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvTime =
        Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDate =
        Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvWeek =
        Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    // The FrameLayout for the video area is bound separately from the three player widgets below
    // it.
    target.videoViewLayout =
        Utils.findRequiredViewAsType(source, R.id.fl_video_view, "field 'videoViewLayout'", FrameLayout.class);
    target.videoView =
        Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", HomeVideoView.class);
    target.ijkVideoView =
        Utils.findRequiredViewAsType(source, R.id.ijk_videoView, "field 'ijkVideoView'", IjkVideoView.class);
    target.vlcVideoView =
        Utils.findRequiredViewAsType(source, R.id.vlc_videoView, "field 'vlcVideoView'", VLCVideoView.class);
    target.banner1 =
        Utils.findRequiredViewAsType(source, R.id.banner1, "field 'banner1'", Banner.class);
    // menuLayout reads hotel_bottom_menu, not the bottom_menu id used by the other home screens.
    target.menuLayout =
        Utils.findRequiredViewAsType(source, R.id.hotel_bottom_menu, "field 'menuLayout'", LinearLayout.class);
    target.mIvLockQr = Utils.findRequiredViewAsType(source, R.id.iv_lock_qr, "field 'mIvLockQr'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local because this.target is cleared before the fields are.
    HomeViennaActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Mirrors the constructor's list; a view bound there must also be nulled here.
    target.ivBg = null;
    target.ivLogo = null;
    target.tvTime = null;
    target.tvDate = null;
    target.tvWeek = null;
    target.videoViewLayout = null;
    target.videoView = null;
    target.ijkVideoView = null;
    target.vlcVideoView = null;
    target.banner1 = null;
    target.menuLayout = null;
    target.mIvLockQr = null;
  }
}
