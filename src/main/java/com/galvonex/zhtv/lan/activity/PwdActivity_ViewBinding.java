/*
 * Binds PwdActivity's five view fields by id and clears them again, in the same way as the other
 * binding class. The one-argument constructor searches the window's decor view. Each lookup throws
 * if its view is missing or has the wrong type. unbind works once and throws IllegalStateException
 * if called again.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

public class PwdActivity_ViewBinding implements Unbinder {
  private PwdActivity target;

  @UiThread
  public PwdActivity_ViewBinding(PwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PwdActivity_ViewBinding(PwdActivity target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ip1 = Utils.findRequiredViewAsType(source, R.id.ip1, "field 'ip1'", TextView.class);
    target.tvInputTip = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'tvInputTip'", TextView.class);
    target.hint_text = Utils.findRequiredViewAsType(source, R.id.hint_text, "field 'hint_text'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PwdActivity target = this.target;
    // target is null only after an earlier unbind, so this guards against clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.ip1 = null;
    target.tvInputTip = null;
    target.hint_text = null;
    target.btnConfirm = null;
  }
}
