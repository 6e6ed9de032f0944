/*
 * Wraps the item_family_dream_menu layout, a LinearLayout root carrying an icon ImageView and a
 * title TextView. inflate builds the tree, optionally attaches it to a parent, and passes it to
 * bind, which finds both children by id in a fixed order and either returns the holder or throws
 * for the first one absent.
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

public final class ItemFamilyDreamMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDreamMenuIcon;

  @NonNull
  public final TextView tvDreamMenuTitle;

  /**
   * Stores views that bind has already verified; nothing here checks them again.
   */
  private ItemFamilyDreamMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDreamMenuIcon, @NonNull TextView tvDreamMenuTitle) {
    this.rootView = rootView;
    this.ivDreamMenuIcon = ivDreamMenuIcon;
    this.tvDreamMenuTitle = tvDreamMenuTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyDreamMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyDreamMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_family_dream_menu, parent, false);
    // Attachment happens here rather than inside the inflater call, and only on request; a true
    // flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyDreamMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_dream_menu_icon;
      ImageView ivDreamMenuIcon = rootView.findViewById(id);
      if (ivDreamMenuIcon == null) {
        break missingId;
      }

      id = R.id.tv_dream_menu_title;
      TextView tvDreamMenuTitle = rootView.findViewById(id);
      if (tvDreamMenuTitle == null) {
        break missingId;
      }

      return new ItemFamilyDreamMenuBinding((LinearLayout) rootView, ivDreamMenuIcon,
          tvDreamMenuTitle);
    }
    // If the icon is absent the title is never looked up, so the message names only
    // iv_dream_menu_icon even when both are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
