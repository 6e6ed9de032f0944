/*
 * Binds WelcomeActivity2's view fields by id to views in its layout, and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches whatever root it is given. Each lookup goes through ButterKnife's
 * findRequiredViewAsType, which throws when the id is missing or the view has another type, naming
 * the field in the message.
 */
package com.galvonex.zhtv.lan.activity.welcome;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;

public class WelcomeActivity2_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which marks this binding as used up.
   */
  private WelcomeActivity2 target;

  @UiThread
  public WelcomeActivity2_ViewBinding(WelcomeActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity2_ViewBinding(WelcomeActivity2 target, View source) {
    // The target is stored first so that unbind can find the activity later.
    this.target = target;

    target.bgBanner = Utils.findRequiredViewAsType(source, R.id.banner_welcome_bg, "field 'bgBanner'", Banner.class);
    target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_welcome_log, "field 'ivLog'", ImageView.class);
    target.tvScene = Utils.findRequiredViewAsType(source, R.id.tv_welcome_scene, "field 'tvScene'", TextView.class);
    target.ivSignature = Utils.findRequiredViewAsType(source, R.id.iv_welcome_signature, "field 'ivSignature'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_welcome_content, "field 'scrollView'", ScrollView.class);
    target.tvWelcomeText = Utils.findRequiredViewAsType(source, R.id.tv_welcome_text, "field 'tvWelcomeText'", TextView.class);
    target.btnLanguage1 = Utils.findRequiredViewAsType(source, R.id.btn_language1, "field 'btnLanguage1'", Button.class);
    target.btnLanguage2 = Utils.findRequiredViewAsType(source, R.id.btn_language2, "field 'btnLanguage2'", Button.class);
    target.tvOrientation = Utils.findRequiredViewAsType(source, R.id.tv_orientation, "field 'tvOrientation'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity2 target = this.target;
    // unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views so they are not held after
    // unbind.
    target.bgBanner = null;
    target.ivLog = null;
    target.tvScene = null;
    target.ivSignature = null;
    target.scrollView = null;
    target.tvWelcomeText = null;
    target.btnLanguage1 = null;
    target.btnLanguage2 = null;
    target.tvOrientation = null;
    target.tvOk = null;
    target.tvRoom = null;
    target.tvTel = null;
  }
}
