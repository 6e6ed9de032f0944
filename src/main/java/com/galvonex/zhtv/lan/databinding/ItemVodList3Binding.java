/*
 * Holds typed references for the item_vod_list3 layout: a RoundImageView poster, a film name text
 * and a film score text under a FrameLayout root. Callers obtain an instance through inflate or
 * bind; bind performs the three id lookups in a fixed order and stops at the first one that fails.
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

public final class ItemVodList3Binding implements ViewBinding {
	  @NonNull
	  private final FrameLayout rootView;

	  @NonNull
	  public final RoundImageView ivFilmPoster;

	  @NonNull
	  public final TextView tvFilmName;

	  @NonNull
	  public final TextView tvFilmScore;

	  private ItemVodList3Binding(@NonNull FrameLayout rootView,
	      @NonNull RoundImageView ivFilmPoster, @NonNull TextView tvFilmName,
	      @NonNull TextView tvFilmScore) {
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
	  public static ItemVodList3Binding inflate(@NonNull LayoutInflater inflater) {
	    return inflate(inflater, null, false);
	  }

	  @NonNull
	  public static ItemVodList3Binding inflate(@NonNull LayoutInflater inflater,
	      @Nullable ViewGroup parent, boolean attachToParent) {
	    View root = inflater.inflate(R.layout.item_vod_list3, parent, false);
	    if (attachToParent) {
	      parent.addView(root);
	    }
	    return bind(root);
	  }

	  @NonNull
	  public static ItemVodList3Binding bind(@NonNull View rootView) {
	    int id;
	    missingId: {
	      id = R.id.iv_film_poster;
	      // The result is cast to the declared type on assignment, so the view under
	      // iv_film_poster must be a RoundImageView here, even though the item_vod_list2 holder
	      // binds the same id as a plain ImageView.
	      RoundImageView ivFilmPoster = rootView.findViewById(id);
	      if (ivFilmPoster == null) {
	        break missingId;
	      }

	      id = R.id.tv_film_name;
	      TextView tvFilmName = rootView.findViewById(id);
	      if (tvFilmName == null) {
	        break missingId;
	      }

	      id = R.id.tv_film_score;
	      TextView tvFilmScore = rootView.findViewById(id);
	      if (tvFilmScore == null) {
	        break missingId;
	      }

	      return new ItemVodList3Binding((FrameLayout) rootView, ivFilmPoster, tvFilmName,
	          tvFilmScore);
	    }
	    // Only reached through a break; with the score text missing, id is R.id.tv_film_score and
	    // the exception message ends with that resource's full name.
	    String missingId = rootView.getResources().getResourceName(id);
	    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	  }
	}
