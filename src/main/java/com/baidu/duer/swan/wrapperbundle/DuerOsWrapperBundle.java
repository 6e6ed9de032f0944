/*
 * Builds a fresh name-to-holder table of four wrapper types on each call to getWrapperMap. Each
 * entry pairs a wrapper class with a provider that constructs that wrapper from a supplied
 * Context.
 */
package com.baidu.duer.swan.wrapperbundle;

import android.content.Context;

import com.baidu.atomlibrary.boost.AtomWrapperBundle;
import com.baidu.atomlibrary.boost.WrapperHolder;
import com.baidu.atomlibrary.boost.WrapperProvider;
import com.baidu.atomlibrary.customview.safewebview.SafeWebView;
import com.baidu.atomlibrary.wrapper.Wrapper;
import com.baidu.duer.extend.swan.component.wrapper.VideoPlayerWrapper;
import com.baidu.duer.swan.wrapper.DownloadWrapper;
import com.baidu.duer.swan.wrapper.LoadingWrapper;
import com.baidu.duer.swan.wrapper.SafeWebViewWrapper;

import java.util.HashMap;

public class DuerOsWrapperBundle implements AtomWrapperBundle {
    @Override
    public HashMap<String, WrapperHolder> getWrapperMap() {
        // A new map is returned on every call, so a caller can modify its copy without affecting
        // later calls. Keys are matched exactly, and two of them use hyphens while two do not.
        HashMap<String, WrapperHolder> stringWrapperHoldersSnapshotMap = new HashMap<>();
        stringWrapperHoldersSnapshotMap.put("videoplayerwrapper", new WrapperHolder(VideoPlayerWrapper.class, new WrapperProvider() {
            @Override
            public Object createWrapper(Context context) {
                // Each createWrapper call returns a new instance, and no wrapper is cached here.
                return new VideoPlayerWrapper(context);
            }
        }));
        //download-wrapper
        stringWrapperHoldersSnapshotMap.put("download-wrapper", new WrapperHolder(DownloadWrapper.class, new WrapperProvider() {
            @Override
            public Object createWrapper(Context context) {
                return new DownloadWrapper(context);
            }
        }));
        stringWrapperHoldersSnapshotMap.put("loading-wrapper", new WrapperHolder(LoadingWrapper.class, new WrapperProvider() {
            @Override
            public Object createWrapper(Context context) {
                return new LoadingWrapper(context);
            }
        }));
        stringWrapperHoldersSnapshotMap.put("safewebviewwrapper", new WrapperHolder(SafeWebViewWrapper.class, new WrapperProvider<Wrapper>() {
            @Override
            public Wrapper createWrapper(Context context) {
                // The wrapper is given its own SafeWebView built from the same Context, so each
                // wrapper gets a separate web view.
                return new SafeWebViewWrapper(context, new SafeWebView(context));
            }
        }));
        return stringWrapperHoldersSnapshotMap;
    }
}
