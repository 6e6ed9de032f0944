/*
 * Binds the item_live_epg layout: a RelativeLayout root with an image for the current live entry
 * and text views for the EPG name, start time and type. bind fetches the four children in that
 * fixed order and stops at the first absent one, throwing a NullPointerException that carries its
 * resource name. With all four present it casts the root and builds the binding. Both inflate
 * overloads finish in bind.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ItemLiveEpgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCurrentLiveEpg;

  @NonNull
  public final TextView tvEpgName;

  @NonNull
  public final TextView tvEpgStartTime;

  @NonNull
  public final TextView tvEpgType;

  private ItemLiveEpgBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCurrentLiveEpg, @NonNull TextView tvEpgName,
      @NonNull TextView tvEpgStartTime, @NonNull TextView tvEpgType) {
    this.rootView = rootView;
    this.ivCurrentLiveEpg = ivCurrentLiveEpg;
    this.tvEpgName = tvEpgName;
    this.tvEpgStartTime = tvEpgStartTime;
    this.tvEpgType = tvEpgType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveEpgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveEpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attach gives the root layout params derived from parent
    // and still returns the root itself, which is what bind must receive.
    View root = inflater.inflate(R.layout.item_live_epg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveEpgBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_current_live_epg;
      ImageView ivCurrentLiveEpg = rootView.findViewById(id);
      if (ivCurrentLiveEpg == null) {
        break missingId;
      }

      id = R.id.tv_epg_name;
      TextView tvEpgName = rootView.findViewById(id);
      if (tvEpgName == null) {
        break missingId;
      }

      id = R.id.tv_epg_start_time;
      TextView tvEpgStartTime = rootView.findViewById(id);
      if (tvEpgStartTime == null) {
        break missingId;
      }

      // This is the last check: with the image, name and start time all found but the type
      // missing, the message names R.id.tv_epg_type.
      id = R.id.tv_epg_type;
      TextView tvEpgType = rootView.findViewById(id);
      if (tvEpgType == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ItemLiveEpgBinding((RelativeLayout) rootView, ivCurrentLiveEpg, tvEpgName,
          tvEpgStartTime, tvEpgType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
