/*
 * Gives typed access to the iv_menu_icon ImageView in the item_tai_hua_top layout, whose root must
 * be a FrameLayout. inflate creates the layout and then bind finds the one child, throwing a named
 * NullPointerException when it is absent.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ItemTaiHuaTopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMenuIcon;

  private ItemTaiHuaTopBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMenuIcon) {
    this.rootView = rootView;
    this.ivMenuIcon = ivMenuIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaiHuaTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaiHuaTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is a separate addView step.
    View root = inflater.inflate(R.layout.item_tai_hua_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaiHuaTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, any failure can only name iv_menu_icon.
      id = R.id.iv_menu_icon;
      ImageView ivMenuIcon = rootView.findViewById(id);
      if (ivMenuIcon == null) {
        break missingId;
      }

      return new ItemTaiHuaTopBinding((FrameLayout) rootView, ivMenuIcon);
    }
    // Only the break reaches this point; getResourceName converts id into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
