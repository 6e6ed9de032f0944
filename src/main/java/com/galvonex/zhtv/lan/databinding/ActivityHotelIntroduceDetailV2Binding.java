/*
 * Gives typed access to the views of the activity_hotel_introduce_detail_v2 layout: a Banner, a
 * LinearLayout title container and two text views under a FrameLayout root. inflate builds the
 * tree and passes its root to bind, which requires all four views by id. The binding is built only
 * when each is found, and bind throws otherwise, so none of its fields is null.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;

public final class ActivityHotelIntroduceDetailV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner bannerIntroduceDetail;

  @NonNull
  public final LinearLayout llTitleContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ActivityHotelIntroduceDetailV2Binding(@NonNull FrameLayout rootView,
      @NonNull Banner bannerIntroduceDetail, @NonNull LinearLayout llTitleContainer,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bannerIntroduceDetail = bannerIntroduceDetail;
    this.llTitleContainer = llTitleContainer;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotelIntroduceDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so it returns the layout's root for bind; a caller asking for
   * attachment must supply a parent, since addView is called on it.
   */
  @NonNull
  public static ActivityHotelIntroduceDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hotel_introduce_detail_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelIntroduceDetailV2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup breaks here to the throw with id still set to it, so the lookups after it
    // are skipped.
    missingId: {
      id = R.id.banner_introduce_detail;
      Banner bannerIntroduceDetail = rootView.findViewById(id);
      if (bannerIntroduceDetail == null) {
        break missingId;
      }

      id = R.id.ll_title_container;
      LinearLayout llTitleContainer = rootView.findViewById(id);
      if (llTitleContainer == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityHotelIntroduceDetailV2Binding((FrameLayout) rootView,
          bannerIntroduceDetail, llTitleContainer, tvContent, tvTitle);
    }
    // Example: if banner_introduce_detail is found but ll_title_container is not, the message
    // names ll_title_container, and tv_content and tv_title are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
