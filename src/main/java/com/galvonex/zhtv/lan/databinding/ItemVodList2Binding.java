/*
 * Binds the item_vod_list2 layout, whose root is a FrameLayout, to a holder exposing its poster
 * image and film name text. inflate creates the views and delegates to bind, which finds both
 * children by id and either returns the holder or throws naming the absent id.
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

public final class ItemVodList2Binding implements ViewBinding {
	  @NonNull
	  private final FrameLayout rootView;

	  @NonNull
	  public final ImageView ivFilmPoster;

	  @NonNull
	  public final TextView tvFilmName;

	  private ItemVodList2Binding(@NonNull FrameLayout rootView, @NonNull ImageView ivFilmPoster,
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
	  public static ItemVodList2Binding inflate(@NonNull LayoutInflater inflater) {
	    return inflate(inflater, null, false);
	  }

	  @NonNull
	  public static ItemVodList2Binding inflate(@NonNull LayoutInflater inflater,
	      @Nullable ViewGroup parent, boolean attachToParent) {
	    // attachToParent is never forwarded to the inflater; when true the root is added to parent
	    // here, and bind still receives the root itself rather than the parent.
	    View root = inflater.inflate(R.layout.item_vod_list2, parent, false);
	    if (attachToParent) {
	      parent.addView(root);
	    }
	    return bind(root);
	  }

	  @NonNull
	  public static ItemVodList2Binding bind(@NonNull View rootView) {
	    int id;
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

	      // Reaching this line means both lookups succeeded; the cast requires the bound root to
	      // be a FrameLayout, or a ClassCastException follows.
	      return new ItemVodList2Binding((FrameLayout) rootView, ivFilmPoster, tvFilmName);
	    }
	    String missingId = rootView.getResources().getResourceName(id);
	    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	  }
	}
