/*
 * Binds the assistant_slide_image_text layout: a FrameLayout root with a LinearLayout group, an
 * image and a text view. bind finds silde_group, slide_img and slide_text in that order among the
 * root's descendants and builds the binding only when all three exist. Otherwise it throws naming
 * the first absent id, so a layout that drops the group is reported as missing silde_group even if
 * the other two are also gone.
 */
package com.baidu.duer.core.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.baidu.duer.core.R;

public final class AssistantSlideImageTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up by the id silde_group, so the field name and that layout id change together.
   */
  @NonNull
  public final LinearLayout sildeGroup;

  @NonNull
  public final ImageView slideImg;

  @NonNull
  public final TextView slideText;

  private AssistantSlideImageTextBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout sildeGroup, @NonNull ImageView slideImg, @NonNull TextView slideText) {
    this.rootView = rootView;
    this.sildeGroup = sildeGroup;
    this.slideImg = slideImg;
    this.slideText = slideText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantSlideImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantSlideImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent without
    // being added to it yet.
    View root = inflater.inflate(R.layout.assistant_slide_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantSlideImageTextBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.silde_group;
      LinearLayout sildeGroup = ViewBindings.findChildViewById(rootView, id);
      if (sildeGroup == null) {
        break missingId;
      }

      id = R.id.slide_img;
      ImageView slideImg = ViewBindings.findChildViewById(rootView, id);
      if (slideImg == null) {
        break missingId;
      }

      id = R.id.slide_text;
      TextView slideText = ViewBindings.findChildViewById(rootView, id);
      if (slideText == null) {
        break missingId;
      }

      return new AssistantSlideImageTextBinding((FrameLayout) rootView, sildeGroup, slideImg,
          slideText);
    }
    // The message carries the full resource name, for example one ending in id/slide_img when only
    // the image view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
