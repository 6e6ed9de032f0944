/*
 * Looks up the five views that BootDownloadThirdAppActivity shows by their layout ids and assigns
 * them to its fields, then clears them again in unbind.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

public class BootDownloadThirdAppActivity_ViewBinding implements Unbinder {
  private BootDownloadThirdAppActivity target;

  @UiThread
  public BootDownloadThirdAppActivity_ViewBinding(BootDownloadThirdAppActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BootDownloadThirdAppActivity_ViewBinding(BootDownloadThirdAppActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or has a different view
    // type, naming the field in the message.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_download_bg, "field 'ivBg'", ImageView.class);
    target.tvAppCount = Utils.findRequiredViewAsType(source, R.id.tv_app_count, "field 'tvAppCount'", TextView.class);
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_download_app_name, "field 'tvAppName'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_download_progress, "field 'tvProgress'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_download, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BootDownloadThirdAppActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views held by the activity after unbinding.
    target.ivBg = null;
    target.tvAppCount = null;
    target.tvAppName = null;
    target.tvProgress = null;
    target.progressBar = null;
  }
}
