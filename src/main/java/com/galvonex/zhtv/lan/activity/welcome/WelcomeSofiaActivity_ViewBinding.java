/*
 * Butter Knife binding for WelcomeSofiaActivity: the constructors find the eight annotated views
 * by id under a root view and write them into the activity's fields, and unbind sets those fields
 * back to null.
 */
package com.galvonex.zhtv.lan.activity.welcome;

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
    // The one-argument form binds against the window's decor view, which holds the activity's
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeSofiaActivity_ViewBinding(WelcomeSofiaActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the requested class; the
    // quoted field name is used in that error message.
    target.bgBanner = Utils.findRequiredViewAsType(source, R.id.banner_bg, "field 'bgBanner'", Banner.class);
    target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_welcome_log, "field 'ivLog'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_welcome_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_welcome_content, "field 'tvContent'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_welcome_content, "field 'scrollView'", ScrollView.class);
    target.tvLanguage1 = Utils.findRequiredViewAsType(source, R.id.tv_language1, "field 'tvLanguage1'", TextView.class);
    target.tvLanguage2 = Utils.findRequiredViewAsType(source, R.id.tv_language2, "field 'tvLanguage2'", TextView.class);
    target.mTvOrientation = Utils.findRequiredViewAsType(source, R.id.tv_key_orientation, "field 'mTvOrientation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeSofiaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means any later unbind call throws the exception above.
    this.target = null;

    target.bgBanner = null;
    target.ivLog = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.scrollView = null;
    target.tvLanguage1 = null;
    target.tvLanguage2 = null;
    target.mTvOrientation = null;
  }
}
