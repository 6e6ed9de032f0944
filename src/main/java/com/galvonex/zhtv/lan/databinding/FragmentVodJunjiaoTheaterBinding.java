/*
 * Gives typed access to a theater screen's layout, whose root is a RelativeLayout holding a movie
 * GridView, a TvTabLayout tab strip and a no-data TextView. Both inflate overloads end in bind,
 * and bind can also be called on a root the caller already has. bind looks each child up once, so
 * later code reads the fields instead of searching again.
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

public final class FragmentVodJunjiaoTheaterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView gvMovieList;

  @NonNull
  public final TvTabLayout tabMovie;

  @NonNull
  public final TextView tvNoData;

  private FragmentVodJunjiaoTheaterBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentVodJunjiaoTheaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the inflated root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVodJunjiaoTheaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes the inflater build layout parameters that suit
    // parent without adding the view. Attaching is done by hand below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vod_junjiao_theater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVodJunjiaoTheaterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skips the return and reaches the throw with id
    // still holding the id that was not found. If tab_movie is absent, gv_movie_list passes, id
    // becomes R.id.tab_movie, and the message names tab_movie.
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

      // The cast assumes the layout root is a RelativeLayout; a root of any other type throws
      // ClassCastException here.
      return new FragmentVodJunjiaoTheaterBinding((RelativeLayout) rootView, gvMovieList, tabMovie,
          tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
