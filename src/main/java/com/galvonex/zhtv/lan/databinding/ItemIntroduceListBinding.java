/*
 * Holds the views of the item_introduce_list layout, a FrameLayout root with an image and a title
 * text, so callers reach them as fields. Both inflate methods build the tree and pass it to bind,
 * which looks each child up by id and throws if one is absent. bind also accepts a tree inflated
 * elsewhere.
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

public final class ItemIntroduceListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIntroduceImg;

  @NonNull
  public final TextView tvIntroduceTitle;

  private ItemIntroduceListBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIntroduceImg,
      @NonNull TextView tvIntroduceTitle) {
    this.rootView = rootView;
    this.ivIntroduceImg = ivIntroduceImg;
    this.tvIntroduceTitle = tvIntroduceTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntroduceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntroduceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent yields fitting layout params, while false keeps the returned
    // view as the layout root instead of the parent. addView attaches it afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_introduce_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntroduceListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // With the image found but the title absent, id is left as R.id.tv_introduce_title when the
    // block exits.
    missingId: {
      id = R.id.iv_introduce_img;
      ImageView ivIntroduceImg = rootView.findViewById(id);
      if (ivIntroduceImg == null) {
        break missingId;
      }

      id = R.id.tv_introduce_title;
      TextView tvIntroduceTitle = rootView.findViewById(id);
      if (tvIntroduceTitle == null) {
        break missingId;
      }

      return new ItemIntroduceListBinding((FrameLayout) rootView, ivIntroduceImg,
          tvIntroduceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
