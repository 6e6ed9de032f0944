package com.baidu.atomlibrary.boost;

import android.content.Context;

/**
 * A wrapper type and the factory that builds one for a context.
 */
public class WrapperHolder {
    private final Class<?> mWrapperClass;
    private final WrapperProvider<?> mProvider;

    public WrapperHolder(Class<?> wrapperClass, WrapperProvider<?> provider) {
        mWrapperClass = wrapperClass;
        mProvider = provider;
    }

    public Class<?> getWrapperClass() {
        return mWrapperClass;
    }

    public Object createWrapper(Context context) {
        return mProvider.createWrapper(context);
    }
}
