/*
 * Gives typed access to the item_smart_control_ac layout, a RelativeLayout root holding an
 * ImageView and a TextView. The inflate overloads create the tree and defer to bind. bind checks
 * the icon first and the name second, and builds the binding only when both are present.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ItemSmartControlAcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAcModeIcon;

  @NonNull
  public final TextView tvAcModeName;

  private ItemSmartControlAcBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAcModeIcon, @NonNull TextView tvAcModeName) {
    this.rootView = rootView;
    this.ivAcModeIcon = ivAcModeIcon;
    this.tvAcModeName = tvAcModeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartControlAcBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartControlAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_smart_control_ac, parent, false);
    // Requires a non-null parent. The inflate call above never attaches, so this is the only place
    // the root joins the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartControlAcBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_ac_mode_icon;
      ImageView ivAcModeIcon = rootView.findViewById(id);
      if (ivAcModeIcon == null) {
        break missingId;
      }

      id = R.id.tv_ac_mode_name;
      TextView tvAcModeName = rootView.findViewById(id);
      if (tvAcModeName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // both child views were found.
      return new ItemSmartControlAcBinding((RelativeLayout) rootView, ivAcModeIcon, tvAcModeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
