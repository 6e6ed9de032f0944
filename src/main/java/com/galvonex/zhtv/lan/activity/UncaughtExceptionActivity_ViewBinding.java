/*
 * Binds the single crash-text view into UncaughtExceptionActivity and clears it on unbind. The id
 * is required, so a missing or wrongly typed view throws IllegalStateException at construction.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

public class UncaughtExceptionActivity_ViewBinding implements Unbinder {

	private UncaughtExceptionActivity target;

	@UiThread
	public UncaughtExceptionActivity_ViewBinding(UncaughtExceptionActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public UncaughtExceptionActivity_ViewBinding(UncaughtExceptionActivity target, View source) {
		this.target = target;

		target.tvException = Utils.findRequiredViewAsType(source, R.id.tv_uncaught_exception, "field 'tvException'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		UncaughtExceptionActivity target = this.target;
		// Unbinding twice throws, because the first call nulls target before clearing the field.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvException = null;
	}
}
