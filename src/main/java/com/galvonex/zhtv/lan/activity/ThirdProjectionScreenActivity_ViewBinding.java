/*
 * Copies the background and QR ImageViews of ThirdProjectionScreenActivity's layout into its
 * fields by id, and sets them back to null in unbind. Each lookup throws if the id is missing or
 * the view is not an ImageView. unbind works once; a second call throws because target was already
 * cleared.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

public class ThirdProjectionScreenActivity_ViewBinding implements Unbinder {
  private ThirdProjectionScreenActivity target;

  @UiThread
  public ThirdProjectionScreenActivity_ViewBinding(ThirdProjectionScreenActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdProjectionScreenActivity_ViewBinding(ThirdProjectionScreenActivity target,
      View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQRCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdProjectionScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated call fails at the check above.
    this.target = null;

    target.ivBg = null;
    target.ivQRCode = null;
  }
}
