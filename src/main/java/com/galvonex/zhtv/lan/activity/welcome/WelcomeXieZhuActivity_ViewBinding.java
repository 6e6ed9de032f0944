/*
 * Binds the banner and the two hint text views of WelcomeXieZhuActivity by resource id. Butter
 * Knife's findRequiredViewAsType throws if a view is missing or has the wrong type. unbind nulls
 * the three fields.
 */
package com.galvonex.zhtv.lan.activity.welcome;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;

public class WelcomeXieZhuActivity_ViewBinding implements Unbinder {
  private WelcomeXieZhuActivity target;

  @UiThread
  public WelcomeXieZhuActivity_ViewBinding(WelcomeXieZhuActivity target) {
    // Looks views up under the activity's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeXieZhuActivity_ViewBinding(WelcomeXieZhuActivity target, View source) {
    this.target = target;

    target.bgBanner = Utils.findRequiredViewAsType(source, R.id.bgBanner, "field 'bgBanner'", Banner.class);
    target.tvOrientation = Utils.findRequiredViewAsType(source, R.id.tv_orientation, "field 'tvOrientation'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeXieZhuActivity target = this.target;
    // A second unbind call fails here because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgBanner = null;
    target.tvOrientation = null;
    target.tvOk = null;
  }
}
