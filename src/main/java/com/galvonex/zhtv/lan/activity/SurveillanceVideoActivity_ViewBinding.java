/*
 * Copies four views of SurveillanceVideoActivity's layout into the activity's fields, and clears
 * them again in unbind. The one-argument constructor passes the window's decor view as the root to
 * search. The two-argument constructor looks up each id under that root with
 * Utils.findRequiredViewAsType, which throws if a view is absent or of another type. unbind may
 * run only once per binding, because it nulls target before clearing the fields.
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

public class SurveillanceVideoActivity_ViewBinding implements Unbinder {
  private SurveillanceVideoActivity target;

  @UiThread
  public SurveillanceVideoActivity_ViewBinding(SurveillanceVideoActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SurveillanceVideoActivity_ViewBinding(SurveillanceVideoActivity target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv_surveillance, "field 'lv'", ListView.class);
    target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.videoView_surveillance, "field 'ijkVideoView'", IjkVideoView2.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.fl_video_content, "field 'videoContainer'", FrameLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", HomeVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveillanceVideoActivity target = this.target;
    // A second unbind finds target already null and throws, instead of writing to the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.ijkVideoView = null;
    target.videoContainer = null;
    target.videoView = null;
  }
}
