/*
 * Copies views from a HotelViennaActivity's layout into that activity's view fields by resource
 * id, and unbind() later clears them. Each constructor path ends in the two-argument constructor,
 * which looks up every view under the source view. The target field is the shared state: it is set
 * on construction and cleared on the first unbind().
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

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public class HotelViennaActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); null afterwards marks the bindings as cleared.
   */
  private HotelViennaActivity target;

  @UiThread
  public HotelViennaActivity_ViewBinding(HotelViennaActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set, or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelViennaActivity_ViewBinding(HotelViennaActivity target, View source) {
    this.target = target;

    // Each lookup is required: with ButterKnife, a missing id or a view of another type throws,
    // and the quoted field name appears in that error.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_welcome_bg, "field 'ivBg'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_hotel_log, "field 'ivLog'", ImageView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel_number, "field 'tvTel'", TextView.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.videoView_container, "field 'videoContainer'", FrameLayout.class);
    target.myVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'myVideoView'", HomeVideoView.class);
    target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.home_player, "field 'ijkVideoView'", IjkVideoView.class);
    target.vlcVideoView = Utils.findRequiredViewAsType(source, R.id.vlc_video_player, "field 'vlcVideoView'", VLCVideoView.class);
    target.bottomMenu = Utils.findRequiredViewAsType(source, R.id.hotel_bottom_menu, "field 'bottomMenu'", LinearLayout.class);
    target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marqueeText, "field 'marqueeText'", TvMarqueeText2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelViennaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any second unbind() call throw at the check
    // above.
    this.target = null;

    // Nulls every bound field so the activity keeps no references to these views after unbinding.
    target.ivBg = null;
    target.tvDate = null;
    target.tvWeek = null;
    target.tvTime = null;
    target.ivLog = null;
    target.tvTel = null;
    target.videoContainer = null;
    target.myVideoView = null;
    target.ijkVideoView = null;
    target.vlcVideoView = null;
    target.bottomMenu = null;
    target.marqueeText = null;
  }
}
