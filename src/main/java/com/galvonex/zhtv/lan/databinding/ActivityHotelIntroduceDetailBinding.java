/*
 * Gives typed access to the single required view, a Banner, of the activity_hotel_introduce_detail
 * layout, whose root is a LinearLayout. inflate builds the tree and hands its root to bind, which
 * looks the Banner up by id and throws if it is absent, so a built binding always holds a non-null
 * Banner.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;

public final class ActivityHotelIntroduceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner introduceDetailBanner;

  private ActivityHotelIntroduceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Banner introduceDetailBanner) {
    this.rootView = rootView;
    this.introduceDetailBanner = introduceDetailBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotelIntroduceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelIntroduceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hotel_introduce_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelIntroduceDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // With one lookup the labeled block has a single exit to the throw: a missing
    // introduce_detail_banner leaves id at that id.
    missingId: {
      id = R.id.introduce_detail_banner;
      Banner introduceDetailBanner = rootView.findViewById(id);
      if (introduceDetailBanner == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, matching the type getRoot
      // returns.
      return new ActivityHotelIntroduceDetailBinding((LinearLayout) rootView, introduceDetailBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
