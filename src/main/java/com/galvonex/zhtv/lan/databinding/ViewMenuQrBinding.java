/*
 * Wraps the view_menu_qr layout, whose root must be a LinearLayout holding an ImageView with id
 * iv_menu_qr. Both inflate overloads end in bind, which looks up that child and builds the
 * binding, or throws if the child is absent.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

/**
 * ViewBinding implementation for the layout file R.layout.view_menu_qr
 */
public final class ViewMenuQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMenuQr;

  private ViewMenuQrBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenuQr) {
    this.rootView = rootView;
    this.ivMenuQr = ivMenuQr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuQrBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no parent from which to build LayoutParams for the
    // root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag stays false here so the parent only supplies LayoutParams; attaching is done below.
    // If attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.view_menu_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuQrBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that finds nothing breaks out of this block, and id still holds the id that was not
    // found.
    missingId: {
      id = R.id.iv_menu_qr;
      ImageView ivMenuQr = (ImageView) rootView.findViewById(id);
      if (ivMenuQr == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ViewMenuQrBinding((LinearLayout) rootView, ivMenuQr);
    }
    // getResourceName gives the full name in package:type/entry form, so the message names the
    // missing view, not just its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
