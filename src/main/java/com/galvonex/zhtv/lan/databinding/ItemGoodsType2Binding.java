/*
 * Wraps the goods type item layout, whose only required child is the type name text view, in a
 * binding object. Both inflate overloads funnel into bind. bind looks that child up under the root
 * and either returns a binding holding the root and the text view or throws, naming the missing
 * ID.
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

/**
 * 商品分类子项
 */
public final class ItemGoodsType2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvGoodTypeName;

  private ItemGoodsType2Binding(@NonNull FrameLayout rootView,
      @NonNull TextView tvGoodTypeName) {
    this.rootView = rootView;
    this.tvGoodTypeName = tvGoodTypeName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsType2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tv_good_type_name;
      TextView tvGoodTypeName = rootView.findViewById(id);
      if (tvGoodTypeName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. A root of another type passed to bind
      // would throw ClassCastException here rather than the missing-view exception.
      return new ItemGoodsType2Binding((FrameLayout) rootView, tvGoodTypeName);
    }
    // id still holds the lookup that failed, so getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
