/*
 * Binds the two child views of the activity_play_image layout, a Banner and a TextView, under a
 * FrameLayout root. inflate passes the new tree to bind, which either builds the binding or throws
 * an exception naming the first missing id.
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

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;

public final class ActivityPlayImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner bannerAd;

  @NonNull
  public final TextView tvAdTip;

  /**
   * Private; only bind calls it, after both lookups have succeeded.
   */
  private ActivityPlayImageBinding(@NonNull FrameLayout rootView, @NonNull Banner bannerAd,
      @NonNull TextView tvAdTip) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.tvAdTip = tvAdTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens below, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_play_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayImageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // If banner_ad is missing, the break leaves id equal to R.id.banner_ad and tv_ad_tip is never
    // looked up.
    missingId: {
      id = R.id.banner_ad;
      Banner bannerAd = rootView.findViewById(id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.tv_ad_tip;
      TextView tvAdTip = rootView.findViewById(id);
      if (tvAdTip == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new ActivityPlayImageBinding((FrameLayout) rootView, bannerAd, tvAdTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
