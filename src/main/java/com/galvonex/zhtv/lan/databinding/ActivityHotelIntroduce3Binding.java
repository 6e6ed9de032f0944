/*
 * Gives typed access to the grid and background image views of the activity_hotel_introduce3
 * layout, whose root must be a FrameLayout. The inflate overloads create the tree, and bind
 * resolves both views or throws for the first one that is absent.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ActivityHotelIntroduce3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GridView gvImage;

  @NonNull
  public final ImageView ivBgImage;

  /**
   * Private, so instances exist only after bind found both views.
   */
  private ActivityHotelIntroduce3Binding(@NonNull FrameLayout rootView, @NonNull GridView gvImage,
      @NonNull ImageView ivBgImage) {
    this.rootView = rootView;
    this.gvImage = gvImage;
    this.ivBgImage = ivBgImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotelIntroduce3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelIntroduce3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches through addView only when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_hotel_introduce3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelIntroduce3Binding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the exception below.
    int id;
    missingId: {
      id = R.id.gv_image;
      GridView gvImage = rootView.findViewById(id);
      if (gvImage == null) {
        break missingId;
      }

      id = R.id.iv_bg_image;
      ImageView ivBgImage = rootView.findViewById(id);
      if (ivBgImage == null) {
        break missingId;
      }

      // The FrameLayout cast comes after both lookups, so a wrong root type surfaces as a
      // ClassCastException only then.
      return new ActivityHotelIntroduce3Binding((FrameLayout) rootView, gvImage, ivBgImage);
    }
    // The failing id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
