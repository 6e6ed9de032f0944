/*
 * Binds the item_introduce_type layout, whose FrameLayout root holds a background image and a type
 * label, and exposes both as final fields. Callers either inflate the layout here or pass an
 * existing tree to bind. In both paths bind resolves every child by id before any instance exists,
 * so a returned binding never holds a null view.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ItemIntroduceTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIntroduceTypeBg;

  @NonNull
  public final TextView tvItemIntroduceType;

  /**
   * Private, so the only way to get an instance is through bind, after its null checks.
   */
  private ItemIntroduceTypeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivIntroduceTypeBg, @NonNull TextView tvItemIntroduceType) {
    this.rootView = rootView;
    this.ivIntroduceTypeBg = ivIntroduceTypeBg;
    this.tvItemIntroduceType = tvItemIntroduceType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntroduceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntroduceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout's own root with params taken
    // from parent. Attaching by hand keeps that return value.
    View root = inflater.inflate(R.layout.item_introduce_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntroduceTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_introduce_type_bg;
      ImageView ivIntroduceTypeBg = rootView.findViewById(id);
      if (ivIntroduceTypeBg == null) {
        break missingId;
      }

      id = R.id.tv_item_introduce_type;
      TextView tvItemIntroduceType = rootView.findViewById(id);
      if (tvItemIntroduceType == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws ClassCastException.
      return new ItemIntroduceTypeBinding((FrameLayout) rootView, ivIntroduceTypeBg,
          tvItemIntroduceType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
