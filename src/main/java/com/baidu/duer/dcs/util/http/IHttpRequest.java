/*
 * Describes a request by its URL and by an optional tag, which may be null.
 */
package com.baidu.duer.dcs.util.http;

import androidx.annotation.Nullable;

public interface IHttpRequest {
    @Nullable
    Object tag();

    HttpUrlInterface url();
}
