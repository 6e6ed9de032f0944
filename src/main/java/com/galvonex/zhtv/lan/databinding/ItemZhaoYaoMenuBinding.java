/*
 * Binds the item_zhao_yao_menu layout to a FrameLayout root, a menu icon image and a menu name
 * text. inflate creates the tree, optionally adds it to the given parent, and passes the root to
 * bind, which resolves both children by id or throws naming the missing one.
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

public final class ItemZhaoYaoMenuBinding implements ViewBinding {
	  @NonNull
	  private final FrameLayout rootView;

	  @NonNull
	  public final ImageView ivMenuIcon;

	  /**
	   * Plain TextView here, whereas the holder for item_wei_long_menu uses a MarqueeTextView
	   * under the same tv_menu_name id; each layout's own view class decides which cast succeeds.
	   */
	  @NonNull
	  public final TextView tvMenuName;

	  private ItemZhaoYaoMenuBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMenuIcon,
	      @NonNull TextView tvMenuName) {
	    this.rootView = rootView;
	    this.ivMenuIcon = ivMenuIcon;
	    this.tvMenuName = tvMenuName;
	  }

	  @Override
	  @NonNull
	  public FrameLayout getRoot() {
	    return rootView;
	  }

	  @NonNull
	  public static ItemZhaoYaoMenuBinding inflate(@NonNull LayoutInflater inflater) {
	    return inflate(inflater, null, false);
	  }

	  @NonNull
	  public static ItemZhaoYaoMenuBinding inflate(@NonNull LayoutInflater inflater,
	      @Nullable ViewGroup parent, boolean attachToParent) {
	    View root = inflater.inflate(R.layout.item_zhao_yao_menu, parent, false);
	    if (attachToParent) {
	      parent.addView(root);
	    }
	    return bind(root);
	  }

	  @NonNull
	  public static ItemZhaoYaoMenuBinding bind(@NonNull View rootView) {
	    int id;
	    // Leaving the block through break skips the return below, so the throw only runs when a
	    // lookup returned null.
	    missingId: {
	      id = R.id.iv_menu_icon;
	      ImageView ivMenuIcon = rootView.findViewById(id);
	      if (ivMenuIcon == null) {
	        break missingId;
	      }

	      id = R.id.tv_menu_name;
	      TextView tvMenuName = rootView.findViewById(id);
	      if (tvMenuName == null) {
	        break missingId;
	      }

	      return new ItemZhaoYaoMenuBinding((FrameLayout) rootView, ivMenuIcon, tvMenuName);
	    }
	    String missingId = rootView.getResources().getResourceName(id);
	    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	  }
	}
