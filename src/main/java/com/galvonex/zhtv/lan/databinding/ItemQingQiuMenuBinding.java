/*
 * Binds the item_qing_qiu_menu layout, a LinearLayout root with an icon ImageView and a name
 * TextView, into one object whose fields are set once in the private constructor. The inflate
 * overloads inflate and then delegate to bind, so every instance passes through the same checks.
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

public final class ItemQingQiuMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMenuIcon;

  @NonNull
  public final TextView tvMenuName;

  private ItemQingQiuMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenuIcon,
      @NonNull TextView tvMenuName) {
    this.rootView = rootView;
    this.ivMenuIcon = ivMenuIcon;
    this.tvMenuName = tvMenuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQingQiuMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the caller must add the
    // root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQingQiuMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_qing_qiu_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQingQiuMenuBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // If both views are found the method returns from inside the block; falling out of it means a
    // lookup failed.
    missingId: {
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

      // The cast assumes the root is a LinearLayout and throws ClassCastException for any other
      // root type.
      return new ItemQingQiuMenuBinding((LinearLayout) rootView, ivMenuIcon, tvMenuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
