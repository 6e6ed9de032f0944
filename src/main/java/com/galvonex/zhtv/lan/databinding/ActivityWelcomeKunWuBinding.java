/*
 * Connects the activity_welcome_kun_wu layout to typed references for six of its child views and
 * its FrameLayout root. Both inflate overloads create the view tree and pass it to bind. bind
 * looks up each view by id in a fixed order and builds the immutable holder only if every one is
 * found; otherwise it throws with the resource name of the first absent id.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.VerticalMarqueeTextView;

/**
 * A view binding class for the layout activity_welcome_kun_wu.
 */
public final class ActivityWelcomeKunWuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner bannerWelcome;

  @NonNull
  public final ImageView ivSigner;

  @NonNull
  public final LinearLayout llSigner;

  @NonNull
  public final TextView tvLanguage1;

  @NonNull
  public final TextView tvLanguage2;

  @NonNull
  public final VerticalMarqueeTextView tvWelcomeText;

  private ActivityWelcomeKunWuBinding(@NonNull FrameLayout rootView,
      @NonNull Banner bannerWelcome, @NonNull ImageView ivSigner, @NonNull LinearLayout llSigner,
      @NonNull TextView tvLanguage1, @NonNull TextView tvLanguage2,
      @NonNull VerticalMarqueeTextView tvWelcomeText) {
    this.rootView = rootView;
    this.bannerWelcome = bannerWelcome;
    this.ivSigner = ivSigner;
    this.llSigner = llSigner;
    this.tvLanguage1 = tvLanguage1;
    this.tvLanguage2 = tvLanguage2;
    this.tvWelcomeText = tvWelcomeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeKunWuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeKunWuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so that inflate returns the layout's own root rather than the
    // parent. The parent only supplies layout params, and attaching is done by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_welcome_kun_wu, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeKunWuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // If banner_welcome is found but iv_signer is absent, the break leaves id equal to
      // R.id.iv_signer, and the banner already looked up is dropped.
      id = R.id.banner_welcome;
      Banner bannerWelcome = rootView.findViewById(id);
      if (bannerWelcome == null) {
        break missingId;
      }

      id = R.id.iv_signer;
      ImageView ivSigner = rootView.findViewById(id);
      if (ivSigner == null) {
        break missingId;
      }

      id = R.id.ll_signer;
      LinearLayout llSigner = rootView.findViewById(id);
      if (llSigner == null) {
        break missingId;
      }

      id = R.id.tv_language1;
      TextView tvLanguage1 = rootView.findViewById(id);
      if (tvLanguage1 == null) {
        break missingId;
      }

      id = R.id.tv_language2;
      TextView tvLanguage2 = rootView.findViewById(id);
      if (tvLanguage2 == null) {
        break missingId;
      }

      id = R.id.tv_welcome_text;
      VerticalMarqueeTextView tvWelcomeText = rootView.findViewById(id);
      if (tvWelcomeText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast requires the passed root to be a
      // FrameLayout; any other class throws ClassCastException here instead of the missing-view
      // error.
      return new ActivityWelcomeKunWuBinding((FrameLayout) rootView, bannerWelcome, ivSigner,
          llSigner, tvLanguage1, tvLanguage2, tvWelcomeText);
    }
    // Gives a name such as "com.galvonex.zhtv.lan:id/banner_welcome" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
