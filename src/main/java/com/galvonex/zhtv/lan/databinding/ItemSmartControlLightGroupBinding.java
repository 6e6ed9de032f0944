/*
 * Gives typed access to the item_smart_control_light_group layout, a RelativeLayout root with a
 * single TextView for the group name. The inflate overloads create the tree and call bind, which
 * returns a binding only if that one view is found.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ItemSmartControlLightGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvLightGroupName;

  private ItemSmartControlLightGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvLightGroupName) {
    this.rootView = rootView;
    this.tvLightGroupName = tvLightGroupName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartControlLightGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartControlLightGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_smart_control_light_group, parent, false);
    // Attaching is done here, not by the inflater, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartControlLightGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // With a single required view, this is the only id the exception can ever report.
      id = R.id.tv_light_group_name;
      TextView tvLightGroupName = rootView.findViewById(id);
      if (tvLightGroupName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new ItemSmartControlLightGroupBinding((RelativeLayout) rootView, tvLightGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
