/*
 * Wraps the item_other_introduce3 layout, a FrameLayout holding the tvMenuTitle label. inflate
 * builds the tree and calls bind, which requires tv_menu_title to exist before the private
 * constructor runs.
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

public final class ItemOtherIntroduce3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvMenuTitle;

  private ItemOtherIntroduce3Binding(@NonNull FrameLayout rootView,
      @NonNull TextView tvMenuTitle) {
    this.rootView = rootView;
    this.tvMenuTitle = tvMenuTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherIntroduce3Binding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent and never attaches, so the root's layout_ attributes
    // have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherIntroduce3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_other_introduce3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherIntroduce3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If tv_menu_title is not among the root's descendants, break skips the return and the
      // exception message ends with that id's resource name.
      id = R.id.tv_menu_title;
      TextView tvMenuTitle = rootView.findViewById(id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      return new ItemOtherIntroduce3Binding((FrameLayout) rootView, tvMenuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
