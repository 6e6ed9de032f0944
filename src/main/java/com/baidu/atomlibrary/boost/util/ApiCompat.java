/*
 * Gives one static entry point for Android view, bitmap, bundle, file, thread-pool and WebView
 * calls whose platform API depends on the SDK level. Each public static method forwards to IMPL,
 * which the static block at the end picks once from a chain of nested subclasses; each subclass
 * overrides only what its level supports and inherits the rest. BaseApiCompat supplies the
 * fallbacks: no-ops, fixed results such as 1.0F or false, and translation emulated by
 * re-laying-out the view from a saved position. Layout-change adapters are kept in a map keyed by
 * the caller's listener, so the same listener object must be passed to remove.
 */
package com.baidu.atomlibrary.boost.util;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

public class ApiCompat {
    private static final String TAG = "ApiCompat";
    /**
     * Assigned once, in the static initializer below; class initialization finishes before any
     * static method can run, so callers never see it null.
     */
    private static BaseApiCompat IMPL;
    /**
     * Passed to setLayerType by callers; the platform constant View.LAYER_TYPE_SOFTWARE also has
     * the value 1, and HCApiCompat forwards the value unchanged while the base level ignores it.
     */
    public static final int LAYER_TYPE_SOFTWARE = 1;
    
    public static void setBackgroundDrawable (View view, Drawable background) {
        IMPL.setBackgroundDrawable(view, background);
    }
    
    public static boolean isExternalStorageRemovable () {
        return IMPL.isExternalStorageRemovable();
    }
    
    public static void setColor (ColorDrawable drawable, int color) {
        IMPL.setColor(drawable, color);
    }
    
    public static void setWritable (File file, boolean writable) {
        IMPL.setWritable(file, writable);
    }
    
    public static void setAlpha (View view, float alpha) {
        IMPL.setAlpha(view, alpha);
    }
    
    public static float getAlpha (View view) {
        return IMPL.getAlpha(view);
    }
    
    public static void setScaleX (View view, float scaleX) {
        IMPL.setScaleX(view, scaleX);
    }
    
    public static float getScaleX (View view) {
        return IMPL.getScaleX(view);
    }
    
    public static void setScaleY (View view, float scaleY) {
        IMPL.setScaleY(view, scaleY);
    }
    
    public static float getScaleY (View view) {
        return IMPL.getScaleY(view);
    }
    
    public static int getBitmapSize (Bitmap bitmap) {
        return IMPL.getBitmapSize(bitmap);
    }
    
    public static void setLayerType (View v, int layerType, Paint paint) {
        IMPL.setLayerType(v, layerType, paint);
    }
    
    public static void setAllowUniversalAccessFromFileURLs (WebSettings webSettings, boolean allowed) {
        IMPL.setAllowUniversalAccessFromFileURLs(webSettings, allowed);
    }
    
    public static void removeJavascriptInterface (WebView view, String interfaceName) {
        IMPL.removeJavascriptInterface(view, interfaceName);
    }
    
    public static void setEnableSmoothTransition (WebSettings webSettings, boolean enable) {
        IMPL.setEnableSmoothTransition(webSettings, enable);
    }
    
    public static void setWebContentsDebuggingEnabled (boolean enabled) {
        IMPL.setWebContentsDebuggingEnabled(enabled);
    }
    
    public static boolean isHardwareAccelerated (View view) {
        return IMPL.isHardwareAccelerated(view);
    }
    
    public static String getString (Bundle bundle, String key, String defaultValue) {
        return IMPL.getString(bundle, key, defaultValue);
    }
    
    public static void postInvalidateOnAnimation (View view) {
        IMPL.postInvalidateOnAnimation(view);
    }
    
    /**
     * The wrapper built here is remembered per listener, so removeLayoutChangeListener needs this
     * same listener instance to find it.
     */
    public static void addOnLayoutChangeListener (View view, OnLayoutChangeListenerCompat listener) {
        IMPL.addOnLayoutChangeListener(view, listener);
    }
    
    public static void removeLayoutChangeListener (View view, OnLayoutChangeListenerCompat listener) {
        IMPL.removeLayoutChangeListener(view, listener);
    }
    
    public static void allowCoreThreadTimeOut (ThreadPoolExecutor exec, boolean value) {
        IMPL.allowCoreThreadTimeOut(exec, value);
    }
    
    public static void setTranslationX (View view, float value) {
        IMPL.setTranslationX(view, value);
    }
    
