/*
 * Gives typed access to a home screen whose LinearLayout root holds ten required children. These
 * are three player views of different classes (IjkVideoView, HomeVideoView, VLCVideoView), a
 * FrameLayout container, a logo ImageView, and labels for date, scene, tel, time and week. The
 * inflate overloads inflate the layout, optionally attach it, and hand the root to bind. bind
 * resolves every child once and passes them, in declaration order, to the private constructor. The
 * fields are final, so a binding always reflects the view tree it was built from.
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
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public final class FragmentXierdunHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three player fields, this one plus videoView and vlcVideoPlayer, must all exist in the
   * layout, because bind treats each of them as required.
   */
  @NonNull
  public final IjkVideoView ijkVideoView;

  @NonNull
  public final ImageView ivHomeLog;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvScene;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final HomeVideoView videoView;

  @NonNull
  public final FrameLayout videoViewContainer;

  @NonNull
  public final VLCVideoView vlcVideoPlayer;

  private FragmentXierdunHomeBinding(@NonNull LinearLayout rootView,
      @NonNull IjkVideoView ijkVideoView, @NonNull ImageView ivHomeLog, @NonNull TextView tvDate,
      @NonNull TextView tvScene, @NonNull TextView tvTel, @NonNull TextView tvTime,
      @NonNull TextView tvWeek, @NonNull HomeVideoView videoView,
      @NonNull FrameLayout videoViewContainer, @NonNull VLCVideoView vlcVideoPlayer) {
    this.rootView = rootView;
    this.ijkVideoView = ijkVideoView;
    this.ivHomeLog = ivHomeLog;
    this.tvDate = tvDate;
    this.tvScene = tvScene;
    this.tvTel = tvTel;
    this.tvTime = tvTime;
    this.tvWeek = tvWeek;
    this.videoView = videoView;
    this.videoViewContainer = videoViewContainer;
    this.vlcVideoPlayer = vlcVideoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXierdunHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving layout parameters unset until the caller
    // adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXierdunHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater uses parent only to build matching layout parameters.
    // The addView below attaches the view, and a null parent combined with attachToParent true
    // fails there.
    View root = inflater.inflate(R.layout.fragment_xierdun_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXierdunHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Ten lookups run in field order, and any null jumps past the return to the throw with id
    // holding the failing id. If tv_week is missing, the six earlier lookups succeed, id is left
    // at R.id.tv_week, and the exception names tv_week, not any later view.
    missingId: {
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

      id = R.id.tv_tel;
      TextView tvTel = rootView.findViewById(id);
      if (tvTel == null) {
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

      // The arguments follow the constructor's parameter order. Several neighbours are TextViews,
      // so swapping two of them would still compile but would point tvDate, tvTime or tvWeek at
      // the wrong label.
      return new FragmentXierdunHomeBinding((LinearLayout) rootView, ijkVideoView, ivHomeLog,
          tvDate, tvScene, tvTel, tvTime, tvWeek, videoView, videoViewContainer, vlcVideoPlayer);
    }
    // getResourceName gives the id's full package:type/entry name, so the message identifies the
    // missing view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
