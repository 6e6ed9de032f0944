/*
 * Butter Knife view binding for OtherIntroduce4Activity. The constructors look up the logo,
 * background and grid views by id in a root view, which is the window's decor view by default, and
 * assign them to the activity's fields. unbind sets those fields to null and drops its reference
 * to the activity, so a second call throws.
 */
package com.galvonex.zhtv.lan.activity.introduce;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

public class OtherIntroduce4Activity_ViewBinding implements Unbinder {
  private OtherIntroduce4Activity target;

  @UiThread
  public OtherIntroduce4Activity_ViewBinding(OtherIntroduce4Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherIntroduce4Activity_ViewBinding(OtherIntroduce4Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so all three ids must exist in activity_other_introduce4.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.mRecyclerOtherIntroduce = Utils.findRequiredViewAsType(source, R.id.recycler_other_introduce, "field 'mRecyclerOtherIntroduce'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherIntroduce4Activity target = this.target;
    // The target is cleared before the fields, so calling unbind twice throws on the second call
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.ivLogo = null;
    target.mRecyclerOtherIntroduce = null;
  }
}
