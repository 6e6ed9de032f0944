/*
 * Binds the activity_welcome_le_you_mountain layout, whose FrameLayout root holds a Banner
 * background, two buttons, a logo image and two VerticalMarqueeTextView welcome views. inflate
 * creates the tree and passes it to bind. bind resolves the six ids in declaration order and
 * returns a holder only when every one is present; otherwise it throws, naming the first absent
 * id.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.VerticalMarqueeTextView;

/**
 * A view binding class for the layout activity_welcome_le_you_mountain.
 */
public final class ActivityWelcomeLeYouMountainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner bannerBg;

  @NonNull
  public final Button btnLanguage1;

  @NonNull
  public final Button btnLanguage2;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final VerticalMarqueeTextView tvWelcomeEn;

  @NonNull
  public final VerticalMarqueeTextView tvWelcomeZh;

  private ActivityWelcomeLeYouMountainBinding(@NonNull FrameLayout rootView,
      @NonNull Banner bannerBg, @NonNull Button btnLanguage1, @NonNull Button btnLanguage2,
      @NonNull ImageView ivLogo, @NonNull VerticalMarqueeTextView tvWelcomeEn,
      @NonNull VerticalMarqueeTextView tvWelcomeZh) {
    this.rootView = rootView;
    this.bannerBg = bannerBg;
    this.btnLanguage1 = btnLanguage1;
    this.btnLanguage2 = btnLanguage2;
    this.ivLogo = ivLogo;
    this.tvWelcomeEn = tvWelcomeEn;
    this.tvWelcomeZh = tvWelcomeZh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeLeYouMountainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the root is neither attached nor given layout params from a parent
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeLeYouMountainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_welcome_le_you_mountain, parent, false);
    if (attachToParent) {
      // Runs only for a true attachToParent, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeLeYouMountainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.banner_bg;
      Banner bannerBg = rootView.findViewById(id);
      if (bannerBg == null) {
        break missingId;
      }

      id = R.id.btn_language1;
      Button btnLanguage1 = rootView.findViewById(id);
      if (btnLanguage1 == null) {
        break missingId;
      }

      id = R.id.btn_language2;
      Button btnLanguage2 = rootView.findViewById(id);
      if (btnLanguage2 == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_welcome_en;
      // Besides being present, the view at tv_welcome_en must be a VerticalMarqueeTextView. The
      // findViewById result is cast on assignment, so a different class throws ClassCastException,
      // not the missing-view error.
      VerticalMarqueeTextView tvWelcomeEn = rootView.findViewById(id);
      if (tvWelcomeEn == null) {
        break missingId;
      }

      id = R.id.tv_welcome_zh;
      VerticalMarqueeTextView tvWelcomeZh = rootView.findViewById(id);
      if (tvWelcomeZh == null) {
        break missingId;
      }

      // Only reached after all six views are found; rootView must itself be a FrameLayout for this
      // cast.
      return new ActivityWelcomeLeYouMountainBinding((FrameLayout) rootView, bannerBg, btnLanguage1,
          btnLanguage2, ivLogo, tvWelcomeEn, tvWelcomeZh);
    }
    // Resolves the id left by the last break. If btn_language2 is missing, the message names
    // btn_language2 even though banner_bg and btn_language1 were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
