/*
 * Binds PrisonActivity's five view fields to views found by id, and clears them again. The
 * one-argument constructor searches the window's decor view; the two-argument one searches any
 * given root. unbind can succeed once: it nulls target before clearing the fields, so a second
 * call throws IllegalStateException.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

public class PrisonActivity_ViewBinding implements Unbinder {
  private PrisonActivity target;

  @UiThread
  public PrisonActivity_ViewBinding(PrisonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrisonActivity_ViewBinding(PrisonActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // quoted field in the message.
    target.bgBanner = Utils.findRequiredViewAsType(source, R.id.bgBanner, "field 'bgBanner'", Banner.class);
    target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_log, "field 'ivLog'", ImageView.class);
    target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marqueeText, "field 'marqueeText'", TvMarqueeText2.class);
    target.bottomMenu = Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'bottomMenu'", LinearLayout.class);
    target.hScrollView = Utils.findRequiredViewAsType(source, R.id.hs_bottom, "field 'hScrollView'", HorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrisonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.bgBanner = null;
    target.ivLog = null;
    target.marqueeText = null;
    target.bottomMenu = null;
    target.hScrollView = null;
  }
}
