/*
 * Binds the item_video_type2 layout, a FrameLayout root holding the text view found under
 * video_type_name. Both inflate overloads end in bind, which resolves that single view. bind
 * throws if the view is absent and otherwise returns a binding whose two fields stay fixed for its
 * lifetime.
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

public final class ItemVideoType2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView videoTypeName;

  private ItemVideoType2Binding(@NonNull FrameLayout rootView, @NonNull TextView videoTypeName) {
    this.rootView = rootView;
    this.videoTypeName = videoTypeName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the row's root, which bind then
    // searches; the optional attach follows as a separate step.
    View root = inflater.inflate(R.layout.item_video_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoType2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.video_type_name;
      TextView videoTypeName = (TextView) rootView.findViewById(id);
      if (videoTypeName == null) {
        break missingId;
      }

      return new ItemVideoType2Binding((FrameLayout) rootView, videoTypeName);
    }
    // Only the one lookup can fail, so the message always names video_type_name in its full
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
