/*
 * Binds the banner and the two tip TextViews from the layout into WelcomeXieZhuActivity's fields,
 * and clears them again on unbind.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;

public class WelcomeXieZhuActivity_ViewBinding implements Unbinder {
    private WelcomeXieZhuActivity target;

    @UiThread
    public WelcomeXieZhuActivity_ViewBinding(WelcomeXieZhuActivity target) {
        // Given only the activity, views are looked up in its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WelcomeXieZhuActivity_ViewBinding(WelcomeXieZhuActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the view is missing or has another type.
        target.bgBanner = Utils.findRequiredViewAsType(source, R.id.bgBanner, "field 'bgBanner'", Banner.class);
        target.tvOrientation = Utils.findRequiredViewAsType(source, R.id.tv_orientation, "field 'tvOrientation'", TextView.class);
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WelcomeXieZhuActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bgBanner = null;
        target.tvOrientation = null;
        target.tvOk = null;
    }
}
