/*
 * Turns the item_vod_junjiao_news layout into an object holding typed references to its root,
 * poster image and film name text. inflate builds the tree and passes its root to bind, which
 * resolves each child by id once and throws if one is absent.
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

public final class ItemVodJunjiaoNewsBinding implements ViewBinding {
	  @NonNull
	  private final LinearLayout rootView;

	  @NonNull
	  public final ImageView ivFilmPoster;

	  @NonNull
	  public final TextView tvFilmName;

	  private ItemVodJunjiaoNewsBinding(@NonNull LinearLayout rootView,
	      @NonNull ImageView ivFilmPoster, @NonNull TextView tvFilmName) {
	    this.rootView = rootView;
	    this.ivFilmPoster = ivFilmPoster;
	    this.tvFilmName = tvFilmName;
	  }

	  @Override
	  @NonNull
	  public LinearLayout getRoot() {
	    return rootView;
	  }

	  @NonNull
	  public static ItemVodJunjiaoNewsBinding inflate(@NonNull LayoutInflater inflater) {
	    return inflate(inflater, null, false);
	  }

	  @NonNull
	  public static ItemVodJunjiaoNewsBinding inflate(@NonNull LayoutInflater inflater,
	      @Nullable ViewGroup parent, boolean attachToParent) {
	    // The parent only lends layout parameters here; attaching by hand afterwards keeps root as
	    // the inflated view rather than the parent the inflater returns when it attaches.
	    View root = inflater.inflate(R.layout.item_vod_junjiao_news, parent, false);
	    if (attachToParent) {
	      parent.addView(root);
	    }
	    return bind(root);
	  }

	  @NonNull
	  public static ItemVodJunjiaoNewsBinding bind(@NonNull View rootView) {
	    int id;
	    // Each lookup first stores its id, so breaking out leaves id naming the first missing
	    // view, e.g. R.id.tv_film_name when only the poster is found.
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

	      return new ItemVodJunjiaoNewsBinding((LinearLayout) rootView, ivFilmPoster, tvFilmName);
	    }
	    String missingId = rootView.getResources().getResourceName(id);
	    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	  }
	}
