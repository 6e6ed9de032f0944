/*
 * Wraps the float_window_big layout: its LinearLayout root doubles as bigWindowLayout, and the
 * control_menu GridView is found by ID. The inflate overloads inflate the layout and call bind,
 * which either returns the binding or throws naming the missing ID.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class FloatWindowBigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bigWindowLayout;

  @NonNull
  public final GridView controlMenu;

  private FloatWindowBigBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bigWindowLayout, @NonNull GridView controlMenu) {
    this.rootView = rootView;
    this.bigWindowLayout = bigWindowLayout;
    this.controlMenu = controlMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatWindowBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatWindowBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.float_window_big, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatWindowBigBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before the missing-ID check is reached.
    LinearLayout bigWindowLayout = (LinearLayout) rootView;

    int id;
    // If control_menu is absent, the break skips the return and id still holds R.id.control_menu
    // for the message.
    missingId: {
      id = R.id.control_menu;
      GridView controlMenu = rootView.findViewById(id);
      if (controlMenu == null) {
        break missingId;
      }

      // Root and bigWindowLayout are the same object, passed twice under both names.
      return new FloatWindowBigBinding((LinearLayout) rootView, bigWindowLayout, controlMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
