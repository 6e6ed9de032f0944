/*
 * Connects BankMessageBoardActivity's annotated view fields to views found under a root view, and
 * routes clicks on the submit button to submitFeedback. unbind undoes both steps.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

public class BankMessageBoardActivity_ViewBinding implements Unbinder {
  private BankMessageBoardActivity target;

  private View view7f090131;

  @UiThread
  public BankMessageBoardActivity_ViewBinding(BankMessageBoardActivity target) {
    // When no root is given, the window's decor view is used as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankMessageBoardActivity_ViewBinding(final BankMessageBoardActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or has another type, and the quoted
    // name appears in that error.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_appraise, "field 'gridView'", GridView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_feed_back, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submitFeedback'");
    view7f090131 = view;
    // The debouncing listener filters out rapid repeat clicks, so a double press does not post the
    // feedback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitFeedback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankMessageBoardActivity target = this.target;
    // Clearing target first means a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.ivLogo = null;
    target.gridView = null;
    target.etInput = null;

    // Removing the listener drops the button's reference to the activity.
    view7f090131.setOnClickListener(null);
    view7f090131 = null;
  }
}
