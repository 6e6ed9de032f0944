/*
 * Looks up twelve views by id in a source view and stores each one, cast to its declared type,
 * into the matching field of a HotelQingQiuMountainActivity. unbind sets the same twelve fields
 * back to null. The one-argument constructor searches the window's decor view, so it can only
 * succeed after the activity's content view holds these ids. The target is kept from construction
 * until unbind, and a second unbind throws.
 */
package com.galvonex.zhtv.lan.activity.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

public class HotelQingQiuMountainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; null means unbind has already run.
   */
  private HotelQingQiuMountainActivity target;

  @UiThread
  public HotelQingQiuMountainActivity_ViewBinding(HotelQingQiuMountainActivity target) {
    // Searches the whole window, so every id below must exist somewhere in the activity's current
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelQingQiuMountainActivity_ViewBinding(HotelQingQiuMountainActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view is not of the
    // given type; the quoted field name appears in that error.
    target.mTvWelcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'mTvWelcome'", TextView.class);
    target.mTvHomeTime = Utils.findRequiredViewAsType(source, R.id.tv_home_time, "field 'mTvHomeTime'", TextView.class);
    target.mTvHomeDate = Utils.findRequiredViewAsType(source, R.id.tv_home_date, "field 'mTvHomeDate'", TextView.class);
    target.mRecyclerMenu = Utils.findRequiredViewAsType(source, R.id.recycler_menu, "field 'mRecyclerMenu'", RecyclerView.class);
    target.mTvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'mTvWeather'", TextView.class);
    target.mIvWeatherIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon1, "field 'mIvWeatherIcon1'", ImageView.class);
    target.mIvWeatherIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon2, "field 'mIvWeatherIcon2'", ImageView.class);
    // Typed only as ViewGroup, so the layout may use any container class for fl_content.
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", ViewGroup.class);
    target.mIvMenuBg = Utils.findRequiredViewAsType(source, R.id.iv_menu_bg, "field 'mIvMenuBg'", ImageView.class);
    target.mTvWifiPwd = Utils.findRequiredViewAsType(source, R.id.tv_wifi_pwd, "field 'mTvWifiPwd'", TextView.class);
    target.mTvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'mTvWifiName'", TextView.class);
    target.mClWifiContainer = Utils.findRequiredViewAsType(source, R.id.cl_wifi_container, "field 'mClWifiContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelQingQiuMountainActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise null fields of an activity no longer
    // bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so the binding stops holding the activity even as the fields
    // are cleared.
    this.target = null;

    target.mTvWelcome = null;
    target.mTvHomeTime = null;
    target.mTvHomeDate = null;
    target.mRecyclerMenu = null;
    target.mTvWeather = null;
    target.mIvWeatherIcon1 = null;
    target.mIvWeatherIcon2 = null;
    target.mFlContent = null;
    target.mIvMenuBg = null;
    target.mTvWifiPwd = null;
    target.mTvWifiName = null;
    target.mClWifiContainer = null;
  }
}
