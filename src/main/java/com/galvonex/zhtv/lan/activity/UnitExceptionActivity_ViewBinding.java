/*
 * Looks up the gesture overlay and the exception text view under a source view and assigns them to
 * the activity's fields, then nulls those fields again on unbind; each binder instance can be
 * unbound only once.
 */
package com.galvonex.zhtv.lan.activity;

import android.gesture.GestureOverlayView;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

public class UnitExceptionActivity_ViewBinding implements Unbinder {
  private UnitExceptionActivity target;

  @UiThread
  public UnitExceptionActivity_ViewBinding(UnitExceptionActivity target) {
    // The decor view is the search root, so the activity's layout must already be set, since the
    // required lookups below fail when an id is not found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnitExceptionActivity_ViewBinding(UnitExceptionActivity target, View source) {
    this.target = target;

    target.overlayView = Utils.findRequiredViewAsType(source, R.id.gesture_overlay, "field 'overlayView'", GestureOverlayView.class);
    target.tvException = Utils.findRequiredViewAsType(source, R.id.tv_exception, "field 'tvException'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnitExceptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.overlayView = null;
    target.tvException = null;
  }
}
