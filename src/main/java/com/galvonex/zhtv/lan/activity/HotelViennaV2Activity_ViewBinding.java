/*
 * Connects HotelViennaV2Activity's twelve annotated view fields to the views in its layout, and
 * later disconnects them. The one-argument constructor uses the window's decor view as the search
 * root and passes it to the two-argument constructor, which assigns each field in turn. unbind()
 * then sets the same fields to null so the binder no longer reaches the activity. Construction
 * must come after the activity's content view is set, because every lookup is required.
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

public class HotelViennaV2Activity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); null afterwards marks the binding as cleared.
   */
  private HotelViennaV2Activity target;

  @UiThread
  public HotelViennaV2Activity_ViewBinding(HotelViennaV2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelViennaV2Activity_ViewBinding(HotelViennaV2Activity target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. A missing view
    // or a view of another type fails here, with the quoted field name in the error, so the layout
    // ids and view classes must match these lines.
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
    HotelViennaV2Activity target = this.target;
    // A second unbind() call fails instead of passing silently, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
