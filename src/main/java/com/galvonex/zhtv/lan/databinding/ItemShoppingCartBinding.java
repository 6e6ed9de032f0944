/*
 * Binds the item_shopping_cart layout, whose root is a CheckableLayout, to a checkbox, an image
 * and four text views. Callers inflate through either inflate overload or pass an existing view to
 * bind. bind looks up all six children in a fixed order and either returns a complete binding or
 * throws, so a partly filled object is never returned.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.CheckableLayout;

public final class ItemShoppingCartBinding implements ViewBinding {
  /**
   * Typed as CheckableLayout, so getRoot hands callers that type directly.
   */
  @NonNull
  private final CheckableLayout rootView;

  @NonNull
  public final CheckBox cbGood;

  @NonNull
  public final TextView shopGoodsOrderStatus;

  @NonNull
  public final ImageView shopItemImg;

  @NonNull
  public final TextView shopItemSpecificationInfo;

  @NonNull
  public final TextView shoppingCartItemPrice;

  @NonNull
  public final TextView tvShopItemName;

  private ItemShoppingCartBinding(@NonNull CheckableLayout rootView, @NonNull CheckBox cbGood,
      @NonNull TextView shopGoodsOrderStatus, @NonNull ImageView shopItemImg,
      @NonNull TextView shopItemSpecificationInfo, @NonNull TextView shoppingCartItemPrice,
      @NonNull TextView tvShopItemName) {
    this.rootView = rootView;
    this.cbGood = cbGood;
    this.shopGoodsOrderStatus = shopGoodsOrderStatus;
    this.shopItemImg = shopItemImg;
    this.shopItemSpecificationInfo = shopItemSpecificationInfo;
    this.shoppingCartItemPrice = shoppingCartItemPrice;
    this.tvShopItemName = tvShopItemName;
  }

  @Override
  @NonNull
  public CheckableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens below when attachToParent is
    // true, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingCartBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Six lookups run in the order cb_good, shop_goods_order_status, shop_item_img,
    // shop_item_specification_info, shopping_cart_item_price, tv_shop_item_name, and the first
    // null stops the rest. If the image and the price view are both absent, only shop_item_img is
    // reported, because the search never reaches the price.
    missingId: {
      id = R.id.cb_good;
      CheckBox cbGood = rootView.findViewById(id);
      if (cbGood == null) {
        break missingId;
      }

      id = R.id.shop_goods_order_status;
      TextView shopGoodsOrderStatus = rootView.findViewById(id);
      if (shopGoodsOrderStatus == null) {
        break missingId;
      }

      id = R.id.shop_item_img;
      ImageView shopItemImg = rootView.findViewById(id);
      if (shopItemImg == null) {
        break missingId;
      }

      id = R.id.shop_item_specification_info;
      TextView shopItemSpecificationInfo = rootView.findViewById(id);
      if (shopItemSpecificationInfo == null) {
        break missingId;
      }

      id = R.id.shopping_cart_item_price;
      TextView shoppingCartItemPrice = rootView.findViewById(id);
      if (shoppingCartItemPrice == null) {
        break missingId;
      }

      id = R.id.tv_shop_item_name;
      TextView tvShopItemName = rootView.findViewById(id);
      if (tvShopItemName == null) {
        break missingId;
      }

      // The cast requires the root to be a CheckableLayout; a layout with another root type throws
      // ClassCastException here.
      return new ItemShoppingCartBinding((CheckableLayout) rootView, cbGood, shopGoodsOrderStatus,
          shopItemImg, shopItemSpecificationInfo, shoppingCartItemPrice, tvShopItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
