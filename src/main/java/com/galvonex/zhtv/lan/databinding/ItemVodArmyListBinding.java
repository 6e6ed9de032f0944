/*
 * Binds the item_vod_army_list layout, whose FrameLayout root holds a poster image plus name and
 * score text views. These use the same ids that ItemVideoHospitalListBinding reads under a
 * LinearLayout root. inflate builds the tree and passes it to bind, which checks the three ids in
 * order: the first missing one ends the lookups and is reported, and when all are found the
 * private constructor stores them with the root.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ItemVodArmyListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFilmPoster;

  @NonNull
  public final TextView tvFilmName;

  @NonNull
  public final TextView tvFilmScore;

  private ItemVodArmyListBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivFilmPoster,
      @NonNull TextView tvFilmName, @NonNull TextView tvFilmScore) {
    this.rootView = rootView;
    this.ivFilmPoster = ivFilmPoster;
    this.tvFilmName = tvFilmName;
    this.tvFilmScore = tvFilmScore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVodArmyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no container layout parameters, for callers that add the row
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVodArmyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vod_army_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVodArmyListBinding bind(@NonNull View rootView) {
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

      // This cast is what separates this binding from the hospital list one: a LinearLayout root
      // here throws ClassCastException.
      return new ItemVodArmyListBinding((FrameLayout) rootView, ivFilmPoster, tvFilmName,
          tvFilmScore);
    }
    // With poster and name present but no score view, id still holds R.id.tv_film_score, so that
    // is the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
