/*
 * Binds PlayAdVideoActivity's ad player, a LiveVideoView with id adVideoPlayer, and its tip text,
 * and clears both on unbind. A missing or wrongly typed view throws during construction, and
 * calling unbind twice throws.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.LiveVideoView;

public class PlayAdVideoActivity_ViewBinding implements Unbinder {
  private PlayAdVideoActivity target;

  @UiThread
  public PlayAdVideoActivity_ViewBinding(PlayAdVideoActivity target) {
    // Searches from the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayAdVideoActivity_ViewBinding(PlayAdVideoActivity target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.adVideoPlayer, "field 'videoView'", LiveVideoView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_ad_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayAdVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.tvTip = null;
  }
}
