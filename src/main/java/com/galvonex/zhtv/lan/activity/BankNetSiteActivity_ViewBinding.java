/*
 * Binds BankNetSiteActivity's view fields to the views with the matching ids and clears them
 * again. The one-argument constructor searches the activity window's decor view; the two-argument
 * one searches any given root. unbind nulls every bound field and its stored target, so a second
 * call throws IllegalStateException.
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

public class BankNetSiteActivity_ViewBinding implements Unbinder {
  private BankNetSiteActivity target;

  @UiThread
  public BankNetSiteActivity_ViewBinding(BankNetSiteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankNetSiteActivity_ViewBinding(BankNetSiteActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view has
    // another type, so these ids must match the layout and the @BindView annotations.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_search_net_site, "field 'etInput'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search_net_site, "field 'tvSearch'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_net_site, "field 'listView'", ListView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_net_site_introduce_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_net_site_introduce_content, "field 'tvContent'", TextView.class);
    target.ivNetSite = Utils.findRequiredViewAsType(source, R.id.iv_net_site, "field 'ivNetSite'", ImageView.class);
    target.pre = Utils.findRequiredViewAsType(source, R.id.fl_pre, "field 'pre'", FrameLayout.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.fl_next, "field 'next'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankNetSiteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the check above.
    this.target = null;

    target.ivBg = null;
    target.ivLogo = null;
    target.etInput = null;
    target.tvSearch = null;
    target.listView = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ivNetSite = null;
    target.pre = null;
    target.next = null;
  }
}
