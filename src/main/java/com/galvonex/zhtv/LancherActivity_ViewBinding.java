/*
 * Binder for the launcher screen. The one-argument constructor roots the lookups at the window's
 * decor view, and the two-argument constructor finds eight views by id and stores each in a field
 * of the activity. unbind clears those fields and the reference to the activity, and a second
 * unbind throws. Every lookup is required, so a layout lacking one of these ids fails while the
 * binding is built rather than later.
 */
package com.galvonex.zhtv;

import android.gesture.GestureOverlayView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;
import com.youth.banner.Banner;

/**
 * Binds the boot screen's video, texts, background, banner, gesture overlay and power-off image
 * onto the launcher, and unbind nulls them again.
 */
public class LancherActivity_ViewBinding implements Unbinder {
  private LancherActivity target;

  @UiThread
  public LancherActivity_ViewBinding(LancherActivity target) {
    // The decor view holds content only after the layout has been set, so this must be constructed
    // after that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LancherActivity_ViewBinding(LancherActivity target, View source) {
    this.target = target;

    // The quoted description only feeds the exception message that names the missing field.
    target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.ijk_video, "field 'ijkVideoView'", IjkVideoView.class);
    target.tvApkVersion = Utils.findRequiredViewAsType(source, R.id.tv_apk_version, "field 'tvApkVersion'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_launch_bg, "field 'ivBg'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvBootTip = Utils.findRequiredViewAsType(source, R.id.tv_boot_tip, "field 'tvBootTip'", TextView.class);
    target.overlayView = Utils.findRequiredViewAsType(source, R.id.gesture, "field 'overlayView'", GestureOverlayView.class);
    target.ivPowerOff = Utils.findRequiredViewAsType(source, R.id.iv_power_off, "field 'ivPowerOff'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LancherActivity target = this.target;
    // Fails loudly on a repeated unbind. target is nulled before the fields so the binding stops
    // holding the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ijkVideoView = null;
    target.tvApkVersion = null;
    target.tvProgress = null;
    target.ivBg = null;
    target.banner = null;
    target.tvBootTip = null;
    target.overlayView = null;
    target.ivPowerOff = null;
  }
}
