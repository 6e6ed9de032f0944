/*
 * Binds one row of the epg_group_item layout: a LinearLayout root holding the epg_group text view
 * and the epg_group_ic image. The inflate overloads inflate the row and delegate to bind. bind
 * resolves both children by ID and throws a NullPointerException naming the first one missing.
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

public final class EpgGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView epgGroup;

  @NonNull
  public final ImageView epgGroupIc;

  private EpgGroupItemBinding(@NonNull LinearLayout rootView, @NonNull TextView epgGroup,
      @NonNull ImageView epgGroupIc) {
    this.rootView = rootView;
    this.epgGroup = epgGroup;
    this.epgGroupIc = epgGroupIc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpgGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpgGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because the root is added to it
    // explicitly.
    View root = inflater.inflate(R.layout.epg_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpgGroupItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so a break leaves it pointing at the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.epg_group;
      TextView epgGroup = rootView.findViewById(id);
      if (epgGroup == null) {
        break missingId;
      }

      id = R.id.epg_group_ic;
      ImageView epgGroupIc = rootView.findViewById(id);
      if (epgGroupIc == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails with ClassCastException.
      return new EpgGroupItemBinding((LinearLayout) rootView, epgGroup, epgGroupIc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
