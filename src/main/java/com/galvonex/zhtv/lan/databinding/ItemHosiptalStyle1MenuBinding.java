/*
 * Binds the item_hosiptal_style1_menu layout, caching its menu icon image view and menu title text
 * view under a LinearLayout root. Both inflate overloads build the view from that layout and pass
 * it to bind. bind finds the icon, then the title, and throws with the resource name of the first
 * one absent. A binding that is returned therefore always has both views.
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

/**
 * 医院 1 菜单列表子项
 */
public final class ItemHosiptalStyle1MenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHotelMenuIcon;

  @NonNull
  public final TextView tvHotelMenuTitle;

  private ItemHosiptalStyle1MenuBinding(@NonNull LinearLayout rootView,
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
  public static ItemHosiptalStyle1MenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHosiptalStyle1MenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hosiptal_style1_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHosiptalStyle1MenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is overwritten before each lookup so that, on a break, it names exactly the view that
      // was missing. For example, if iv_hotel_menu_icon is present but tv_hotel_menu_title is not,
      // the thrown message names the title entry.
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

      return new ItemHosiptalStyle1MenuBinding((LinearLayout) rootView, ivHotelMenuIcon,
          tvHotelMenuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
