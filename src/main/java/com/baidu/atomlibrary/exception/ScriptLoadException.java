package com.baidu.atomlibrary.exception;

/**
 * A page script (script wrapper src) that could not be loaded: the request failed, or answered
 * with a status other than 2xx/304.
 */
public class ScriptLoadException extends Exception {
    private final String mSrc;
    private final int mCode;

    public ScriptLoadException(String src) {
        this(src, -1);
    }

    public ScriptLoadException(String src, int code) {
        super(code < 0 ? "load script failed: " + src : "load script failed: " + src + " (HTTP " + code + ")");
        mSrc = src;
        mCode = code;
    }

    public String getSrc() {
        return mSrc;
    }

    public int getCode() {
        return mCode;
    }
}