    public static float getTranslationX (View view) {
        return IMPL.getTranslationX(view);
    }
    
    public static void setTranslationY (View view, float value) {
        IMPL.setTranslationY(view, value);
    }
    
    public static float getTranslationY (View view) {
        return IMPL.getTranslationY(view);
    }
    
    public interface OnLayoutChangeListenerCompat {
        void onLayoutChange (View v);
    }
    
    /**
     * Lowest-level implementation: methods with no usable platform call either do nothing or
     * return a fixed value, so their getters report 1.0F, 0.0F or false whatever was set.
     */
    static class BaseApiCompat {
        public void setBackgroundDrawable (View view, Drawable background) {
            // setBackgroundDrawable exists on every level; JbApiCompat switches to setBackground.
            view.setBackgroundDrawable(background);
        }
        
        public boolean isExternalStorageRemovable () {
            return false;
        }
        
        public void setColor (ColorDrawable drawable, int color) {
        }
        
        public void setWritable (File file, boolean writable) {
        }
        
        public void setAlpha (View view, float alpha) {
        }
        
        public float getAlpha (View view) {
            // setAlpha is a no-op here, so the view is always reported as fully opaque.
            return 1.0F;
        }
        
        public float getScaleX (View view) {
            return 1.0F;
        }
        
        public void setScaleX (View view, float scale) {
        }
        
        public void setScaleY (View view, float scale) {
        }
        
        public float getScaleY (View view) {
            return 1.0F;
        }
        
        public int getBitmapSize (Bitmap bitmap) {
            // Bytes per row times rows, e.g. a 100x50 ARGB_8888 bitmap has 400 row bytes, giving
            // 20000.
            return bitmap.getRowBytes() * bitmap.getHeight();
        }
        
        public void setLayerType (View v, int layerType, Paint paint) {
        }
        
        public void setAllowUniversalAccessFromFileURLs (WebSettings webSettings, boolean allowed) {
        }
        
        public void removeJavascriptInterface (WebView view, String interfaceName) {
        }
        
        public void setEnableSmoothTransition (WebSettings webSettings, boolean enable) {
        }
        
        public void setWebContentsDebuggingEnabled (boolean enabled) {
        }
        
        public boolean isHardwareAccelerated (View view) {
            return false;
        }
        
        public String getString (Bundle bundle, String key, String defaultValue) {
            // Returns null for a missing key; defaultValue is applied only from HCMR1ApiCompat on.
            return bundle.getString(key);
        }
        
        public void postInvalidateOnAnimation (View view) {
            // Schedules the invalidate through the view's handler rather than aligning it with the
            // next animation frame.
            view.postInvalidate();
        }
        
        /**
         * Translation records for the emulated setTranslationX/Y, keyed by view.hashCode() and
         * created lazily on first set.
         */
        private SparseArray<TransformationCompat> mTransformationInfo;
        
        /**
         * Looks up the record for the view, creating it on first use; the view's position is
         * captured only at creation, so every later translation is measured from that saved
         * left/top.
         */
        private TransformationCompat getOrCreateTransformation (View view) {
            if (mTransformationInfo == null)
                mTransformationInfo = new SparseArray<TransformationCompat>();
            int hashCode = view.hashCode();
            TransformationCompat compat = getTransformation(hashCode);
            if (compat == null) {
                compat = new TransformationCompat();
                compat.id = hashCode;
                // Saves left and top once, so a translation of 5 applied twice still lands 5
                // pixels from the first recorded position rather than 10.
                compat.setBunds(view);
                mTransformationInfo.put(hashCode, compat);
            }
            return compat;
        }
        
        /**
         * Null when nothing was ever set for this hash; the getters turn that into 0.0F.
         */
        private TransformationCompat getTransformation (int hashCode) {
            if (mTransformationInfo != null)
                return mTransformationInfo.get(hashCode);
            return null;
        }
        
        /**
         * One global-layout wrapper per compat listener; a second add with the same listener
         * replaces the stored wrapper in the map.
         */
        private Map<OnLayoutChangeListenerCompat, ViewTreeObserver.OnGlobalLayoutListener> mLayoutChangedMaps;
        
        public void addOnLayoutChangeListener (final View view, final OnLayoutChangeListenerCompat listener) {
            if (mLayoutChangedMaps == null)
                mLayoutChangedMaps = new HashMap<OnLayoutChangeListenerCompat, ViewTreeObserver.OnGlobalLayoutListener>();
            // A global layout callback fires after any layout pass in the view's tree, not only
            // when this view's bounds change; it always reports the view passed to add.
            ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout () {
                    if (listener != null)
                        listener.onLayoutChange(view);
                }
            };
            // Stored so removal can find the platform listener that wraps this compat listener.
            mLayoutChangedMaps.put(listener, layoutListener);
            view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
        
