/*
 * Binds the view fields of WelcomeMeiHaoActivity to views found in its layout, and clears them
 * again in unbind. Each lookup fails with an exception naming the field if the id is missing or,
 * for typed lookups, if the view has the wrong class. The target is held until unbind, which may
 * run only once.
 */
package com.galvonex.zhtv.lan.activity.welcome;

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
        // The decor view is the root of the window, so lookups from it reach every view in the
        // activity's layout; the content view must already be set or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WelcomeMeiHaoActivity_ViewBinding(WelcomeMeiHaoActivity target, View source) {
        this.target = target;

        target.bgBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bgBanner'", Banner.class);
        target.mLlWelcomeContainer = Utils.findRequiredViewAsType(source, R.id.ll_welcome_container, "field 'mLlWelcomeContainer'", ViewGroup.class);
        target.ivHotelLog = Utils.findRequiredViewAsType(source, R.id.iv_hotel_log, "field 'ivHotelLog'", ImageView.class);
        target.ivSignature = Utils.findRequiredViewAsType(source, R.id.iv_welcome_signature, "field 'ivSignature'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_welcome_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_welcome_content, "field 'tvContent'", TextView.class);
        // viewLine, svContentContainer and llLanguageContainer are looked up as plain View, so no
        // class check is made for these three.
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
        // Clearing target before the fields makes a second unbind fail at once instead of nulling
        // an activity's fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity no longer holds its views, so it must not touch
        // these fields once unbind has run.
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
