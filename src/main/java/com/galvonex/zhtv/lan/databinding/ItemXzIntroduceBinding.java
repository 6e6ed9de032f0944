/*
 * Gives the item_xz_introduce layout typed fields: a background image, a view named maskView and a
 * type name text, all inside a FrameLayout root. Instances come only from inflate or bind, since
 * the constructor is private; bind resolves the ids in order and throws at the first absent one.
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

public final class ItemXzIntroduceBinding implements ViewBinding {
	  @NonNull
	  private final FrameLayout rootView;

	  @NonNull
	  public final ImageView ivIntroduceTypeBg;

	  /**
	   * Held as a generic View, so only View methods are available through this field.
	   */
	  @NonNull
	  public final View maskView;

	  @NonNull
	  public final TextView tvIntroduceTypeName;

	  private ItemXzIntroduceBinding(@NonNull FrameLayout rootView,
	      @NonNull ImageView ivIntroduceTypeBg, @NonNull View maskView,
	      @NonNull TextView tvIntroduceTypeName) {
	    this.rootView = rootView;
	    this.ivIntroduceTypeBg = ivIntroduceTypeBg;
	    this.maskView = maskView;
	    this.tvIntroduceTypeName = tvIntroduceTypeName;
	  }

	  @Override
	  @NonNull
	  public FrameLayout getRoot() {
	    return rootView;
	  }

	  @NonNull
	  public static ItemXzIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
	    return inflate(inflater, null, false);
	  }

	  @NonNull
	  public static ItemXzIntroduceBinding inflate(@NonNull LayoutInflater inflater,
	      @Nullable ViewGroup parent, boolean attachToParent) {
	    View root = inflater.inflate(R.layout.item_xz_introduce, parent, false);
	    if (attachToParent) {
	      parent.addView(root);
	    }
	    return bind(root);
	  }

	  @NonNull
	  public static ItemXzIntroduceBinding bind(@NonNull View rootView) {
	    int id;
	    missingId: {
	      id = R.id.iv_introduce_type_bg;
	      ImageView ivIntroduceTypeBg = rootView.findViewById(id);
	      if (ivIntroduceTypeBg == null) {
	        break missingId;
	      }

	      // This id keeps camel case, unlike the snake-case ids around it, so the layout must
	      // declare the view with the id maskView exactly.
	      id = R.id.maskView;
	      View maskView = rootView.findViewById(id);
	      if (maskView == null) {
	        break missingId;
	      }

	      id = R.id.tv_introduce_type_name;
	      TextView tvIntroduceTypeName = rootView.findViewById(id);
	      if (tvIntroduceTypeName == null) {
	        break missingId;
	      }

	      return new ItemXzIntroduceBinding((FrameLayout) rootView, ivIntroduceTypeBg, maskView,
	          tvIntroduceTypeName);
	    }
	    // Failure path: id names the view that was not found, e.g. R.id.tv_introduce_type_name
	    // when background and mask exist, and its resource name is appended to the message.
	    String missingId = rootView.getResources().getResourceName(id);
	    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	  }
	}
