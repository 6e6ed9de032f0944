/*
 * Gives typed, direct references to the views of the activity_hospital_style4 layout, including
 * three banner carousels and three player views. The layout is built by inflate and handed to
 * bind. bind checks the required ids one by one under the root and builds an instance only when
 * all are found. A single missing id, a root that is not a FrameLayout, or a view of the wrong
 * class makes it throw instead of returning. Every field is final and set once by the private
 * constructor.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public final class ActivityHospitalStyle4Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * banner1, banner2 and bgBanner are all required by bind; none of the three can be left out of
   * the layout.
   */
  @NonNull
  public final Banner banner1;

  @NonNull
  public final Banner banner2;

  @NonNull
  public final Banner bgBanner;

  @NonNull
  public final FrameLayout flAnnouncement;

  /**
   * Bound alongside videoView and vlcVideoPlayer; a missing one of these three stops binding like
   * any other id.
   */
  @NonNull
  public final IjkVideoView ijkVideoView;

  @NonNull
  public final ImageView ivAnnouncement;

  @NonNull
  public final ImageView ivHospitalLogo;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final LinearLayout llHomeMenu;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView tvAnnouncementContent;

  @NonNull
  public final TextView tvAnnouncementTitle;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDateWeek;

  @NonNull
  public final TvMarqueeText2 tvMarqueeText;

  @NonNull
  public final TextView tvTempWeather;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final HomeVideoView videoView;

  @NonNull
  public final VLCVideoView vlcVideoPlayer;

  /**
   * Only bind calls this, after every lookup has succeeded, so each stored reference is non-null.
   */
  private ActivityHospitalStyle4Binding(@NonNull FrameLayout rootView, @NonNull Banner banner1,
      @NonNull Banner banner2, @NonNull Banner bgBanner, @NonNull FrameLayout flAnnouncement,
      @NonNull IjkVideoView ijkVideoView, @NonNull ImageView ivAnnouncement,
      @NonNull ImageView ivHospitalLogo, @NonNull ImageView ivWeather,
      @NonNull LinearLayout llHomeMenu, @NonNull HorizontalScrollView scrollView,
      @NonNull TextView tvAnnouncementContent, @NonNull TextView tvAnnouncementTitle,
      @NonNull TextView tvCity, @NonNull TextView tvDateWeek,
      @NonNull TvMarqueeText2 tvMarqueeText, @NonNull TextView tvTempWeather,
      @NonNull TextView tvTime, @NonNull FrameLayout videoContainer, @NonNull HomeVideoView videoView,
      @NonNull VLCVideoView vlcVideoPlayer) {
    this.rootView = rootView;
    this.banner1 = banner1;
    this.banner2 = banner2;
    this.bgBanner = bgBanner;
    this.flAnnouncement = flAnnouncement;
    this.ijkVideoView = ijkVideoView;
    this.ivAnnouncement = ivAnnouncement;
    this.ivHospitalLogo = ivHospitalLogo;
    this.ivWeather = ivWeather;
    this.llHomeMenu = llHomeMenu;
    this.scrollView = scrollView;
    this.tvAnnouncementContent = tvAnnouncementContent;
    this.tvAnnouncementTitle = tvAnnouncementTitle;
    this.tvCity = tvCity;
    this.tvDateWeek = tvDateWeek;
    this.tvMarqueeText = tvMarqueeText;
    this.tvTempWeather = tvTempWeather;
    this.tvTime = tvTime;
    this.videoContainer = videoContainer;
    this.videoView = videoView;
    this.vlcVideoPlayer = vlcVideoPlayer;
  }

  /**
   * Hands back the FrameLayout given to bind, the ancestor of every other bound view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout without a parent and does not attach it.
   */
  @NonNull
  public static ActivityHospitalStyle4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHospitalStyle4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed here so inflate returns the layout's own root rather than the parent; parent,
    // if given, only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_hospital_style4, parent, false);
    // Needs a non-null parent whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a failed lookup leaves the root already inside the
    // parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated tree whose top view is a FrameLayout containing all ids below.
   */
  @NonNull
  public static ActivityHospitalStyle4Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing. If
      // banner2 and tv_time are both gone, banner1 passes, id becomes R.id.banner2, and only
      // banner2 is named.
      id = R.id.banner1;
      // The generic findViewById casts on assignment, so a view found under this id with a class
      // other than Banner throws ClassCastException instead of returning null.
      Banner banner1 = rootView.findViewById(id);
      if (banner1 == null) {
        break missingId;
      }

      id = R.id.banner2;
      Banner banner2 = rootView.findViewById(id);
      if (banner2 == null) {
        break missingId;
      }

      id = R.id.bgBanner;
      Banner bgBanner = rootView.findViewById(id);
      if (bgBanner == null) {
        break missingId;
      }

      id = R.id.fl_announcement;
      FrameLayout flAnnouncement = rootView.findViewById(id);
      if (flAnnouncement == null) {
        break missingId;
      }

      id = R.id.ijkVideoView;
      IjkVideoView ijkVideoView = rootView.findViewById(id);
      if (ijkVideoView == null) {
        break missingId;
      }

      id = R.id.iv_announcement;
      ImageView ivAnnouncement = rootView.findViewById(id);
      if (ivAnnouncement == null) {
        break missingId;
      }

      id = R.id.iv_hospital_logo;
      ImageView ivHospitalLogo = rootView.findViewById(id);
      if (ivHospitalLogo == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView ivWeather = rootView.findViewById(id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.ll_home_menu;
      LinearLayout llHomeMenu = rootView.findViewById(id);
      if (llHomeMenu == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_announcement_content;
      TextView tvAnnouncementContent = rootView.findViewById(id);
      if (tvAnnouncementContent == null) {
        break missingId;
      }

      id = R.id.tv_announcement_title;
      TextView tvAnnouncementTitle = rootView.findViewById(id);
      if (tvAnnouncementTitle == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_date_week;
      TextView tvDateWeek = rootView.findViewById(id);
      if (tvDateWeek == null) {
        break missingId;
      }

      id = R.id.tv_marquee_text;
      TvMarqueeText2 tvMarqueeText = rootView.findViewById(id);
      if (tvMarqueeText == null) {
        break missingId;
      }

      id = R.id.tv_temp_weather;
      TextView tvTempWeather = rootView.findViewById(id);
      if (tvTempWeather == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.videoView;
      HomeVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.vlc_video_player;
      VLCVideoView vlcVideoPlayer = rootView.findViewById(id);
      if (vlcVideoPlayer == null) {
        break missingId;
      }

      // Only reached after all lookups succeed; the FrameLayout cast throws ClassCastException for
      // any other root type.
      return new ActivityHospitalStyle4Binding((FrameLayout) rootView, banner1, banner2, bgBanner,
          flAnnouncement, ijkVideoView, ivAnnouncement, ivHospitalLogo, ivWeather, llHomeMenu,
          scrollView, tvAnnouncementContent, tvAnnouncementTitle, tvCity, tvDateWeek, tvMarqueeText,
          tvTempWeather, tvTime, videoContainer, videoView, vlcVideoPlayer);
    }
    // id is the first id that was not found; getResourceName gives its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
