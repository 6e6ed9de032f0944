/*
 * Wraps the item_family_left_menu layout: a LinearLayout root whose ImageView and TextView are
 * reached through ivLeftMenuIcon and tvLeftMenuName. bind is the single path that creates
 * instances, shared by both inflate overloads, and it checks the icon id and then the name id
 * before constructing.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ItemFamilyLeftMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeftMenuIcon;

  @NonNull
  public final TextView tvLeftMenuName;

  private ItemFamilyLeftMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLeftMenuIcon, @NonNull TextView tvLeftMenuName) {
    this.rootView = rootView;
    this.ivLeftMenuIcon = ivLeftMenuIcon;
    this.tvLeftMenuName = tvLeftMenuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyLeftMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyLeftMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params suited to that parent while
    // leaving attachment to the check below.
    View root = inflater.inflate(R.layout.item_family_left_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyLeftMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_left_menu_icon;
      ImageView ivLeftMenuIcon = rootView.findViewById(id);
      if (ivLeftMenuIcon == null) {
        break missingId;
      }

      id = R.id.tv_left_menu_name;
      TextView tvLeftMenuName = rootView.findViewById(id);
      if (tvLeftMenuName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, matching getRoot's return type; a different root element
      // throws ClassCastException.
      return new ItemFamilyLeftMenuBinding((LinearLayout) rootView, ivLeftMenuIcon, tvLeftMenuName);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so a missing
    // icon yields a message ending in id/iv_left_menu_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
