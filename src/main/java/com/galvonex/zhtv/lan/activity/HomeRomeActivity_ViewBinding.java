/*
 * Connects the views of HomeRomeActivity's layout to the activity's fields, and clears them again.
 * The views are a logo, network type, Wi-Fi name and password, clock, weather, phone, room and
 * bottom menu. Binding happens once in a constructor against a root view. unbind() undoes it once
 * and rejects any further call.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

/**
 * @Description Rome首页配置
 **/
public class HomeRomeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null after unbind(), and that null is what rejects a repeat call.
   */
  private HomeRomeActivity target;

  @UiThread
  public HomeRomeActivity_ViewBinding(HomeRomeActivity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeRomeActivity_ViewBinding(HomeRomeActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the required lookup throw IllegalStateException
    // naming the field. Ids need not match field names: here ivBg reads iv_bg, while
    // HomeJieKeActivity uses iv_home_bg.
    target.ivBg =
        Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivLogo =
        Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.ivNetType =
        Utils.findRequiredViewAsType(source, R.id.iv_net_type, "field 'ivNetType'", ImageView.class);
    target.wifiLayout =
        Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'wifiLayout'", LinearLayout.class);
    target.tvWifiName =
        Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
    target.tvWifiPwd =
        Utils.findRequiredViewAsType(source, R.id.tv_wifi_pwd, "field 'tvWifiPwd'", TextView.class);
    // Field names differ from the ids here: tvTime reads tv_home_time and tvDateWeek reads
    // tv_home_date.
    target.tvTime =
        Utils.findRequiredViewAsType(source, R.id.tv_home_time, "field 'tvTime'", TextView.class);
    target.tvDateWeek =
        Utils.findRequiredViewAsType(source, R.id.tv_home_date, "field 'tvDateWeek'", TextView.class);
    // The ViewGroup type lets the layout use any container for the weather block.
    target.mLlWeatherContainer =
        Utils.findRequiredViewAsType(source, R.id.ll_weather_container, "field 'mLlWeatherContainer'", ViewGroup.class);
    target.mIvWeatherIcon =
        Utils.findRequiredViewAsType(source, R.id.iv_weather_icon, "field 'mIvWeatherIcon'", ImageView.class);
    target.mTvCity =
        Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);

    target.mTvTemperature =
        Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'mTvTemperature'", TextView.class);
    target.tvTel =
        Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvRoom =
        Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    target.menuLayout =
        Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'menuLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable after the field is cleared below.
    HomeRomeActivity target = this.target;
    if (target == null) {
      // Thrown on a repeated unbind().
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Mirrors the constructor's list field for field; keep the two in step when adding or removing
    // a view.
    target.ivBg = null;
    target.ivLogo = null;
    target.ivNetType = null;
    target.wifiLayout = null;
    target.tvWifiName = null;
    target.tvWifiPwd = null;
    target.tvTime = null;
    target.tvDateWeek = null;
    target.mLlWeatherContainer = null;
    target.mIvWeatherIcon = null;
    target.mTvCity = null;
    target.mTvTemperature = null;
    target.tvTel = null;
    target.tvRoom = null;
    target.menuLayout = null;
  }
}
