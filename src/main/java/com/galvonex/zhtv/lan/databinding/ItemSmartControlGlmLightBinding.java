/*
 * Gives typed access to the item_smart_control_glm_light layout, a RelativeLayout root with an
 * icon ImageView and a TextView. The inflate overloads build the tree and call bind. bind returns
 * a binding only after finding both views, checking iv_device_icon before tv_control_device.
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

public final class ItemSmartControlGlmLightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final TextView tvControlDevice;

  /**
   * Private, so bind supplies views it has confirmed are present and the public fields hold no
   * nulls.
   */
  private ItemSmartControlGlmLightBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDeviceIcon, @NonNull TextView tvControlDevice) {
    this.rootView = rootView;
    this.ivDeviceIcon = ivDeviceIcon;
    this.tvControlDevice = tvControlDevice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartControlGlmLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartControlGlmLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root, so bind
    // searches the right tree.
    View root = inflater.inflate(R.layout.item_smart_control_glm_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartControlGlmLightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_device_icon;
      ImageView ivDeviceIcon = rootView.findViewById(id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.tv_control_device;
      TextView tvControlDevice = rootView.findViewById(id);
      if (tvControlDevice == null) {
        break missingId;
      }

      // The RelativeLayout cast assumes rootView is this layout's root. Binding an unrelated view
      // that happens to contain both ids fails here with ClassCastException.
      return new ItemSmartControlGlmLightBinding((RelativeLayout) rootView, ivDeviceIcon,
          tvControlDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
