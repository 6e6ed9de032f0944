/*
 * Butter Knife binder that assigns the two view fields of IntroduceDetailActivity from its layout
 * and clears them again on unbind.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

public class IntroduceDetailActivity_ViewBinding implements Unbinder {
  private IntroduceDetailActivity target;

  @UiThread
  public IntroduceDetailActivity_ViewBinding(IntroduceDetailActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroduceDetailActivity_ViewBinding(IntroduceDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
    // another type.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_introduce_bg, "field 'ivBg'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_introduce_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroduceDetailActivity target = this.target;
    // A second call to unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.tvContent = null;
  }
}
