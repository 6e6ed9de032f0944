/*
 * Wraps the item_wei_long_menu layout: a ConstraintLayout root holding a menu icon image, a
 * MarqueeTextView for the menu name and a plain View stored as viewSelectFlag. inflate builds the
 * tree and calls bind, which looks up the three children by id and returns the holder only if
 * every lookup succeeds.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;
import com.baidu.duer.modules.assistant.MarqueeTextView;

public final class ItemWeiLongMenuBinding implements ViewBinding {
	  @NonNull
	  private final ConstraintLayout rootView;

	  @NonNull
	  public final ImageView ivMenuIcon;

	  @NonNull
	  public final MarqueeTextView tvMenuName;

	  /**
	   * Typed only as View, so the layout may declare any view class under view_select_flag
	   * without changing this holder.
	   */
	  @NonNull
	  public final View viewSelectFlag;

	  private ItemWeiLongMenuBinding(@NonNull ConstraintLayout rootView,
	      @NonNull ImageView ivMenuIcon, @NonNull MarqueeTextView tvMenuName,
	      @NonNull View viewSelectFlag) {
	    this.rootView = rootView;
	    this.ivMenuIcon = ivMenuIcon;
	    this.tvMenuName = tvMenuName;
	    this.viewSelectFlag = viewSelectFlag;
	  }

	  @Override
	  @NonNull
	  public ConstraintLayout getRoot() {
	    return rootView;
	  }

	  @NonNull
	  public static ItemWeiLongMenuBinding inflate(@NonNull LayoutInflater inflater) {
	    return inflate(inflater, null, false);
	  }

	  @NonNull
	  public static ItemWeiLongMenuBinding inflate(@NonNull LayoutInflater inflater,
	      @Nullable ViewGroup parent, boolean attachToParent) {
	    View root = inflater.inflate(R.layout.item_wei_long_menu, parent, false);
	    if (attachToParent) {
	      parent.addView(root);
	    }
	    return bind(root);
	  }

	  @NonNull
	  public static ItemWeiLongMenuBinding bind(@NonNull View rootView) {
	    int id;
	    missingId: {
	      id = R.id.iv_menu_icon;
	      ImageView ivMenuIcon = rootView.findViewById(id);
	      if (ivMenuIcon == null) {
	        break missingId;
	      }

	      id = R.id.tv_menu_name;
	      // The assignment casts to MarqueeTextView; a layout declaring a different class under
	      // tv_menu_name fails here with ClassCastException rather than reaching the null check.
	      MarqueeTextView tvMenuName = rootView.findViewById(id);
	      if (tvMenuName == null) {
	        break missingId;
	      }

	      id = R.id.view_select_flag;
	      View viewSelectFlag = rootView.findViewById(id);
	      if (viewSelectFlag == null) {
	        break missingId;
	      }

	      return new ItemWeiLongMenuBinding((ConstraintLayout) rootView, ivMenuIcon, tvMenuName,
	          viewSelectFlag);
	    }
	    // getResourceName turns the numeric id into its full resource name, so a missing flag view
	    // yields a message ending in id/view_select_flag.
	    String missingId = rootView.getResources().getResourceName(id);
	    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	  }
	}
