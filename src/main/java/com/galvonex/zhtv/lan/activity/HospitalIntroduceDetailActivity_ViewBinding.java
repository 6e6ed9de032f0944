/*
 * Binds the detail activity's pager and two arrow images to their layout IDs and clears them again
 * on unbind. The one-argument constructor searches the window's decor view, so it needs the
 * activity's layout already set. Each lookup fails with an exception if the view is missing or of
 * another type.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

public class HospitalIntroduceDetailActivity_ViewBinding implements Unbinder {
    private HospitalIntroduceDetailActivity target;

    @UiThread
    public HospitalIntroduceDetailActivity_ViewBinding(HospitalIntroduceDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HospitalIntroduceDetailActivity_ViewBinding(HospitalIntroduceDetailActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_introduce, "field 'viewPager'", ViewPager.class);
        target.leftArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow_left, "field 'leftArrow'", ImageView.class);
        target.rightArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'rightArrow'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HospitalIntroduceDetailActivity target = this.target;
        // A second unbind throws, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.leftArrow = null;
        target.rightArrow = null;
    }
}
