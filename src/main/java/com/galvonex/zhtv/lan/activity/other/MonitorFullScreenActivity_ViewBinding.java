/*
 * Binds the three player views of the monitor screen into the activity's fields by id. Butter
 * Knife's findRequiredViewAsType throws when a view is missing from the layout or has another
 * type, so the layout must contain all three. unbind nulls every field and throws if it is called
 * a second time.
 */
package com.galvonex.zhtv.lan.activity.other;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public class MonitorFullScreenActivity_ViewBinding implements Unbinder {
  private MonitorFullScreenActivity target;

  @UiThread
  public MonitorFullScreenActivity_ViewBinding(MonitorFullScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonitorFullScreenActivity_ViewBinding(MonitorFullScreenActivity target, View source) {
    this.target = target;

    // All three players are looked up every time, even though init uses only one of them.
    target.mVideoSystem = Utils.findRequiredViewAsType(source, R.id.video_system, "field 'mVideoSystem'", HomeVideoView.class);
    target.mVideoIjk = Utils.findRequiredViewAsType(source, R.id.video_ijk, "field 'mVideoIjk'", IjkVideoView.class);
    target.mVideoVlc = Utils.findRequiredViewAsType(source, R.id.video_vlc, "field 'mVideoVlc'", VLCVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorFullScreenActivity target = this.target;
    // Clearing target before the fields makes any later unbind call throw instead of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoSystem = null;
    target.mVideoIjk = null;
    target.mVideoVlc = null;
  }
}
