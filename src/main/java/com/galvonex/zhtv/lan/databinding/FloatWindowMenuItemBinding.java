/*
 * Binds one entry of the float_window_menu_item layout: a LinearLayout root with an icon ImageView
 * and a name TextView. The inflate overloads inflate the layout and call bind, which resolves both
 * children by ID. Either lookup returning null ends in a NullPointerException naming that ID.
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

public final class FloatWindowMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView floatWindowItemIcon;

  @NonNull
  public final TextView floatWindowItemName;

  private FloatWindowMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView floatWindowItemIcon, @NonNull TextView floatWindowItemName) {
    this.rootView = rootView;
    this.floatWindowItemIcon = floatWindowItemIcon;
    this.floatWindowItemName = floatWindowItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatWindowMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatWindowMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens explicitly below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.float_window_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatWindowMenuItemBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it names the lookup that failed.
    int id;
    // The icon is checked first, so if both views are absent the message names
    // float_window_item_icon.
    missingId: {
      id = R.id.float_window_item_icon;
      ImageView floatWindowItemIcon = rootView.findViewById(id);
      if (floatWindowItemIcon == null) {
        break missingId;
      }

      id = R.id.float_window_item_name;
      TextView floatWindowItemName = rootView.findViewById(id);
      if (floatWindowItemName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FloatWindowMenuItemBinding((LinearLayout) rootView, floatWindowItemIcon,
          floatWindowItemName);
    }
    // getResourceName converts the numeric ID into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
