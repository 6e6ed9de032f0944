/*
 * Inflates or wraps the assistant_guide layout and exposes two ImageViews and a TextView found by
 * id, plus the root RelativeLayout, which is also held as guide. Instances come only from bind
 * through the private constructor, so every field is non-null once a binding exists.
 */
package com.baidu.duer.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.duer.core.R;

public final class AssistantGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind takes it from the cast root.
   */
  @NonNull
  public final RelativeLayout guide;

  @NonNull
  public final ImageView guideImg;

  @NonNull
  public final TextView guideText;

  @NonNull
  public final ImageView logoImg;

  private AssistantGuideBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout guide,
      @NonNull ImageView guideImg, @NonNull TextView guideText, @NonNull ImageView logoImg) {
    this.rootView = rootView;
    this.guide = guide;
    this.guideImg = guideImg;
    this.guideText = guideText;
    this.logoImg = logoImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching.
   */
  @NonNull
  public static AssistantGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assistant_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a RelativeLayout fails with ClassCastException at the first cast, before
   * any id is checked. After that, guide_img, guide_text and logo_img are searched in that order.
   */
  @NonNull
  public static AssistantGuideBinding bind(@NonNull View rootView) {
    // On the first missing child view, jump out with its id for the error below.
    int id;
    missingId: {
      RelativeLayout guide = (RelativeLayout) rootView;

      id = R.id.guide_img;
      ImageView guideImg = ViewBindings.findChildViewById(rootView, id);
      if (guideImg == null) {
        break missingId;
      }

      id = R.id.guide_text;
      TextView guideText = ViewBindings.findChildViewById(rootView, id);
      if (guideText == null) {
        break missingId;
      }

      id = R.id.logo_img;
      ImageView logoImg = ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      return new AssistantGuideBinding((RelativeLayout) rootView, guide, guideImg, guideText,
          logoImg);
    }
    // Reached only through a break, so id names the first absent view; for example, the message
    // ends in ":id/logo_img" when only logo_img is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
