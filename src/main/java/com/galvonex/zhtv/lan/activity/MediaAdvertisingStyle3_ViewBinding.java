/*
 * Wires the activity's annotated view fields to its layout. Each field is looked up by id in a
 * source view and cast to its declared type, and unbind later clears them all. The one-argument
 * constructor uses the window's decor view as the source, so the layout must already be set.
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
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public class MediaAdvertisingStyle3_ViewBinding implements Unbinder {
  private MediaAdvertisingStyle3 target;

  @UiThread
  public MediaAdvertisingStyle3_ViewBinding(MediaAdvertisingStyle3 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaAdvertisingStyle3_ViewBinding(MediaAdvertisingStyle3 target, View source) {
    this.target = target;

    target.ivLog = Utils.findRequiredViewAsType(source, R.id.ad3_logo, "field 'ivLog'", ImageView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ad3_bg, "field 'ivBg'", ImageView.class);
    target.marqueeText = Utils.findRequiredViewAsType(source, R.id.ad3_marqueeText, "field 'marqueeText'", TvMarqueeText2.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_ad3_city, "field 'tvCity'", TextView.class);
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tv_ad3_temp, "field 'tvTemp'", TextView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_ad3_weather, "field 'tvWeather'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_ad3_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_ad3_time, "field 'tvTime'", TextView.class);
    target.banner1 = Utils.findRequiredViewAsType(source, R.id.ad3_banner1, "field 'banner1'", Banner.class);
    target.banner2 = Utils.findRequiredViewAsType(source, R.id.ad3_banner2, "field 'banner2'", Banner.class);
    target.bottomBanner = Utils.findRequiredViewAsType(source, R.id.ad3_banner_bottom, "field 'bottomBanner'", Banner.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.ad3_videoView, "field 'videoView'", IjkVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaAdvertisingStyle3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLog = null;
    target.ivBg = null;
    target.marqueeText = null;
    target.tvCity = null;
    target.tvTemp = null;
    target.tvWeather = null;
    target.tvDate = null;
    target.tvTime = null;
    target.banner1 = null;
    target.banner2 = null;
    target.bottomBanner = null;
    target.videoView = null;
  }
}
