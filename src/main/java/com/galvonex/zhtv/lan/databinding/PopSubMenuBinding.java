/*
 * Inflates or wraps the pop_sub_menu layout and exposes its one ListView. The inflate overloads
 * hand the root to bind, which returns a binding holding the LinearLayout root and the list, or
 * throws when the list cannot be found.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class PopSubMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvSubMenu;

  private PopSubMenuBinding(@NonNull LinearLayout rootView, @NonNull ListView lvSubMenu) {
    this.rootView = rootView;
    this.lvSubMenu = lvSubMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSubMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSubMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attaching waits for addView below, which fails if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.pop_sub_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSubMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lv_sub_menu;
      ListView lvSubMenu = rootView.findViewById(id);
      if (lvSubMenu == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, else ClassCastException.
      return new PopSubMenuBinding((LinearLayout) rootView, lvSubMenu);
    }
    // Only lv_sub_menu is looked up, so it is the only id this message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
