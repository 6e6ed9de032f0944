/*
 * Gives field access to the item_list_we_media layout: a FrameLayout root with a preview image, a
 * publish-time text and a title text. inflate builds the tree and calls bind, which finds the
 * three children in that order and constructs the binding only when none is null. The first failed
 * lookup stops the search and names its id in the thrown NullPointerException.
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

public final class ItemListWeMediaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivVideoPreview;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvVideoTitle;

  private ItemListWeMediaBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivVideoPreview,
      @NonNull TextView tvPublishTime, @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.ivVideoPreview = ivVideoPreview;
    this.tvPublishTime = tvPublishTime;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListWeMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater gives the root no layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListWeMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_we_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListWeMediaBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Order matters only for the message. With the preview and the title both absent, the
      // exception names R.id.iv_video_preview, since the search stops at the first null.
      id = R.id.iv_video_preview;
      ImageView ivVideoPreview = rootView.findViewById(id);
      if (ivVideoPreview == null) {
        break missingId;
      }

      id = R.id.tv_publish_time;
      TextView tvPublishTime = rootView.findViewById(id);
      if (tvPublishTime == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = rootView.findViewById(id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // Requires a FrameLayout root; any other type throws ClassCastException.
      return new ItemListWeMediaBinding((FrameLayout) rootView, ivVideoPreview, tvPublishTime,
          tvVideoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
