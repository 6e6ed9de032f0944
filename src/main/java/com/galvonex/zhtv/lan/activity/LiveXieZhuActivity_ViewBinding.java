/*
 * Binds two video views, a time text and a channel-number text of a LiveXieZhuActivity to its
 * fields. unbind nulls them again, and it can run only once per binding.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.MyVideoView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public class LiveXieZhuActivity_ViewBinding implements Unbinder {
  private LiveXieZhuActivity target;

  @UiThread
  public LiveXieZhuActivity_ViewBinding(LiveXieZhuActivity target) {
    // Searches from the decor view, which requires the activity's layout to be inflated already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveXieZhuActivity_ViewBinding(LiveXieZhuActivity target, View source) {
    this.target = target;

    target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.ijkVideoView, "field 'ijkVideoView'", IjkVideoView.class);
    // This layout's system player uses the id videoView and must be a MyVideoView. A missing or
    // mistyped view throws IllegalStateException naming the field.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", MyVideoView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvShowNum = Utils.findRequiredViewAsType(source, R.id.tv_live_channel_show_num, "field 'tvShowNum'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    LiveXieZhuActivity target = this.target;
    // A repeated unbind is rejected with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ijkVideoView = null;
    target.videoView = null;
    target.tvTime = null;
    target.tvShowNum = null;
  }
}
