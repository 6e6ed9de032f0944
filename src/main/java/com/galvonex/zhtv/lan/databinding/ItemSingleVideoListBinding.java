/*
 * Binds the item_single_video_list layout, a FrameLayout root with a preview ImageView and a title
 * TextView. Inflation and lookup are split: inflate builds the view and calls bind, and bind can
 * also be used on a view a caller already holds.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ItemSingleVideoListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivVideoPreview;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, so both view arguments are already known to be non-null.
   */
  private ItemSingleVideoListBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivVideoPreview, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivVideoPreview = ivVideoPreview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent lets the root pick up that parent's layout params without
    // attaching it. Only the addView below attaches.
    View root = inflater.inflate(R.layout.item_single_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleVideoListBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // The preview is looked up first, so when both children are missing the message names
    // iv_video_preview.
    missingId: {
      id = R.id.iv_video_preview;
      ImageView ivVideoPreview = rootView.findViewById(id);
      if (ivVideoPreview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSingleVideoListBinding((FrameLayout) rootView, ivVideoPreview, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
