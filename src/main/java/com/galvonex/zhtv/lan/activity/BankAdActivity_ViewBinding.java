/*
 * Butter Knife binder for the fourteen @BindView fields of the bank advertising screen. The
 * one-argument constructor searches the window's decor view; the two-argument constructor searches
 * the given root. findRequiredViewAsType throws if an id is missing from the layout or the view
 * has a different class, so the layout and the field types must stay in step. The fields include
 * the clock and weather texts and icons, the banner, both video players and the marquee. unbind
 * nulls every field and the stored target, so it may run only once. The activity's null checks on
 * tvTime, videoView and ijkVideoView guard against code that runs after this clearing.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public class BankAdActivity_ViewBinding implements Unbinder {
  private BankAdActivity target;

  @UiThread
  public BankAdActivity_ViewBinding(BankAdActivity target) {
    // The decor view covers the whole window, so every layout id is reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankAdActivity_ViewBinding(BankAdActivity target, View source) {
    // Kept so that unbind can find the activity again and clear its fields.
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvTemperatureSign = Utils.findRequiredViewAsType(source, R.id.tv_temperature_sign, "field 'tvTemperatureSign'", TextView.class);
    target.ivWeatherIcon1 = Utils.findRequiredViewAsType(source, R.id.ic_weather_icon1, "field 'ivWeatherIcon1'", ImageView.class);
    target.ivWeatherIcon2 = Utils.findRequiredViewAsType(source, R.id.ic_weather_icon2, "field 'ivWeatherIcon2'", ImageView.class);
    // Any layout change to these ids or classes must also be made here and in the activity's field
    // declarations.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_bank, "field 'banner'", Banner.class);
    // Both players are always bound. Their visibility, set from the player type, decides which one
    // plays.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", HomeVideoView.class);
    target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.ijkVideoView, "field 'ijkVideoView'", IjkVideoView.class);
    target.marqueeText = Utils.findRequiredViewAsType(source, R.id.tv_marquee, "field 'marqueeText'", TvMarqueeText2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankAdActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are cleared, any later lifecycle code that uses them without a null check
    // fails.
    target.ivBg = null;
    target.ivLogo = null;
    target.tvTime = null;
    target.tvDate = null;
    target.tvWeek = null;
    target.tvWeather = null;
    target.tvTemperature = null;
    target.tvTemperatureSign = null;
    target.ivWeatherIcon1 = null;
    target.ivWeatherIcon2 = null;
    target.banner = null;
    target.videoView = null;
    target.ijkVideoView = null;
    target.marqueeText = null;
  }
}
