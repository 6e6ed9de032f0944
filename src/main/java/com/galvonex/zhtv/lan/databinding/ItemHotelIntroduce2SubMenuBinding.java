/*
 * Binds item_hotel_introduce2_sub_menu, a FrameLayout root with a single title TextView, to one
 * final field. Both inflate overloads pass the new root to bind, which also accepts an existing
 * view. bind throws a NullPointerException with the resource name when the TextView is absent.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ItemHotelIntroduce2SubMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvMenuTitle;

  /**
   * Called only by bind, once the TextView has been found non-null.
   */
  private ItemHotelIntroduce2SubMenuBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvMenuTitle) {
    this.rootView = rootView;
    this.tvMenuTitle = tvMenuTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotelIntroduce2SubMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so adding getRoot() to a container is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotelIntroduce2SubMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does so on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hotel_introduce2_sub_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotelIntroduce2SubMenuBinding bind(@NonNull View rootView) {
    // A single lookup needs no label block; the id is set only inside the failure branch, for the
    // message.
    TextView tvMenuTitle = (TextView) rootView.findViewById(R.id.tv_menu_title);
    if (tvMenuTitle == null) {
      int id = R.id.tv_menu_title;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // ClassCastException follows if the bound view is not a FrameLayout.
    return new ItemHotelIntroduce2SubMenuBinding((FrameLayout) rootView, tvMenuTitle);
  }
}
