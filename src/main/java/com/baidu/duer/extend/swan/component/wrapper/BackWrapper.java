/*
 * Layout wrapper that turns a click on its wrapped view into a close request. A click listener is
 * attached both when a view is wrapped and when hover is configured, and each click calls the
 * Closeable unless scripts have disabled it through setEnable.
 */
package com.baidu.duer.extend.swan.component.wrapper;

import android.content.Context;
import android.view.View;

import com.baidu.atomlibrary.boost.AtomMethod;
import com.baidu.atomlibrary.wrapper.ChaosLayoutWrapper;
import com.baidu.duer.common.util.Logs;

public class BackWrapper extends ChaosLayoutWrapper {
    private static final String TAG = "BackWrapper";

    public interface Closeable {
        void onClose();
    }

    private Closeable closeable;

    /**
     * Starts as true, so clicks close the page until setEnable(false) arrives.
     */
    private boolean enable = true;

    public BackWrapper(Context context, Closeable closeable) {
        super(context);
        this.closeable = closeable;
    }

    private void setupClickListener(View wrap) {
        if (wrap != null) {
            wrap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (enable) {
                        closeable.onClose();
                    }
                }
            });
        }
    }

    @Override
    protected void configHover() {
        super.configHover();
        View wrap = unwrap();
        // Setting the listener again replaces any earlier one on that view instead of adding a
        // second, so the close call still fires only once per click.
        setupClickListener(wrap);
    }

    @Override
    protected View wrap(Object view) {
        View wrap = super.wrap(view);
        setupClickListener(wrap);
        return wrap;
    }

    @AtomMethod("setEnable")
    public void setEnable(boolean enable) {
        Logs.d(TAG, "setEnable: " + enable);
        this.enable = enable;
    }
}
