/*
 * Wraps the price_list_itme layout, a LinearLayout root with three TextViews name1, name2 and
 * name3, in a holder with direct references to them. The inflate overloads create the views and
 * pass the root to bind. bind checks the ids in that order and stops at the first one missing,
 * reporting its resource name in a NullPointerException.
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

public final class PriceListItmeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView name2;

  @NonNull
  public final TextView name3;

  private PriceListItmeBinding(@NonNull LinearLayout rootView, @NonNull TextView name1,
      @NonNull TextView name2, @NonNull TextView name3) {
    this.rootView = rootView;
    this.name1 = name1;
    this.name2 = name2;
    this.name3 = name3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceListItmeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceListItmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the single addView below decides it; attaching twice
    // would throw, since a view can have only one parent.
    View root = inflater.inflate(R.layout.price_list_itme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceListItmeBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.name1;
      TextView name1 = rootView.findViewById(id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.name2;
      TextView name2 = rootView.findViewById(id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.name3;
      TextView name3 = rootView.findViewById(id);
      if (name3 == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; if name2 is absent, id is left at
      // R.id.name2 and name3 is never searched.
      return new PriceListItmeBinding((LinearLayout) rootView, name1, name2, name3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
