/*
 * Gives typed access to the item_smart_control_light layout, a RelativeLayout root with a device
 * icon and a device name view. The inflate overloads create the tree and send it to bind. bind
 * resolves iv_device_icon, then tv_control_device, and only returns a binding when both exist.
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

public final class ItemSmartControlLightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final TextView tvControlDevice;

  /**
   * Only bind calls this, passing null-checked views, so the fields stay non-null and fixed to one
   * tree.
   */
  private ItemSmartControlLightBinding(@NonNull RelativeLayout rootView,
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
  public static ItemSmartControlLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartControlLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned root is what bind receives. Attaching, when
    // asked, is a separate addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_smart_control_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartControlLightBinding bind(@NonNull View rootView) {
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

      return new ItemSmartControlLightBinding((RelativeLayout) rootView, ivDeviceIcon,
          tvControlDevice);
    }
    // Reached only after a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
