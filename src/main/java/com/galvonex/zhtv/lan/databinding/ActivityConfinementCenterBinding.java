/*
 * Wraps one inflated activity_confinement_center layout and exposes its root FrameLayout and
 * seventeen child views as final fields. The fields include two grids, three player views of
 * different types, a date block of text views, and weather and logo images. Every path to an
 * instance goes through bind, which searches the root for each id in a fixed order and only builds
 * the binding once all are found. The first absent id aborts the whole bind with a
 * NullPointerException naming it, so no partly filled binding can exist.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public final class ActivityConfinementCenterBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind; getRoot returns it, and each child field was found by
   * searching under it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GridView gvBottom;

  @NonNull
  public final GridView gvLeftMenu;

  /**
   * ijkVideoView, videoView and vlcVideoPlayer are separate player views; this class only hands
   * out references to them and calls no methods on them.
   */
  @NonNull
  public final IjkVideoView ijkVideoView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final TvMarqueeText2 marqueeText;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvScene;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final HomeVideoView videoView;

  @NonNull
  public final FrameLayout videoViewLayout;

  @NonNull
  public final VLCVideoView vlcVideoPlayer;

  /**
   * Reached only from bind, after each of the seventeen lookups returned a non-null view, so no
   * argument here is ever null.
   */
  private ActivityConfinementCenterBinding(@NonNull FrameLayout rootView,
      @NonNull GridView gvBottom, @NonNull GridView gvLeftMenu, @NonNull IjkVideoView ijkVideoView,
      @NonNull ImageView ivBg, @NonNull ImageView ivLogo, @NonNull ImageView ivWeather,
      @NonNull TvMarqueeText2 marqueeText, @NonNull RelativeLayout rlDate, @NonNull TextView tvCity,
      @NonNull TextView tvDate, @NonNull TextView tvScene, @NonNull TextView tvTemperature,
      @NonNull TextView tvTime, @NonNull TextView tvWeek, @NonNull HomeVideoView videoView,
      @NonNull FrameLayout videoViewLayout, @NonNull VLCVideoView vlcVideoPlayer) {
    this.rootView = rootView;
    this.gvBottom = gvBottom;
    this.gvLeftMenu = gvLeftMenu;
    this.ijkVideoView = ijkVideoView;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.ivWeather = ivWeather;
    this.marqueeText = marqueeText;
    this.rlDate = rlDate;
    this.tvCity = tvCity;
    this.tvDate = tvDate;
    this.tvScene = tvScene;
    this.tvTemperature = tvTemperature;
    this.tvTime = tvTime;
    this.tvWeek = tvWeek;
    this.videoView = videoView;
    this.videoViewLayout = videoViewLayout;
    this.vlcVideoPlayer = vlcVideoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind cast and stored; callers add this view, not a child
    // field, when they place the layout on screen.
    return rootView;
  }

  @NonNull
  public static ActivityConfinementCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the XML
    // layout params on the root are ignored until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfinementCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, because attaching inside the
    // inflater would return the parent and bind would then look in the wrong view. The manual
    // addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_confinement_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfinementCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The order of the lookups decides what the error reports: if both rl_date and tv_week are
      // absent, the break at rl_date leaves id set to R.id.rl_date, so only rl_date is named.
      id = R.id.gv_bottom;
      GridView gvBottom = rootView.findViewById(id);
      if (gvBottom == null) {
        break missingId;
      }

      id = R.id.gv_left_menu;
      GridView gvLeftMenu = rootView.findViewById(id);
      if (gvLeftMenu == null) {
        break missingId;
      }

      id = R.id.ijkVideoView;
      IjkVideoView ijkVideoView = rootView.findViewById(id);
      if (ijkVideoView == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView ivWeather = rootView.findViewById(id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.marqueeText;
      TvMarqueeText2 marqueeText = rootView.findViewById(id);
      if (marqueeText == null) {
        break missingId;
      }

      // rlDate is typed as a RelativeLayout, so the view with this id must be a RelativeLayout or
      // a subclass, or the assignment from findViewById fails with ClassCastException.
      id = R.id.rl_date;
      RelativeLayout rlDate = rootView.findViewById(id);
      if (rlDate == null) {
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

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.videoView;
      HomeVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.videoViewLayout;
      FrameLayout videoViewLayout = rootView.findViewById(id);
      if (videoViewLayout == null) {
        break missingId;
      }

      id = R.id.vlc_video_player;
      VLCVideoView vlcVideoPlayer = rootView.findViewById(id);
      if (vlcVideoPlayer == null) {
        break missingId;
      }

      // Only the path where no break ran reaches this line, so the binding is built from seventeen
      // views that were all found.
      return new ActivityConfinementCenterBinding((FrameLayout) rootView, gvBottom, gvLeftMenu,
          ijkVideoView, ivBg, ivLogo, ivWeather, marqueeText, rlDate, tvCity, tvDate, tvScene,
          tvTemperature, tvTime, tvWeek, videoView, videoViewLayout, vlcVideoPlayer);
    }
    // Resolves the id to its full resource name for the message, e.g.
    // "com.galvonex.zhtv.lan:id/tv_week".
    String missingId = rootView.getResources().getResourceName(id);
    // Any absent id ends here, so a layout that does not match the fields fails at bind time,
    // before any caller can touch a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
