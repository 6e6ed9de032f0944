/*
 * Binds the activity's four view fields by id from a root view and clears them again on unbind.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;

public class WelcomeVeniceActivity_ViewBinding implements Unbinder {
  private WelcomeVeniceActivity target;

  @UiThread
  public WelcomeVeniceActivity_ViewBinding(WelcomeVeniceActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeVeniceActivity_ViewBinding(WelcomeVeniceActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.bgBanner = Utils.findRequiredViewAsType(source, R.id.banner_bg, "field 'bgBanner'", Banner.class);
    target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_welcome_log, "field 'ivLog'", ImageView.class);
    target.btnLanguage1 = Utils.findRequiredViewAsType(source, R.id.btn_language1, "field 'btnLanguage1'", Button.class);
    target.btnLanguage2 = Utils.findRequiredViewAsType(source, R.id.btn_language2, "field 'btnLanguage2'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeVeniceActivity target = this.target;
    // A second unbind throws; target is cleared first so the fields are nulled only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgBanner = null;
    target.ivLog = null;
    target.btnLanguage1 = null;
    target.btnLanguage2 = null;
  }
}
