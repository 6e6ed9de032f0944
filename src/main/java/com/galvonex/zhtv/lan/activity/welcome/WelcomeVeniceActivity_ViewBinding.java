/*
 * Butter Knife binding for WelcomeVeniceActivity: the constructors find the five annotated views
 * by id under a root view and store them in the activity's fields, and unbind clears them.
 */
package com.galvonex.zhtv.lan.activity.welcome;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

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
    // Binds against the window's decor view as the root, so the activity's layout must already
    // hold these views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeVeniceActivity_ViewBinding(WelcomeVeniceActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has a different class, naming the field
    // in the error message.
    target.bgBanner = Utils.findRequiredViewAsType(source, R.id.banner_bg, "field 'bgBanner'", Banner.class);
    target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_welcome_log, "field 'ivLog'", ImageView.class);
    target.btnLanguage1 = Utils.findRequiredViewAsType(source, R.id.btn_language1, "field 'btnLanguage1'", Button.class);
    target.btnLanguage2 = Utils.findRequiredViewAsType(source, R.id.btn_language2, "field 'btnLanguage2'", Button.class);
    target.mTvKeyOrientation = Utils.findRequiredViewAsType(source, R.id.tv_key_orientation, "field 'mTvKeyOrientation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeVeniceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail with the exception above.
    this.target = null;

    target.bgBanner = null;
    target.ivLog = null;
    target.btnLanguage1 = null;
    target.btnLanguage2 = null;
    target.mTvKeyOrientation = null;
  }
}
