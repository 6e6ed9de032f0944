/*
 * Gives typed access to the iv_sub_icon ImageView and the tv_sub_name TextView in the
 * item_sub_menu layout, whose root must be a LinearLayout. Callers inflate through either inflate
 * overload or call bind on an existing view. bind looks up the children in a fixed order and stops
 * at the first one that is missing.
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

public final class ItemSubMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSubIcon;

  @NonNull
  public final TextView tvSubName;

  private ItemSubMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSubIcon,
      @NonNull TextView tvSubName) {
    this.rootView = rootView;
    this.ivSubIcon = ivSubIcon;
    this.tvSubName = tvSubName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while attachToRoot is false lets the parent's layout params apply;
    // attaching is done by the optional addView.
    View root = inflater.inflate(R.layout.item_sub_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is checked first, so a layout missing both views reports only iv_sub_icon.
      id = R.id.iv_sub_icon;
      ImageView ivSubIcon = rootView.findViewById(id);
      if (ivSubIcon == null) {
        break missingId;
      }

      // Reaching this lookup means the icon was found; if the name view is then missing, id
      // already holds tv_sub_name for the error.
      id = R.id.tv_sub_name;
      TextView tvSubName = rootView.findViewById(id);
      if (tvSubName == null) {
        break missingId;
      }

      return new ItemSubMenuBinding((LinearLayout) rootView, ivSubIcon, tvSubName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
