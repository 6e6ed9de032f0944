/*
 * Binds the fragment_vod_junjiao_news layout, a RelativeLayout root holding the GridView
 * gv_movie_list and the TextView tv_no_data; bind checks both ids and builds the binding only when
 * both exist.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class FragmentVodJunjiaoNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView gvMovieList;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private; bind is the only caller and supplies views already checked for null.
   */
  private FragmentVodJunjiaoNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView gvMovieList, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.gvMovieList = gvMovieList;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVodJunjiaoNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVodJunjiaoNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for LayoutParams and never attaches here, so the root is added at most
    // once.
    View root = inflater.inflate(R.layout.fragment_vod_junjiao_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVodJunjiaoNewsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.gv_movie_list;
      GridView gvMovieList = rootView.findViewById(id);
      if (gvMovieList == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new FragmentVodJunjiaoNewsBinding((RelativeLayout) rootView, gvMovieList, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends in the resource name of whichever id was not found, which is tv_no_data
    // when only the grid was present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
