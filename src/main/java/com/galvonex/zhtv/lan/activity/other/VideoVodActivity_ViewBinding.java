/*
 * Binds the three player views of VideoVodActivity (one HomeVideoView, one VLCVideoView and one
 * IjkVideoView) plus its play-status and loading-background images, and nulls them on unbind.
 * Every lookup is required, so the layout must contain all three players even if only one is used
 * at a time. The one-argument constructor searches the window's decor view.
 */
package com.galvonex.zhtv.lan.activity.other;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public class VideoVodActivity_ViewBinding implements Unbinder {
  private VideoVodActivity target;

  @UiThread
  public VideoVodActivity_ViewBinding(VideoVodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoVodActivity_ViewBinding(VideoVodActivity target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", HomeVideoView.class);
    target.mVLCVideoView = Utils.findRequiredViewAsType(source, R.id.vlc_video, "field 'mVLCVideoView'", VLCVideoView.class);
    target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.ijk_videoView, "field 'ijkVideoView'", IjkVideoView.class);
    target.ivPlayStatus = Utils.findRequiredViewAsType(source, R.id.iv_play_status, "field 'ivPlayStatus'", ImageView.class);
    target.ivLoadingBg = Utils.findRequiredViewAsType(source, R.id.iv_loading_bg, "field 'ivLoadingBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoVodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the null check above makes a second unbind throw
    // IllegalStateException.
    this.target = null;

    target.videoView = null;
    target.mVLCVideoView = null;
    target.ijkVideoView = null;
    target.ivPlayStatus = null;
    target.ivLoadingBg = null;
  }
}
