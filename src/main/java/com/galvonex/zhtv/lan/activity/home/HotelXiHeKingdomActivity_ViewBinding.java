/*
 * Connects each view field of `HotelXiHeKingdomActivity` to its view by resource id, and clears
 * all of them again on `unbind`. Every lookup goes through ButterKnife's
 * `Utils.findRequiredViewAsType`, which fails the binding when a view is missing or has the wrong
 * type.
 */
package com.galvonex.zhtv.lan.activity.home;

import android.view.View;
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
import com.galvonex.zhtv.lan.view.ZhHomeVideoView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

public class HotelXiHeKingdomActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until `unbind`; once it is null, the bindings have already been cleared.
   */
  private HotelXiHeKingdomActivity target;

  @UiThread
  public HotelXiHeKingdomActivity_ViewBinding(HotelXiHeKingdomActivity target) {
    // The window's decor view is the search root, so the content view must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelXiHeKingdomActivity_ViewBinding(HotelXiHeKingdomActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message raised when a lookup fails.
    target.mFlBgContainer = Utils.findRequiredViewAsType(source, R.id.fl_bg_container, "field 'mFlBgContainer'", FrameLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mPlayVideoView = Utils.findRequiredViewAsType(source, R.id.videoPlay, "field 'mPlayVideoView'", ZhHomeVideoView.class);
    target.mIvHomeLogo = Utils.findRequiredViewAsType(source, R.id.iv_home_log, "field 'mIvHomeLogo'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_home_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_home_time, "field 'tvTime'", TextView.class);
    target.mIvWeatherIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon1, "field 'mIvWeatherIcon1'", ImageView.class);
    target.mIvWeatherIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon2, "field 'mIvWeatherIcon2'", ImageView.class);
    target.mTvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'mTvWeather'", TextView.class);
    target.mTvWeatherTemp = Utils.findRequiredViewAsType(source, R.id.tv_weather_temp, "field 'mTvWeatherTemp'", TextView.class);
    target.bottomMenu = Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'bottomMenu'", LinearLayout.class);
    target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marqueeText, "field 'marqueeText'", TvMarqueeText2.class);
    target.mTvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'mTvWifi'", TextView.class);
    target.mTvRoomNum = Utils.findRequiredViewAsType(source, R.id.tv_room_num, "field 'mTvRoomNum'", TextView.class);
    target.mTvLanguage1 = Utils.findRequiredViewAsType(source, R.id.tv_language1, "field 'mTvLanguage1'", TextView.class);
    target.mTvLanguage2 = Utils.findRequiredViewAsType(source, R.id.tv_language2, "field 'mTvLanguage2'", TextView.class);
    target.mTvHelper = Utils.findRequiredViewAsType(source, R.id.tv_helper, "field 'mTvHelper'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelXiHeKingdomActivity target = this.target;
    // A second `unbind` call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later `unbind` call hits the check above.
    this.target = null;

    // After this every bound field is null, so activity code that runs later sees null views.
    target.mFlBgContainer = null;
    target.mBanner = null;
    target.mPlayVideoView = null;
    target.mIvHomeLogo = null;
    target.tvDate = null;
    target.tvTime = null;
    target.mIvWeatherIcon1 = null;
    target.mIvWeatherIcon2 = null;
    target.mTvWeather = null;
    target.mTvWeatherTemp = null;
    target.bottomMenu = null;
    target.marqueeText = null;
    target.mTvWifi = null;
    target.mTvRoomNum = null;
    target.mTvLanguage1 = null;
    target.mTvLanguage2 = null;
    target.mTvHelper = null;
  }
}
