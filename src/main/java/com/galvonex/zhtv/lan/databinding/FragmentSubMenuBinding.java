/*
 * Binds the fragment_sub_menu layout, a FrameLayout root with the GridView gv_sub_menu and the
 * TextView tv_no_sub_menu; inflate builds the tree and bind fetches both by id for the private
 * constructor.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class FragmentSubMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GridView gvSubMenu;

  @NonNull
  public final TextView tvNoSubMenu;

  private FragmentSubMenuBinding(@NonNull FrameLayout rootView, @NonNull GridView gvSubMenu,
      @NonNull TextView tvNoSubMenu) {
    this.rootView = rootView;
    this.gvSubMenu = gvSubMenu;
    this.tvNoSubMenu = tvNoSubMenu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is neither attached nor given container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sub_menu, parent, false);
    // Adds the root to parent here because the inflate call above never attaches it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // gv_sub_menu is looked up first, so it is the id reported when both views are absent.
      id = R.id.gv_sub_menu;
      GridView gvSubMenu = rootView.findViewById(id);
      if (gvSubMenu == null) {
        break missingId;
      }

      id = R.id.tv_no_sub_menu;
      TextView tvNoSubMenu = rootView.findViewById(id);
      if (tvNoSubMenu == null) {
        break missingId;
      }

      return new FragmentSubMenuBinding((FrameLayout) rootView, gvSubMenu, tvNoSubMenu);
    }
    // getResourceName maps id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
