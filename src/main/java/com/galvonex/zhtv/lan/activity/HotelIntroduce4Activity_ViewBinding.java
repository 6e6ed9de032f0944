/*
 * Looks up twelve views by resource id in a root view and stores each, cast to its widget type, in
 * a field of HotelIntroduce4Activity. unbind later sets the same twelve fields back to null.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

public class HotelIntroduce4Activity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, so a second unbind call
     * throws.
     */
    private HotelIntroduce4Activity target;

    @UiThread
    public HotelIntroduce4Activity_ViewBinding(HotelIntroduce4Activity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HotelIntroduce4Activity_ViewBinding(HotelIntroduce4Activity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not found under source or the view has
        // another type. The quoted text names the field in that error.
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_hotel_log, "field 'ivLog'", ImageView.class);
        target.ivIntroduce = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivIntroduce'", ImageView.class);
        target.lvType = Utils.findRequiredViewAsType(source, R.id.lv_introduce_type, "field 'lvType'", ListView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_home_time, "field 'tvTime'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_home_date, "field 'tvDate'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
        target.tvOrientation = Utils.findRequiredViewAsType(source, R.id.tv_orientation, "field 'tvOrientation'", TextView.class);
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
        target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
        target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotelIntroduce4Activity target = this.target;
        // A second unbind finds target already null and fails here instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clears the back reference before the fields, so this binding holds nothing once unbind
        // returns.
        this.target = null;

        // Each view field is nulled so the activity no longer references views from its old
        // layout.
        target.ivBg = null;
        target.ivLog = null;
        target.ivIntroduce = null;
        target.lvType = null;
        target.tvTime = null;
        target.tvDate = null;
        target.tvCity = null;
        target.tvTemperature = null;
        target.tvOrientation = null;
        target.tvOk = null;
        target.tvRoom = null;
        target.tvTel = null;
    }
}
