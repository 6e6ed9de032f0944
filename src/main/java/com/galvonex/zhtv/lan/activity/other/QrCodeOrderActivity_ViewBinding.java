/*
 * Binds the four views that QrCodeOrderActivity marks with @BindView, including the
 * ConstraintLayout root that its repositioning methods edit, and clears them on unbind. The
 * one-argument constructor searches the window's decor view. unbind works once and throws
 * IllegalStateException if called again.
 */
package com.galvonex.zhtv.lan.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

public class QrCodeOrderActivity_ViewBinding implements Unbinder {
  private QrCodeOrderActivity target;

  @UiThread
  public QrCodeOrderActivity_ViewBinding(QrCodeOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCodeOrderActivity_ViewBinding(QrCodeOrderActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view class throws at bind time, with the quoted field name in the
    // message.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", ConstraintLayout.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_qr_code_bg, "field 'mIvBg'", ImageView.class);
    target.mTvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'mTvRoom'", TextView.class);
    target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mIvQrCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCodeOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mIvBg = null;
    target.mTvRoom = null;
    target.mIvQrCode = null;
  }
}
