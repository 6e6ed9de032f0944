/*
 * Supplies the Atom engine with the wrappers this app adds, mapping each wrapper name to a
 * WrapperHolder that pairs the wrapper class with a factory. SwanUtils.initAtomEngine passes an
 * instance of this bundle to AtomEngine. Each call to getWrapperMap builds a fresh map with three
 * entries.
 */
package com.baidu.duer.extend.swan.component.wrapperbundle;

import android.content.Context;
import android.util.Log;

import com.baidu.atomlibrary.boost.AtomWrapperBundle;
import com.baidu.atomlibrary.boost.WrapperHolder;
import com.baidu.atomlibrary.boost.WrapperProvider;
import com.baidu.duer.extend.swan.component.wrapper.DCSWrapper;
import com.baidu.duer.extend.swan.component.wrapper.KeyboardWrapper;
import com.baidu.duer.extend.swan.component.wrapper.VideoPlayerWrapper;
import com.baidu.duer.extend.swan.utils.KeyboardWrapperManager;

import java.util.HashMap;

/**
 * <p/>
 * Duer os 提供的 Wrapper Bundle
 */
public class DuerOsWrapperBundle implements AtomWrapperBundle {

    @Override
    public HashMap<String, WrapperHolder> getWrapperMap() {
        // A new map is built on every call, so a caller that changes it does not affect later
        // calls.
        HashMap<String, WrapperHolder> wrapperMap = new HashMap<>();
        wrapperMap.put("videoplayerwrapper", new WrapperHolder(VideoPlayerWrapper.class, new WrapperProvider() {
            @Override
            public Object createWrapper(Context context) {
                return new VideoPlayerWrapper(context);
            }
        }));

        wrapperMap.put("keyboard-wrapper", new WrapperHolder(KeyboardWrapper.class, new WrapperProvider() {
            @Override
            public Object createWrapper(Context context) {
                KeyboardWrapper keyboardWrapper = new KeyboardWrapper(context);
                // Each new KeyboardWrapper replaces the one held by the KeyboardWrapperManager
                // singleton, so the manager holds the most recently created keyboard wrapper.
                KeyboardWrapperManager.getInstance().setKeyboardWrapper(keyboardWrapper);
                return keyboardWrapper;
            }
        }));

        wrapperMap.put("DCSWrapper", new WrapperHolder(DCSWrapper.class, new WrapperProvider() {
            @Override
            public Object createWrapper(Context context) {
                // Only this factory logs its creation, under the "DCSWrapper" tag.
                Log.d("DCSWrapper", "createWrapper");
                return new DCSWrapper(context);
            }
        }));

        return wrapperMap;
    }
}
