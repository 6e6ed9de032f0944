/*
 * Binds the item_video_series layout, a FrameLayout root with a single text view. inflate builds
 * the tree and passes it to bind, which finds that one view by id and wraps it together with the
 * root. The same tv_video_series id is also looked up by ItemVideoSeriesCountBinding, which casts
 * it to AutoMarqueeTextView.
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

public final class ItemVideoSeriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvVideoSeries;

  private ItemVideoSeriesBinding(@NonNull FrameLayout rootView, @NonNull TextView tvVideoSeries) {
    this.rootView = rootView;
    this.tvVideoSeries = tvVideoSeries;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_series, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since the row is added to it here
      // rather than by the inflater.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoSeriesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.tv_video_series;
      TextView tvVideoSeries = (TextView) rootView.findViewById(id);
      if (tvVideoSeries == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout's top view is of
      // some other type.
      return new ItemVideoSeriesBinding((FrameLayout) rootView, tvVideoSeries);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
