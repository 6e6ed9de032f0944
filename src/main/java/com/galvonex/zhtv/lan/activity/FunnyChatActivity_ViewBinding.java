/*
 * Binds the activity's five views by ID, searching the window decor view unless a source view is
 * given. Each lookup goes through Butter Knife's required-view helper, with the field name
 * supplied for its error message. unbind clears the fields and the target, so a later unbind call
 * throws IllegalStateException.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

public class FunnyChatActivity_ViewBinding implements Unbinder {
  private FunnyChatActivity target;

  @UiThread
  public FunnyChatActivity_ViewBinding(FunnyChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FunnyChatActivity_ViewBinding(FunnyChatActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIntroduceTitle = Utils.findRequiredViewAsType(source, R.id.tv_introduce_title, "field 'tvIntroduceTitle'", TextView.class);
    target.tvIntroduceContent = Utils.findRequiredViewAsType(source, R.id.tv_introduce_content, "field 'tvIntroduceContent'", TextView.class);
    target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQRCode'", ImageView.class);
    target.chatList = Utils.findRequiredViewAsType(source, R.id.lv_chat_list, "field 'chatList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunnyChatActivity target = this.target;
    // Clearing target right after the check makes any second unbind fail fast instead of touching
    // a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvIntroduceTitle = null;
    target.tvIntroduceContent = null;
    target.ivQRCode = null;
    target.chatList = null;
  }
}
