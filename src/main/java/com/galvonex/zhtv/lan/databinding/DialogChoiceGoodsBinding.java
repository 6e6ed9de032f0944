/*
 * Binds a goods-choice dialog layout to final fields: a LinearLayout root with an add-to-trolley
 * button, a name label, a specification grid, specification info and price labels, an image and a
 * RecyclerView of images. inflate creates the layout and passes its root to bind. bind checks the
 * seven ids in order and builds the binding only when all are found, otherwise it throws with the
 * first missing id's name.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class DialogChoiceGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addShoppingTrolley;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final GridView goodsSpecification;

  @NonNull
  public final TextView goodsSpecificationInfo;

  @NonNull
  public final TextView goodsSpecificationPrice;

  @NonNull
  public final ImageView ivGoodsImg;

  /**
   * This is the androidx RecyclerView, so the layout must declare that class for the typed lookup
   * in bind to succeed.
   */
  @NonNull
  public final RecyclerView rvGoodsImgs;

  /**
   * Private and check-free: bind guarantees that every argument is non-null before calling it.
   */
  private DialogChoiceGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull Button addShoppingTrolley, @NonNull TextView goodsName,
      @NonNull GridView goodsSpecification, @NonNull TextView goodsSpecificationInfo,
      @NonNull TextView goodsSpecificationPrice, @NonNull ImageView ivGoodsImg,
      @NonNull RecyclerView rvGoodsImgs) {
    this.rootView = rootView;
    this.addShoppingTrolley = addShoppingTrolley;
    this.goodsName = goodsName;
    this.goodsSpecification = goodsSpecification;
    this.goodsSpecificationInfo = goodsSpecificationInfo;
    this.goodsSpecificationPrice = goodsSpecificationPrice;
    this.ivGoodsImg = ivGoodsImg;
    this.rvGoodsImgs = rvGoodsImgs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoiceGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoiceGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind casts to
    // LinearLayout. Attaching to the parent happens only through addView below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_choice_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoiceGoodsBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // Each lookup that returns null breaks out of this block and skips the return. For example, a
    // missing goods_specification stops the search before the info, price and image ids are tried.
    missingId: {
      id = R.id.add_shopping_trolley;
      Button addShoppingTrolley = rootView.findViewById(id);
      if (addShoppingTrolley == null) {
        break missingId;
      }

      id = R.id.goods_name;
      TextView goodsName = rootView.findViewById(id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.goods_specification;
      // The assignment to GridView casts the result, so a view with this id of another type throws
      // ClassCastException instead of reaching the null check.
      GridView goodsSpecification = rootView.findViewById(id);
      if (goodsSpecification == null) {
        break missingId;
      }

      id = R.id.goods_specification_info;
      TextView goodsSpecificationInfo = rootView.findViewById(id);
      if (goodsSpecificationInfo == null) {
        break missingId;
      }

      id = R.id.goods_specification_price;
      TextView goodsSpecificationPrice = rootView.findViewById(id);
      if (goodsSpecificationPrice == null) {
        break missingId;
      }

      id = R.id.iv_goods_img;
      ImageView ivGoodsImg = rootView.findViewById(id);
      if (ivGoodsImg == null) {
        break missingId;
      }

      id = R.id.rv_goods_imgs;
      RecyclerView rvGoodsImgs = rootView.findViewById(id);
      if (rvGoodsImgs == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a LinearLayout.
      return new DialogChoiceGoodsBinding((LinearLayout) rootView, addShoppingTrolley, goodsName,
          goodsSpecification, goodsSpecificationInfo, goodsSpecificationPrice, ivGoodsImg,
          rvGoodsImgs);
    }
    // id still holds the id that failed, and getResourceName turns it into a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
