/*
 * Binds the goods type item layout, caching its icon image view and type name text view next to
 * the FrameLayout root. The inflate overloads create the view from the item_goods_type layout and
 * pass it to bind. bind looks the two children up in order, icon first, and stops at the first one
 * that is absent. The resulting object keeps the views it was built with, so one binding
 * corresponds to one inflated item.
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

/**
 * 商品分类子项
 */
public final class ItemGoodsTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivGoodTypeIcon;

  @NonNull
  public final TextView tvGoodTypeName;

  private ItemGoodsTypeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivGoodTypeIcon,
      @NonNull TextView tvGoodTypeName) {
    this.rootView = rootView;
    this.ivGoodTypeIcon = ivGoodTypeIcon;
    this.tvGoodTypeName = tvGoodTypeName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true. Once LayoutInflater
    // attaches, it returns the parent rather than the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.item_goods_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_good_type_icon;
      ImageView ivGoodTypeIcon = rootView.findViewById(id);
      if (ivGoodTypeIcon == null) {
        break missingId;
      }

      id = R.id.tv_good_type_name;
      TextView tvGoodTypeName = rootView.findViewById(id);
      if (tvGoodTypeName == null) {
        break missingId;
      }

      return new ItemGoodsTypeBinding((FrameLayout) rootView, ivGoodTypeIcon, tvGoodTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
