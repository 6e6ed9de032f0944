/*
 * Binds the views of HotelBelgiumActivity to its fields by resource ID: a logo image, time and
 * date texts, three video players, a bottom menu and a marquee. The constructor sets them all from
 * one root view, and unbind nulls them and releases the activity.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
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

public class HotelBelgiumActivity_ViewBinding implements Unbinder {
  private HotelBelgiumActivity target;

  @UiThread
  public HotelBelgiumActivity_ViewBinding(HotelBelgiumActivity target) {
    // Uses the decor view as the root, which requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelBelgiumActivity_ViewBinding(HotelBelgiumActivity target, View source) {
    this.target = target;

    // A missing ID or wrong view class makes this lookup throw, with the quoted field name in the
    // message.
    target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_home_log, "field 'ivLog'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.myVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'myVideoView'", HomeVideoView.class);
    target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.ijkVideoView, "field 'ijkVideoView'", IjkVideoView.class);
    target.vlcVideoView = Utils.findRequiredViewAsType(source, R.id.vlc_video_player, "field 'vlcVideoView'", VLCVideoView.class);
    target.bottomMenu = Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'bottomMenu'", LinearLayout.class);
    target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marqueeText, "field 'marqueeText'", TvMarqueeText2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelBelgiumActivity target = this.target;
    // A repeat call throws here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after the bindings are cleared.
    target.ivLog = null;
    target.tvTime = null;
    target.tvDate = null;
    target.myVideoView = null;
    target.ijkVideoView = null;
    target.vlcVideoView = null;
    target.bottomMenu = null;
    target.marqueeText = null;
  }
}
