/*
 * Copies twelve views of UserBillActivity's layout into its fields by id: the name, room and total
 * labels, the bill ListView, and eight more TextViews. unbind sets the same twelve fields back to
 * null. The one-argument constructor searches the window's decor view; the two-argument one
 * searches the given root. unbind may be called only once per binding.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

public class UserBillActivity_ViewBinding implements Unbinder {
  private UserBillActivity target;

  @UiThread
  public UserBillActivity_ViewBinding(UserBillActivity target) {
    // The decor view is the top of the window's view tree, so every id in the activity's content
    // is below it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserBillActivity_ViewBinding(UserBillActivity target, View source) {
    // target is kept so unbind can later clear the same activity's fields.
    this.target = target;

    // Each lookup throws if its id is absent under source or the view is of another type, so the
    // layout must hold all twelve views.
    target.bill_user_name = Utils.findRequiredViewAsType(source, R.id.bill_user_name, "field 'bill_user_name'", TextView.class);
    target.bill_room = Utils.findRequiredViewAsType(source, R.id.bill_room, "field 'bill_room'", TextView.class);
    target.bill_total = Utils.findRequiredViewAsType(source, R.id.bill_total, "field 'bill_total'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.bill_list, "field 'listView'", ListView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_cost_type, "field 'tvType'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_cost_num, "field 'tvNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_cost_price, "field 'tvPrice'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserBillActivity target = this.target;
    // A second call finds target null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind fails at the check above before touching the
    // activity.
    this.target = null;

    target.bill_user_name = null;
    target.bill_room = null;
    target.bill_total = null;
    target.listView = null;
    target.tvType = null;
    target.tvNum = null;
    target.tvPrice = null;
    target.tvAmount = null;
    target.tvStatus = null;
    target.tvTime = null;
    target.tvMark = null;
    target.tvUserInfo = null;
  }
}
