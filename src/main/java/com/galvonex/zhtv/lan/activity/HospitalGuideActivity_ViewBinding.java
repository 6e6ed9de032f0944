/*
 * Links five view fields of HospitalGuideActivity to views found by id under a root view. The root
 * defaults to the window's decor view. unbind sets them back to null, and a second unbind throws
 * IllegalStateException.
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

public class HospitalGuideActivity_ViewBinding implements Unbinder {
  private HospitalGuideActivity target;

  @UiThread
  public HospitalGuideActivity_ViewBinding(HospitalGuideActivity target) {
    // The activity's layout must already be set for the lookups below to find their views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalGuideActivity_ViewBinding(HospitalGuideActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not of the given class. The quoted
    // name only appears in that error message.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg_hospital_guide, "field 'ivBg'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_hospital_logo, "field 'ivLogo'", ImageView.class);
    target.guideContentZh = Utils.findRequiredViewAsType(source, R.id.tv_guide_content_zh, "field 'guideContentZh'", TextView.class);
    target.guideContentUs = Utils.findRequiredViewAsType(source, R.id.tv_guide_content_us, "field 'guideContentUs'", TextView.class);
    target.enterButton = Utils.findRequiredViewAsType(source, R.id.btn_guide_enter, "field 'enterButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalGuideActivity target = this.target;
    // Clearing target first is what makes a repeated unbind fail instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.ivLogo = null;
    target.guideContentZh = null;
    target.guideContentUs = null;
    target.enterButton = null;
  }
}
