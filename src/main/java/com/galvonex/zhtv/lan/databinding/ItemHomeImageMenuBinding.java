/*
 * Binds the home image menu item, exposing the background image view and the menu name text view
 * found under its FrameLayout root. The inflate overloads build the view from item_home_image_menu
 * and delegate to bind. bind searches for the background first and the name second, and throws on
 * the first one that is absent. A successful bind always returns a binding whose three references
 * are non-null.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ItemHomeImageMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMenuBg;

  @NonNull
  public final TextView tvMenuName;

  private ItemHomeImageMenuBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMenuBg,
      @NonNull TextView tvMenuName) {
    this.rootView = rootView;
    this.ivMenuBg = ivMenuBg;
    this.tvMenuName = tvMenuName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeImageMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeImageMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_image_menu, parent, false);
    // Only here does the inflated root join the parent. The single-argument overload passes false,
    // so its result stays detached until the caller adds it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeImageMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_menu_bg;
      ImageView ivMenuBg = rootView.findViewById(id);
      if (ivMenuBg == null) {
        break missingId;
      }

      id = R.id.tv_menu_name;
      TextView tvMenuName = rootView.findViewById(id);
      if (tvMenuName == null) {
        break missingId;
      }

      return new ItemHomeImageMenuBinding((FrameLayout) rootView, ivMenuBg, tvMenuName);
    }
    // Failure is reported as a NullPointerException carrying the resource name of the missing ID,
    // never as null fields on a binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
