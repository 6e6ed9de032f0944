/*
 * Binds the fourteen view fields of HospitalIntroduceActivity to their layout views and clears
 * them again on unbind. The activity constructor searches the window's decor view; the
 * two-argument one can search any given root. Each lookup is by id with a cast to the field's
 * type, and the field name is passed for error messages.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

public class HospitalIntroduceActivity_ViewBinding implements Unbinder {
    private HospitalIntroduceActivity target;

    @UiThread
    public HospitalIntroduceActivity_ViewBinding(HospitalIntroduceActivity target) {
        // Uses the decor view as the search root so that every view in the activity's content is
        // reachable.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HospitalIntroduceActivity_ViewBinding(HospitalIntroduceActivity target, View source) {
        // Keeps the activity so that unbind can null its fields later.
        this.target = target;

        // A missing id or wrong view type fails here at bind time, and the text names the field in
        // the error.
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_introduce_bg, "field 'ivBg'", ImageView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_hospital_logo, "field 'ivLogo'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvDateWeek = Utils.findRequiredViewAsType(source, R.id.tv_date_week, "field 'tvDateWeek'", TextView.class);
        target.ivWeather = Utils.findRequiredViewAsType(source, R.id.iv_weather, "field 'ivWeather'", ImageView.class);
        target.tvTempWeather = Utils.findRequiredViewAsType(source, R.id.tv_temp_weather, "field 'tvTempWeather'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.ivIntroduce1 = Utils.findRequiredViewAsType(source, R.id.iv_introduce1_img, "field 'ivIntroduce1'", ImageView.class);
        target.ivIntroduce2 = Utils.findRequiredViewAsType(source, R.id.iv_introduce2_img, "field 'ivIntroduce2'", ImageView.class);
        target.tvIntroduce1Title = Utils.findRequiredViewAsType(source, R.id.tv_introduce1_title, "field 'tvIntroduce1Title'", TextView.class);
        target.tvIntroduce2Title = Utils.findRequiredViewAsType(source, R.id.tv_introduce2_title, "field 'tvIntroduce2Title'", TextView.class);
        target.lvIntroduce = Utils.findRequiredViewAsType(source, R.id.lv_introduce, "field 'lvIntroduce'", ListView.class);
        target.introduceLayout1 = Utils.findRequiredViewAsType(source, R.id.introduceLayout1, "field 'introduceLayout1'", FrameLayout.class);
        target.introduceLayout2 = Utils.findRequiredViewAsType(source, R.id.introduceLayout2, "field 'introduceLayout2'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HospitalIntroduceActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing, because target was
        // already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets code such as the activity's time updates detect that views are
        // gone and skip them.
        target.ivBg = null;
        target.ivLogo = null;
        target.tvTime = null;
        target.tvDateWeek = null;
        target.ivWeather = null;
        target.tvTempWeather = null;
        target.tvCity = null;
        target.ivIntroduce1 = null;
        target.ivIntroduce2 = null;
        target.tvIntroduce1Title = null;
        target.tvIntroduce2Title = null;
        target.lvIntroduce = null;
        target.introduceLayout1 = null;
        target.introduceLayout2 = null;
    }
}
