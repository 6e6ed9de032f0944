/*
 * Binds the views of one activity's layout to that activity's fields and releases them again,
 * using ButterKnife's Unbinder contract. Each constructor looks up every view by resource id,
 * casts it to the field's type and stores it in the activity. unbind clears the same fields so the
 * activity stops holding those views. Binding must run after the layout is set, and unbind may
 * succeed only once.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public class HotelHuaiJiangMountainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null marks the bindings as cleared.
   */
  private HotelHuaiJiangMountainActivity target;

  @UiThread
  public HotelHuaiJiangMountainActivity_ViewBinding(HotelHuaiJiangMountainActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelHuaiJiangMountainActivity_ViewBinding(HotelHuaiJiangMountainActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name appears in that error.
    target.mFlBgContainer = Utils.findRequiredViewAsType(source, R.id.fl_bg_container, "field 'mFlBgContainer'", FrameLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mClContentContainer = Utils.findRequiredViewAsType(source, R.id.cl_content_container, "field 'mClContentContainer'", ViewGroup.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_home_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_home_time, "field 'tvTime'", TextView.class);
    target.mIvWeatherIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon1, "field 'mIvWeatherIcon1'", ImageView.class);
    target.mIvWeatherIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon2, "field 'mIvWeatherIcon2'", ImageView.class);
    target.mTvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'mTvWeather'", TextView.class);
    target.mTvWeatherTemp = Utils.findRequiredViewAsType(source, R.id.tv_weather_temp, "field 'mTvWeatherTemp'", TextView.class);
    target.bottomMenu = Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'bottomMenu'", LinearLayout.class);
    target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marqueeText, "field 'marqueeText'", TvMarqueeText2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelHuaiJiangMountainActivity target = this.target;
    // A second unbind call fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a newly bound field needs a matching
    // line.
    target.mFlBgContainer = null;
    target.mBanner = null;
    target.mClContentContainer = null;
    target.tvDate = null;
    target.tvTime = null;
    target.mIvWeatherIcon1 = null;
    target.mIvWeatherIcon2 = null;
    target.mTvWeather = null;
    target.mTvWeatherTemp = null;
    target.bottomMenu = null;
    target.marqueeText = null;
  }
}
