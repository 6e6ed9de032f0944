/*
 * Binds the one Banner of ImageNotificationActivity from the window's view tree, or from a given
 * root, and fails with the field name if the id is absent or not a Banner. unbind() nulls the
 * field again; a second unbind throws because the first one cleared the target.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;

public class ImageNotificationActivity_ViewBinding implements Unbinder {
  private ImageNotificationActivity target;

  @UiThread
  public ImageNotificationActivity_ViewBinding(ImageNotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageNotificationActivity_ViewBinding(ImageNotificationActivity target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageNotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
