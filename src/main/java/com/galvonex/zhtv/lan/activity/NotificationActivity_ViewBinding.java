/*
 * Fills NotificationActivity's four @BindView fields from the layout: the warning image, the
 * notice layout, and the title and content text views. unbind clears them again. Each lookup
 * throws if its id is missing or the view has the wrong type. A second unbind throws because
 * target is already null.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target) {
    // The decor view spans the whole window, so this works only after the content view has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
    this.target = target;

    target.warnImage = Utils.findRequiredViewAsType(source, R.id.iv_warn, "field 'warnImage'", ImageView.class);
    target.noticeLayout = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'noticeLayout'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_notification_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_notification_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.warnImage = null;
    target.noticeLayout = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
