/*
 * Wraps the item_netherlands_hotel_menu layout, a FrameLayout holding a background image and a
 * name label. inflate creates the tree, optionally adds it to a parent, then calls bind. bind
 * looks up iv_menu_bg before tv_menu_name, and the private constructor runs only after both
 * lookups succeed.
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

public final class ItemNetherlandsHotelMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMenuBg;

  @NonNull
  public final TextView tvMenuName;

  private ItemNetherlandsHotelMenuBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivMenuBg, @NonNull TextView tvMenuName) {
    this.rootView = rootView;
    this.ivMenuBg = ivMenuBg;
    this.tvMenuName = tvMenuName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNetherlandsHotelMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNetherlandsHotelMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the item root. With true, the call
    // would return the parent instead.
    View root = inflater.inflate(R.layout.item_netherlands_hotel_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNetherlandsHotelMenuBinding bind(@NonNull View rootView) {
    int id;
    // Because the lookups run in this order, a layout missing both views reports iv_menu_bg.
    missingId: {
      id = R.id.iv_menu_bg;
      ImageView ivMenuBg = rootView.findViewById(id);
      if (ivMenuBg == null) {
        break missingId;
      }

      id = R.id.tv_menu_name;
      TextView tvMenuName = rootView.findViewById(id);
      if (tvMenuName == null) {
        break missingId;
      }

      return new ItemNetherlandsHotelMenuBinding((FrameLayout) rootView, ivMenuBg, tvMenuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
