/*
 * Binds the tree inflated from R.layout.layout_live_player to an object with thirteen final view
 * fields: image, layout, progress bar and text views under a FrameLayout root. The inflate
 * overloads build the tree and delegate to bind. bind walks the ids in a fixed sequence and either
 * returns a fully populated instance or throws naming the first id it could not resolve. The
 * binding never re-queries the tree, so its references stay valid only for the tree it was built
 * from.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class LayoutLivePlayerBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout. bind casts the supplied root to this type after all
   * lookups succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLiveChannelProgress;

  @NonNull
  public final LinearLayout liveBottomLayout;

  @NonNull
  public final ProgressBar liveControlNewBufimg;

  @NonNull
  public final RelativeLayout surfaceContainer;

  @NonNull
  public final TextView tvChannelLoadCostTime;

  @NonNull
  public final TextView tvChannelNetSpeed;

  @NonNull
  public final TextView tvLiveChannelName;

  @NonNull
  public final TextView tvLiveChannelNum;

  @NonNull
  public final TextView tvLiveChannelSource;

  @NonNull
  public final TextView tvLiveCurrentShowName;

  @NonNull
  public final TextView tvLiveNextShowName;

  @NonNull
  public final TextView tvLiveOsTime;

  @NonNull
  public final TextView tvLiveShowNum;

  /**
   * Only bind calls this constructor, and by then each of the thirteen arguments is a found,
   * non-null view.
   */
  private LayoutLivePlayerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivLiveChannelProgress, @NonNull LinearLayout liveBottomLayout,
      @NonNull ProgressBar liveControlNewBufimg, @NonNull RelativeLayout surfaceContainer,
      @NonNull TextView tvChannelLoadCostTime, @NonNull TextView tvChannelNetSpeed,
      @NonNull TextView tvLiveChannelName, @NonNull TextView tvLiveChannelNum,
      @NonNull TextView tvLiveChannelSource, @NonNull TextView tvLiveCurrentShowName,
      @NonNull TextView tvLiveNextShowName, @NonNull TextView tvLiveOsTime,
      @NonNull TextView tvLiveShowNum) {
    this.rootView = rootView;
    this.ivLiveChannelProgress = ivLiveChannelProgress;
    this.liveBottomLayout = liveBottomLayout;
    this.liveControlNewBufimg = liveControlNewBufimg;
    this.surfaceContainer = surfaceContainer;
    this.tvChannelLoadCostTime = tvChannelLoadCostTime;
    this.tvChannelNetSpeed = tvChannelNetSpeed;
    this.tvLiveChannelName = tvLiveChannelName;
    this.tvLiveChannelNum = tvLiveChannelNum;
    this.tvLiveChannelSource = tvLiveChannelSource;
    this.tvLiveCurrentShowName = tvLiveCurrentShowName;
    this.tvLiveNextShowName = tvLiveNextShowName;
    this.tvLiveOsTime = tvLiveOsTime;
    this.tvLiveShowNum = tvLiveShowNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a tree with no parent: nothing is attached and no parent layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deliberately left false during inflation and done afterwards with addView when
    // requested. Passing true for attachToParent with a null parent is not supported, because
    // addView is then called on null.
    View root = inflater.inflate(R.layout.layout_live_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivePlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The first missing view ends the search. Views later in the sequence are not looked up, so
      // at most one id is reported per call. For example, if tv_live_os_time, the twelfth id, is
      // absent, the first eleven lookups succeed and id still equals R.id.tv_live_os_time when the
      // block exits.
      id = R.id.iv_live_channel_progress;
      ImageView ivLiveChannelProgress = rootView.findViewById(id);
      if (ivLiveChannelProgress == null) {
        break missingId;
      }

      id = R.id.live_bottom_layout;
      LinearLayout liveBottomLayout = rootView.findViewById(id);
      if (liveBottomLayout == null) {
        break missingId;
      }

      id = R.id.live_control_new_bufimg;
      ProgressBar liveControlNewBufimg = rootView.findViewById(id);
      if (liveControlNewBufimg == null) {
        break missingId;
      }

      // surface_container is also looked up by the player2 binding. Both bindings rely on the same
      // R.id constant, so renaming it in one layout means updating the other layout as well.
      id = R.id.surface_container;
      RelativeLayout surfaceContainer = rootView.findViewById(id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.tv_channel_load_cost_time;
      TextView tvChannelLoadCostTime = rootView.findViewById(id);
      if (tvChannelLoadCostTime == null) {
        break missingId;
      }

      id = R.id.tv_channel_net_speed;
      TextView tvChannelNetSpeed = rootView.findViewById(id);
      if (tvChannelNetSpeed == null) {
        break missingId;
      }

      id = R.id.tv_live_channel_name;
      TextView tvLiveChannelName = rootView.findViewById(id);
      if (tvLiveChannelName == null) {
        break missingId;
      }

      id = R.id.tv_live_channel_num;
      TextView tvLiveChannelNum = rootView.findViewById(id);
      if (tvLiveChannelNum == null) {
        break missingId;
      }

      id = R.id.tv_live_channel_source;
      TextView tvLiveChannelSource = rootView.findViewById(id);
      if (tvLiveChannelSource == null) {
        break missingId;
      }

      id = R.id.tv_live_current_show_name;
      TextView tvLiveCurrentShowName = rootView.findViewById(id);
      if (tvLiveCurrentShowName == null) {
        break missingId;
      }

      id = R.id.tv_live_next_show_name;
      TextView tvLiveNextShowName = rootView.findViewById(id);
      if (tvLiveNextShowName == null) {
        break missingId;
      }

      id = R.id.tv_live_os_time;
      TextView tvLiveOsTime = rootView.findViewById(id);
      if (tvLiveOsTime == null) {
        break missingId;
      }

      id = R.id.tv_live_show_num;
      TextView tvLiveShowNum = rootView.findViewById(id);
      if (tvLiveShowNum == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. A root that is not a FrameLayout
      // still throws ClassCastException at this cast.
      return new LayoutLivePlayerBinding((FrameLayout) rootView, ivLiveChannelProgress,
          liveBottomLayout, liveControlNewBufimg, surfaceContainer, tvChannelLoadCostTime,
          tvChannelNetSpeed, tvLiveChannelName, tvLiveChannelNum, tvLiveChannelSource,
          tvLiveCurrentShowName, tvLiveNextShowName, tvLiveOsTime, tvLiveShowNum);
    }
    // The resource name, in package:type/name form, is built only on the failure path. The error
    // is raised as a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
