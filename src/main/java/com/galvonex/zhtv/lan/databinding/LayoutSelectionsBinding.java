/*
 * Binds R.layout.layout_selections, whose root is a LinearLayout, to an object exposing two nested
 * LinearLayouts. The inflate methods create the tree and pass it to bind, which resolves both
 * children by id before constructing the binding.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class LayoutSelectionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout selectionsList;

  @NonNull
  public final LinearLayout selectionsListSummary;

  private LayoutSelectionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout selectionsList, @NonNull LinearLayout selectionsListSummary) {
    this.rootView = rootView;
    this.selectionsList = selectionsList;
    this.selectionsListSummary = selectionsListSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only when asked, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_selections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // If selections_list is absent, the block exits before selections_list_summary is searched.
      // The error therefore names only selections_list, even if both views are missing.
      id = R.id.selections_list;
      LinearLayout selectionsList = rootView.findViewById(id);
      if (selectionsList == null) {
        break missingId;
      }

      id = R.id.selections_list_summary;
      LinearLayout selectionsListSummary = rootView.findViewById(id);
      if (selectionsListSummary == null) {
        break missingId;
      }

      // Runs only when both lookups succeeded. The root must itself be a LinearLayout, or this
      // cast throws ClassCastException.
      return new LayoutSelectionsBinding((LinearLayout) rootView, selectionsList,
          selectionsListSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
