/*
 * Binds the activity_vod_list_custom layout to five typed fields: a movie grid, a background
 * image, two text views and a MemoryListView. Inflation leads to bind, which checks each ID in
 * order and either builds the binding through the private constructor or throws for the first view
 * it cannot find.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.MemoryListView;

public final class ActivityVodListCustomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GridView gvMovieList;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MemoryListView typeList;

  private ActivityVodListCustomBinding(@NonNull FrameLayout rootView,
      @NonNull GridView gvMovieList, @NonNull ImageView ivBg, @NonNull TextView tvNoData,
      @NonNull TextView tvTitle, @NonNull MemoryListView typeList) {
    this.rootView = rootView;
    this.gvMovieList = gvMovieList;
    this.ivBg = ivBg;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
    this.typeList = typeList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVodListCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVodListCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which is what bind
    // expects; attaching to parent, which must then be non-null, follows separately.
    View root = inflater.inflate(R.layout.activity_vod_list_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVodListCustomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is assigned before each findViewById, a break here leaves it on the missing view.
    // If tv_title were absent, the first three lookups succeed, type_list is never looked up, and
    // tv_title is reported.
    missingId: {
      id = R.id.gv_movie_list;
      GridView gvMovieList = rootView.findViewById(id);
      if (gvMovieList == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.type_list;
      MemoryListView typeList = rootView.findViewById(id);
      if (typeList == null) {
        break missingId;
      }

      // Requires a FrameLayout root; anything else throws ClassCastException here.
      return new ActivityVodListCustomBinding((FrameLayout) rootView, gvMovieList, ivBg, tvNoData,
          tvTitle, typeList);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
