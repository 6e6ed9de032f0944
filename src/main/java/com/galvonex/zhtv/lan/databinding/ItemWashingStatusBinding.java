/*
 * Binds the item_washing_status layout, exposing the LinearLayout root, a washer icon image and
 * three text views for name, status and type. bind is the single place where the tree is searched:
 * it checks the four ids in sequence and builds the holder only when all are found, while both
 * inflate overloads just create the tree and call it.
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

public final class ItemWashingStatusBinding implements ViewBinding {
	  @NonNull
	  private final LinearLayout rootView;

	  @NonNull
	  public final ImageView ivWasherIcon;

	  @NonNull
	  public final TextView tvName;

	  @NonNull
	  public final TextView tvStatus;

	  @NonNull
	  public final TextView tvType;

	  private ItemWashingStatusBinding(@NonNull LinearLayout rootView,
	      @NonNull ImageView ivWasherIcon, @NonNull TextView tvName, @NonNull TextView tvStatus,
	      @NonNull TextView tvType) {
	    this.rootView = rootView;
	    this.ivWasherIcon = ivWasherIcon;
	    this.tvName = tvName;
	    this.tvStatus = tvStatus;
	    this.tvType = tvType;
	  }

	  @Override
	  @NonNull
	  public LinearLayout getRoot() {
	    return rootView;
	  }

	  @NonNull
	  public static ItemWashingStatusBinding inflate(@NonNull LayoutInflater inflater) {
	    return inflate(inflater, null, false);
	  }

	  @NonNull
	  public static ItemWashingStatusBinding inflate(@NonNull LayoutInflater inflater,
	      @Nullable ViewGroup parent, boolean attachToParent) {
	    // The parent is handed to the inflater solely for layout parameters; a false
	    // attachToParent leaves root detached for the caller to add later.
	    View root = inflater.inflate(R.layout.item_washing_status, parent, false);
	    if (attachToParent) {
	      parent.addView(root);
	    }
	    return bind(root);
	  }

	  @NonNull
	  public static ItemWashingStatusBinding bind(@NonNull View rootView) {
	    int id;
	    // id is overwritten before each of the four lookups, so after a break it identifies
	    // exactly the view that came back null, e.g. R.id.tv_status when icon and name exist but
	    // status does not.
	    missingId: {
	      id = R.id.iv_washer_icon;
	      ImageView ivWasherIcon = rootView.findViewById(id);
	      if (ivWasherIcon == null) {
	        break missingId;
	      }

	      id = R.id.tv_name;
	      TextView tvName = rootView.findViewById(id);
	      if (tvName == null) {
	        break missingId;
	      }

	      id = R.id.tv_status;
	      TextView tvStatus = rootView.findViewById(id);
	      if (tvStatus == null) {
	        break missingId;
	      }

	      id = R.id.tv_type;
	      TextView tvType = rootView.findViewById(id);
	      if (tvType == null) {
	        break missingId;
	      }

	      // The cast assumes the root is a LinearLayout; any other root type throws
	      // ClassCastException.
	      return new ItemWashingStatusBinding((LinearLayout) rootView, ivWasherIcon, tvName,
	          tvStatus, tvType);
	    }
	    String missingId = rootView.getResources().getResourceName(id);
	    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	  }
	}
