/*
 * Connects ScanProjectionScreenActivity's tvDevice, ivBg and ivQRCode fields to the views with ids
 * tv_device_name, iv_bg and iv_qr_code. Any missing or wrongly typed view makes the constructor
 * throw. unbind nulls all three fields.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

public class ScanProjectionScreenActivity_ViewBinding implements Unbinder {
  private ScanProjectionScreenActivity target;

  @UiThread
  public ScanProjectionScreenActivity_ViewBinding(ScanProjectionScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanProjectionScreenActivity_ViewBinding(ScanProjectionScreenActivity target,
      View source) {
    this.target = target;

    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDevice'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQRCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanProjectionScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so calling unbind twice throws "Bindings already
    // cleared."
    this.target = null;

    target.tvDevice = null;
    target.ivBg = null;
    target.ivQRCode = null;
  }
}
