/*
 * Butter Knife binder that fills the activity's three @BindView ImageView fields. The one-argument
 * constructor searches the window's decor view. The two-argument constructor searches the given
 * view, and findRequiredViewAsType throws if an id is missing or has the wrong type. unbind clears
 * the fields and can run only once.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

public class BankAboutActivity_ViewBinding implements Unbinder {
  private BankAboutActivity target;

  @UiThread
  public BankAboutActivity_ViewBinding(BankAboutActivity target) {
    // The decor view holds the whole window, so every layout id is reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankAboutActivity_ViewBinding(BankAboutActivity target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.ivAbout = Utils.findRequiredViewAsType(source, R.id.iv_about_us, "field 'ivAbout'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankAboutActivity target = this.target;
    // A second unbind call fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.ivLogo = null;
    target.ivAbout = null;
  }
}
