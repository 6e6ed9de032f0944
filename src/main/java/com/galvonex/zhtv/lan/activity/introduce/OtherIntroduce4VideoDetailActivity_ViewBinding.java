/*
 * Butter Knife view binding for OtherIntroduce4VideoDetailActivity. The constructors find both
 * player views by id in a root view, which is the window's decor view by default, and assign them
 * to the activity's fields. unbind sets them to null and clears the target, so calling it twice
 * throws.
 */
package com.galvonex.zhtv.lan.activity.introduce;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public class OtherIntroduce4VideoDetailActivity_ViewBinding implements Unbinder {
  private OtherIntroduce4VideoDetailActivity target;

  @UiThread
  public OtherIntroduce4VideoDetailActivity_ViewBinding(OtherIntroduce4VideoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherIntroduce4VideoDetailActivity_ViewBinding(OtherIntroduce4VideoDetailActivity target,
      View source) {
    this.target = target;

    // Both ids must exist in activity_other_introduce4_video_detail even though only one player is
    // shown; a missing id or a wrong view type makes the lookup throw.
    target.myVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'myVideoView'", HomeVideoView.class);
    target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.ijkVideoView, "field 'ijkVideoView'", IjkVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherIntroduce4VideoDetailActivity target = this.target;
    // The target is cleared before the fields, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myVideoView = null;
    target.ijkVideoView = null;
  }
}
