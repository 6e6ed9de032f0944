/*
 * Binds the item_video_series_count layout, whose FrameLayout root contains one
 * AutoMarqueeTextView. Inflating and binding follow one path: inflate builds the tree and
 * optionally adds it to a parent. bind then fetches the view by the tv_video_series id, the same
 * id ItemVideoSeriesBinding reads as a plain TextView, before the private constructor stores both
 * references.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.AutoMarqueeTextView;

public final class ItemVideoSeriesCountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoMarqueeTextView tvVideoSeries;

  private ItemVideoSeriesCountBinding(@NonNull FrameLayout rootView,
      @NonNull AutoMarqueeTextView tvVideoSeries) {
    this.rootView = rootView;
    this.tvVideoSeries = tvVideoSeries;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoSeriesCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row whose root has no layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoSeriesCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_series_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoSeriesCountBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.tv_video_series;
      // The cast to AutoMarqueeTextView throws ClassCastException if the view under this id is of
      // another class, so this binding only fits a layout where that id belongs to such a view.
      AutoMarqueeTextView tvVideoSeries = (AutoMarqueeTextView) rootView.findViewById(id);
      if (tvVideoSeries == null) {
        break missingId;
      }

      return new ItemVideoSeriesCountBinding((FrameLayout) rootView, tvVideoSeries);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
