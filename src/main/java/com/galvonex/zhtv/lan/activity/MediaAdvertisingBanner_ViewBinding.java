/*
 * Binds the single banner view of a MediaAdvertisingBanner layout to its banner field and clears
 * it on unbind. The id banner_bg must be present and must be a Banner, or binding throws. unbind
 * can be called only once per binding.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;

public class MediaAdvertisingBanner_ViewBinding implements Unbinder {
  private MediaAdvertisingBanner target;

  @UiThread
  public MediaAdvertisingBanner_ViewBinding(MediaAdvertisingBanner target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaAdvertisingBanner_ViewBinding(MediaAdvertisingBanner target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_bg, "field 'banner'", Banner.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MediaAdvertisingBanner target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the banner reference so the activity no longer holds the view.
    target.banner = null;
  }
}
