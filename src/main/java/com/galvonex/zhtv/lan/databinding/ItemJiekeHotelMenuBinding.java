/*
 * Gives typed access to the item_jieke_hotel_menu layout: a LinearLayout root carrying a menu icon
 * and a title text. inflate turns the layout resource into views and delegates to bind, the single
 * place that checks the children exist and builds the object. getRoot returns the LinearLayout for
 * adding to a list or container.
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

public final class ItemJiekeHotelMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHotelMenuIcon;

  @NonNull
  public final TextView tvHotelMenuTitle;

  private ItemJiekeHotelMenuBinding(@NonNull LinearLayout rootView,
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
  public static ItemJiekeHotelMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJiekeHotelMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_jieke_hotel_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJiekeHotelMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Checks run in order, icon first. If both views are absent the exception names
      // R.id.iv_hotel_menu_icon, since the block exits at the first null.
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

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new ItemJiekeHotelMenuBinding((LinearLayout) rootView, ivHotelMenuIcon,
          tvHotelMenuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
