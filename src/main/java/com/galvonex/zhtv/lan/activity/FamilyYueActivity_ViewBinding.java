/*
 * Binds the ten views the activity uses to its fields: the banner, logo, scene, network icon,
 * clock, temperature, weather, tab row, pager and marquee. It clears them again on unbind, which
 * may run only once.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.tab.TvTabLayout;

public class FamilyYueActivity_ViewBinding implements Unbinder {
  private FamilyYueActivity target;

  @UiThread
  public FamilyYueActivity_ViewBinding(FamilyYueActivity target) {
    // The decor view is the default root, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyYueActivity_ViewBinding(FamilyYueActivity target, View source) {
    this.target = target;

    // Every id is required: a missing view or a view of the wrong class throws with the field's
    // name instead of leaving the field null.
    target.bgBanner = Utils.findRequiredViewAsType(source, R.id.bgBanner, "field 'bgBanner'", Banner.class);
    target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_home_log, "field 'ivLog'", ImageView.class);
    target.tvScene = Utils.findRequiredViewAsType(source, R.id.tv_family_scene, "field 'tvScene'", TextView.class);
    target.ivNetType = Utils.findRequiredViewAsType(source, R.id.iv_net_type, "field 'ivNetType'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tableLayout, "field 'tabLayout'", TvTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marqueeText, "field 'marqueeText'", TvMarqueeText2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyYueActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the views can be released even while the activity object is still
    // held.
    target.bgBanner = null;
    target.ivLog = null;
    target.tvScene = null;
    target.ivNetType = null;
    target.tvTime = null;
    target.tvTemperature = null;
    target.tvWeather = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.marqueeText = null;
  }
}
