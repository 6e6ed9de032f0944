/*
 * Holds the views of item_list_surveillance_video, a FrameLayout root with a background image and
 * a name label. Callers inflate here or bind an existing tree. bind looks up the image, then the
 * name, and returns a binding only when both exist; otherwise it throws with the resource name of
 * the first missing id. getRoot hands back the FrameLayout for placement in a container.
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

public final class ItemListSurveillanceVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSurveillanceBg;

  @NonNull
  public final TextView tvSurveillanceName;

  private ItemListSurveillanceVideoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivSurveillanceBg, @NonNull TextView tvSurveillanceName) {
    this.rootView = rootView;
    this.ivSurveillanceBg = ivSurveillanceBg;
    this.tvSurveillanceName = tvSurveillanceName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListSurveillanceVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSurveillanceVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value as the inflated root, so bind below searches that
    // view. addView attaches it only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_list_surveillance_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListSurveillanceVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_surveillance_bg;
      ImageView ivSurveillanceBg = rootView.findViewById(id);
      if (ivSurveillanceBg == null) {
        break missingId;
      }

      id = R.id.tv_surveillance_name;
      TextView tvSurveillanceName = rootView.findViewById(id);
      if (tvSurveillanceName == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to pass.
      return new ItemListSurveillanceVideoBinding((FrameLayout) rootView, ivSurveillanceBg,
          tvSurveillanceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
