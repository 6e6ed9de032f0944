/*
 * Binds the activity_live_play2 layout, a FrameLayout root with fifteen child references covering
 * two video views, key-hint and bottom-bar texts, images and containers. inflate builds the tree
 * and hands it to bind, and bind can also wrap an existing root. Fourteen references come from id
 * lookups, which stop at the first absent view and report it by name; the fifteenth, parentLayout,
 * is the root itself. Once constructed, all fields stay fixed, so callers can read any of them
 * without null checks.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.MyVideoView;
import com.galvonex.zhtv.lan.widget.AutoMarqueeTextView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public final class ActivityLivePlay2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoMarqueeTextView bottomBackKeyTip;

  @NonNull
  public final AutoMarqueeTextView bottomOkKeyTip;

  @NonNull
  public final AutoMarqueeTextView bottomOrientationKeyTip;

  /**
   * This and systemVideoView are both required, so bind fails if the layout lacks either video
   * view.
   */
  @NonNull
  public final IjkVideoView ijkVideoView;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView liveBottomAdIcon;

  @NonNull
  public final AutoMarqueeTextView liveBottomChannelName;

  @NonNull
  public final TextView liveBottomChannelNum;

  @NonNull
  public final TextView liveBottomChannelSource;

  @NonNull
  public final TextView liveBottomTime;

  @NonNull
  public final AutoMarqueeTextView liveBottomWeather;

  @NonNull
  public final LinearLayout llBottomTip;

  /**
   * This is not looked up by id: bind assigns the root view here, so parentLayout and getRoot()
   * return the same object.
   */
  @NonNull
  public final FrameLayout parentLayout;

  @NonNull
  public final MyVideoView systemVideoView;

  @NonNull
  public final TextView tvLiveChannelShowNum;

  private ActivityLivePlay2Binding(@NonNull FrameLayout rootView,
      @NonNull AutoMarqueeTextView bottomBackKeyTip, @NonNull AutoMarqueeTextView bottomOkKeyTip,
      @NonNull AutoMarqueeTextView bottomOrientationKeyTip, @NonNull IjkVideoView ijkVideoView,
      @NonNull ImageView ivAd, @NonNull ImageView liveBottomAdIcon,
      @NonNull AutoMarqueeTextView liveBottomChannelName, @NonNull TextView liveBottomChannelNum,
      @NonNull TextView liveBottomChannelSource, @NonNull TextView liveBottomTime,
      @NonNull AutoMarqueeTextView liveBottomWeather, @NonNull LinearLayout llBottomTip,
      @NonNull FrameLayout parentLayout, @NonNull MyVideoView systemVideoView,
      @NonNull TextView tvLiveChannelShowNum) {
    this.rootView = rootView;
    this.bottomBackKeyTip = bottomBackKeyTip;
    this.bottomOkKeyTip = bottomOkKeyTip;
    this.bottomOrientationKeyTip = bottomOrientationKeyTip;
    this.ijkVideoView = ijkVideoView;
    this.ivAd = ivAd;
    this.liveBottomAdIcon = liveBottomAdIcon;
    this.liveBottomChannelName = liveBottomChannelName;
    this.liveBottomChannelNum = liveBottomChannelNum;
    this.liveBottomChannelSource = liveBottomChannelSource;
    this.liveBottomTime = liveBottomTime;
    this.liveBottomWeather = liveBottomWeather;
    this.llBottomTip = llBottomTip;
    this.parentLayout = parentLayout;
    this.systemVideoView = systemVideoView;
    this.tvLiveChannelShowNum = tvLiveChannelShowNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivePlay2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivePlay2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false prevents automatic attaching, while a non-null parent still sets the layout
    // params. The addView below does the attaching, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_live_play2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivePlay2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each id is stored before its lookup, so a break leaves the failing id behind. For a layout
    // lacking ll_bottom_tip, the eleven earlier lookups succeed, the twelfth breaks, and the
    // message names ll_bottom_tip.
    missingId: {
      id = R.id.bottom_back_key_tip;
      AutoMarqueeTextView bottomBackKeyTip = (AutoMarqueeTextView) rootView.findViewById(id);
      if (bottomBackKeyTip == null) {
        break missingId;
      }

      id = R.id.bottom_ok_key_tip;
      AutoMarqueeTextView bottomOkKeyTip = (AutoMarqueeTextView) rootView.findViewById(id);
      if (bottomOkKeyTip == null) {
        break missingId;
      }

      id = R.id.bottom_orientation_key_tip;
      AutoMarqueeTextView bottomOrientationKeyTip = (AutoMarqueeTextView) rootView.findViewById(id);
      if (bottomOrientationKeyTip == null) {
        break missingId;
      }

      id = R.id.ijkVideoView;
      IjkVideoView ijkVideoView = (IjkVideoView) rootView.findViewById(id);
      if (ijkVideoView == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView ivAd = (ImageView) rootView.findViewById(id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.live_bottom_ad_icon;
      ImageView liveBottomAdIcon = (ImageView) rootView.findViewById(id);
      if (liveBottomAdIcon == null) {
        break missingId;
      }

      id = R.id.live_bottom_channel_name;
      AutoMarqueeTextView liveBottomChannelName = (AutoMarqueeTextView) rootView.findViewById(id);
      if (liveBottomChannelName == null) {
        break missingId;
      }

      id = R.id.live_bottom_channel_num;
      TextView liveBottomChannelNum = (TextView) rootView.findViewById(id);
      if (liveBottomChannelNum == null) {
        break missingId;
      }

      id = R.id.live_bottom_channel_source;
      TextView liveBottomChannelSource = (TextView) rootView.findViewById(id);
      if (liveBottomChannelSource == null) {
        break missingId;
      }

      id = R.id.live_bottom_time;
      TextView liveBottomTime = (TextView) rootView.findViewById(id);
      if (liveBottomTime == null) {
        break missingId;
      }

      id = R.id.live_bottom_weather;
      AutoMarqueeTextView liveBottomWeather = (AutoMarqueeTextView) rootView.findViewById(id);
      if (liveBottomWeather == null) {
        break missingId;
      }

      id = R.id.ll_bottom_tip;
      LinearLayout llBottomTip = (LinearLayout) rootView.findViewById(id);
      if (llBottomTip == null) {
        break missingId;
      }

      // The root is reused rather than searched. This cast throws ClassCastException if the root
      // is not a FrameLayout, and it does so before the last two lookups run.
      FrameLayout parentLayout = (FrameLayout) rootView;

      id = R.id.systemVideoView;
      // The view under this id must be a MyVideoView or a subclass of it. A different type throws
      // ClassCastException instead of reaching the missing-view path.
      MyVideoView systemVideoView = (MyVideoView) rootView.findViewById(id);
      if (systemVideoView == null) {
        break missingId;
      }

      id = R.id.tv_live_channel_show_num;
      TextView tvLiveChannelShowNum = (TextView) rootView.findViewById(id);
      if (tvLiveChannelShowNum == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as parentLayout, so the two fields always hold
      // one instance.
      return new ActivityLivePlay2Binding((FrameLayout) rootView, bottomBackKeyTip, bottomOkKeyTip,
          bottomOrientationKeyTip, ijkVideoView, ivAd, liveBottomAdIcon, liveBottomChannelName,
          liveBottomChannelNum, liveBottomChannelSource, liveBottomTime, liveBottomWeather,
          llBottomTip, parentLayout, systemVideoView, tvLiveChannelShowNum);
    }
    // getResourceName gives the package:type/entry name for the failed id. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
