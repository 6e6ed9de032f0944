/*
 * Binds the nine view fields of BankAnnouncementActivity to views found by id under a root view,
 * and clears them again on unbind. The one-argument constructor uses the window's decor view as
 * that root, so the activity's layout must already be set.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

public class BankAnnouncementActivity_ViewBinding implements Unbinder {
  private BankAnnouncementActivity target;

  @UiThread
  public BankAnnouncementActivity_ViewBinding(BankAnnouncementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankAnnouncementActivity_ViewBinding(BankAnnouncementActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or the view is
    // of another type.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_search_announcement, "field 'etInput'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search_announcement, "field 'tvSearch'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_announcement, "field 'listView'", ListView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_announcement_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_announcement_content, "field 'tvContent'", TextView.class);
    target.pre = Utils.findRequiredViewAsType(source, R.id.fl_pre, "field 'pre'", FrameLayout.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.fl_next, "field 'next'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankAnnouncementActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is dropped before its fields are nulled, so neither this binder nor the
    // activity keeps the views afterwards.
    this.target = null;

    target.ivBg = null;
    target.ivLogo = null;
    target.etInput = null;
    target.tvSearch = null;
    target.listView = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.pre = null;
    target.next = null;
  }
}
