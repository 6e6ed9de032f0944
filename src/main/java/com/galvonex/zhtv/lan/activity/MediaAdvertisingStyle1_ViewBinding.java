/*
 * Binds the activity's ten view fields: the constructor finds each view by id under a root view
 * and assigns it to the matching field, failing on a missing or wrongly typed view. unbind sets
 * all the fields back to null and may be called only once.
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

public class MediaAdvertisingStyle1_ViewBinding implements Unbinder {
  private MediaAdvertisingStyle1 target;

  @UiThread
  public MediaAdvertisingStyle1_ViewBinding(MediaAdvertisingStyle1 target) {
    // The one-argument form searches the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaAdvertisingStyle1_ViewBinding(MediaAdvertisingStyle1 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class; the quoted
    // text names the field in that error.
    target.ivLog = Utils.findRequiredViewAsType(source, R.id.ad1_logo, "field 'ivLog'", ImageView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ad1_bg, "field 'ivBg'", ImageView.class);
    target.marqueeText = Utils.findRequiredViewAsType(source, R.id.ad1_marqueeText, "field 'marqueeText'", TvMarqueeText2.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_ad1_city, "field 'tvCity'", TextView.class);
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tv_ad1_temp, "field 'tvTemp'", TextView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_ad1_weather, "field 'tvWeather'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_ad1_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_ad1_time, "field 'tvTime'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.ad1_banner, "field 'banner'", Banner.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.ad1_videoView, "field 'videoView'", IjkVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaAdvertisingStyle1 target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's null checks on tvTime and videoView see these fields as null.
    target.ivLog = null;
    target.ivBg = null;
    target.marqueeText = null;
    target.tvCity = null;
    target.tvTemp = null;
    target.tvWeather = null;
    target.tvDate = null;
    target.tvTime = null;
    target.banner = null;
    target.videoView = null;
  }
}
