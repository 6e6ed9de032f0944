/*
 * Binds the item_video_list layout: inflate creates its view tree, and bind resolves the film
 * image and the name and score text views from it, keeping them with the LinearLayout root in
 * final fields. A caller that already holds an inflated row calls bind directly. Either way the
 * lookups run once, in a fixed order, and the resulting object only ever refers to views of the
 * tree it was built from.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ItemVideoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFilm;

  @NonNull
  public final TextView tvFilmName;

  @NonNull
  public final TextView tvFilmScore;

  private ItemVideoListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFilm,
      @NonNull TextView tvFilmName, @NonNull TextView tvFilmScore) {
    this.rootView = rootView;
    this.ivFilm = ivFilm;
    this.tvFilmName = tvFilmName;
    this.tvFilmScore = tvFilmScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller has to add the returned root to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_list, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so bind always gets the row's own root rather
      // than the parent that the inflater returns when it attaches.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.iv_film;
      ImageView ivFilm = (ImageView) rootView.findViewById(id);
      if (ivFilm == null) {
        break missingId;
      }

      id = R.id.tv_film_name;
      TextView tvFilmName = (TextView) rootView.findViewById(id);
      if (tvFilmName == null) {
        break missingId;
      }

      id = R.id.tv_film_score;
      TextView tvFilmScore = (TextView) rootView.findViewById(id);
      if (tvFilmScore == null) {
        break missingId;
      }

      return new ItemVideoListBinding((LinearLayout) rootView, ivFilm, tvFilmName, tvFilmScore);
    }
    // If only iv_film and tv_film_name are found, id still holds R.id.tv_film_score here, so the
    // message names the score view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
