/*
 * Butter Knife binder that assigns the background and QR image fields of
 * LinboProjectionScreenActivity from its layout and clears them again on unbind.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

public class LinboProjectionScreenActivity_ViewBinding implements Unbinder {
  private LinboProjectionScreenActivity target;

  @UiThread
  public LinboProjectionScreenActivity_ViewBinding(LinboProjectionScreenActivity target) {
    // Searches the window's decor view for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinboProjectionScreenActivity_ViewBinding(LinboProjectionScreenActivity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is not an
    // ImageView.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQRCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinboProjectionScreenActivity target = this.target;
    // Calling unbind twice fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.ivQRCode = null;
  }
}
