/*
 * Binds the item_video_recommd layout, whose FrameLayout root holds a RoundImageView and a name
 * text view. The inflate overloads create that tree and hand it to bind. bind resolves the two
 * children by id, stops at the first one it cannot find, and otherwise builds the binding through
 * the private constructor; the fields then give direct access to those views for as long as the
 * tree is used.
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
import com.galvonex.zhtv.lan.widget.RoundImageView;

public final class ItemVideoRecommdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundImageView ivRecommendFilm;

  @NonNull
  public final TextView tvRecommendFilmName;

  private ItemVideoRecommdBinding(@NonNull FrameLayout rootView,
      @NonNull RoundImageView ivRecommendFilm, @NonNull TextView tvRecommendFilmName) {
    this.rootView = rootView;
    this.ivRecommendFilm = ivRecommendFilm;
    this.tvRecommendFilmName = tvRecommendFilmName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoRecommdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoRecommdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_recommd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoRecommdBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.iv_recommend_film;
      // The cast assumes the view under this id is a RoundImageView; a different view class there
      // throws ClassCastException before the null check runs.
      RoundImageView ivRecommendFilm = (RoundImageView) rootView.findViewById(id);
      if (ivRecommendFilm == null) {
        break missingId;
      }

      id = R.id.tv_recommend_film_name;
      TextView tvRecommendFilmName = (TextView) rootView.findViewById(id);
      if (tvRecommendFilmName == null) {
        break missingId;
      }

      return new ItemVideoRecommdBinding((FrameLayout) rootView, ivRecommendFilm,
          tvRecommendFilmName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reaching this point means one of the two lookups returned null, and the exception message
    // carries the full resource name of that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