        public void removeLayoutChangeListener (View view, OnLayoutChangeListenerCompat listener) {
            // Uses removeGlobalOnLayoutListener, the spelling available on all levels, with the
            // wrapper taken out of the map in the same step.
            if (mLayoutChangedMaps != null)
                view.getViewTreeObserver().removeGlobalOnLayoutListener(mLayoutChangedMaps.remove(listener));
        }
        
        public void setTranslationX (View view, float value) {
            // Stores the value and re-lays-out the view immediately via
            // TransformationCompat.apply.
            TransformationCompat compat = getOrCreateTransformation(view);
            compat.translationX = value;
            compat.apply(view);
        }
        
        public float getTranslationX (View view) {
            TransformationCompat compat = getTransformation(view.hashCode());
            if (compat != null)
                return compat.translationX;
            // A view never translated through this class reports 0.
            return 0.0F;
        }
        
        public float getTranslationY (View view) {
            TransformationCompat compat = getTransformation(view.hashCode());
            if (compat != null)
                return compat.translationY;
            return 0.0F;
        }
        
        public void setTranslationY (View view, float value) {
            TransformationCompat compat = getOrCreateTransformation(view);
            compat.translationY = value;
            compat.apply(view);
        }
        
        /**
         * Nothing to call at this level, so core threads stay alive regardless of value.
         */
        public void allowCoreThreadTimeOut (ThreadPoolExecutor exec, boolean value) {
        }
        
    }
    
    /**
     * Overrides nothing and behaves exactly like BaseApiCompat.
     */
    static class FroyoApiCompat extends BaseApiCompat {
        
    }
    
    static class GBApiCompat extends BaseApiCompat {
        @Override
        public boolean isExternalStorageRemovable () {
            // Environment.isExternalStorageRemovable is available from Gingerbread on.
            return Environment.isExternalStorageRemovable();
        }
        
        @Override
        public void setWritable (File file, boolean writable) {
            // The boolean result of File.setWritable is not passed on.
            file.setWritable(writable);
        }
        
        @Override
        public void allowCoreThreadTimeOut (ThreadPoolExecutor exec, boolean value) {
            exec.allowCoreThreadTimeOut(value);
        }
    }
    
    /**
     * From Honeycomb on, alpha, scale, translation and layer type are real View properties, so
     * these overrides call them directly and the base's emulated translation records are no longer
     * used.
     */
    static class HCApiCompat extends GBApiCompat {
        @Override
        public void setColor (ColorDrawable drawable, int color) {
            drawable.setColor(color);
        }
        
        @Override
        public void setAlpha (View view, float alpha) {
            view.setAlpha(alpha);
        }
        
        @Override
        public float getAlpha (View view) {
            return view.getAlpha();
        }
        
        @Override
        public float getScaleX (View view) {
            return view.getScaleX();
        }
        
        @Override
        public void setScaleX (View view, float scale) {
            view.setScaleX(scale);
        }
        
        @Override
        public void setScaleY (View view, float scale) {
            view.setScaleY(scale);
        }
        
        @Override
        public float getScaleY (View view) {
            return view.getScaleY();
        }
        
        @Override
        public void setLayerType (View v, int layerType, Paint paint) {
            v.setLayerType(layerType, paint);
        }
        
        @Override
        public void setEnableSmoothTransition (WebSettings webSettings, boolean enable) {
            webSettings.setEnableSmoothTransition(enable);
        }
        
        @Override
        public boolean isHardwareAccelerated (View view) {
            return view.isHardwareAccelerated();
        }
        
        @Override
        public void removeJavascriptInterface (WebView view, String interfaceName) {
            view.removeJavascriptInterface(interfaceName);
        }
        
        /**
         * Separate from the base's private map of the same name; this one maps compat listeners to
         * View.OnLayoutChangeListener wrappers.
         */
        private Map<OnLayoutChangeListenerCompat, View.OnLayoutChangeListener> mLayoutChangedMaps;
        
