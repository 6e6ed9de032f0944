/*
 * Binds the view_zhang_wei_menu layout, whose views are inflated straight into a caller-supplied
 * parent rather than under a root of their own. The parent itself becomes the binding root. bind
 * then finds ivMenuIcon and tvMenuName inside it, and throws NullPointerException naming the first
 * id it cannot find.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

import java.util.Objects;

/**
 * ViewBinding implementation for the layout file R.layout.view_zhang_wei_menu
 */
public final class ViewZhangWeiMenuBinding implements ViewBinding {
  /**
   * Typed only as View because the root is whatever parent was passed in, not a view declared by
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivMenuIcon;

  @NonNull
  public final TextView tvMenuName;

  private ViewZhangWeiMenuBinding(@NonNull View rootView, @NonNull ImageView ivMenuIcon,
      @NonNull TextView tvMenuName) {
    this.rootView = rootView;
    this.ivMenuIcon = ivMenuIcon;
    this.tvMenuName = tvMenuName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewZhangWeiMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required here since the layout's views have no other place to live. A null
    // parent fails at this point with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, this two-argument inflate attaches the layout's views to the parent
    // at once.
    inflater.inflate(R.layout.view_zhang_wei_menu, parent);
    // Binding against the parent works because findViewById also searches the newly added
    // children.
    return bind(parent);
  }

  @NonNull
  public static ViewZhangWeiMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order, so when several views are missing only the first,
      // iv_menu_icon, is reported.
      id = R.id.iv_menu_icon;
      ImageView ivMenuIcon = (ImageView) rootView.findViewById(id);
      if (ivMenuIcon == null) {
        break missingId;
      }

      id = R.id.tv_menu_name;
      TextView tvMenuName = (TextView) rootView.findViewById(id);
      if (tvMenuName == null) {
        break missingId;
      }

      // No cast is made, so any View can serve as the root as long as both children exist beneath
      // it.
      return new ViewZhangWeiMenuBinding(rootView, ivMenuIcon, tvMenuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
