/*
 * Binds the activity_user_bill layout. Its LinearLayout root contains a ListView and eleven
 * TextViews, each exposed as a final field. The inflate overloads create the layout and delegate
 * to bind. bind finds every child by ID in the order the fields are declared and constructs the
 * instance only when none is missing. Otherwise it throws, naming the first absent ID, so callers
 * never receive a partly filled binding.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ActivityUserBillBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout. getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView billList;

  @NonNull
  public final TextView billRoom;

  @NonNull
  public final TextView billTotal;

  @NonNull
  public final TextView billUserName;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCostNum;

  @NonNull
  public final TextView tvCostPrice;

  @NonNull
  public final TextView tvCostType;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserInfo;

  private ActivityUserBillBinding(@NonNull LinearLayout rootView, @NonNull ListView billList,
      @NonNull TextView billRoom, @NonNull TextView billTotal, @NonNull TextView billUserName,
      @NonNull TextView tvAmount, @NonNull TextView tvCostNum, @NonNull TextView tvCostPrice,
      @NonNull TextView tvCostType, @NonNull TextView tvMark, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvUserInfo) {
    this.rootView = rootView;
    this.billList = billList;
    this.billRoom = billRoom;
    this.billTotal = billTotal;
    this.billUserName = billUserName;
    this.tvAmount = tvAmount;
    this.tvCostNum = tvCostNum;
    this.tvCostPrice = tvCostPrice;
    this.tvCostType = tvCostType;
    this.tvMark = tvMark;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvUserInfo = tvUserInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching, so the caller must add getRoot to a container
    // or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. This keeps root equal to the layout's own top
    // view, which bind expects. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_user_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserBillBinding bind(@NonNull View rootView) {
    int id;
    // Each of the twelve lookups sets id before searching, so a break leaves id naming the view
    // that failed. findViewById searches rootView and its descendants. Because the lookup is
    // confined to rootView, the tv_time ID shared with other layouts is resolved only inside this
    // tree.
    missingId: {
      id = R.id.bill_list;
      ListView billList = rootView.findViewById(id);
      if (billList == null) {
        break missingId;
      }

      id = R.id.bill_room;
      TextView billRoom = rootView.findViewById(id);
      if (billRoom == null) {
        break missingId;
      }

      id = R.id.bill_total;
      TextView billTotal = rootView.findViewById(id);
      if (billTotal == null) {
        break missingId;
      }

      id = R.id.bill_user_name;
      TextView billUserName = rootView.findViewById(id);
      if (billUserName == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_cost_num;
      TextView tvCostNum = rootView.findViewById(id);
      if (tvCostNum == null) {
        break missingId;
      }

      id = R.id.tv_cost_price;
      TextView tvCostPrice = rootView.findViewById(id);
      if (tvCostPrice == null) {
        break missingId;
      }

      id = R.id.tv_cost_type;
      TextView tvCostType = rootView.findViewById(id);
      if (tvCostType == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = rootView.findViewById(id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      TextView tvUserInfo = rootView.findViewById(id);
      if (tvUserInfo == null) {
        break missingId;
      }

      // This point is reached only after all twelve lookups succeed. The cast fails with a
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityUserBillBinding((LinearLayout) rootView, billList, billRoom, billTotal,
          billUserName, tvAmount, tvCostNum, tvCostPrice, tvCostType, tvMark, tvStatus, tvTime,
          tvUserInfo);
    }
    // Reached only by a break. Example: a layout lacking tv_mark passes the first eight lookups,
    // then stops with the message naming tv_mark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
