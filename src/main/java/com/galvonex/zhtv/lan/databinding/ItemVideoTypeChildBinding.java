/*
 * Binds the item_video_type_child layout: a FrameLayout root and one text view found under
 * tv_video_name. The inflate overloads build that tree and hand it to bind. bind does the single
 * lookup and either returns the binding from the private constructor or throws an exception naming
 * the missing id.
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

public final class ItemVideoTypeChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvVideoName;

  private ItemVideoTypeChildBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvVideoName) {
    this.rootView = rootView;
    this.tvVideoName = tvVideoName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoTypeChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoTypeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_type_child, parent, false);
    if (attachToParent) {
      // Adding to the parent here, after inflation, needs parent to be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoTypeChildBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.tv_video_name;
      // findViewById also checks the root itself, so it matches if the root carries this id; only
      // a null result reaches the exception below.
      TextView tvVideoName = (TextView) rootView.findViewById(id);
      if (tvVideoName == null) {
        break missingId;
      }

      return new ItemVideoTypeChildBinding((FrameLayout) rootView, tvVideoName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
