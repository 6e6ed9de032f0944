/*
 * Gives typed access to the tv_menu_name TextView in the item_sub_menu2 layout, whose root must be
 * a FrameLayout. inflate builds the layout and bind locates the child, so holders can keep the
 * binding and skip repeated lookups.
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

public final class ItemSubMenu2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvMenuName;

  private ItemSubMenu2Binding(@NonNull FrameLayout rootView, @NonNull TextView tvMenuName) {
    this.rootView = rootView;
    this.tvMenuName = tvMenuName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubMenu2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubMenu2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is returned; the addView
    // below attaches it when requested.
    View root = inflater.inflate(R.layout.item_sub_menu2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubMenu2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_menu_name;
      TextView tvMenuName = rootView.findViewById(id);
      if (tvMenuName == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, and anything else throws
      // ClassCastException here.
      return new ItemSubMenu2Binding((FrameLayout) rootView, tvMenuName);
    }
    // This is reached only by the break above, when tv_menu_name was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
