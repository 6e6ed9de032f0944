/*
 * Connects ScanChangeRoomActivity's ivQRCode field to the ImageView with id iv_qr_code in a view
 * tree. unbind nulls that field and this binding's target, so a second unbind throws.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

public class ScanChangeRoomActivity_ViewBinding implements Unbinder {
  private ScanChangeRoomActivity target;

  @UiThread
  public ScanChangeRoomActivity_ViewBinding(ScanChangeRoomActivity target) {
    // With only the activity given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanChangeRoomActivity_ViewBinding(ScanChangeRoomActivity target, View source) {
    this.target = target;

    // Throws if no view has this id or if the view found is not an ImageView.
    target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQRCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanChangeRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQRCode = null;
  }
}
