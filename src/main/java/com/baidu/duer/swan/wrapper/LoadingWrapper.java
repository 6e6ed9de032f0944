/*
 * Shows a frame-animation loading view inflated from layout_loading_wrapper and lets JS resize it.
 * JS can use either the size attribute or the setSize method, and both routes end in setSize.
 * setSize replaces the animation view's layout width and height.
 */
package com.baidu.duer.swan.wrapper;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.atomlibrary.boost.AtomMethod;
import com.baidu.atomlibrary.exception.AttributeValueException;
import com.baidu.atomlibrary.wrapper.ViewWrapper;
import com.baidu.duer.common.util.DensityUtil;
import com.baidu.duer.common.util.Logs;
import com.baidu.duer.swan.R;
import com.baidu.duer.swan.view.AutoFrameAnimationView;

public class LoadingWrapper extends ViewWrapper {
    private static String TAG = "LoadingWrapper";


    public LoadingWrapper(Context context) {
        super(context);
        Log.v(TAG, "LoadingWrapper()");
        // The inflated layout becomes the wrapped view that setSize later searches for
        // progress_loading.
        wrap(LayoutInflater.from(context).inflate(R.layout.layout_loading_wrapper, null));
    }

    @Override
    public void setAttribute(String key, String value) throws AttributeValueException {
        // Only size is handled here; every other attribute goes to ViewWrapper.
        if ("size".equals(key)) {
            setSize(value);
        } else {
            super.setAttribute(key, value);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logs.d(TAG, "onDestroy");
    }

    @AtomMethod("setSize")
    public void setSize(String size) {
        Log.v(TAG, "setSize size：" + size);
        try {
            ImageView progressLoading = (AutoFrameAnimationView) unwrap().findViewById(R.id.progress_loading);
            int width;
            int height;
            // Only "large" picks 60x25 dp; any other value, null included, falls back to 54x22 dp,
            // each converted to pixels by DensityUtil.dip2px.
            if ("large".equals(size)) {
                width = DensityUtil.dip2px(60F);
                height = DensityUtil.dip2px(25F);
            } else {
                width = DensityUtil.dip2px(54F);
                height = DensityUtil.dip2px(22F);
            }
            Logs.d(TAG, "loading view width:" + width + " height:" + height);
            ViewGroup.LayoutParams layoutParams = progressLoading.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            progressLoading.setLayoutParams(layoutParams);
        } catch (Exception e) {
            Logs.e(TAG, e, "setSize error ");
        }
    }
}
