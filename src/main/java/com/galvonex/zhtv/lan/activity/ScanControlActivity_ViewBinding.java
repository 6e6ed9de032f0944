/*
 * Connects ScanControlActivity's ivQRCode field to the ImageView with id iv_qr_code. The
 * one-argument constructor searches the activity's decor view. unbind clears the field so the
 * activity no longer refers to the view.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

public class ScanControlActivity_ViewBinding implements Unbinder {
  private ScanControlActivity target;

  @UiThread
  public ScanControlActivity_ViewBinding(ScanControlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanControlActivity_ViewBinding(ScanControlActivity target, View source) {
    this.target = target;

    target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQRCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanControlActivity target = this.target;
    // The target is cleared first, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQRCode = null;
  }
}