        @Override
        public void addOnLayoutChangeListener (final View view, final OnLayoutChangeListenerCompat listener) {
            if (mLayoutChangedMaps == null)
                mLayoutChangedMaps = new HashMap<OnLayoutChangeListenerCompat, View.OnLayoutChangeListener>();
            // Fires only on layout changes of this view and drops the bounds, passing just the
            // view to the compat listener.
            View.OnLayoutChangeListener layoutListener = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange (View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                        int oldRight, int oldBottom) {
                    if (listener != null)
                        listener.onLayoutChange(view);
                }
            };
            mLayoutChangedMaps.put(listener, layoutListener);
            view.addOnLayoutChangeListener(layoutListener);
        }
        
        @Override
        public void removeLayoutChangeListener (View view, OnLayoutChangeListenerCompat listener) {
            if (mLayoutChangedMaps != null)
                view.removeOnLayoutChangeListener(mLayoutChangedMaps.remove(listener));
        }
        
        @Override
        public void setTranslationX (View view, float value) {
            // Sets the render-time translation property; unlike the base level it does not call
            // layout.
            view.setTranslationX(value);
        }
        
        @Override
        public float getTranslationX (View view) {
            return view.getTranslationX();
        }
        
        @Override
        public float getTranslationY (View view) {
            return view.getTranslationY();
        }
        
        @Override
        public void setTranslationY (View view, float value) {
            view.setTranslationY(value);
        }
        
    }
    
    static class HCMR1ApiCompat extends HCApiCompat {
        @Override
        public int getBitmapSize (Bitmap bitmap) {
            // getByteCount is available from HONEYCOMB_MR1 on.
            return bitmap.getByteCount();
        }
        
        @Override
        public String getString (Bundle bundle, String key, String defaultValue) {
            // Returns defaultValue when the key is missing or maps to null.
            return bundle.getString(key, defaultValue);
        }
    }
    
    static class JbApiCompat extends HCMR1ApiCompat {
        @Override
        public void setBackgroundDrawable (View view, Drawable background) {
            // setBackground replaces setBackgroundDrawable from Jelly Bean on.
            view.setBackground(background);
        }
        
        @Override
        public void setAllowUniversalAccessFromFileURLs (WebSettings webSettings, boolean allowed) {
            webSettings.setAllowUniversalAccessFromFileURLs(allowed);
        }
        
        @Override
        public void postInvalidateOnAnimation (View view) {
            // Defers the invalidate to the next display frame.
            view.postInvalidateOnAnimation();
        }
    }
    
    static class KitKatApiCompat extends JbApiCompat {
        @Override
        public void setWebContentsDebuggingEnabled (boolean enabled) {
            // Static WebView switch available from KitKat on; it applies to all WebViews in the
            // process, not one instance.
            WebView.setWebContentsDebuggingEnabled(enabled);
        }
    }
    
    static {
        // Tests from the newest level down so the first match is the most capable class; e.g. SDK
        // 16 fails the KITKAT test (19) and matches JELLY_BEAN (16), giving JbApiCompat.
        final int sdkVerion = Build.VERSION.SDK_INT;
        if (sdkVerion >= Build.VERSION_CODES.KITKAT)
            IMPL = new KitKatApiCompat();
        else if (sdkVerion >= Build.VERSION_CODES.JELLY_BEAN)
            IMPL = new JbApiCompat();
        else if (sdkVerion >= Build.VERSION_CODES.HONEYCOMB_MR1)
            IMPL = new HCMR1ApiCompat();
        else if (sdkVerion >= Build.VERSION_CODES.HONEYCOMB)
            IMPL = new HCApiCompat();
        else if (sdkVerion >= Build.VERSION_CODES.GINGERBREAD)
            IMPL = new GBApiCompat();
        else if (sdkVerion >= Build.VERSION_CODES.FROYO)
            IMPL = new FroyoApiCompat();
        else
            IMPL = new BaseApiCompat();
    }
    
    /**
     * Per-view state for the emulated translation: the saved base position and the current
     * offsets.
     */
    static class TransformationCompat {
        float translationX = 0.0F;
        float translationY = 0.0F;
        int left;
        int top;
        int id;
        
        void apply (View view) {
            // The float offset is truncated toward zero, e.g. left 10 with translationX 5.7 gives
            // 15 and with -2.9 gives 8.
            final int l = left + (int) translationX;
            final int t = top + (int) translationY;
            // Width and height come from the measured sizes, so the view needs to have been
            // measured for the result to keep its size.
            view.layout(l, t, l + view.getMeasuredWidth(), t + view.getMeasuredHeight());
        }
        
        void setBunds (View view) {
            left = view.getLeft();
            top = view.getTop();
        }
    }
    
}
