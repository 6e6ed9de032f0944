/*
 * Binds the assistant_slides layout, whose root is itself a SlidesRecyclerView with no children to
 * look up. bind only checks for null and casts, so the slides field and getRoot() return the same
 * view.
 */
package com.baidu.duer.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baidu.duer.core.R;
import com.baidu.duer.view.SlidesRecyclerView;

public final class AssistantSlidesBinding implements ViewBinding {
  @NonNull
  private final SlidesRecyclerView rootView;

  @NonNull
  public final SlidesRecyclerView slides;

  private AssistantSlidesBinding(@NonNull SlidesRecyclerView rootView,
      @NonNull SlidesRecyclerView slides) {
    this.rootView = rootView;
    this.slides = slides;
  }

  @Override
  @NonNull
  public SlidesRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantSlidesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantSlidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assistant_slides, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantSlidesBinding bind(@NonNull View rootView) {
    // Without this check a null rootView would pass the cast and yield a binding holding null,
    // since no lookup dereferences it first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a SlidesRecyclerView.
    SlidesRecyclerView slides = (SlidesRecyclerView) rootView;

    return new AssistantSlidesBinding((SlidesRecyclerView) rootView, slides);
  }
}
