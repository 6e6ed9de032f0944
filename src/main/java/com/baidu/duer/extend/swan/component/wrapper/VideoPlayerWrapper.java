/*
 * Atom wrapper registered by DuerOsWrapperBundle as "videoplayerwrapper" that exposes a "play"
 * method to script. The method returns at once when the URL is null or empty.
 */
package com.baidu.duer.extend.swan.component.wrapper;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.atomlibrary.boost.AtomMethod;
import com.baidu.atomlibrary.wrapper.ViewWrapper;

public class VideoPlayerWrapper extends ViewWrapper {
    public static final String COMPLETE_EVENT = "complete";

    public VideoPlayerWrapper(Context context) {
        super(context);
    }

    @AtomMethod("play")
    public void play(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
    }
}
