/*
 * Wraps the item_vod_junjiao_theater layout so callers reach its film image and film name text
 * through final fields instead of repeated lookups. Both inflate overloads funnel into bind, which
 * checks that each child id exists under the root before building the object.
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

public final class ItemVodJunjiaoTheaterBinding implements ViewBinding {
	  @NonNull
	  private final LinearLayout rootView;

	  @NonNull
	  public final ImageView ivFilm;

	  @NonNull
	  public final TextView tvFilmName;

	  private ItemVodJunjiaoTheaterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFilm,
	      @NonNull TextView tvFilmName) {
	    this.rootView = rootView;
	    this.ivFilm = ivFilm;
	    this.tvFilmName = tvFilmName;
	  }

	  @Override
	  @NonNull
	  public LinearLayout getRoot() {
	    return rootView;
	  }

	  @NonNull
	  public static ItemVodJunjiaoTheaterBinding inflate(@NonNull LayoutInflater inflater) {
	    // With a null parent and no attach, the root is inflated standalone and its layout
	    // parameters from XML are not applied until a container adds it.
	    return inflate(inflater, null, false);
	  }

	  @NonNull
	  public static ItemVodJunjiaoTheaterBinding inflate(@NonNull LayoutInflater inflater,
	      @Nullable ViewGroup parent, boolean attachToParent) {
	    View root = inflater.inflate(R.layout.item_vod_junjiao_theater, parent, false);
	    if (attachToParent) {
	      parent.addView(root);
	    }
	    return bind(root);
	  }

	  @NonNull
	  public static ItemVodJunjiaoTheaterBinding bind(@NonNull View rootView) {
	    int id;
	    // Leaving this labeled block early skips the constructor; id then still holds the id just
	    // searched, which the code below turns into a resource name such as package:id/iv_film for
	    // the error message.
	    missingId: {
	      id = R.id.iv_film;
	      ImageView ivFilm = rootView.findViewById(id);
	      if (ivFilm == null) {
	        break missingId;
	      }

	      id = R.id.tv_film_name;
	      TextView tvFilmName = rootView.findViewById(id);
	      if (tvFilmName == null) {
	        break missingId;
	      }

	      return new ItemVodJunjiaoTheaterBinding((LinearLayout) rootView, ivFilm, tvFilmName);
	    }
	    String missingId = rootView.getResources().getResourceName(id);
	    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	  }
	}
