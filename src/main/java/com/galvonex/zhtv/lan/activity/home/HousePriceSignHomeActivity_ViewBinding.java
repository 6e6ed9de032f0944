/*
 * Looks up twenty-one views in a source view and assigns each, cast to its declared type, to a
 * field of HousePriceSignHomeActivity. These include the price-table list, the ad marquee, the
 * banner, six column titles and a gesture overlay. unbind nulls the same twenty-one fields and
 * drops the target. Any lookup that finds no view, or a view of another type, throws inside the
 * constructor. The one-argument form searches the window's decor view, so the activity's content
 * must already be set.
 */
package com.galvonex.zhtv.lan.activity.home;

import android.gesture.GestureOverlayView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.SmoothScrollRecyclerView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.youth.banner.Banner;

/**
 * ButterKnife binding of HousePriceSignHomeActivity's @BindView fields (both orientations' layouts
 * hold the same ids).
 */
public class HousePriceSignHomeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private HousePriceSignHomeActivity target;

  @UiThread
  public HousePriceSignHomeActivity_ViewBinding(HousePriceSignHomeActivity target) {
    // Delegates with the decor view as the root of every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HousePriceSignHomeActivity_ViewBinding(HousePriceSignHomeActivity target, View source) {
    this.target = target;

    target.mClWifiContainer = Utils.findRequiredViewAsType(source, R.id.cl_wifi_container, "field 'mClWifiContainer'", ViewGroup.class);
    // Several ids differ from their field names (cl_weather_container, home_banner, iv_home_bg,
    // tv_title1 to tv_title6, gesture), so a rename must change the id here, not the field name.
    target.mWeatherContainer = Utils.findRequiredViewAsType(source, R.id.cl_weather_container, "field 'mWeatherContainer'", ViewGroup.class);
    // The view behind recycler_house_price must be a SmoothScrollRecyclerView or a subclass, or
    // the cast check throws.
    target.mRecyclerHousePrice = Utils.findRequiredViewAsType(source, R.id.recycler_house_price, "field 'mRecyclerHousePrice'", SmoothScrollRecyclerView.class);
    target.mTvAd = Utils.findRequiredViewAsType(source, R.id.tv_ad, "field 'mTvAd'", TvMarqueeText2.class);
    target.mBannerHome = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'mBannerHome'", Banner.class);
    target.mIvHomeLogo = Utils.findRequiredViewAsType(source, R.id.iv_home_logo, "field 'mIvHomeLogo'", ImageView.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_home_bg, "field 'mIvBg'", ImageView.class);
    target.mIvWeatherIcon = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon, "field 'mIvWeatherIcon'", ImageView.class);
    target.mViewDivider = Utils.findRequiredViewAsType(source, R.id.view_divider, "field 'mViewDivider'", View.class);
    // Titles 1 to 6 map in order onto tv_title1 to tv_title6, one per price column header.
    target.mTvPriceTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'mTvPriceTitle1'", TextView.class);
    target.mTvPriceTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'mTvPriceTitle2'", TextView.class);
    target.mTvPriceTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'mTvPriceTitle3'", TextView.class);
    target.mTvPriceTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'mTvPriceTitle4'", TextView.class);
    target.mTvPriceTitle5 = Utils.findRequiredViewAsType(source, R.id.tv_title5, "field 'mTvPriceTitle5'", TextView.class);
    target.mTvPriceTitle6 = Utils.findRequiredViewAsType(source, R.id.tv_title6, "field 'mTvPriceTitle6'", TextView.class);
    target.mTvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'mTvTemperature'", TextView.class);
    target.mTvHomeDate = Utils.findRequiredViewAsType(source, R.id.tv_home_date, "field 'mTvHomeDate'", TextView.class);
    target.mTvHomeTime = Utils.findRequiredViewAsType(source, R.id.tv_home_time, "field 'mTvHomeTime'", TextView.class);
    target.mTvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'mTvWifiName'", TextView.class);
    target.mTvWifiPwd = Utils.findRequiredViewAsType(source, R.id.tv_wifi_pwd, "field 'mTvWifiPwd'", TextView.class);
    // gesture must be a GestureOverlayView in the layout for this lookup to pass.
    target.mOverlayView = Utils.findRequiredViewAsType(source, R.id.gesture, "field 'mOverlayView'", GestureOverlayView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousePriceSignHomeActivity target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer references the activity.
    this.target = null;

    target.mClWifiContainer = null;
    target.mWeatherContainer = null;
    target.mRecyclerHousePrice = null;
    target.mTvAd = null;
    target.mBannerHome = null;
    target.mIvHomeLogo = null;
    target.mIvBg = null;
    target.mIvWeatherIcon = null;
    target.mViewDivider = null;
    target.mTvPriceTitle1 = null;
    target.mTvPriceTitle2 = null;
    target.mTvPriceTitle3 = null;
    target.mTvPriceTitle4 = null;
    target.mTvPriceTitle5 = null;
    target.mTvPriceTitle6 = null;
    target.mTvTemperature = null;
    target.mTvHomeDate = null;
    target.mTvHomeTime = null;
    target.mTvWifiName = null;
    target.mTvWifiPwd = null;
    target.mOverlayView = null;
  }
}
