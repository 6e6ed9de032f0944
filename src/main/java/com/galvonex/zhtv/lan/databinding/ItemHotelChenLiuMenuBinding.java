/*
 * Binds item_hotel_chen_liu_menu, a LinearLayout root with an icon ImageView and a title TextView,
 * to final public fields. The inflate overloads build the view tree and hand it to bind, which can
 * also take a view inflated elsewhere. bind resolves both ids in turn and either returns an
 * instance or throws a NullPointerException naming the first missing id.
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

public final class ItemHotelChenLiuMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHotelMenuIcon;

  @NonNull
  public final TextView tvHotelMenuTitle;

  /**
   * Only bind calls this, and only once both lookups have returned non-null.
   */
  private ItemHotelChenLiuMenuBinding(@NonNull LinearLayout rootView,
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
  public static ItemHotelChenLiuMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root has no container layout params until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotelChenLiuMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the explicit addView, never by inflate, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_hotel_chen_liu_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotelChenLiuMenuBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Order matters for the message: a missing icon ends the block at once with id set to
    // R.id.iv_hotel_menu_icon.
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

      // A root of any type other than LinearLayout makes this cast throw ClassCastException.
      return new ItemHotelChenLiuMenuBinding((LinearLayout) rootView, ivHotelMenuIcon,
          tvHotelMenuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
