/*
 * Binds the common_ui_full_duplex_layout tree to typed fields. The inflate methods build the tree
 * and pass its root to bind, which finds four children by ID and throws naming the first missing
 * one. container is not looked up by ID. It is the root ConstraintLayout itself, so it can never
 * be reported missing.
 */
package com.baidu.duer.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.duer.common.gl.GLSurfaceViewAnimation;
import com.baidu.duer.core.R;

public final class CommonUiFullDuplexLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, so any change made through container also applies to the root that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView eyeTip;

  @NonNull
  public final GLSurfaceViewAnimation listenView;

  @NonNull
  public final LinearLayout listenViewContainer;

  @NonNull
  public final TextView renderText;

  private CommonUiFullDuplexLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView eyeTip,
      @NonNull GLSurfaceViewAnimation listenView, @NonNull LinearLayout listenViewContainer,
      @NonNull TextView renderText) {
    this.rootView = rootView;
    this.container = container;
    this.eyeTip = eyeTip;
    this.listenView = listenView;
    this.listenViewContainer = listenViewContainer;
    this.renderText = renderText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonUiFullDuplexLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonUiFullDuplexLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When parent is non-null it only supplies the root's layout
    // params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.common_ui_full_duplex_layout, parent, false);
    // A true flag with a null parent ends in a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonUiFullDuplexLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than the missing-view message.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.eyeTip;
      TextView eyeTip = ViewBindings.findChildViewById(rootView, id);
      if (eyeTip == null) {
        break missingId;
      }

      id = R.id.listenView;
      // The found view is cast to GLSurfaceViewAnimation on assignment, so a view of another type
      // under this ID throws ClassCastException.
      GLSurfaceViewAnimation listenView = ViewBindings.findChildViewById(rootView, id);
      if (listenView == null) {
        break missingId;
      }

      id = R.id.listenViewContainer;
      LinearLayout listenViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (listenViewContainer == null) {
        break missingId;
      }

      id = R.id.renderText;
      TextView renderText = ViewBindings.findChildViewById(rootView, id);
      if (renderText == null) {
        break missingId;
      }

      return new CommonUiFullDuplexLayoutBinding((ConstraintLayout) rootView, container, eyeTip,
          listenView, listenViewContainer, renderText);
    }
    // id still holds the failed lookup's ID. If eyeTip is absent, for example, the message ends in
    // id/eyeTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
