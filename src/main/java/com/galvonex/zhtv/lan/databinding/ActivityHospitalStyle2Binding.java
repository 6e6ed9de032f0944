/*
 * Gives typed access to the 21 views of the activity_hospital_style2 layout: a menu grid, a
 * background banner, three player views with a container, paired icon and text views, date, time,
 * notice, weather and a marquee. inflate builds the view tree and hands it to bind. bind resolves
 * every field by ID and returns a binding only when all of them are found. Any one absent ID stops
 * construction and throws, so code holding a binding can use every field without null checks.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public final class ActivityHospitalStyle2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This layout has only the background banner; bind looks up no R.id.banner.
   */
  @NonNull
  public final Banner bgBanner;

  /**
   * GridView under R.id.gv_menu; its adapter and items are set outside this class.
   */
  @NonNull
  public final GridView gvMenu;

  @NonNull
  public final IjkVideoView ijkVideoView;

  /**
   * ivOk and ivOrientation pair with tvOk and tvOrientation by name, but each of the four is a
   * separate required lookup with its own ID.
   */
  @NonNull
  public final ImageView ivHomeLog;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final ImageView ivOrientation;

  @NonNull
  public final LinearLayout llWeatherInfo;

  @NonNull
  public final TvMarqueeText2 marqueeText;

  /**
   * RelativeLayout under R.id.rl_welcome_bottom_tip; it is the only RelativeLayout the binding
   * requires.
   */
  @NonNull
  public final RelativeLayout rlWelcomeBottomTip;

  @NonNull
  public final TextView tvHomeDate;

  @NonNull
  public final TextView tvHomeTime;

  @NonNull
  public final TextView tvNoticeContent;

  @NonNull
  public final TextView tvNoticeTitle;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvOrientation;

  /**
   * TextView under R.id.tv_tel; it is looked up like the other text views and has no special
   * handling here.
   */
  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvWeatherScene;

  /**
   * videoView is a HomeVideoView, while videoViewContainer is a separate FrameLayout under
   * R.id.videoView_container. Both are required, along with ijkVideoView and vlcVideoPlayer.
   */
  @NonNull
  public final HomeVideoView videoView;

  @NonNull
  public final FrameLayout videoViewContainer;

  @NonNull
  public final VLCVideoView vlcVideoPlayer;

  /**
   * All fields are assigned once here and never changed. Many arguments share a type, so the order
   * in this list must match the order in the call inside bind; a mismatch would compile but bind
   * the wrong views.
   */
  private ActivityHospitalStyle2Binding(@NonNull FrameLayout rootView, @NonNull Banner bgBanner,
      @NonNull GridView gvMenu, @NonNull IjkVideoView ijkVideoView, @NonNull ImageView ivHomeLog,
      @NonNull ImageView ivOk, @NonNull ImageView ivOrientation, @NonNull LinearLayout llWeatherInfo,
      @NonNull TvMarqueeText2 marqueeText, @NonNull RelativeLayout rlWelcomeBottomTip,
      @NonNull TextView tvHomeDate, @NonNull TextView tvHomeTime, @NonNull TextView tvNoticeContent,
      @NonNull TextView tvNoticeTitle, @NonNull TextView tvOk, @NonNull TextView tvOrientation,
      @NonNull TextView tvTel, @NonNull TextView tvTemperature, @NonNull TextView tvWeatherScene,
      @NonNull HomeVideoView videoView, @NonNull FrameLayout videoViewContainer,
      @NonNull VLCVideoView vlcVideoPlayer) {
    this.rootView = rootView;
    this.bgBanner = bgBanner;
    this.gvMenu = gvMenu;
    this.ijkVideoView = ijkVideoView;
    this.ivHomeLog = ivHomeLog;
    this.ivOk = ivOk;
    this.ivOrientation = ivOrientation;
    this.llWeatherInfo = llWeatherInfo;
    this.marqueeText = marqueeText;
    this.rlWelcomeBottomTip = rlWelcomeBottomTip;
    this.tvHomeDate = tvHomeDate;
    this.tvHomeTime = tvHomeTime;
    this.tvNoticeContent = tvNoticeContent;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvOk = tvOk;
    this.tvOrientation = tvOrientation;
    this.tvTel = tvTel;
    this.tvTemperature = tvTemperature;
    this.tvWeatherScene = tvWeatherScene;
    this.videoView = videoView;
    this.videoViewContainer = videoViewContainer;
    this.vlcVideoPlayer = vlcVideoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHospitalStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attach, leaving the caller to place getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHospitalStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself, which bind casts to
    // FrameLayout. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_hospital_style2, parent, false);
    if (attachToParent) {
      // This dereferences parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHospitalStyle2Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // The lookups run in this sequence, which mostly follows field-name order. When several IDs
      // are missing, only the first one in this sequence is reported; for example, a missing
      // gv_menu hides a missing tv_tel.
      id = R.id.bgBanner;
      Banner bgBanner = rootView.findViewById(id);
      if (bgBanner == null) {
        break missingId;
      }

      id = R.id.gv_menu;
      GridView gvMenu = rootView.findViewById(id);
      if (gvMenu == null) {
        break missingId;
      }

      // Typed lookup: if a view of another class carries this ID, the assignment throws
      // ClassCastException rather than reporting it as missing.
      id = R.id.ijkVideoView;
      IjkVideoView ijkVideoView = rootView.findViewById(id);
      if (ijkVideoView == null) {
        break missingId;
      }

      id = R.id.iv_home_log;
      ImageView ivHomeLog = rootView.findViewById(id);
      if (ivHomeLog == null) {
        break missingId;
      }

      id = R.id.iv_ok;
      ImageView ivOk = rootView.findViewById(id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.iv_orientation;
      ImageView ivOrientation = rootView.findViewById(id);
      if (ivOrientation == null) {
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

      id = R.id.rl_welcome_bottom_tip;
      RelativeLayout rlWelcomeBottomTip = rootView.findViewById(id);
      if (rlWelcomeBottomTip == null) {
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

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_orientation;
      TextView tvOrientation = rootView.findViewById(id);
      if (tvOrientation == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = rootView.findViewById(id);
      if (tvTel == null) {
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

      id = R.id.videoView;
      HomeVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The mixed-case ID videoView_container is used exactly as declared, which yields the
      // videoViewContainer field.
      id = R.id.videoView_container;
      FrameLayout videoViewContainer = rootView.findViewById(id);
      if (videoViewContainer == null) {
        break missingId;
      }

      id = R.id.vlc_video_player;
      VLCVideoView vlcVideoPlayer = rootView.findViewById(id);
      if (vlcVideoPlayer == null) {
        break missingId;
      }

      // Reached only after all 21 lookups are non-null. The cast fails if the layout root is not a
      // FrameLayout.
      return new ActivityHospitalStyle2Binding((FrameLayout) rootView, bgBanner, gvMenu,
          ijkVideoView, ivHomeLog, ivOk, ivOrientation, llWeatherInfo, marqueeText,
          rlWelcomeBottomTip, tvHomeDate, tvHomeTime, tvNoticeContent, tvNoticeTitle, tvOk,
          tvOrientation, tvTel, tvTemperature, tvWeatherScene, videoView, videoViewContainer,
          vlcVideoPlayer);
    }
    // getResourceName returns the "package:type/entry" form, for example
    // com.galvonex.zhtv.lan:id/tv_tel. id always holds the last ID looked up, which is the one that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though the cause is a layout mismatch, so callers see
    // it as a runtime failure when they inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
