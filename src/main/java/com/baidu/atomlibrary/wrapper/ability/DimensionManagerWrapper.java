package com.baidu.atomlibrary.wrapper.ability;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.baidu.atomlibrary.wrapper.Wrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The page's density (px per CSS px) and window size. The density is the screen's unless set
 * directly or derived from a viewport: a viewport width (height) of n makes the container's width
 * (height) n CSS px wide. Listeners hear every change.
 */
public class DimensionManagerWrapper extends Wrapper {
    private float mScreenDensity = 1f;
    private float mDensity = -1f;
    private int mScreenWidth;
    private int mScreenHeight;
    private int mWindowWidth;
    private int mWindowHeight;
    private final List<OnDensityChangeListener> mListeners = new ArrayList<>();

    public void initScreen(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        mScreenDensity = dm.density;
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
    }

    public void initWindow(ViewGroup window) {
        if (window == null) return;
        mWindowWidth = window.getWidth() > 0 ? window.getWidth() : mScreenWidth;
        mWindowHeight = window.getHeight() > 0 ? window.getHeight() : mScreenHeight;
    }

    /** {width, height} in px of the given container, or of the window when it is null or not laid out. */
    public int[] getWindowSideLength(ViewGroup container) {
        if (container != null && container.getWidth() > 0 && container.getHeight() > 0) {
            return new int[]{container.getWidth(), container.getHeight()};
        }
        return new int[]{mWindowWidth > 0 ? mWindowWidth : mScreenWidth, mWindowHeight > 0 ? mWindowHeight : mScreenHeight};
    }

    public float getDensity(Context context) {
        if (mDensity > 0) return mDensity;
        return context != null ? context.getResources().getDisplayMetrics().density : mScreenDensity;
    }

    public void setDensity(float density) {
        if (density <= 0 || density == mDensity) return;
        float old = mDensity > 0 ? mDensity : mScreenDensity;
        mDensity = density;
        for (OnDensityChangeListener listener : new ArrayList<>(mListeners)) {
            listener.onDensityChange(old, density);
        }
    }

    public void setViewportWidth(ViewGroup container, int width) {
        setDensity((float) getWindowSideLength(container)[0] / width);
    }

    public void setViewportHeight(ViewGroup container, int height) {
        setDensity((float) getWindowSideLength(container)[1] / height);
    }

    public void addOnDensityChangeListener(OnDensityChangeListener listener) {
        if (!mListeners.contains(listener)) mListeners.add(listener);
    }

    public void removeOnDensityChangeListener(OnDensityChangeListener listener) {
        mListeners.remove(listener);
    }

    public interface OnDensityChangeListener {
        void onDensityChange(float oldDensity, float newDensity);
    }
}
