/*
 * Wraps the item_other_introduce10_content layout, a LinearLayout root holding an image, an
 * introduction text and a title. The inflate overloads produce the tree and pass it to bind, which
 * resolves all three children by id before the private constructor is reached, so no instance ever
 * has a null field.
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

public final class ItemOtherIntroduce10ContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIntroduceImg;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvTitle;

  private ItemOtherIntroduce10ContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIntroduceImg, @NonNull TextView tvIntroduce, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIntroduceImg = ivIntroduceImg;
    this.tvIntroduce = tvIntroduce;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherIntroduce10ContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherIntroduce10ContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_other_introduce10_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherIntroduce10ContentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break from any of the three checks reaches the code
    // after this block still holding that id. The exception then names exactly the view that was
    // absent; when the image exists but the text does not, the name ends in id/tv_introduce.
    missingId: {
      id = R.id.iv_introduce_img;
      ImageView ivIntroduceImg = rootView.findViewById(id);
      if (ivIntroduceImg == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = rootView.findViewById(id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if bind is given a view that is not a
      // LinearLayout.
      return new ItemOtherIntroduce10ContentBinding((LinearLayout) rootView, ivIntroduceImg,
          tvIntroduce, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
