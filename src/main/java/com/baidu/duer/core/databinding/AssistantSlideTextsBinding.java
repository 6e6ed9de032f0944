/*
 * Binds the assistant_slide_texts layout: a FrameLayout root holding a RelativeLayout helper
 * container and two text views. inflate creates the root and hands it to bind, which looks up
 * helper_layout, slide_text1 and slide_text2 in order. It returns a binding only if every view is
 * found; a missing view ends the search and throws with its resource name, so later ids are never
 * checked.
 */
package com.baidu.duer.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.duer.core.R;

public final class AssistantSlideTextsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout helperLayout;

  @NonNull
  public final TextView slideText1;

  @NonNull
  public final TextView slideText2;

  private AssistantSlideTextsBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout helperLayout, @NonNull TextView slideText1,
      @NonNull TextView slideText2) {
    this.rootView = rootView;
    this.helperLayout = helperLayout;
    this.slideText1 = slideText1;
    this.slideText2 = slideText2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantSlideTextsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's own layout attributes have no container
    // to build params from; callers add getRoot() themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantSlideTextsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assistant_slide_texts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantSlideTextsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing required view.
    int id;
    // Each lookup searches the root's descendants, so slide_text1 and slide_text2 are found
    // whether they sit directly under the root or inside helper_layout.
    missingId: {
      id = R.id.helper_layout;
      RelativeLayout helperLayout = ViewBindings.findChildViewById(rootView, id);
      if (helperLayout == null) {
        break missingId;
      }

      id = R.id.slide_text1;
      TextView slideText1 = ViewBindings.findChildViewById(rootView, id);
      if (slideText1 == null) {
        break missingId;
      }

      id = R.id.slide_text2;
      TextView slideText2 = ViewBindings.findChildViewById(rootView, id);
      if (slideText2 == null) {
        break missingId;
      }

      // The FrameLayout cast matches getRoot()'s return type; a root of another type throws
      // ClassCastException.
      return new AssistantSlideTextsBinding((FrameLayout) rootView, helperLayout, slideText1,
          slideText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
