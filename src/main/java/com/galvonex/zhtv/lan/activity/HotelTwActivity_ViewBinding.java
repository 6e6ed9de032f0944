/*
 * Fills the fields of the activity with views found by resource id, and nulls them again on
 * unbind(). Each lookup under a given root view must find a view of the stated type, or
 * construction throws. unbind() works only once per instance.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

/**
 * The state it holds is only the target, which unbind() reads and then clears.
 */
public class HotelTwActivity_ViewBinding implements Unbinder {
  private HotelTwActivity target;

  /**
   * Uses the window's decor view as the root, so the layout must already be set on the activity
   * when this constructor runs.
   */
  @UiThread
  public HotelTwActivity_ViewBinding(HotelTwActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Sets the target first and then assigns one field per lookup. A failed lookup stops at that
   * field and leaves the earlier fields assigned.
   */
  @UiThread
  public HotelTwActivity_ViewBinding(HotelTwActivity target, View source) {
    this.target = target;

    // Each call throws IllegalStateException, naming the quoted field, if the id is missing or the
    // view is not of the given class.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_scene_logo, "field 'ivLogo'", ImageView.class);
    target.tvSceneName = Utils.findRequiredViewAsType(source, R.id.tv_scene_name, "field 'tvSceneName'", TextView.class);
    target.marqueeText = Utils.findRequiredViewAsType(source, R.id.tv_marquee_text, "field 'marqueeText'", TvMarqueeText2.class);
    target.ivWeather = Utils.findRequiredViewAsType(source, R.id.iv_weather, "field 'ivWeather'", ImageView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivNetType = Utils.findRequiredViewAsType(source, R.id.iv_net_type, "field 'ivNetType'", ImageView.class);
    // The menu is bound as a ListView, so its rows come from whatever adapter the activity sets
    // and not from this binding.
    target.leftMenu = Utils.findRequiredViewAsType(source, R.id.lv_left_menu, "field 'leftMenu'", ListView.class);
    target.banner1 = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'banner1'", Banner.class);
    target.banner2 = Utils.findRequiredViewAsType(source, R.id.banner2, "field 'banner2'", Banner.class);
    // This is the third banner; like banner1 and banner2 it is required, so the layout must
    // contain all three.
    target.welcomeBanner = Utils.findRequiredViewAsType(source, R.id.welcome_banner, "field 'welcomeBanner'", Banner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_welcome_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_welcome_content, "field 'tvContent'", TextView.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_welcome_room, "field 'tvRoom'", TextView.class);
    target.bottomMenu = Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'bottomMenu'", LinearLayout.class);
    // The container and the text fields inside it are bound separately, each as its own required
    // lookup.
    target.wifiLayout = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'wifiLayout'", LinearLayout.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel_number, "field 'tvTel'", TextView.class);
    target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
    target.tvWifiPwd = Utils.findRequiredViewAsType(source, R.id.tv_wifi_pwd, "field 'tvWifiPwd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelTwActivity target = this.target;
    // A repeated call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields cleared here are the ones assigned in the constructor, so a field added there
    // needs a matching null here.
    target.ivLogo = null;
    target.tvSceneName = null;
    target.marqueeText = null;
    target.ivWeather = null;
    target.tvTemperature = null;
    target.tvTime = null;
    target.tvWeek = null;
    target.tvDate = null;
    target.ivNetType = null;
    target.leftMenu = null;
    target.banner1 = null;
    target.banner2 = null;
    target.welcomeBanner = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvRoom = null;
    target.bottomMenu = null;
    target.wifiLayout = null;
    target.tvTel = null;
    target.tvWifiName = null;
    target.tvWifiPwd = null;
  }
}
