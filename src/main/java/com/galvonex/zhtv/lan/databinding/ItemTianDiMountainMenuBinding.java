/*
 * Gives typed access to the iv_menu_icon ImageView, the ll_menu_container LinearLayout and the
 * tv_menu_name TextView in the item_tian_di_mountain_menu layout, whose root must be a
 * FrameLayout. inflate builds the layout and bind checks the three children in order, returning a
 * binding only when all exist. Instances cannot be built any other way because the constructor is
 * private.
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

import com.galvonex.zhtv.lan.R;

public final class ItemTianDiMountainMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMenuIcon;

  @NonNull
  public final LinearLayout llMenuContainer;

  @NonNull
  public final TextView tvMenuName;

  private ItemTianDiMountainMenuBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivMenuIcon, @NonNull LinearLayout llMenuContainer,
      @NonNull TextView tvMenuName) {
    this.rootView = rootView;
    this.ivMenuIcon = ivMenuIcon;
    this.llMenuContainer = llMenuContainer;
    this.tvMenuName = tvMenuName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTianDiMountainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTianDiMountainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root itself comes back; the optional addView attaches
    // it afterwards.
    View root = inflater.inflate(R.layout.item_tian_di_mountain_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTianDiMountainMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup reassigns id first, so a break always leaves the ID of the view that was not
    // found.
    missingId: {
      id = R.id.iv_menu_icon;
      ImageView ivMenuIcon = rootView.findViewById(id);
      if (ivMenuIcon == null) {
        break missingId;
      }

      // The container is looked up as a LinearLayout, so a view with this ID of another type
      // throws ClassCastException here.
      id = R.id.ll_menu_container;
      LinearLayout llMenuContainer = rootView.findViewById(id);
      if (llMenuContainer == null) {
        break missingId;
      }

      // For example, if the icon and container are found but tv_menu_name is missing, id now
      // equals tv_menu_name, and the message below names it.
      id = R.id.tv_menu_name;
      TextView tvMenuName = rootView.findViewById(id);
      if (tvMenuName == null) {
        break missingId;
      }

      return new ItemTianDiMountainMenuBinding((FrameLayout) rootView, ivMenuIcon, llMenuContainer,
          tvMenuName);
    }
    // Only a break reaches here; the exception names exactly one missing view, the first one that
    // failed in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
