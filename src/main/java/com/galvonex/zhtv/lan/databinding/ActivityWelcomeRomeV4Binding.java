/*
 * Binds the activity_welcome_rome_v4 layout: a FrameLayout root with a banner, two images, and
 * welcome title and content text views. inflate creates the view tree, and bind looks up the five
 * ids in order. bind returns a holder only when all five are present and otherwise throws with the
 * first missing id's resource name.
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

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;

/**
 * A view binding class for the layout activity_welcome_rome_v4.
 */
public final class ActivityWelcomeRomeV4Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * Uses the same R.id.iv_hotel_log constant as the Meihao binding; each layout's own tree
   * supplies the view found under it.
   */
  @NonNull
  public final ImageView ivHotelLog;

  @NonNull
  public final ImageView ivWelcomeSignature;

  @NonNull
  public final TextView tvWelcomeContent;

  @NonNull
  public final TextView tvWelcomeTitle;

  private ActivityWelcomeRomeV4Binding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull ImageView ivHotelLog, @NonNull ImageView ivWelcomeSignature,
      @NonNull TextView tvWelcomeContent, @NonNull TextView tvWelcomeTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivHotelLog = ivHotelLog;
    this.ivWelcomeSignature = ivWelcomeSignature;
    this.tvWelcomeContent = tvWelcomeContent;
    this.tvWelcomeTitle = tvWelcomeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeRomeV4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeRomeV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so the layout root, not parent, is returned and handed to
    // bind.
    View root = inflater.inflate(R.layout.activity_welcome_rome_v4, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeRomeV4Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A missing tv_welcome_content leaves id set to R.id.tv_welcome_content, after banner,
    // iv_hotel_log and iv_welcome_signature were found and then discarded.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_hotel_log;
      ImageView ivHotelLog = rootView.findViewById(id);
      if (ivHotelLog == null) {
        break missingId;
      }

      id = R.id.iv_welcome_signature;
      ImageView ivWelcomeSignature = rootView.findViewById(id);
      if (ivWelcomeSignature == null) {
        break missingId;
      }

      id = R.id.tv_welcome_content;
      TextView tvWelcomeContent = rootView.findViewById(id);
      if (tvWelcomeContent == null) {
        break missingId;
      }

      id = R.id.tv_welcome_title;
      TextView tvWelcomeTitle = rootView.findViewById(id);
      if (tvWelcomeTitle == null) {
        break missingId;
      }

      // Runs only if all five views exist, and rootView must be a FrameLayout for the cast.
      return new ActivityWelcomeRomeV4Binding((FrameLayout) rootView, banner, ivHotelLog,
          ivWelcomeSignature, tvWelcomeContent, tvWelcomeTitle);
    }
    // For example, "com.galvonex.zhtv.lan:id/iv_hotel_log" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked, so a layout lacking any of the five ids fails at the call to bind or
    // inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
