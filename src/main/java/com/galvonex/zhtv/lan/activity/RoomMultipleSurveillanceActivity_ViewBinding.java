/*
 * Looks up the four video tiles by id under a root view, assigns them to the activity's fields and
 * clears them again on unbind. findRequiredViewAsType is given a field description to use in its
 * error when a view is missing or of the wrong type.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.HomeVideoView;

public class RoomMultipleSurveillanceActivity_ViewBinding implements Unbinder {
  private RoomMultipleSurveillanceActivity target;

  @UiThread
  public RoomMultipleSurveillanceActivity_ViewBinding(RoomMultipleSurveillanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomMultipleSurveillanceActivity_ViewBinding(RoomMultipleSurveillanceActivity target,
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
    RoomMultipleSurveillanceActivity target = this.target;
    // A second unbind throws because target is cleared on the first; afterwards the activity's
    // tile fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView1 = null;
    target.videoView2 = null;
    target.videoView3 = null;
    target.videoView4 = null;
  }
}
