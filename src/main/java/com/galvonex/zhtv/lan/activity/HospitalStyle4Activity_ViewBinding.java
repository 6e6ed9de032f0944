/*
 * Connects a HospitalStyle4Activity's view fields to the views in its layout and later disconnects
 * them, implementing ButterKnife's Unbinder. The two-argument constructor looks up each view by
 * resource id under a root view and assigns it to the matching activity field. unbind clears those
 * same fields and drops the activity reference. The stored target is the only state that separates
 * the bound and unbound phases, so each binding can be unbound just once.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.view.ViewGroup;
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
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public class HospitalStyle4Activity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. It is non-null from construction until unbind sets it to
   * null, which lets a second unbind call be detected.
   */
  private HospitalStyle4Activity target;

  @UiThread
  public HospitalStyle4Activity_ViewBinding(HospitalStyle4Activity target) {
    // Searches from the window's decor view, so any view in the activity's content can be found.
    // The content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalStyle4Activity_ViewBinding(HospitalStyle4Activity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent under source
    // or the view is not of the given class. The layout must therefore contain all nineteen ids.
    target.bgBanner = Utils.findRequiredViewAsType(source, R.id.bgBanner, "field 'bgBanner'", Banner.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_hospital_logo, "field 'ivLogo'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDateWeek = Utils.findRequiredViewAsType(source, R.id.tv_date_week, "field 'tvDateWeek'", TextView.class);
    target.ivWeather = Utils.findRequiredViewAsType(source, R.id.iv_weather, "field 'ivWeather'", ImageView.class);
    target.tvTempWeather = Utils.findRequiredViewAsType(source, R.id.tv_temp_weather, "field 'tvTempWeather'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", FrameLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", HomeVideoView.class);
    target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.ijkVideoView, "field 'ijkVideoView'", IjkVideoView.class);
    target.vlcVideoView = Utils.findRequiredViewAsType(source, R.id.vlc_video_player, "field 'vlcVideoView'", VLCVideoView.class);
    target.marqueeText = Utils.findRequiredViewAsType(source, R.id.tv_marquee_text, "field 'marqueeText'", TvMarqueeText2.class);
    target.announcementTitle = Utils.findRequiredViewAsType(source, R.id.tv_announcement_title, "field 'announcementTitle'", TextView.class);
    target.announcementContent = Utils.findRequiredViewAsType(source, R.id.tv_announcement_content, "field 'announcementContent'", TextView.class);
    target.banner1 = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'banner1'", Banner.class);
    target.banner2 = Utils.findRequiredViewAsType(source, R.id.banner2, "field 'banner2'", Banner.class);
    target.bottomMenuLayout = Utils.findRequiredViewAsType(source, R.id.ll_home_menu, "field 'bottomMenuLayout'", LinearLayout.class);
    // Bound as a plain ViewGroup, so any container type in the layout satisfies this field.
    target.mTextAnnouncementContainer = Utils.findRequiredViewAsType(source, R.id.fl_announcement, "field 'mTextAnnouncementContainer'", ViewGroup.class);
    target.mIvAnnouncement = Utils.findRequiredViewAsType(source, R.id.iv_announcement, "field 'mIvAnnouncement'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalStyle4Activity target = this.target;
    // Guards against a second unbind. The activity reference is read and cleared before the
    // fields, so the next call sees null here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor so the activity stops holding its views. A field
    // added to the constructor must also be cleared here.
    target.bgBanner = null;
    target.ivLogo = null;
    target.tvTime = null;
    target.tvDateWeek = null;
    target.ivWeather = null;
    target.tvTempWeather = null;
    target.tvCity = null;
    target.videoContainer = null;
    target.videoView = null;
    target.ijkVideoView = null;
    target.vlcVideoView = null;
    target.marqueeText = null;
    target.announcementTitle = null;
    target.announcementContent = null;
    target.banner1 = null;
    target.banner2 = null;
    target.bottomMenuLayout = null;
    target.mTextAnnouncementContainer = null;
    target.mIvAnnouncement = null;
  }
}
