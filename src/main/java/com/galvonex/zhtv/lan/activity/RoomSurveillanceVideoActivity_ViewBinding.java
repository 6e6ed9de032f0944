/*
 * Binds four views of RoomSurveillanceVideoActivity in ButterKnife style: the constructor looks
 * each one up by id in the given root and assigns it to the activity's field. unbind clears those
 * fields and the stored target. It must be called at most once, because a second call throws.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView2;

public class RoomSurveillanceVideoActivity_ViewBinding implements Unbinder {
  private RoomSurveillanceVideoActivity target;

  @UiThread
  public RoomSurveillanceVideoActivity_ViewBinding(RoomSurveillanceVideoActivity target) {
    // With no root given, the window's decor view is used, so the lookup covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomSurveillanceVideoActivity_ViewBinding(RoomSurveillanceVideoActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not of the requested type.
    // The quoted field name is used in that failure message.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv_surveillance, "field 'lv'", ListView.class);
    target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.videoView_surveillance, "field 'ijkVideoView'", IjkVideoView2.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.fl_video_content, "field 'videoContainer'", FrameLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", HomeVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomSurveillanceVideoActivity target = this.target;
    // target is nulled on the first unbind, so a repeated call is detected here and rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.ijkVideoView = null;
    target.videoContainer = null;
    target.videoView = null;
  }
}
