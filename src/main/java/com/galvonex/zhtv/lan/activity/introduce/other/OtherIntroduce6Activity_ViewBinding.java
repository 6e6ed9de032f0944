/*
 * Binds the background image, title and content views of OtherIntroduce6Activity by id and clears
 * them in unbind.
 */
package com.galvonex.zhtv.lan.activity.introduce.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

public class OtherIntroduce6Activity_ViewBinding implements Unbinder {
  private OtherIntroduce6Activity target;

  @UiThread
  public OtherIntroduce6Activity_ViewBinding(OtherIntroduce6Activity target) {
    // Looks views up in the window decor view, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherIntroduce6Activity_ViewBinding(OtherIntroduce6Activity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not of the given type, naming the
    // field in the message.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherIntroduce6Activity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.mTvTitle = null;
    target.mTvContent = null;
  }
}
