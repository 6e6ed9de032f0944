/*
 * Binds the activity_smart_control layout to typed fields: a nested FrameLayout for devices, a
 * background image, a ListView and three text views. inflate creates the tree and calls bind,
 * which fetches the six children by id in order and throws on the first one that is absent, so a
 * binding is only ever built with every field set. The root view is also cast to FrameLayout and
 * is kept apart from the flDevices child of the same type.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ActivitySmartControlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child found through fl_devices; it is a different view from the root, even though both are
   * FrameLayouts.
   */
  @NonNull
  public final FrameLayout flDevices;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ListView lvSmartControlTypes;

  @NonNull
  public final TextView tvCurrentRoom;

  @NonNull
  public final TextView tvHomeNumber;

  @NonNull
  public final TextView tvMenuName;

  private ActivitySmartControlBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDevices, @NonNull ImageView ivBg,
      @NonNull ListView lvSmartControlTypes, @NonNull TextView tvCurrentRoom,
      @NonNull TextView tvHomeNumber, @NonNull TextView tvMenuName) {
    this.rootView = rootView;
    this.flDevices = flDevices;
    this.ivBg = ivBg;
    this.lvSmartControlTypes = lvSmartControlTypes;
    this.tvCurrentRoom = tvCurrentRoom;
    this.tvHomeNumber = tvHomeNumber;
    this.tvMenuName = tvMenuName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand below, so parent only shapes layout
    // params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_smart_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartControlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The search starts with fl_devices. Other bindings may share an id name such as iv_bg, but
    // each bind looks only inside the rootView tree it is given.
    missingId: {
      id = R.id.fl_devices;
      FrameLayout flDevices = rootView.findViewById(id);
      if (flDevices == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.lv_smart_control_types;
      ListView lvSmartControlTypes = rootView.findViewById(id);
      if (lvSmartControlTypes == null) {
        break missingId;
      }

      id = R.id.tv_current_room;
      TextView tvCurrentRoom = rootView.findViewById(id);
      if (tvCurrentRoom == null) {
        break missingId;
      }

      id = R.id.tv_home_number;
      TextView tvHomeNumber = rootView.findViewById(id);
      if (tvHomeNumber == null) {
        break missingId;
      }

      id = R.id.tv_menu_name;
      TextView tvMenuName = rootView.findViewById(id);
      if (tvMenuName == null) {
        break missingId;
      }

      // All six lookups passed; the cast of rootView throws a ClassCastException if the layout's
      // root is not a FrameLayout.
      return new ActivitySmartControlBinding((FrameLayout) rootView, flDevices, ivBg,
          lvSmartControlTypes, tvCurrentRoom, tvHomeNumber, tvMenuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the package:type/entry name of the first id in lookup order that had no
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
