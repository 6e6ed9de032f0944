/*
 * Forwards image loads and memory clears to the registered host loader, or fails loads through the
 * listener when none is set.
 */
package com.baidu.atomlibrary.imageloader;

import android.view.View;

/**
 * Holds the one AtomImageLoaderInterface the host registered. Without one, loads fail at once.
 */
public class AtomImageLoader {
    private static AtomImageLoaderInterface sImpl;

    public static void setImageLoader(AtomImageLoaderInterface impl) {
        sImpl = impl;
    }

    public static boolean hasImageLoaderImpl() {
        return sImpl != null;
    }

    public static void loadImage(AtomImageLoaderBuilder builder, OnImageLoadListener listener) {
        // Read once into a local so a release on another thread cannot turn it null before the
        // call.
        AtomImageLoaderInterface impl = sImpl;
        if (impl == null) {
            // A null listener is allowed here; the failure is then dropped.
            if (listener != null) listener.onFail("no AtomImageLoader implementation set");
            return;
        }
        impl.loadImage(builder, listener);
    }

    public static void clearMemory() {
        if (sImpl != null) sImpl.clearMemory();
    }

    public static void clearMemory(View view) {
        if (sImpl != null) sImpl.clearMemory(view);
    }

    public static void release() {
        sImpl = null;
    }
}
