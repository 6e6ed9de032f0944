/*
 * Binds the tab_layout_tab_icon layout, whose root is a single ImageView with no child views to
 * look up, so the binding holds only that root.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class TabLayoutTabIconBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private TabLayoutTabIconBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutTabIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutTabIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_layout_tab_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutTabIconBinding bind(@NonNull View rootView) {
    // There are no ids to search, so no lookup would fail on a null root; this explicit check is
    // the only validation before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The passed view must itself be an ImageView, or this cast throws a ClassCastException.
    return new TabLayoutTabIconBinding((ImageView) rootView);
  }
}
