/*
 * Wraps the item_bill_list layout, a LinearLayout root with seven TextViews for the bill's date,
 * money, price, remark, status, type and count. The inflate overloads inflate the layout, attach
 * it only on request, and pass the root to bind. bind finds each TextView in a fixed order and
 * either builds the binding from all seven or throws, naming the first id it could not find.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ItemBillListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the seven TextView fields below is non-null once a binding exists, because bind throws
   * before the constructor if any lookup fails.
   */
  @NonNull
  public final TextView billDate;

  @NonNull
  public final TextView billMoney;

  @NonNull
  public final TextView billPrice;

  @NonNull
  public final TextView billRemark;

  @NonNull
  public final TextView billStatus;

  @NonNull
  public final TextView billType;

  @NonNull
  public final TextView count;

  private ItemBillListBinding(@NonNull LinearLayout rootView, @NonNull TextView billDate,
      @NonNull TextView billMoney, @NonNull TextView billPrice, @NonNull TextView billRemark,
      @NonNull TextView billStatus, @NonNull TextView billType, @NonNull TextView count) {
    this.rootView = rootView;
    this.billDate = billDate;
    this.billMoney = billMoney;
    this.billPrice = billPrice;
    this.billRemark = billRemark;
    this.billStatus = billStatus;
    this.billType = billType;
    this.count = count;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row has no container layout params until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater pick layout params that suit
    // parent, and attaching happens below only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bill_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run bill_date, bill_money, bill_price, bill_remark, bill_status, bill_type, count,
    // and id is reassigned before each one. If bill_remark and count are both missing, the first
    // four lookups run, the fourth returns null, and id is still R.id.bill_remark when the throw
    // runs, so count is never checked.
    missingId: {
      id = R.id.bill_date;
      TextView billDate = rootView.findViewById(id);
      if (billDate == null) {
        break missingId;
      }

      id = R.id.bill_money;
      TextView billMoney = rootView.findViewById(id);
      if (billMoney == null) {
        break missingId;
      }

      id = R.id.bill_price;
      TextView billPrice = rootView.findViewById(id);
      if (billPrice == null) {
        break missingId;
      }

      id = R.id.bill_remark;
      TextView billRemark = rootView.findViewById(id);
      if (billRemark == null) {
        break missingId;
      }

      id = R.id.bill_status;
      TextView billStatus = rootView.findViewById(id);
      if (billStatus == null) {
        break missingId;
      }

      id = R.id.bill_type;
      TextView billType = rootView.findViewById(id);
      if (billType == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. All seven are TextViews, so
      // swapping two would still compile but wire the wrong views. The cast requires a
      // LinearLayout root.
      return new ItemBillListBinding((LinearLayout) rootView, billDate, billMoney, billPrice,
          billRemark, billStatus, billType, count);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
