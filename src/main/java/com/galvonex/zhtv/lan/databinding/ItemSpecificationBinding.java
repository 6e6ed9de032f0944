/*
 * Gives typed access to the specification_item_name TextView in the item_specification layout,
 * whose root must be a LinearLayout. The private constructor means instances come only from bind,
 * reached directly or through either inflate overload, so every instance holds a found, non-null
 * view.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ItemSpecificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView specificationItemName;

  private ItemSpecificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView specificationItemName) {
    this.rootView = rootView;
    this.specificationItemName = specificationItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView yourself gives the same result as
    // attaching during inflation, while keeping the root in hand for bind.
    View root = inflater.inflate(R.layout.item_specification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecificationBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps past the return to the throw, with id still set to the view that was
    // sought.
    missingId: {
      id = R.id.specification_item_name;
      TextView specificationItemName = rootView.findViewById(id);
      if (specificationItemName == null) {
        break missingId;
      }

      return new ItemSpecificationBinding((LinearLayout) rootView, specificationItemName);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
