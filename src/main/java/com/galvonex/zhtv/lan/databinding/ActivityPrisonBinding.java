/*
 * Binds the activity_prison layout by finding five views inside its FrameLayout root: a Banner, a
 * LinearLayout, a HorizontalScrollView, an ImageView and a TvMarqueeText2. inflate creates the
 * layout and hands it to bind, which looks the ids up in the order bgBanner, bottom_menu,
 * hs_bottom, iv_log, marqueeText. The binding is constructed only if all five are found. Otherwise
 * the first missing id is turned into its resource name and thrown as a NullPointerException.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

/**
 * A view binding class for the layout resource {@code activity_prison.xml}.
 */
public final class ActivityPrisonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner bgBanner;

  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final HorizontalScrollView hsBottom;

  @NonNull
  public final ImageView ivLog;

  @NonNull
  public final TvMarqueeText2 marqueeText;

  private ActivityPrisonBinding(@NonNull FrameLayout rootView, @NonNull Banner bgBanner,
      @NonNull LinearLayout bottomMenu, @NonNull HorizontalScrollView hsBottom,
      @NonNull ImageView ivLog, @NonNull TvMarqueeText2 marqueeText) {
    this.rootView = rootView;
    this.bgBanner = bgBanner;
    this.bottomMenu = bottomMenu;
    this.hsBottom = hsBottom;
    this.ivLog = ivLog;
    this.marqueeText = marqueeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrisonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout params; addView below attaches it when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_prison, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrisonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bgBanner;
      Banner bgBanner = rootView.findViewById(id);
      if (bgBanner == null) {
        break missingId;
      }

      id = R.id.bottom_menu;
      LinearLayout bottomMenu = rootView.findViewById(id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.hs_bottom;
      HorizontalScrollView hsBottom = rootView.findViewById(id);
      if (hsBottom == null) {
        break missingId;
      }

      id = R.id.iv_log;
      ImageView ivLog = rootView.findViewById(id);
      if (ivLog == null) {
        break missingId;
      }

      id = R.id.marqueeText;
      // A view with this id that is not a TvMarqueeText2 fails the assignment with
      // ClassCastException rather than producing the missing-view error.
      TvMarqueeText2 marqueeText = rootView.findViewById(id);
      if (marqueeText == null) {
        break missingId;
      }

      // Assumes activity_prison has a FrameLayout root; getRoot returns that same type.
      return new ActivityPrisonBinding((FrameLayout) rootView, bgBanner, bottomMenu, hsBottom,
          ivLog, marqueeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
