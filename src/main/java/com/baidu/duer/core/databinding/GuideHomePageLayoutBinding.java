/*
 * Binds the guide_home_page_layout tree, a RelativeLayout root holding one GuideScrollView.
 * inflate creates the tree and hands it to bind. bind finds the scroll view by ID and throws
 * naming that ID if it is missing.
 */
package com.baidu.duer.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.duer.core.R;
import com.baidu.duer.modules.guidehint.GuideScrollView;

public final class GuideHomePageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as GuideScrollView rather than a generic View, so the view in the layout under
   * guide_scroll_view must be of that class.
   */
  @NonNull
  public final GuideScrollView guideScrollView;

  private GuideHomePageLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull GuideScrollView guideScrollView) {
    this.rootView = rootView;
    this.guideScrollView = guideScrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideHomePageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideHomePageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater here. A non-null parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.guide_home_page_layout, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideHomePageLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guide_scroll_view;
      // The found view is cast to GuideScrollView on assignment, so a view of another class under
      // this ID throws ClassCastException.
      GuideScrollView guideScrollView = ViewBindings.findChildViewById(rootView, id);
      if (guideScrollView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new GuideHomePageLayoutBinding((RelativeLayout) rootView, guideScrollView);
    }
    // With one lookup, the message can only name guide_scroll_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
