/*
 * Butter Knife binding for WelcomeRomeV4Activity: the constructors look up the five annotated
 * views by id under a root view and assign them to the activity's fields, and unbind clears those
 * fields again.
 */
package com.galvonex.zhtv.lan.activity.welcome;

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
    // Uses the window's decor view as the root, so the activity's layout must already hold these
    // views when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeRomeV4Activity_ViewBinding(WelcomeRomeV4Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted field name goes into that error message.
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
    // Clearing target before the fields makes a second unbind call hit the exception above instead
    // of nulling the fields twice.
    this.target = null;

    target.bgBanner = null;
    target.ivHotelLog = null;
    target.ivSignature = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
