/*
 * Wraps item_hospital_style2_menu, a LinearLayout root with an icon ImageView and a name TextView
 * held as final fields. The two inflate overloads funnel into bind, which resolves both children
 * by id. The private constructor is reached only from bind, so every instance carries non-null
 * views.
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

public final class ItemHospitalStyle2MenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMenuIcon;

  @NonNull
  public final TextView tvMenuName;

  /**
   * Takes views that bind has already checked for null and does no validation of its own.
   */
  private ItemHospitalStyle2MenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMenuIcon, @NonNull TextView tvMenuName) {
    this.rootView = rootView;
    this.ivMenuIcon = ivMenuIcon;
    this.tvMenuName = tvMenuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHospitalStyle2MenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHospitalStyle2MenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and the view is added by hand below when
    // requested. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_hospital_style2_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHospitalStyle2MenuBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Lookup order is icon, then name. With both missing, id still holds R.id.iv_menu_icon when
    // the block is left, and the message reports that id.
    missingId: {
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

      // A root that is not a LinearLayout fails here with ClassCastException even after both
      // children were found.
      return new ItemHospitalStyle2MenuBinding((LinearLayout) rootView, ivMenuIcon, tvMenuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
