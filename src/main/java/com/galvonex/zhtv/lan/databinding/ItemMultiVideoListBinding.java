/*
 * Wraps the item_multi_video_list layout, a FrameLayout holding a preview image and a title label.
 * The inflate overloads produce the view tree and bind checks it: each required child is looked up
 * by id in order, and the private constructor runs only when both are found, so ivVideoPreview and
 * tvTitle are never null on a built instance.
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

public final class ItemMultiVideoListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivVideoPreview;

  @NonNull
  public final TextView tvTitle;

  private ItemMultiVideoListBinding(@NonNull FrameLayout rootView,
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
  public static ItemMultiVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_multi_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiVideoListBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this labeled block when a lookup returns null. The code after the block turns
    // the last tried id into its resource name and throws; if only the preview was found, that
    // name ends in id/tv_title.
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

      return new ItemMultiVideoListBinding((FrameLayout) rootView, ivVideoPreview, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
