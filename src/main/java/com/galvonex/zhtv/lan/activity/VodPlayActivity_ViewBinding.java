/*
 * Binds the playback screen's views into VodPlayActivity fields and releases them again in
 * unbind(). These are three video view types, the play-type text, the marquee, the status icon and
 * the loading background. Binding is meant to happen once per target, because unbind() refuses a
 * second call.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.ImageView;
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

public class VodPlayActivity_ViewBinding implements Unbinder {
  private VodPlayActivity target;

  @UiThread
  public VodPlayActivity_ViewBinding(VodPlayActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must have run first or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VodPlayActivity_ViewBinding(VodPlayActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the named class. The quoted
    // field name appears in that error message.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", HomeVideoView.class);
    target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.ijk_videoView, "field 'ijkVideoView'", IjkVideoView.class);
    target.mVLCVideoView = Utils.findRequiredViewAsType(source, R.id.vlc_video, "field 'mVLCVideoView'", VLCVideoView.class);
    target.tvPlayType = Utils.findRequiredViewAsType(source, R.id.tv_video_play_type, "field 'tvPlayType'", TextView.class);
    target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marqueeText, "field 'marqueeText'", TvMarqueeText2.class);
    target.ivPlayStatus = Utils.findRequiredViewAsType(source, R.id.iv_play_status, "field 'ivPlayStatus'", ImageView.class);
    target.ivLoadingBg = Utils.findRequiredViewAsType(source, R.id.iv_loading_bg, "field 'ivLoadingBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VodPlayActivity target = this.target;
    // target doubles as the "still bound" flag, so a second unbind() fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.ijkVideoView = null;
    target.mVLCVideoView = null;
    target.tvPlayType = null;
    target.marqueeText = null;
    target.ivPlayStatus = null;
    target.ivLoadingBg = null;
  }
}
