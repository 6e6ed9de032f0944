/*
 * Binds fragment_multiple_vod, whose RelativeLayout root holds a TvTabLayout, a GridView and a
 * TextView for the no-data case. The inflate overloads load the layout and call bind. bind finds
 * the three views by id in order and throws on the first missing one, so a returned binding always
 * holds all three.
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
import com.galvonex.zhtv.lan.widget.tab.TvTabLayout;

public final class FragmentMultipleVodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView gvMovieList;

  @NonNull
  public final TvTabLayout tabMovie;

  @NonNull
  public final TextView tvNoData;

  private FragmentMultipleVodBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView gvMovieList, @NonNull TvTabLayout tabMovie, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.gvMovieList = gvMovieList;
    this.tabMovie = tabMovie;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultipleVodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultipleVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root itself; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_multiple_vod, parent, false);
    // A true flag with a null parent fails here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultipleVodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.gv_movie_list;
      GridView gvMovieList = rootView.findViewById(id);
      if (gvMovieList == null) {
        break missingId;
      }

      id = R.id.tab_movie;
      TvTabLayout tabMovie = rootView.findViewById(id);
      if (tabMovie == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      // The layout's root element must be a RelativeLayout for this cast to succeed.
      return new FragmentMultipleVodBinding((RelativeLayout) rootView, gvMovieList, tabMovie,
          tvNoData);
    }
    // With gv_movie_list present and tab_movie missing, the message names tab_movie and tv_no_data
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
