/*
 * Binds the activity's eleven view fields to views found by id and sets them back to null on
 * unbind.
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

public class MediaAdvertisingStyle2_ViewBinding implements Unbinder {
  private MediaAdvertisingStyle2 target;

  @UiThread
  public MediaAdvertisingStyle2_ViewBinding(MediaAdvertisingStyle2 target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaAdvertisingStyle2_ViewBinding(MediaAdvertisingStyle2 target, View source) {
    this.target = target;

    // Each lookup is required. The quoted field name is what ButterKnife reports if the id is
    // missing or the view has another type.
    target.ivLog = Utils.findRequiredViewAsType(source, R.id.ad2_logo, "field 'ivLog'", ImageView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ad2_bg, "field 'ivBg'", ImageView.class);
    target.marqueeText = Utils.findRequiredViewAsType(source, R.id.ad2_marqueeText, "field 'marqueeText'", TvMarqueeText2.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_ad2_city, "field 'tvCity'", TextView.class);
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tv_ad2_temp, "field 'tvTemp'", TextView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_ad2_weather, "field 'tvWeather'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_ad2_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_ad2_time, "field 'tvTime'", TextView.class);
    target.banner1 = Utils.findRequiredViewAsType(source, R.id.ad2_banner1, "field 'banner1'", Banner.class);
    target.banner2 = Utils.findRequiredViewAsType(source, R.id.ad2_banner2, "field 'banner2'", Banner.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.ad2_videoView, "field 'videoView'", IjkVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaAdvertisingStyle2 target = this.target;
    // A second unbind throws, because target is cleared right after this check. After unbind,
    // every view field of the activity is null, and the activity's receiver and clock task test
    // tvTime for null before writing.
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
    target.videoView = null;
  }
}
