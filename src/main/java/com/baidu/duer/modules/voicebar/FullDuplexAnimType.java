/*
 * Maps each full-duplex animation phase to an archive path under the same `/anim` prefix as
 * `FullDuplexAnim.ANIM_PATH`; EYE and EYE_WITH_TIP share one archive.
 */
package com.baidu.duer.modules.voicebar;

public enum FullDuplexAnimType {
    ENTER("/anim/ap.zip"),

    LISTENING("/anim/lt.zip"),

    THINKING("/anim/as.zip"),

    EXIT("/anim/xs.zip"),

    EYE_WITH_TIP("/anim/eye.zip"),

    EYE("/anim/eye.zip");


    public final String resPath;

    FullDuplexAnimType(final String resPath) {
        this.resPath = resPath;
    }
}
