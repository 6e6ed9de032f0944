/*
 * Wraps the item_other_introduce3_sub_menu layout, a FrameLayout holding the ivSubImage image.
 * Both inflate overloads hand their result to bind, which checks that iv_sub_image exists and is
 * the only caller of the private constructor, so the field is never null on an instance.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ItemOtherIntroduce3SubMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSubImage;

  private ItemOtherIntroduce3SubMenuBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivSubImage) {
    this.rootView = rootView;
    this.ivSubImage = ivSubImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherIntroduce3SubMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherIntroduce3SubMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. attachToRoot is false so the
    // return value is the item root, and it is added by hand below if requested.
    View root = inflater.inflate(R.layout.item_other_introduce3_sub_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherIntroduce3SubMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_sub_image;
      ImageView ivSubImage = rootView.findViewById(id);
      if (ivSubImage == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a FrameLayout.
      return new ItemOtherIntroduce3SubMenuBinding((FrameLayout) rootView, ivSubImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
