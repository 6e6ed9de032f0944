/*
 * Attaches the four HomeVideoView panes, ids surveillance1 to surveillance4, to fields videoView1
 * to videoView4 of MultipleSurveillanceActivity, and nulls them on unbind. Lookups start at the
 * given root, or at the window's decor view with the one-argument constructor. They throw if any
 * pane is missing or is not a HomeVideoView.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.HomeVideoView;

public class MultipleSurveillanceActivity_ViewBinding implements Unbinder {
  private MultipleSurveillanceActivity target;

  @UiThread
  public MultipleSurveillanceActivity_ViewBinding(MultipleSurveillanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultipleSurveillanceActivity_ViewBinding(MultipleSurveillanceActivity target,
      View source) {
    this.target = target;

    target.videoView1 = Utils.findRequiredViewAsType(source, R.id.surveillance1, "field 'videoView1'", HomeVideoView.class);
    target.videoView2 = Utils.findRequiredViewAsType(source, R.id.surveillance2, "field 'videoView2'", HomeVideoView.class);
    target.videoView3 = Utils.findRequiredViewAsType(source, R.id.surveillance3, "field 'videoView3'", HomeVideoView.class);
    target.videoView4 = Utils.findRequiredViewAsType(source, R.id.surveillance4, "field 'videoView4'", HomeVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultipleSurveillanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's references are cleared here. Nothing in this method stops or releases
    // the views themselves.
    target.videoView1 = null;
    target.videoView2 = null;
    target.videoView3 = null;
    target.videoView4 = null;
  }
}
