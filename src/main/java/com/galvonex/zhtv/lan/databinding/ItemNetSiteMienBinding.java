/*
 * Wraps the item_net_site_mien layout, a RelativeLayout root with one ImageView, ivMien. Each
 * inflate overload ends in bind, which looks up that image by id and only then builds the binding,
 * so the field is set once and is never null.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ItemNetSiteMienBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMien;

  private ItemNetSiteMienBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMien) {
    this.rootView = rootView;
    this.ivMien = ivMien;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNetSiteMienBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNetSiteMienBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_net_site_mien, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNetSiteMienBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If iv_mien is absent, break jumps past the return, and the exception message carries that
      // id's resource name, taken from the root's Resources.
      id = R.id.iv_mien;
      ImageView ivMien = rootView.findViewById(id);
      if (ivMien == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view handed to bind is not a RelativeLayout.
      return new ItemNetSiteMienBinding((RelativeLayout) rootView, ivMien);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
