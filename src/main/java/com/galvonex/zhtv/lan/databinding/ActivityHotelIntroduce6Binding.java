/*
 * Gives typed access to the four required views of the activity_hotel_introduce6 layout: a Banner,
 * a background image and two text views. inflate builds the tree and delegates to bind, which
 * finds each view by id, throws on the first one absent, and only then constructs the binding, so
 * its fields are never null.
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

public final class ActivityHotelIntroduce6Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner bannerIntroduce;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvKeyOrientation;

  @NonNull
  public final TextView tvTitle;

  private ActivityHotelIntroduce6Binding(@NonNull FrameLayout rootView,
      @NonNull Banner bannerIntroduce, @NonNull ImageView ivBg,
      @NonNull TextView tvKeyOrientation, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bannerIntroduce = bannerIntroduce;
    this.ivBg = ivBg;
    this.tvKeyOrientation = tvKeyOrientation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotelIntroduce6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout's own root; attaching,
   * when asked, happens afterwards with addView and needs a non-null parent.
   */
  @NonNull
  public static ActivityHotelIntroduce6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hotel_introduce6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelIntroduce6Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Breaking out leaves id set to the failed lookup; falling through to the return means all
    // four views were found.
    missingId: {
      id = R.id.banner_introduce;
      Banner bannerIntroduce = rootView.findViewById(id);
      if (bannerIntroduce == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_key_orientation;
      TextView tvKeyOrientation = rootView.findViewById(id);
      if (tvKeyOrientation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityHotelIntroduce6Binding((FrameLayout) rootView, bannerIntroduce, ivBg,
          tvKeyOrientation, tvTitle);
    }
    // Example: if banner_introduce and iv_bg exist but tv_key_orientation does not, the message
    // names tv_key_orientation, and tv_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
