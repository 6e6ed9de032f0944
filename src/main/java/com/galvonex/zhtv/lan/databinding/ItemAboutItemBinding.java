/*
 * Gives typed access to a list-item layout with a FrameLayout root, a separator view and a title
 * TextView. Callers use inflate, which ends in bind, or bind on an existing item root. bind
 * resolves both children once so later code reads the fields instead of searching again.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ItemAboutItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so the layout may use any view class for the separator, but only View
   * methods are available without a cast.
   */
  @NonNull
  public final View ivSeparate;

  @NonNull
  public final TextView tvItemTitle;

  private ItemAboutItemBinding(@NonNull FrameLayout rootView, @NonNull View ivSeparate,
      @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.ivSeparate = ivSeparate;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attachToRoot false gives the item matching layout parameters without
    // attaching it. attachToParent true requires that parent is not null.
    View root = inflater.inflate(R.layout.item_about_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups go iv_separate then tv_item_title. If the separator is missing the title is never
    // checked, and id stays at R.id.iv_separate for the message.
    missingId: {
      id = R.id.iv_separate;
      View ivSeparate = rootView.findViewById(id);
      if (ivSeparate == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemAboutItemBinding((FrameLayout) rootView, ivSeparate, tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
