/*
 * Gives typed access to the 21 views of the activity_hospital_style1 layout: two banners, two
 * frame containers, three player views, notice and weather text, language buttons, a bottom menu
 * and a marquee. inflate builds the view tree and hands it to bind. bind looks up every view by ID
 * under the given root and builds the binding only when all of them are found, so each public
 * field is non-null. Callers keep the binding and use getRoot as the content view and the fields
 * in place of their own findViewById calls.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.MainUpView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public final class ActivityHospitalStyle1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under R.id.banner; it is a separate Banner instance from bgBanner, so code driving one
   * does not affect the other.
   */
  @NonNull
  public final Banner banner;

  /**
   * Looked up under R.id.bgBanner; it is a different ID from banner.
   */
  @NonNull
  public final Banner bgBanner;

  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final Button btnLanguage1;

  @NonNull
  public final Button btnLanguage2;

  /**
   * flBanner and flVideo are separate FrameLayout containers under IDs fl_banner and fl_video.
   */
  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final FrameLayout flVideo;

  /**
   * ijkVideoView, videoView and vlcVideoPlayer are three distinct player views, and bind fails if
   * any of them is missing from the layout.
   */
  @NonNull
  public final IjkVideoView ijkVideoView;

  /**
   * llNotice holds the notice container, while tvNoticeTitle and tvNoticeTitle's sibling
   * tvNoticeContent are looked up as separate required views.
   */
  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout llWeatherInfo;

  @NonNull
  public final TvMarqueeText2 marqueeText;

  @NonNull
  public final TextView tvHomeDate;

  @NonNull
  public final TextView tvHomeTime;

  @NonNull
  public final TextView tvNoticeContent;

  @NonNull
  public final TextView tvNoticeTitle;

  /**
   * tv_scene and tv_weather_scene are different IDs, so tvScene and tvWeatherScene are two
   * separate TextViews.
   */
  @NonNull
  public final TextView tvScene;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvWeatherScene;

  @NonNull
  public final MainUpView upView;

  @NonNull
  public final HomeVideoView videoView;

  @NonNull
  public final VLCVideoView vlcVideoPlayer;

  /**
   * Many parameters share a type, mostly TextView, so a swap in argument order would still
   * compile. Adding a view means keeping the field, this parameter list and the call in bind in
   * the same order.
   */
  private ActivityHospitalStyle1Binding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull Banner bgBanner, @NonNull LinearLayout bottomMenu, @NonNull Button btnLanguage1,
      @NonNull Button btnLanguage2, @NonNull FrameLayout flBanner, @NonNull FrameLayout flVideo,
      @NonNull IjkVideoView ijkVideoView, @NonNull LinearLayout llNotice,
      @NonNull LinearLayout llWeatherInfo, @NonNull TvMarqueeText2 marqueeText,
      @NonNull TextView tvHomeDate, @NonNull TextView tvHomeTime, @NonNull TextView tvNoticeContent,
      @NonNull TextView tvNoticeTitle, @NonNull TextView tvScene, @NonNull TextView tvTemperature,
      @NonNull TextView tvWeatherScene, @NonNull MainUpView upView,
      @NonNull HomeVideoView videoView, @NonNull VLCVideoView vlcVideoPlayer) {
    this.rootView = rootView;
    this.banner = banner;
    this.bgBanner = bgBanner;
    this.bottomMenu = bottomMenu;
    this.btnLanguage1 = btnLanguage1;
    this.btnLanguage2 = btnLanguage2;
    this.flBanner = flBanner;
    this.flVideo = flVideo;
    this.ijkVideoView = ijkVideoView;
    this.llNotice = llNotice;
    this.llWeatherInfo = llWeatherInfo;
    this.marqueeText = marqueeText;
    this.tvHomeDate = tvHomeDate;
    this.tvHomeTime = tvHomeTime;
    this.tvNoticeContent = tvNoticeContent;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvScene = tvScene;
    this.tvTemperature = tvTemperature;
    this.tvWeatherScene = tvWeatherScene;
    this.upView = upView;
    this.videoView = videoView;
    this.vlcVideoPlayer = vlcVideoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHospitalStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as the three-argument form with no parent, so the root has no parent layout
    // params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHospitalStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than parent. Attaching
    // is done by hand below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_hospital_style1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so if a view is missing, the exception comes after
    // the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHospitalStyle1Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // The lookups run in this fixed order, not in layout order. If both tv_scene and upView are
      // missing, tv_scene is the one reported, because it is checked first.
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bgBanner;
      Banner bgBanner = rootView.findViewById(id);
      if (bgBanner == null) {
        break missingId;
      }

      id = R.id.bottom_menu;
      LinearLayout bottomMenu = rootView.findViewById(id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.btn_language1;
      Button btnLanguage1 = rootView.findViewById(id);
      if (btnLanguage1 == null) {
        break missingId;
      }

      id = R.id.btn_language2;
      Button btnLanguage2 = rootView.findViewById(id);
      if (btnLanguage2 == null) {
        break missingId;
      }

      id = R.id.fl_banner;
      FrameLayout flBanner = rootView.findViewById(id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.fl_video;
      FrameLayout flVideo = rootView.findViewById(id);
      if (flVideo == null) {
        break missingId;
      }

      // From here on, each lookup also covers nested views, since findViewById searches the whole
      // subtree under rootView.
      id = R.id.ijkVideoView;
      IjkVideoView ijkVideoView = rootView.findViewById(id);
      if (ijkVideoView == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout llNotice = rootView.findViewById(id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.ll_weather_info;
      LinearLayout llWeatherInfo = rootView.findViewById(id);
      if (llWeatherInfo == null) {
        break missingId;
      }

      id = R.id.marqueeText;
      TvMarqueeText2 marqueeText = rootView.findViewById(id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.tv_home_date;
      TextView tvHomeDate = rootView.findViewById(id);
      if (tvHomeDate == null) {
        break missingId;
      }

      id = R.id.tv_home_time;
      TextView tvHomeTime = rootView.findViewById(id);
      if (tvHomeTime == null) {
        break missingId;
      }

      id = R.id.tv_notice_content;
      TextView tvNoticeContent = rootView.findViewById(id);
      if (tvNoticeContent == null) {
        break missingId;
      }

      id = R.id.tv_notice_title;
      TextView tvNoticeTitle = rootView.findViewById(id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tv_scene;
      TextView tvScene = rootView.findViewById(id);
      if (tvScene == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_weather_scene;
      TextView tvWeatherScene = rootView.findViewById(id);
      if (tvWeatherScene == null) {
        break missingId;
      }

      id = R.id.upView;
      MainUpView upView = rootView.findViewById(id);
      if (upView == null) {
        break missingId;
      }

      // HomeVideoView is found under R.id.videoView; a view of another type under that ID would
      // fail the assignment at runtime.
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

      // Reached only when all 21 lookups succeeded. The cast needs the layout root to be a
      // FrameLayout, otherwise a ClassCastException is thrown instead of the missing-ID error.
      return new ActivityHospitalStyle1Binding((FrameLayout) rootView, banner, bgBanner,
          bottomMenu, btnLanguage1, btnLanguage2, flBanner, flVideo, ijkVideoView, llNotice,
          llWeatherInfo, marqueeText, tvHomeDate, tvHomeTime, tvNoticeContent, tvNoticeTitle,
          tvScene, tvTemperature, tvWeatherScene, upView, videoView, vlcVideoPlayer);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // com.galvonex.zhtv.lan:id/fl_video, so the message names the ID exactly as written in the XML.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying the resource name, so a caller catching it
    // can tell which required view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
