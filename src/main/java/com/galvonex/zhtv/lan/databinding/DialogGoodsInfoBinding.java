/*
 * Gives typed access to the views of the dialog_goods_info layout. inflate builds that layout and
 * hands the tree to bind, while bind can also wrap a tree the caller already has. bind looks up
 * five child views in a fixed order and throws, naming the first id it cannot find, so any
 * instance it returns has every field set.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class DialogGoodsInfoBinding implements ViewBinding {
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

    /**
     * Private, so an instance can only come out of bind once all five views were found.
     */
    private DialogGoodsInfoBinding(@NonNull LinearLayout rootView, @NonNull Button addShoppingTrolley,
            @NonNull TextView goodsName, @NonNull GridView goodsSpecification,
            @NonNull TextView goodsSpecificationInfo, @NonNull TextView goodsSpecificationPrice) {
        this.rootView = rootView;
        this.addShoppingTrolley = addShoppingTrolley;
        this.goodsName = goodsName;
        this.goodsSpecification = goodsSpecification;
        this.goodsSpecificationInfo = goodsSpecificationInfo;
        this.goodsSpecificationPrice = goodsSpecificationPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGoodsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done by hand below, and
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_goods_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGoodsInfoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // When several views are absent the earliest check wins: with goods_name and
            // goods_specification both gone, the break happens with id still holding goods_name.
            id = R.id.add_shopping_trolley;
            Button addShoppingTrolley = (Button) rootView.findViewById(id);
            if (addShoppingTrolley == null) {
                break missingId;
            }

            id = R.id.goods_name;
            TextView goodsName = (TextView) rootView.findViewById(id);
            if (goodsName == null) {
                break missingId;
            }

            id = R.id.goods_specification;
            GridView goodsSpecification = (GridView) rootView.findViewById(id);
            if (goodsSpecification == null) {
                break missingId;
            }

            id = R.id.goods_specification_info;
            TextView goodsSpecificationInfo = (TextView) rootView.findViewById(id);
            if (goodsSpecificationInfo == null) {
                break missingId;
            }

            id = R.id.goods_specification_price;
            TextView goodsSpecificationPrice = (TextView) rootView.findViewById(id);
            if (goodsSpecificationPrice == null) {
                break missingId;
            }

            // Assumes the root itself is a LinearLayout; any other root type throws
            // ClassCastException here even when all children exist.
            return new DialogGoodsInfoBinding((LinearLayout) rootView, addShoppingTrolley, goodsName,
                    goodsSpecification, goodsSpecificationInfo, goodsSpecificationPrice);
        }
        // Only reached through a break, so id is the view that was not found; its resource name
        // goes into the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
