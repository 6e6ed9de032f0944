/*
 * Binds item_hospital_video_type, a FrameLayout root with one TextView, so callers reach that text
 * field directly. Inflating and binding an existing view both pass through bind, which throws a
 * NullPointerException with the resource name when the TextView is absent.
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

public final class ItemHospitalVideoTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView videoTypeName;

  /**
   * Reached only from bind, after the TextView has been found non-null.
   */
  private ItemHospitalVideoTypeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView videoTypeName) {
    this.rootView = rootView;
    this.videoTypeName = videoTypeName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHospitalVideoTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so placing getRoot() in a container is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHospitalVideoTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params at inflation, and attachment happens through addView
    // when requested. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_hospital_video_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHospitalVideoTypeBinding bind(@NonNull View rootView) {
    // With a single child there is no label block, and the id is repeated in the failure branch
    // instead.
    TextView videoTypeName = (TextView) rootView.findViewById(R.id.video_type_name);
    if (videoTypeName == null) {
      int id = R.id.video_type_name;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // ClassCastException results if the bound view is not a FrameLayout.
    return new ItemHospitalVideoTypeBinding((FrameLayout) rootView, videoTypeName);
  }
}
