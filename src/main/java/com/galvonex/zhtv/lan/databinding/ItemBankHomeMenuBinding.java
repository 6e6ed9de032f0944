/*
 * Wraps the item_bank_home_menu layout, a LinearLayout root with a FrameLayout, an ImageView and a
 * TextView found by id, and exposes the three as final fields. Inflating always passes through
 * bind, which looks up the children in a fixed order and throws on the first one missing. The
 * fields are only assigned by the private constructor, so a caller can get a binding only through
 * inflate or bind.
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

public final class ItemBankHomeMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMenuIcon;

  @NonNull
  public final ImageView ivMenuIcon;

  @NonNull
  public final TextView tvMenuName;

  private ItemBankHomeMenuBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMenuIcon,
      @NonNull ImageView ivMenuIcon, @NonNull TextView tvMenuName) {
    this.rootView = rootView;
    this.flMenuIcon = flMenuIcon;
    this.ivMenuIcon = ivMenuIcon;
    this.tvMenuName = tvMenuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent,
    // while the attach decision is left to the step below.
    View root = inflater.inflate(R.layout.item_bank_home_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankHomeMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The order here is fl_menu_icon, iv_menu_icon, tv_menu_name. If both the first and the last
    // are missing, the message names fl_menu_icon alone, because each break stops the remaining
    // lookups.
    missingId: {
      id = R.id.fl_menu_icon;
      FrameLayout flMenuIcon = rootView.findViewById(id);
      if (flMenuIcon == null) {
        break missingId;
      }

      id = R.id.iv_menu_icon;
      ImageView ivMenuIcon = rootView.findViewById(id);
      if (ivMenuIcon == null) {
        break missingId;
      }

      id = R.id.tv_menu_name;
      TextView tvMenuName = rootView.findViewById(id);
      if (tvMenuName == null) {
        break missingId;
      }

      // This is reached only when all three lookups returned views, and the cast requires the root
      // to be a LinearLayout.
      return new ItemBankHomeMenuBinding((LinearLayout) rootView, flMenuIcon, ivMenuIcon,
          tvMenuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
