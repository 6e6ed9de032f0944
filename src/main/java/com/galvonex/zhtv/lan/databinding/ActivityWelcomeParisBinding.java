/*
 * Binds the activity_welcome_paris layout, whose FrameLayout root carries two language buttons and
 * an ll_wifi LinearLayout. It also holds tv_wifi_name and tv_wifi_pwd, city, date, time,
 * temperature and OK-key tip text views, a TvMarqueeText2 welcome line, and three video views of
 * different classes. inflate produces the tree, and bind resolves all fourteen ids in order before
 * building the holder. The first id not found becomes the subject of the thrown exception, and all
 * three video views are required.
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

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

/**
 * A view binding class for the layout activity_welcome_paris.
 */
public final class ActivityWelcomeParisBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnLanguage1;

  @NonNull
  public final Button btnLanguage2;

  @NonNull
  public final LinearLayout llWifi;

  /**
   * player, videoView and vlcVideoPlayer are three separate required views of the classes
   * IjkVideoView, HomeVideoView and VLCVideoView. bind checks each id's presence and class
   * independently.
   */
  @NonNull
  public final IjkVideoView player;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOkKeyTip;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTime;

  /**
   * A TvMarqueeText2, not the VerticalMarqueeTextView that the Kun Wu binding uses for
   * tv_welcome_text. R.id.tv_welcome_text is one constant shared across layouts, and in this
   * layout it must resolve to this class.
   */
  @NonNull
  public final TvMarqueeText2 tvWelcomeText;

  @NonNull
  public final TextView tvWifiName;

  @NonNull
  public final TextView tvWifiPwd;

  @NonNull
  public final HomeVideoView videoView;

  @NonNull
  public final VLCVideoView vlcVideoPlayer;

  private ActivityWelcomeParisBinding(@NonNull FrameLayout rootView, @NonNull Button btnLanguage1,
      @NonNull Button btnLanguage2, @NonNull LinearLayout llWifi, @NonNull IjkVideoView player,
      @NonNull TextView tvCity, @NonNull TextView tvDate, @NonNull TextView tvOkKeyTip,
      @NonNull TextView tvTemperature, @NonNull TextView tvTime,
      @NonNull TvMarqueeText2 tvWelcomeText, @NonNull TextView tvWifiName,
      @NonNull TextView tvWifiPwd, @NonNull HomeVideoView videoView,
      @NonNull VLCVideoView vlcVideoPlayer) {
    this.rootView = rootView;
    this.btnLanguage1 = btnLanguage1;
    this.btnLanguage2 = btnLanguage2;
    this.llWifi = llWifi;
    this.player = player;
    this.tvCity = tvCity;
    this.tvDate = tvDate;
    this.tvOkKeyTip = tvOkKeyTip;
    this.tvTemperature = tvTemperature;
    this.tvTime = tvTime;
    this.tvWelcomeText = tvWelcomeText;
    this.tvWifiName = tvWifiName;
    this.tvWifiPwd = tvWifiPwd;
    this.videoView = videoView;
    this.vlcVideoPlayer = vlcVideoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeParisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeParisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root whose class the cast
    // in bind relies on; parent contributes only layout params.
    View root = inflater.inflate(R.layout.activity_welcome_paris, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeParisBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Fourteen sequential lookups share id. For example, if tv_temperature is absent, the seven
    // lookups before it succeeded and id is R.id.tv_temperature when control jumps past the block.
    missingId: {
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

      id = R.id.ll_wifi;
      LinearLayout llWifi = rootView.findViewById(id);
      if (llWifi == null) {
        break missingId;
      }

      id = R.id.player;
      IjkVideoView player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_ok_key_tip;
      TextView tvOkKeyTip = rootView.findViewById(id);
      if (tvOkKeyTip == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_welcome_text;
      TvMarqueeText2 tvWelcomeText = rootView.findViewById(id);
      if (tvWelcomeText == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = rootView.findViewById(id);
      if (tvWifiName == null) {
        break missingId;
      }

      id = R.id.tv_wifi_pwd;
      TextView tvWifiPwd = rootView.findViewById(id);
      if (tvWifiPwd == null) {
        break missingId;
      }

      // The id name videoView is camel case, unlike the snake-case ids around it, so a failure
      // message for it ends in videoView.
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

      // Only reached when all fourteen lookups succeed. The FrameLayout cast on rootView is then
      // the last check before construction.
      return new ActivityWelcomeParisBinding((FrameLayout) rootView, btnLanguage1, btnLanguage2,
          llWifi, player, tvCity, tvDate, tvOkKeyTip, tvTemperature, tvTime, tvWelcomeText,
          tvWifiName, tvWifiPwd, videoView, vlcVideoPlayer);
    }
    // Produces a name like "com.galvonex.zhtv.lan:id/tv_wifi_pwd" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so neither inflate nor bind declares it; a missing view surfaces at the inflate
    // or bind call site.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
