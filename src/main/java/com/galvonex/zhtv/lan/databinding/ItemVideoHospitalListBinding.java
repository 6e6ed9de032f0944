/*
 * Wraps the item_video_hospital_list layout so callers reach its poster image and two text views
 * through fields instead of repeated lookups. Both inflate overloads build the tree from that
 * layout and then call bind, which is also the entry point for a tree that already exists. bind
 * finds each child by id and passes them, with the LinearLayout root, to the private constructor,
 * so every field is set once and refers to views inside that one tree.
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

public final class ItemVideoHospitalListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFilmPoster;

  @NonNull
  public final TextView tvFilmName;

  @NonNull
  public final TextView tvFilmScore;

  private ItemVideoHospitalListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFilmPoster, @NonNull TextView tvFilmName,
      @NonNull TextView tvFilmScore) {
    this.rootView = rootView;
    this.ivFilmPoster = ivFilmPoster;
    this.tvFilmName = tvFilmName;
    this.tvFilmScore = tvFilmScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoHospitalListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoHospitalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens in the addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_video_hospital_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoHospitalListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.iv_film_poster;
      ImageView ivFilmPoster = (ImageView) rootView.findViewById(id);
      if (ivFilmPoster == null) {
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

      // The root must itself be a LinearLayout, or this cast throws ClassCastException even after
      // all three children were found.
      return new ItemVideoHospitalListBinding((LinearLayout) rootView, ivFilmPoster, tvFilmName,
          tvFilmScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
