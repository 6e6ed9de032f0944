/*
 * Binds the dialog_shopping_cart layout, rooted at a RelativeLayout, to eight typed views: a cart
 * list, a select-all checkbox, clear and submit buttons and four text views. inflate creates the
 * tree and passes it to bind, which finds each id in a fixed sequence. The first id that resolves
 * to null ends the search and becomes the name in a NullPointerException. Only when all eight
 * lookups succeed is the private constructor called, so no field of a returned binding is null.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class DialogShoppingCartBinding implements ViewBinding {
    /**
     * Private; callers reach the root through getRoot, which returns it as a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button clearShoppingCart;

    @NonNull
    public final CheckBox selectAll;

    @NonNull
    public final ListView shoppingCartList;

    @NonNull
    public final TextView shoppingCartTitle;

    @NonNull
    public final TextView shoppingCartTotal;

    @NonNull
    public final Button submitOrder;

    @NonNull
    public final TextView tvTipLongPress;

    @NonNull
    public final TextView tvTotalTip;

    /**
     * Argument order matches the field order, and bind passes the views in that same order.
     */
    private DialogShoppingCartBinding(@NonNull RelativeLayout rootView, @NonNull Button clearShoppingCart,
            @NonNull CheckBox selectAll, @NonNull ListView shoppingCartList, @NonNull TextView shoppingCartTitle,
            @NonNull TextView shoppingCartTotal, @NonNull Button submitOrder, @NonNull TextView tvTipLongPress,
            @NonNull TextView tvTotalTip) {
        this.rootView = rootView;
        this.clearShoppingCart = clearShoppingCart;
        this.selectAll = selectAll;
        this.shoppingCartList = shoppingCartList;
        this.shoppingCartTitle = shoppingCartTitle;
        this.shoppingCartTotal = shoppingCartTotal;
        this.submitOrder = submitOrder;
        this.tvTipLongPress = tvTipLongPress;
        this.tvTotalTip = tvTotalTip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the result is a detached tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShoppingCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps inflate from attaching so it returns the layout root itself; the parent,
        // when given, still sizes the root's layout params before the optional addView.
        View root = inflater.inflate(R.layout.dialog_shopping_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShoppingCartBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // With eight lookups, the position of a view in this sequence decides which id is
            // reported: if select_all and submit_order are both missing, id is R.id.select_all at
            // the break and submit_order is never searched.
            id = R.id.clear_shopping_cart;
            Button clearShoppingCart = (Button) rootView.findViewById(id);
            if (clearShoppingCart == null) {
                break missingId;
            }

            id = R.id.select_all;
            // The cast requires select_all to be a CheckBox in the layout; another view type under
            // that id throws ClassCastException instead of the missing-view error.
            CheckBox selectAll = (CheckBox) rootView.findViewById(id);
            if (selectAll == null) {
                break missingId;
            }

            id = R.id.shopping_cart_list;
            ListView shoppingCartList = (ListView) rootView.findViewById(id);
            if (shoppingCartList == null) {
                break missingId;
            }

            id = R.id.shopping_cart_title;
            TextView shoppingCartTitle = (TextView) rootView.findViewById(id);
            if (shoppingCartTitle == null) {
                break missingId;
            }

            id = R.id.shopping_cart_total;
            TextView shoppingCartTotal = (TextView) rootView.findViewById(id);
            if (shoppingCartTotal == null) {
                break missingId;
            }

            id = R.id.submit_order;
            Button submitOrder = (Button) rootView.findViewById(id);
            if (submitOrder == null) {
                break missingId;
            }

            id = R.id.tv_tip_long_press;
            TextView tvTipLongPress = (TextView) rootView.findViewById(id);
            if (tvTipLongPress == null) {
                break missingId;
            }

            id = R.id.tv_total_tip;
            TextView tvTotalTip = (TextView) rootView.findViewById(id);
            if (tvTotalTip == null) {
                break missingId;
            }

            return new DialogShoppingCartBinding((RelativeLayout) rootView, clearShoppingCart, selectAll,
                    shoppingCartList, shoppingCartTitle, shoppingCartTotal, submitOrder, tvTipLongPress, tvTotalTip);
        }
        // Only reached by a break, since the success path returns from inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
