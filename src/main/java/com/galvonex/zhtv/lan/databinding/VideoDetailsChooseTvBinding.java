/*
 * Binds video_details_choose_tv: a LinearLayout root holding a Gallery, detailsKeyGallery, and a
 * ViewPager, detailsKeyPager. The inflate overloads delegate to bind, which resolves the gallery
 * and then the pager by ID beneath the root. It builds the binding only when both are present. A
 * missing view ends the lookup and produces a NullPointerException whose message gives that view's
 * resource name.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.galvonex.zhtv.lan.R;

public final class VideoDetailsChooseTvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Gallery detailsKeyGallery;

  @NonNull
  public final ViewPager detailsKeyPager;

  private VideoDetailsChooseTvBinding(@NonNull LinearLayout rootView,
      @NonNull Gallery detailsKeyGallery, @NonNull ViewPager detailsKeyPager) {
    this.rootView = rootView;
    this.detailsKeyGallery = detailsKeyGallery;
    this.detailsKeyPager = detailsKeyPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailsChooseTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailsChooseTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied here rather than by the inflater, so bind always receives the
    // inflated root itself, not the parent.
    View root = inflater.inflate(R.layout.video_details_choose_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailsChooseTvBinding bind(@NonNull View rootView) {
    // Resolve each required child view; a missing one breaks out with its ID.
    int id;
    missingId: {
      Gallery detailsKeyGallery = rootView.findViewById(R.id.details_key_gallery);
      if (detailsKeyGallery == null) {
        id = R.id.details_key_gallery;
        break missingId;
      }
      ViewPager detailsKeyPager = rootView.findViewById(R.id.details_key_pager);
      // Checked only after the gallery was found, so when both are absent the error names
      // details_key_gallery.
      if (detailsKeyPager == null) {
        id = R.id.details_key_pager;
        break missingId;
      }
      return new VideoDetailsChooseTvBinding((LinearLayout) rootView, detailsKeyGallery,
          detailsKeyPager);
    }
    // id comes from the branch that broke out, e.g. R.id.details_key_pager when only the pager is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
