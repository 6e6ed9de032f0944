/*
 * Gives typed access to the item_vod_record layout: a RoundImageView poster plus record name and
 * record time texts inside a FrameLayout root. inflate produces the view tree and hands its root
 * to bind, which resolves the three children by id in order; any missing one aborts construction
 * with a NullPointerException naming it.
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

public final class ItemVodRecordBinding implements ViewBinding {
	  @NonNull
	  private final FrameLayout rootView;

	  @NonNull
	  public final RoundImageView ivFilmPoster;

	  @NonNull
	  public final TextView tvRecordName;

	  @NonNull
	  public final TextView tvRecordTime;

	  private ItemVodRecordBinding(@NonNull FrameLayout rootView,
	      @NonNull RoundImageView ivFilmPoster, @NonNull TextView tvRecordName,
	      @NonNull TextView tvRecordTime) {
	    this.rootView = rootView;
	    this.ivFilmPoster = ivFilmPoster;
	    this.tvRecordName = tvRecordName;
	    this.tvRecordTime = tvRecordTime;
	  }

	  @Override
	  @NonNull
	  public FrameLayout getRoot() {
	    return rootView;
	  }

	  @NonNull
	  public static ItemVodRecordBinding inflate(@NonNull LayoutInflater inflater) {
	    return inflate(inflater, null, false);
	  }

	  @NonNull
	  public static ItemVodRecordBinding inflate(@NonNull LayoutInflater inflater,
	      @Nullable ViewGroup parent, boolean attachToParent) {
	    // Passing false here and adding the view manually means the method returns a binding for
	    // root itself, whether or not it was attached.
	    View root = inflater.inflate(R.layout.item_vod_record, parent, false);
	    if (attachToParent) {
	      parent.addView(root);
	    }
	    return bind(root);
	  }

	  @NonNull
	  public static ItemVodRecordBinding bind(@NonNull View rootView) {
	    int id;
	    // Lookups run poster, name, then time; if several are missing, only the first in that
	    // order is reported, e.g. R.id.tv_record_name when both texts are gone.
	    missingId: {
	      id = R.id.iv_film_poster;
	      RoundImageView ivFilmPoster = rootView.findViewById(id);
	      if (ivFilmPoster == null) {
	        break missingId;
	      }

	      id = R.id.tv_record_name;
	      TextView tvRecordName = rootView.findViewById(id);
	      if (tvRecordName == null) {
	        break missingId;
	      }

	      id = R.id.tv_record_time;
	      TextView tvRecordTime = rootView.findViewById(id);
	      if (tvRecordTime == null) {
	        break missingId;
	      }

	      return new ItemVodRecordBinding((FrameLayout) rootView, ivFilmPoster, tvRecordName,
	          tvRecordTime);
	    }
	    String missingId = rootView.getResources().getResourceName(id);
	    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	  }
	}
