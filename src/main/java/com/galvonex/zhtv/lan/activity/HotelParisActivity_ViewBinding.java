/*
 * Wires the activity's five view fields to their layout ids and clears them again on unbind. The
 * single-argument constructor looks the views up from the window's decor view, while the
 * two-argument form uses a given root view. Each lookup is required and typed, and unbind nulls
 * the same fields.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public class HotelParisActivity_ViewBinding implements Unbinder {
  private HotelParisActivity target;

  @UiThread
  public HotelParisActivity_ViewBinding(HotelParisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelParisActivity_ViewBinding(HotelParisActivity target, View source) {
    this.target = target;

    target.myVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'myVideoView'", HomeVideoView.class);
    target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.homePlayer, "field 'ijkVideoView'", IjkVideoView.class);
    target.vlcVideoView = Utils.findRequiredViewAsType(source, R.id.vlc_video_player, "field 'vlcVideoView'", VLCVideoView.class);
    target.topMenu = Utils.findRequiredViewAsType(source, R.id.paris_top_menu, "field 'topMenu'", LinearLayout.class);
    target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marqueeText, "field 'marqueeText'", TvMarqueeText2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelParisActivity target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myVideoView = null;
    target.ijkVideoView = null;
    target.vlcVideoView = null;
    target.topMenu = null;
    target.marqueeText = null;
  }
}
