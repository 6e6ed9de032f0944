/*
 * Binds the popup_vod_series_desc layout, whose root must be a ScrollView, to a holder exposing
 * its one TextView, tv_video_desc. inflate builds the views and passes the root to bind, and bind
 * throws a NullPointerException naming the id when that view is absent.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class PopupVodSeriesDescBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvVideoDesc;

  private PopupVodSeriesDescBinding(@NonNull ScrollView rootView, @NonNull TextView tvVideoDesc) {
    this.rootView = rootView;
    this.tvVideoDesc = tvVideoDesc;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVodSeriesDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVodSeriesDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below attaches the view when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_vod_series_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVodSeriesDescBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.tv_video_desc;
      TextView tvVideoDesc = rootView.findViewById(id);
      if (tvVideoDesc == null) {
        break missingId;
      }

      // Casting to ScrollView throws ClassCastException if the inflated root is of another type.
      return new PopupVodSeriesDescBinding((ScrollView) rootView, tvVideoDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
