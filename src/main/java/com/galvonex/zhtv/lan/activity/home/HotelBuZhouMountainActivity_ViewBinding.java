/*
 * Binds the views of HotelBuZhouMountainActivity's layout to its fields and clears them again. The
 * constructor finds each view by id under the root view, casts it to the field's type and assigns
 * it. unbind sets each field to null and forgets the activity. The activity's content must be set
 * before binding, and unbind must run only once.
 */
package com.galvonex.zhtv.lan.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.ZhHomeVideoView;

public class HotelBuZhouMountainActivity_ViewBinding implements Unbinder {
    private HotelBuZhouMountainActivity target;

    @UiThread
    public HotelBuZhouMountainActivity_ViewBinding(HotelBuZhouMountainActivity target) {
        // The decor view contains the content layout, so this form works only after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HotelBuZhouMountainActivity_ViewBinding(HotelBuZhouMountainActivity target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException, with the quoted field name in its message,
        // when the id is missing or the view's type does not match. For example, a layout without
        // R.id.recycler_bottom_menu fails here.
        target.mIvHomeBg = Utils.findRequiredViewAsType(source, R.id.iv_home_bg, "field 'mIvHomeBg'", ImageView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.mIvHomeLogo = Utils.findRequiredViewAsType(source, R.id.iv_home_logo, "field 'mIvHomeLogo'", ImageView.class);
        target.mTvHomeWifi = Utils.findRequiredViewAsType(source, R.id.tv_home_wifi, "field 'mTvHomeWifi'", TextView.class);
        target.mTvWeatherCity = Utils.findRequiredViewAsType(source, R.id.tv_weather_city, "field 'mTvWeatherCity'", TextView.class);
        target.mIvWeatherIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon1, "field 'mIvWeatherIcon1'", ImageView.class);
        target.mIvWeatherIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon2, "field 'mIvWeatherIcon2'", ImageView.class);
        target.mBannerAd1 = Utils.findRequiredViewAsType(source, R.id.home_banner1, "field 'mBannerAd1'", Banner.class);
        target.mBannerAd2 = Utils.findRequiredViewAsType(source, R.id.home_banner2, "field 'mBannerAd2'", Banner.class);
        // The layout must supply a ZhHomeVideoView under this id, even though the activity may
        // later hide it.
        target.mPlayVideo = Utils.findRequiredViewAsType(source, R.id.home_video_view, "field 'mPlayVideo'", ZhHomeVideoView.class);
        target.mRecyclerTopMenu = Utils.findRequiredViewAsType(source, R.id.recycler_top_menu, "field 'mRecyclerTopMenu'", RecyclerView.class);
        target.mRecyclerBottomMenu = Utils.findRequiredViewAsType(source, R.id.recycler_bottom_menu, "field 'mRecyclerBottomMenu'", RecyclerView.class);
        target.mTvHomeTime = Utils.findRequiredViewAsType(source, R.id.tv_home_time, "field 'mTvHomeTime'", TextView.class);
        target.mTvHomeDate = Utils.findRequiredViewAsType(source, R.id.tv_home_date, "field 'mTvHomeDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotelBuZhouMountainActivity target = this.target;
        // Throws on a second call, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled after target is cleared; later activity code that reads them sees
        // null.
        target.mIvHomeBg = null;
        target.mBanner = null;
        target.mIvHomeLogo = null;
        target.mTvHomeWifi = null;
        target.mTvWeatherCity = null;
        target.mIvWeatherIcon1 = null;
        target.mIvWeatherIcon2 = null;
        target.mBannerAd1 = null;
        target.mBannerAd2 = null;
        target.mPlayVideo = null;
        target.mRecyclerTopMenu = null;
        target.mRecyclerBottomMenu = null;
        target.mTvHomeTime = null;
        target.mTvHomeDate = null;
    }
}
