/*
 * Binds the welcome activity's five view fields to views looked up by id, either in the window's
 * decor view or in a given root view, and clears them again on unbind. Each lookup is required and
 * typed, so a missing or mismatched view fails at bind time. unbind can succeed only once; a
 * second call throws because the target has already been cleared.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;

public class WelcomeRomeV4Activity_ViewBinding implements Unbinder {
  private WelcomeRomeV4Activity target;

  @UiThread
  public WelcomeRomeV4Activity_ViewBinding(WelcomeRomeV4Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeRomeV4Activity_ViewBinding(WelcomeRomeV4Activity target, View source) {
    this.target = target;

    target.bgBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bgBanner'", Banner.class);
    target.ivHotelLog = Utils.findRequiredViewAsType(source, R.id.iv_hotel_log, "field 'ivHotelLog'", ImageView.class);
    target.ivSignature = Utils.findRequiredViewAsType(source, R.id.iv_welcome_signature, "field 'ivSignature'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_welcome_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_welcome_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeRomeV4Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so any later unbind call hits the exception
    // above.
    this.target = null;

    target.bgBanner = null;
    target.ivHotelLog = null;
    target.ivSignature = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
