/*
 * Wraps the item_family_yue_sub_menu layout, a LinearLayout root with an icon ImageView and a
 * title TextView exposed as public final fields. Both inflate paths finish in bind, which searches
 * the tree for the two ids in sequence and constructs the holder only if both resolve; otherwise
 * it throws with the missing id's resource name.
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

public final class ItemFamilyYueSubMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHotelMenuIcon;

  @NonNull
  public final TextView tvHotelMenuTitle;

  private ItemFamilyYueSubMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHotelMenuIcon, @NonNull TextView tvHotelMenuTitle) {
    this.rootView = rootView;
    this.ivHotelMenuIcon = ivHotelMenuIcon;
    this.tvHotelMenuTitle = tvHotelMenuTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyYueSubMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, leaving the caller to add getRoot() to a container and
    // supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyYueSubMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here; addView below does the actual
    // attachment.
    View root = inflater.inflate(R.layout.item_family_yue_sub_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyYueSubMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_hotel_menu_icon;
      ImageView ivHotelMenuIcon = rootView.findViewById(id);
      if (ivHotelMenuIcon == null) {
        break missingId;
      }

      id = R.id.tv_hotel_menu_title;
      TextView tvHotelMenuTitle = rootView.findViewById(id);
      if (tvHotelMenuTitle == null) {
        break missingId;
      }

      return new ItemFamilyYueSubMenuBinding((LinearLayout) rootView, ivHotelMenuIcon,
          tvHotelMenuTitle);
    }
    // Reached only via break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
