/*
 * Binds the views of HighwayControlActivity2's layout to that activity's fields and clears them
 * again. The constructor looks up each view by resource id under one root view and assigns it to
 * the matching activity field, so it can only succeed after the layout is in place. unbind then
 * sets every one of those fields to null and drops the binder's own reference to the activity, and
 * it may run only once per binder. The fresh-air buttons that FreshAirRunnable recolours are among
 * the fields set here.
 */
package com.galvonex.zhtv.lan.activity;

import android.gesture.GestureOverlayView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

/**
 * Implements Butterknife's Unbinder, so whoever creates it keeps this object and calls unbind when
 * the activity's views should be released.
 */
public class HighwayControlActivity2_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind and is null afterwards, which is how a second unbind
     * is detected.
     */
    private HighwayControlActivity2 target;

    @UiThread
    public HighwayControlActivity2_ViewBinding(HighwayControlActivity2 target) {
        // Uses the window's decor view as the search root, so every id below must be somewhere in
        // the activity's current content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HighwayControlActivity2_ViewBinding(HighwayControlActivity2 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or the view is not of the
        // given class; the quoted text names the field in that error.
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        // Looked up as the app's TvMarqueeText2 widget, so the layout must use that class for this
        // id.
        target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marqueeText, "field 'marqueeText'", TvMarqueeText2.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
        target.tvHumidity = Utils.findRequiredViewAsType(source, R.id.tv_humidity, "field 'tvHumidity'", TextView.class);
        // tvPM25 is bound only here; HighwayControlActivity_ViewBinding looks up no such view.
        target.tvPM25 = Utils.findRequiredViewAsType(source, R.id.tv_pm25, "field 'tvPM25'", TextView.class);

        // Each device row binds an open and a close button; FreshAirRunnable later recolours the
        // fresh-air pair set two lines down.
        target.btnOpenWindCurtain = Utils.findRequiredViewAsType(source, R.id.btn_wind_curtain_open, "field 'btnOpenWindCurtain'", Button.class);
        target.btnCloseWindCurtain = Utils.findRequiredViewAsType(source, R.id.btn_wind_curtain_close, "field 'btnCloseWindCurtain'", Button.class);
        target.btnOpenFreshAir = Utils.findRequiredViewAsType(source, R.id.btn_fresh_air_open, "field 'btnOpenFreshAir'", Button.class);
        target.btnCloseFreshAir = Utils.findRequiredViewAsType(source, R.id.btn_fresh_air_close, "field 'btnCloseFreshAir'", Button.class);
        target.btnOpenWallWarm = Utils.findRequiredViewAsType(source, R.id.btn_wall_warm_open, "field 'btnOpenWallWarm'", Button.class);
        target.btnCloseWallWarm = Utils.findRequiredViewAsType(source, R.id.btn_wall_warm_close, "field 'btnCloseWallWarm'", Button.class);

        target.btnOpenLeftCurtain = Utils.findRequiredViewAsType(source, R.id.btn_left_curtain_open, "field 'btnOpenLeftCurtain'", Button.class);
        target.btnCloseLeftCurtain = Utils.findRequiredViewAsType(source, R.id.btn_left_curtain_close, "field 'btnCloseLeftCurtain'", Button.class);
        target.btnOpenCenterCurtain = Utils.findRequiredViewAsType(source, R.id.btn_center_curtain_open, "field 'btnOpenCenterCurtain'", Button.class);
        target.btnCloseCenterCurtain = Utils.findRequiredViewAsType(source, R.id.btn_center_curtain_close, "field 'btnCloseCenterCurtain'", Button.class);
        target.btnOpenRightCurtain = Utils.findRequiredViewAsType(source, R.id.btn_right_curtain_open, "field 'btnOpenRightCurtain'", Button.class);
        target.btnCloseRightCurtain = Utils.findRequiredViewAsType(source, R.id.btn_right_curtain_close, "field 'btnCloseRightCurtain'", Button.class);

        // Three light pairs (left, right, top) are bound here, where the other binding has a
        // single on/off pair.
        target.btnLeftLightOn = Utils.findRequiredViewAsType(source, R.id.btn_left_light_on, "field 'btnLeftLightOn'", Button.class);
        target.btnLeftLightOff = Utils.findRequiredViewAsType(source, R.id.btn_left_light_off, "field 'btnLeftLightOff'", Button.class);
        target.btnRightLightOn = Utils.findRequiredViewAsType(source, R.id.btn_right_light_on, "field 'btnRightLightOn'", Button.class);
        target.btnRightLightOff = Utils.findRequiredViewAsType(source, R.id.btn_right_light_off, "field 'btnRightLightOff'", Button.class);
        target.btnTopLightOn = Utils.findRequiredViewAsType(source, R.id.btn_top_light_on, "field 'btnTopLightOn'", Button.class);
        target.btnTopLightOff = Utils.findRequiredViewAsType(source, R.id.btn_top_light_off, "field 'btnTopLightOff'", Button.class);

        // The air-conditioner group is an EditText, two step buttons, an open/close pair and a
        // menu image.
        target.etTemperature = Utils.findRequiredViewAsType(source, R.id.et_air_conditioner_temperature, "field 'etTemperature'", EditText.class);
        target.btnAddTemperature = Utils.findRequiredViewAsType(source, R.id.btn_add_temperature, "field 'btnAddTemperature'", Button.class);
        target.btnReduceTemperature = Utils.findRequiredViewAsType(source, R.id.btn_reduce_temperature, "field 'btnReduceTemperature'", Button.class);
        target.btnOpenAirConditioner = Utils.findRequiredViewAsType(source, R.id.btn_air_conditioner_open, "field 'btnOpenAirConditioner'", Button.class);
        target.btnCloseAirConditioner = Utils.findRequiredViewAsType(source, R.id.btn_air_conditioner_close, "field 'btnCloseAirConditioner'", Button.class);
        target.ivAirConditionerMenu = Utils.findRequiredViewAsType(source, R.id.iv_air_conditioner_menu, "field 'ivAirConditionerMenu'", ImageView.class);
        // Bound last; R.id.gesture must resolve to a GestureOverlayView or construction fails.
        target.overlayView = Utils.findRequiredViewAsType(source, R.id.gesture, "field 'overlayView'", GestureOverlayView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HighwayControlActivity2 target = this.target;
        // After one unbind target is null, so calling unbind twice on one binder is an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping target first means the binder no longer references the activity and is marked
        // as used, while the local copy still reaches its fields.
        this.target = null;

        // Each field set in the constructor is nulled, so the activity holds no view references
        // after unbind; code reading them later, such as FreshAirRunnable, would get null.
        target.ivLogo = null;
        target.ivBg = null;
        target.marqueeText = null;
        target.tvTime = null;
        target.tvTemperature = null;
        target.tvHumidity = null;
        target.tvPM25 = null;

        target.btnOpenWindCurtain = null;
        target.btnCloseWindCurtain = null;

        target.btnOpenFreshAir = null;
        target.btnCloseFreshAir = null;

        target.btnOpenWallWarm = null;
        target.btnCloseWallWarm = null;

        target.btnOpenLeftCurtain = null;
        target.btnCloseLeftCurtain = null;
        target.btnOpenCenterCurtain = null;
        target.btnCloseCenterCurtain = null;
        target.btnOpenRightCurtain = null;
        target.btnCloseRightCurtain = null;

        target.btnLeftLightOn = null;
        target.btnLeftLightOff = null;
        target.btnRightLightOn = null;
        target.btnRightLightOff = null;

        target.btnTopLightOn = null;
        target.btnTopLightOff = null;

        target.etTemperature = null;
        target.btnAddTemperature = null;
        target.btnReduceTemperature = null;
        target.btnOpenAirConditioner = null;
        target.btnCloseAirConditioner = null;
        target.ivAirConditionerMenu = null;

        target.overlayView = null;
    }
}
