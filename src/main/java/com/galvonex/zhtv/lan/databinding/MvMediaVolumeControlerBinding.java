/*
 * Binds the mv_media_volume_controler layout, a LinearLayout root holding an ImageView and a
 * ProgressBar. inflate builds the tree and gives it to bind. bind finds the image and the progress
 * bar by id and then uses the root itself as playCenter. It returns a binding, or throws a
 * NullPointerException naming the first missing id.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class MvMediaVolumeControlerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final ProgressBar centerProgress;

  /**
   * Refers to the root LinearLayout, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout playCenter;

  private MvMediaVolumeControlerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView centerImage, @NonNull ProgressBar centerProgress,
      @NonNull LinearLayout playCenter) {
    this.rootView = rootView;
    this.centerImage = centerImage;
    this.centerProgress = centerProgress;
    this.playCenter = playCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MvMediaVolumeControlerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MvMediaVolumeControlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for LayoutParams but attached only through addView when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mv_media_volume_controler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MvMediaVolumeControlerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.center_image;
      ImageView centerImage = rootView.findViewById(id);
      if (centerImage == null) {
        break missingId;
      }

      id = R.id.center_progress;
      ProgressBar centerProgress = rootView.findViewById(id);
      if (centerProgress == null) {
        break missingId;
      }

      // No lookup here: the root is reused, so only center_image or center_progress can end in the
      // throw below.
      LinearLayout playCenter = (LinearLayout) rootView;

      return new MvMediaVolumeControlerBinding((LinearLayout) rootView, centerImage, centerProgress,
          playCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
