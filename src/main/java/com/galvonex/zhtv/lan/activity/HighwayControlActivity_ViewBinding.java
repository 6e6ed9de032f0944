/*
 * Binds the views of HighwayControlActivity's layout to that activity's fields and clears them
 * again. The constructor finds each view by resource id under one root and writes it straight into
 * the activity field, failing at once if any view is missing or of the wrong type; unbind later
 * nulls every field it set and forgets the activity, and may be called only once. Compared with
 * HighwayControlActivity2_ViewBinding it adds an employee area, binds one light pair instead of
 * three, and binds no PM2.5 text.
 */
package com.galvonex.zhtv.lan.activity;

import android.gesture.GestureOverlayView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

/**
 * Returned to the caller as an Unbinder; keeping it is the only way to release these views later.
 */
public class HighwayControlActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, which sets it to null.
     */
    private HighwayControlActivity target;

    @UiThread
    public HighwayControlActivity_ViewBinding(HighwayControlActivity target) {
        // The decor view is the top of the window's view tree, so any id inside the set content
        // view is found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HighwayControlActivity_ViewBinding(HighwayControlActivity target, View source) {
        this.target = target;

        // Each lookup throws at once if its id is missing under source or the view cannot be cast
        // to the class given; the field label goes into that message.
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marqueeText, "field 'marqueeText'", TvMarqueeText2.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // The employee area is a RelativeLayout with separate name and id text views, bound only
        // by this binding.
        target.employeeLayout = Utils.findRequiredViewAsType(source, R.id.rl_employee, "field 'employeeLayout'", RelativeLayout.class);
        target.tvEmployeeName = Utils.findRequiredViewAsType(source, R.id.tv_employee_name, "field 'tvEmployeeName'", TextView.class);
        target.tvEmployeeId = Utils.findRequiredViewAsType(source, R.id.tv_employee_id, "field 'tvEmployeeId'", TextView.class);
        target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
        target.tvHumidity = Utils.findRequiredViewAsType(source, R.id.tv_humidity, "field 'tvHumidity'", TextView.class);

        // Open/close button pairs follow for each device, under the same ids that
        // HighwayControlActivity2_ViewBinding looks up.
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

        // A single light on/off pair is bound here, under btn_light_on and btn_light_off.
        target.btnLightOn = Utils.findRequiredViewAsType(source, R.id.btn_light_on, "field 'btnLightOn'", Button.class);
        target.btnLightOff = Utils.findRequiredViewAsType(source, R.id.btn_light_off, "field 'btnLightOff'", Button.class);
        // The air-conditioner group binds an EditText, two step buttons, an open/close pair and a
        // menu ImageView.
        target.etTemperature = Utils.findRequiredViewAsType(source, R.id.et_air_conditioner_temperature, "field 'etTemperature'", EditText.class);
        target.btnAddTemperature = Utils.findRequiredViewAsType(source, R.id.btn_add_temperature, "field 'btnAddTemperature'", Button.class);
        target.btnReduceTemperature = Utils.findRequiredViewAsType(source, R.id.btn_reduce_temperature, "field 'btnReduceTemperature'", Button.class);
        target.btnOpenAirConditioner = Utils.findRequiredViewAsType(source, R.id.btn_air_conditioner_open, "field 'btnOpenAirConditioner'", Button.class);
        target.btnCloseAirConditioner = Utils.findRequiredViewAsType(source, R.id.btn_air_conditioner_close, "field 'btnCloseAirConditioner'", Button.class);
        target.ivAirConditionerMenu = Utils.findRequiredViewAsType(source, R.id.iv_air_conditioner_menu, "field 'ivAirConditionerMenu'", ImageView.class);
        // The gesture overlay must be a GestureOverlayView under the gesture id.
        target.overlayView = Utils.findRequiredViewAsType(source, R.id.gesture, "field 'overlayView'", GestureOverlayView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HighwayControlActivity target = this.target;
        // Throws on reuse: after one unbind target is null, so a second call fails with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means the binder stops referencing the activity, while
        // the fields are still nulled through the local copy.
        this.target = null;

        // Nulling every bound field removes the activity's references to its views; any later read
        // of a field, such as btnOpenFreshAir, gets null.
        target.ivLogo = null;
        target.ivBg = null;
        target.marqueeText = null;
        target.tvTime = null;
        target.employeeLayout = null;
        target.tvEmployeeName = null;
        target.tvEmployeeId = null;
        target.tvTemperature = null;
        target.tvHumidity = null;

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

        target.btnLightOn = null;
        target.btnLightOff = null;
        target.etTemperature = null;
        target.btnAddTemperature = null;
        target.btnReduceTemperature = null;
        target.btnOpenAirConditioner = null;
        target.btnCloseAirConditioner = null;
        target.ivAirConditionerMenu = null;

        target.overlayView = null;
    }
}
