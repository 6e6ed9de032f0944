/*
 * Lists the engine's built-in wrapper types under the names JS uses to create them. Each name maps
 * to a WrapperHolder that pairs the wrapper class with a factory taking a Context. A method
 * reference such as ChaosLayoutWrapper::new must match WrapperProvider's single method, so it
 * resolves to a constructor that accepts the Context. Lambdas are used where the constructor needs
 * more, or nothing at all. Callers look a name up in the returned map, read the class from the
 * holder, and call createWrapper to build an instance.
 */
package com.baidu.atomlibrary.boost;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.atomlibrary.customview.SvgImageView;
import com.baidu.atomlibrary.customview.safewebview.SafeWebView;
import com.baidu.atomlibrary.customview.ultraviewpager.UltraViewPagerView;
import com.baidu.atomlibrary.wrapper.AnimatorSetWrapper;
import com.baidu.atomlibrary.wrapper.AtomHorizontalScrollViewWrapper;
import com.baidu.atomlibrary.wrapper.AtomScrollViewWrapper;
import com.baidu.atomlibrary.wrapper.ChaosLayoutWrapper;
import com.baidu.atomlibrary.wrapper.EditTextWrapper;
import com.baidu.atomlibrary.wrapper.EventBusWrapper;
import com.baidu.atomlibrary.wrapper.ExternalBoxWrapper;
import com.baidu.atomlibrary.wrapper.ImageViewWrapper;
import com.baidu.atomlibrary.wrapper.MediaPlayerWrapper;
import com.baidu.atomlibrary.wrapper.ObjectAnimationWrapper;
import com.baidu.atomlibrary.wrapper.PhotoViewWrapper;
import com.baidu.atomlibrary.wrapper.RootLayoutWrapper;
import com.baidu.atomlibrary.wrapper.SvgViewWrapper;
import com.baidu.atomlibrary.wrapper.TextViewWrapper;
import com.baidu.atomlibrary.wrapper.ValueAnimationWrapper;
import com.baidu.atomlibrary.wrapper.ViewPagerWrapper;
import com.baidu.atomlibrary.wrapper.WebViewWrapper;
import com.baidu.atomlibrary.wrapper.ability.AudioWrapper;
import com.baidu.atomlibrary.wrapper.ability.PickerWrapper;
import com.baidu.atomlibrary.wrapper.ability.ScriptWrapper;
import com.baidu.atomlibrary.wrapper.ability.VideoWrapper;
import com.baidu.atomlibrary.wrapper.endlesslist.EndlessListWrapper;

import java.util.HashMap;

/**
 * The engine's own wrapper types, by the name JS creates them with.
 */
public class MainWrapperBundle implements AtomWrapperBundle {

    /**
     * Wraps the class and factory in a holder; HashMap.put means a repeated name replaces the
     * earlier entry, so each name must be unique in the list below.
     */
    private static void put(HashMap<String, WrapperHolder> map, String name, Class<?> type, WrapperProvider<?> provider) {
        map.put(name, new WrapperHolder(type, provider));
    }

    @Override
    public HashMap<String, WrapperHolder> getWrapperMap() {
        // A new map is built on every call, so a caller may add to or remove from it without
        // affecting later calls or other callers.
        HashMap<String, WrapperHolder> map = new HashMap<>();
        put(map, "view", ChaosLayoutWrapper.class, ChaosLayoutWrapper::new);
        put(map, "root", RootLayoutWrapper.class, RootLayoutWrapper::new);
        // These wrappers take their view as a second argument; the lambda builds that view from
        // the same context, so every created wrapper gets its own new view.
        put(map, "text", TextViewWrapper.class, (Context c) -> new TextViewWrapper(c, new TextView(c)));
        // Here "image" pairs ImageViewWrapper with an SvgImageView, while "svg" below pairs
        // SvgViewWrapper with a plain ImageView; the factory decides the view class, not the name.
        put(map, "image", ImageViewWrapper.class, (Context c) -> new ImageViewWrapper(c, new SvgImageView(c)));
        put(map, "svg", SvgViewWrapper.class, (Context c) -> new SvgViewWrapper(c, new ImageView(c)));
        put(map, "photo-view", PhotoViewWrapper.class, PhotoViewWrapper::new);
        put(map, "scroll-view", AtomScrollViewWrapper.class, AtomScrollViewWrapper::new);
        put(map, "horizontal-scroll-view", AtomHorizontalScrollViewWrapper.class, AtomHorizontalScrollViewWrapper::new);
        put(map, "view-pager", ViewPagerWrapper.class, (Context c) -> new ViewPagerWrapper(c, new UltraViewPagerView(c)));
        put(map, "web-view", WebViewWrapper.class, (Context c) -> new WebViewWrapper(c, new SafeWebView(c)));
        put(map, "input", EditTextWrapper.class, EditTextWrapper::new);
        put(map, "list", EndlessListWrapper.class, EndlessListWrapper::new);
        put(map, "external-box", ExternalBoxWrapper.class, ExternalBoxWrapper::new);
        put(map, "video", VideoWrapper.class, VideoWrapper::new);
        put(map, "audio", AudioWrapper.class, AudioWrapper::new);
        put(map, "media-player", MediaPlayerWrapper.class, MediaPlayerWrapper::new);
        put(map, "picker", PickerWrapper.class, PickerWrapper::new);
        // The context is ignored for the script, event-bus, object-animation and animator-set
        // entries, whose constructors take no arguments.
        put(map, "script", ScriptWrapper.class, (Context c) -> new ScriptWrapper());
        put(map, "event-bus", EventBusWrapper.class, (Context c) -> new EventBusWrapper());
        put(map, "value-animation", ValueAnimationWrapper.class, ValueAnimationWrapper::new);
        put(map, "object-animation", ObjectAnimationWrapper.class, (Context c) -> new ObjectAnimationWrapper());
        put(map, "animator-set", AnimatorSetWrapper.class, (Context c) -> new AnimatorSetWrapper());
        return map;
    }
}
