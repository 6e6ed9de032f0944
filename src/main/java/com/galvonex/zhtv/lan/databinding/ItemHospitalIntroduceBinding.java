/*
 * Wraps the item_hospital_introduce layout, a FrameLayout root holding an ImageView and a TextView
 * that are kept as final public fields. Both inflate overloads end in bind, which finds each child
 * by id and either builds the instance or throws. bind also accepts a view the caller inflated, as
 * long as it holds the same children.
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

public final class ItemHospitalIntroduceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIntroduceItemImage;

  @NonNull
  public final TextView tvIntroduceItemTitle;

  /**
   * Private, so instances come only from bind, after both children have been found non-null.
   */
  private ItemHospitalIntroduceBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivIntroduceItemImage, @NonNull TextView tvIntroduceItemTitle) {
    this.rootView = rootView;
    this.ivIntroduceItemImage = ivIntroduceItemImage;
    this.tvIntroduceItemTitle = tvIntroduceItemTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHospitalIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHospitalIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards keeps attachment in this method, while a given
    // parent still supplies layout params. With attachToParent true, parent must not be null, or
    // addView throws before bind runs.
    View root = inflater.inflate(R.layout.item_hospital_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHospitalIntroduceBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // The image is looked up before the title, so if both are absent the exception names the image
    // id. The return inside is reached only when both lookups succeed.
    missingId: {
      id = R.id.iv_introduce_item_image;
      ImageView ivIntroduceItemImage = (ImageView) rootView.findViewById(id);
      if (ivIntroduceItemImage == null) {
        break missingId;
      }

      id = R.id.tv_introduce_item_title;
      TextView tvIntroduceItemTitle = (TextView) rootView.findViewById(id);
      if (tvIntroduceItemTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a FrameLayout, even when both children
      // exist.
      return new ItemHospitalIntroduceBinding((FrameLayout) rootView, ivIntroduceItemImage,
          tvIntroduceItemTitle);
    }
    // getResourceName gives the full package:type/entry name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
