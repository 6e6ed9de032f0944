/*
 * Binds type_details_submenu, whose root is itself the TextView exposed as sunmenuText. bind
 * checks only for null and then passes the same view as both root and sunmenuText. getRoot() and
 * sunmenuText therefore always refer to one object, and changes through either are visible through
 * the other.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class TypeDetailsSubmenuBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView sunmenuText;

  private TypeDetailsSubmenuBinding(@NonNull TextView rootView, @NonNull TextView sunmenuText) {
    this.rootView = rootView;
    this.sunmenuText = sunmenuText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TypeDetailsSubmenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypeDetailsSubmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.type_details_submenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypeDetailsSubmenuBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById lookup is done; a root that is not a TextView throws ClassCastException on
    // the first cast.
    return new TypeDetailsSubmenuBinding((TextView) rootView, (TextView) rootView);
  }
}
