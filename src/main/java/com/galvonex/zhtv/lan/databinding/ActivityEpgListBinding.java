/*
 * Wraps the activity_epg_list layout, exposing an IjkVideoView together with a LinearLayout, an
 * AppCompatSeekBar, an ImageView and three TextViews. Either inflate overload builds the tree and
 * passes its root to bind, which finds the seven views by id in a fixed order. The binding is
 * constructed only after all seven are found. A missing id ends in a NullPointerException that
 * names it. A wrong view type, or a root that is not a FrameLayout, ends in a ClassCastException,
 * so a returned binding has every field set.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public final class ActivityEpgListBinding implements ViewBinding {
  /**
   * The inflated root. getRoot returns it typed as FrameLayout, matching the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout epgProgressLayout;

  @NonNull
  public final ImageView ivPlayStatus;

  @NonNull
  public final AppCompatSeekBar sbProgressEpg;

  @NonNull
  public final TextView tvEpgCurrentDuration;

  @NonNull
  public final TextView tvEpgTotalDuration;

  @NonNull
  public final TextView tvLookBack;

  @NonNull
  public final IjkVideoView videoViewEpg;

  /**
   * Called only by bind after each view has been checked, so none of the fields can be null.
   */
  private ActivityEpgListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout epgProgressLayout, @NonNull ImageView ivPlayStatus,
      @NonNull AppCompatSeekBar sbProgressEpg, @NonNull TextView tvEpgCurrentDuration,
      @NonNull TextView tvEpgTotalDuration, @NonNull TextView tvLookBack,
      @NonNull IjkVideoView videoViewEpg) {
    this.rootView = rootView;
    this.epgProgressLayout = epgProgressLayout;
    this.ivPlayStatus = ivPlayStatus;
    this.sbProgressEpg = sbProgressEpg;
    this.tvEpgCurrentDuration = tvEpgCurrentDuration;
    this.tvEpgTotalDuration = tvEpgTotalDuration;
    this.tvLookBack = tvLookBack;
    this.videoViewEpg = videoViewEpg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached and without a parent, so the root receives no layout parameters from any
   * container until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityEpgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEpgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent generate layout parameters for the
    // root without adding it. The addView below does the adding and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_epg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEpgListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break leaves it at the first missing view. For
    // example, it holds R.id.sb_progress_epg when the first two views were found and the seek bar
    // was not.
    int id;
    missingId: {
      id = R.id.epg_progress_layout;
      LinearLayout epgProgressLayout = (LinearLayout) rootView.findViewById(id);
      if (epgProgressLayout == null) {
        break missingId;
      }

      id = R.id.iv_play_status;
      ImageView ivPlayStatus = (ImageView) rootView.findViewById(id);
      if (ivPlayStatus == null) {
        break missingId;
      }

      id = R.id.sb_progress_epg;
      // The view with this id must be an AppCompatSeekBar or a subclass of it, or the cast throws
      // ClassCastException.
      AppCompatSeekBar sbProgressEpg = (AppCompatSeekBar) rootView.findViewById(id);
      if (sbProgressEpg == null) {
        break missingId;
      }

      id = R.id.tv_epg_current_duration;
      TextView tvEpgCurrentDuration = (TextView) rootView.findViewById(id);
      if (tvEpgCurrentDuration == null) {
        break missingId;
      }

      id = R.id.tv_epg_total_duration;
      TextView tvEpgTotalDuration = (TextView) rootView.findViewById(id);
      if (tvEpgTotalDuration == null) {
        break missingId;
      }

      id = R.id.tv_look_back;
      TextView tvLookBack = (TextView) rootView.findViewById(id);
      if (tvLookBack == null) {
        break missingId;
      }

      id = R.id.videoView_epg;
      IjkVideoView videoViewEpg = (IjkVideoView) rootView.findViewById(id);
      if (videoViewEpg == null) {
        break missingId;
      }

      return new ActivityEpgListBinding((FrameLayout) rootView, epgProgressLayout, ivPlayStatus,
          sbProgressEpg, tvEpgCurrentDuration, tvEpgTotalDuration, tvLookBack, videoViewEpg);
    }
    // Converts the saved id into its resource name, so the message identifies the missing view
    // instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
