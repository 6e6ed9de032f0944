/*
 * Wraps the activity_vod_list layout so its nine required child views, among them a search field,
 * a movie grid and a MemoryListView, are reachable as typed fields. Inflating goes through the
 * three-argument inflate, which hands the root to bind. bind finds each child by ID and, if all
 * are present, builds the binding through the private constructor. Any absent view aborts binding
 * with an exception naming the first one missing.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.MemoryListView;

public final class ActivityVodListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etSearchMovie;

  @NonNull
  public final GridView gvMovieList;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView tvMovieCount;

  @NonNull
  public final TextView tvMoviePageIndicator;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final MemoryListView videoType;

  private ActivityVodListBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etSearchMovie, @NonNull GridView gvMovieList, @NonNull ImageView ivBg,
      @NonNull ImageView ivClearSearch, @NonNull LinearLayout searchLayout,
      @NonNull TextView tvMovieCount, @NonNull TextView tvMoviePageIndicator,
      @NonNull TextView tvNoData, @NonNull MemoryListView videoType) {
    this.rootView = rootView;
    this.etSearchMovie = etSearchMovie;
    this.gvMovieList = gvMovieList;
    this.ivBg = ivBg;
    this.ivClearSearch = ivClearSearch;
    this.searchLayout = searchLayout;
    this.tvMovieCount = tvMovieCount;
    this.tvMoviePageIndicator = tvMoviePageIndicator;
    this.tvNoData = tvNoData;
    this.videoType = videoType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVodListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is only inflated and bound, and is not yet part of any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root, not the parent, is what gets bound; the parent is
    // passed only for layout params.
    View root = inflater.inflate(R.layout.activity_vod_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVodListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run top to bottom and stop at the first null, leaving id on that view's ID. For
    // example, with et_search_movie and gv_movie_list present but ivBg missing, the break happens
    // after the third lookup and the message reports ivBg.
    missingId: {
      id = R.id.et_search_movie;
      EditText etSearchMovie = rootView.findViewById(id);
      if (etSearchMovie == null) {
        break missingId;
      }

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

      id = R.id.iv_clear_search;
      ImageView ivClearSearch = rootView.findViewById(id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tv_movie_count;
      TextView tvMovieCount = rootView.findViewById(id);
      if (tvMovieCount == null) {
        break missingId;
      }

      id = R.id.tv_movie_page_indicator;
      TextView tvMoviePageIndicator = rootView.findViewById(id);
      if (tvMoviePageIndicator == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.video_type;
      MemoryListView videoType = rootView.findViewById(id);
      if (videoType == null) {
        break missingId;
      }

      // Only here does the root get cast; a layout whose root is not a FrameLayout fails with
      // ClassCastException.
      return new ActivityVodListBinding((FrameLayout) rootView, etSearchMovie, gvMovieList, ivBg,
          ivClearSearch, searchLayout, tvMovieCount, tvMoviePageIndicator, tvNoData, videoType);
    }
    // getResourceName gives the package:type/entry form of id, so the thrown message is readable
    // text rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
