/*
 * Finds nine views of a HotelNetherlandsV2Activity by id and stores them in its fields, then sets
 * those fields to null on unbind. The one-argument constructor searches the window decor view. The
 * other constructor searches whatever root it is given, which must already hold the layout. Each
 * instance can be unbound only once.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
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

public class HotelNetherlandsV2Activity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private HotelNetherlandsV2Activity target;

  @UiThread
  public HotelNetherlandsV2Activity_ViewBinding(HotelNetherlandsV2Activity target) {
    // Searches the whole activity window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelNetherlandsV2Activity_ViewBinding(HotelNetherlandsV2Activity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws an IllegalStateException naming the quoted
    // field. So activity_hotel_netherlands_v2 must contain all nine views.
    target.bgBanner = Utils.findRequiredViewAsType(source, R.id.banner_bg, "field 'bgBanner'", Banner.class);
    target.tvScene = Utils.findRequiredViewAsType(source, R.id.tv_scene, "field 'tvScene'", TextView.class);
    target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marqueeText, "field 'marqueeText'", TvMarqueeText2.class);
    target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
    target.tvWifiPwd = Utils.findRequiredViewAsType(source, R.id.tv_wifi_pwd, "field 'tvWifiPwd'", TextView.class);
    target.ivWifiName = Utils.findRequiredViewAsType(source, R.id.iv_wifi_name, "field 'ivWifiName'", ImageView.class);
    target.ivWifiPwd = Utils.findRequiredViewAsType(source, R.id.iv_wifi_pwd, "field 'ivWifiPwd'", ImageView.class);
    // The divider is a plain View, so findRequiredView is enough and no type cast is checked.
    target.divider = Utils.findRequiredView(source, R.id.view_wifi, "field 'divider'");
    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'menuLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelNetherlandsV2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a second call fails at the guard above.
    this.target = null;

    target.bgBanner = null;
    target.tvScene = null;
    target.marqueeText = null;
    target.tvWifiName = null;
    target.tvWifiPwd = null;
    target.ivWifiName = null;
    target.ivWifiPwd = null;
    target.divider = null;
    target.menuLayout = null;
  }
}
