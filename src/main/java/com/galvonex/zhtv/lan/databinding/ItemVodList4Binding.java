/*
 * Maps the item_vod_list4 layout onto final fields for its FrameLayout root, poster image and film
 * name text. Views are resolved once in bind, so the returned holder can be reused without
 * searching the tree again; inflate is a thin front end that creates the tree first.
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

public final class ItemVodList4Binding implements ViewBinding {
	  @NonNull
	  private final FrameLayout rootView;

	  @NonNull
	  public final ImageView ivFilmPoster;

	  @NonNull
	  public final TextView tvFilmName;

	  private ItemVodList4Binding(@NonNull FrameLayout rootView, @NonNull ImageView ivFilmPoster,
	      @NonNull TextView tvFilmName) {
	    this.rootView = rootView;
	    this.ivFilmPoster = ivFilmPoster;
	    this.tvFilmName = tvFilmName;
	  }

	  @Override
	  @NonNull
	  public FrameLayout getRoot() {
	    return rootView;
	  }

	  @NonNull
	  public static ItemVodList4Binding inflate(@NonNull LayoutInflater inflater) {
	    // Delegates with no parent and attachToParent false, so nothing is added to a container
	    // and the inflated root's own layout parameters from XML are dropped.
	    return inflate(inflater, null, false);
	  }

	  @NonNull
	  public static ItemVodList4Binding inflate(@NonNull LayoutInflater inflater,
	      @Nullable ViewGroup parent, boolean attachToParent) {
	    View root = inflater.inflate(R.layout.item_vod_list4, parent, false);
	    if (attachToParent) {
	      parent.addView(root);
	    }
	    return bind(root);
	  }

	  @NonNull
	  public static ItemVodList4Binding bind(@NonNull View rootView) {
	    int id;
	    // The block label lets either failed lookup jump straight to the error path with id still
	    // set to the id that was searched.
	    missingId: {
	      id = R.id.iv_film_poster;
	      ImageView ivFilmPoster = rootView.findViewById(id);
	      if (ivFilmPoster == null) {
	        break missingId;
	      }

	      id = R.id.tv_film_name;
	      TextView tvFilmName = rootView.findViewById(id);
	      if (tvFilmName == null) {
	        break missingId;
	      }

	      return new ItemVodList4Binding((FrameLayout) rootView, ivFilmPoster, tvFilmName);
	    }
	    String missingId = rootView.getResources().getResourceName(id);
	    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	  }
	}
