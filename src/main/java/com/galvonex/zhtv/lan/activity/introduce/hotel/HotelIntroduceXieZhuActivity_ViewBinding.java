/*
 * Connects the thirteen views of the introduction layout to the activity's fields by id, and sets
 * every one back to null on unbind. The one-argument constructor searches the window's decor view;
 * the other searches a given root.
 */
package com.galvonex.zhtv.lan.activity.introduce.hotel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;

public class HotelIntroduceXieZhuActivity_ViewBinding implements Unbinder {
    private HotelIntroduceXieZhuActivity target;

    @UiThread
    public HotelIntroduceXieZhuActivity_ViewBinding(HotelIntroduceXieZhuActivity target) {
        // Calls the two-argument constructor with the decor view, so the content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HotelIntroduceXieZhuActivity_ViewBinding(final HotelIntroduceXieZhuActivity target, View source) {
        this.target = target;
        // Every id here must exist in the layout with the stated view type. A missing one stops
        // construction, so a changed layout id breaks binding right away.
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_hotel_log, "field 'ivLog'", ImageView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'banner'", Banner.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
        target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_introduce_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_introduce_content, "field 'tvContent'", TextView.class);
        target.tvOrientation = Utils.findRequiredViewAsType(source, R.id.tv_orientation, "field 'tvOrientation'", TextView.class);
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
        target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
        target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotelIntroduceXieZhuActivity target = this.target;
        // Each binding unbinds only once; a repeat call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBg = null;
        target.ivLog = null;
        target.banner = null;
        // Once these are null, the activity's receiver and clock task skip updates because they
        // check tvTime and the weather views for null before using them.
        target.tvTime = null;
        target.tvCity = null;
        target.tvTemperature = null;
        target.tvWeather = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvOrientation = null;
        target.tvOk = null;
        target.tvRoom = null;
        target.tvTel = null;
    }
}
