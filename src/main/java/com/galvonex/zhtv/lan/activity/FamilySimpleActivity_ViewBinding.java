/*
 * Binds the views of the activity's layout to its fields and later clears them. The constructor
 * looks up each id under a root view, checks the view's class and stores it in the matching field
 * of the activity. unbind drops the activity and nulls every one of those fields, and it may run
 * only once per binding.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public class FamilySimpleActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until the first unbind; a null value here marks the
   * binding as already spent.
   */
  private FamilySimpleActivity target;

  @UiThread
  public FamilySimpleActivity_ViewBinding(FamilySimpleActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilySimpleActivity_ViewBinding(FamilySimpleActivity target, View source) {
    this.target = target;

    // Each lookup uses Butter Knife's required form: a missing id or a view of another class
    // raises an exception whose message names the field, so no field is left silently null.
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.videoView_container, "field 'videoContainer'", FrameLayout.class);
    // Three player views are bound side by side, a home view, an Ijk view and a VLC view, so all
    // three ids must exist in the layout.
    target.myVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'myVideoView'", HomeVideoView.class);
    target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.home_videoView, "field 'ijkVideoView'", IjkVideoView.class);
    target.vlcVideoView = Utils.findRequiredViewAsType(source, R.id.vlc_video_player, "field 'vlcVideoView'", VLCVideoView.class);
    target.tvScene = Utils.findRequiredViewAsType(source, R.id.tv_family_scene, "field 'tvScene'", TextView.class);
    target.ivTrumpet = Utils.findRequiredViewAsType(source, R.id.iv_trumpet, "field 'ivTrumpet'", ImageView.class);
    target.bgBanner = Utils.findRequiredViewAsType(source, R.id.bgBanner, "field 'bgBanner'", Banner.class);
    target.ivNetType = Utils.findRequiredViewAsType(source, R.id.iv_net_type, "field 'ivNetType'", ImageView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", ImageView.class);
    target.weatherIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon1, "field 'weatherIcon1'", ImageView.class);
    target.weatherIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon2, "field 'weatherIcon2'", ImageView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather_scene, "field 'tvWeather'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_home_time, "field 'tvTime'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_menu, "field 'gridView'", GridView.class);
    target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marqueeText, "field 'marqueeText'", TvMarqueeText2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilySimpleActivity target = this.target;
    // A second call finds target already null and throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding forgets the activity before clearing its fields, so it keeps no hold on it
    // afterwards.
    this.target = null;

    // Nulling each field lets the views be released even while the activity object itself is still
    // referenced.
    target.videoContainer = null;
    target.myVideoView = null;
    target.ijkVideoView = null;
    target.vlcVideoView = null;
    target.tvScene = null;
    target.ivTrumpet = null;
    target.bgBanner = null;
    target.ivNetType = null;
    target.ivUser = null;
    target.weatherIcon1 = null;
    target.weatherIcon2 = null;
    target.tvWeather = null;
    target.tvTemperature = null;
    target.tvTime = null;
    target.gridView = null;
    target.marqueeText = null;
  }
}
