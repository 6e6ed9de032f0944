/*
 * Binds the item_video_type layout, a FrameLayout root with one text view under the
 * video_type_name id, the same id ItemVideoType2Binding reads from its own layout. inflate creates
 * the tree and passes it to bind. bind alone decides whether the binding can be built, returning
 * it when the view exists and throwing otherwise.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ItemVideoTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView videoTypeName;

  private ItemVideoTypeBinding(@NonNull FrameLayout rootView, @NonNull TextView videoTypeName) {
    this.rootView = rootView;
    this.videoTypeName = videoTypeName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoTypeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.video_type_name;
      TextView videoTypeName = (TextView) rootView.findViewById(id);
      if (videoTypeName == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a different root type throws ClassCastException even
      // when the text view is present.
      return new ItemVideoTypeBinding((FrameLayout) rootView, videoTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
