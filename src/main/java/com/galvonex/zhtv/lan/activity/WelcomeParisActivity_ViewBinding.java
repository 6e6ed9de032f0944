/*
 * ButterKnife binding for WelcomeParisActivity that finds each view by id under a root view and
 * assigns it to the activity's fields. unbind clears those fields and the stored target. A second
 * unbind throws.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public class WelcomeParisActivity_ViewBinding implements Unbinder {
  private WelcomeParisActivity target;

  @UiThread
  public WelcomeParisActivity_ViewBinding(WelcomeParisActivity target) {
    // With no root given, lookups start at the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeParisActivity_ViewBinding(WelcomeParisActivity target, View source) {
    this.target = target;

    // Each lookup requires the view: a missing id or a view of the wrong type throws, and the
    // quoted field name appears in the error message.
    target.myVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'myVideoView'", HomeVideoView.class);
    target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.player, "field 'ijkVideoView'", IjkVideoView.class);
    target.vlcVideoView = Utils.findRequiredViewAsType(source, R.id.vlc_video_player, "field 'vlcVideoView'", VLCVideoView.class);
    target.btnLanguage1 = Utils.findRequiredViewAsType(source, R.id.btn_language1, "field 'btnLanguage1'", Button.class);
    target.btnLanguage2 = Utils.findRequiredViewAsType(source, R.id.btn_language2, "field 'btnLanguage2'", Button.class);
    target.welcomeText = Utils.findRequiredViewAsType(source, R.id.tv_welcome_text, "field 'welcomeText'", TvMarqueeText2.class);
    target.tvOkTip = Utils.findRequiredViewAsType(source, R.id.tv_ok_key_tip, "field 'tvOkTip'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.wifiLayout = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'wifiLayout'", LinearLayout.class);
    target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
    target.tvWifiPwd = Utils.findRequiredViewAsType(source, R.id.tv_wifi_pwd, "field 'tvWifiPwd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeParisActivity target = this.target;
    // The target is cleared before the fields, so a second call fails here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, which is why the clock task checks tvTime
    // and tvDate before using them.
    target.myVideoView = null;
    target.ijkVideoView = null;
    target.vlcVideoView = null;
    target.btnLanguage1 = null;
    target.btnLanguage2 = null;
    target.welcomeText = null;
    target.tvOkTip = null;
    target.tvTemperature = null;
    target.tvCity = null;
    target.tvTime = null;
    target.tvDate = null;
    target.wifiLayout = null;
    target.tvWifiName = null;
    target.tvWifiPwd = null;
  }
}
