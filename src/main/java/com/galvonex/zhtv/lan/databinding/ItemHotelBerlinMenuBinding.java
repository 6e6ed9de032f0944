/*
 * Wraps item_hotel_berlin_menu, a LinearLayout root holding an icon ImageView and a title
 * TextView, as final fields for direct access. Both inflate overloads create the views and pass
 * the root to bind. bind looks up the icon, then the title, and either constructs the instance or
 * throws with the resource name of the first absent child.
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

public final class ItemHotelBerlinMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHotelMenuIcon;

  @NonNull
  public final TextView tvHotelMenuTitle;

  /**
   * Private, and called only after bind has confirmed both children are non-null.
   */
  private ItemHotelBerlinMenuBinding(@NonNull LinearLayout rootView,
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
  public static ItemHotelBerlinMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller must place getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotelBerlinMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the view is added afterwards only when asked, and a null
    // parent in that case throws at addView.
    View root = inflater.inflate(R.layout.item_hotel_berlin_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotelBerlinMenuBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // The icon is checked first, so a layout lacking both views reports iv_hotel_menu_icon, and
    // the title lookup never runs.
    missingId: {
      id = R.id.iv_hotel_menu_icon;
      ImageView ivHotelMenuIcon = (ImageView) rootView.findViewById(id);
      if (ivHotelMenuIcon == null) {
        break missingId;
      }

      id = R.id.tv_hotel_menu_title;
      TextView tvHotelMenuTitle = (TextView) rootView.findViewById(id);
      if (tvHotelMenuTitle == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException despite both
      // children being present.
      return new ItemHotelBerlinMenuBinding((LinearLayout) rootView, ivHotelMenuIcon,
          tvHotelMenuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
