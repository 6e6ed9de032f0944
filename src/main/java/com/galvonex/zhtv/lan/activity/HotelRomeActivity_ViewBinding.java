/*
 * Binds fifteen views from HotelRomeActivity's layout to that activity's fields, and can clear
 * them again. The constructor looks up each view by id under a source view and stores it in the
 * matching field. unbind sets the same fields to null. The two lists must stay in step, so a new
 * binding needs both an assignment and a matching null.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

public class HotelRomeActivity_ViewBinding implements Unbinder {
    private HotelRomeActivity target;

    @UiThread
    public HotelRomeActivity_ViewBinding(HotelRomeActivity target) {
        // Uses the window's decor view as the search root, so an id can be found anywhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HotelRomeActivity_ViewBinding(HotelRomeActivity target, View source) {
        this.target = target;

        // Each lookup is required: if the view is missing or has another class, the lookup fails
        // here with an error naming the quoted field, rather than leaving the field null.
        target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_hotel_log, "field 'ivLog'", ImageView.class);
        target.bgBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bgBanner'", Banner.class);
        target.tvOrientation = Utils.findRequiredViewAsType(source, R.id.tv_orientation, "field 'tvOrientation'", TextView.class);
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
        target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
        target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
        target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marqueeText, "field 'marqueeText'", TvMarqueeText2.class);
        target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
        target.tvWifiPwd = Utils.findRequiredViewAsType(source, R.id.tv_wifi_pwd, "field 'tvWifiPwd'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_home_time, "field 'tvTime'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_home_date, "field 'tvDate'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather_scene, "field 'tvWeather'", TextView.class);
        target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
        target.bottomMenu = Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'bottomMenu'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotelRomeActivity target = this.target;
        // A second call is rejected, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so once unbind returns this binding no longer holds
        // the activity.
        this.target = null;

        target.ivLog = null;
        target.bgBanner = null;
        target.tvOrientation = null;
        target.tvOk = null;
        target.tvRoom = null;
        target.tvTel = null;
        target.marqueeText = null;
        target.tvWifiName = null;
        target.tvWifiPwd = null;
        target.tvTime = null;
        target.tvDate = null;
        target.tvCity = null;
        target.tvWeather = null;
        target.tvTemperature = null;
        target.bottomMenu = null;
    }
}
