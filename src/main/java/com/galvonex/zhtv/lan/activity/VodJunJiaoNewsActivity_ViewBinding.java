/*
 * Connects the background image, tab layout and pager fields of VodJunJiaoNewsActivity to views
 * looked up by id in a root view. unbind clears the stored activity and nulls those three fields.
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
import com.galvonex.zhtv.lan.widget.tab.TvTabLayout;

public class VodJunJiaoNewsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind runs; null means the bindings were already cleared.
     */
    private VodJunJiaoNewsActivity target;

    @UiThread
    public VodJunJiaoNewsActivity_ViewBinding(VodJunJiaoNewsActivity target) {
        // Searches the whole window through its decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VodJunJiaoNewsActivity_ViewBinding(VodJunJiaoNewsActivity target, View source) {
        this.target = target;

        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tableLayout, "field 'tabLayout'", TvTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VodJunJiaoNewsActivity target = this.target;
        // Because the target is cleared first, a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the view references held by the activity.
        target.ivBg = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
