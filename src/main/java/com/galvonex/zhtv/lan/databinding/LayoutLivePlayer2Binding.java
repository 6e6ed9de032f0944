/*
 * Wraps the view tree of R.layout.layout_live_player2 in an object whose final fields point
 * directly at nine of its descendant views, so callers do not have to repeat id lookups. Both
 * inflate methods build the tree and pass its root to bind. bind resolves each view by id and
 * throws on the first one it cannot find. bind can also be called on a tree that was inflated
 * elsewhere. An instance holds only these view references and keeps no other state.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class LayoutLivePlayer2Binding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind accepts only a root that is itself a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView liveBottomAdIcon;

  @NonNull
  public final TextView liveBottomChannelName;

  @NonNull
  public final TextView liveBottomChannelNum;

  @NonNull
  public final TextView liveBottomChannelSource;

  @NonNull
  public final TextView liveBottomTime;

  @NonNull
  public final TextView liveBottomWeather;

  @NonNull
  public final LinearLayout llBottomTip;

  @NonNull
  public final RelativeLayout surfaceContainer;

  @NonNull
  public final TextView tvLiveChannelShowNum;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private LayoutLivePlayer2Binding(@NonNull FrameLayout rootView, @NonNull ImageView liveBottomAdIcon,
      @NonNull TextView liveBottomChannelName, @NonNull TextView liveBottomChannelNum,
      @NonNull TextView liveBottomChannelSource, @NonNull TextView liveBottomTime,
      @NonNull TextView liveBottomWeather, @NonNull LinearLayout llBottomTip,
      @NonNull RelativeLayout surfaceContainer, @NonNull TextView tvLiveChannelShowNum) {
    this.rootView = rootView;
    this.liveBottomAdIcon = liveBottomAdIcon;
    this.liveBottomChannelName = liveBottomChannelName;
    this.liveBottomChannelNum = liveBottomChannelNum;
    this.liveBottomChannelSource = liveBottomChannelSource;
    this.liveBottomTime = liveBottomTime;
    this.liveBottomWeather = liveBottomWeather;
    this.llBottomTip = llBottomTip;
    this.surfaceContainer = surfaceContainer;
    this.tvLiveChannelShowNum = tvLiveChannelShowNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivePlayer2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root view is returned detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivePlayer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always gets false for attachment, and the view is added by hand below. The parent
    // can still shape the root's layout params, while this method decides whether to attach. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_live_player2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivePlayer2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in this fixed order, and id keeps the last id tried. For example, if both
      // live_bottom_time and live_bottom_weather are absent, the block exits on the fifth lookup
      // and the error names live_bottom_time.
      id = R.id.live_bottom_ad_icon;
      ImageView liveBottomAdIcon = rootView.findViewById(id);
      if (liveBottomAdIcon == null) {
        break missingId;
      }

      id = R.id.live_bottom_channel_name;
      TextView liveBottomChannelName = rootView.findViewById(id);
      if (liveBottomChannelName == null) {
        break missingId;
      }

      id = R.id.live_bottom_channel_num;
      TextView liveBottomChannelNum = rootView.findViewById(id);
      if (liveBottomChannelNum == null) {
        break missingId;
      }

      id = R.id.live_bottom_channel_source;
      TextView liveBottomChannelSource = rootView.findViewById(id);
      if (liveBottomChannelSource == null) {
        break missingId;
      }

      id = R.id.live_bottom_time;
      TextView liveBottomTime = rootView.findViewById(id);
      if (liveBottomTime == null) {
        break missingId;
      }

      id = R.id.live_bottom_weather;
      TextView liveBottomWeather = rootView.findViewById(id);
      if (liveBottomWeather == null) {
        break missingId;
      }

      id = R.id.ll_bottom_tip;
      LinearLayout llBottomTip = rootView.findViewById(id);
      if (llBottomTip == null) {
        break missingId;
      }

      id = R.id.surface_container;
      RelativeLayout surfaceContainer = rootView.findViewById(id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.tv_live_channel_show_num;
      TextView tvLiveChannelShowNum = rootView.findViewById(id);
      if (tvLiveChannelShowNum == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed. So a tree with every child present but
      // a non-FrameLayout root fails here with ClassCastException, not with the missing-view
      // error.
      return new LayoutLivePlayer2Binding((FrameLayout) rootView, liveBottomAdIcon,
          liveBottomChannelName, liveBottomChannelNum, liveBottomChannelSource, liveBottomTime,
          liveBottomWeather, llBottomTip, surfaceContainer, tvLiveChannelShowNum);
    }
    // getResourceName converts the numeric id into its package:type/name form, so the message
    // names the absent view. Callers therefore get an exception, never a null binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
