/*
 * Looks up each view of HotelZhaoYaoMountainActivity by id and assigns it to the matching field;
 * unbind sets those fields back to null. findRequiredViewAsType fails when a view is missing or
 * has the wrong type, and the quoted field name is used in that error message. The single-argument
 * constructor binds against the window's decor view, so the content view must be set before it
 * runs.
 */
package com.galvonex.zhtv.lan.activity.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

public class HotelZhaoYaoMountainActivity_ViewBinding implements Unbinder {
    private HotelZhaoYaoMountainActivity target;

    @UiThread
    public HotelZhaoYaoMountainActivity_ViewBinding(HotelZhaoYaoMountainActivity target) {
        // Searches the whole window hierarchy for the bound views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HotelZhaoYaoMountainActivity_ViewBinding(HotelZhaoYaoMountainActivity target, View source) {
        this.target = target;

        target.mFlBgContainer = Utils.findRequiredViewAsType(source, R.id.fl_bg_container, "field 'mFlBgContainer'", FrameLayout.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.mClContentContainer = Utils.findRequiredViewAsType(source, R.id.cl_content_container, "field 'mClContentContainer'", ViewGroup.class);
        target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_home_log,  "field 'ivLog'", ImageView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_home_date,  "field 'tvDate'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_home_time,  "field 'tvTime'", TextView.class);
        target.mTvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'mTvWifiName'", TextView.class);
        target.mTvWifiPwd = Utils.findRequiredViewAsType(source, R.id.tv_wifi_pwd, "field 'mTvWifiPwd'", TextView.class);
        target.mTvOperateHint = Utils.findRequiredViewAsType(source, R.id.tv_operate_hit, "field 'mTvOperateHint'", TextView.class);
        target.mIvWeatherIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon1, "field 'mIvWeatherIcon1'", ImageView.class);
        target.mIvWeatherIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon2, "field 'mIvWeatherIcon2'", ImageView.class);
        target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marqueeText, "field 'marqueeText'", TvMarqueeText2.class);
        target.mRecyclerMenu = Utils.findRequiredViewAsType(source, R.id.recycler_prison_menu, "field 'mRecyclerMenu'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotelZhaoYaoMountainActivity target = this.target;
        // A second unbind fails here because target was cleared to null on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call fail at the null check above.
        this.target = null;

        // After this, the activity's view fields are null; hideWifiInfo and showWifiInfo check
        // mTvWifiName for this case.
        target.mFlBgContainer = null;
        target.mBanner = null;
        target.mClContentContainer = null;
        target.ivLog = null;
        target.tvDate = null;
        target.tvTime = null;
        target.mTvWifiName = null;
        target.mTvWifiPwd = null;
        target.mTvOperateHint = null;
        target.mIvWeatherIcon1 = null;
        target.mIvWeatherIcon2 = null;
        target.marqueeText = null;
        target.mRecyclerMenu = null;
    }
}
