/*
 * Binds and unbinds the activity's view fields. The constructor looks up each view by id in a
 * source view, which defaults to the window's decor view, and assigns it to the matching field.
 * unbind clears those fields and the link to the activity.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;

public class WelcomeSofiaActivity_ViewBinding implements Unbinder {
  private WelcomeSofiaActivity target;

  @UiThread
  public WelcomeSofiaActivity_ViewBinding(WelcomeSofiaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeSofiaActivity_ViewBinding(WelcomeSofiaActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view is not of the
    // given type.
    target.bgBanner = Utils.findRequiredViewAsType(source, R.id.banner_bg, "field 'bgBanner'", Banner.class);
    target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_welcome_log, "field 'ivLog'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_welcome_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_welcome_content, "field 'tvContent'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_welcome_content, "field 'scrollView'", ScrollView.class);
    target.tvLanguage1 = Utils.findRequiredViewAsType(source, R.id.tv_language1, "field 'tvLanguage1'", TextView.class);
    target.tvLanguage2 = Utils.findRequiredViewAsType(source, R.id.tv_language2, "field 'tvLanguage2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeSofiaActivity target = this.target;
    // target is cleared before the fields, so a second call throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgBanner = null;
    target.ivLog = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.scrollView = null;
    target.tvLanguage1 = null;
    target.tvLanguage2 = null;
  }
}
