/*
 * Binds the item_video_type_group layout, a RelativeLayout root with an arrow image and a name
 * text view. inflate builds the tree and hands it to bind, which looks the two views up by id in
 * that order and stops at the first one it cannot find. When both are present, the private
 * constructor stores them with the root in final fields.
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

public final class ItemVideoTypeGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvVideoName;

  private ItemVideoTypeGroupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull TextView tvVideoName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvVideoName = tvVideoName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoTypeGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoTypeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters at this step; any attaching is done next by
    // addView.
    View root = inflater.inflate(R.layout.item_video_type_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoTypeGroupBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      TextView tvVideoName = (TextView) rootView.findViewById(id);
      if (tvVideoName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout here, otherwise the cast throws ClassCastException.
      return new ItemVideoTypeGroupBinding((RelativeLayout) rootView, ivArrow, tvVideoName);
    }
    // If iv_arrow is missing, id is still R.id.iv_arrow and tv_video_name is never looked up, so
    // the message names the arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
