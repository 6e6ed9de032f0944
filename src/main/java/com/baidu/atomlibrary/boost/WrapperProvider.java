/*
 * Factory that builds a wrapper of type T for an Android context.
 */
package com.baidu.atomlibrary.boost;

import android.content.Context;

public interface WrapperProvider<T> {
    T createWrapper(Context context);
}
