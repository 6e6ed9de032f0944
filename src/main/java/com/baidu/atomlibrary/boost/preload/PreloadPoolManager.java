/*
 * Builds wrappers and AtomLayout views ahead of time into per-name FIFO pools, and hands them out
 * one at a time. preLoad fills the pools from parallel name and count arrays, and getPreLoadObject
 * takes from them under the same lock. shutDown stops filling and clears the pools, and a pool
 * that is empty or missing gives null.
 */
package com.baidu.atomlibrary.boost.preload;

import android.content.Context;

import com.baidu.atomlibrary.boost.AtomJavaWrapperRegistry;
import com.baidu.atomlibrary.customview.AtomLayout;
import com.baidu.atomlibrary.wrapper.Wrapper;

import java.util.ArrayDeque;
import java.util.HashMap;

/**
 * Builds wrappers (and the "atomLayout" views) ahead of a render so create commands can take them
 * ready-made. After shutDown the pools are dropped and nothing more is handed out.
 */
public class PreloadPoolManager {
    public static final String ATOM_LAYOUT = "atomLayout";

    private final AtomJavaWrapperRegistry mRegistry;
    private final Context mContext;
    private final String[] mNames;
    private final int[] mCounts;
    private final HashMap<String, ArrayDeque<Object>> mPools = new HashMap<>();
    /**
     * Volatile, so a shutDown on one thread stops a preLoad loop running on another.
     */
    private volatile boolean mShutDown = false;

    public PreloadPoolManager(AtomJavaWrapperRegistry registry, Context context, String[] names, int[] counts) {
        mRegistry = registry;
        mContext = context;
        mNames = names;
        mCounts = counts;
    }

    public void preLoad() {
        // Nothing is built unless both arrays are given.
        if (mNames == null || mCounts == null) return;
        // Names and counts pair by index, and the longer array's extra entries are ignored: names
        // {"text","image"} with counts {3} builds three text wrappers only.
        for (int i = 0; i < mNames.length && i < mCounts.length && !mShutDown; i++) {
            for (int n = 0; n < mCounts[i] && !mShutDown; n++) {
                // Only this reserved name builds an AtomLayout view; every other name goes through
                // the registry.
                Object obj = ATOM_LAYOUT.equals(mNames[i]) ? new AtomLayout(mContext) : mRegistry.getWrapper(mNames[i], mContext);
                // A null from the registry stops filling that name only; the outer loop moves on
                // to the next name.
                if (obj == null) break;
                // Each add is locked, so a concurrent getPreLoadObject or shutDown sees a
                // consistent map and deques.
                synchronized (mPools) {
                    ArrayDeque<Object> pool = mPools.get(mNames[i]);
                    if (pool == null) {
                        pool = new ArrayDeque<>();
                        mPools.put(mNames[i], pool);
                    }
                    pool.add(obj);
                }
            }
        }
    }

    public Object getPreLoadObject(String name) {
        synchronized (mPools) {
            ArrayDeque<Object> pool = mPools.get(name);
            // poll takes the oldest entry and gives null once the pool is empty.
            return pool == null ? null : pool.poll();
        }
    }

    public Wrapper getPreLoadWrapper(String name) {
        Object obj = getPreLoadObject(name);
        // The object is already removed from its pool, so a non-Wrapper such as an AtomLayout
        // gives null here and is not put back.
        return obj instanceof Wrapper ? (Wrapper) obj : null;
    }

    public void shutDown() {
        // The flag is set before clearing, so the loop in preLoad stops at its next check.
        mShutDown = true;
        synchronized (mPools) {
            mPools.clear();
        }
    }
}
