/*
 * Binds the five views of OtherIntroduce5Activity by id, failing when any is missing or of another
 * type, and clears them again in unbind.
 */
package com.galvonex.zhtv.lan.activity.introduce.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

public class OtherIntroduce5Activity_ViewBinding implements Unbinder {
  private OtherIntroduce5Activity target;

  @UiThread
  public OtherIntroduce5Activity_ViewBinding(OtherIntroduce5Activity target) {
    // With no source view given, lookups run against the activity's window decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherIntroduce5Activity_ViewBinding(OtherIntroduce5Activity target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mIvFirstItem = Utils.findRequiredViewAsType(source, R.id.iv_first_item, "field 'mIvFirstItem'", ImageView.class);
    target.mRecyclerOtherIntroduce = Utils.findRequiredViewAsType(source, R.id.recycler_other_introduce, "field 'mRecyclerOtherIntroduce'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherIntroduce5Activity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding no longer refers to the activity once
    // unbind has run.
    this.target = null;

    target.ivBg = null;
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mIvFirstItem = null;
    target.mRecyclerOtherIntroduce = null;
  }
}
