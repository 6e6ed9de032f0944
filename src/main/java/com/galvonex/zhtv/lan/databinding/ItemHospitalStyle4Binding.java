/*
 * Binds the item_hospital_style4 layout, a LinearLayout root containing an ImageView and a
 * TextView, to final fields. Callers either inflate through the two inflate overloads or pass an
 * existing view to bind. Both routes end in the same id lookups, which throw NullPointerException
 * naming the first child that is absent.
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

public final class ItemHospitalStyle4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemIcon;

  @NonNull
  public final TextView tvItemName;

  /**
   * Only bind calls this, after confirming that both child views exist.
   */
  private ItemHospitalStyle4Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemIcon, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivItemIcon = ivItemIcon;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHospitalStyle4Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view has no container layout params and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHospitalStyle4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view by hand means the same root is both
    // attached and returned. A null parent must be paired with false.
    View root = inflater.inflate(R.layout.item_hospital_style4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHospitalStyle4Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // If the icon lookup fails, the title is never looked up, and id stays at R.id.iv_item_icon
    // for the message below.
    missingId: {
      id = R.id.iv_item_icon;
      ImageView ivItemIcon = (ImageView) rootView.findViewById(id);
      if (ivItemIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = (TextView) rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      // The unchecked cast relies on the layout's root being a LinearLayout. Any other root type
      // throws ClassCastException here.
      return new ItemHospitalStyle4Binding((LinearLayout) rootView, ivItemIcon, tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
