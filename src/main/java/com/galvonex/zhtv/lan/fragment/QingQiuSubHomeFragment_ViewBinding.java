/*
 * Binds the fields of a QingQiuSubHomeFragment to views found by resource id inside a given root
 * view, and later clears them again. There are eight menu slots, each with an icon ImageView, a
 * name TextView and a ConstraintLayout Group. The constructor fills all twenty-four fields from
 * the source view. unbind() sets each one back to null and refuses to run a second time. Call the
 * constructor after the fragment's layout exists and unbind() once, when those views are no longer
 * needed.
 */
package com.galvonex.zhtv.lan.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

public class QingQiuSubHomeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, and the only state this object keeps. It stays non-null from construction
   * until unbind(), which uses a null value to detect a repeated call.
   */
  private QingQiuSubHomeFragment target;

  /**
   * Must run on the UI thread. The source view must already contain every id listed below, because
   * each lookup is required.
   */
  @UiThread
  public QingQiuSubHomeFragment_ViewBinding(QingQiuSubHomeFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType looks up the id in source and casts the result to the given
    // class. It throws if the view is missing or of another type, and the quoted text names the
    // field in that error. One missing id therefore stops the whole binding at that line, and the
    // fields assigned after it stay unset.
    target.mIvMenu1Icon = Utils.findRequiredViewAsType(source, R.id.iv_menu1_icon, "field 'mIvMenu1Icon'", ImageView.class);
    target.mTvMenu1Name = Utils.findRequiredViewAsType(source, R.id.tv_menu1_name, "field 'mTvMenu1Name'", TextView.class);
    target.mGroupMenu1 = Utils.findRequiredViewAsType(source, R.id.group_menu1, "field 'mGroupMenu1'", Group.class);
    target.mIvMenu2Icon = Utils.findRequiredViewAsType(source, R.id.iv_menu2_icon, "field 'mIvMenu2Icon'", ImageView.class);
    target.mTvMenu2Name = Utils.findRequiredViewAsType(source, R.id.tv_menu2_name, "field 'mTvMenu2Name'", TextView.class);
    target.mGroupMenu2 = Utils.findRequiredViewAsType(source, R.id.group_menu2, "field 'mGroupMenu2'", Group.class);
    target.mIvMenu3Icon = Utils.findRequiredViewAsType(source, R.id.iv_menu3_icon, "field 'mIvMenu3Icon'", ImageView.class);
    target.mTvMenu3Name = Utils.findRequiredViewAsType(source, R.id.tv_menu3_name, "field 'mTvMenu3Name'", TextView.class);
    target.mGroupMenu3 = Utils.findRequiredViewAsType(source, R.id.group_menu3, "field 'mGroupMenu3'", Group.class);
    target.mIvMenu4Icon = Utils.findRequiredViewAsType(source, R.id.iv_menu4_icon, "field 'mIvMenu4Icon'", ImageView.class);
    target.mTvMenu4Name = Utils.findRequiredViewAsType(source, R.id.tv_menu4_name, "field 'mTvMenu4Name'", TextView.class);
    target.mGroupMenu4 = Utils.findRequiredViewAsType(source, R.id.group_menu4, "field 'mGroupMenu4'", Group.class);
    target.mIvMenu5Icon = Utils.findRequiredViewAsType(source, R.id.iv_menu5_icon, "field 'mIvMenu5Icon'", ImageView.class);
    target.mTvMenu5Name = Utils.findRequiredViewAsType(source, R.id.tv_menu5_name, "field 'mTvMenu5Name'", TextView.class);
    target.mGroupMenu5 = Utils.findRequiredViewAsType(source, R.id.group_menu5, "field 'mGroupMenu5'", Group.class);
    target.mIvMenu6Icon = Utils.findRequiredViewAsType(source, R.id.iv_menu6_icon, "field 'mIvMenu6Icon'", ImageView.class);
    target.mTvMenu6Name = Utils.findRequiredViewAsType(source, R.id.tv_menu6_name, "field 'mTvMenu6Name'", TextView.class);
    target.mGroupMenu6 = Utils.findRequiredViewAsType(source, R.id.group_menu6, "field 'mGroupMenu6'", Group.class);
    target.mIvMenu7Icon = Utils.findRequiredViewAsType(source, R.id.iv_menu7_icon, "field 'mIvMenu7Icon'", ImageView.class);
    target.mTvMenu7Name = Utils.findRequiredViewAsType(source, R.id.tv_menu7_name, "field 'mTvMenu7Name'", TextView.class);
    target.mGroupMenu7 = Utils.findRequiredViewAsType(source, R.id.group_menu7, "field 'mGroupMenu7'", Group.class);
    target.mIvMenu8Icon = Utils.findRequiredViewAsType(source, R.id.iv_menu8_icon, "field 'mIvMenu8Icon'", ImageView.class);
    target.mTvMenu8Name = Utils.findRequiredViewAsType(source, R.id.tv_menu8_name, "field 'mTvMenu8Name'", TextView.class);
    target.mGroupMenu8 = Utils.findRequiredViewAsType(source, R.id.group_menu8, "field 'mGroupMenu8'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QingQiuSubHomeFragment target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are nulled, so the guard is already set for any later
    // call.
    this.target = null;

    // Nulling every view field drops the fragment's references to the old view tree. Any fragment
    // code that reads these fields after unbind() sees null.
    target.mIvMenu1Icon = null;
    target.mTvMenu1Name = null;
    target.mGroupMenu1 = null;
    target.mIvMenu2Icon = null;
    target.mTvMenu2Name = null;
    target.mGroupMenu2 = null;
    target.mIvMenu3Icon = null;
    target.mTvMenu3Name = null;
    target.mGroupMenu3 = null;
    target.mIvMenu4Icon = null;
    target.mTvMenu4Name = null;
    target.mGroupMenu4 = null;
    target.mIvMenu5Icon = null;
    target.mTvMenu5Name = null;
    target.mGroupMenu5 = null;
    target.mIvMenu6Icon = null;
    target.mTvMenu6Name = null;
    target.mGroupMenu6 = null;
    target.mIvMenu7Icon = null;
    target.mTvMenu7Name = null;
    target.mGroupMenu7 = null;
    target.mIvMenu8Icon = null;
    target.mTvMenu8Name = null;
    target.mGroupMenu8 = null;
  }
}
