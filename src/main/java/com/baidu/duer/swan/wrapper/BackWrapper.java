/*
 * Layout wrapper whose wrapped view calls Closeable.onClose when clicked while enabled. setEnable
 * is exposed to the runtime as "setEnable" and switches that behaviour on or off without removing
 * the listener.
 */
package com.baidu.duer.swan.wrapper;

import android.content.Context;
import android.view.View;

import com.baidu.atomlibrary.boost.AtomMethod;
import com.baidu.atomlibrary.wrapper.ChaosLayoutWrapper;
import com.baidu.duer.common.util.Logs;

public class BackWrapper extends ChaosLayoutWrapper {
    private static final String TAG = "BackWrapper";

    private Closeable closeable;
    private boolean enable = true;

    public BackWrapper(Context context, Closeable closeable) {
        super(context);
        this.closeable = closeable;
    }

    private void setupClickListener(View view) {
        if (view != null) {
            // enable is read at click time, so a toggle takes effect on the very next click.
            view.setOnClickListener(view1 -> {
                if (enable) {
                    closeable.onClose();
                }
            });
        }
    }

    @Override
    protected void configHover() {
        super.configHover();
        // Reinstalls the listener on the unwrapped view. A View holds only one click listener, so
        // setting it again replaces the old one rather than stacking a second.
        setupClickListener(unwrap());
    }

    @AtomMethod("setEnable")
    public void setEnable(boolean enable) {
        Logs.d(TAG, "setEnable: " + enable);
        this.enable = enable;
    }

    @Override
    protected View wrap(Object origin) {
        View view = super.wrap(origin);
        setupClickListener(view);
        return view;
    }

    public interface Closeable {
        void onClose();
    }
}
