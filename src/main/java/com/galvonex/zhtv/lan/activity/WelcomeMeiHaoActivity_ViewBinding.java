/*
 * Connects each @BindView field of the activity to its view in the layout by id, and clears them
 * all again in unbind. All views are looked up below one source view, the window's decor view when
 * only the activity is given. Each lookup is required, so a missing view, or one of another type,
 * fails at once with the field named in the message.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;

public class WelcomeMeiHaoActivity_ViewBinding implements Unbinder {
  private WelcomeMeiHaoActivity target;

  @UiThread
  public WelcomeMeiHaoActivity_ViewBinding(WelcomeMeiHaoActivity target) {
    // Uses the whole window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeMeiHaoActivity_ViewBinding(WelcomeMeiHaoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another class.
    target.bgBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bgBanner'", Banner.class);
    target.mLlWelcomeContainer = Utils.findRequiredViewAsType(source, R.id.ll_welcome_container, "field 'mLlWelcomeContainer'", ViewGroup.class);
    target.ivHotelLog = Utils.findRequiredViewAsType(source, R.id.iv_hotel_log, "field 'ivHotelLog'", ImageView.class);
    target.ivSignature = Utils.findRequiredViewAsType(source, R.id.iv_welcome_signature, "field 'ivSignature'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_welcome_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_welcome_content, "field 'tvContent'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.iv_line, "field 'viewLine'");
    target.svContentContainer = Utils.findRequiredView(source, R.id.sv_content_container, "field 'svContentContainer'");
    target.llLanguageContainer = Utils.findRequiredView(source, R.id.ll_language_container, "field 'llLanguageContainer'");
    target.btnLanguage1 = Utils.findRequiredViewAsType(source, R.id.btn_language1, "field 'btnLanguage1'", TextView.class);
    target.btnLanguage2 = Utils.findRequiredViewAsType(source, R.id.btn_language2, "field 'btnLanguage2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeMeiHaoActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be freed with the activity and makes later null checks on
    // them in the activity false.
    target.bgBanner = null;
    target.mLlWelcomeContainer = null;
    target.ivHotelLog = null;
    target.ivSignature = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.viewLine = null;
    target.svContentContainer = null;
    target.llLanguageContainer = null;
    target.btnLanguage1 = null;
    target.btnLanguage2 = null;
  }
}
